package com.evravo.UI;

import android.app.Application;

import com.evravo.Analytics.AnalyticTracker;
import com.evravo.Utils.ImageLoaderUtil;
import com.evravo.Utils.InterstitialAdUtil;

/**
 * Main app will initialize dependencies.
 */
public class MyApplication extends Application {

    /**
     * Runs once per process before any activity, so the tracker and ad helper are ready when
     * screens start.
     */
    @Override
    public void onCreate() {

        super.onCreate();

        // initialize image loader
        ImageLoaderUtil.init(this);

        // initialize analytic
        AnalyticTracker.getInstance(this).initialize();

        // initialize interstitial Ad
        InterstitialAdUtil.getInstance(this).init();
    }
}
