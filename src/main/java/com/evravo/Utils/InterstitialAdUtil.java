/*
 * Holds one process-wide interstitial ad that is shown on every fifth call to showIfReady when it
 * has loaded, and reloaded after it closes or fails. init starts the first load. The instance
 * registers itself as the ad's listener, so closing or failing triggers the next load. Reloads
 * after failures happen at most once every two minutes.
 */
package com.evravo.Utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evravo.R;

public class InterstitialAdUtil extends AdListener {

    public static final int NUMBER_CLICK_TO_SHOW = 5;
    /**
     * getInstance creates the instance on the first call and keeps that first context; contexts
     * passed on later calls are ignored.
     */
    private static InterstitialAdUtil sInterstitialAdUtil = null;

    private Context mContext;
    private InterstitialAd mInterstitial;
    private long mLastTimeAdFail;
    private int mNumberOfClick;

    public static InterstitialAdUtil getInstance(Context context) {
        if (sInterstitialAdUtil == null) {
            sInterstitialAdUtil = new InterstitialAdUtil(context);
        }
        return sInterstitialAdUtil;
    }

    private InterstitialAdUtil(Context context) {
        mContext = context;
        mInterstitial = new InterstitialAd(mContext);
        mInterstitial.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_id));
        mInterstitial.setAdListener(this);
    }

    public void init() {
        try {
            if (mInterstitial != null) {
                mInterstitial.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
        }
    }

    public void showIfReady() {
        // Example: calls 1 to 4 only count; the fifth resets the count to 0 and tries to show. If
        // the ad is not loaded yet, that turn is lost and counting starts again.
        mNumberOfClick++;
        if (mNumberOfClick >= NUMBER_CLICK_TO_SHOW) {
            mNumberOfClick = 0;
            show();
        }
    }

    public boolean show() {

        boolean isShow = false;
        try {
            if (mInterstitial != null && mInterstitial.isLoaded()) {
                mInterstitial.show();
                isShow = true;
            }
        } catch (Exception e) {
        }
        // The result is true only when show() was called without throwing; any exception is
        // swallowed and gives false.
        return isShow;
    }

    @Override
    public void onAdOpened() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        long timestamp = System.currentTimeMillis();

        // Reloads only when more than two minutes (120000 ms) have passed since the failure that
        // last brought a reload.
        if (timestamp > mLastTimeAdFail + (1000 * 60 * 2)) { // 2 min
            // mLastTimeAdFail starts at 0, so the first failure always reloads at once.
            mLastTimeAdFail = timestamp;
            mInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onAdClosed() {
        // The ad is loaded again as soon as it closes, so one may be ready by the next fifth
        // click.
        mInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
