/*
 * Binds the fragment's views and click handlers to one layout tree and releases them afterwards.
 * bind() returns a FragmentBinder, whose constructor looks up each view by id in source, fills the
 * fragment's fields and sets click listeners. Each listener forwards to one of the fragment's four
 * price-copy methods. unbind() reverses the same steps, so the fragment's fields and listeners
 * must not be used after it runs. The order of ids in the two lists fixes the indices the fragment
 * reads with get(i).
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.sellatec.buyhouseinbeijing.R;

/**
 * Builds a fresh FragmentBinder for each call, so each inflated view tree gets its own Unbinder
 * holding its own view references.
 */
public class NormalHouseFragment$$ViewBinder<T extends NormalHouseFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new FragmentBinder<T>(target, finder, source);
  }

  /**
   * Holds the target and the four clicked views so unbind() can detach exactly the listeners that
   * the constructor attached.
   */
  protected static class FragmentBinder<T extends NormalHouseFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can clear this view's listener. The fragment has no field for it.
     */
    private View fullCommentView;

    private View nineDiscountView;

    private View actualView;

    private View assessView;

    protected FragmentBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView and findRequiredViewAsType fail when the id is absent from source. The
      // description string names the field or method in that error.
      target.mAreaUnit = finder.findRequiredViewAsType(source, R.id.tv_area_unit, "field 'mAreaUnit'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_full_comment, "method 'fullComment'");
      fullCommentView = view;
      // DebouncingOnClickListener drops a second click that arrives before the first has been
      // handled, so one tap runs fullComment once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.fullComment();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_nine_discount, "method 'nineDiscount'");
      nineDiscountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.nineDiscount();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_actual, "method 'actualPrice'");
      actualView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.actualPrice();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_assess, "method 'assessPrice'");
      assessView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.assessPrice();
        }
      });
      // List order must match the fragment's @BindViews order. Here rg_range is index 0 and
      // rg_tax_avoid is index 6.
      target.mRadioGroups = Utils.listOf(new RadioGroup[]{
          (RadioGroup) finder.findRequiredView(source, R.id.rg_range, "field 'mRadioGroups'"),
          (RadioGroup) finder.findRequiredView(source, R.id.rg_age, "field 'mRadioGroups'"),
          (RadioGroup) finder.findRequiredView(source, R.id.rg_volume_ratio, "field 'mRadioGroups'"),
          (RadioGroup) finder.findRequiredView(source, R.id.rg_seller_unique, "field 'mRadioGroups'"),
          (RadioGroup) finder.findRequiredView(source, R.id.rg_buyer_unique, "field 'mRadioGroups'"),
          (RadioGroup) finder.findRequiredView(source, R.id.rg_buyer_record, "field 'mRadioGroups'"),
          (RadioGroup) finder.findRequiredView(source, R.id.rg_tax_avoid, "field 'mRadioGroups'")});
      target.mEditTexts = Utils.listOf(new EditText[]{
          (EditText) finder.findRequiredView(source, R.id.et_area, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_actual_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_original_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_evaluated_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_sign_price, "field 'mEditTexts'"),
          (EditText) finder.findRequiredView(source, R.id.et_agency_fee, "field 'mEditTexts'")});
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind() call finds target already null and throws instead of clearing views
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mAreaUnit = null;
      target.mRadioGroups = null;
      target.mEditTexts = null;

      fullCommentView.setOnClickListener(null);
      fullCommentView = null;
      nineDiscountView.setOnClickListener(null);
      nineDiscountView = null;
      actualView.setOnClickListener(null);
      actualView = null;
      assessView.setOnClickListener(null);
      assessView = null;

      this.target = null;
    }
  }
}
