package com.adsdk.plugin.ww.sdk.rds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * Stand-in for the ad SDK (an ad service, not part of this project): a full-screen ad, shown
 * through the SDK's screen com.adsdk.plugin.ww.sdk.views.Activity. That screen creates a new
 * instance of the ad's class, which takes over the ad being opened and answers the screen's calls.
 */
public abstract class FullScreenView extends RDView {
    private static FullScreenView opening;
    private FullScreenView shown;
    private Activity screen;

    FullScreenView(String word, int colour) {
        super(word, "Close", colour);
    }

    @Override
    public void show() {
        opening = this;
        new com.adsdk.plugin.ww.sdk.views.Activity(getClass().getName());
        activity.startActivity(new Intent(activity, com.adsdk.plugin.ww.sdk.views.Activity.class));
    }

    public View createView(Activity screen) {
        shown = opening;
        opening = null;
        shown.screen = screen;
        return shown.ad;
    }

    public void onCreate(Activity screen, Bundle savedInstanceState) {
        shown.rdInterface.onShow();
    }

    public boolean onKeyDown(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        shown.close();
        return true;
    }

    @Override
    void close() {
        screen.finish();
        super.close();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onRestart() {
    }

    public void onStop() {
    }
}
