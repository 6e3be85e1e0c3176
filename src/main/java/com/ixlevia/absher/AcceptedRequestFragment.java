/*
 * Lists the accepted bookings kept in the "boks" preference. The value is split on '%' into
 * booking records, and these are passed to AcceptedRequestAdapter inside a vertical RecyclerView.
 */
package com.ixlevia.absher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class AcceptedRequestFragment extends Fragment {

    RecyclerView recyclerView;
    TextView txt_error;
    private View view;
    String status, userid = "", key = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.accepted_request_fragment, container, false);
        bindView();
        return view;
    }

    /**
     * Must run after the layout is inflated into view, because every lookup below goes through it.
     */
    public void bindView() {
        recyclerView = view.findViewById(R.id.recyclerview);
        txt_error = view.findViewById(R.id.txt_error);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        List<String> list = new ArrayList<>();
        String books = Constants.getPreference(getContext(), "boks");
        // StringTokenizer skips empty tokens, so "a%%b" gives two records. A missing preference,
        // which reads as "", gives an empty list.
        StringTokenizer stringTokenizer = new StringTokenizer(books, "%");

        while (stringTokenizer.hasMoreElements()) {
            list.add(stringTokenizer.nextToken());
        }

        AcceptedRequestAdapter adapter = new AcceptedRequestAdapter(list, getContext());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
