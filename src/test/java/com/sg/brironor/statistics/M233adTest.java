/*
 * Robolectric tests of m233ad, each starting from initAd on a fresh Activity, with every
 * UnityAdCallback outcome appended to log. They cover the constants initAd sets, the outcome per
 * ad type, banner state across dismissAd, and BuildConfig lookup by package and field name.
 */
package com.sg.brironor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sg.brironor.pay.UnityAdCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class M233adTest {
    final List<String> log = new ArrayList<>();
    final UnityAdCallback callback = new UnityAdCallback() {
        public void click() { log.add("click"); }
        public void close() { log.add("close"); }
        public void failed(String msg) { log.add("failed " + msg); }
    };
    /**
     * JUnit makes a new instance for each test, so log and ad start empty each time.
     */
    m233ad ad = new m233ad();

    @Before
    public void setUp() {
        ad.initAd(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void initAdReadsTheBuildConfig() {
        assertEquals("YOUR_APP_KEY", Constants.APP_ID);
        assertEquals("demo.AppActivity", Constants.MAIN_ACTIVITY);
    }

    @Test
    public void showAdReportsEachType() {
        ad.showAd(2, new HashMap<>(), callback);
        ad.showAd(3, new HashMap<>(), callback);
        ad.showAd(5, new HashMap<>(), callback);
        // Ad calls complete before showAd returns, so log holds the outcomes in call order: type 2
        // rewards, type 3 fails with 无原生, and type 5 closes.
        assertEquals(List.of("click", "failed 无原生", "close"), log);
    }

    @Test
    public void bannerShowsUntilDismissed() {
        ad.showAd(0, new HashMap<>(), callback);
        assertTrue(ad.isShowBanner && ad.lastBannerTimer > 0);
        ad.dismissAd(0);
        // Runs whatever dismissAd queued on the main looper before closeTimes is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ad.closeTimes);
    }

    @Test
    public void getBuildConfigByName() {
        assertEquals("170", m233ad.getBuildConfig("com.sg.brironor.pay", "OPAY_VERSION"));
        assertNull(m233ad.getBuildConfig("com.sg.brironor.pay", "NO_SUCH_KEY"));
    }
}
