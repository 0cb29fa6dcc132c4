package com.sydedex.ads.bean;

/**
 * What is shared: the path of a local file.
 */
public class ShareContentInfo {

    private String filePath;

    public ShareContentInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
