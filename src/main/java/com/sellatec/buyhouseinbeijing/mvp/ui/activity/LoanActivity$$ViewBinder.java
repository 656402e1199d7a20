/*
 * Connects LoanActivity to its layout. The holder built by bind stores the radio group in
 * mLabelGroup and wires the calculate and title-back buttons to the activity's calculate and back
 * methods. It keeps both button views so that unbind can strip their listeners, and then it clears
 * the group field and its own target.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

public class LoanActivity$$ViewBinder<T extends com.sellatec.buyhouseinbeijing.mvp.ui.activity.LoanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new LoanActivity$$ViewBinder.BindingHolder<>(target, finder, source);
  }

  protected static class BindingHolder<T extends com.sellatec.buyhouseinbeijing.mvp.ui.activity.LoanActivity> implements Unbinder {
    protected T target;

    private View calculateView;

    private View backView;

    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing id or a view of another class makes this throw, naming the field given in the
      // quoted text.
      target.mLabelGroup = finder.findRequiredViewAsType(source, R.id.rg_label, "field 'mLabelGroup'", RadioGroup.class);
      view = finder.findRequiredView(source, R.id.btn_calculate, "method 'calculate'");
      calculateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.calculate();
        }
      });
      view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
      backView = view;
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
      // A second call throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLabelGroup = null;

      // The listeners capture the target, so removing them lets go of the activity.
      calculateView.setOnClickListener(null);
      calculateView = null;
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
