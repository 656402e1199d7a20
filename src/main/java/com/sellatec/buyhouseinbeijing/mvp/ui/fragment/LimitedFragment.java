/*
 * Collects a house purchase from a form of seven numeric fields and six radio groups, computes
 * taxes, maximum loan, agency fee and minimum down payment, then opens DownPaymentResultActivity
 * with the result. Radio group changes write codes into a shared HouseModel as they happen, while
 * the text fields are read only when calculate runs. calculate validates the fields, copies them
 * into the model, classifies the house, then derives each cost from that classification.
 * resetModel in onActivityCreated creates the model that onCheckedChanged and calculate write to,
 * and the same instance is mutated and sent on every calculation.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.format.MoneyFormatter;
import com.sellatec.buyhouseinbeijing.mvp.entity.HouseModel;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.DownPaymentResultActivity;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.base.BaseFragment;

import java.util.List;

public class LimitedFragment extends BaseFragment
        implements RadioGroup.OnCheckedChangeListener {
    /**
     * setupViews replaces this text with a styled m2.
     */
    @BindView(R.id.tv_area_unit) TextView mAreaUnit;

    /**
     * Only iterated in setupViews to attach this fragment as listener, so order here does not
     * matter; onCheckedChanged tells groups apart by id.
     */
    @BindViews({R.id.rg_range,
            R.id.rg_volume_ratio,
            R.id.rg_seller_unique,
            R.id.rg_buyer_unique,
            R.id.rg_buyer_record,
            R.id.rg_tax_avoid
    }) List<RadioGroup> mRadioGroups;

    /**
     * Accessed by index throughout: 0 area, 1 actual price, 2 original price, 3 evaluated price, 4
     * signed price, 5 guide price, 6 agency fee rate. Changing this order changes the meaning of
     * every index and of the messages in hasEmptyInput.
     */
    @BindViews({R.id.et_area,
            R.id.et_actual_price,
            R.id.et_original_price,
            R.id.et_evaluated_price,
            R.id.et_sign_price,
            R.id.et_guide_price,
            R.id.et_agency_fee
    }) List<EditText> mEditTexts;

    /**
     * Holds radio choices between events and every computed cost; it is handed as it stands to the
     * result screen.
     */
    private HouseModel model;

    /**
     * Sets every input and classification to its starting value; agencyRatio starts at 2.7, but
     * readInputs overwrites it from field 6 before calculate uses it.
     */
    private void resetModel() {
        model = new HouseModel();
        model.payPrice = 0;
        model.originalPrice = 0;
        model.evaluatePrice = 0;
        model.signPrice = 0;
        model.areaSize = 0;
        model.volumeRatio = 0;
        model.agencyRatio = 2.7f;
        model.range = 0;
        model.age = 0;
        model.sellerUnique = 0;
        model.buyerUnique = 0;
        model.buyerLoanRecord = 0;
        model.lendStandard = 0;
        model.taxAvoid = 0;
        model.lendShift = 0;
        model.guidePrice = 0;
        model.isNormalHouse = false;
    }

    private void setupViews() {
        SpannableString spannableString = new SpannableString("m2");
        // Both spans cover index 1 to 2, the digit, which is raised and drawn at half size so the
        // text reads as a squared unit.
        spannableString.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAreaUnit.setText(spannableString);

        for (RadioGroup radioGroup : mRadioGroups) {
            radioGroup.setOnCheckedChangeListener(this);
        }

        for (EditText editText : mEditTexts) {
            // Gaining focus empties the field, so a value written by the click handlers is lost if
            // the user taps into that field again.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText) v).setText("");
                    }
                }
            });
        }
    }

    /**
     * Stops at the first empty or non-numeric field, so at most one toast is shown per call. Field
     * order decides which message wins.
     */
    private boolean hasEmptyInput() {
        boolean hasEmpty = false;
        for (int i = 0; i < mEditTexts.size(); i++) {
            if (!MoneyFormatter.isNumber(mEditTexts.get(i).getText().toString())) {
                switch (i) {
                    case 0:
                        Toast.makeText(context, "请输入房屋面积", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(context, "请输入实际价格", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(context, "请输入原始价格", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(context, "请输入评估价格", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(context, "请输入网签价格", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(context, "请输入同地商品房指导价", Toast.LENGTH_SHORT).show();
                        break;
                    case 6:
                        Toast.makeText(context, "请输入中介费率", Toast.LENGTH_SHORT).show();
                        break;
                }
                // true makes calculate return before reading any field, so the model keeps the
                // values from the previous run.
                hasEmpty = true;
                break;
            }
        }
        return hasEmpty;
    }

    /**
     * hasEmptyInput has already rejected text that isn't a number, such as a lone ".".
     * An empty field becomes 0.
     */
    private void readInputs() {
        // Reset here and set again by calculate from checkNormalRange right after this method, so
        // a previous classification does not carry over.
        model.isNormalHouse = false;
        String areaSizeText = mEditTexts.get(0).getText().toString();
        if (!TextUtils.isEmpty(areaSizeText)) {
            model.areaSize = Float.valueOf(areaSizeText);
        } else {
            model.areaSize = 0;
        }

        String payPriceText = mEditTexts.get(1).getText().toString();
        if (!TextUtils.isEmpty(payPriceText)) {
            model.payPrice = Float.valueOf(payPriceText);
        } else {
            model.payPrice = 0;
        }

        String originalPriceText = mEditTexts.get(2).getText().toString();
        if (!TextUtils.isEmpty(originalPriceText)) {
            model.originalPrice = Float.valueOf(originalPriceText);
        } else {
            model.originalPrice = 0;
        }

        String assessedPriceText = mEditTexts.get(3).getText().toString();
        if (!TextUtils.isEmpty(assessedPriceText)) {
            model.evaluatePrice = Float.valueOf(assessedPriceText);
        } else {
            model.evaluatePrice = 0;
        }

        String signPriceText = mEditTexts.get(4).getText().toString();
        if (!TextUtils.isEmpty(signPriceText)) {
            model.signPrice = Float.valueOf(signPriceText);
        } else {
            model.signPrice = 0;
        }

        String guidePriceText = mEditTexts.get(5).getText().toString();
        if (!TextUtils.isEmpty(guidePriceText)) {
            model.guidePrice = Float.valueOf(guidePriceText);
        } else {
            model.guidePrice = 0;
        }

        String agencyFeeRatioText = mEditTexts.get(6).getText().toString();
        if (!TextUtils.isEmpty(agencyFeeRatioText)) {
            // The value is a percentage; calculate divides by 100, so 2.7 means 2.7% of the actual
            // price.
            model.agencyRatio = Float.valueOf(agencyFeeRatioText);
        } else {
            model.agencyRatio = 0;
        }
    }

    // Decides from area and signed price, per range, whether the house counts as a normal house.
    private boolean checkNormalRange() {
        boolean isNormal = false;
        // Area 140 or more leaves the house not normal. Otherwise it is normal when either the
        // signed price or the price per unit of area is at or below the range's cap. For range 0,
        // area 100 and signed price 500: 500 > 468 and 500/100 = 5 > 3.96, so not normal; signed
        // price 400 would pass. With area 0 the float division gives infinity or NaN, which fails
        // the per-area test, leaving only the price cap.
        if (model.areaSize != 1 && !(model.areaSize >= 140)) {
            // A range other than 0, 1 or 2 matches no case and leaves the house not normal.
            switch (model.range) {
                case 0:
                    if ((model.signPrice <= 468)
                            || (model.signPrice / model.areaSize <= 3.96)) {
                        isNormal = true;
                    }
                    break;
                case 1:
                    if ((model.signPrice <= 374.4f)
                            || (model.signPrice / model.areaSize <= 3.168)) {
                        isNormal = true;
                    }
                    break;
                case 2:
                    if ((model.signPrice <= 281.8f)
                            || (model.signPrice / model.areaSize <= 2.376)) {
                        isNormal = true;
                    }
                    break;
            }
        }

        return isNormal;
    }

    public void calculate() {
        // Validation must come first, because readInputs parses the fields with Float.valueOf,
        // which throws on text that is not a number.
        if (hasEmptyInput()) {
            return;
        }

        readInputs();

        model.isNormalHouse = checkNormalRange();
        // A house that fails the caps still counts as normal when volumeRatio is 0
        // (rb_greater_one), area is under 140 and taxAvoid is 0 (rb_avoid_tax). Its signed price
        // is then replaced by the cap of its range. For range 1 the cap grows with area: area 130
        // gives 130 × 3.168 = 411.84, above 374.4, so 411.84 is used.
        if (!model.isNormalHouse) {
            if (model.volumeRatio == 0) {
                if (model.areaSize < 140) {
                    if (model.taxAvoid == 0) {
                        model.isNormalHouse = true;
                        switch (model.range) {
                            case 0:
                                model.signPrice = 468;
                                break;
                            case 1:
                                model.signPrice = 374.4f;
                                if (model.areaSize * 3.168f > 374.4f) {
                                    model.signPrice = model.areaSize * 3.168f;
                                }
                                break;
                            case 2:
                                model.signPrice = 281.8f;
                                break;
                        }
                    }
                }
            }
        }

        // Raises the signed price by 5% before every tax below uses it; for example, 400 becomes
        // 420.
        if (model.lendShift == 1) {
            model.signPrice *= 1.05f;
        }

        // Unlike the other taxes, this one is not clamped at 0, so an original price above the
        // guide price gives a negative amount that lowers minPayment. Guide 500 and original 300
        // give 0.3 × 200 = 60.
        model.incrementTax = 0.3f * (model.guidePrice - model.originalPrice);

        // Both classifications exempt the seller only when sellerUnique and age are both 0.
        // Otherwise the rate is 20% of signed price minus original price, and 0 on a loss.
        if (model.isNormalHouse) {
            if (model.sellerUnique == 0 && model.age == 0) {
                model.personalTax = 0;
            } else {
                // Example: signed 500 and original 300 give 0.2 × 200 = 40.
                model.personalTax = Math.max(0, 0.2f * (model.signPrice - model.originalPrice));
            }
        } else {
            if (model.age == 0 && model.sellerUnique == 0) {
                model.personalTax = 0;
            } else {
                model.personalTax = Math.max(0, 0.2f * (model.signPrice - model.originalPrice));
            }
        }

        // Age 2 pays 5.6% of the whole signed price. Other ages pay nothing on a normal house and
        // 5.6% of the gain otherwise, nothing on a loss.
        if (model.age == 2) {
            model.saleTax = 0.056f * model.signPrice;
        } else {
            if (model.isNormalHouse) {
                model.saleTax = 0;
            } else {
                model.saleTax = Math.max(0, 0.056f * (model.signPrice - model.originalPrice));
            }
        }

        // Normal houses bought as a first home (buyerUnique 0, rb_first) pay 1% below area 90 and
        // 1.5% from 90 up. Every other case pays 3% of the signed price; for example, 400 × 0.03 =
        // 12.
        if (model.isNormalHouse) {
            if (model.buyerUnique == 0) {
                if (model.areaSize < 90) {
                    model.estateTax = 0.01f * model.signPrice;
                } else {
                    model.estateTax = 0.015f * model.signPrice;
                }
            } else {
                model.estateTax = 0.03f * model.signPrice;
            }
        } else {
            model.estateTax = 0.03f * model.signPrice;
        }

        // Buyers with buyerUnique 0 and no loan record may borrow 65% of the signed price whatever
        // the classification. All others get 40% on a normal house and 20% otherwise: signed 400
        // gives 260, 160 or 80.
        if (model.buyerUnique == 0) {
            if (model.buyerLoanRecord == 0) {
                model.maxLoan = 0.65f * model.signPrice;
            } else {
                if (model.isNormalHouse) {
                    model.maxLoan = 0.4f * model.signPrice;
                } else {
                    model.maxLoan = 0.2f * model.signPrice;
                }
            }
        } else {
            if (model.isNormalHouse) {
                model.maxLoan = 0.4f * model.signPrice;
            } else {
                model.maxLoan = 0.2f * model.signPrice;
            }
        }

        // The fee is charged on the actual price, not the signed price: 320 at rate 2.7 gives
        // 8.64.
        model.agencyFee = model.payPrice * model.agencyRatio / 100;

        // The actual price less the loan, plus every tax and the fee. With actual 320, loan 260,
        // estate tax 4, fee 8.64 and other taxes 0, the result is 72.64.
        model.minPayment = model.payPrice - model.maxLoan + model.personalTax + model.incrementTax
                + model.saleTax + model.estateTax + model.agencyFee;

        // The extras carry the model in its state after this run, including any signed price
        // replaced by a cap or raised by lendShift.
        Intent intent = new Intent(context, DownPaymentResultActivity.class);
        intent.putExtra("type", "limited");
        intent.putExtra("house_model", model);
        startActivity(intent);

        ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, android.R.anim.fade_out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_limited, container, false);
        // Binding must precede setupViews, which reads the mAreaUnit, mRadioGroups and mEditTexts
        // fields that ButterKnife fills here.
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is used for toasts, for the result intent and, cast to Activity, for
        // the screen transition, so calculate needs it to be an Activity.
        this.context = context;
    }

    /**
     * Copies the actual price into the signed-price field. An empty or non-numeric source writes "0".
     */
    @OnClick(R.id.tv_actual)
    public void actualPrice() {
        String payPriceText = mEditTexts.get(1).getText().toString();
        if (MoneyFormatter.isNumber(payPriceText)) {
            float payPrice = Float.valueOf(payPriceText);
            mEditTexts.get(4).setText(MoneyFormatter.format(payPrice));
        } else {
            mEditTexts.get(4).setText("0");
        }
        // Dropping focus means the next tap into the signed-price field fires the setupViews
        // listener, which empties it.
        mEditTexts.get(4).clearFocus();
    }

    /**
     * Copies the evaluated price into the signed-price field. An empty or non-numeric source writes
     * "0".
     */
    @OnClick(R.id.tv_assess)
    public void assessPrice() {
        String assessPriceText = mEditTexts.get(3).getText().toString();
        if (MoneyFormatter.isNumber(assessPriceText)) {
            float assessPrice = Float.valueOf(assessPriceText);
            mEditTexts.get(4).setText(MoneyFormatter.format(assessPrice));
        } else {
            mEditTexts.get(4).setText("0");
        }
        mEditTexts.get(4).clearFocus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The model is created only here, after onCreateView has attached the radio listeners;
        // onCheckedChanged and calculate both dereference it.
        resetModel();
    }

    /**
     * Fills the evaluated-price field with the actual price unchanged; an empty or non-numeric
     * actual price writes "0".
     */
    @OnClick(R.id.tv_full_comment)
    public void fullComment() {
        String payPriceText = mEditTexts.get(1).getText().toString();
        if (MoneyFormatter.isNumber(payPriceText)) {
            float payPrice = Float.valueOf(payPriceText);
            mEditTexts.get(3).setText(MoneyFormatter.format(payPrice));
        } else {
            mEditTexts.get(3).setText("0");
        }
        mEditTexts.get(3).clearFocus();
    }

    /**
     * Like fullComment, but writes 90% of the actual price: 320 becomes the formatted value of
     * 288.
     */
    @OnClick(R.id.tv_nine_discount)
    public void nineDiscount() {
        String payPriceText = mEditTexts.get(1).getText().toString();
        if (MoneyFormatter.isNumber(payPriceText)) {
            float payPrice = Float.valueOf(payPriceText);
            mEditTexts.get(3).setText(MoneyFormatter.format(payPrice * 0.9f));
        } else {
            mEditTexts.get(3).setText("0");
        }
        mEditTexts.get(3).clearFocus();
    }

    /**
     * Maps each group's checked button to a code in the model, 0 for the option tested first. A
     * checkedId that matches no button of the group, such as -1 after a cleared check, leaves the
     * code as it was. The codes take effect only on the next calculate.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.rg_range:
                if (R.id.rb_within_five == checkedId) {
                    model.range = 0;
                } else if (R.id.rb_five_to_six == checkedId) {
                    model.range = 1;
                } else if (R.id.rb_outside_six == checkedId) {
                    model.range = 2;
                }
                break;
            case R.id.rg_volume_ratio:
                if (R.id.rb_greater_one == checkedId) {
                    model.volumeRatio = 0;
                } else if (R.id.rb_less_one == checkedId) {
                    model.volumeRatio = 1;
                }
                break;
            case R.id.rg_seller_unique:
                if (R.id.rb_yes == checkedId) {
                    model.sellerUnique = 0;
                } else if (R.id.rb_no == checkedId) {
                    model.sellerUnique = 1;
                }
                break;
            case R.id.rg_buyer_unique:
                if (R.id.rb_first == checkedId) {
                    model.buyerUnique = 0;
                } else if (R.id.rb_second == checkedId) {
                    model.buyerUnique = 1;
                }
                break;
            case R.id.rg_buyer_record:
                if (R.id.rb_none == checkedId) {
                    model.buyerLoanRecord = 0;
                } else if (R.id.rb_have == checkedId) {
                    model.buyerLoanRecord = 1;
                }
                break;
            case R.id.rg_tax_avoid:
                if (R.id.rb_avoid_tax == checkedId) {
                    model.taxAvoid = 0;
                } else if (R.id.rb_no_avoid_tax == checkedId) {
                    model.taxAvoid = 1;
                }
                break;
        }
    }
}
