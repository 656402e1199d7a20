/*
 * Drives the down-payment calculator end to end under Robolectric. Each test opens it from the
 * launcher entry, picks a house type with its radio buttons, fills the shown tab, taps Calculate
 * and reads the result screen opened from the captured Intent. Values typed earlier stay in the
 * tab, so later calculate calls pass only the ids that change. The tests cover the three house
 * types, the price helpers, validation toasts, recreation, back navigation and page reporting.
 */
package com.sellatec.buyhouseinbeijing;

import static com.sellatec.buyhouseinbeijing.Driver.click;
import static com.sellatec.buyhouseinbeijing.Driver.screen;
import static com.sellatec.buyhouseinbeijing.Driver.shown;
import static com.sellatec.buyhouseinbeijing.Driver.tab;
import static com.sellatec.buyhouseinbeijing.Driver.text;
import static com.sellatec.buyhouseinbeijing.Driver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownPaymentTest {
    /**
     * JUnit builds a fresh instance per test, so each test has its own Driver, its own Intent
     * callback and an empty sent list.
     */
    private final Driver driver = new Driver();
    private Activity calculator;

    @Before
    public void open() throws Exception {
        // open consumes the launcher's Intent through next(), so sent afterwards holds only what
        // the calculator sends.
        calculator = driver.open("首付及税费计算");
    }

    @Test
    public void normalHouse() throws Exception {
        View result = driver.calculate(calculator, R.id.et_area, "80", R.id.et_actual_price, "300",
                R.id.et_original_price, "200", R.id.et_evaluated_price, "300", R.id.et_sign_price, "300",
                R.id.et_agency_fee, "2.7");
        // 116.1 = 300 - 195 loan + 3 deed tax + 8.1 fee, the fee being 2.7% of 300; with no sale
        // or income tax, nothing else is added.
        assertEquals("116.1", text(result, R.id.tv_min_payment));
        assertEquals("普通住宅", text(result, R.id.tv_normal_house));
        assertEquals("195", text(result, R.id.tv_max_loan));
        assertEquals("0", text(result, R.id.tv_personal_tax));
        assertEquals("0", text(result, R.id.tv_sale_tax));
        assertEquals("3", text(result, R.id.tv_estate_tax));
        assertEquals("8.1", text(result, R.id.tv_agency_fee));
        assertEquals("116.1", text(result, R.id.tv_min_pay));
        // Only the rows that apply to a normal house show; the apartment rows stay hidden.
        assertTrue(shown(result, R.id.rl_normal_house) && shown(result, R.id.rl_sale_tax));
        assertFalse(shown(result, R.id.rl_stamp_tax) || shown(result, R.id.rl_land_tax)
                || shown(result, R.id.rl_added_tax) || shown(result, R.id.rl_addition_tax));
    }

    @Test
    public void apartment() throws Exception {
        // The house type is switched on the whole screen while fields are typed into the shown
        // tab, since the tabs share view ids.
        click(screen(calculator), R.id.rb_apartment);
        View result = driver.calculate(calculator, R.id.et_actual_price, "300", R.id.et_original_price, "200",
                R.id.et_sign_price, "300", R.id.et_agency_fee, "2.7");
        // The 5.6 VAT and 20 income tax come from the 100 gain; the 0.15 stamp tax and 9 deed tax
        // come from the 300 sign price.
        assertEquals("5.6", text(result, R.id.tv_addition_tax));
        assertEquals("20", text(result, R.id.tv_personal_tax));
        assertEquals("0.15", text(result, R.id.tv_stamp_tax));
        // 28.275 falls in the 30% bracket: 30% of 94.25.
        assertEquals("28.275", text(result, R.id.tv_land_tax));
        assertEquals("9", text(result, R.id.tv_estate_tax));
        assertEquals("150", text(result, R.id.tv_max_loan));
        assertEquals("8.1", text(result, R.id.tv_agency_fee));
        assertEquals("221.125", text(result, R.id.tv_min_payment));
        assertTrue(shown(result, R.id.rl_addition_tax) && shown(result, R.id.rl_stamp_tax)
                && shown(result, R.id.rl_land_tax));
        assertFalse(shown(result, R.id.rl_normal_house) || shown(result, R.id.rl_sale_tax)
                || shown(result, R.id.rl_added_tax));
    }

    @Test
    public void apartmentLandTaxRisesByBracket() throws Exception {
        click(screen(calculator), R.id.rb_apartment);
        // appreciation 94.3 over deductions 105.7: the 40% bracket less 5% of the deductions
        View result = driver.calculate(calculator, R.id.et_actual_price, "200", R.id.et_original_price, "100",
                R.id.et_sign_price, "200", R.id.et_agency_fee, "0");
        // 32.435 = 0.4 x 94.3 - 0.05 x 105.7.
        assertEquals("32.435", text(result, R.id.tv_land_tax));
        // a sale at no gain pays none
        result = driver.calculate(calculator, R.id.et_original_price, "200");
        // Only the original price changes; the other fields keep the values typed for the first
        // run.
        assertEquals("0", text(result, R.id.tv_land_tax));
    }

    @Test
    public void limitedPriceHouse() throws Exception {
        click(screen(calculator), R.id.rb_limited);
        // rb_no is clicked after the type switch, because tab() then finds the newly shown tab.
        click(tab(calculator), R.id.rb_no);
        View result = driver.calculate(calculator, R.id.et_area, "100", R.id.et_actual_price, "400",
                R.id.et_original_price, "300", R.id.et_evaluated_price, "400", R.id.et_sign_price, "400",
                R.id.et_guide_price, "400", R.id.et_agency_fee, "2.7");
        // 206.8 = 400 - 260 loan + 30 + 20 + 6 + 10.8 fee, the fee being 2.7% of 400.
        assertEquals("206.8", text(result, R.id.tv_min_payment));
        assertEquals("30", text(result, R.id.tv_added_tax));
        assertEquals("20", text(result, R.id.tv_personal_tax));
        assertEquals("6", text(result, R.id.tv_estate_tax));
        assertEquals("260", text(result, R.id.tv_max_loan));
        assertEquals("10.8", text(result, R.id.tv_agency_fee));
        assertTrue(shown(result, R.id.rl_added_tax) && shown(result, R.id.rl_normal_house));
        assertFalse(shown(result, R.id.rl_stamp_tax) || shown(result, R.id.rl_land_tax)
                || shown(result, R.id.rl_addition_tax));
    }

    @Test
    public void normalHouseByRangeCapsAndTheOverride() throws Exception {
        // form is fetched once and reused, because the normal-house tab stays shown throughout.
        View form = tab(calculator);
        type(form, R.id.et_actual_price, "300", R.id.et_original_price, "200", R.id.et_evaluated_price, "300",
                R.id.et_agency_fee, "2.7");
        // within the fifth ring: normal by its price per area, so the price stays
        View result = driver.calculate(calculator, R.id.et_area, "130", R.id.et_sign_price, "500");
        assertEquals("普通住宅", text(result, R.id.tv_normal_house));
        assertEquals("500", text(result, R.id.tv_sign_price));
        // over both caps: taxed at the cap as a normal house, since volume ratio and tax-avoid allow it
        result = driver.calculate(calculator, R.id.et_area, "100");
        assertEquals("普通住宅", text(result, R.id.tv_normal_house));
        // 468 is the capped sign price, and 7.02 is 1.5% of it.
        assertEquals("468", text(result, R.id.tv_sign_price));
        assertEquals("7.02", text(result, R.id.tv_estate_tax));
        // a volume ratio under 1 leaves it non-normal at its own price
        click(form, R.id.rb_less_one);
        // No fields change; only the radio choice differs from the previous run.
        result = driver.calculate(calculator);
        assertEquals("非普通住宅", text(result, R.id.tv_normal_house));
        assertEquals("500", text(result, R.id.tv_sign_price));
        // 15 is 3% of the uncapped 500.
        assertEquals("15", text(result, R.id.tv_estate_tax));
        // between the fifth and sixth rings the cap grows with the area
        click(form, R.id.rb_greater_one);
        click(form, R.id.rb_five_to_six);
        result = driver.calculate(calculator, R.id.et_area, "130", R.id.et_sign_price, "600");
        assertEquals("411.84", text(result, R.id.tv_sign_price));
        // 140 or more is never normal, and has no override
        result = driver.calculate(calculator, R.id.et_area, "140");
        assertEquals("非普通住宅", text(result, R.id.tv_normal_house));
        assertEquals("600", text(result, R.id.tv_sign_price));
    }

    @Test
    public void helpersFillTheAssessedAndSignedPrices() {
        View form = tab(calculator);
        type(form, R.id.et_actual_price, "1234.5");
        click(form, R.id.tv_nine_discount);
        // nine_discount fills the assessed price with 90% of the actual price: 1234.5 x 0.9 =
        // 1111.05.
        assertEquals("1111.05", text(form, R.id.et_evaluated_price));
        click(form, R.id.tv_assess);
        // tv_assess copies the assessed price into the sign price, tv_full_comment puts the actual
        // price back as the assessed price, and tv_actual copies the actual price into the sign
        // price.
        assertEquals("1111.05", text(form, R.id.et_sign_price));
        click(form, R.id.tv_full_comment);
        assertEquals("1234.5", text(form, R.id.et_evaluated_price));
        type(form, R.id.et_actual_price, "300");
        click(form, R.id.tv_actual);
        assertEquals("300", text(form, R.id.et_sign_price));
    }

    @Test
    public void aSaleAtALossPaysNoTaxOnTheGain() throws Exception {
        // This is the normal-house tab, at an area of 150, with the 400 original price above the
        // 300 sign price.
        click(tab(calculator), R.id.rb_no);
        View result = driver.calculate(calculator, R.id.et_area, "150", R.id.et_actual_price, "300",
                R.id.et_original_price, "400", R.id.et_evaluated_price, "300", R.id.et_sign_price, "300",
                R.id.et_agency_fee, "0");
        // Joining the texts lets one assertion report all three values when any of them is off.
        assertEquals("0 0 114", text(result, R.id.tv_personal_tax) + " " + text(result, R.id.tv_sale_tax)
                + " " + text(result, R.id.tv_min_payment));
        click(screen(calculator), R.id.rb_limited);
        // The type switch shows another tab, whose own rb_no has to be clicked again.
        click(tab(calculator), R.id.rb_no);
        result = driver.calculate(calculator, R.id.et_area, "150", R.id.et_actual_price, "300",
                R.id.et_original_price, "400", R.id.et_evaluated_price, "300", R.id.et_sign_price, "300",
                R.id.et_guide_price, "400", R.id.et_agency_fee, "0");
        assertEquals("0 0", text(result, R.id.tv_personal_tax) + " " + text(result, R.id.tv_sale_tax));
        click(screen(calculator), R.id.rb_apartment);
        result = driver.calculate(calculator, R.id.et_actual_price, "300", R.id.et_original_price, "400",
                R.id.et_sign_price, "300", R.id.et_agency_fee, "0");
        // The apartment form shows its VAT in the addition-tax row, so that row is checked in
        // place of the sale tax.
        assertEquals("0 0", text(result, R.id.tv_personal_tax) + " " + text(result, R.id.tv_addition_tax));
    }

    @Test
    public void aRecreatedCalculatorGoesOnWithTheShownTabAndItsInputs() throws Exception {
        click(screen(calculator), R.id.rb_apartment);
        type(tab(calculator), R.id.et_actual_price, "300", R.id.et_original_price, "200", R.id.et_sign_price, "300",
                R.id.et_agency_fee, "2.7");
        // recreate runs the activity through a configuration change and idles the main looper, so
        // the restored fragments are attached before the checks.
        calculator = driver.recreate();
        // Any extra tab view added on recreation would break this count of two.
        assertEquals(2, ((ViewGroup) calculator.findViewById(R.id.container)).getChildCount());
        // Calculating with no new fields gives the same 221.125 as the apartment test, so the
        // apartment tab and its four inputs survived.
        assertEquals("221.125", text(driver.calculate(calculator), R.id.tv_min_payment));
    }

    @Test
    public void anEmptyOrNonNumericFieldShowsItsToastAndComputesNothing() {
        type(tab(calculator), R.id.et_actual_price, "300");
        // With the area and most other fields empty, the area toast is the one shown.
        click(screen(calculator), R.id.btn_calculate);
        assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());
        type(tab(calculator), R.id.et_area, ".", R.id.et_original_price, "200", R.id.et_evaluated_price, "300",
                R.id.et_sign_price, "300", R.id.et_agency_fee, "2.7");
        click(screen(calculator), R.id.btn_calculate);
        // A lone "." is not a number, so the area still fails.
        assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());
        type(tab(calculator), R.id.et_actual_price, ".");
        click(tab(calculator), R.id.tv_nine_discount);
        // With an actual price of ".", the 90% helper writes 0.
        assertEquals("0", text(tab(calculator), R.id.et_evaluated_price));
        click(screen(calculator), R.id.rb_limited);
        type(tab(calculator), R.id.et_area, "100", R.id.et_actual_price, "300", R.id.et_original_price, "200",
                R.id.et_evaluated_price, "300", R.id.et_sign_price, ".", R.id.et_guide_price, "300",
                R.id.et_agency_fee, "2.7");
        click(screen(calculator), R.id.btn_calculate);
        // On the limited-price tab, a "." sign price is reported by its own toast.
        assertEquals("请输入网签价格", ShadowToast.getTextOfLatestToast());
        click(screen(calculator), R.id.rb_apartment);
        type(tab(calculator), R.id.et_actual_price, "300");
        click(screen(calculator), R.id.btn_calculate);
        // The apartment tab's other fields were never filled, so the original price, its second
        // field, is the first to fail.
        assertEquals("请输入原始价格", ShadowToast.getTextOfLatestToast());
        // No Intent was sent, so none of the failed runs opened a result screen.
        assertTrue(driver.sent.isEmpty());
    }

    @Test
    public void theBackControlAndSystemBackCloseTheScreens() throws Exception {
        type(tab(calculator), R.id.et_area, "80", R.id.et_actual_price, "300", R.id.et_original_price, "200",
                R.id.et_evaluated_price, "300", R.id.et_sign_price, "300", R.id.et_agency_fee, "2.7");
        click(screen(calculator), R.id.btn_calculate);
        Activity result = driver.next();
        // btn_back finishes the result screen; the system back key, sent as a down and up pair,
        // finishes the calculator.
        click(screen(result), R.id.btn_back);
        assertTrue(result.isFinishing());
        calculator.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        calculator.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(calculator.isFinishing());
    }

    /** Records the pages that BaseFragment reports. */
    @Implements(StatService.class)
    public static class PageLog {
        /**
         * Static because the shadowed methods are static; it outlives a single test, hence the
         * clear before each use.
         */
        static final List<String> pages = new ArrayList<>();

        @Implementation
        protected static void onPageStart(Context context, String page) {
            pages.add("start " + page);
        }

        @Implementation
        protected static void onPageEnd(Context context, String page) {
            pages.add("end " + page);
        }
    }

    @Test
    @Config(shadows = PageLog.class)
    public void aTabReportsItsPageWhenHiddenAndShownAgain() {
        // Emptied first, because the static list can hold entries logged before this point.
        PageLog.pages.clear();
        click(screen(calculator), R.id.rb_apartment);
        click(screen(calculator), R.id.rb_normal);
        // Leaving normal for apartment ends the normal page; going back ends apartment and starts
        // normal again, while apartment's first showing adds no start entry.
        assertEquals(Arrays.asList("end NormalHouseFragment", "end ApartmentFragment", "start NormalHouseFragment"),
                PageLog.pages);
    }
}
