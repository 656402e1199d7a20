/*
 * Connects SellerIncomeActivity to its layout through ButterKnife. bind creates an
 * ActivityUnbinder whose constructor looks up the buy-date field, twelve input fields and three
 * radio groups and stores them on the activity. It also attaches debounced click listeners that
 * forward to calc, showDatePickerDialog and back. The unbinder keeps the three clicked views so
 * unbind can detach their listeners. unbind also clears the activity's view fields and can run
 * only once.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

public class SellerIncomeActivity$$ViewBinder<T extends SellerIncomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ActivityUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the clickable views between bind and unbind; target being null
   * marks the bindings as already cleared.
   */
  protected static class ActivityUnbinder<T extends SellerIncomeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the next two
     * fields.
     */
    private View calcButton;
    private View buyTimeButton;
    private View backButton;

    protected ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // et_buy_time is bound twice, here as mBuyDate and below as index 3 of mEditTexts, so both
      // names refer to one view.
      target.mBuyDate = finder.findRequiredViewAsType(source, R.id.et_buy_time, "field 'mBuyDate'", EditText.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_calculate, "method 'calc'");
      calcButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.calc();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_buy_time, "method 'showDatePickerDialog'");
      buyTimeButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.showDatePickerDialog(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_title_back, "method 'back'");
      backButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.back();
        }
      });
      // The activity tells these groups apart by view id in onCheckedChanged, so their order in
      // the list carries no meaning.
      target.mRadioGroups = Utils.listOf(
          (RadioGroup) finder.findRequiredView(source, R.id.rg_seller_unique, "field 'mRadioGroups'"),
          (RadioGroup) finder.findRequiredView(source, R.id.rg_loan_way, "field 'mRadioGroups'"),
          (RadioGroup) finder.findRequiredView(source, R.id.rg_fund_way, "field 'mRadioGroups'"));
      // Order is significant: the activity reads these fields by position, 0 total price through
      // 11 fund rate multiple, so this list must follow the same order as its @BindViews
      // declaration.
      target.mEditTexts = Utils.listOf(
          (EditText) finder.findRequiredView(source, R.id.et_total_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_net_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_only_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_buy_time, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_loan_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_loan_year, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_loan_rate, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_rate_multiple, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_fund_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_fund_year, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_fund_rate, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_fund_rate_multiple, "field 'mEditTexts'"));
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first one set target to null at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBuyDate = null;
      target.mRadioGroups = null;
      target.mEditTexts = null;

      // Listeners are removed before the references are dropped, so the views no longer call back
      // into the activity.
      calcButton.setOnClickListener(null);
      calcButton = null;
      buyTimeButton.setOnClickListener(null);
      buyTimeButton = null;
      backButton.setOnClickListener(null);
      backButton = null;

      this.target = null;
    }
  }
}
