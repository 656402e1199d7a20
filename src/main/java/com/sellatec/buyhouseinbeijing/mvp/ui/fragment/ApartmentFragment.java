/*
 * Computes the down payment and taxes for an apartment sale from four typed inputs, then opens the
 * result screen with them. calculate checks the fields in list order and stops at the first bad
 * one with a toast. It then parses them into the shared houseModel, fills the tax fields in a
 * fixed order and sends houseModel as an Intent extra. landIncrementTax reads the VAT and stamp
 * tax already stored on houseModel, so it must run after they are set.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.format.MoneyFormatter;
import com.sellatec.buyhouseinbeijing.mvp.entity.HouseModel;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.DownPaymentResultActivity;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * 公寓界面
 */
public class ApartmentFragment extends BaseFragment {

    /**
     * One instance is reused for each calculation; every figure is overwritten before it is read,
     * so no value from an earlier run leaks in.
     */
    private final HouseModel houseModel = new HouseModel();

    /* 0 实际价格, 1 原始价格, 2 网签价格, 3 中介费率 */
    @BindViews({R.id.et_actual_price, R.id.et_original_price, R.id.et_sign_price,
            R.id.et_agency_fee})
    List<EditText> mEditTexts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apartment, container, false);
        ButterKnife.bind(this, view);
        for (EditText editText : mEditTexts) {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // 当获取焦点的时候，清空内容
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText) v).setText("");
                    }
                }
            });
        }
        return view;
    }

    /**
     * @return true: 有空的或不是数字的输入，只提示第一个
     */
    private boolean validateInputs() {
        // messages[i] pairs with mEditTexts.get(i); the list holds four fields, matching the four
        // messages.
        String[] messages = {"请输入实际价格", "请输入原始价格", "请输入网签价格", "请输入中介费率"};
        for (int i = 0; i < mEditTexts.size(); ++i) {
            if (!MoneyFormatter.isNumber(mEditTexts.get(i).getText().toString())) {
                Toast.makeText(context, messages[i], Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    private void readInputs() {
        // Float.valueOf would throw on non-numeric text, so this runs only after validateInputs
        // has returned false.
        houseModel.payPrice = Float.valueOf(mEditTexts.get(0).getText().toString());
        houseModel.originalPrice = Float.valueOf(mEditTexts.get(1).getText().toString());
        houseModel.signPrice = Float.valueOf(mEditTexts.get(2).getText().toString());
        houseModel.agencyRatio = Float.valueOf(mEditTexts.get(3).getText().toString());
    }

    /**
     * 土地增值税：增值额 = 差价 - 增值税 - 印花税，扣除项目 = 原价 + 增值税 + 印花税，按增值率分四级累进
     */
    private float landIncrementTax(float gain) {
        float added = gain - houseModel.incrementTax - houseModel.stampTax;
        float deduction = houseModel.originalPrice + houseModel.incrementTax + houseModel.stampTax;
        // Example: sign 300 and original 200 give added 94.25 against deductions 205.75; that is
        // under half, so the tax is 28.275.
        if (added <= 0) {
            return 0;
        } else if (added <= deduction * 0.5f) {
            return added * 0.3f;
        } else if (added <= deduction) {
            return added * 0.4f - deduction * 0.05f;
        } else if (added <= deduction * 2) {
            return added * 0.5f - deduction * 0.15f;
        }
        return added * 0.6f - deduction * 0.35f;
    }

    public void calculate() {
        if (validateInputs()) {
            return;
        }
        readInputs();

        // A loss clamps gain to 0, which zeroes the VAT and the income tax, and also the land tax,
        // since added then falls to 0 or below.
        float gain = Math.max(0, houseModel.signPrice - houseModel.originalPrice);
        // 增值税及附加、个人所得税按差价(亏损时为0)，印花税、契税、贷款额度按网签价
        houseModel.incrementTax = gain * 0.056f;
        houseModel.personalTax = gain * 0.2f;
        houseModel.stampTax = houseModel.signPrice * 0.0005f;
        houseModel.landIncrementTax = landIncrementTax(gain);
        houseModel.estateTax = houseModel.signPrice * 0.03f;
        houseModel.maxLoan = houseModel.signPrice * 0.5f;
        // agencyRatio is a percentage of the actual price: 300 at 2.7 gives 8.1.
        houseModel.agencyFee = (houseModel.payPrice * houseModel.agencyRatio) / 100;

        // The loan cap comes off the actual price and the taxes are added on top: 300 - 150 + 5.6
        // + 20 + 0.15 + 28.275 + 9 + 8.1 = 221.125.
        houseModel.minPayment = houseModel.payPrice - houseModel.maxLoan
                + houseModel.incrementTax + houseModel.personalTax + houseModel.stampTax
                + houseModel.landIncrementTax + houseModel.estateTax + houseModel.agencyFee;

        // The cast below needs the fragment's context to be an Activity, or it throws
        // ClassCastException.
        Intent intent = new Intent(context, DownPaymentResultActivity.class);
        intent.putExtra("type", "apartment");
        intent.putExtra("house_model", houseModel);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, android.R.anim.fade_out);
    }
}
