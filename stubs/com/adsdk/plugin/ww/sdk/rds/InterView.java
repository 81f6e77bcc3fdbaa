package com.adsdk.plugin.ww.sdk.rds;

import android.graphics.Color;

/** Stand-in for the ad SDK's interstitial ad (see FullScreenView). */
public class InterView extends FullScreenView {

    public InterView() {
        super("AD", Color.rgb(0, 110, 70));
    }
}
