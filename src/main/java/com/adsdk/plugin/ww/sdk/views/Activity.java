/*
 * Hosts a plain object loaded by class name inside a real screen. onCreate creates an instance of
 * the class held in the static classPath and sets the View returned by its createView(Activity) as
 * content. It then calls the object's onCreate(Activity, Bundle). Later configuration, key,
 * permission and lifecycle callbacks run the platform's own handling first, then invoke the method
 * of the same name on the object by reflection. The one-argument constructor must run before
 * launch, because the system builds the screen through the no-argument constructor, and onCreate
 * clears classPath after one use.
 */
package com.adsdk.plugin.ww.sdk.views;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

/**
 * Loads the class named by classPath and forwards view creation and lifecycle calls to it via reflection.
 */
public class Activity extends android.app.Activity {
    /**
     * Static so that a path set through the one-argument constructor is seen by the separate
     * instance the system creates; null means no target is pending.
     */
    private static String classPath;
    /**
     * The reflected target. It stays null if onCreate returned early or failed, so each forwarding
     * method below then fails inside its own try block.
     */
    private Object activity;
    private Handler handler;

    public Activity() {
    }

    /**
     * Only records the class path for the next onCreate; this instance keeps nothing else.
     */
    public Activity(String classPath) {
        Activity.classPath = classPath;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any failure, including a target without a public onConfigurationChanged(Configuration),
        // is ignored without a log.
        try {
            Class<?> cls = activity.getClass();
            Method method = cls.getMethod("onConfigurationChanged", Configuration.class);
            method.invoke(activity,newConfig);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // With no pending path there is nothing to host, so the screen closes at once.
            if (classPath == null) {
                finish();
                return;
            }
            // Uses the host's own class loader and the target's no-argument constructor; a class
            // that cannot be found or built goes to the catch below.
            activity = getClassLoader().loadClass(classPath).newInstance();
            // Cleared right away so that a later launch without a new path closes instead of
            // reusing this target.
            classPath = null;
            Class<?> cls = activity.getClass();
            // getMethod finds only public methods, so createView and every other forwarded method
            // must be public on the target. The view is set as content before the target's
            // onCreate runs.
            Method method = cls.getMethod("createView", android.app.Activity.class);
            View layout = (View) method.invoke(activity, this);
            setContentView(layout);
            method = cls.getMethod("onCreate", android.app.Activity.class, Bundle.class);
            method.invoke(activity, this,savedInstanceState);
        } catch (Exception e) {
            // Errors are printed, and the screen closes instead of staying open without a target.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            Class<?> cls = activity.getClass();
            // The target receives only the key code, not the KeyEvent, and its boolean is returned
            // as is; a missing method or a null result ends in the catch.
            Method method = cls.getMethod("onKeyDown", int.class);
            return (boolean) method.invoke(activity, keyCode);
        } catch (Exception e) {
            e.printStackTrace();
            // Without a usable target handler, Home is reported as handled. Every other key, Back
            // included, gets the default handling.
            if (keyCode == KeyEvent.KEYCODE_HOME)
                return true;
            else
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            Class<?> cls = activity.getClass();
            Method method = cls.getMethod("onPause");
            method.invoke(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are passed to the target unchanged after the platform handles them;
        // errors are dropped without a log.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            Class<?> cls = activity.getClass();
            Method method = cls.getMethod("onRequestPermissionsResult", int.class, String[].class, int[].class);
            method.invoke(activity, requestCode,permissions,grantResults);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            Class<?> cls = activity.getClass();
            Method method = cls.getMethod("onRestart");
            method.invoke(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            Class<?> cls = activity.getClass();
            Method method = cls.getMethod("onResume");
            method.invoke(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            Class<?> cls = activity.getClass();
            Method method = cls.getMethod("onStop");
            method.invoke(activity);
        } catch (Exception e) {
        }
    }
}
