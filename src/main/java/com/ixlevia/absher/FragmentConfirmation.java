/*
 * Fills a confirmation screen from the stored booking preferences: name, email, address, phone,
 * date, time, service and package. Each value is read with Constants.getPreference, so missing
 * keys show as empty text. The service value is the code that CardWizard saved, and retrievePKG
 * turns it into a localized name before display.
 */
package com.ixlevia.absher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FragmentConfirmation extends Fragment {
    TextView servicetxt, servicepkg, timetxt, datetxt, phonetxt, addresstxt, emailtxt, usersnametxt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation, container, false);

        usersnametxt = view.findViewById(R.id.username);
        emailtxt = view.findViewById(R.id.email);
        addresstxt = view.findViewById(R.id.address);
        phonetxt = view.findViewById(R.id.phone);
        datetxt = view.findViewById(R.id.date);
        timetxt = view.findViewById(R.id.time);
        servicetxt = view.findViewById(R.id.service);
        servicepkg = view.findViewById(R.id.pack);

        // Each getContext() call here needs the fragment to be attached, which holds during
        // onCreateView.
        String name = Constants.getPreference(getContext(), "name");
        usersnametxt.setText(name);

        String email = Constants.getPreference(getContext(), "email");
        emailtxt.setText(email);

        String address = Constants.getPreference(getContext(), "address");
        addresstxt.setText(address);

        String phone = Constants.getPreference(getContext(), "phone");
        phonetxt.setText(phone);

        String date = Constants.getPreference(getContext(), "date");
        datetxt.setText(date);

        String time = Constants.getPreference(getContext(), "time");
        timetxt.setText(time);

        String service = Constants.getPreference(getContext(), "service");
        // Turns the stored code into its display name; an unknown or missing code shows as empty.
        service = Constants.retrievePKG(getContext(), service);
        this.servicetxt.setText(service);

        // getString throws ClassCastException if "pkg" holds a value that is not a String; in that
        // case the fixed fallback text is shown.
        try {
            String pkg = Constants.getPreference(getContext(), "pkg");
            this.servicepkg.setText(pkg);
        } catch (Exception ex) {
            this.servicepkg.setText("الخدمة الافتراضية");
        }

        return view;
    }
}
