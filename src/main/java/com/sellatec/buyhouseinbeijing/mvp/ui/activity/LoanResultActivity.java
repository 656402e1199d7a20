/*
 * Shows the result of a mortgage calculation handed over in the launching Intent and lets the user
 * switch between two repayment schedules. onCreate creates the shared loanResults list and calls
 * initLoanData, which reads the extras and installs the radio group listener. It then builds the
 * adapter over that same list and checks the benxi button, which fires the listener and fills
 * every view for the first time. Each switch refills loanResults in place and notifies the
 * adapter. The back button and the system back key both close the screen with the same exit
 * animation.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.format.MoneyFormatter;
import com.sellatec.buyhouseinbeijing.mvp.entity.LoanResultModel;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.base.BaseActivity;
import com.sellatec.buyhouseinbeijing.mvp.ui.adapter.LoanListAdapter;

import java.util.ArrayList;

/**
 * 房贷结果页
 */

public class LoanResultActivity extends BaseActivity {
  @BindView(R.id.tv_repay)
  TextView mRepay;
  @BindView(R.id.rg_loan_type)
  RadioGroup mLoanType;
  @BindView(R.id.tv_loan_label)
  TextView mLoanLabel;
  @BindView(R.id.tv_loan_total)
  TextView mLoanTotal;
  @BindView(R.id.tv_loan_rate)
  TextView mLoanRate;
  @BindView(R.id.tv_loan_month)
  TextView mLoanMonth;
  @BindView(R.id.lv_loan)
  ListView mLoanList;
  @BindView(R.id.tv_title_1)
  TextView mTitle1;
  @BindView(R.id.tv_title_2)
  TextView mTitle2;
  /**
   * The adapter reads loanResults directly, so the list must be changed in place and never
   * replaced by a new instance.
   */
  private LoanListAdapter loanAdapter;
  private ArrayList<LoanResultModel> loanResults;

  /**
   * 数据显示
   */
  private void initLoanData() {
    boolean isMixture = getIntent().getBooleanExtra("is_mixture", false);
    // Without the is_mixture flag the two column titles keep whatever the layout gives them.
    if (isMixture) {
      mTitle1.setText("商业贷款");
      mTitle2.setText("公积金");
    }
    // A missing list extra leaves the list null, and a missing double becomes 0; the listener
    // calls get(0), so each list needs at least one entry.
    final ArrayList<LoanResultModel> loanBenxi =
        getIntent().getParcelableArrayListExtra("loan_benxi");
    final ArrayList<LoanResultModel> loanBenjin =
        getIntent().getParcelableArrayListExtra("loan_benjin");
    final double loanTotal = getIntent().getDoubleExtra("loan_total", 0);
    final double benxiInterest = getIntent().getDoubleExtra("benxi_interest", 0);
    final double benjinInterest = getIntent().getDoubleExtra("benjin_interest", 0);
    mLoanType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_benxi:
            // The big figure is the first entry's total; for benxi this is labelled as the monthly
            // repayment, since every month is shown under that label.
            mRepay.setText(MoneyFormatter.formatRepay(loanBenxi.get(0).getTotal()));
            mLoanTotal.setText(getString(R.string.loan_total) + " " + MoneyFormatter.formatAmount(loanTotal));
            mLoanRate.setText(
                getString(R.string.loan_interest) + " " + MoneyFormatter.formatAmount(benxiInterest));
            // The month count is the number of schedule entries, e.g. a list of 240 entries fills
            // 240 into the loan_month string.
            mLoanMonth.setText(getString(R.string.loan_month, loanBenxi.size()));
            mLoanLabel.setText(getString(R.string.monthly_repay));
            // clear then addAll keeps the adapter's list instance, so notifyDataSetChanged redraws
            // with the new schedule.
            loanResults.clear();
            loanResults.addAll(loanBenxi);
            loanAdapter.notifyDataSetChanged();
            break;
          case R.id.rb_benjin:
            mRepay.setText(MoneyFormatter.formatRepay(loanBenjin.get(0).getTotal()));
            mLoanTotal.setText(getString(R.string.loan_total) + " " + MoneyFormatter.formatAmount(loanTotal));
            mLoanRate.setText(
                getString(R.string.loan_interest) + " " + MoneyFormatter.formatAmount(benjinInterest));
            mLoanMonth.setText(getString(R.string.loan_month, loanBenjin.size()));
            // For benjin the first entry is labelled as the first month's repayment instead of a
            // monthly one.
            mLoanLabel.setText(getString(R.string.first_month_repay));
            loanResults.clear();
            loanResults.addAll(loanBenjin);
            loanAdapter.notifyDataSetChanged();
            break;
        }
      }
    });
  }

  @OnClick(R.id.btn_back) public void back() {
    finish();
    // Called right after finish so the fade and slide-out replace the default exit transition.
    overridePendingTransition(android.R.anim.fade_in, R.anim.out_from_bottom);
  }

  @Override public void onBackPressed() {
    // Routing the system back key through back() gives it the same exit animation as the on-screen
    // button.
    back();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loan_result);

    loanResults = new ArrayList<>();

    initLoanData();
    // The adapter must exist before check below, because check fires the listener, which calls
    // loanAdapter.notifyDataSetChanged.
    loanAdapter = new LoanListAdapter(this, loanResults);
    mLoanList.setAdapter(loanAdapter);

    // 初始结果为本息平均
    mLoanType.check(R.id.rb_benxi);
  }
}
