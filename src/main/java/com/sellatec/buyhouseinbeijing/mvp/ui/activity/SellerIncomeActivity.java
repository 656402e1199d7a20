/*
 * Collects a seller's purchase figures, buy date and up to two loans (commercial and housing
 * fund), then computes what the seller nets from the sale. Clicking calculate runs validateInputs
 * and then readInputs, which fills the shared IncomeModel. calc then derives the personal tax and
 * sums the interest paid and principal still owed over the months held, using equal-installment or
 * equal-principal formulas, and sends the model to SellerIncomeResultActivity. The radio-group
 * callback writes the unique-house flag and each loan's repayment type to the same model, and
 * focusing any input clears it. interest and remainCapital are accumulated with += and reset after
 * the result screen is launched.
 */
package com.sellatec.buyhouseinbeijing.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.sellatec.buyhouseinbeijing.R;
import com.sellatec.buyhouseinbeijing.format.MoneyFormatter;
import com.sellatec.buyhouseinbeijing.mvp.entity.IncomeModel;
import com.sellatec.buyhouseinbeijing.mvp.entity.LoanModel;
import com.sellatec.buyhouseinbeijing.mvp.ui.activity.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 卖方到手收益.
 */
public class SellerIncomeActivity extends BaseActivity
        implements View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The same view as index 3 of mEditTexts; the date picker writes the chosen date here in
     * yyyy-MM-dd form.
     */
    @BindView(R.id.et_buy_time)
    EditText mBuyDate;

    /**
     * validateInputs and readInputs read these by position, so reordering the ids changes which
     * field feeds which model value.
     */
    @BindViews({R.id.et_total_price, R.id.et_net_price, R.id.et_only_price, R.id.et_buy_time, R.id.et_loan_price,
            R.id.et_loan_year, R.id.et_loan_rate, R.id.et_rate_multiple, R.id.et_fund_price, R.id.et_fund_year,
            R.id.et_fund_rate, R.id.et_fund_rate_multiple})
    List<EditText> mEditTexts;

    /**
     * This activity listens on all three groups; onCheckedChanged picks the model field by the
     * group's view id.
     */
    @BindViews({R.id.rg_seller_unique, R.id.rg_loan_way, R.id.rg_fund_way})
    List<RadioGroup> mRadioGroups;

    /**
     * 计算等额本金当月利息
     *
     * @param _n       当月
     * @param _loan    贷款金额
     * @param _percent 每月还款的本金
     * @param _rate    月利率
     * @return 当月利息
     */
    private double equalPrincipalInterestAt(
            final int _n, final double _loan, final double _percent, final double _rate) {
        // Remaining principal after n−1 fixed shares have been repaid. Example: 120000 over 120
        // months gives a share of 1000; month 3 leaves 118000, and at a monthly rate of 0.004 the
        // interest is 472.
        double _principal = _loan - _percent * (_n - 1); // 剩余本金
        return _principal * _rate;
    }

    /**
     * 计算等额本息当月偿还的本金
     *
     * @param _n    当月
     * @param _m    贷款期数
     * @param _loan 贷款总额
     * @param _rate 月利率
     * @return 当月偿还的本金
     */
    private double installmentPrincipalAt(
            final int _n, final int _m, final double _loan, final double _rate) {
        // Principal part of month n grows by a factor of 1+r each month. Example: L=1000, r=0.01,
        // m=2 gives 497.51 for n=1 and 502.49 for n=2, which add up to the whole loan.
        return _loan * _rate * Math.pow(1 + _rate, _n - 1) / (Math.pow(1 + _rate, _m) - 1);
    }

    /**
     * 已持有月内的等额本息总利息
     *
     * @param _holdMonth 已持有月
     * @param _loanModel 贷款类型
     * @return 还款总利息
     */
    private double sumInstallmentInterest(final int _holdMonth, final LoanModel _loanModel) {
        double _sum = 0;
        // rate is an annual fraction and ratio multiplies it; dividing by 12 gives the monthly
        // rate. Example: 0.049 × 1.1 / 12 ≈ 0.004492.
        double _rate = _loanModel.rate * _loanModel.ratio / 12; // 月利率
        // Months are counted from 1 to match n in the formula; a holdMonth of 0 skips the loop and
        // returns 0.
        for (int i = 1; i <= _holdMonth; i++) {
            _sum += installmentInterestAt(i, _loanModel.month, _loanModel.money, _rate);
        }
        return _sum;
    }

    /**
     * 已持有月数
     *
     * @param _date   yyyy-MM-dd 格式的日期: 2015-01-20
     * @param _format SimpleDateFormat 格式的字符串: EEE, d MMM yyyy HH:mm:ss
     * @return 已经持有的时间(月数)
     * @throws ParseException 时间解析错误
     */
    private int monthsBetween(String _date, String _format) throws ParseException {
        // Parsed in the device locale; calc passes yyyy-MM-dd, the pattern the date picker writes.
        SimpleDateFormat format = new SimpleDateFormat(_format, Locale.getDefault());

        Calendar cal1 = Calendar.getInstance();
        // cal2 keeps the current time, so the count is measured up to now.
        Calendar cal2 = Calendar.getInstance();
        // 获取购买时间
        cal1.setTime(format.parse(_date));

        // Only year and month fields are compared, so days of the month do not affect the result.
        int yearInterval = cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);

        // A purchase year after the current year counts as no months held.
        if (yearInterval < 0)
            return 0;

        // Example: bought in month index 10 of one year, now month index 1 of the next: (1 − 10) +
        // 1 × 12 = 3 months.
        return (cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH)) + yearInterval * 12;
    }

    /**
     * 输入框空或不是数字,则设为0
     */
    private String emptyToZero(final String _s) {
        // Covers null, "" and text that is not a number, such as ".".
        if (!MoneyFormatter.isNumber(_s)) {
            return "0";
        }
        return _s;
    }

    /**
     * @param _n       第几个月
     * @param _m       还款期数
     * @param _loan    贷款总额
     * @param _rate    月利率
     * @return 第n个月还款的利息
     */
    private double installmentInterestAt(final int _n, final int _m,
                                         final double _loan, final double _rate) {
        // Interest part of month n for equal installments: L·r·((1+r)^m − (1+r)^(n−1)) / ((1+r)^m
        // − 1). Added to installmentPrincipalAt it gives the fixed payment L·r·(1+r)^m /
        // ((1+r)^m − 1). For n=1 it is exactly L·r.
        return _loan * _rate * (Math.pow(1 + _rate, _m) - Math.pow(1 + _rate, _n - 1))
                / (Math.pow(1 + _rate, _m) - 1);
    }

    /**
     * 已持有月内 贷款总利息(等额本金)
     *
     * @param _holdMonth 已持有月
     * @param _loanModel 贷款类型
     * @return 已经还款的总利息
     */
    private double sumEqualPrincipalInterest(final int _holdMonth, final LoanModel _loanModel) {
        double _sum = 0;
        double _rate = _loanModel.rate * _loanModel.ratio / 12; // 月利率
        // Fixed principal share repaid each month; month is the term in months, which calc sets to
        // years × 12.
        double _percent = _loanModel.money / _loanModel.month;  // 每月还款的本金
        for (int i = 1; i <= _holdMonth; i++) {
            _sum += equalPrincipalInterestAt(i, _loanModel.money, _percent, _rate);
        }
        return _sum;
    }

    /**
     * 贷款剩余本金(等额本息)
     *
     * @param _holdMonth 已持有月
     * @param _loanModel 贷款类型
     */
    private double remainingBalanceInstallment(final int _holdMonth, final LoanModel _loanModel) {
        // Starts from the full loan and subtracts each month's principal part; a negative result
        // from rounding is returned as 0.
        double _remain = _loanModel.money;
        double _rate = _loanModel.rate * _loanModel.ratio / 12; // 月利率
        for (int i = 1; i <= _holdMonth; i++) {
            _remain -= installmentPrincipalAt(i, _loanModel.month, _loanModel.money, _rate);
        }
        return _remain < 0 ? 0 : _remain;
    }

    /**
     * 计算剩余本金(等额本金)
     *
     * @param _holdMonth 已持有月
     * @param _loanModel 贷款类型
     * @return 剩余本金
     */
    private double remainingBalancePrincipal(final int _holdMonth, final LoanModel _loanModel) {
        // Example: 120000 over 120 months, held 30 months: 120000 − 1000 × 30 = 90000.
        double _remain = _loanModel.money
                - (_loanModel.money / _loanModel.month) * _holdMonth;
        return _remain < 0 ? 0 : _remain;
    }

    private DatePickerDialog datePickerDialog;

    /**
     * Shared by the listeners and calc: radio choices are written to it at once, but text inputs
     * only when calc runs readInputs.
     */
    private IncomeModel model;

    /**
     * Sets the defaults used until the user changes a radio group: unique house, and type 1 (equal
     * installment) for both loans.
     */
    private void initModel() {
        // 计算结果
        model = new IncomeModel();
        // 核心数据
        model.isUniqueHouse = true;
        model.oldPrice = 0f;
        model.oldSignPrice = 0f;
        model.sellPrice = 0f;
        model.holdMonth = 0;

        model.shangType = 1;
        model.shangMoney = 0;
        model.shangMonth = 0;
        // The default rates are percentages; readInputs overwrites every rate on each calc, with 0
        // for an empty field, and calc divides by 100.
        model.shangRate = 4.9;
        model.shangRatio = 0;

        model.gongType = 1;
        model.gongMoney = 0;
        model.gongMonth = 0;
        model.gongRate = 3.25;
        model.gongRatio = 0;

        // 衍生数据
        // 卖方到手收益
        model.reallyIncome = 0;
        // 冲抵贷款后产权人收到现金
        model.cash = 0;
        // 还款利息
        model.interest = 0;
        // 剩余本金
        model.remainCapital = 0;
        // 个税
        model.personalTax = 0f;
    }

    /**
     * Called from onCreate once the layout is set, so the bound lists are filled before they are
     * iterated.
     */
    private void bindListeners() {
        for (RadioGroup group : mRadioGroups) {
            group.setOnCheckedChangeListener(this);
        }
        for (EditText editText : mEditTexts) {
            editText.setOnFocusChangeListener(this);
        }
    }

    /**
     * Fields 0-2 are parsed without emptyToZero. This relies on validateInputs having rejected
     * empty and non-numeric values, so call it only after that returned false.
     *
     * @return 购买时间有误时为 false
     */
    private boolean readInputs() {
        // 购房总支出
        model.oldPrice = Float.valueOf(mEditTexts.get(0).getText().toString());
        // 购买时网签价
        model.oldSignPrice = Float.valueOf(mEditTexts.get(1).getText().toString());
        // 本次成交价
        model.sellPrice = Float.valueOf(mEditTexts.get(2).getText().toString());
        // 购买时间
        try {
            // On a parse failure a toast is shown and the calculation stops.
            model.holdMonth = monthsBetween(mEditTexts.get(3).getText().toString(), "yyyy-MM-dd");
        } catch (ParseException e) {
            Toast.makeText(this, "购买时间有误", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 商业贷款
        model.shangMoney = Double.valueOf(emptyToZero(mEditTexts.get(4).getText().toString()));
        // Loan terms are entered in years; calc multiplies them by 12 to get months.
        model.shangMonth = Integer.valueOf(emptyToZero(mEditTexts.get(5).getText().toString()));
        // The rate is a percentage and the ratio multiplies it, as used in the monthly-rate
        // formula.
        model.shangRate = Double.valueOf(emptyToZero(mEditTexts.get(6).getText().toString()));
        model.shangRatio = Double.valueOf(emptyToZero(mEditTexts.get(7).getText().toString()));
        // 住房公积金
        model.gongMoney = Double.valueOf(emptyToZero(mEditTexts.get(8).getText().toString()));
        model.gongMonth = Integer.valueOf(emptyToZero(mEditTexts.get(9).getText().toString()));
        model.gongRate = Double.valueOf(emptyToZero(mEditTexts.get(10).getText().toString()));
        model.gongRatio = Double.valueOf(emptyToZero(mEditTexts.get(11).getText().toString()));
        return true;
    }

    /**
     * @return 输入有误时为 true
     */
    private boolean validateInputs() {
        // 购房总支出
        if (!MoneyFormatter.isNumber(mEditTexts.get(0).getText().toString())) {
            // Checks run in field order and stop at the first failure, so only one toast is shown
            // per calc.
            Toast.makeText(this, "请输入购房总支出", Toast.LENGTH_SHORT).show();
            return true;
        }
        // 购买时网签价
        else if (!MoneyFormatter.isNumber(mEditTexts.get(1).getText().toString())) {
            Toast.makeText(this, "请输入购房时网签价", Toast.LENGTH_SHORT).show();
            return true;
        }
        // 本次成交价
        else if (!MoneyFormatter.isNumber(mEditTexts.get(2).getText().toString())) {
            Toast.makeText(this, "请输入当前满五唯一成交价", Toast.LENGTH_SHORT).show();
            return true;
        }
        // 购买时间
        else if (TextUtils.isEmpty(mEditTexts.get(3).getText().toString())) {
            Toast.makeText(this, "请选择购买时间", Toast.LENGTH_SHORT).show();
            return true;
        }
        // 商业贷款
        else if (!TextUtils.isEmpty(mEditTexts.get(4).getText().toString())) {
            if (TextUtils.isEmpty(mEditTexts.get(5).getText().toString())) {
                Toast.makeText(this, "请输入商业贷款年限", Toast.LENGTH_SHORT).show();
                return true;
            }
            // The term must be from 1 to 30 years inclusive.
            if (Integer.valueOf(mEditTexts.get(5).getText().toString()) < 1) {
                Toast.makeText(this, "贷款年限不能低于1年", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (Integer.valueOf(mEditTexts.get(5).getText().toString()) > 30) {
                Toast.makeText(this, "贷款年限不能超过30年", Toast.LENGTH_SHORT).show();
                return true;
            }
            // Both the rate and its multiplier must pass MoneyFormatter.isPositive before a loan
            // is accepted.
            if (!MoneyFormatter.isPositive(mEditTexts.get(6).getText().toString())) {
                Toast.makeText(this, "请输入商业贷款利率", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!MoneyFormatter.isPositive(mEditTexts.get(7).getText().toString())) {
                Toast.makeText(this, "请输入商业贷款利率倍数", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        // 住房公积金
        if (!TextUtils.isEmpty(mEditTexts.get(8).getText().toString())) {
            if (TextUtils.isEmpty(mEditTexts.get(9).getText().toString())) {
                Toast.makeText(this, "请输入公积金贷款年限", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (Integer.valueOf(mEditTexts.get(9).getText().toString()) < 1) {
                Toast.makeText(this, "贷款年限不能低于1年", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (Integer.valueOf(mEditTexts.get(9).getText().toString()) > 30) {
                Toast.makeText(this, "贷款年限不能超过30年", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!MoneyFormatter.isPositive(mEditTexts.get(10).getText().toString())) {
                Toast.makeText(this, "请输入公积金贷款利率", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!MoneyFormatter.isPositive(mEditTexts.get(11).getText().toString())) {
                Toast.makeText(this, "请输入公积金贷款利率倍数", Toast.LENGTH_SHORT).show();
                return true;
            }
            // false means every check passed.
            return false;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_income);
        // The model must exist before bindListeners, because the listeners write into it.
        initModel();
        bindListeners();
    }

    @OnClick(R.id.btn_calculate)
    public void calc() {
        // validateInputs returns true on error and readInputs false on error, and either stops
        // calc. Validation must come first, because readInputs parses fields 0 to 2 without a
        // fallback.
        if (validateInputs() || !readInputs()) {
            return;
        }
        // 个税
        if (model.isUniqueHouse && model.holdMonth / 12f >= 5) {
            model.personalTax = 0;
        } else {
            // 20% of sell price minus sign price. Example: 300 − 200 gives 20. A lower sell price
            // gives 0.
            model.personalTax = (float) Math.max(0, (model.sellPrice - model.oldSignPrice) * 0.2);
        }
        // 商业贷款
        if (model.shangMoney > 0) {
            // Converts the entered figures: the term from years to months and the rate from a
            // percentage to a fraction.
            LoanModel loanModel = new LoanModel();
            loanModel.money = model.shangMoney;
            loanModel.month = model.shangMonth * 12;
            loanModel.rate = model.shangRate / 100;
            loanModel.ratio = model.shangRatio;
            // Type 1 uses the equal-installment formulas; any other value uses equal principal.
            if (model.shangType == 1) {
                // If the term has ended by now, the whole term's interest counts and nothing is
                // left owed.
                if (model.holdMonth < loanModel.month) {
                    model.interest += sumInstallmentInterest(model.holdMonth, loanModel);
                    model.remainCapital += remainingBalanceInstallment(model.holdMonth, loanModel);
                } else {
                    model.interest += sumInstallmentInterest(loanModel.month, loanModel);
                    model.remainCapital = 0;
                }
            } else {
                if (model.holdMonth < loanModel.month) {
                    model.interest += sumEqualPrincipalInterest(model.holdMonth, loanModel);
                    model.remainCapital += remainingBalancePrincipal(model.holdMonth, loanModel);
                } else {
                    model.interest += sumEqualPrincipalInterest(loanModel.month, loanModel);
                    model.remainCapital = 0;
                }
            }
        }
        // 住房公积金; 已还清时剩余本金不增加
        if (model.gongMoney > 0) {
            LoanModel loanModel = new LoanModel();
            loanModel.money = model.gongMoney;
            loanModel.month = model.gongMonth * 12;
            loanModel.rate = model.gongRate / 100;
            loanModel.ratio = model.gongRatio;
            if (model.gongType == 1) {
                if (model.holdMonth < loanModel.month) {
                    model.interest += sumInstallmentInterest(model.holdMonth, loanModel);
                    model.remainCapital += remainingBalanceInstallment(model.holdMonth, loanModel);
                } else {
                    model.interest += sumInstallmentInterest(loanModel.month, loanModel);
                }
            } else {
                if (model.holdMonth < loanModel.month) {
                    model.interest += sumEqualPrincipalInterest(model.holdMonth, loanModel);
                    model.remainCapital += remainingBalancePrincipal(model.holdMonth, loanModel);
                } else {
                    model.interest += sumEqualPrincipalInterest(loanModel.month, loanModel);
                }
            }
        }
        // 卖方收益
        model.reallyIncome = model.sellPrice - model.interest
                - model.oldPrice - model.personalTax;
        // 冲抵贷款后,产权人到手现金
        model.cash = model.sellPrice - model.remainCapital - model.personalTax;
        // 启动结果界面
        Intent intent = new Intent(SellerIncomeActivity.this, SellerIncomeResultActivity.class);
        // Sent as a Parcelable extra; the key must match the one SellerIncomeResultActivity reads.
        intent.putExtra("seller_income", model);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_bottom, android.R.anim.fade_out);
        // 置空
        model.interest = 0;
        model.remainCapital = 0;
    }

    @OnClick(R.id.btn_buy_time)
    public void showDatePickerDialog(View v) {
        if (datePickerDialog == null) {
            // Created on first click and reused, so it reopens at the last picked date; the first
            // time it opens at 2015-01-01.
            datePickerDialog = new DatePickerDialog(SellerIncomeActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // monthOfYear is 0-based, hence the +1. The unpadded text is parsed
                            // and reformatted as yyyy-MM-dd, the pattern calc parses; for example,
                            // month index 0 and day 5 become -01-05.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d",
                                    Locale.getDefault());
                            Date date = null;
                            try {
                                date = format.parse(year + "-" + (monthOfYear + 1) + "-"
                                        + dayOfMonth);
                            } catch (ParseException e) {
                                // If parsing fails, the current date is used instead.
                                date = new Date();
                            }
                            format.applyPattern("yyyy-MM-dd");
                            mBuyDate.setText(format.format(date));
                            // Keeps the picker on the chosen date for the next time the dialog
                            // opens.
                            view.updateDate(year, monthOfYear, dayOfMonth);
                        }
                    }, 2015, Calendar.JANUARY, 1);
        }
        datePickerDialog.show();
    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    @Override
    public void onBackPressed() {
        // The system back key gives the same exit animation as the title back button.
        back();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here, and unknown checked ids, leave the model unchanged.
        switch (group.getId()) {
            case R.id.rg_seller_unique: {
                if (R.id.rb_only == checkedId) model.isUniqueHouse = true;
                else if (R.id.rb_not_only == checkedId) model.isUniqueHouse = false;
                break;
            }
            case R.id.rg_loan_way: {
                if (R.id.rb_benxi == checkedId) model.shangType = 1;
                else if (R.id.rb_benjin == checkedId) model.shangType = 2;
                break;
            }
            case R.id.rg_fund_way: {
                if (R.id.rb_fund_benxi == checkedId) model.gongType = 1;
                else if (R.id.rb_fund_benjin == checkedId) model.gongType = 2;
                break;
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each input clears when it gains focus, including the buy date field, so the old value
        // must be entered again.
        if (hasFocus) {
            ((EditText) v).setText("");
        }
    }
}
