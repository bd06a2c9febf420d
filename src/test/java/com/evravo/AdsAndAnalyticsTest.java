/*
 * Checks the analytics hits and the interstitial by reading the messages logged under the tags
 * Analytics and Ads, which ShadowLog collects. Each test drives the app with App.launch and
 * App.tap and compares the messages in order. Where earlier output would mix in, a test first
 * clears the log. The open counter and InterstitialAd.sNoFill are static, so they outlast a single
 * test, and the finally block resets sNoFill so that later loads succeed.
 */
package com.evravo;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;

import com.evravo.Analytics.AnalyticTracker;
import com.evravo.Utils.InterstitialAdUtil;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Analytics hits and the interstitial, read from what the stand-ins log.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest {

    @Test
    public void eachScreenSendsItsScreenHit() {
        App.tap(App.tap(App.launch(), "Salads"), "Fattoush");

        assertEquals(Arrays.asList("screen=Main screen {type=screenview}",
                "screen=Recipes screen {type=screenview}",
                "screen=Details Recipes screen {type=screenview}"), logs("Analytics"));
    }

    @Test
    public void anEventIsSentWithTheActionAsLabel() {
        App.launch();
        // Clearing here drops the main screen's own screen hit, so only the event is left to
        // compare.
        ShadowLog.clear();

        AnalyticTracker.getInstance(RuntimeEnvironment.getApplication()).setEvent("Share", "Tap");

        // The tracker keeps the last screen name set, Main screen from the launch.
        // setEvent("Share", "Tap") therefore logs category Share, a fixed action Event_Name, label
        // Tap and value 0.
        assertEquals(Arrays.asList("screen=Main screen {type=event, category=Share, "
                + "action=Event_Name, label=Tap, value=0}"), logs("Analytics"));
    }

    @Test
    public void everyFifthOpenShowsTheInterstitial() {
        AppCompatActivity main = App.launch();
        AppCompatActivity recipes = App.tap(main, "Soups");
        // the counter lives as long as the process: open screens until an ad shows
        for (int i = 0; i < 5 && logs("Ads").isEmpty(); i++) {
            App.tap(main, "Soups");
        }
        // Exactly one ad, wherever the process-wide counter stood before this test.
        assertEquals(1, logs("Ads").size());
        ShadowLog.clear();

        // Four opens after an ad show nothing, and the fifth open below, from another screen,
        // shows one, so opens are counted across screens.
        for (int i = 0; i < 4; i++) {
            App.tap(recipes, "Lentil soup");
        }
        assertEquals(0, logs("Ads").size());
        App.tap(main, "Desserts");
        assertEquals(Arrays.asList("interstitial shows: interstitial"), logs("Ads"));
    }

    @Test
    public void aFailedLoadIsRetriedAtMostOnceInTwoMinutes() {
        App.launch();
        InterstitialAd.sNoFill = true;
        try {
            ShadowLog.clear();
            // With sNoFill each failed load logs one line, so two lines mean the first load plus
            // one retry.
            InterstitialAdUtil.getInstance(RuntimeEnvironment.getApplication()).init();
            // the load and a single retry, not a reload on every failure
            assertEquals(2, logs("Ads").size());
        } finally {
            InterstitialAd.sNoFill = false;
        }
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg)
                .collect(Collectors.toList());
    }
}
