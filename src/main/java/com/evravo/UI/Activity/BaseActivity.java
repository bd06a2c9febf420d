package com.evravo.UI.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.evravo.Analytics.AnalyticTracker;
import com.evravo.R;
import com.evravo.Utils.InterstitialAdUtil;

/**
 * Base of every screen: its toolbar, its analytics screen hit and the interstitial.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen itself is the context; subclasses can read it only after onCreate has run.
        mContext = this;
    }

    /**
     * Send the screen hit of this screen
     */
    protected void setScreenName(String screenName) {

        AnalyticTracker.getInstance(getApplicationContext()).startScreen(screenName);
    }

    /**
     * Use the layout's toolbar as action bar
     */
    protected void setUpToolBar() {

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    /**
     * Show the up arrow, which closes this screen
     */
    protected void setToolBarBack() {

        // getSupportActionBar() is null when the screen has no action bar, so call setUpToolBar()
        // first when the theme gives none.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void setToolbarTitle(String title) {

        getSupportActionBar().setTitle(title);
    }

    protected void showAdsIfReady() {

        InterstitialAdUtil.getInstance(getApplicationContext()).showIfReady();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes this screen, which returns to whichever screen opened it; true
        // stops further handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
