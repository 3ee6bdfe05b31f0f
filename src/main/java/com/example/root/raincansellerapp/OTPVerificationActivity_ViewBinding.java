/*
 * Connects OTPVerificationActivity's fields and handlers to the views of its layout, and undoes
 * that on unbind. The constructor looks up each required view under the given root and assigns it
 * to the activity's field. It attaches a text watcher to each of the four code boxes that forwards
 * onTextChanged to the matching activity method, and a debounced click listener on the continue
 * button that calls resendOTP. Each view and watcher is also kept here so unbind can detach
 * exactly what was attached. unbind may run only once.
 */
package com.example.root.raincansellerapp;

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

/**
 * A non-null target means the bindings are live. unbind sets it to null, which is how a second
 * unbind is detected.
 */
public class OTPVerificationActivity_ViewBinding implements Unbinder {
  private OTPVerificationActivity target;

  /**
   * Each view that gets a watcher is paired with that watcher instance, because
   * removeTextChangedListener needs the same object that was added.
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
   * The continue button needs no listener field: unbind clears its click listener by passing null.
   */
  private View view2131362405;

  @UiThread
  public OTPVerificationActivity_ViewBinding(OTPVerificationActivity target) {
    // Binds against the decor view, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPVerificationActivity_ViewBinding(final OTPVerificationActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if no view with that id is under source or if it is not of the given
    // class. The quoted text names the field in that error.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.tvYouAreAlreadyReferred = Utils.findRequiredViewAsType(source, R.id.you_r_already_referred, "field 'tvYouAreAlreadyReferred'", TextView.class);
    // The view is fetched once and used twice: castView checks that it is an EditText for the
    // field, and the watcher below is attached to it.
    view = Utils.findRequiredView(source, R.id.first_number_edittext, "field 'etFirstCode' and method 'onFirstNumberTextChange'");
    target.etFirstCode = Utils.castView(view, R.id.first_number_edittext, "field 'etFirstCode'", EditText.class);
    view2131362305 = view;
    // Only onTextChanged forwards to the activity, passing its arguments unchanged. The other two
    // callbacks are required by TextWatcher and do nothing.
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
    // The view under layer_continue_button is stored as btnResend, and its click calls resendOTP.
    view = Utils.findRequiredView(source, R.id.layer_continue_button, "field 'btnResend' and method 'resendOTP'");
    target.btnResend = Utils.castView(view, R.id.layer_continue_button, "field 'btnResend'", Button.class);
    view2131362405 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a burst of taps calls resendOTP once.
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
    // target is read and cleared before anything else, so a repeat call throws instead of
    // detaching listeners twice.
    OTPVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds views after unbind.
    target.parentView = null;
    target.tvYouAreAlreadyReferred = null;
    target.etFirstCode = null;
    target.etSecondCode = null;
    target.etThirdCode = null;
    target.etFourthCode = null;
    target.tvSubtitle = null;
    target.btnResend = null;

    ((TextView) view2131362305).removeTextChangedListener(view2131362305TextWatcher);
    // The watcher was removed using the stored instance, and both references are then dropped. The
    // anonymous watchers capture the activity, so keeping them would keep it reachable.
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

    // Clearing the listener releases the anonymous click handler, which also holds the activity.
    view2131362405.setOnClickListener(null);
    view2131362405 = null;
  }
}
