/*
 * Collects an offer's fields on one screen and sends them through the App's API helper, either as
 * a new offer or as a change to an existing one. onCreate reads the mode from the launching intent
 * and prefills the fields when editing. It also wires the two date pickers, the two editor
 * launchers and the submit button. onResume shows the text the editor screens hold now, and
 * description() and terms() read that same text again at submit time, so the labels and the
 * request agree. submit() checks the inputs in a fixed order, then shows a progress dialog and
 * calls the server; its callback closes the screen on success.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.TermsActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.MarchantDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Adds an offer to a merchant (extra "type" "add", "marchantid") or edits one (type "edit",
 * "marchantid", "marchantdto"). The long description and the terms are written in their own
 * editor screens, whose text comes back through their static fields.
 */
public class OfferAddActivity extends AppCompatActivity {

    @BindView(R.id.parent_view)
    RelativeLayout parentView;

    private Activity mActivity;
    private App mApp;
    /**
     * True only when the launching intent's "type" extra is exactly "edit"; "add", any other value
     * or no extra at all gives the add flow.
     */
    private boolean edit;
    /**
     * Kept as the text the intent carried and turned into a number only in submit(), after every
     * input check has passed.
     */
    private String marchantid;
    private MarchantDto offer;
    private EditText etTitle, etCode, etCategory, etShort;
    private TextView tvStart, tvEnd, tvDescription, tvTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_add);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) getApplication();
        Intent intent = getIntent();
        edit = "edit".equals(intent.getStringExtra("type"));
        marchantid = intent.getStringExtra("marchantid");
        // Read in both modes; the prefill and the editor hand-offs below use it only when editing.
        offer = (MarchantDto) intent.getSerializableExtra("marchantdto");

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(edit ? "Edit Offer" : "Add Offer");

        etTitle = (EditText) findViewById(R.id.offer_title);
        etCode = (EditText) findViewById(R.id.offer_code);
        etCategory = (EditText) findViewById(R.id.offer_category);
        etShort = (EditText) findViewById(R.id.offer_short_description);
        tvStart = (TextView) findViewById(R.id.offer_start_date);
        tvEnd = (TextView) findViewById(R.id.offer_end_date);
        tvDescription = (TextView) findViewById(R.id.offer_description);
        tvTerms = (TextView) findViewById(R.id.offer_terms);
        // Description and terms are not set here, because onResume runs right after onCreate and
        // fills those two labels.
        if (edit && offer != null) {
            etTitle.setText(offer.getTitle());
            etCode.setText(offer.getOffercode());
            etCategory.setText(offer.getCategory());
            etShort.setText(offer.getShortdescription());
            tvStart.setText(offer.getStartdate());
            tvEnd.setText(offer.getEnddate());
        }

        pickDateOn(tvStart);
        pickDateOn(tvEnd);
        tvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit and add open different editor classes, and description() reads the matching
                // static field of each, so the class chosen here and the field read there must
                // change together.
                Intent i = new Intent(mActivity, edit ? EditorActivity.class : AddOfferActivity.class);
                // Only an edit hands the stored text to the editor; an add starts it with a null
                // "html" extra.
                i.putExtra("html", edit && offer != null ? offer.getLongdescription() : null);
                startActivity(i);
            }
        });
        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mActivity, TermsActivity.class);
                i.putExtra("html", edit && offer != null ? offer.getTerms() : null);
                startActivity(i);
            }
        });
        findViewById(R.id.offer_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Shows what the editor screens hold now (each time this screen comes back).
     */
    @Override
    protected void onResume() {
        super.onResume();
        String description = description();
        String terms = terms();
        // isEmpty covers both null and "", so an editor text that was never set and one that was
        // cleared both show the placeholder.
        tvDescription.setText(TextUtils.isEmpty(description) ? "Add long description" : description);
        tvTerms.setText(TextUtils.isEmpty(terms) ? "Add terms & conditions" : terms);
    }

    private String description() {
        String text = edit ? EditorActivity.mSerializedHtmledit : AddOfferActivity.mSerializedHtml;
        // The stored offer's text is the fallback only when the editor field is null, not when it
        // is an empty string. An edit whose description editor was never opened therefore sends
        // the offer's current description unchanged.
        return text == null && edit && offer != null ? offer.getLongdescription() : text;
    }

    private String terms() {
        String text = TermsActivity.mSerializedHtmlterms;
        // Same fallback rule as description(), with a single terms editor shared by both modes.
        return text == null && edit && offer != null ? offer.getTerms() : text;
    }

    private void pickDateOn(final TextView view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog always opens on today's date, whatever the label already shows.
                Calendar now = Calendar.getInstance();
                new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // DatePicker reports months zero-based, which is what the
                        // GregorianCalendar constructor expects, so the month is passed on
                        // unchanged.
                        view.setText(CommonUtils.getYMDFormattedDate(new GregorianCalendar(year, month, dayOfMonth).getTime()));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    private void submit() {
        // Only the title is trimmed before the check, so a title made only of spaces is refused;
        // the date texts are used exactly as the labels show them.
        String title = etTitle.getText().toString().trim();
        String start = tvStart.getText().toString();
        String end = tvEnd.getText().toString();
        if (TextUtils.isEmpty(title)) {
            mApp.showSnackBar(parentView, "Please Enter Title");
            return;
        }
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            mApp.showSnackBar(parentView, "Please Select Start and End Date");
            return;
        }
        // The texts are compared character by character, which matches date order only for
        // fixed-width, year-first texts: months 03 and 11 of one year compare '0' with '1' and
        // pass. Equal texts give 0 and pass, so a one-day offer is allowed.
        if (end.compareTo(start) < 0) {
            mApp.showSnackBar(parentView, R.string.end_date_should_greater);
            return;
        }
        // Every local check runs before the connectivity check, so input errors are reported even
        // when offline.
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            mApp.showSnackBar(parentView, R.string.no_internet_connection);
            return;
        }
        int merchantId = Integer.parseInt(marchantid);
        String code = etCode.getText().toString().trim();
        String category = etCategory.getText().toString().trim();
        String shortDescription = etShort.getText().toString().trim();
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        // Both callbacks dismiss the progress dialog, but only success finishes the screen. On
        // failure the typed values stay in place and the user can submit again.
        APIHelper.OnRequestComplete done = new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                mApp.showToast(edit ? "Offer updated" : "Offer added");
                finish();
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, errorMessage);
            }
        };
        // Both requests send the same fields; the edit request also puts the stored offer's id
        // first.
        if (edit) {
            mApp.getAPIHelper().editOffer(offer.getId(), merchantId, title, code, category, shortDescription,
                    description(), terms(), start, end, done);
        } else {
            mApp.getAPIHelper().SubmitOffer(merchantId, title, code, category, shortDescription,
                    description(), terms(), start, end, done);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Applied right after finish() so that closing uses the slide animations; the toolbar's
        // home button also comes through this method.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
