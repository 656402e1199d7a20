/*
 * Butter Knife binder that fills ProvidentFundFragment.mEditTexts with four required EditTexts
 * found in the source view, and returns an Unbinder that sets the list back to null. The fragment
 * reads these fields by index, so the order of the list matters.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.fragment;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

public class ProvidentFundFragment$$ViewBinder<T extends ProvidentFundFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends ProvidentFundFragment> implements Unbinder {
    protected T target;

    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The order is loan amount, years, rate, then rate multiple. findRequiredView fails with the
      // given field description if an id is absent.
      target.mEditTexts = Utils.listOf(
          (EditText) finder.findRequiredView(source, R.id.et_loan_price, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_loan_year, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_loan_rate, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_rate_multiple, "field 'mEditTexts'"));
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind() call ends up here, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEditTexts = null;

      this.target = null;
    }
  }
}
