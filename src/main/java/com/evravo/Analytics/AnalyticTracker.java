/*
 * Wraps a Google Analytics tracker in one lazily created instance. getInstance builds the instance
 * from the first context it gets. initialize must run before any hit is sent, because startScreen
 * and setEvent do nothing while the tracker is null.
 */
package com.evravo.Analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evravo.R;

public class AnalyticTracker {


    /**
     * Once this is set, getInstance ignores any later context passed to it.
     */
    private static AnalyticTracker sAnalyticTracker;

    private Tracker mTracker;
    private Context mContext;

    public static AnalyticTracker getInstance(Context context) {

        if (sAnalyticTracker == null) {
            sAnalyticTracker = new AnalyticTracker(context);
        }
        return sAnalyticTracker;
    }

    private AnalyticTracker(Context context) {

        mContext = context;
    }


    /**
     * Initialize {@link GoogleAnalytics} and enable ads ids
     */
    public void initialize() {

        // The guard keeps the first tracker when initialize is called again, so no second tracker
        // is created.
        if (mTracker == null) {

            mTracker = GoogleAnalytics.getInstance(mContext).newTracker(R.xml.analytics_config);
            mTracker.enableAdvertisingIdCollection(true);
        }
    }

    /**
     * Set name of screen
     *
     * @param screenName
     */
    public void startScreen(String screenName) {

        // A screen view is dropped, not queued, when initialize has not run.
        if (mTracker != null) {
            mTracker.setScreenName(screenName);
            mTracker.send(new HitBuilders.AppViewBuilder().build());
        }
    }

    /**
     * Set name event
     *
     * @param category
     * @param action
     */

    public void setEvent(String category, String action) {
        if (mTracker != null) {
            // The fixed text "Event_Name" is sent as the action, and the caller's action argument
            // goes in the label with a value of 0.
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction("Event_Name")
                    .setLabel(action)
                    .setValue(0L)
                    .build());
        }
    }
}
