package com.sydedex.ads.bean;

import com.sydedex.ads.listener.IShareListener;

/**
 * The activity class the share app returns to, and the listener told of the share's result.
 */
public class HPShareHandler {

    private String backClassName;
    private IShareListener listener;

    public HPShareHandler(String backClassName, IShareListener listener) {
        this.backClassName = backClassName;
        this.listener = listener;
    }

    public String getBackClassName() {
        return backClassName;
    }

    public IShareListener getListener() {
        return listener;
    }
}
