/*
 * Shows a banner ad on the host activity through BannerView. Each onShowBanner call creates a new
 * view, and its callbacks drive the flow. rdView puts the ad view into one shared container, which
 * is created on first use and kept in a static field, and onLoadSuccess shows the ad. The size
 * helpers read the host activity's default display.
 */
package sdk.maneger;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.AW.FillBlock.UnityPlayerActivity;
import com.adsdk.plugin.ww.sdk.Interfaces.RDInterface;
import com.adsdk.plugin.ww.sdk.rds.BannerView;

public class BannerExpressActivity {

    public static boolean mHasShowDownloadActive = false;

    public static int  BannerSelectID;

    // 装载 Banner 广告的容器
    public static RelativeLayout mBannerContainerLayout;
    public static Button mCreativeButton;
    public static View bannerView;
    public static long startTime = 0;

    public static boolean Isshow=true;


    /**
     * Pixel width from the default display metrics; UnityPlayerActivity.activity must already be
     * set.
     */
    public static int getScreenWidth(){
            WindowManager wm = (WindowManager) UnityPlayerActivity.activity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm) ;
            return dm.widthPixels;
    }
    public static int getScreenHeight(){
            WindowManager wm = (WindowManager) UnityPlayerActivity.activity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm) ;
            return dm.heightPixels;
    }

    public static void onShowBanner() {
        // A fresh view per request, so each pass of the 40 s loop in AdsManager loads a new ad.
        BannerView bannerView = new BannerView();
        bannerView.setInterface(UnityPlayerActivity.activity, new RDInterface() {
            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
                bannerView.show();
            }

            @Override
            public void rdView(ViewGroup view) {
                super.rdView(view);
                // The container is created once and reused. Each new banner view replaces the one
                // before it.
                if(mBannerContainerLayout==null){
                    mBannerContainerLayout = new RelativeLayout(UnityPlayerActivity.activity);
                    // The square's side is half the screen width: on a 1080 px wide screen the box
                    // is 540 by 540 px, centred at the top.
                    FrameLayout.LayoutParams layoutContainer = new FrameLayout.LayoutParams(getScreenWidth()/2, getScreenWidth()/2);
                    layoutContainer.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    // FrameLayout params are used so that the gravity takes effect in the
                    // activity's content frame.
                    UnityPlayerActivity.activity.addContentView(mBannerContainerLayout, layoutContainer);
                }
                mBannerContainerLayout.removeAllViews();
                mBannerContainerLayout.addView(view);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                System.err.println("错误:" +error);
            }

            @Override
            public void onClose() {
                super.onClose();
                System.out.println("Banner被关闭");
            }
        });
        // Loading starts only after the callbacks are set, so rdView and onLoadSuccess reach this
        // request.
        bannerView.load();
    }

    public static void selctId(){
    }




    public static void init() {
    }
}
