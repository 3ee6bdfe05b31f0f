/*
 * Binds OTPPasswordActivity to its layout. The constructor looks up each view in the source,
 * assigns it to the activity's field, and attaches listeners. These listeners forward text changes
 * on the four digit fields and clicks on the resend button to the activity's handlers. Each digit
 * field is kept together with its watcher, so unbind can remove exactly those listeners before
 * nulling every activity field; unbind may run only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class OTPPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target marks the bindings as cleared.
   */
  private OTPPasswordActivity target;

  /**
   * Each digit view is stored next to its own watcher, so unbind removes that exact instance.
   */
  private View view2131362305;
  private TextWatcher view2131362305TextWatcher;
  private View view2131362867;
  private TextWatcher view2131362867TextWatcher;
  private View view2131363003;
  private TextWatcher view2131363003TextWatcher;
  private View view2131362312;
  private TextWatcher view2131362312TextWatcher;
  /**
   * Kept so unbind can clear the resend button's click listener.
   */
  private View view2131362405;

  @UiThread
  public OTPPasswordActivity_ViewBinding(OTPPasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPPasswordActivity_ViewBinding(final OTPPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Lookup throws if the id is missing or the view has the wrong type, and the description
    // string names the field in the error.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.tvYouAreAlreadyReferred = Utils.findRequiredViewAsType(source, R.id.you_r_already_referred, "field 'tvYouAreAlreadyReferred'", TextView.class);
    // Views that need both a field and a handler are found first as plain View and then cast. This
    // keeps one reference for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.first_number_edittext, "field 'etFirstCode' and method 'onFirstNumberTextChange'");
    target.etFirstCode = Utils.castView(view, R.id.first_number_edittext, "field 'etFirstCode'", EditText.class);
    view2131362305 = view;
    // Only onTextChanged forwards to the activity. The handler receives the field's text after the
    // change, which is how a single typed character is detected.
    view2131362305TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFirstNumberTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362305TextWatcher);
    view = Utils.findRequiredView(source, R.id.second_number_edittext, "field 'etSecondCode' and method 'onSecondNumberTextChange'");
    target.etSecondCode = Utils.castView(view, R.id.second_number_edittext, "field 'etSecondCode'", EditText.class);
    view2131362867 = view;
    view2131362867TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSecondNumberTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362867TextWatcher);
    view = Utils.findRequiredView(source, R.id.third_number_edittext, "field 'etThirdCode' and method 'onThirdNumberTextChange'");
    target.etThirdCode = Utils.castView(view, R.id.third_number_edittext, "field 'etThirdCode'", EditText.class);
    view2131363003 = view;
    view2131363003TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onThirdNumberTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131363003TextWatcher);
    view = Utils.findRequiredView(source, R.id.fourth_number_edittext, "field 'etFourthCode' and method 'onForthNumberTextChange'");
    target.etFourthCode = Utils.castView(view, R.id.fourth_number_edittext, "field 'etFourthCode'", EditText.class);
    view2131362312 = view;
    view2131362312TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onForthNumberTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362312TextWatcher);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'tvSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layer_continue_button, "field 'btnResend' and method 'resendOTP'");
    target.btnResend = Utils.castView(view, R.id.layer_continue_button, "field 'btnResend'", Button.class);
    view2131362405 = view;
    // The debouncing listener filters repeated clicks delivered in quick succession before calling
    // resendOTP.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resendOTP();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPPasswordActivity target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the bound views from the activity's fields.
    target.parentView = null;
    target.tvYouAreAlreadyReferred = null;
    target.etFirstCode = null;
    target.etSecondCode = null;
    target.etThirdCode = null;
    target.etFourthCode = null;
    target.tvSubtitle = null;
    target.btnResend = null;

    ((TextView) view2131362305).removeTextChangedListener(view2131362305TextWatcher);
    // Each watcher is removed from its view before both references are dropped, so text changes
    // stop reaching the activity after unbind.
    view2131362305TextWatcher = null;
    view2131362305 = null;
    ((TextView) view2131362867).removeTextChangedListener(view2131362867TextWatcher);
    view2131362867TextWatcher = null;
    view2131362867 = null;
    ((TextView) view2131363003).removeTextChangedListener(view2131363003TextWatcher);
    view2131363003TextWatcher = null;
    view2131363003 = null;
    ((TextView) view2131362312).removeTextChangedListener(view2131362312TextWatcher);
    view2131362312TextWatcher = null;
    view2131362312 = null;

    // Detaches the resend click listener, the last callback still referring to the activity.
    view2131362405.setOnClickListener(null);
    view2131362405 = null;
  }
}
