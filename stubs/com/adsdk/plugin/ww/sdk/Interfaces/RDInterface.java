package com.adsdk.plugin.ww.sdk.Interfaces;

import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's callback (the SDK is an ad service and is not part of this project):
 * every call does nothing unless overridden.
 */
public class RDInterface {

    public void onLoadSuccess() {
    }

    public void onShow() {
    }

    public void onClick() {
    }

    public void onClose() {
    }

    public void onError(String error) {
    }

    public void rdView(ViewGroup view) {
    }
}
