package com.adsdk.plugin.ww.sdk.rds;

import android.graphics.Color;

/** Stand-in for the ad SDK's video ad (see FullScreenView). */
public class VideoView extends FullScreenView {

    public VideoView() {
        super("VIDEO", Color.rgb(150, 20, 30));
    }

    public boolean isReady() {
        return ad != null;
    }
}
