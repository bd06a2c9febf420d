package com.evravo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app in Robolectric as Android and a person would: starts screens from intents, lets
 * their loaders finish, reads what they show and taps what a cell shows.
 */
public final class App {

    private App() {
    }

    /** Starts the manifest's launcher activity. */
    public static AppCompatActivity launch() {
        // This package name must match the installed application id, or no launch intent is found.
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evravo"));
    }

    /** Starts the screen an intent asks for, as Android would, and lets its loader finish. */
    public static AppCompatActivity start(Intent intent) {
        try {
            // Only explicit intents work here: an implicit intent has no component to read.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() creates, starts and resumes the activity and makes it visible.
            AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(cls, intent)
                    .setup().get();
            // Loaders finish off the main thread, so the looper is run until none is running.
            waitFor(() -> !screen.getSupportLoaderManager().hasRunningLoaders());
            return screen;
        } catch (ClassNotFoundException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the cell whose text holds this text, lets the screen's delay run and starts the screen
     * it asked for; null when no cell shows the text.
     */
    public static AppCompatActivity tap(Activity screen, String text) {
        View view = find(screen.findViewById(android.R.id.content), text);
        // The matched text view often has no listener of its own; climb to the nearest ancestor
        // that has one, usually the cell.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return null;
        }
        view.performClick();
        // 350 ms covers the screen's delay between the click and starting the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        // getNextStartedActivity() consumes the intent, so a later tap never sees it again. Null
        // means the tap started nothing.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** The toolbar title, then each text the screen shows below it. */
    public static List<String> texts(AppCompatActivity screen) {
        List<String> texts = new ArrayList<>();
        // valueOf turns a missing title into the text "null" instead of throwing.
        texts.add(String.valueOf(screen.getSupportActionBar().getTitle()));
        collect(screen.findViewById(android.R.id.content), texts);
        return texts;
    }

    /** Runs what the main looper has, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms is about 10 s. On timeout it returns quietly, so callers assert the
        // condition afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static View find(View view, String text) {
        // The toolbar is skipped, so a title never matches a tap.
        if (view instanceof Toolbar) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views are dropped along with all their children.
        if (view instanceof Toolbar || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views add nothing.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
