/*
 * Shows the outcome of a house purchase calculation. onCreate sets the result layout and calls
 * populateViews, which reads a type extra of normal, apartment or limited to hide the rows that do
 * not apply. It then reads a HouseModel parcelable and writes its amounts through MoneyFormatter
 * into the text views. The back button only finishes the activity.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.format.MoneyFormatter;
import com.sellatec.buyhouseinbeijing.mvp.entity.HouseModel;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.base.BaseActivity;

/**
 * 计算结果显示活动
 */

public class ResultActivity extends BaseActivity {

    @BindView(R.id.rl_normal_house)
    RelativeLayout mNormalLayout;
    @BindView(R.id.rl_sale_tax)
    RelativeLayout mSaleTaxLayout;
    @BindView(R.id.rl_addition_tax)
    RelativeLayout mAdditionTaxLayout;
    @BindView(R.id.rl_stamp_tax)
    RelativeLayout mStampTaxLayout;
    @BindView(R.id.rl_land_tax)
    RelativeLayout mLandTaxLayout;
    @BindView(R.id.rl_added_tax)
    RelativeLayout mAddedTaxLayout;

    @BindView(R.id.tv_normal_house)
    TextView mIsNormalHouse;
    @BindView(R.id.tv_min_payment)
    TextView mMinPayment;
    @BindView(R.id.tv_pay_price)
    TextView mPayPrice;
    @BindView(R.id.tv_sign_price)
    TextView mSignPrice;
    @BindView(R.id.tv_max_loan)
    TextView mMaxLoan;
    @BindView(R.id.tv_addition_tax)
    TextView mAdditionTax;
    @BindView(R.id.tv_personal_tax)
    TextView mPersonalTax;
    @BindView(R.id.tv_stamp_tax)
    TextView mStampTax;
    @BindView(R.id.tv_sale_tax)
    TextView mSaleTax;
    @BindView(R.id.tv_added_tax)
    TextView mAddedTax;
    @BindView(R.id.tv_estate_tax)
    TextView mEstateTax;
    @BindView(R.id.tv_land_tax)
    TextView mLandTax;
    @BindView(R.id.tv_agency_fee)
    TextView mAgencyFee;
    @BindView(R.id.tv_min_pay)
    TextView mMinPay;

    /**
     * Amounts read from the intent; set by populateViews.
     */
    private HouseModel houseModel;

    private void populateViews() {
        Intent intent = getIntent();
        // Switching on a String dereferences it, so a missing type extra throws
        // NullPointerException; an unknown value hides no rows.
        String mode = intent.getStringExtra("type");
        switch (mode) {
            // Normal hides the stamp, land, added and addition tax rows, leaving the normal-house
            // and sale tax rows visible.
            case "normal":
                mStampTaxLayout.setVisibility(View.GONE);
                mLandTaxLayout.setVisibility(View.GONE);
                mAddedTaxLayout.setVisibility(View.GONE);
                mAdditionTaxLayout.setVisibility(View.GONE);
                break;
            // Apartment hides the normal-house, sale tax and added tax rows.
            case "apartment":
                mNormalLayout.setVisibility(View.GONE);
                mSaleTaxLayout.setVisibility(View.GONE);
                mAddedTaxLayout.setVisibility(View.GONE);
                break;
            // Limited hides the stamp, land and addition tax rows, like normal but keeping the
            // added tax row.
            case "limited":
                mStampTaxLayout.setVisibility(View.GONE);
                mLandTaxLayout.setVisibility(View.GONE);
                mAdditionTaxLayout.setVisibility(View.GONE);
                break;
        }
        // Every text below reads a field of this model, so a missing house_model extra fails on
        // the first read.
        houseModel = intent.getParcelableExtra("house_model");
        mMinPayment.setText(MoneyFormatter.format(houseModel.minPayment));
        // The flag picks between the labels for ordinary and non-ordinary housing.
        if (houseModel.isNormalHouse) {
            mIsNormalHouse.setText("普通住宅");
        } else {
            mIsNormalHouse.setText("非普通住宅");
        }
        mPayPrice.setText(MoneyFormatter.format(houseModel.payPrice));
        mSignPrice.setText(MoneyFormatter.format(houseModel.signPrice));
        mMaxLoan.setText(MoneyFormatter.format(houseModel.maxLoan));
        mAdditionTax.setText(MoneyFormatter.format(houseModel.incrementTax));
        mStampTax.setText(MoneyFormatter.format(houseModel.stampTax));
        mAddedTax.setText(MoneyFormatter.format(houseModel.incrementTax));
        mLandTax.setText(MoneyFormatter.format(houseModel.landIncrementTax));
        mPersonalTax.setText(MoneyFormatter.format(houseModel.personalTax));
        mSaleTax.setText(MoneyFormatter.format(houseModel.saleTax));
        mEstateTax.setText(MoneyFormatter.format(houseModel.estateTax));
        mAgencyFee.setText(MoneyFormatter.format(houseModel.agencyFee));
        mMinPay.setText(MoneyFormatter.format(houseModel.minPayment));
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before populateViews, which writes to its views.
        setContentView(R.layout.activity_result);
        populateViews();
    }
}
