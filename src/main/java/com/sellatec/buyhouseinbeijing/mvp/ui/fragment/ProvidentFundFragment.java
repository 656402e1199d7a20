/*
 * Reads four loan inputs (amount, years, annual rate and rate multiple), checks them, and builds
 * month-by-month repayment tables for both an equal-payment plan and an equal-principal plan. It
 * then opens LoanResultActivity with both tables and each plan's total interest. Control starts in
 * calculate(), which runs validateInput, readLoanInputs and then the two build methods. These
 * methods share the loan and monthlyRate fields and append to lists created once in onCreate. The
 * per-month helpers read monthlyRate, so it must be set before they run.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.format.MoneyFormatter;
import com.sellatec.buyhouseinbeijing.mvp.entity.LoanModel;
import com.sellatec.buyhouseinbeijing.mvp.entity.LoanResultModel;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.LoanResultActivity;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProvidentFundFragment extends BaseFragment {

    @BindViews({ R.id.et_loan_price, R.id.et_loan_year, R.id.et_loan_rate, R.id.et_rate_multiple })
    List<EditText> mEditTexts;

    // 贷款属性字段
    private LoanModel loan;

    // 等额本息还款方案
    private ArrayList<LoanResultModel> equalPaymentSchedule;

    // 等额本金还款方案
    private ArrayList<LoanResultModel> equalPrincipalSchedule;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_provident_fund, container, false);
        // Binding must happen before setFocusListeners, which iterates over mEditTexts.
        ButterKnife.bind(this, view);

        // clear the inputs (except the rate) when they gain focus
        setFocusListeners();

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize data
        initData();

    }

    /*
    * initialize data
    * */
    private void initData(){
        // These objects are created in onCreate, which runs before onCreateView, so they live as
        // long as the fragment rather than the view, and every calculate() reuses them.
        loan = new LoanModel();
        loan.money = 0;
        loan.month = 0;
        loan.rate = 0;
        loan.ratio = 0;
        equalPaymentSchedule = new ArrayList<>();
        equalPrincipalSchedule = new ArrayList<>();
    }

    /*
    * Focus change listener
    * */
    private void setFocusListeners(){
        for (EditText editText: mEditTexts){
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Every field except the rate is emptied when it gains focus, while the rate
                    // field keeps whatever text it has.
                    if (!(v.getId() == R.id.et_loan_rate)){
                        if(hasFocus) {
                            ((EditText) v).setText("");
                        }
                    }
                }
            });
        }
    }

    /**
     * Validate input format
     */
    private boolean validateInput() {

        // Returns true when the input is rejected and a toast has been shown, and false when
        // calculate() may go on. Indices 0 and 1 are checked with isNumber, and indices 2 and 3
        // with isPositive.
        for (int i = 0; i < mEditTexts.size(); ++i ) {
            // Filled fields are skipped, and the first empty or non-numeric field, or a rate or
            // multiple of 0, ends validation with that field's message.
            String text = mEditTexts.get(i).getText().toString();
            if (i < 2 ? MoneyFormatter.isNumber(text) : MoneyFormatter.isPositive(text)) continue;
            // Index 2, the rate, has no case of its own and falls through to default.
            switch (i) {
                case 0:
                    Toast.makeText(context, "请输入贷款金额", Toast.LENGTH_SHORT).show();
                    return true;
                case 1:
                    Toast.makeText(context, "请输入贷款年限", Toast.LENGTH_SHORT).show();
                    return true;
                case 3:
                    Toast.makeText(context, "请输入利率倍数", Toast.LENGTH_SHORT).show();
                    return true;
                default:
                    Toast.makeText(context, "请输入贷款利率", Toast.LENGTH_SHORT).show();
                    return true;
            }
        }

        if (TextUtils.isEmpty(mEditTexts.get(0).getText().toString())) {
            Toast.makeText(context, "请输入贷款金额", Toast.LENGTH_SHORT).show();
            return true;
        } else if (TextUtils.isEmpty(mEditTexts.get(1).getText().toString())) {
            Toast.makeText(context, "请输入贷款年限", Toast.LENGTH_SHORT).show();
            return true;
        } else if (Integer.valueOf(mEditTexts.get(1).getText().toString()) < 1) {
            Toast.makeText(context, "贷款年限不能低于1年", Toast.LENGTH_SHORT).show();
            return true;
        } else if (Integer.valueOf(mEditTexts.get(1).getText().toString()) > 30){
            Toast.makeText(context, "贷款年限不能超过30年", Toast.LENGTH_SHORT).show();
            return true;
        } else if (TextUtils.isEmpty(mEditTexts.get(2).getText().toString())) {
            Toast.makeText(context, "请输入利率倍数", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Read loan conditions from user inputs
     */
    private void readLoanInputs() {
        // 1. 读取贷款信息
        // 单位: 元
        loan.money = Double.valueOf(mEditTexts.get(0).getText().toString()) * 10000;
        // The amount is typed in units of 10,000 yuan, so an input of 100 gives loan.money
        // 1,000,000.
        Log.d("ProvidentFundFragment", "贷款金额：" + loan.money);

        // 单位: 月
        loan.month = Integer.valueOf(mEditTexts.get(1).getText().toString()) * 12;
        // Years become months, so 30 gives 360, the n used by every formula below.
        Log.d("ProvidentFundFragment", "贷款年限：" + loan.month);

        // 年利率
        loan.rate = Double.valueOf(mEditTexts.get(2).getText().toString())/100;
        // The rate is typed as a percentage, so 3.25 becomes 0.0325.
        Log.d("ProvidentFundFragment", "贷款利率：" + loan.rate);

        // 利率倍数
        loan.ratio = Double.valueOf(mEditTexts.get(3).getText().toString());
        // The multiple scales the annual rate before it is split into months: 0.0325 × 1.1 / 12 ≈
        // 0.00298 per month.
        Log.d("ProvidentFundFragment", "利率倍数：" + loan.ratio);
    }

    /*
    * 等额本息列表
    * */
    private void buildEqualPaymentPlan() {
        // 月供利率
        monthlyRate = loan.rate * loan.ratio / 12;

        // Month j runs from 1 to n inclusive. The principal and interest come from closed-form
        // annuity formulas, and they add up to the same payment every month,
        // P·r·(1+r)^n/((1+r)^n−1).
        for (int j = 1; j < loan.month + 1; ++j) {
            double repay = principalPortion(j);
            double loanInterest = interestPortion(j);
            // remainingBalance sums the principal again from month 1 on every call, so building
            // 360 months costs about 65,000 principalPortion calls.
            double loanResidue = remainingBalance(j);
            LoanResultModel resultModel = new LoanResultModel();
            resultModel.setIndex(j);
            resultModel.setTotal(repay + loanInterest);
            resultModel.setRepay(repay);
            resultModel.setInterest(loanInterest);
            resultModel.setResidue(loanResidue);
            equalPaymentSchedule.add(resultModel);
        }
    }

    /*
    * 等额本金列表
    * */
    private void buildEqualPrincipalPlan() {
        // 月供利率
        monthlyRate = loan.rate * loan.ratio / 12;

        // 每月应还本金
        double repay = loan.money / loan.month;
        // The principal repaid is the same each month, and the interest falls because it is
        // charged only on principal still owed. With P = 1,200,000, n = 360 and r = 0.0025, month
        // 1 repays 3,333.33 of principal plus 3,000 of interest, a total of 6,333.33, and month
        // 2's interest is 2,991.67.
        for (int i = 1; i < loan.month + 1; ++i) {
            double totalRepay = equalPrincipalTotal(i);
            double loanInterest = equalPrincipalInterest(i);
            double loanResidue = equalPrincipalResidue(i);
            LoanResultModel resultModel = new LoanResultModel();
            resultModel.setIndex(i);
            resultModel.setTotal(totalRepay);
            resultModel.setRepay(repay);
            resultModel.setInterest(loanInterest);
            resultModel.setResidue(loanResidue);
            equalPrincipalSchedule.add(resultModel);
        }
    }

    /**
     * 月供利率
     */
    private double monthlyRate;

    /**
     * 等额本息第i个月应还本金
     * @param i 第i个月
     * @return 应还本金
     */
    private double principalPortion(int i) {
        // The principal share of the fixed payment grows by a factor of (1+r) each month, and at i
        // = 1 it is smallest, P·r/((1+r)^n−1).
        return loan.money * monthlyRate * Math.pow(1 + monthlyRate , (i - 1)) / (Math.pow(1 + monthlyRate, loan.month) - 1);
    }

    /**
     * 等额本息第i个月需要缴纳的利息
     * @param i 第i个月
     * @return 应还利息
     */
    private double interestPortion(int i) {
        // Adding this to principalPortion(i) gives the fixed payment, because the (1+r)^(i−1)
        // terms cancel, so the interest shrinks as i grows.
        return loan.money * monthlyRate * (Math.pow(1 + monthlyRate, loan.month) - Math.pow(1 + monthlyRate, i - 1)) / (Math.pow(1 + monthlyRate, loan.month) - 1);
    }

    /**
     * 等额本息还完第i个月后，剩余的贷款本金（剩余未还本金）
     * @param i 第i个月
     * @return 剩余未还本金
     */
    private double remainingBalance(int i) {
        double amount = loan.money;
        for (int j = 1; j <= i; ++j) {
            amount -= principalPortion(j);
        }
        // The clamp keeps floating-point rounding after the final month from showing up as a tiny
        // negative balance.
        return amount < 0 ? 0 : amount;
    }

    /**
     * 等额本金第i个月应还总额
     * @param i 第i个月
     * @return 应还总额
     */
    private double equalPrincipalTotal(int i) {
        // 每月应还本金
        double repay = loan.money / loan.month;
        // Equals repay plus equalPrincipalInterest(i), that is, the principal share plus interest
        // on the balance owed before month i.
        return repay + (loan.money - (i - 1) * repay) * monthlyRate;
    }

    /**
     * 等额本金第i个月需要缴纳的利息
     * @param i 第i个月
     * @return 应还利息
     */
    private double equalPrincipalInterest(int i) {
        // 每月应还本金
        double repay = loan.money / loan.month;
        return (loan.money - repay * (i - 1)) * monthlyRate;
    }

    /**
     * 等额本金还完第i个月后，剩余的贷款本金（剩余未还本金）
     * @param i 第i个月
     * @return 剩余未还本金
     */
    private double equalPrincipalResidue(int i) {
        // 每月应还本金
        double repay = loan.money / loan.month;
        // At i = n, i·repay equals the full amount up to rounding, and the clamp keeps the last
        // residue from going slightly negative.
        double res = loan.money - repay * i;
        return res < 0 ? 0 : res;
    }

    /**
     * Does nothing beyond showing the validation toast when validateInput returns true.
     */
    public void calculate(){

        // Validate inputs
        if (validateInput()) return;

        // Read loan conditions
        readLoanInputs();

        // Build benxi schedule
        buildEqualPaymentPlan();

        // Build benjin schedule
        buildEqualPrincipalPlan();

        Intent intent = new Intent(context, LoanResultActivity.class);
        intent.putExtra("loan_total", loan.money);
        // The equal-payment total is the fixed monthly payment times n. For example, P =
        // 1,000,000, n = 360 and r ≈ 0.00298 give about 4,530 per month.
        double totalBenxi = (loan.money * monthlyRate * Math.pow(1 + monthlyRate, loan.month))/(Math.pow(1 + monthlyRate, loan.month) - 1) * loan.month;
        double benxiInterest = totalBenxi - loan.money;
        intent.putExtra("benxi_interest", benxiInterest);
        // The equal-principal total uses the arithmetic-series sum (first + last)/2 × n, where the
        // first month pays P/n + P·r and the last pays P/n·(1+r).
        double totalBenjin = (((loan.money / loan.month) + (loan.money * monthlyRate) + (loan.money / loan.month) * (1 + monthlyRate)))/2 * loan.month;
        double benjinInterest = totalBenjin - loan.money;
        intent.putExtra("benjin_interest", benjinInterest);

        intent.putParcelableArrayListExtra("loan_benxi", equalPaymentSchedule);
        intent.putParcelableArrayListExtra("loan_benjin", equalPrincipalSchedule);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, android.R.anim.fade_out);
        // Both build methods only append, so without this clear a second calculate() would add its
        // months after those from the earlier run.
        equalPaymentSchedule.clear();
        equalPrincipalSchedule.clear();
    }
}
