/*
 * Looks up seven EditTexts by id in the fragment's view and stores them, in this fixed order, as
 * MixtureLoanFragment.mEditTexts. bind returns a ViewUnbinder that holds the fragment, so that
 * unbind can later drop the list.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.fragment;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

public class MixtureLoanFragment$$ViewBinder<T extends MixtureLoanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends MixtureLoanFragment> implements Unbinder {
    protected T target;

    protected ViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView fails the bind if any id is absent from the layout. The order here must
      // match the indices the fragment reads.
      target.mEditTexts = Utils.listOf(
          (EditText) finder.findRequiredView(source, R.id.et_loan_year, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_loan_price, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_loan_rate, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_rate_multiple, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_found_price, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_found_rate, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_found_rate_multiple, "field 'mEditTexts'")
      );
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEditTexts = null;

      this.target = null;
    }
  }
}
