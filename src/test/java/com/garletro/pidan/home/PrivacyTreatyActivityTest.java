package com.garletro.pidan.home;

import static com.garletro.pidan.Start.launch;
import static com.garletro.pidan.Start.treatyShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.garletro.pidan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTreatyActivityTest {

    @Test
    public void treatyShowsBundledPageAndKeepsLinksInside() throws Exception {
        Activity activity = launch();
        assertTrue(treatyShown(activity));
        WebView webView = activity.findViewById(R.id.wv_webview);
        assertEquals("file:///android_asset/privacytreaty.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backIsIgnoredAgreeOpensMainAndDisagreeReturns100() throws Exception {
        Activity activity = launch();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_yes).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = launch();
        activity.findViewById(R.id.btn_no).performClick();
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("code", -1));
        assertTrue(activity.isFinishing());
    }
}
