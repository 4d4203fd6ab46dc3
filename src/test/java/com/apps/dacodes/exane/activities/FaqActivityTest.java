/*
 * Checks the FAQ list's expand and collapse behaviour. Each tap on a row toggles its answer and
 * divider. Only the premium row shows a button that starts BillingActivity.
 */
package com.apps.dacodes.exane.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apps.dacodes.exane.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    /** A tap opens an answer and the next closes it; only the premium question offers to buy. */
    @Test
    public void tapsOpenAndCloseAnswersAndThePremiumOneOpensBilling() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        // Runs pending main-looper work so the RecyclerView has laid out its rows.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.mRecycler);
        // All four questions are bound as child views. Index 1 is the premium question.
        assertEquals(4, list.getChildCount());
        View first = list.getChildAt(0), premium = list.getChildAt(1);

        first.performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.answer).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.line).getVisibility());
        // The first question opens without the buy button, which belongs only to the premium row.
        assertEquals(View.GONE, first.findViewById(R.id.mButton).getVisibility());
        first.performClick();
        assertEquals(View.GONE, first.findViewById(R.id.answer).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.line).getVisibility());

        premium.performClick();
        assertEquals(View.VISIBLE, premium.findViewById(R.id.answer).getVisibility());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.mButton).getVisibility());
        // The button starts BillingActivity and nothing else is checked about the intent.
        premium.findViewById(R.id.mButton).performClick();
        assertEquals(BillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
