/*
 * Shows a string of HTML as styled text. newInstance stores the content in the fragment's argument
 * bundle. onCreateView reads it back, converts it with Html.fromHtml and places the result in a
 * padded text view inside a scroll view. Because the content travels only through the arguments,
 * it is still there when the system recreates the fragment.
 */
package com.example.root.raincansellerapp.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * "HTML" page of the render test: the content, taken as HTML, turned into styled text by
 * android.text.Html (the tags a text view supports: bold, italic, links, paragraphs and so on).
 */
public class HTMLRenderedFragment extends Fragment {

    private static final String ARG_CONTENT = "content";

    /**
     * content may be null; the page is then empty.
     */
    public static HTMLRenderedFragment newInstance(String content) {
        HTMLRenderedFragment fragment = new HTMLRenderedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("deprecation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String content = getArguments() != null ? getArguments().getString(ARG_CONTENT) : null;
        // 16 dp converted to pixels. At density 2.0 this gives 32 pixels, and the cast drops any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView textView = new TextView(getActivity());
        textView.setPadding(padding, padding, padding, padding);
        // fromHtml always receives a string: null content becomes "".
        textView.setText(Html.fromHtml(content == null ? "" : content));
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(textView);
        return scrollView;
    }
}
