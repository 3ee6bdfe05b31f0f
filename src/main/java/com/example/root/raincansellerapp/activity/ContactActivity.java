/*
 * Turns the contact labels into actions. Each click handler reads its label's text and builds an
 * intent for the dialer, the mail compose screen or a wa.me link. It passes the intent to open,
 * which starts it or reports that no app can handle it. Butter Knife binds the views and click
 * handlers in onCreate, so all three labels must exist in the layout. Back and the toolbar up
 * arrow both finish with a slide animation.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;

/**
 * "Contact us" from the drawer. The three labels hold the support number and address (from the
 * layout); a tap hands them to the dialer, the mail app or WhatsApp.
 */
public class ContactActivity extends AppCompatActivity {

    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.whatsapp_label)
    TextView tvWhatsapp;
    @BindView(R.id.email_label)
    TextView tvEmail;
    @BindView(R.id.call_label)
    TextView tvCall;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private Activity mActivity;
    private App mApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(getString(R.string.drawer_menu_contact_us));
    }

    @OnClick(R.id.call_label)
    public void onCallClick() {
        // ACTION_DIAL opens the dialer with the number filled in but doesn't place the call, so no
        // call permission is needed.
        open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + digits(tvCall))));
    }

    @OnClick(R.id.email_label)
    public void onEmailClick() {
        // ACTION_SENDTO with a mailto: URI is matched only by email apps. The address is trimmed
        // but otherwise used exactly as the label shows it.
        open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + tvEmail.getText().toString().trim())));
    }

    @OnClick(R.id.whatsapp_label)
    public void onWhatsappClick() {
        // The wa.me link takes the number as digits only. For example, "+1 555-0100" becomes
        // "15550100".
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + digits(tvWhatsapp))));
    }

    /**
     * The number shown on a label, without spaces, dashes or a leading "+".
     */
    private static String digits(TextView label) {
        // Removes every non-digit character, including any letters or words around the number.
        return label.getText().toString().replaceAll("[^0-9]", "");
    }

    private void open(Intent intent) {
        try {
            // startActivity throws ActivityNotFoundException when nothing handles the intent, such
            // as when no mail app is installed. Catching it shows a message instead of crashing.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            mApp.showSnackBar(parentView, "No app found for this action");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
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
