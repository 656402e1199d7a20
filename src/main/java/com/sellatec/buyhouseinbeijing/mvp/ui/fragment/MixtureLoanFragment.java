/*
 * Collects a combined commercial and provident-fund mortgage from seven text fields, builds
 * month-by-month schedules for level-payment and level-principal repayment, and passes them to
 * LoanResultActivity. onCreateView binds the fields and their clear-on-focus listeners, and
 * onActivityCreated creates the model and the empty lists. calculate then validates, reads inputs
 * into mixModel, fills benxiResults and benjinResults, and sends the totals and lists in an
 * Intent. The formula helpers read mixModel and the two monthly rates, so readInputs and the rate
 * setup at the top of computeSchedules must run before any of them.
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
import com.sellatec.buyhouseinbeijing.mvp.entity.LoanMixModel;
import com.sellatec.buyhouseinbeijing.mvp.entity.LoanResultModel;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.LoanResultActivity;
import com.sellatec.buyhouseinbeijing.mvp.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MixtureLoanFragment extends BaseFragment {

    private LoanMixModel mixModel;
    private ArrayList<LoanResultModel> benxiResults;
    private ArrayList<LoanResultModel> benjinResults;
    /**
     * Monthly rates for the commercial and fund parts, set at the start of computeSchedules as
     * annual rate × multiple / 12 and read by every formula helper and by calculate.
     */
    private double loanMonthRate;
    private double fundMonthRate;
    /**
     * Field order matters: validateInput and readInputs address entries by index 0–6 in this
     * order: years, commercial amount, rate and multiple, then fund amount, rate and multiple.
     */
    @BindViews({R.id.et_loan_year,
            R.id.et_loan_price,
            R.id.et_loan_rate,
            R.id.et_rate_multiple,
            R.id.et_found_price,
            R.id.et_found_rate,
            R.id.et_found_rate_multiple
    })
    List<EditText> mEditTexts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mixtrue_loan, container, false);
        // Binding must come before bindFocusListeners, which iterates mEditTexts.
        ButterKnife.bind(this, view);
        bindFocusListeners();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initModel();
    }

    /**
     * Runs from onActivityCreated, after onCreateView, so mixModel is null until then and
     * calculate must not be reached earlier.
     */
    private void initModel() {
        mixModel = new LoanMixModel();
        mixModel.month=0;
        mixModel.loanMoney=0d;
        mixModel.loanRate=0d;
        mixModel.loanRatio=0d;
        mixModel.fundMoney=0d;
        mixModel.fundRate=0d;
        mixModel.fundRatio=0d;
        benxiResults=new ArrayList<>();
        benjinResults=new ArrayList<>();
    }

    private void bindFocusListeners() {
        for (EditText editText : mEditTexts) {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus wipes the field, so the user retypes the value rather than
                    // editing it.
                    if (hasFocus) {
                        ((EditText) v).setText("");
                    }
                }
            });
        }
    }

    private void readInputs() {
        // Converts units: years × 12 gives months, amounts are multiplied by 10000, and percentage
        // rates are divided by 100. For example 20, 100 and 4.9 become 240 months, 1,000,000 and
        // 0.049.
        mixModel.month = Integer.valueOf(mEditTexts.get(0).getText().toString()) * 12;
        Log.d("MixtureLoanFragment", "商业贷款年限：" + mixModel.month);
        mixModel.loanMoney = Double.valueOf(mEditTexts.get(1).getText().toString()) * 10000;
        Log.d("MixtureLoanFragment", "商业贷款金额：" + mixModel.loanMoney);
        mixModel.loanRate = Double.valueOf(mEditTexts.get(2).getText().toString()) / 100;
        Log.d("MixtureLoanFragment", "商业贷款利率：" + mixModel.loanRate);
        mixModel.loanRatio = Double.valueOf(mEditTexts.get(3).getText().toString());
        Log.d("MixtureLoanFragment", "商业贷款利率倍数：" + mixModel.loanRatio);
        mixModel.fundMoney = Double.valueOf(mEditTexts.get(4).getText().toString()) * 10000;
        Log.d("MixtureLoanFragment", "公积金贷款金额：" + mixModel.fundMoney);
        mixModel.fundRate = Double.valueOf(mEditTexts.get(5).getText().toString()) / 100;
        Log.d("MixtureLoanFragment", "公积金贷款利率：" + mixModel.fundRate);
        mixModel.fundRatio = Double.valueOf(mEditTexts.get(6).getText().toString());
        Log.d("MixtureLoanFragment", "公积金贷款利率倍数：" + mixModel.fundRatio);
    }

    private void computeSchedules() {
        // With rate 0.049 and multiple 1.1 the monthly rate is 0.049 × 1.1 / 12 ≈ 0.00449.
        loanMonthRate=mixModel.loanRate* mixModel.loanRatio /12;
        fundMonthRate=mixModel.fundRate* mixModel.fundRatio /12;
        // Months run from 1 to month inclusive, and each pass appends one row to each list, so
        // both lists end with exactly month entries when they start empty.
        for (int i = 1; i < mixModel.month + 1; i++) {
            //先计算等额本息还款法
            double loanPPart=loanPrincipalPart(i);
            double loanIPart=loanInterestPart(i);
            double loanCurrent = loanPPart + loanIPart;
            double fundPPart=fundPrincipalPart(i);
            double fundIPart=fundInterestPart(i);
            double fundCurrent=fundPPart+fundIPart;
            // Calls equalPaymentRemaining, which re-sums every earlier month, so building the
            // schedule is quadratic in the month count.
            double benxiResidue=equalPaymentRemaining(i);
            LoanResultModel benxiModel = new LoanResultModel();
            benxiModel.setIndex(i);
            // Principal part plus interest part is the same level payment every month, and the row
            // total adds that payment for both loans.
            benxiModel.setTotal(loanCurrent+fundCurrent);
            benxiModel.setCommercialLoan(loanCurrent);
            benxiModel.setProvidentFund(fundCurrent);
            benxiModel.setResidue(benxiResidue);
            benxiResults.add(benxiModel);
            //然后计算等额本金还款法
            double loanPayment = loanEqualPrincipalPayment(i);
            double fundPayment = fundEqualPrincipalPayment(i);
            double benjinResidue = equalPrincipalRemaining(i);
            LoanResultModel benjinModel=new LoanResultModel();
            benjinModel.setIndex(i);
            benjinModel.setTotal(loanPayment+fundPayment);
            benjinModel.setCommercialLoan(loanPayment);
            benjinModel.setProvidentFund(fundPayment);
            benjinModel.setResidue(benjinResidue);
            benjinResults.add(benjinModel);

        }

    }

    /**
     * Returns true when input is rejected, after showing a toast for the first problem found. The
     * year is range-checked (1 to 30), amounts must be numbers and rates and multiples above 0.
     */
    private boolean validateInput() {
        // The order of checks decides which single message shows. The year check must pass before
        // readInputs parses that field with Integer.valueOf.
        if (TextUtils.isEmpty(mEditTexts.get(0).getText().toString())) {
            Toast.makeText(context, "请输入贷款年限", Toast.LENGTH_SHORT).show();
            return true;
        } else if (Integer.valueOf(mEditTexts.get(0).getText().toString()) < 1) {
            Toast.makeText(context, "贷款年限不能低于1年", Toast.LENGTH_SHORT).show();
            return true;
        } else if (Integer.valueOf(mEditTexts.get(0).getText().toString()) > 30) {
            Toast.makeText(context, "贷款年限不能超过30年", Toast.LENGTH_SHORT).show();
            return true;
        } else if (!MoneyFormatter.isNumber(mEditTexts.get(1).getText().toString())) {
            Toast.makeText(context, "请输入商业贷款金额", Toast.LENGTH_SHORT).show();
            return true;
        } else if (!MoneyFormatter.isPositive(mEditTexts.get(2).getText().toString())) {
            Toast.makeText(context, "请输入商业贷款利率", Toast.LENGTH_SHORT).show();
            return true;
        } else if (!MoneyFormatter.isPositive(mEditTexts.get(3).getText().toString())) {
            Toast.makeText(context, "请输入商业贷款利率倍数", Toast.LENGTH_SHORT).show();
            return true;
        } else if (!MoneyFormatter.isNumber(mEditTexts.get(4).getText().toString())) {
            Toast.makeText(context, "请输入公积金贷款金额", Toast.LENGTH_SHORT).show();
            return true;
        } else if (!MoneyFormatter.isPositive(mEditTexts.get(5).getText().toString())) {
            Toast.makeText(context, "请输入公积金贷款利率", Toast.LENGTH_SHORT).show();
            return true;
        } else if (!MoneyFormatter.isPositive(mEditTexts.get(6).getText().toString())) {
            Toast.makeText(context, "请输入公积金贷款利率倍数", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Principal share of the level monthly payment: P·r·(1+r)^(i−1) / ((1+r)^n − 1). A zero
     * monthly rate would make both numerator and denominator zero, so validateInput rejects it.
     */
    private double loanPrincipalPart(int i) {
        return mixModel.loanMoney * loanMonthRate * Math.pow(1 + loanMonthRate, i - 1) / (Math.pow(1 + loanMonthRate, mixModel.month) - 1);
    }
    private double fundPrincipalPart(int i) {
        return mixModel.fundMoney * fundMonthRate * Math.pow(1 + fundMonthRate, i - 1) / (Math.pow(1 + fundMonthRate, mixModel.month) - 1);
    }
    private double loanInterestPart(int i) {
        // Interest part is the outstanding balance's share. Added to the principal part of the
        // same month it gives P·r·(1+r)^n / ((1+r)^n − 1), whatever i is.
        return mixModel.loanMoney * loanMonthRate * (Math.pow(1 + loanMonthRate, mixModel.month) - Math.pow(1 + loanMonthRate, i - 1)) / (Math.pow(1 + loanMonthRate, mixModel.month) - 1);
    }
    private double fundInterestPart(int i) {
        return mixModel.fundMoney * fundMonthRate * (Math.pow(1 + fundMonthRate, mixModel.month) - Math.pow(1 + fundMonthRate, i - 1)) / (Math.pow(1 + fundMonthRate, mixModel.month) - 1);
    }
    private double equalPaymentRemaining(int i) {
        // Starts from the combined principal and subtracts the principal paid in months 1..i of
        // both loans. It is clamped at zero so that rounding after the last month cannot show a
        // negative balance.
        double result = mixModel.loanMoney+mixModel.fundMoney;
        for (int j = 1; j <= i; j++) {
            result -= (loanPrincipalPart(j) + fundPrincipalPart(j));
        }
        result=result<0 ?0:result;
        return result;
    }
    private double loanEqualPrincipalPayment(int i){
        // Fixed principal slice plus interest on the balance still owed before month i. With
        // 1,000,000 over 240 months at 0.004, month 1 is 4,166.67 + 4,000 = 8,166.67, and each
        // later month is about 16.67 less.
        double principal=mixModel.loanMoney/mixModel.month;
        return principal+(mixModel.loanMoney-(i-1)*principal)*loanMonthRate;
    }
    private double fundEqualPrincipalPayment(int i){
        double principal=mixModel.fundMoney/mixModel.month;
        return principal+(mixModel.fundMoney-(i-1)*principal)*fundMonthRate;
    }
    private double equalPrincipalRemaining(int i){
        double total=mixModel.loanMoney+mixModel.fundMoney;
        // Straight-line balance: 1,200,000 over 240 months drops by 5,000 per month, leaving
        // 1,195,000 after month 1.
        double remaining=total-total/mixModel.month*i;
        remaining=remaining<0 ? 0 : remaining;
        return remaining;
    }

    public void calculate(){
        // validateInput returns true on rejection, so the work runs only when it returns false.
        if(!validateInput()){
            readInputs();
            computeSchedules();
            Intent resultIntent = new Intent(context, LoanResultActivity.class);
            resultIntent.putExtra("is_mixture", true);
            resultIntent.putExtra("loan_total", mixModel.loanMoney+mixModel.fundMoney);
            // Total level-payment interest: each loan's monthly payment times month, summed, minus
            // both principals.
            double benxiInterest = (mixModel.loanMoney * loanMonthRate * Math.pow(1 + loanMonthRate, mixModel.month) / (Math.pow(1 + loanMonthRate, mixModel.month) - 1)+mixModel.fundMoney * fundMonthRate * Math.pow(1 + fundMonthRate, mixModel.month) / (Math.pow(1 + fundMonthRate, mixModel.month) - 1)) * mixModel.month - mixModel.loanMoney-mixModel.fundMoney;
            // Level-principal interest sums an arithmetic series per loan: the first payment P/n +
            // P·r plus the last payment (P/n)(1+r), halved and multiplied by n, minus P. The
            // result for both loans is added together.
            double benjinInterest = (((mixModel.loanMoney / mixModel.month) + mixModel.loanMoney * loanMonthRate + ((mixModel.loanMoney / mixModel.month) * (1 + loanMonthRate))) / 2) * mixModel.month - mixModel.loanMoney + ((((mixModel.fundMoney / mixModel.month) + mixModel.fundMoney * fundMonthRate + ((mixModel.fundMoney / mixModel.month) * (1 + fundMonthRate))) / 2) * mixModel.month - mixModel.fundMoney);
            resultIntent.putExtra("benxi_interest", benxiInterest);
            resultIntent.putExtra("benjin_interest", benjinInterest);
            resultIntent.putParcelableArrayListExtra("loan_benxi", benxiResults);
            resultIntent.putParcelableArrayListExtra("loan_benjin", benjinResults);
            startActivity(resultIntent);
            ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, android.R.anim.fade_out);
            // Clearing lets the next calculate start from empty lists instead of appending a
            // second schedule.
            benxiResults.clear();
            benjinResults.clear();
        }
    }
}
