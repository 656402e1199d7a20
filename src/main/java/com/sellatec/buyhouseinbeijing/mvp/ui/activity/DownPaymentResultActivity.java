/*
 * Shows the outcome of one down-payment calculation passed in by intent. The "type" extra decides
 * which tax rows are hidden, and the "house_model" parcelable supplies the amounts, which are
 * written into the text views through MoneyFormatter. All of this happens once, in
 * showHouseDetails, which onCreate calls after setContentView. Closing, by button or back key,
 * finishes with a fade and a slide-to-bottom animation.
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

public class DownPaymentResultActivity extends BaseActivity {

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
     * Holds the parcel read from the intent; it is filled only in showHouseDetails.
     */
    private HouseModel houseModel;

    private void showHouseDetails() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // Each type hides the rows that do not apply to it. For "normal", for example, the stamp,
        // land, added and addition tax rows go, leaving the normal-house and sale tax rows. Any
        // other value hides nothing.
        switch (type) {
            case "normal":
                mStampTaxLayout.setVisibility(View.GONE);
                mLandTaxLayout.setVisibility(View.GONE);
                mAddedTaxLayout.setVisibility(View.GONE);
                mAdditionTaxLayout.setVisibility(View.GONE);
                break;
            case "apartment":
                mNormalLayout.setVisibility(View.GONE);
                mSaleTaxLayout.setVisibility(View.GONE);
                mAddedTaxLayout.setVisibility(View.GONE);
                break;
            case "limited":
                mStampTaxLayout.setVisibility(View.GONE);
                mLandTaxLayout.setVisibility(View.GONE);
                mAdditionTaxLayout.setVisibility(View.GONE);
                break;
        }
        // The model is read after the rows are set up, and every amount below comes from it.
        houseModel = intent.getParcelableExtra("house_model");
        // minPayment is written twice, here and into mMinPay at the end, so it appears in two
        // places on the screen.
        mMinPayment.setText(MoneyFormatter.format(houseModel.minPayment));
        // The label is picked from the model's flag: one fixed text for a normal house and another
        // otherwise.
        if (houseModel.isNormalHouse)
            mIsNormalHouse.setText("普通住宅");
        else
            mIsNormalHouse.setText("非普通住宅");
        mPayPrice.setText(MoneyFormatter.format(houseModel.payPrice));
        mSignPrice.setText(MoneyFormatter.format(houseModel.signPrice));
        mMaxLoan.setText(MoneyFormatter.format(houseModel.maxLoan));
        mAdditionTax.setText(MoneyFormatter.format(houseModel.incrementTax));
        mStampTax.setText(MoneyFormatter.format(houseModel.stampTax));
        mAddedTax.setText(MoneyFormatter.format(houseModel.incrementTax));
        // Hidden rows still get their text set, because visibility and content are handled
        // independently.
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
        // Runs after finish so this screen leaves with a fade-in and slide-out-to-bottom pair
        // instead of the default transition.
        overridePendingTransition(android.R.anim.fade_in, R.anim.out_from_bottom);
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through back so that both exits animate the same way.
        back();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_payment_result);
        showHouseDetails();
    }
}
