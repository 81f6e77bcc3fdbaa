/*
 * Runs the app end to end under Robolectric and prints each screen's view tree. It covers the
 * launcher screen, every screen it starts, the game screen after 20 simulated seconds, and the
 * game screen again after each sendAds call for the types listed in the types property. Started
 * screens are taken from the launcher's queue of started intents and built with their own intent,
 * so only screens started by the game activity are followed. The main looper is drained before
 * each print, so posted work shows up first.
 */
package com.AW.FillBlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import sdk.maneger.AdsManager;

/**
 * The README's example: Android's part (launching the game, then each screen that the app starts)
 * and the game's part (its sendAds calls, the types given by -Dtypes), printing what each step shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

    @Test
    public void play() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        show("launched", game);
        launchStarted(game);
        // Moves the main looper's clock on by 20 s and runs whatever falls due in that time, such
        // as the first timed banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        show("20 s later, the game screen", game);
        // The default runs all five types in order, while -Dtypes=2,4 prints only an interstitial
        // screen and the store intent. Spaces around a type are trimmed, but a non-number throws
        // NumberFormatException.
        for (String type : System.getProperty("types", "0,1,2,3,4").split(",")) {
            System.out.println("game calls AdsManager.sendAds(" + type + ", 0)");
            AdsManager.sendAds(Integer.parseInt(type.trim()), 0);
            // sendAds only posts the request, so idling runs it before the started screens are
            // collected.
            shadowOf(Looper.getMainLooper()).idle();
            launchStarted(game);
            show("the game screen", game);
        }
    }

    private static void launchStarted(Activity game) {
        // Pops intents until the queue is empty, so each started screen is built once and a later
        // call sees only screens started since.
        for (Intent intent; (intent = shadowOf(game).getNextStartedActivity()) != null; ) {
            // An intent with no component, such as the store link for type 4, cannot be built as
            // an activity, so only its action and data are printed.
            if (intent.getComponent() == null) {
                System.out.println("started intent: " + intent.getAction() + " " + intent.getDataString());
                continue;
            }
            try {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // Built with its own intent so it gets the sender's extras, and taken through
                // create, start and resume before printing.
                show("launched", Robolectric.buildActivity(screen, intent).setup().get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void show(String step, Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(step + " " + screen.getClass().getName() + ":");
        // Starts from the content frame, so the window decor above it is left out.
        print(screen.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Buttons are TextViews too, so their labels print as well. Sizes are whatever the last
        // layout pass set, and a view never measured prints 0x0.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + text);
        // Each level of nesting adds two spaces to the indent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
