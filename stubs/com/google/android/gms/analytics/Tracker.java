// Stand-in for Google Analytics' Tracker (not served here): logs each hit with the current screen.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public static final String TAG = "Analytics";

    private String mScreenName;

    public void enableAdvertisingIdCollection(boolean enabled) {
        // no advertising id is read here
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "screen=" + mScreenName + " " + hit);
    }
}
