/*
 * Launches the activity under Robolectric on SDK 33 and checks that its bridge's WebView loaded
 * the local web app address.
 */
package com.zalronex.happinessdriver;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class MainActivityTest {
    @Test
    public void launchLoadsTheWebApp() {
        PackageInfo info = new PackageInfo();
        info.versionName = "120.0";
        // Must run before setupActivity, so the current WebView package is already reported when
        // the activity starts.
        ShadowWebView.setCurrentWebViewPackage(info);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The shadow WebView returns the last URL it was asked to load.
        assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
    }
}
