package com.garletro.pidan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.garletro.pidan.home.PrivacyTreatyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric, its host here, and prints what shows: mvn test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Launches the treaty screen and idles the main looper until the switch's answer is handled. */
    public static Activity launch() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(PrivacyTreatyActivity.class).setup().get();
        for (int i = 0; i < 200 && !treatyShown(activity) && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    public static boolean treatyShown(Activity activity) {
        return activity.findViewById(R.id.LinearLayout_btn).getVisibility() == View.VISIBLE;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        Intent browser = shadowOf(activity).peekNextStartedActivity();
        System.out.println(browser != null ? "Browser opened: " + browser.getData()
                : "Treaty shown: " + shadowOf((WebView) activity.findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }
}
