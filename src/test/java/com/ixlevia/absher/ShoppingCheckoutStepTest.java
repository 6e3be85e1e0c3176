/*
 * Runs ShoppingCheckoutStep end to end under Robolectric. One test makes two bookings, checks the
 * summary, the stored "boks" record and the two listed rows. Another shows that a blank field
 * blocks the step and writes nothing. A third shows that an empty piece between '%' separators is
 * not listed as a row.
 */
package com.ixlevia.absher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCheckoutStepTest {
    /**
     * Same ids in the same order as FragmentBooking, so book() puts values[i] into the field saved
     * under the i-th key.
     */
    private static final int[] FIELDS = {R.id.username, R.id.email, R.id.address, R.id.phone, R.id.date, R.id.time};
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills the fields in order, picks the second sub-service and presses the button once. The
     * activity is left on the summary if every value is non-blank, or still on the details step
     * otherwise. The chosen service must offer at least two sub-services.
     */
    private ShoppingCheckoutStep book(String... values) {
        ShoppingCheckoutStep activity = Robolectric.setupActivity(ShoppingCheckoutStep.class);
        for (int i = 0; i < FIELDS.length; i++) {
            ((TextView) activity.findViewById(FIELDS[i])).setText(values[i]);
        }
        ((Spinner) activity.findViewById(R.id.pack)).setSelection(1);
        activity.findViewById(R.id.btn_next).performClick();
        return activity;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void bookingIsSummedUpConfirmedAndListedAfterEarlierOnes() {
        // The service must be stored before book() creates the activity, since the spinner's list
        // is read when the fragment's view is built.
        Constants.setPreference(context, "service", "course02");
        String[] values = {"Sara", "sara@mail.test", "Riyadh", "0500000000", "2027-01-02", "10:00"};
        ShoppingCheckoutStep activity = book(values);

        View summary = activity.getWindow().getDecorView();
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(values[i], text(summary, FIELDS[i]));
        }
        assertEquals(context.getString(R.string.homecaring), text(summary, R.id.service));
        // Spinner index 1 for course02 is the course021 sub-service.
        assertEquals(context.getString(R.string.course021), text(summary, R.id.pack));
        assertEquals(context.getString(R.string.confirm), text(summary, R.id.btn_next));
        activity.findViewById(R.id.btn_next).performClick();
        // After confirming, "boks" holds exactly one record with fields in RECORD_KEYS order and
        // the service code last.
        assertEquals("Sara#sara@mail.test#Riyadh#0500000000#2027-01-02#10:00#course02",
                Constants.getPreference(context, "boks"));

        Constants.setPreference(context, "service", "course13");
        // The second booking starts a new activity, but "boks" persists in preferences, so its
        // record is appended after Sara's.
        activity = book("Omar", "omar@mail.test", "Jeddah", "0511111111", "2027-02-03", "12:30");
        activity.findViewById(R.id.btn_next).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        // A RecyclerView creates child rows only after measure and layout. The 1000 by 2000 area
        // leaves room for both rows.
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Sara", text(list.getChildAt(0), R.id.username));
        assertEquals("Omar", text(list.getChildAt(1), R.id.username));
        // Rows follow storage order, and the code course13 is shown as its title text.
        assertEquals(context.getString(R.string.programming), text(list.getChildAt(1), R.id.service));
    }

    @Test
    public void emptyFieldIsMarkedAndNothingSaved() {
        Constants.setPreference(context, "service", "course00");
        // Only the address is blank here.
        ShoppingCheckoutStep activity = book("Sara", "sara@mail.test", "", "0500000000", "2027-01-02", "10:00");

        assertNotNull(((TextView) activity.findViewById(R.id.address)).getError());
        // A filled field gets no error mark, so marks go only to blank fields.
        assertNull(((TextView) activity.findViewById(R.id.phone)).getError());
        // The button still reads "next", showing that the summary step was never reached.
        assertEquals(context.getString(R.string.next), text(activity.getWindow().getDecorView(), R.id.btn_next));
        assertEquals("", Constants.getPreference(context, "name"));
        // Neither a field nor the sub-service was written, even though five fields were filled.
        assertEquals("", Constants.getPreference(context, "pkg"));
    }

    @Test
    public void doubledSeparatorListsNoBlankRow() {
        // The doubled '%' leaves an empty piece between the two stored records. With the new
        // booking, exactly three rows must be listed.
        Constants.setPreference(context, "boks", "a#b#c#d#e#f#course00%%g#h#i#j#k#l#course01");
        Constants.setPreference(context, "service", "course01");
        ShoppingCheckoutStep activity = book("Sara", "sara@mail.test", "Riyadh", "0500000000", "2027-01-02", "10:00");
        activity.findViewById(R.id.btn_next).performClick();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
