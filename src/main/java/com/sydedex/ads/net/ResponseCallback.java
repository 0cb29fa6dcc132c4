/*
 * Result of a request: the JSON body as text, or an error code and message.
 */
package com.sydedex.ads.net;

public interface ResponseCallback {

    void onSuccess(String json);

    void onFailure(int errCode, String errMsg);
}
