package com.adsdk.plugin.ww.sdk.rds;

import android.graphics.Color;

/** Stand-in for the ad SDK's splash ad (see RDView). */
public class SplashView extends RDView {

    public SplashView() {
        super("AD", "Skip", Color.rgb(110, 40, 140));
    }
}
