/*
 * Routes ad requests by number to the banner, interstitial and rewarded-video helpers. adsInit
 * must run first: it stores the host activity in context, builds the handler on the calling thread
 * and starts a banner loop on the main thread. sendAds turns a type number into ADS_TYPE by
 * ordinal, records it with the index in static fields and posts it to that handler. The handler's
 * handleMessage then calls the matching helper. The native methods have no Java body and are bound
 * to native code through JNI.
 */
package sdk.maneger;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.AW.FillBlock.UnityPlayerActivity;

import java.lang.ref.WeakReference;

/**
 * Static entry points for ad requests. The handler dispatches on each message's own type,
 * msg.what.
 */
public class AdsManager {
    /**
     * Set by adsInit; the rating case uses it to start the market intent.
     */
    public static Context context;
    /**
     * Null until adsInit runs, so sendAds called earlier throws.
     */
    public static Handler handler;
    public static final int MSG_TYPE_ADS = 0;
    /**
     * Last requested type and index, written by sendAds before the message is posted.
     */
    public static ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;
    public static int  AdsIndex=-1;
    public static  int isShowChap=0;
    public static boolean isShowBanner = true;
    public static boolean isShowVideo = false;
    /**
     * 初始化广告，20秒后开始显示Banner
     */
    public static void adsInit() {
        context=UnityPlayerActivity.activity   ;
        // The no-argument Handler binds to the calling thread's Looper, so adsInit must run on a
        // thread that has one, and messages are handled on that thread.
        handler=  new JniAdsHandler((UnityPlayerActivity) context);

        // Together with the 40 s repeat inside oppenBanner, banners are requested 20 s, 60 s, 100
        // s and so on after init.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenBanner();
            }
        },20000);

    }

    /**
     * 显示Banner广告 BannerExpressActivity，之后每40秒重复一次
     */
    public static void oppenBanner() {
        Log.e("oppenBanner", "1");
        BannerExpressActivity.onShowBanner();

        // Every call schedules itself again 40 s later, so the loop never ends. Only adsInit starts
        // it; a banner request shows one banner without starting another loop.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenBanner();
            }
        },40000);
    }

    /**
     * 删除Banner广告
     */
    public static void oppenCLOSE_BANNER() {
        Log.e("oppenCLOSE_BANNER", "1");
        // Only empties the container. It stays attached, the next banner reuses it, and the 40 s
        // loop keeps requesting banners.
        if (BannerExpressActivity.mBannerContainerLayout != null) {
            BannerExpressActivity.mBannerContainerLayout.removeAllViews();
        }

    }
    /**
     * 显示插屏广告 InteractionExpressActivity
     */
    public static void oppenADS_PLAQUE() {
        Log.e("oppenADS_PLAQUE", "1");
        InteractionExpressActivity.onShowInterstitial();
    }
    /**
     * 视频广告 RewardVideo_AD
     */
    public static void oppenADS_VIDEO() {
        Log.e("oppenADS_VIDEO", "1");
        RewardVideo_AD.showvido();
    }

    public static void oppenADS_Full_VIDEO() {
        Log.e("oppenADS_VIDEO", "1");

    }

    /**
     * Empty, so ADS_NATIVE and ADS_CLOSE_NATIVE messages have no effect.
     */
    public static void oppenADS_NATIVE() {
    }

    public static  void oppenADS_CLOSE_NATIVE(){
    }
    public static void oppenADS_NATIVEBig() {
    }

    public static void oppenADS_NATIVEsmall() {
    }
    public static native void setAdsSwitch(int type, int index, boolean isEnabled);

    public static native void setCPSwitchValue(String value);

    public static native void setNativeAdsPos(int type, int posType);

    public static native void doAdsCallback(int type, int index, boolean code);


    public enum ADS_TYPE {
        ADS_OPEN_BANNER, ADS_CLOSE_BANNER, ADS_PLAQUE, ADS_VIDEO,ADS_FIVESTAR,
        ADS_NATIVE,ADS_CLOSE_NATIVE
    }
    public static class JniAdsHandler extends Handler {
        WeakReference<UnityPlayerActivity> mActivity;

        JniAdsHandler( UnityPlayerActivity activity) {
            mActivity = new WeakReference<UnityPlayerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // msg.what is the ordinal: 0 opens a banner, 1 closes it, 2 is the interstitial, 3 the
            // video, 4 the rating page, and 5 and 6 are the native cases.
            switch (ADS_TYPE.values()[msg.what]) {
                case ADS_NATIVE:
                    oppenADS_NATIVE();
                    break;
                case ADS_CLOSE_NATIVE:
                    oppenADS_CLOSE_NATIVE();
                    break;
                case ADS_OPEN_BANNER:
                    BannerExpressActivity.onShowBanner();
                    break;

                case ADS_CLOSE_BANNER:
                    oppenCLOSE_BANNER();
                    break;

                case ADS_VIDEO:
                    oppenADS_VIDEO();
                    break;
                case ADS_FIVESTAR:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Opens the store page of a fixed package id through the market scheme; if no
                    // app handles that intent, startActivity throws.
                    Uri content_url = Uri.parse("market://details?id="+ "com.td.jehb.nearme.gamecenter");
                    intent.setData(content_url);
                    context.startActivity(intent);
                    break;

                case ADS_PLAQUE:
                    oppenADS_PLAQUE();
                    break;
            }
        }
    }
    public static void playAds(){
    }
    /**
     * Example: sendAds(3, 1) stores ADS_VIDEO and index 1, then the handler calls oppenADS_VIDEO.
     * A type outside 0 to 6 throws at values()[type] here, before any message is sent.
     */
    public static void sendAds(int type, int index) {
        Message msg = new Message();
        msg.what = type;
        AdsType= ADS_TYPE.values()[type];
        AdsIndex=index;
        handler.sendMessage(msg);

    }


}
