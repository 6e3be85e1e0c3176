/*
 * Shows booking records as rows in a RecyclerView, where each record is one string of fields
 * separated by '#'. onBindViewHolder splits the record at the given position into seven positional
 * fields: name, email, address, phone, date, time and a service code. The code is turned into a
 * localized label by Constants.retrievePKG. Holder looks up the seven TextViews once per inflated
 * row, so binding only sets text.
 */
package com.ixlevia.absher;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class AcceptedRequestAdapter extends RecyclerView.Adapter<AcceptedRequestAdapter.Holder> {

    /**
     * Kept by reference, so later changes to the caller's list appear once the adapter is
     * notified.
     */
    List<String> list;
    Context ctx;

    public AcceptedRequestAdapter(List<String> list, Context ctx) {
        this.list = list;
        this.ctx = ctx;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.complaints, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        String booking = list.get(position);
        try {
            Log.d(Constants.TAG, "booking is " + booking);
            // For example, "Ann#a@b#Street 1#555#1/2#10:00#course01" splits into seven parts, and
            // the last part shows the home-maintenance label. If a record has fewer parts,
            // indexing throws at the first missing field and the catch below ends binding there.
            // Fields already set stay, and the later views keep their earlier text.
            String[] details = booking.split("#");

            String name = details[0];
            holder.usersnametxt.setText(name);

            String email = details[1];
            holder.emailtxt.setText(email);

            String address = details[2];
            holder.addresstxt.setText(address);

            String phone = details[3];
            holder.phonetxt.setText(phone);

            String date = details[4];
            holder.datetxt.setText(date);

            String time = details[5];
            holder.timetxt.setText(time);

            // Unknown codes map to "", which leaves the service view blank.
            String service = Constants.retrievePKG(ctx, details[6]);
            Log.d(Constants.TAG, "Service in booking is " + service);
            holder.servicetxt.setText(service);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView usersnametxt, emailtxt, addresstxt, phonetxt, datetxt, timetxt, servicetxt;

        public Holder(View itemView) {
            super(itemView);
            usersnametxt = itemView.findViewById(R.id.username);
            emailtxt = itemView.findViewById(R.id.email);
            addresstxt = itemView.findViewById(R.id.address);
            phonetxt = itemView.findViewById(R.id.phone);
            datetxt = itemView.findViewById(R.id.date);
            timetxt = itemView.findViewById(R.id.time);
            servicetxt = itemView.findViewById(R.id.service);
        }

    }

    /**
     * Loads the typeface from the app assets on every call. The holder is used only to reach a
     * Context for the asset manager.
     */
    public void BookFont(Holder holder, TextView textView) {
        Typeface bookFont = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font/AvenirLTStd_Book.otf");
        textView.setTypeface(bookFont);
    }

    public void MediumFont(Holder holder, TextView textView) {
        Typeface mediumFont = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font/AvenirLTStd_Medium.otf");
        textView.setTypeface(mediumFont);
    }
}
