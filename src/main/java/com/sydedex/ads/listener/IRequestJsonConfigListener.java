package com.sydedex.ads.listener;

import com.sydedex.ads.net.ResponseCallback;

/**
 * The config server's answer: onSuccess(String json) with the config, or onFailure(int errCode,
 * String errMsg), as JsonPoster reports them.
 */
public interface IRequestJsonConfigListener extends ResponseCallback {
}
