package com.adsdk.plugin.ww.sdk.rds;

import android.graphics.Color;

/** Stand-in for the ad SDK's banner ad (see RDView). */
public class BannerView extends RDView {

    public BannerView() {
        super("AD", "Close", Color.rgb(200, 90, 0));
    }
}
