/*
 * Fills ApartmentFragment's mEditTexts with its four required EditTexts from the inflated view,
 * and clears the list again on unbind. bind returns the Unbinder that holds the target, and that
 * Unbinder can be used only once.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.fragment;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

public class ApartmentFragment$$ViewBinder<T extends ApartmentFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends ApartmentFragment> implements Unbinder {
    protected T target;

    protected FragmentUnbinder(T target, Finder finder, Object source) {
      // findRequiredView throws when an id is absent and names the field in its message, so a
      // layout missing any of these four ids fails at bind time.
      this.target = target;

      // The list order matches the @BindViews order, which fixes the indices the fragment reads.
      target.mEditTexts = Utils.listOf(
          (EditText) finder.findRequiredView(source, R.id.et_actual_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_original_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_sign_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_agency_fee, "field 'mEditTexts'"));
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mEditTexts = null;

      this.target = null;
    }
  }
}
