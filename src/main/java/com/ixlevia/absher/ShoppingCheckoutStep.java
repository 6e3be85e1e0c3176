/*
 * Runs the booking as two presses of one button over a single frame. The first press calls
 * FragmentBooking.save(); only when that succeeds is the summary fragment swapped in and the
 * button relabelled. The second press reads the saved preferences back, appends them as one record
 * to "boks", hides the button and shows the list of bookings. summaryShown is the only state
 * telling the two presses apart.
 */
package com.ixlevia.absher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

/**
 * Booking flow for the service saved under "service": details, then the summary to confirm, then
 * the stored bookings.
 */
public class ShoppingCheckoutStep extends AppCompatActivity {
    /**
     * The order fixes each field's position inside a stored record, and the service code always
     * comes last.
     */
    private static final String[] RECORD_KEYS = {"name", "email", "address", "phone", "date", "time", "service"};
    private FragmentBooking fragmentBooking;
    private Button btnNext;
    private boolean summaryShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_checkout_step);
        fragmentBooking = new FragmentBooking();
        showStep(fragmentBooking);

        btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the summary is up, a press confirms without calling save() again.
                if (summaryShown) {
                    confirmBooking();
                } else if (fragmentBooking.save()) {
                    showStep(new FragmentConfirmation());
                    btnNext.setText(R.string.confirm);
                    summaryShown = true;
                }
            }
        });
    }

    private void showStep(Fragment fragment) {
        // commitNow applies the swap synchronously, so the new fragment's views exist as soon as
        // showStep returns and a click can reach them.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commitNow();
    }

    /**
     * Appends the booking to "boks" as '#'-separated fields, records joined by '%', and lists the
     * stored bookings.
     */
    private void confirmBooking() {
        String[] fields = new String[RECORD_KEYS.length];
        for (int i = 0; i < RECORD_KEYS.length; i++) {
            fields[i] = Constants.getPreference(this, RECORD_KEYS[i]);
        }
        String record = TextUtils.join("#", fields);
        String books = Constants.getPreference(this, "boks");
        // An empty store takes the record alone, so the stored value never starts with '%'.
        // Otherwise, records A and B become "A%B".
        Constants.setPreference(this, "boks", books.isEmpty() ? record : books + "%" + record);

        // Hiding the button ends the flow, so summaryShown never needs resetting.
        btnNext.setVisibility(View.GONE);
        showStep(new AcceptedRequestFragment());
    }
}
