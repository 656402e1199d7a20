/*
 * Looks up the fragment's four loan input views and stores them as one ordered list in the
 * target's mEditTexts. The returned unbinder drops that list again.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.fragment;

public class CommercialLoanFragment$$ViewBinder<T extends com.sellatec.buyhouseinbeijing.mvp.ui.fragment.CommercialLoanFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return new CommercialLoanFragment$$ViewBinder.FragmentUnbinder<>(target, finder, source);
  }

  
  protected static class FragmentUnbinder<T extends com.sellatec.buyhouseinbeijing.mvp.ui.fragment.CommercialLoanFragment> implements butterknife.Unbinder {
    protected T target;

    protected FragmentUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      // The id order (price, year, rate, multiple) fixes indices 0 to 3, which the fragment reads
      // by position. findRequiredView throws if an id is missing from source.
      target.mEditTexts = butterknife.internal.Utils.listOf(
          (android.widget.EditText) finder.findRequiredView(source, com.sellatec.buyhouseinbeijing.R.id.et_loan_price, "field 'mEditTexts'"), 
          (android.widget.EditText) finder.findRequiredView(source, com.sellatec.buyhouseinbeijing.R.id.et_loan_year, "field 'mEditTexts'"), 
          (android.widget.EditText) finder.findRequiredView(source, com.sellatec.buyhouseinbeijing.R.id.et_loan_rate, "field 'mEditTexts'"), 
          (android.widget.EditText) finder.findRequiredView(source, com.sellatec.buyhouseinbeijing.R.id.et_rate_multiple, "field 'mEditTexts'"));
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEditTexts = null;

      this.target = null;
    }
  }
}
