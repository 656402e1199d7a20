/*
 * Launches the app the way a device launcher does and clicks each calculator entry by its visible
 * label. It checks which activity each click starts and that the activity slides in from the
 * right. A full Back press must then leave the launcher screen running.
 */
package com.sellatec.buyhouseinbeijing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachEntryOfTheLauncherOpensItsCalculator() throws Exception {
        Activity main = StartApp.launch();
        ShadowActivity shadow = shadowOf(main);
        // Each pair is a visible label and the bare class name of the activity that label must
        // start.
        String[][] entries = {{"首付及税费计算", "DownPaymentActivity"}, {"房贷计算", "LoanActivity"},
                {"卖方到手收益", "SellerIncomeActivity"}};
        for (String[] entry : entries) {
            ArrayList<View> found = new ArrayList<>();
            main.getWindow().getDecorView().findViewsWithText(found, entry[0], View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            // getNextStartedActivity consumes the oldest pending intent, so each loop round reads
            // the intent its own click sent; stripping the package part leaves names such as
            // LoanActivity.
            assertEquals(entry[1], shadow.getNextStartedActivity().getComponent().getShortClassName()
                    .replace(".mvp.ui.activity.", ""));
            assertEquals(R.anim.in_from_right, shadow.getPendingTransitionEnterAnimationResourceId());
        }
        // Back sends the task to the background rather than closing the screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
    }
}
