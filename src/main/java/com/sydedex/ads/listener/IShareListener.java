/*
 * Outcome of a share, success or failure, with no details.
 */
package com.sydedex.ads.listener;

public interface IShareListener {

    void hippoShareSuccess();

    void hippoShareFailed();
}
