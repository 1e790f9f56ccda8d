/*
 * Drives PrivacyTreatyActivity under Robolectric against a local HTTP server that answers the
 * UserBean object the activity fetches. launch seeds or omits that object, builds the activity and
 * pumps the main looper until either the agree/disagree buttons show or another activity has
 * started. The tests cover three outcomes: a browser redirect chosen by isshow and a time window,
 * the treaty page with in-app link handling, and the button and back-key results.
 */
package com.garletro.pidan.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.garletro.pidan.R;

import leancloud.LeanCloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTreatyActivityTest {

    /** Serves the switch, if any, and launches the app till it has handled the answer. */
    private static Activity launch(String userBean) throws Exception {
        LeanCloudServer.start(8631); // the port of leancloud_server_url
        if (userBean != null) {
            // The activity requests this fixed objectId; with null nothing is stored, so the
            // server answers 404 and the no-switch path runs.
            LeanCloudServer.put("UserBean", "6301e6d3f9ef3614e789fa11", userBean);
        }
        Activity activity = Robolectric.buildActivity(PrivacyTreatyActivity.class).setup().get();
        // Up to 200 rounds of 25 ms give the network answer about five seconds; each round idles
        // the main looper so callbacks posted there by App's scheduler run.
        for (int i = 0; i < 200 && !activity.findViewById(R.id.LinearLayout_btn).isShown()
                && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void switchOpensBrowserByIsshowAndTime() throws Exception {
        String url = ",\"url\":\"https://a.example/\"}";
        // isshow 1 redirects unconditionally, so the started activity's data is the stored url.
        assertEquals("https://a.example/", shadowOf(launch("{\"isshow\":1" + url)).getNextStartedActivity().getDataString());
        // holds now: after its start or before its end, half a day away
        String holdsNow = String.format("{\"isshow\":2,\"time\":\"%1$tR-%1$tR\"", System.currentTimeMillis() + 43200000);
        assertEquals("https://a.example/", shadowOf(launch(holdsNow + url)).getNextStartedActivity().getDataString());
        // This window is expected not to hold, so the treaty buttons show instead of a redirect.
        assertTrue(launch("{\"isshow\":2,\"time\":\"23:59-00:00\"" + url).findViewById(R.id.LinearLayout_btn).isShown());
    }

    @Test
    public void withoutSwitchTreatyShowsAndLinksStayInside() throws Exception {
        Activity activity = launch(null);
        assertTrue(activity.findViewById(R.id.LinearLayout_btn).isShown());
        WebView webView = activity.findViewById(R.id.wv_webview);
        assertEquals("file:///android_asset/privacytreaty.html", shadowOf(webView).getLastLoadedUrl());
        // Calling the client's override directly acts as a link tap; the link then loads in the
        // same WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://a.example/");
        assertEquals("https://a.example/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backIsIgnoredAgreeOpensMainDisagreeReturns100() throws Exception {
        Activity activity = launch(null);
        // A full down/up back press must leave the activity running.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_yes).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A fresh launch is needed because agreeing finished the first activity.
        activity = launch(null);
        activity.findViewById(R.id.btn_no).performClick();
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("code", -1));
        assertTrue(activity.isFinishing());
    }
}
