/*
 * Shows one text box, filled from stored text or else the launch extra, and on Save passes the
 * trimmed text to store() and closes. The title and the place the text is kept are decided only by
 * the protected hooks heading(), getStored() and store(). The saved value outlives the activity
 * because it sits in a static field, not in the instance.
 */
package com.example.root.raincansellerapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;

/**
 * Text editor for an offer's long description while an existing offer is edited
 * (OfferAddActivity, type "edit"). The text starts from mSerializedHtmledit, or else the "html"
 * extra; Save keeps it in mSerializedHtmledit for OfferAddActivity. AddOfferActivity and
 * TermsActivity are the same editor for a new offer's description and for the terms.
 */
public class EditorActivity extends AppCompatActivity {

    /**
     * Static, so the text is still readable after this activity finishes. Null means nothing has
     * been saved yet, which makes onCreate fall back to the "html" extra.
     */
    public static String mSerializedHtmledit;

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(heading());

        editText = (EditText) findViewById(R.id.editor_text);
        // Any non-null stored text wins over the extra. Reopening after a Save therefore shows the
        // saved text rather than the text first passed in.
        String text = getStored() != null ? getStored() : getIntent().getStringExtra("html");
        editText.setText(text);
        findViewById(R.id.editor_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is the only caller of store(). Leaving any other way keeps whatever value
                // was stored before.
                store(editText.getText().toString().trim());
                finish();
            }
        });
    }

    protected String heading() {
        return "Offer Description";
    }

    protected String getStored() {
        return mSerializedHtmledit;
    }

    protected void store(String html) {
        mSerializedHtmledit = html;
    }

    /**
     * Up leaves without saving, like Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
