/*
 * Connects SellerIncomeResultActivity's seven result text views and its back button through
 * ButterKnife. bind returns a ResultUnbinder whose constructor fills the activity's fields and
 * attaches a debounced click listener that calls back. unbind clears those fields, detaches the
 * listener and sets target to null, so a second unbind throws IllegalStateException.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

public class SellerIncomeResultActivity$$ViewBinder<T extends SellerIncomeResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ResultUnbinder<>(target, finder, source);
  }

  protected static class ResultUnbinder<T extends SellerIncomeResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View backButton;

    protected ResultUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // seller_earnings and tv_seller_earnings are two separate views; the activity writes the
      // same income value into both.
      target.mSellerEarnings = finder.findRequiredViewAsType(source, R.id.seller_earnings, "field 'mSellerEarnings'", TextView.class);
      target.mSellPrice = finder.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'mSellPrice'", TextView.class);
      target.mPersonalTax = finder.findRequiredViewAsType(source, R.id.tv_personal_tax, "field 'mPersonalTax'", TextView.class);
      target.mRepayInterest = finder.findRequiredViewAsType(source, R.id.tv_repay_interest, "field 'mRepayInterest'", TextView.class);
      target.mNotYetBenjin = finder.findRequiredViewAsType(source, R.id.tv_notyet_benjin, "field 'mNotYetBenjin'", TextView.class);
      target.mEarnings = finder.findRequiredViewAsType(source, R.id.tv_seller_earnings, "field 'mEarnings'", TextView.class);
      target.mReceiveCash = finder.findRequiredViewAsType(source, R.id.tv_receive_cash, "field 'mReceiveCash'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
      backButton = view;
      // The debouncing listener ignores clicks that arrive too soon after one it has already
      // handled.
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
      // target is null only after an earlier unbind has finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSellerEarnings = null;
      target.mSellPrice = null;
      target.mPersonalTax = null;
      target.mRepayInterest = null;
      target.mNotYetBenjin = null;
      target.mEarnings = null;
      target.mReceiveCash = null;

      // The listener is removed before the reference is dropped, so the button no longer calls
      // into a finished activity.
      backButton.setOnClickListener(null);
      backButton = null;

      this.target = null;
    }
  }
}
