/*
 * Result of starting the SDK: success, or an error code and message.
 */
package com.sydedex.ads.listener;

public interface IHippoSDKInitListener {

    void onSuccess();

    void onFailure(int errorCode, String errorMessage);
}
