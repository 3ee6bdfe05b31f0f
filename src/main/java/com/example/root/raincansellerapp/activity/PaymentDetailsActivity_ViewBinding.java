/*
 * Looks up the views of a PaymentDetailsActivity's layout by resource id and stores each one in a
 * field of that activity, then clears those fields again on unbind. Both constructors are marked
 * for the UI thread, and every lookup is required, so a missing id or a view of another class
 * stops construction with an exception instead of leaving a null field. The binding keeps a
 * reference to its activity until unbind, which is the only step here that resets the view fields,
 * and unbind succeeds only once per binding.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedEditText;
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is non-null from construction until unbind, and null
   * afterwards marks the binding as already cleared.
   */
  private PaymentDetailsActivity target;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set; otherwise the lookups below find no views and throw.
   */
  @UiThread
  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches for every id inside source, so source can be any view whose subtree holds all of
   * these ids, not only the whole window.
   */
  @UiThread
  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source, checks it against the given class and assigns
    // it; the quoted text names the field in the exception thrown when the id is absent or the
    // view has another class.
    target.tvfaltno = Utils.findRequiredViewAsType(source, R.id.tvflatno, "field 'tvfaltno'", TextView.class);
    target.emptytextview = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptytextview'", TypefacedTextView.class);
    target.parentrelative = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentrelative'", RelativeLayout.class);
    target.tvspent = Utils.findRequiredViewAsType(source, R.id.Spent, "field 'tvspent'", TypefacedTextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.address_layout8, "field 'relative'", RelativeLayout.class);
    target.btbill = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'btbill'", TypefacedButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrolls, "field 'scrollView'", NestedScrollView.class);
    target.tvmobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'tvmobile'", TypefacedTextView.class);
    target.tvcouponcust = Utils.findRequiredViewAsType(source, R.id.coupen, "field 'tvcouponcust'", TypefacedTextView.class);
    target.tvblock = Utils.findRequiredViewAsType(source, R.id.block, "field 'tvblock'", TypefacedTextView.class);
    target.tvtype = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvtype'", TypefacedTextView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvname'", TypefacedEditText.class);
    target.tvsocietyname = Utils.findRequiredViewAsType(source, R.id.societyname, "field 'tvsocietyname'", TypefacedTextView.class);
    target.tvbalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'tvbalance'", TypefacedTextView.class);
    target.tvapp = Utils.findRequiredViewAsType(source, R.id.apps, "field 'tvapp'", TypefacedTextView.class);
    target.etamount = Utils.findRequiredViewAsType(source, R.id.etamount, "field 'etamount'", TypefacedEditText.class);
    target.tvamounthint = Utils.findRequiredViewAsType(source, R.id.amounthint, "field 'tvamounthint'", TypefacedTextView.class);
    target.tvbillhint = Utils.findRequiredViewAsType(source, R.id.billnohint, "field 'tvbillhint'", TypefacedTextView.class);
    target.ettime = Utils.findRequiredViewAsType(source, R.id.ettime, "field 'ettime'", TypefacedTextView.class);
    target.etcomment = Utils.findRequiredViewAsType(source, R.id.etcomment, "field 'etcomment'", TypefacedEditText.class);
    target.etbill = Utils.findRequiredViewAsType(source, R.id.etbillno, "field 'etbill'", TypefacedEditText.class);
    target.etemailedithint = Utils.findRequiredViewAsType(source, R.id.billemailhhint, "field 'etemailedithint'", TypefacedTextView.class);
    target.etbillmonthhint = Utils.findRequiredViewAsType(source, R.id.billmonthhint, "field 'etbillmonthhint'", TypefacedTextView.class);
    target.etbillmonth = Utils.findRequiredViewAsType(source, R.id.editbillmonth, "field 'etbillmonth'", TypefacedEditText.class);
    target.etemailedit = Utils.findRequiredViewAsType(source, R.id.editemailmonth, "field 'etemailedit'", TypefacedEditText.class);
    // These two ids come from other packages' R classes rather than this app's R, yet they must
    // still match views inside source for the lookup to succeed.
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.signlayout = Utils.findRequiredViewAsType(source, R.id.button_signs, "field 'signlayout'", TypefacedButton.class);
    target.imgarrow = Utils.findRequiredViewAsType(source, R.id.relatives, "field 'imgarrow'", RelativeLayout.class);
    target.flattext = Utils.findRequiredViewAsType(source, R.id.headingtext, "field 'flattext'", TypefacedTextView.class);
    target.btnext = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'btnext'", TypefacedButton.class);
    target.btnprevious = Utils.findRequiredViewAsType(source, R.id.button_save1, "field 'btnprevious'", TypefacedButton.class);
    target.emailbt = Utils.findRequiredViewAsType(source, R.id.email_bt, "field 'emailbt'", TypefacedTextView.class);
    target.namehint = Utils.findRequiredViewAsType(source, R.id.namehint, "field 'namehint'", TypefacedTextView.class);
    target.namebt = Utils.findRequiredViewAsType(source, R.id.name_bt, "field 'namebt'", TypefacedTextView.class);
  }

  /**
   * Must be called at most once; it drops the binding's own reference first and then nulls each
   * view field so the activity stops holding the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which is what makes any later unbind call hit the check above.
    this.target = null;

    // Same field list as the constructor, so a field added there needs a matching line here or the
    // activity keeps that view after unbind.
    target.tvfaltno = null;
    target.emptytextview = null;
    target.parentrelative = null;
    target.tvspent = null;
    target.relative = null;
    target.btbill = null;
    target.scrollView = null;
    target.tvmobile = null;
    target.tvcouponcust = null;
    target.tvblock = null;
    target.tvtype = null;
    target.tvname = null;
    target.tvsocietyname = null;
    target.tvbalance = null;
    target.tvapp = null;
    target.etamount = null;
    target.tvamounthint = null;
    target.tvbillhint = null;
    target.ettime = null;
    target.etcomment = null;
    target.etbill = null;
    target.etemailedithint = null;
    target.etbillmonthhint = null;
    target.etbillmonth = null;
    target.etemailedit = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.signlayout = null;
    target.imgarrow = null;
    target.flattext = null;
    target.btnext = null;
    target.btnprevious = null;
    target.emailbt = null;
    target.namehint = null;
    target.namebt = null;
  }
}
