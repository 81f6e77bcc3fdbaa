/*
 * Full-screen activity that shows a splash ad. onCreate installs a backdrop layout and starts the
 * load. The ad's callbacks add its view over the backdrop, show it on load success and finish the
 * activity on close or error. Back is consumed while the ad is up.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.adsdk.plugin.ww.sdk.Interfaces.RDInterface;
import com.adsdk.plugin.ww.sdk.rds.SplashView;

/**
 * Full-screen splash ad. The screen closes only when the ad reports onClose or onError.
 */
public class SplashActivity extends Activity {

    FrameLayout layout;

    public static SplashActivity activity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because rdView adds the ad view to it later.
        layout = getLayout();
        setContentView(layout);
        // Loading starts after setContentView, so the layout is in place when rdView fires.
        showAd();
    }

    private void showAd() {
        SplashView splashView = new SplashView();
        splashView.setInterface(this, new RDInterface() {
            @Override
            public void onShow() {
                super.onShow();
            }

            @Override
            public void onClose() {
                super.onClose();
                SplashActivity.this.finish();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                SplashActivity.this.finish();
            }

            @Override
            public void onClick() {
                super.onClick();
            }

            @Override
            public void rdView(ViewGroup viewGroup) {
                super.rdView(viewGroup);
                // Sized to fill the parent. As the last child of the FrameLayout, it is drawn over
                // the centred backdrop column.
                viewGroup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                layout.addView(viewGroup);
            }

            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
                // show is called only after a successful load.
                splashView.show();
            }
        });
        splashView.load();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //do nothing
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a FrameLayout holding a vertical, centred LinearLayout with an empty ImageView above
     * an empty TextView; it serves as the backdrop until the ad view arrives.
     */
    public FrameLayout getLayout() {
        FrameLayout layout = new FrameLayout(this);
        LinearLayout viewGroup = new LinearLayout(this);
        ImageView imageView = new ImageView(this);
        TextView view = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        layoutParams.topMargin = 15;
        view.setLayoutParams(layoutParams);
        viewGroup.setOrientation(LinearLayout.VERTICAL);
        viewGroup.addView(imageView);
        viewGroup.addView(view);
        viewGroup.setGravity(Gravity.CENTER);
        layout.addView(viewGroup);
        return layout;
    }
}
