/*
 * Loads a rewarded video ad through VideoView and shows it once it is loaded. Each showvido call
 * stands alone: it makes a new view with its own callbacks and writes no static field.
 */
package sdk.maneger;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.AW.FillBlock.UnityPlayerActivity;
import com.adsdk.plugin.ww.sdk.Interfaces.RDInterface;
import com.adsdk.plugin.ww.sdk.rds.VideoView;

public class RewardVideo_AD {
    // 装载 Banner 广告的容器
    public static RelativeLayout mBannerContainer;
    public static Context mContext;
    public static Button mButtonDownload;


    public  static int SelectID;



    public static void showvido(){

        VideoView videoView = new VideoView();
        videoView.setInterface(UnityPlayerActivity.activity, new RDInterface() {
            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
                System.out.println("视频准备就绪，展示视频");
                // If the view is not ready at load success, nothing is shown and no retry is
                // scheduled; a new showvido call is needed.
                if (videoView.isReady()) {
                    videoView.show();
                }
            }

            @Override
            public void onClose() {
                super.onClose();
            }
        });
        // Loading starts after the callbacks are attached, so the success callback reaches this
        // view.
        videoView.load();

    }

    /**
     * Pixel size of the host activity's default display, as in the banner and interstitial
     * helpers.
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
    public static void SelectIDLoad(){
    }

    public static void init() {
    }
    public static void load(String codeId) {
    }

    public static void loadvidio() {


    }
}
