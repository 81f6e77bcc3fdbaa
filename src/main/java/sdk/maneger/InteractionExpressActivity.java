/*
 * Loads and shows an interstitial ad on the host activity through InterView. Each
 * onShowInterstitial call builds a new view, keeps it in the static interView field and shows it
 * once the load reports success.
 */
package sdk.maneger;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.AW.FillBlock.UnityPlayerActivity;
import com.adsdk.plugin.ww.sdk.Interfaces.RDInterface;
import com.adsdk.plugin.ww.sdk.rds.InterView;

public class InteractionExpressActivity {

    public static InterView interView;

    public static View bannerView;

    public  static int SelectID;

    public static Button mCreativeButton;
    public static boolean Isshow=true;


    /**
     * Same pixel lookup as the banner helpers, through the host activity's default display.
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

    public static void onShowInterstitial() {
        // This local shadows the static interView field, so each callback shows its own view.
        final InterView interView = new InterView();
        // Only the latest request is kept here; an earlier view that is still loading keeps its
        // own callbacks and can still show.
        InteractionExpressActivity.interView = interView;
        interView.setInterface(UnityPlayerActivity.activity, new RDInterface() {
            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
                // Shown as soon as the load succeeds, with no readiness check.
                interView.show();

            }

            @Override
            public void onClose() {
                super.onClose();

            }
        });
        interView.load();
    }

    public static void  SelectID(){
    }

    public static void init() {
    }
}
