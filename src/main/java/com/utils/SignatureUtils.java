package com.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Builds hex digest strings of the signatures of an installed package.
 */
public class SignatureUtils {

    /**
     * Util method to take a signature, convert it to a byte array, then return
     * a signature digest
     *
     * @param signature
     * @param digestType
     * @return the signature digest
     */
    public static String digestSignature(Signature signature, String digestType) {
        // convert Signature to byte array
        byte[] sig = signature.toByteArray();
        // create MessageDigest from the digestType
        String hexString = "error!";
        MessageDigest messageDigest = null;
        try {
            // The type name goes straight to MessageDigest.getInstance. An unknown name leaves the
            // result "error!".
            messageDigest = MessageDigest.getInstance(digestType);
            if (null!=messageDigest) {
                // create the digest from the byte array
                byte[] digest = messageDigest.digest(sig);

                // Takes a binary data and converts it
                // to a hexadecimal digit string.
                String hex = null;
                StringBuilder sb = new StringBuilder();
                for (byte aDigest : digest) {
                    // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff" rather
                    // than "ffffffff". A single-digit value gets a leading zero, so 10 gives "0a".
                    // Each byte thus takes exactly two characters: 32 for MD5, 40 for SHA-1, 64
                    // for SHA-256.
                    hex = Integer.toHexString(0xFF & aDigest);
                    // we need to append a leading zero in case of a single digit
                    if (hex.length() == 1)
                        sb.append(0);
                    sb.append(hex);
                }
                hexString = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    /**
     * Get the raw signature from an installed package, run the signature/s
     * through a digestSignature() and return an ArrayList of signature digest string/s
     *
     * @param context
     * @param packageName
     * @return an arrayList of signature digest strings
     */
    public static ArrayList<String> getSignatureDigests
    (Context context, String packageName, String digestType) {
        Signature[] signatures;
        ArrayList<String> sigStrings = new ArrayList<>();

        // If getSignatures returns null, the loop throws, the exception is caught and an empty
        // list is returned.
        try {
            signatures = getSignatures(context, packageName);
            for (Signature signature : signatures) {

                // Any other digestType keeps "error!", so the list still holds one entry per
                // signature.
                String sig = "error!";

                if ("MD5".equals(digestType)) {
                    // run each signature through digestSignature()
                    sig = SignatureUtils.digestSignature(signature, "MD5");
                }


                if ("SHA1".equals(digestType)) {
                    // run each signature through digestSignature()
                    sig = SignatureUtils.digestSignature(signature, "SHA1");
                }


                if ("SHA256".equals(digestType)) {
                    // run each signature through digestSignature()
                    sig = SignatureUtils.digestSignature(signature, "SHA256");
                }


                sigStrings.add(sig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sigStrings;
    }

    /**
     * Return the raw signature for an installed package
     *
     * @param context
     * @param packageName
     * @return the signature for the given package
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Returns null when the package is not installed.
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

    }
}
