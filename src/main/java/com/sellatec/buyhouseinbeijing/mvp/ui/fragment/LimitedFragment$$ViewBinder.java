/*
 * Connects LimitedFragment to its inflated layout through Butter Knife. bind creates a Bindings
 * object that looks up each view in source. It stores one text view and two view lists into the
 * fragment's fields, and attaches click listeners that call four fragment methods. The fragment
 * works with these fields until unbind clears them and the listeners. unbind can succeed only once
 * per Bindings.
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
 * Each bind call makes a new Bindings, so each bind needs its own unbind on the returned Unbinder.
 */
public class LimitedFragment$$ViewBinder<T extends LimitedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Bindings<T>(target, finder, source);
  }

  protected static class Bindings<T extends LimitedFragment> implements Unbinder {
    protected T target;

    /**
     * Click views are held here, not on the fragment, so unbind can detach their listeners later.
     */
    private View fullCommentView;

    private View nineDiscountView;

    private View actualView;

    private View assessView;

    protected Bindings(final T target, Finder finder, Object source) {
      this.target = target;

      target.mAreaUnit = finder.findRequiredViewAsType(source, R.id.tv_area_unit, "field 'mAreaUnit'", TextView.class);
      // The description string only names the member in the error Butter Knife raises when the id
      // is absent from source.
      fullCommentView = finder.findRequiredView(source, R.id.tv_full_comment, "method 'fullComment'");
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
      // tap calls fullComment once.
      fullCommentView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.fullComment();
        }
      });
      nineDiscountView = finder.findRequiredView(source, R.id.tv_nine_discount, "method 'nineDiscount'");
      nineDiscountView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.nineDiscount();
        }
      });
      actualView = finder.findRequiredView(source, R.id.tv_actual, "method 'actualPrice'");
      actualView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.actualPrice();
        }
      });
      assessView = finder.findRequiredView(source, R.id.tv_assess, "method 'assessPrice'");
      assessView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.assessPrice();
        }
      });
      target.mRadioGroups = Utils.listOf(
          (RadioGroup) finder.findRequiredView(source, R.id.rg_range, "field 'mRadioGroups'"), 
          (RadioGroup) finder.findRequiredView(source, R.id.rg_volume_ratio, "field 'mRadioGroups'"), 
          (RadioGroup) finder.findRequiredView(source, R.id.rg_seller_unique, "field 'mRadioGroups'"), 
          (RadioGroup) finder.findRequiredView(source, R.id.rg_buyer_unique, "field 'mRadioGroups'"), 
          (RadioGroup) finder.findRequiredView(source, R.id.rg_buyer_record, "field 'mRadioGroups'"), 
          (RadioGroup) finder.findRequiredView(source, R.id.rg_tax_avoid, "field 'mRadioGroups'"));
      // LimitedFragment reads these by position (0 area, 1 actual price, 3 evaluated price, 4
      // signed price, 6 agency fee rate), so reordering this list changes which field each index
      // means.
      target.mEditTexts = Utils.listOf(
          (EditText) finder.findRequiredView(source, R.id.et_area, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_actual_price, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_original_price, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_evaluated_price, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_sign_price, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_guide_price, "field 'mEditTexts'"), 
          (EditText) finder.findRequiredView(source, R.id.et_agency_fee, "field 'mEditTexts'"));
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws because the first call nulled target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, the fragment no longer references views from this layout.
      target.mAreaUnit = null;
      target.mRadioGroups = null;
      target.mEditTexts = null;

      // Listeners are removed before the references are dropped; each anonymous listener captures
      // target, so a view that stays alive would otherwise keep the fragment reachable.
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
