/*
 * Calls SGUnity in an engine script's order: construct with an init callback, init, login, pay
 * product 0, then name and config lookups, then m233ad setup and an ad of type 2. Callbacks print
 * as they arrive, so the console order shows which calls answer before returning. Nothing is
 * asserted; the test fails only if a call throws.
 */
package demo;

import android.app.Activity;

import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.brironor.statistics.m233ad;
import com.sg.brironor.unity.SGUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Plays the game engine's part, which is not here: on an Activity under Robolectric it creates the SDK bridge
 * and calls it as the game's scripts do, printing what each call or callback reports.
 * Run: mvn -q test -Dtest=EngineExample
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    static void report(String line) {
        System.out.println("[engine] " + line);
    }

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SGUnity unity = new SGUnity(activity, () -> report("init: initFinish"));
        // init comes before login; without a successful init, login does not report loginFinish.
        unity.init();
        unity.login(() -> report("login: loginFinish"));
        unity.pay(0, 0, new UnityPayCallback() {
            public void paySuccess(int id) { report("pay: paySuccess " + id); }
            public void payFail(int id, String code) { report("pay: payFail " + id + " code " + code); }
        });
        report("getName: " + unity.getName());
        report("getConfig(OPAY_VERSION): " + unity.getConfig("OPAY_VERSION"));
        m233ad ad = new m233ad();
        ad.initAd(activity);
        // Type 2 ends in click here, as M233adTest expects.
        ad.showAd(2, new HashMap<>(), new UnityAdCallback() {
            public void click() { report("showAd(2): click, reward earned"); }
            public void close() { report("showAd(2): close, no reward"); }
            public void failed(String msg) { report("showAd(2): failed " + msg); }
        });
    }
}
