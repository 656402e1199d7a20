/*
 * Drives the mortgage calculator through the Driver: fills one loan type's tab, taps Calculate and
 * checks the summary texts and single rows of the monthly list. The expected values cover equal
 * installments and equal principal for commercial, provident fund and combination loans, plus
 * recreation and the validation toasts.
 */
package com.sellatec.buyhouseinbeijing;

import static com.sellatec.buyhouseinbeijing.Driver.click;
import static com.sellatec.buyhouseinbeijing.Driver.screen;
import static com.sellatec.buyhouseinbeijing.Driver.tab;
import static com.sellatec.buyhouseinbeijing.Driver.text;
import static com.sellatec.buyhouseinbeijing.Driver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    private final Driver driver = new Driver();
    private Activity calculator;

    @Before
    public void open() throws Exception {
        calculator = driver.open("房贷计算");
    }

    /** The texts of one month's row: index, payment, the two middle columns, residue. */
    private static String row(View result, int month) {
        // Asks the adapter for a fresh row with a null convertView, so one month is read without
        // scrolling the list; month is 1-based.
        ListView list = result.findViewById(R.id.lv_loan);
        View row = list.getAdapter().getView(month - 1, null, list);
        return text(row, R.id.tv_index) + " " + text(row, R.id.tv_total) + " " + text(row, R.id.tv_column_1)
                + " " + text(row, R.id.tv_column_2) + " " + text(row, R.id.tv_residue);
    }

    @Test
    public void commercialLoan() throws Exception {
        View result = driver.calculate(calculator, R.id.et_loan_price, "100", R.id.et_loan_year, "20",
                R.id.et_loan_rate, "4.9", R.id.et_rate_multiple, "1.0");
        assertEquals("每月月供", text(result, R.id.tv_loan_label));
        // A 1,000,000 loan at 4.9% over 240 months: month 1 interest is 1,000,000 x 0.049 / 12 =
        // 4,083.33, and its principal is 6,544.44 - 4,083.33 = 2,461.11.
        assertEquals("6,544.44", text(result, R.id.tv_repay));
        assertEquals("贷款总额 100万", text(result, R.id.tv_loan_total));
        // 6,544.44 x 240 - 1,000,000 = 570,665.6, shown as 57.07万.
        assertEquals("支付利息 57.07万", text(result, R.id.tv_loan_rate));
        assertEquals("还款月数 240个月", text(result, R.id.tv_loan_month));
        assertEquals(240, ((ListView) result.findViewById(R.id.lv_loan)).getAdapter().getCount());
        assertEquals("1 6,544.44 2,461.11 4,083.33 997,538.89", row(result, 1));
        // The last month's residue is 0, and its 26.61 interest is charged on the 6,517.83 still
        // owed.
        assertEquals("240 6,544.44 6,517.83 26.61 0", row(result, 240));
    }

    @Test
    public void resultSwitchesBetweenEqualInstallmentAndEqualPrincipal() throws Exception {
        View result = driver.calculate(calculator, R.id.et_loan_price, "100", R.id.et_loan_year, "20",
                R.id.et_loan_rate, "4.9", R.id.et_rate_multiple, "1.0");
        // The repayment radio switches the shown result in place, without a new Calculate.
        click(result, R.id.rb_benjin);
        assertEquals("首月月供", text(result, R.id.tv_loan_label));
        // Equal principal: 1,000,000 / 240 = 4,166.67, plus the same 4,083.33 first interest,
        // gives 8,250; interest totals 4,083.33 x 120.5, about 492,042, shown as 49.2万.
        assertEquals("8,250", text(result, R.id.tv_repay));
        assertEquals("支付利息 49.2万", text(result, R.id.tv_loan_rate));
        assertEquals("1 8,250 4,166.67 4,083.33 995,833.33", row(result, 1));
        click(result, R.id.rb_benxi);
        assertEquals("每月月供", text(result, R.id.tv_loan_label));
        // Switching back to equal installments restores the first row and the 本金 column title.
        assertEquals("1 6,544.44 2,461.11 4,083.33 997,538.89", row(result, 1));
        assertEquals("本金", text(result, R.id.tv_title_1));
    }

    @Test
    public void providentFundLoan() throws Exception {
        click(screen(calculator), R.id.rb_provident_fund);
        // Choosing the provident fund loan prefills its 3.25% rate, so the calculate call leaves
        // the rate out.
        assertEquals("3.25", text(tab(calculator), R.id.et_loan_rate));
        View result = driver.calculate(calculator, R.id.et_loan_price, "100", R.id.et_loan_year, "20",
                R.id.et_rate_multiple, "1.0");
        assertEquals("5,671.96", text(result, R.id.tv_repay));
        assertEquals("支付利息 36.13万", text(result, R.id.tv_loan_rate));
        assertEquals("240 5,671.96 5,656.64 15.32 0", row(result, 240));
        click(result, R.id.rb_benjin);
        // 1,000,000 / 240 + 1,000,000 x 0.0325 / 12 = 4,166.67 + 2,708.33 = 6,875.
        assertEquals("6,875", text(result, R.id.tv_repay));
    }

    @Test
    public void combinationLoan() throws Exception {
        click(screen(calculator), R.id.rb_combination_loan);
        View result = driver.calculate(calculator, R.id.et_loan_year, "20", R.id.et_loan_price, "60",
                R.id.et_loan_rate, "4.9", R.id.et_rate_multiple, "1.0", R.id.et_found_price, "40",
                R.id.et_found_rate, "3.25", R.id.et_found_rate_multiple, "1.0");
        assertEquals("商业贷款", text(result, R.id.tv_title_1));
        assertEquals("公积金", text(result, R.id.tv_title_2));
        assertEquals("贷款总额 100万", text(result, R.id.tv_loan_total));
        // 0.6 x 570,665.6 + 0.4 x 361,270.4 = 486,907.5, shown as 48.69万.
        assertEquals("支付利息 48.69万", text(result, R.id.tv_loan_rate));
        // Month 1 splits into 60% of the 6,544.44 commercial payment (3,926.66) and 40% of the
        // 5,671.96 fund payment (2,268.78).
        assertEquals("1 6,195.45 3,926.66 2,268.78 997,337.89", row(result, 1));
        assertEquals(240, ((ListView) result.findViewById(R.id.lv_loan)).getAdapter().getCount());
        click(result, R.id.rb_benjin);
        // Equal principal: commercial 2,500 + 2,450 = 4,950, and fund 1,666.67 + 1,083.33 = 2,750.
        assertEquals("1 7,700 4,950 2,750 995,833.33", row(result, 1));
    }

    @Test
    public void aRecreatedCalculatorGoesOnWithTheShownTabAndItsInputs() throws Exception {
        click(screen(calculator), R.id.rb_provident_fund);
        type(tab(calculator), R.id.et_loan_price, "100", R.id.et_loan_year, "20", R.id.et_rate_multiple, "1.0");
        calculator = driver.recreate();
        // Calculating with no new fields gives the provident fund payment, so the tab choice and
        // its inputs survived recreation.
        assertEquals("5,671.96", text(driver.calculate(calculator), R.id.tv_repay));
    }

    @Test
    public void yearsOutOf1To30OrAnEmptyNonNumericOrZeroFieldShowTheirToastAndStartNothing() throws Exception {
        type(tab(calculator), R.id.et_loan_price, "100", R.id.et_loan_rate, "4.9", R.id.et_rate_multiple, "1.0");
        // Each year value replaces the last in the same field, so the years fail in turn while
        // everything else stays valid.
        String[][] cases = {{"", "请输入贷款年限"}, {"0", "贷款年限不能低于1年"}, {"31", "贷款年限不能超过30年"}};
        for (String[] years : cases) {
            type(tab(calculator), R.id.et_loan_year, years[0]);
            click(screen(calculator), R.id.btn_calculate);
            assertEquals(years[1], ShadowToast.getTextOfLatestToast());
        }
        type(tab(calculator), R.id.et_loan_year, "20", R.id.et_loan_price, ".");
        click(screen(calculator), R.id.btn_calculate);
        // With the years fixed, a "." loan amount is caught next.
        assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
        click(screen(calculator), R.id.rb_provident_fund);
        type(tab(calculator), R.id.et_loan_price, "100", R.id.et_loan_year, "31", R.id.et_rate_multiple, "1.0");
        click(screen(calculator), R.id.btn_calculate);
        assertEquals("贷款年限不能超过30年", ShadowToast.getTextOfLatestToast());
        // The emptied provident rate is tapped without a toast check; the final sent check covers
        // that it opened nothing.
        type(tab(calculator), R.id.et_loan_year, "20", R.id.et_loan_rate, "");
        click(screen(calculator), R.id.btn_calculate);
        click(screen(calculator), R.id.rb_combination_loan);
        type(tab(calculator), R.id.et_loan_year, "20", R.id.et_loan_price, "60", R.id.et_loan_rate, "4.9",
                R.id.et_rate_multiple, "1.0", R.id.et_found_price, "40", R.id.et_found_rate_multiple, "1.0");
        click(screen(calculator), R.id.btn_calculate);
        // The combination tab's fund rate was never typed, so its toast appears.
        assertEquals("请输入公积金贷款利率", ShadowToast.getTextOfLatestToast());
        type(tab(calculator), R.id.et_found_rate, "3.25", R.id.et_loan_rate, "0");
        click(screen(calculator), R.id.btn_calculate);
        // A zero commercial rate is refused just like an empty one.
        assertEquals("请输入商业贷款利率", ShadowToast.getTextOfLatestToast());
        // No result screen was requested in any of these runs.
        assertTrue(driver.sent.isEmpty());
    }
}
