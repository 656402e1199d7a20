/*
 * Connects DownPaymentActivity to its layout. bind returns a holder whose constructor looks up the
 * radio group and the two buttons in source, stores the group in the activity's field, and routes
 * button clicks to the activity's calculate and back methods. unbind reverses this, and the holder
 * keeps the button views so it can detach their listeners.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

public class DownPaymentActivity$$ViewBinder<T extends com.sellatec.buyhouseinbeijing.mvp.ui.activity.DownPaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new DownPaymentActivity$$ViewBinder.BindingHolder<>(target, finder, source);
  }

  protected static class BindingHolder<T extends com.sellatec.buyhouseinbeijing.mvp.ui.activity.DownPaymentActivity> implements Unbinder {
    protected T target;

    private View calculateView;

    private View backView;

    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is absent or the view is of another class, and the
      // quoted text names the field in that error.
      target.mLabelGroup = finder.findRequiredViewAsType(source, R.id.rg_label, "field 'mLabelGroup'", RadioGroup.class);
      view = finder.findRequiredView(source, R.id.btn_calculate, "method 'calculate'");
      calculateView = view;
      // The debouncing listener drops a click that arrives while an earlier one is still being
      // handled, so a quick double tap calls calculate once.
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
      // A second unbind throws instead of passing silently, because the first one set target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLabelGroup = null;

      calculateView.setOnClickListener(null);
      calculateView = null;
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
