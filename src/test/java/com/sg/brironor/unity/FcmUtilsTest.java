/*
 * Checks FcmUtils through its dialog as a player would, using SGUnityTest.answerAge to type into
 * the age field. Each case stores a new age, clears recorded toasts, then asserts both the verdict
 * of isLimitMoney and that a toast appears only on refusal.
 */
package com.sg.brironor.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FcmUtilsTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FcmUtils.init(activity);
    }

    @Test
    public void emptyAgeIsRefusedAndTheQuestionStays() {
        FcmUtils.runAge();
        assertTrue(SGUnityTest.answerAge("").isShowing());
        assertEquals("请输入正确的年龄", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spendingFollowsTheKeptAge() {
        // Runs before this test stores any age, so the stored value is the -1 default and nothing
        // is limited.
        assertTrue("no age kept", FcmUtils.isLimitMoney(activity, 100000));
        // Boundary pairs for each band: each age at its cap and one fen over.
        Object[][] cases = {
                {"7", 10, false}, {"8", 5000, true}, {"8", 5001, false}, {"15", 5000, true}, {"15", 5001, false},
                {"16", 10000, true}, {"16", 10001, false}, {"17", 10000, true}, {"17", 10001, false}, {"18", 100000, true}};
        for (Object[] c : cases) {
            FcmUtils.runAge();
            SGUnityTest.answerAge((String) c[0]);
            // Reset after answering, so only a toast from isLimitMoney counts.
            ShadowToast.reset();
            boolean allowed = FcmUtils.isLimitMoney(activity, (Integer) c[1]);
            String name = "age " + c[0] + ", " + c[1] + " fen";
            assertEquals(name, c[2], allowed);
            assertEquals(name + ": a message only when refused", !allowed, ShadowToast.getTextOfLatestToast() != null);
        }
    }
}
