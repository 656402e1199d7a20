/*
 * Connects DownPaymentResultActivity to its result layout. The holder's constructor fills twenty
 * of the activity's fields from source by id, six row layouts and fourteen text views, and sends
 * clicks on the back button to the activity's back method. unbind sets all twenty fields back to
 * null and detaches the button listener, so the activity holds no views after it.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

public class DownPaymentResultActivity$$ViewBinder<T extends com.sellatec.buyhouseinbeijing.mvp.ui.activity.DownPaymentResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The caller keeps the holder returned here to call unbind later; bind itself stores nothing.
    return new DownPaymentResultActivity$$ViewBinder.BindingHolder<>(target, finder, source);
  }

  protected static class BindingHolder<T extends com.sellatec.buyhouseinbeijing.mvp.ui.activity.DownPaymentResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the button has no field in the activity.
     */
    private View backView;

    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup throws if its id is missing from the layout or is not of the requested class.
      // A layout lacking any of these twenty views therefore fails at bind time rather than on
      // first use, and the quoted string names the member in that message.
      target.mNormalLayout = finder.findRequiredViewAsType(source, R.id.rl_normal_house, "field 'mNormalLayout'", RelativeLayout.class);
      target.mSaleTaxLayout = finder.findRequiredViewAsType(source, R.id.rl_sale_tax, "field 'mSaleTaxLayout'", RelativeLayout.class);
      target.mAdditionTaxLayout = finder.findRequiredViewAsType(source, R.id.rl_addition_tax, "field 'mAdditionTaxLayout'", RelativeLayout.class);
      target.mStampTaxLayout = finder.findRequiredViewAsType(source, R.id.rl_stamp_tax, "field 'mStampTaxLayout'", RelativeLayout.class);
      target.mLandTaxLayout = finder.findRequiredViewAsType(source, R.id.rl_land_tax, "field 'mLandTaxLayout'", RelativeLayout.class);
      target.mAddedTaxLayout = finder.findRequiredViewAsType(source, R.id.rl_added_tax, "field 'mAddedTaxLayout'", RelativeLayout.class);
      target.mIsNormalHouse = finder.findRequiredViewAsType(source, R.id.tv_normal_house, "field 'mIsNormalHouse'", TextView.class);
      target.mMinPayment = finder.findRequiredViewAsType(source, R.id.tv_min_payment, "field 'mMinPayment'", TextView.class);
      target.mPayPrice = finder.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mPayPrice'", TextView.class);
      target.mSignPrice = finder.findRequiredViewAsType(source, R.id.tv_sign_price, "field 'mSignPrice'", TextView.class);
      target.mMaxLoan = finder.findRequiredViewAsType(source, R.id.tv_max_loan, "field 'mMaxLoan'", TextView.class);
      target.mAdditionTax = finder.findRequiredViewAsType(source, R.id.tv_addition_tax, "field 'mAdditionTax'", TextView.class);
      target.mPersonalTax = finder.findRequiredViewAsType(source, R.id.tv_personal_tax, "field 'mPersonalTax'", TextView.class);
      target.mStampTax = finder.findRequiredViewAsType(source, R.id.tv_stamp_tax, "field 'mStampTax'", TextView.class);
      target.mSaleTax = finder.findRequiredViewAsType(source, R.id.tv_sale_tax, "field 'mSaleTax'", TextView.class);
      target.mAddedTax = finder.findRequiredViewAsType(source, R.id.tv_added_tax, "field 'mAddedTax'", TextView.class);
      target.mEstateTax = finder.findRequiredViewAsType(source, R.id.tv_estate_tax, "field 'mEstateTax'", TextView.class);
      target.mLandTax = finder.findRequiredViewAsType(source, R.id.tv_land_tax, "field 'mLandTax'", TextView.class);
      target.mAgencyFee = finder.findRequiredViewAsType(source, R.id.tv_agency_fee, "field 'mAgencyFee'", TextView.class);
      target.mMinPay = finder.findRequiredViewAsType(source, R.id.tv_min_pay, "field 'mMinPay'", TextView.class);
      // Bound by method, not by field: the view is found only to attach a listener that calls
      // back.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
      backView = view;
      // The debouncing listener ignores further clicks until the current one has been handled, so
      // a double tap runs back only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.back();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the first leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing these fields drops the activity's references to the view tree, so the tree is not
      // kept alive through them.
      target.mNormalLayout = null;
      target.mSaleTaxLayout = null;
      target.mAdditionTaxLayout = null;
      target.mStampTaxLayout = null;
      target.mLandTaxLayout = null;
      target.mAddedTaxLayout = null;
      target.mIsNormalHouse = null;
      target.mMinPayment = null;
      target.mPayPrice = null;
      target.mSignPrice = null;
      target.mMaxLoan = null;
      target.mAdditionTax = null;
      target.mPersonalTax = null;
      target.mStampTax = null;
      target.mSaleTax = null;
      target.mAddedTax = null;
      target.mEstateTax = null;
      target.mLandTax = null;
      target.mAgencyFee = null;
      target.mMinPay = null;

      // The listener holds the target, so it is removed before the view reference is dropped.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
