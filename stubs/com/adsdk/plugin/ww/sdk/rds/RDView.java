package com.adsdk.plugin.ww.sdk.rds;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adsdk.plugin.ww.sdk.Interfaces.RDInterface;

/**
 * Stand-in for the ad SDK (an ad service, not part of this project): the part its ad views share.
 * load() builds the ad as a plain placeholder, a coloured box with a word and a button on it.
 */
public abstract class RDView {
    protected Activity activity;
    protected RDInterface rdInterface;
    protected ViewGroup ad;
    private final String word;
    private final String buttonWord;
    private final int colour;

    RDView(String word, String buttonWord, int colour) {
        this.word = word;
        this.buttonWord = buttonWord;
        this.colour = colour;
    }

    public void setInterface(Activity activity, RDInterface rdInterface) {
        this.activity = activity;
        this.rdInterface = rdInterface;
    }

    public void load() {
        if (activity == null) {
            rdInterface.onError("no activity to show the ad in");
            return;
        }
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(colour);
        box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        box.setOnClickListener(v -> rdInterface.onClick());
        TextView text = new TextView(activity);
        text.setText(word);
        text.setTextColor(Color.WHITE);
        box.addView(text);
        Button button = new Button(activity);
        button.setText(buttonWord);
        button.setOnClickListener(v -> close());
        box.addView(button);
        ad = box;
        rdInterface.onLoadSuccess();
    }

    public void show() {
        rdInterface.rdView(ad);
        rdInterface.onShow();
    }

    void close() {
        if (ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        rdInterface.onClose();
    }
}
