/*
 * Shows the figures SellerIncomeActivity computed. onCreate sets the layout, reads the IncomeModel
 * from the intent extra "seller_income" and writes its values, formatted by MoneyFormatter, into
 * the bound text views. The back button and the system back key both close the screen with the
 * same exit animation.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.format.MoneyFormatter;
import com.sellatec.buyhouseinbeijing.mvp.entity.IncomeModel;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.base.BaseActivity;

/**
 * 卖方收益:结果展示.
 */
public class SellerIncomeResultActivity extends BaseActivity {

    @BindView(R.id.seller_earnings)
    TextView mSellerEarnings;
    @BindView(R.id.tv_sell_price)
    TextView mSellPrice;
    @BindView(R.id.tv_personal_tax)
    TextView mPersonalTax;
    @BindView(R.id.tv_repay_interest)
    TextView mRepayInterest;
    @BindView(R.id.tv_notyet_benjin)
    TextView mNotYetBenjin;
    @BindView(R.id.tv_seller_earnings)
    TextView mEarnings;
    @BindView(R.id.tv_receive_cash)
    TextView mReceiveCash;

    /**
     * Comes from the launching intent and is only read here.
     */
    private IncomeModel model;

    private void populateViews() {
        // reallyIncome appears twice, here and in mEarnings below.
        mSellerEarnings.setText(MoneyFormatter.format(model.reallyIncome));
        mSellPrice.setText(MoneyFormatter.format(model.sellPrice));
        mPersonalTax.setText(MoneyFormatter.format(model.personalTax));
        mRepayInterest.setText(MoneyFormatter.format(model.interest));
        // remainCapital is the loan principal still owed, summed over both loans.
        mNotYetBenjin.setText(MoneyFormatter.format(model.remainCapital));
        mEarnings.setText(MoneyFormatter.format(model.reallyIncome));
        mReceiveCash.setText(MoneyFormatter.format(model.cash));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_result);
        // The key must match the one SellerIncomeActivity.calc uses with putExtra.
        model = getIntent().getParcelableExtra("seller_income");
        populateViews();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through back so the exit animation is the same.
        back();
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.out_from_bottom);
    }
}
