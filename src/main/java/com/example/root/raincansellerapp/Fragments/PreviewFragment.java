/*
 * Shows a string of HTML in a web view. newInstance stores the content in the argument bundle, and
 * onCreateView reads it back and loads it into a new WebView that fills the page.
 */
package com.example.root.raincansellerapp.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * "Rendered" page of the render test: the content, taken as HTML, shown in a web view.
 */
public class PreviewFragment extends Fragment {

    private static final String ARG_CONTENT = "content";

    /**
     * content may be null; the page is then empty.
     */
    public static PreviewFragment newInstance(String content) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String content = getArguments() != null ? getArguments().getString(ARG_CONTENT) : null;
        WebView webView = new WebView(getActivity());
        // The markup is loaded as data of type text/html in UTF-8, with no base URL or history URL
        // given. Null content becomes an empty document.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
        return webView;
    }
}
