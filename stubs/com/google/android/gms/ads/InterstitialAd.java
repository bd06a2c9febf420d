// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads, not served here): every load
// succeeds unless a test sets sNoFill; showing a loaded ad logs it, then it is opened and dismissed
// at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public static final String TAG = "Ads";

    /** Set only by a test: each load then fails with no fill, as while offline. */
    public static boolean sNoFill;

    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // The callback runs inside loadAd here; the real SDK calls back later, asynchronously.
        if (sNoFill) {
            Log.i(TAG, "interstitial fails to load: " + mAdUnitId);
            mAdListener.onAdFailedToLoad(3);
            return;
        }
        mLoaded = true;
        mAdListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (mLoaded) {
            mLoaded = false;
            Log.i(TAG, "interstitial shows: " + mAdUnitId);
            mAdListener.onAdOpened();
            mAdListener.onAdClosed();
        }
    }
}
