package sdk.maneger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.AW.FillBlock.UnityPlayerActivity;
import com.adsdk.plugin.ww.sdk.Interfaces.RDInterface;
import com.adsdk.plugin.ww.sdk.rds.RDView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private UnityPlayerActivity game;
    private Intent splashIntent;

    @Before
    public void start() {
        // This is a static, so it can hold a box from an earlier test; clearing it means the null
        // checks see only boxes this test creates.
        BannerExpressActivity.mBannerContainerLayout = null;
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The splash is the first screen the launcher starts, so taking it here leaves next() with
        // only what the ads start.
        splashIntent = next();
    }

    private static void send(int type) {
        AdsManager.sendAds(type, 0);
        // Runs the work sendAds posted to the main looper, so the assertions see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        return shadowOf(game).getNextStartedActivity();
    }

    private static String word(ViewGroup ad) {
        return ((TextView) ad.getChildAt(0)).getText().toString();
    }

    /**
     * Full-screen ads go through the SDK screen class, and this check fails fast if some other
     * screen was started.
     */
    private static android.app.Activity launchAdScreen(Intent intent) {
        assertEquals(com.adsdk.plugin.ww.sdk.views.Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(com.adsdk.plugin.ww.sdk.views.Activity.class, intent).setup().get();
    }

    private static ViewGroup shownAd(android.app.Activity screen) {
        // The ad is the first child of the content frame that the screen set.
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startOpensSplashAndShowsTimedBanners() {
        assertSame(game, UnityPlayerActivity.activity);
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertNull(BannerExpressActivity.mBannerContainerLayout);

        // The first timed banner falls due at 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        ViewGroup box = BannerExpressActivity.mBannerContainerLayout;
        assertSame(game.findViewById(android.R.id.content), box.getParent());
        // The box is square, half the screen width each way, and pinned top centre: on a
        // 320-pixel-wide display it is 160 by 160.
        int half = game.getResources().getDisplayMetrics().widthPixels / 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) box.getLayoutParams();
        assertEquals(half, params.width);
        assertEquals(half, params.height);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(1, box.getChildCount());
        View first = box.getChildAt(0);
        assertEquals("AD", word((ViewGroup) first));

        // At 60 s the next banner replaces the first one in the same box, rather than adding a
        // second ad or a new box.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertSame(box, BannerExpressActivity.mBannerContainerLayout);
        assertEquals(1, box.getChildCount());
        assertNotSame(first, box.getChildAt(0));
    }

    @Test
    public void splashSwallowsBackAndFinishesOnSkip() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // The splash's frame holds the ad as its second child, and the ad's children are the word
        // first and then the button.
        FrameLayout layout = (FrameLayout) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, layout.getChildCount());
        ViewGroup ad = (ViewGroup) layout.getChildAt(1);
        assertEquals("AD", word(ad));

        // Back is swallowed while the splash shows, and only Skip, which closes the ad, finishes
        // the screen.
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
        Button skip = (Button) ad.getChildAt(1);
        assertEquals("Skip", skip.getText().toString());
        skip.performClick();
        assertTrue(splash.isFinishing());
    }

    /** An ad service with no fill: every load fails. */
    @Implements(RDView.class)
    public static class NoFill {
        @RealObject
        RDView ad;

        @Implementation
        protected void load() {
            // The callback is protected and in another package, so it is read by field name. Under
            // this shadow any ad reports an error instead of building its view.
            ReflectionHelpers.<RDInterface>getField(ad, "rdInterface").onError("no fill");
        }
    }

    @Test
    @Config(shadows = NoFill.class)
    public void splashThatFailsToLoadFinishes() {
        // setup alone runs load, so the error finishes the splash before the test does anything
        // else.
        assertTrue(Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get().isFinishing());
    }

    @Test
    public void bannerShowsAndCloseBannerEmptiesTheBox() {
        send(0);
        assertEquals(1, BannerExpressActivity.mBannerContainerLayout.getChildCount());
        send(1);
        // Type 1 removes the ad but keeps the box itself.
        assertEquals(0, BannerExpressActivity.mBannerContainerLayout.getChildCount());

        // The request starts no loop of its own: only the one from the start runs, at 20, 60 and 100 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertEquals(3, ShadowLog.getLogsForTag("oppenBanner").size());
    }

    @Test
    public void interstitialShowsFullScreenAndBackClosesIt() {
        send(2);
        // Type 2 starts the SDK screen, which is then built from that intent, as Android would.
        android.app.Activity screen = launchAdScreen(next());
        assertEquals("AD", word(shownAd(screen)));
        // Back goes to the ad's key handler, which closes the ad and finishes the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoShowsFullScreenAndItsCloseControlClosesIt() {
        send(3);
        android.app.Activity screen = launchAdScreen(next());
        assertEquals("VIDEO", word(shownAd(screen)));
        // Child 1 is the Close button, and closing the ad finishes the screen.
        shownAd(screen).getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fiveStarsOpensTheStoreListing() {
        send(4);
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The listing is opened by an implicit view intent, so no component is set.
        assertEquals("market://details?id=com.td.jehb.nearme.gamecenter", intent.getDataString());
    }

    @Test
    public void queuedRequestsActOnTheirOwnTypes() {
        send(0);
        // Posted without idling, so all three requests run together inside send(2). The banner
        // ends empty and exactly one screen starts, the interstitial, which shows that each queued
        // request kept its own type.
        AdsManager.sendAds(1, 0);
        send(2);
        assertEquals(0, BannerExpressActivity.mBannerContainerLayout.getChildCount());
        assertEquals("AD", word(shownAd(launchAdScreen(next()))));
        assertNull(next());
    }

    @Test
    public void unknownTypeThrowsBeforeSending() {
        try {
            // 7 is outside the handled types and throws at once on the calling thread.
            AdsManager.sendAds(7, 0);
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        // Nothing was posted, so the main looper has no work waiting.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void bannerThatFailsToLoadPrintsTheErrorAndAddsNothing() {
        UnityPlayerActivity.activity = null;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The error is printed to System.err, which is captured here and restored in finally even
        // if send throws.
        System.setErr(new PrintStream(printed));
        try {
            send(0);
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().startsWith("错误:"));
        // A failed load creates no box.
        assertNull(BannerExpressActivity.mBannerContainerLayout);
    }

    /** A target that creates its view but handles no keys. */
    public static class NoKeys {
        /**
         * This is enough for the SDK screen to show a view, and with no onKeyDown the screen's
         * default key handling applies.
         */
        public View createView(android.app.Activity screen) {
            return new View(screen);
        }

        public void onCreate(android.app.Activity screen, Bundle savedInstanceState) {
        }
    }

    private static android.app.Activity adScreenFor(String classPath) {
        // Constructing the SDK screen with a class path sets the target that the next built screen
        // uses, as FullScreenView.show does before starting it.
        new com.adsdk.plugin.ww.sdk.views.Activity(classPath);
        return Robolectric.buildActivity(com.adsdk.plugin.ww.sdk.views.Activity.class).setup().get();
    }

    @Test
    public void adScreenWithoutAUsableTargetLetsTheUserLeave() {
        // With no target set by this test, create already finishes the screen.
        assertTrue(Robolectric.buildActivity(com.adsdk.plugin.ww.sdk.views.Activity.class).create().get().isFinishing());
        // A class path that cannot be loaded finishes the screen as well.
        assertTrue(adScreenFor("sdk.maneger.NoSuchAd").isFinishing());

        android.app.Activity screen = adScreenFor(NoKeys.class.getName());
        assertFalse(screen.isFinishing());
        // The back press is sent as a key down and then a key up, and the default handling
        // finishes the screen on the up.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
