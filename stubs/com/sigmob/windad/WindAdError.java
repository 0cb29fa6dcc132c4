/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad); not the real SDK. It serves no ads: a
 * non-empty placement id fills, an empty one gets the load error, a show plays through.
 */
package com.sigmob.windad;

public class WindAdError {
    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return errorCode + ": " + message;
    }
}
