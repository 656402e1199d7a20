/*
 * Connects CalculatorActivity to its layout: bind creates an unbinder that looks up the label
 * RadioGroup and the ScrollView into the activity's fields, and sends clicks on the calculate
 * button to the activity's calculate method through a debouncing listener; unbind later clears
 * those fields and the listener, and may run only once per binding.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

public class CalculatorActivity$$ViewBinder<T extends CalculatorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new CalculatorActivityUnbinder<>(target, finder, source);
  }

  protected static class CalculatorActivityUnbinder<T extends CalculatorActivity> implements Unbinder {
    protected T target;

    private View calculateButton;

    /**
     * Each lookup is required, so a missing or wrongly typed view fails here instead of leaving a
     * null field for the activity to trip over later.
     */
    protected CalculatorActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mLabelGroup = finder.findRequiredViewAsType(source, R.id.rg_label, "field 'mLabelGroup'", RadioGroup.class);
      target.mScrollView = finder.findRequiredViewAsType(source, R.id.sv_calculator, "field 'mScrollView'", ScrollView.class);
      view = finder.findRequiredView(source, R.id.btn_calculate, "method 'calculate'");
      // Kept so unbind can detach the listener from this same view.
      calculateButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.calculate();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLabelGroup = null;
      target.mScrollView = null;

      calculateButton.setOnClickListener(null);
      calculateButton = null;

      this.target = null;
    }
  }
}
