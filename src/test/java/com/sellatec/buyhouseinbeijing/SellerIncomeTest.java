/*
 * Drives the seller-income calculator through Driver: each test picks a purchase date in the date
 * picker, fills loan fields, presses calculate and reads the texts of the screen that click
 * started. The expected figures fit one scheme: tax is 20% of the current price above the contract
 * price unless the only home has been held five years, and earnings are the gain minus tax and
 * interest paid. Cash received is the sale price minus tax and unpaid principal. Bad input must
 * only raise a toast.
 */
package com.sellatec.buyhouseinbeijing;

import static com.sellatec.buyhouseinbeijing.Driver.click;
import static com.sellatec.buyhouseinbeijing.Driver.screen;
import static com.sellatec.buyhouseinbeijing.Driver.text;
import static com.sellatec.buyhouseinbeijing.Driver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SellerIncomeTest {
    private final Driver driver = new Driver();
    private Activity calculator;
    private View form;

    @Before
    public void open() throws Exception {
        calculator = driver.open("卖方到手收益");
        form = screen(calculator);
        // Total outlay 200, contract price 180 and current price 300 are shared by every test; 300
        // − 180 = 120, and 20% of that gives the 24 tax seen below.
        type(form, R.id.et_total_price, "200", R.id.et_net_price, "180", R.id.et_only_price, "300");
    }

    /** Picks the purchase date the given number of months before today in the date picker. */
    private void boughtMonthsAgo(int months) {
        click(form, R.id.btn_buy_time);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, -months);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Day 1 never moves the date later, so the home is held at least the given number of
        // months whatever today is, which keeps 59 and 60 on either side of the five-year line.
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1);
        // button1 is the dialog's positive button, which confirms the picked date.
        click(dialog.getWindow().getDecorView(), android.R.id.button1);
    }

    private View calculate() throws Exception {
        click(form, R.id.btn_calculate);
        // The click starts the result screen, and driver.next() returns it so its texts can be
        // read.
        return screen(driver.next());
    }

    @Test
    public void netIncomeAndCashWithACommercialLoan() throws Exception {
        boughtMonthsAgo(36);
        type(form, R.id.et_loan_price, "100", R.id.et_loan_year, "30", R.id.et_loan_rate, "4.9",
                R.id.et_rate_multiple, "1.0");
        View result = calculate();
        // After 36 of 360 equal monthly installments at 4.9%, 14.37 of interest has been paid and
        // 95.26 is unpaid, so earnings are 100 − 24 − 14.37 = 61.63 and cash is 300 − 24 − 95.26 =
        // 180.74.
        assertEquals("24", text(result, R.id.tv_personal_tax));
        assertEquals("14.37", text(result, R.id.tv_repay_interest));
        assertEquals("95.26", text(result, R.id.tv_notyet_benjin));
        assertEquals("61.63", text(result, R.id.seller_earnings));
        assertEquals("61.63", text(result, R.id.tv_seller_earnings));
        assertEquals("180.74", text(result, R.id.tv_receive_cash));
        assertEquals("300", text(result, R.id.tv_sell_price));
    }

    @Test
    public void personalTaxIsExemptOnlyForTheOnlyHomeHeldFiveYearsAndNeverNegative() throws Exception {
        boughtMonthsAgo(59);
        assertEquals("24", text(calculate(), R.id.tv_personal_tax));
        boughtMonthsAgo(60);
        View result = calculate();
        // At 60 months on the only home the tax is 0, so earnings are the plain gain 300 − 200
        // and, with no loan, cash is the full 300.
        assertEquals("0", text(result, R.id.tv_personal_tax));
        assertEquals("100", text(result, R.id.tv_seller_earnings));
        assertEquals("300", text(result, R.id.tv_receive_cash));
        click(form, R.id.rb_not_only);
        result = calculate();
        // Marked as not the only home, the tax returns: 100 − 24 = 76.
        assertEquals("24", text(result, R.id.tv_personal_tax));
        assertEquals("76", text(result, R.id.tv_seller_earnings));
        // At 150 the price is below the contract price of 180, so the tax stays at 0 rather than
        // going negative and earnings become 150 − 200 = −50.
        type(form, R.id.et_only_price, "150");
        result = calculate();
        assertEquals("0", text(result, R.id.tv_personal_tax));
        assertEquals("-50", text(result, R.id.tv_seller_earnings));
    }

    @Test
    public void equalPrincipalRepaysTheLoanLinearly() throws Exception {
        boughtMonthsAgo(36);
        type(form, R.id.et_fund_price, "100", R.id.et_fund_year, "30", R.id.et_fund_rate, "4.9",
                R.id.et_fund_rate_multiple, "1.0");
        click(form, R.id.rb_fund_benjin);
        View result = calculate();
        assertEquals("13.99", text(result, R.id.tv_repay_interest));
        // Equal principal repays 100/360 each month, so 36 months leave 90 and cash is 300 − 24 −
        // 90 = 186; 4.9%/12 on the falling balance sums to 13.99.
        assertEquals("90", text(result, R.id.tv_notyet_benjin));
        assertEquals("186", text(result, R.id.tv_receive_cash));
        click(form, R.id.rb_fund_benxi);
        // Equal installments on the same terms leave the same 95.26 as the commercial loan.
        assertEquals("95.26", text(calculate(), R.id.tv_notyet_benjin));
    }

    @Test
    public void anEmptyNonNumericOrZeroFieldOrLoanYearsOutOf1To30ShowTheirToastAndStartNothing() {
        type(form, R.id.et_loan_price, "100", R.id.et_loan_rate, "4.9", R.id.et_rate_multiple, "1.0");
        click(form, R.id.btn_calculate);
        // The purchase date is checked first, so its message appears while loan years are still
        // empty.
        assertEquals("请选择购买时间", ShadowToast.getTextOfLatestToast());
        boughtMonthsAgo(36);
        String[][] cases = {{"", "请输入商业贷款年限"}, {"0", "贷款年限不能低于1年"}, {"31", "贷款年限不能超过30年"}};
        for (String[] years : cases) {
            type(form, R.id.et_loan_year, years[0]);
            click(form, R.id.btn_calculate);
            assertEquals(years[1], ShadowToast.getTextOfLatestToast());
        }
        // The fund loan's years hit the same 30-year limit.
        type(form, R.id.et_loan_year, "30", R.id.et_fund_price, "50", R.id.et_fund_year, "31");
        click(form, R.id.btn_calculate);
        assertEquals("贷款年限不能超过30年", ShadowToast.getTextOfLatestToast());
        int[] required = {R.id.et_total_price, R.id.et_net_price, R.id.et_only_price};
        String[] messages = {"请输入购房总支出", "请输入购房时网签价", "请输入当前满五唯一成交价"};
        for (int i = 0; i < required.length; i++) {
            type(form, required[i], "");
            click(form, R.id.btn_calculate);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // Restoring the field keeps later checks from stopping here, so each message belongs
            // to its own field.
            type(form, required[i], "100");
        }
        // A lone dot is not a number and gets the same message as an empty field.
        type(form, R.id.et_total_price, ".");
        click(form, R.id.btn_calculate);
        assertEquals("请输入购房总支出", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_total_price, "100", R.id.et_loan_rate, "0");
        click(form, R.id.btn_calculate);
        assertEquals("请输入商业贷款利率", ShadowToast.getTextOfLatestToast());
        // None of the failed validations above may start a result screen.
        assertTrue(driver.sent.isEmpty());
    }

    @Test
    public void theBackControlClosesTheCalculator() {
        click(form, R.id.iv_title_back);
        // Unlike Back on the launcher, the title's back control finishes the calculator itself.
        assertTrue(calculator.isFinishing());
    }
}
