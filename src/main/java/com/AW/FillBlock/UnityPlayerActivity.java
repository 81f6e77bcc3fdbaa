package com.AW.FillBlock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import sdk.maneger.AdsManager;
import sdk.maneger.SplashActivity;

/**
 * The game's launcher activity: starts the ads and opens the splash ad over the game.
 */
public class UnityPlayerActivity extends Activity {

    public static UnityPlayerActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Placeholder for the Unity engine's game view, which is not part of this project.
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.rgb(30, 60, 110));
        setContentView(gameView);
        AdsManager.adsInit();
        startActivity(new Intent(this, SplashActivity.class));
    }
}
