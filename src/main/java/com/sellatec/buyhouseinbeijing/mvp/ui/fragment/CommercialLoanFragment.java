/*
 * Reads four inputs (loan amount in units of ten thousand, years, annual rate in percent, rate
 * multiple) and validates them, stopping at the first failure. It then converts them into
 * loanModel and builds month-by-month schedules for two plans: equal installment and equal
 * principal. It computes each plan's total interest and hands everything to LoanResultActivity.
 * The views must be bound in onCreateView and the model created in onCreate before calculate runs.
 * The helper formulas read the shared monthRate, which the schedule builders set first.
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

/**
 * 商业贷款
 *    等额本息
 *   等额本金
 */
public class CommercialLoanFragment extends BaseFragment  {
    /**
     * validateParams and parseParams read these fields by index, so this id order must match
     * theirs.
     */
    @BindViews(value = {R.id.et_loan_price,R.id.et_loan_year,R.id.et_loan_rate,R.id.et_rate_multiple})
    List<EditText> mEditTexts;

    /**
     * Both lists are filled during one calculate call and cleared at its end, so repeated calls do
     * not pile up old rows.
     */
    private ArrayList<LoanResultModel> annuityResults; //等额本息
    private ArrayList<LoanResultModel> principalResults;//等额本金
    private LoanModel loanModel;
    /**
     * Example: a rate of 4.9 and a multiple of 1.1 give 0.049 × 1.1 / 12 ≈ 0.0044917.
     */
    private double monthRate;//月利率 = 利率 * 利率倍数/12

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commercial_loan,container,false);
        ButterKnife.bind(this,view);
        initFocusClear();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the model and lists exist before any input can
        // trigger calculate.
        initModel();
    }

    private void initModel(){
        loanModel = new LoanModel();
        loanModel.money = 0;//贷款金额
        loanModel.month = 0;//贷款月
        loanModel.rate = 0;//贷款年利率
        loanModel.ratio = 0;//倍率
        annuityResults = new ArrayList<>();//等额本息
        principalResults = new ArrayList<>();//等额本金
    }



    private void initFocusClear() {
        for (EditText editText : mEditTexts) {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus wipes the old value, so each field is typed fresh.
                    if (hasFocus){
                        ((EditText)v).setText("");
                    }
                }
            });
        }
    }

    /**
     * Returns true when the input must be rejected, not only when it is empty. Checks stop at the
     * first failure, so only one toast shows. Years must lie in 1..30, rate and multiple above 0.
     */
    private boolean validateParams(){//检验输入
        boolean invalid = false;
        if(!MoneyFormatter.isNumber(mEditTexts.get(0).getText().toString())){
            Toast.makeText(context, "请输入贷款金额", Toast.LENGTH_SHORT).show();
            invalid = true;
        }else if (TextUtils.isEmpty(mEditTexts.get(1).getText().toString())){
            Toast.makeText(context, "请输入贷款年限", Toast.LENGTH_SHORT).show();
            invalid = true;
        }else if (Integer.valueOf(mEditTexts.get(1).getText().toString())<1){
            Toast.makeText(context, "贷款年限不能低于1年", Toast.LENGTH_SHORT).show();
            invalid = true;
        }else if (Integer.valueOf(mEditTexts.get(1).getText().toString())>30){
            Toast.makeText(context, "贷款年限不能超过30年", Toast.LENGTH_SHORT).show();
            invalid = true;
        }else if(!MoneyFormatter.isPositive(mEditTexts.get(2).getText().toString())){
            Toast.makeText(context, "请输入贷款利率", Toast.LENGTH_SHORT).show();
            invalid = true;
        }else if (!MoneyFormatter.isPositive(mEditTexts.get(3).getText().toString())){
            Toast.makeText(context, "请输入利率倍数", Toast.LENGTH_SHORT).show();
            invalid = true;
        }
        return invalid;
    }

    private void parseParams(){//解析
        // Example: inputs 100, 30, 4.9 and 1.1 become money 1,000,000, month 360, rate 0.049 and
        // ratio 1.1.
        loanModel.money = Double.valueOf(mEditTexts.get(0).getText().toString())*10000;//贷款金额*10000
        Log.d("CommercialLoanFragment","贷款金额："+loanModel.money);
        loanModel.month = Integer.valueOf(mEditTexts.get(1).getText().toString())*12;//贷款年限*12
        Log.d("CommercialLoanFragment","贷款年限："+loanModel.month);
        loanModel.rate = Double.valueOf(mEditTexts.get(2).getText().toString())/100;//利率/100
        Log.d("CommercialLoanFragment","贷款利率："+loanModel.rate);
        loanModel.ratio = Double.valueOf(mEditTexts.get(3).getText().toString());//倍数
        Log.d("CommercialLoanFragment","利率倍数："+loanModel.ratio);

    }

    private void calculateBenxi(){//等额本息
        // monthRate must be set here, before the helper formulas below read it.
        monthRate = loanModel.rate * loanModel.ratio/12;
        // Runs i = 1 to month inclusive, adding one row per repayment month.
        for (int i = 1; i < loanModel.month + 1; i++) {
            double principal = principalInMonth(i);//每月还款的本金
            double interest = interestInMonth(i);//每月还款的利息
            double remainMoney = remainMoney(i);
            LoanResultModel result = new LoanResultModel();
            result.setIndex(i);
            result.setTotal(principal+interest);//月还款总数=每月应还本金+每月应还利息
            result.setRepay(principal);
            result.setInterest(interest);
            result.setResidue(remainMoney);
            annuityResults.add(result);

        }
    }

    private void calculateBenjin(){//等额本金:月还款数=月本金+剩余本金*每月利率
        monthRate = loanModel.rate * loanModel.ratio/12;
        double monthMoney = loanModel.money/loanModel.month;// 每月应还本金=月本金
        for (int i = 1; i < loanModel.month + 1; i++) {
            double repay = monthRepay(i);//该月还款额
            double interest = monthInterest(i);//每月利息
            double remain = monthRemain(i);//月剩余还款
            LoanResultModel result = new LoanResultModel();
            result.setIndex(i);
            result.setTotal(repay);
            result.setRepay(monthMoney);
            result.setInterest(interest);
            result.setResidue(remain);
            principalResults.add(result);

        }
    }


    private double principalInMonth(int month){//每月还款的本金 = [贷款本金×月利率×（1+月利率）^ (n-1)]÷[（1+月利率）^ (n月)-1]
        // The principal part grows by (1 + monthRate) each month. Added to interestInMonth, it
        // gives a constant payment of money·r·(1+r)^n / ((1+r)^n − 1). The denominator is zero
        // when monthRate is 0.
        return (loanModel.money*monthRate*(Math.pow(monthRate + 1, month-1)))/(Math.pow(monthRate + 1, loanModel.month) - 1);
    }

    private double interestInMonth(int month){//每月应还利息 = [贷款本金×月利率×（1+月利率）^ n月 - (1+月利率)^ (n-1)]÷[（1+月利率）^ n月-1]
        // The interest part shrinks as month rises because the (1+r)^(month−1) term grows.
        return (loanModel.money * monthRate *(Math.pow(monthRate + 1, loanModel.month)-Math.pow(monthRate+1,month-1)))/(Math.pow(monthRate + 1, loanModel.month) - 1);
    }

    /**
     * Re-sums principal from month 1 on every call, so 360 months cost about 65,000
     * principalInMonth calls. The zero clamp catches floating-point sums that overshoot slightly
     * in the last month.
     */
    private double remainMoney(int month){//剩余本金 = 贷款本金 - 已还本金之和
        double surplus = loanModel.money;
        for (int i = 1;i<=month;i++) {
            surplus = surplus - principalInMonth(i);
        }
        if (surplus < 0){
            surplus = 0;
        }
        return surplus;//每月 剩余的钱；
    }

    private double monthRepay(int month){//月还款数 = 月本金 + 剩余本金 * 月利率
        // Example with 1,000,000 over 360 months at r ≈ 0.0044917: month 1 is 2777.78 + 4491.67 ≈
        // 7269.45. Each later month drops by 2777.78 × r.
        return loanModel.money/loanModel.month +(loanModel.money-loanModel.money/loanModel.month*(month-1))*monthRate;
    }

    private double monthInterest(int month){//每月应还利息 = 剩余本金 * 月利率
        // Remaining principal before this month is money minus (month − 1) equal principal parts.
        return (loanModel.money-loanModel.money/loanModel.month*(month-1))*monthRate;
    }

    private double monthRemain(int month){//月剩余还款 = 贷款本金 - 月本金 * 当前期数
        // At month = n this is zero in exact arithmetic. The clamp stops rounding from leaving a
        // small negative.
        double remainMoney = loanModel.money - loanModel.money/loanModel.month*month;
        if (remainMoney < 0){
            remainMoney = 0;
        }
        return remainMoney;
    }


    public void calculate(){//商业贷款入口
        // validateParams returns true for rejected input, so the negation runs the calculation
        // only when every check passes.
        if(!validateParams()){
            parseParams();
            calculateBenxi();
            calculateBenjin();
            Intent intent = new Intent(context, LoanResultActivity.class);
            intent.putExtra("loan_total",loanModel.money);//贷款总数;
            // Constant monthly payment times the number of months, minus the principal.
            double benxiInterest = (loanModel.money * monthRate *(Math.pow(monthRate + 1, loanModel.month)))/(Math.pow(monthRate + 1, loanModel.month) - 1) * loanModel.month - loanModel.money;//等额本息总利息
            // Payments fall linearly, so the total is the average of the first payment (money/n +
            // money·r) and the last (money/n·(1+r)), times n, minus the principal.
            double benjinInterest = ((loanModel.money/loanModel.month+loanModel.money * monthRate + loanModel.money/loanModel.month * (monthRate +1))/2)*loanModel.month - loanModel.money;
            intent.putExtra("benxi_interest",benxiInterest);
            intent.putExtra("benjin_interest",benjinInterest);
            intent.putParcelableArrayListExtra("loan_benxi",annuityResults);//每月还款详细信息
            intent.putParcelableArrayListExtra("loan_benjin",principalResults);
            startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.in_from_bottom,android.R.anim.fade_out);
            // Empties the lists so the next calculate starts from no rows.
            annuityResults.clear();
            principalResults.clear();
        }
    }

}
