/*
 * Robolectric tests of SGUnity as the engine sees it. Each test builds a fresh bridge on a new
 * Activity, makes calls, and compares the ordered strings in calls.log. click and answerAge drive
 * dialogs the way a player would and are shared with FcmUtilsTest. Both idle the main looper,
 * since dialogs and button effects are posted through runOnUiThread.
 */
package com.sg.brironor.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.pay.UnityPayCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SGUnityTest {
    /** The engine's side of every callback: each call is written down. */
    static class Calls implements UnityInitCallback, UnityLoginCallback, UnityPayCallback, UnityExitCallback {
        final List<String> log = new ArrayList<>();

        public void initFinish() { log.add("initFinish"); }
        public void loginFinish() { log.add("loginFinish"); }
        public void paySuccess(int id) { log.add("paySuccess " + id); }
        public void payFail(int id, String code) { log.add("payFail " + id + " " + code); }
        public void exit() { log.add("exit"); }
        public void cancel() { log.add("cancel"); }
    }

    Activity activity;
    Calls calls = new Calls();
    SGUnity unity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        unity = new SGUnity(activity, calls);
    }

    /** Clicks a button of the dialog that is showing, the main looper running as on a device. */
    static AlertDialog click(int button) {
        // Idle first, so a dialog posted through runOnUiThread exists before getLatestDialog looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performClick runs whatever listener the button holds, including one set in an
        // OnShowListener, as FcmUtils does.
        dialog.getButton(button).performClick();
        // Idle again, so work that the click posts finishes before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Answers the age dialog that is showing, as the player would. */
    static AlertDialog answerAge(String age) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(age);
        return click(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void initTellsTheEngineAndInitializesThePlatform() {
        unity.init();
        assertEquals(List.of("initFinish"), calls.log);
        // A successful platform init must open no age dialog at all.
        assertNull("no age check after a good platform init", ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginAfterInitKeepsTheUser() {
        unity.init();
        // Login only succeeds after a successful init, as failedPlatformInitAndLoginRunTheAgeCheck
        // shows, so init must come first here.
        unity.login(calls);
        assertEquals(List.of("initFinish", "loginFinish"), calls.log);
        assertFalse(unity.uid.isEmpty());
        assertFalse(unity.sid.isEmpty());
    }

    @Test
    public void failedPlatformInitAndLoginRunTheAgeCheck() {
        // An empty key makes the platform init fail; the bridge still reports initFinish but opens
        // the age dialog.
        unity.APP_KEY = "";
        unity.init();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertFalse(answerAge("20").isShowing());
        // Login without a working init fails too: no loginFinish, and a second, new age dialog.
        unity.login(calls);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        assertEquals(List.of("initFinish"), calls.log);
    }

    @Test
    public void payIsAnsweredUnpaidByTheBillingStandIn() {
        unity.init();
        unity.pay(0, 1, calls);
        // Entry 0 is initFinish; the platform's failure code -3 is passed on as a string.
        assertEquals("payFail 1 -3", calls.log.get(1));
    }

    @Test
    public void payOverTheMinorsLimitIsRefused() {
        unity.init();
        FcmUtils.runAge();
        answerAge("10");
        unity.pay(0, 6, calls); // 6800 fen, over 8-15's 5000
        unity.pay(0, 3, calls); // 100 fen goes on to the platform
        // The refused pay reports an empty code instead of the platform's -3, while the 100 fen
        // one gets -3.
        assertEquals(List.of("initFinish", "payFail 6 ", "payFail 3 -3"), calls.log);
    }

    @Test
    public void exitConfirmAndCancel() {
        unity.exitGame(calls);
        // Each exitGame opens a new dialog, and click presses whichever one is latest.
        click(AlertDialog.BUTTON_POSITIVE);
        unity.exitGame(calls);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("exit", "cancel"), calls.log);
    }

    @Test
    public void nameConfigAndSim() {
        assertEquals("iaam233", unity.getName());
        assertEquals("170", unity.getConfig("OPAY_VERSION"));
        assertNull(unity.getConfig("NO_SUCH_KEY"));
        assertTrue(unity.exitGameShow());
        assertFalse(unity.moreGameShow());
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Codes outside the switch, and the empty string that getSimOperator gives without a SIM,
        // both map to 0.
        String[] operators = {"46007", "46009", "46011", "31026", ""};
        int[] ids = {1, 2, 3, 0, 0};
        for (int i = 0; i < operators.length; i++) {
            shadowOf(manager).setSimOperator(operators[i]);
            assertEquals(operators[i], ids[i], unity.getSimID());
        }
    }
}
