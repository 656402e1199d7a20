/*
 * Collects house details for an ordinary-residence purchase, then computes taxes, loan limit, fees
 * and minimum down payment. The results go in a HouseModel passed to DownPaymentResultActivity.
 * The seven radio groups update houseModel's option codes through onCheckedChanged as the user
 * picks. The six text fields are read only when calculate() runs. calculate() goes validateInputs,
 * then readInputs, then checkNormalHouse, then the tax and loan formulas, then opens the result
 * screen. The four click handlers copy or scale one price field into another. houseModel is
 * created in onActivityCreated, and every handler and calculate() rely on it existing by then.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.fragment;

import android.app.Activity;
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

/**
 * 普通住宅界面
 */
public class NormalHouseFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Shared by all handlers. The radio groups write its option codes at once, while calculate()
     * overwrites the price fields and results on each run.
     */
    private HouseModel houseModel;

    /* 面积单位 TextView */
    @BindView(R.id.tv_area_unit)
    TextView mAreaUnit;
    /* 存放各种 EditText */
    @BindViews({R.id.et_area, R.id.et_actual_price, R.id.et_original_price,
            R.id.et_evaluated_price, R.id.et_sign_price,
            R.id.et_agency_fee})
    List<EditText> mEditTexts;
    /* 存放各种 RadioGroup */
    @BindViews({R.id.rg_range, R.id.rg_age, R.id.rg_volume_ratio,
            R.id.rg_seller_unique, R.id.rg_buyer_unique,
            R.id.rg_buyer_record, R.id.rg_tax_avoid
    })
    List<RadioGroup> mRadioGroups;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_normal, container, false);
        // Binding must come before setupViews, which uses mAreaUnit and both lists.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates the model after the views exist. It holds the option codes until the radio
        // groups change them.
        initModel();
    }

    /*=================================================================
     = 名字  : fullComment
     = 描述  : “满评”click事件
     = 输入  : void
     = 输出  : void
     ==================================================================*/
    @OnClick(R.id.tv_full_comment)
    public void fullComment() {
        // Copies the actual price (field 1) unchanged into the evaluated price (field 3). An empty
        // or non-numeric field 1 writes "0".
        String assess = mEditTexts.get(1).getText().toString();
        if (MoneyFormatter.isNumber(assess)) {
            float fAssess = Float.valueOf(assess);
            mEditTexts.get(3).setText(MoneyFormatter.format(fAssess));
        } else {
            mEditTexts.get(3).setText("0");
        }
        mEditTexts.get(3).clearFocus();
    }

    /*=================================================================
     = 名字  : nineDiscount
     = 描述  : 针对“九折”click事件
     = 输入  : void
     = 输出  : void
     ==================================================================*/
    @OnClick(R.id.tv_nine_discount)
    public void nineDiscount() {
        // Writes 90% of the actual price (field 1) into the evaluated price (field 3). For
        // example, 300 becomes 270. Invalid input writes "0".
        String assess = mEditTexts.get(1).getText().toString();
        if (MoneyFormatter.isNumber(assess)) {
            float fAssess = Float.valueOf(assess);
            fAssess *= 0.9f;
            mEditTexts.get(3).setText(MoneyFormatter.format(fAssess));
        } else {
            mEditTexts.get(3).setText("0");
        }
        mEditTexts.get(3).clearFocus();
    }

    /*=================================================================
     = 名字  : actualPrice
     = 描述  : 针对“实际”click事件
     = 输入  : void
     = 输出  : void
     ==================================================================*/
    @OnClick(R.id.tv_actual)
    public void actualPrice() {
        // Copies the actual price (field 1) into the sign price (field 4), or writes "0" when
        // field 1 is not a number.
        String actual = mEditTexts.get(1).getText().toString();
        if (MoneyFormatter.isNumber(actual)) {
            float fActual = Float.valueOf(actual);
            mEditTexts.get(4).setText(MoneyFormatter.format(fActual));
        } else {
            mEditTexts.get(4).setText("0");
        }
        mEditTexts.get(4).clearFocus();
    }

    /*=================================================================
     = 名字  : assessPrice
     = 描述  : 针对“评估”click事件
     = 输入  : void
     = 输出  : void
     ==================================================================*/
    @OnClick(R.id.tv_assess)
    public void assessPrice() {
        // Copies the evaluated price (field 3) into the sign price (field 4), or writes "0" when
        // field 3 is not a number.
        String assess = mEditTexts.get(3).getText().toString();
        if (MoneyFormatter.isNumber(assess)) {
            float fAssess = Float.valueOf(assess);
            mEditTexts.get(4).setText(MoneyFormatter.format(fAssess));
        } else {
            mEditTexts.get(4).setText("0");
        }
        mEditTexts.get(4).clearFocus();
    }

    /*=================================================================
     = 名字  : setupViews
     = 描述  : 控件初始化
     = 输入  : void
     = 输出  : void
     ==================================================================*/
    private void setupViews() {
        /*  设置单位为平方米，需要特殊处理 */
        SpannableString sp = new SpannableString("m2");
        /* 角标 */
        sp.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover index 1 to 2, the "2" only. It is raised and drawn at half size, so the
        // text reads as square metres.
        sp.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAreaUnit.setText(sp);

        // One listener, this fragment, serves all seven groups. onCheckedChanged tells them apart
        // by group id.
        for (RadioGroup group : mRadioGroups) {
            group.setOnCheckedChangeListener(this);
        }

        for (EditText editText : mEditTexts) {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // 当获取焦点的时候，清空内容
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Only gaining focus clears the field. Losing focus keeps the typed value.
                    if (hasFocus) {
                        ((EditText)v).setText("");
                    }
                }
            });
        }
    }

    /*=================================================================
     = 名字  : validateInputs
     = 描述  : 检查输入的有效性
     = 输入  : void
     = 输出  : true: 有不合法的输入，false: 输入合法
     ==================================================================*/
    private boolean validateInputs() {
        // Field order follows @BindViews: 0 area, 1 actual, 2 original, 3 evaluated, 4 sign, 5
        // agency fee. The loop stops at the first empty or non-numeric field, such as ".", so only
        // one toast shows per call.
        for (int i = 0; i < mEditTexts.size(); ++i) {
            // The indices here must follow the @BindViews order. Reordering that list changes
            // which message shows for which field.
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
                        Toast.makeText(context, "请输入中介费率", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                // Returning true means invalid, so calculate() stops on true.
                return true;
            }
        }
        return false;
    }

    /*=================================================================
      = 名字  : checkNormalHouse
      = 描述  : 判断是否是普通住宅
      = 输入  : void
      = 输出  : true: 普通住宅，false: 不是普通住宅
      ==================================================================*/
    private boolean checkNormalHouse() {
        // Starts false, so a range code outside 0 to 2 falls to default and reports not ordinary.
        boolean normal = false;

        // 建筑面积须小于140平米
        if (houseModel.areaSize == 1 || houseModel.areaSize >= 140) {
            // An area of 140 or more is never ordinary, whatever the price.
            return normal;
        }

        switch (houseModel.range) {
            case 0:
                // Either test is enough. For example, with area 100 and sign price 500, the price
                // is over 468 and the per-area value is 5.0, over 3.96, so the result is false.
                // Sign price 390 passes on the first test.
                if (houseModel.signPrice <= 468
                        || ((houseModel.signPrice / houseModel.areaSize) <= 3.96)) {
                    normal = true;
                }
                break;
            case 1:
                if (houseModel.signPrice <= 374.4f
                        || ((houseModel.signPrice / houseModel.areaSize) <= 3.168)) {
                    normal = true;
                }
                break;
            case 2:
                if (houseModel.signPrice <= 281.8f
                        || ((houseModel.signPrice / houseModel.areaSize) <= 2.376)) {
                    normal = true;
                }
                break;
            default:
                break;
        }
        return normal;
    }

    /*=================================================================
     = 名字  : readInputs
     = 描述  : 从EditTexts中读取数据，并设置给 houseModel
     = 输入  : void
     = 输出  : void
     ==================================================================*/
    private void readInputs() {
        // Cleared first so a value from an earlier run cannot survive. calculate() sets it again
        // right after.
        houseModel.isNormalHouse = false;

        // Field index 0 to 5 maps in order to areaSize, payPrice, originalPrice, evaluatePrice,
        // signPrice and agencyRatio.
        String area = mEditTexts.get(0).getText().toString();
        if (!TextUtils.isEmpty(area)) {
            // validateInputs has already rejected text that is not a number, such as ".".
            houseModel.areaSize = Float.valueOf(area);
        } else {
            houseModel.areaSize = 0;
        }

        String actualPrice = mEditTexts.get(1).getText().toString();
        if (!TextUtils.isEmpty(actualPrice)) {
            houseModel.payPrice = Float.valueOf(actualPrice);
        } else {
            houseModel.payPrice = 0;
        }

        String originalPrice = mEditTexts.get(2).getText().toString();
        if (!TextUtils.isEmpty(originalPrice)) {
            houseModel.originalPrice = Float.valueOf(originalPrice);
        } else {
            houseModel.originalPrice = 0;
        }

        String evaluateTxt = mEditTexts.get(3).getText().toString();
        if (!TextUtils.isEmpty(evaluateTxt)) {
            houseModel.evaluatePrice = Float.valueOf(evaluateTxt);
        } else {
            houseModel.evaluatePrice = 0;
        }

        String signPriceTxt = mEditTexts.get(4).getText().toString();
        if (!TextUtils.isEmpty(signPriceTxt)) {
            houseModel.signPrice = Float.valueOf(signPriceTxt);
        } else {
            houseModel.signPrice = 0;
        }

        String fee = mEditTexts.get(5).getText().toString();
        if (!TextUtils.isEmpty(fee)) {
            houseModel.agencyRatio = Float.valueOf(fee);
        } else {
            houseModel.agencyRatio = 0;
        }
    }

    /*=================================================================
     = 名字  : calculate
     = 描述  : 计算并解析计算结果
     = 输入  : void
     = 输出  : void
     ==================================================================*/
    public void calculate() {
        // Nothing in houseModel changes when validation fails, so the option codes and earlier
        // results stay as they were.
        if (validateInputs()) {
            // if some inputs are not legal, don't continue go on
            return;
        }

        // 1、 从输入框中读取计算要用到的参数
        readInputs();

        // 2、判断是否为普通住宅
        houseModel.isNormalHouse = checkNormalHouse();

        // 如果不为普通住宅，但容积率、面积和避税选项满足条件，则按普通住宅处理
        if (!houseModel.isNormalHouse
                && houseModel.volumeRatio == 0
                && houseModel.areaSize < 140
                && houseModel.taxAvoid == 0) {
            // In this fallback the sign price is replaced by a fixed floor for the range, not kept
            // from the input.
            houseModel.isNormalHouse = true;
            // 确定网签价
            switch (houseModel.range) {
                case 0:
                    // 五环内
                    houseModel.signPrice = 468;
                    break;
                case 1:
                    // 五环-六环之间
                    houseModel.signPrice = 374.4f;
                    // Range 1 uses the larger of 374.4 and area times 3.168. For example, area 130
                    // gives 411.84, which replaces 374.4, while area 100 gives 316.8 and keeps
                    // 374.4.
                    if (houseModel.areaSize * 3.168 > 374.4f) {
                        houseModel.signPrice = houseModel.areaSize * 3.168f;
                    }
                    break;
                case 2:
                    // 六环外
                    houseModel.signPrice = 281.8f;
                    break;
                default:
                    break;
            }
        }

        // 3、 lendShift 不为 0 时网签价乘以 1.05
        if (houseModel.lendShift != 0) {
            houseModel.signPrice *= 1.05f;
        }

        // 4、个人所得税：卖方唯一且满五年免征，否则按差价20%征收
        if (houseModel.isNormalHouse) {
            // The exemption needs both sellerUnique 0 (rb_yes) and age 0 (rb_five_year). Otherwise
            // the tax is 20% of signPrice minus originalPrice, and 0 when signPrice is below
            // originalPrice.
            if (houseModel.sellerUnique == 0 && houseModel.age == 0) {
                houseModel.personalTax = 0;
            } else {
                // For example, sign price 500 and original price 300 give 40. A sign price of 250
                // gives max(0, -10), which is 0.
                houseModel.personalTax = Math.max(0, (houseModel.signPrice - houseModel.originalPrice) * 0.2f);
            }
        } else {
            if (houseModel.age == 0 && houseModel.sellerUnique == 0) {
                houseModel.personalTax = 0;
            } else {
                houseModel.personalTax = Math.max(0, (houseModel.signPrice - houseModel.originalPrice) * 0.2f);
            }
        }

        // 5，营业税：不满两年按网签价5.6%征收；否则普通住宅免征，非普通住宅按差价5.6%征收
        if (houseModel.age == 2) {
            // Age code 2 (under two years) always taxes the whole sign price. For example, 500
            // gives 28, whether or not the house is ordinary.
            houseModel.saleTax = houseModel.signPrice * 0.056f;
        } else {
            if (houseModel.isNormalHouse) {
                houseModel.saleTax = 0;
            } else {
                houseModel.saleTax = Math.max(0, (houseModel.signPrice - houseModel.originalPrice) * 0.056f);
            }
        }
        // 6，契税：普通住宅首套，面积小于90平米征收1%，否则1.5%；其余情况征收3%
        if (houseModel.isNormalHouse) {
            // Buyer code 0 is a first home. On an ordinary house of 80 with sign price 500, the
            // deed tax is 5. At 90 or more it is 7.5.
            if (houseModel.buyerUnique == 0) {
                if (houseModel.areaSize < 90) {
                    houseModel.estateTax = houseModel.signPrice * 0.01f;
                } else {
                    houseModel.estateTax = houseModel.signPrice * 0.015f;
                }
            } else {
                houseModel.estateTax = houseModel.signPrice * 0.03f;
            }
        } else {
            houseModel.estateTax = houseModel.signPrice * 0.03f;
        }

        // 7，贷款额度：首套且无贷款记录为网签价65%，否则普通住宅40%，非普通住宅20%
        if (houseModel.buyerUnique == 0 && houseModel.buyerLoanRecord == 0) {
            // The loan limit is a share of the sign price, not of the actual price. For example,
            // 500 gives 325 for a first-time buyer with no loan record.
            houseModel.maxLoan = houseModel.signPrice * 0.65f;
        } else {
            if (houseModel.isNormalHouse) {
                houseModel.maxLoan = houseModel.signPrice * 0.4f;
            } else {
                houseModel.maxLoan = houseModel.signPrice * 0.2f;
            }
        }

        // 8,中介费
        houseModel.agencyFee = (houseModel.payPrice * houseModel.agencyRatio) / 100;

        // 9, 最少支付金额 = 实际支付价格 - 贷款额度 + 个所税 + 营业税 + 契税 + 中介费
        houseModel.minPayment = houseModel.payPrice - houseModel.maxLoan
                + houseModel.personalTax + houseModel.saleTax + houseModel.estateTax
                + houseModel.agencyFee;

        // By then minPayment is complete. For example, pay 500, loan 325, personal 40, sale 28,
        // deed 5 and agency 500×2.7/100 = 13.5 give 500−325+40+28+5+13.5 = 261.5. The result
        // screen gets the same houseModel object under "house_model", with type "normal".
        Intent intent = new Intent(context, DownPaymentResultActivity.class);
        intent.putExtra("type", "normal");
        intent.putExtra("house_model", houseModel);
        startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, android.R.anim.fade_out);
    }

    /*=================================================================
     = 名字  : onCheckedChanged
     = 描述  : 所有 RadioGroup 选择变化事件
     = 输入  : radioGroup, changed Group
              checkedId, current selected radio button id
     = 输出  : void
     ==================================================================*/
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        // An id that matches no listed button leaves the field unchanged, so the last valid code,
        // or the initModel default, stays.
        switch (radioGroup.getId()) {
            case R.id.rg_range:
                if (R.id.rb_within_five == checkedId) {
                    houseModel.range = 0;
                } else if (R.id.rb_five_to_six == checkedId) {
                    houseModel.range = 1;
                } else if (R.id.rb_outside_six == checkedId) {
                    houseModel.range = 2;
                }
                break;
            case R.id.rg_age:
                // 购房年限
                // 5 years
                if (R.id.rb_five_year == checkedId) {
                    // Age codes are 0 for five years, 1 for two years and 2 for under two years.
                    // calculate() tests 0 for the personal-tax exemption and 2 for the sale tax.
                    houseModel.age = 0;
                } else if (R.id.rb_two_year == checkedId) {
                    // 2 years
                    houseModel.age = 1;
                } else if (R.id.rb_less_two_year == checkedId) {
                    // less 2 years;
                    houseModel.age = 2;
                }
                break;
            case R.id.rg_volume_ratio:
                // 容积率
                // 大于1
                if (R.id.rb_greater_one == checkedId) {
                    houseModel.volumeRatio = 0;
                } else if (R.id.rb_less_one == checkedId) {
                    houseModel.volumeRatio = 1;
                }
                break;
            case R.id.rg_seller_unique:
                // 卖方是否唯一住房
                if (R.id.rb_yes == checkedId) {
                    houseModel.sellerUnique = 0;
                } else if (R.id.rb_no == checkedId) {
                    houseModel.sellerUnique = 1;
                }
                break;
            case R.id.rg_buyer_unique:
                // 买方首套/二套
                if (R.id.rb_first == checkedId) {
                    houseModel.buyerUnique = 0;
                } else if (R.id.rb_second == checkedId) {
                    houseModel.buyerUnique = 1;
                }
                break;
            case R.id.rg_buyer_record:
                // 买方贷款记录
                // 无贷款记录 <-- no
                if (R.id.rb_none == checkedId) {
                    houseModel.buyerLoanRecord = 0;
                } else if (R.id.rb_have == checkedId) {
                    // 有贷款记录 <-- have
                    houseModel.buyerLoanRecord = 1;
                }
                break;
            case R.id.rg_tax_avoid:
                // 是否避税
                if (R.id.rb_avoid_tax == checkedId) {
                    houseModel.taxAvoid = 0;
                } else if (R.id.rb_no_avoid_tax == checkedId) {
                    houseModel.taxAvoid = 1;
                }
                break;
            default:
                break;
        }
    }

    private void initModel() {
        houseModel = new HouseModel();
        // Every option code starts at 0, the code each radio group maps to its first listed
        // choice. calculate() uses these until a group reports a change.
        houseModel.payPrice = 0;
        houseModel.originalPrice = 0;
        houseModel.evaluatePrice = 0;
        houseModel.signPrice = 0;
        houseModel.areaSize = 0;
        houseModel.volumeRatio = 0;
        // The agency rate is a percentage, divided by 100 in calculate(). It is always overwritten
        // there by field 5, which validation requires.
        houseModel.agencyRatio = 2.7f;

        houseModel.range = 0;
        houseModel.age = 0;
        houseModel.sellerUnique = 0;
        houseModel.buyerUnique = 0;
        houseModel.buyerLoanRecord = 0;

        houseModel.lendStandard = 0;

        houseModel.taxAvoid = 0;
        houseModel.lendShift = 0;
        houseModel.isNormalHouse = false;
    }
}
