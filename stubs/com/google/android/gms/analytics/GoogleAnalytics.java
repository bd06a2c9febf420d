// Stand-in for Google Analytics (play-services-analytics-impl, not served here): gives trackers
// that write each hit to the Android log instead of sending it.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    public static GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /**
     * @param configResId the tracker's XML configuration, not read by this stand-in
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
