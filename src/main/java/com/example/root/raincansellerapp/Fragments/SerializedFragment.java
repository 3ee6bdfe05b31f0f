/*
 * Shows a string exactly as given, tags included, as plain text. newInstance stores it in the
 * argument bundle, and onCreateView reads it back into a padded, selectable text view inside a
 * scroll view. No markup is interpreted, so this page shows the raw source that the other two
 * pages render.
 */
package com.example.root.raincansellerapp.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * "Serialized" page of the render test: the content exactly as passed, as selectable plain text.
 */
public class SerializedFragment extends Fragment {

    private static final String ARG_CONTENT = "content";

    /**
     * content may be null; the page is then empty.
     */
    public static SerializedFragment newInstance(String content) {
        SerializedFragment fragment = new SerializedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String content = getArguments() != null ? getArguments().getString(ARG_CONTENT) : null;
        // 16 dp in pixels, truncated by the cast.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView textView = new TextView(getActivity());
        textView.setPadding(padding, padding, padding, padding);
        // Selectable so the raw content can be copied.
        textView.setTextIsSelectable(true);
        // A plain string goes to setText, so tags appear as literal characters rather than as
        // formatting.
        textView.setText(content == null ? "" : content);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(textView);
        return scrollView;
    }
}
