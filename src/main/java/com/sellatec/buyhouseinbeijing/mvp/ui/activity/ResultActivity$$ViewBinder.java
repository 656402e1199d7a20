/*
 * Binds ResultActivity's result screen: bind builds an unbinder whose constructor looks up six
 * RelativeLayout rows and fourteen TextView values into the activity's fields, and wires the back
 * button to the activity's back method through a debouncing listener. unbind reverses this by
 * nulling every bound field, removing the listener and dropping the target, so it can run once per
 * binding.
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

/**
 * Entry point Butter Knife calls for a ResultActivity; each call returns a fresh unbinder that
 * holds that binding's state.
 */
public class ResultActivity$$ViewBinder<T extends ResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new ResultActivityUnbinder<>(target, finder, source);
  }

  protected static class ResultActivityUnbinder<T extends ResultActivity> implements Unbinder {
    protected T target;

    private View backButton;

    /**
     * Every view is required: Butter Knife's finder throws if an id is missing from the source or
     * its view is not of the requested class, and the quoted string names the field or method in
     * that error.
     */
    protected ResultActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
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
      view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
      // Stored so unbind can later remove the click listener from this view.
      backButton = view;
      // Debouncing suppresses clicks that arrive in quick succession, so a double tap calls back
      // only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.back();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings that are already cleared, so a repeated unbind throws instead
      // of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields drops the activity's references to the layout's views once the
      // bindings are released.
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

      // Detaching the listener stops a late click from calling back into a released activity.
      backButton.setOnClickListener(null);
      backButton = null;

      // Cleared last, because it is the flag the check above reads.
      this.target = null;
    }
  }
}
