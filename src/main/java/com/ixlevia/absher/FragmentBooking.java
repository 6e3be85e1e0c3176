/*
 * Collects the details for the service code saved under "service" as the first step of the booking
 * flow. onCreateView fills the sub-service spinner from Constants.getCourseDetails for that code
 * and keeps the inflated view in a field. The hosting activity later calls save() on button press,
 * which reads the six text fields through that view and writes them, plus the spinner choice, to
 * preferences. save() therefore only works once onCreateView has run.
 */
package com.ixlevia.absher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * First booking step: the chosen service's sub-services and the customer's details.
 */
public class FragmentBooking extends Fragment {
    /**
     * KEYS and FIELDS pair by index: the text of FIELDS[i] is stored under KEYS[i], so both arrays
     * must keep the same length and order.
     */
    private static final String[] KEYS = {"name", "email", "address", "phone", "date", "time"};
    private static final int[] FIELDS = {R.id.username, R.id.email, R.id.address, R.id.phone, R.id.date, R.id.time};
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_booking, container, false);
        String service = Constants.getPreference(getContext(), "service");
        Spinner pack = view.findViewById(R.id.pack);
        pack.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item,
                Constants.getCourseDetails(getContext(), service)));
        return view;
    }

    /**
     * Saves the fields and the chosen sub-service under "pkg". Returns false, saving nothing, and
     * marks each empty field when one is empty.
     */
    public boolean save() {
        String[] values = new String[FIELDS.length];
        boolean complete = true;
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = view.findViewById(FIELDS[i]);
            // Trimmed first, so a field holding only spaces counts as empty.
            values[i] = field.getText().toString().trim();
            if (values[i].isEmpty()) {
                field.setError(getString(R.string.required));
                // The loop keeps going after a failure, so every empty field gets its error mark,
                // not only the first.
                complete = false;
            }
        }
        if (!complete) {
            return false;
        }
        // Nothing is written until all fields pass, so a failed save leaves earlier stored values
        // as they were.
        for (int i = 0; i < KEYS.length; i++) {
            Constants.setPreference(getContext(), KEYS[i], values[i]);
        }
        Spinner pack = view.findViewById(R.id.pack);
        Constants.setPreference(getContext(), "pkg", pack.getSelectedItem().toString());
        return true;
    }
}
