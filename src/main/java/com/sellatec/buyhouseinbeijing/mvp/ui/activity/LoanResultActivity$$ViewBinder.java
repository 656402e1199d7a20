/*
 * Binds the loan result screen's views and its back button to a LoanResultActivity, and releases
 * them again. bind returns a Binding whose constructor looks up each required view in the source
 * by id and stores it in the matching field of the target. The same constructor wires the back
 * button to the target's back method. unbind reverses this by nulling every field, detaching the
 * click listener and dropping the target, so a second unbind throws.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

public class LoanResultActivity$$ViewBinder<T extends LoanResultActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new LoanResultActivity$$ViewBinder.Binding<>(target, finder, source);
  }

  /**
   * Keeps the target and the back button view so unbind can clear exactly what the constructor
   * set; a null target means the binding was already released.
   */
  protected static class Binding<T extends LoanResultActivity> implements Unbinder {
    protected T target;

    private View backView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws when the id is absent from the source or the view has
      // another type; the quoted text names the field in that error.
      target.mRepay = finder.findRequiredViewAsType(source, R.id.tv_repay, "field 'mRepay'", TextView.class);
      target.mLoanType = finder.findRequiredViewAsType(source, R.id.rg_loan_type, "field 'mLoanType'", RadioGroup.class);
      target.mLoanLabel = finder.findRequiredViewAsType(source, R.id.tv_loan_label, "field 'mLoanLabel'", TextView.class);
      target.mLoanTotal = finder.findRequiredViewAsType(source, R.id.tv_loan_total, "field 'mLoanTotal'", TextView.class);
      target.mLoanRate = finder.findRequiredViewAsType(source, R.id.tv_loan_rate, "field 'mLoanRate'", TextView.class);
      target.mLoanMonth = finder.findRequiredViewAsType(source, R.id.tv_loan_month, "field 'mLoanMonth'", TextView.class);
      target.mLoanList = finder.findRequiredViewAsType(source, R.id.lv_loan, "field 'mLoanList'", ListView.class);
      target.mTitle1 = finder.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTitle1'", TextView.class);
      target.mTitle2 = finder.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTitle2'", TextView.class);
      // The back button is kept in backView only so unbind can remove this listener later.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.back();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRepay = null;
      target.mLoanType = null;
      target.mLoanLabel = null;
      target.mLoanTotal = null;
      target.mLoanRate = null;
      target.mLoanMonth = null;
      target.mLoanList = null;
      target.mTitle1 = null;
      target.mTitle2 = null;

      // Removing the listener stops later taps from calling back() on an activity whose fields are
      // already null.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
