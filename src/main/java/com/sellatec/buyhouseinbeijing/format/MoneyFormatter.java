/*
 * Turns loan and price numbers into display strings, and checks whether input text is numeric.
 * Each formatting call builds a new formatter that rounds half up. formatRepay and formatFloat use
 * the default locale's grouping with at most two decimals. The format overloads use fixed patterns
 * with no grouping, and formatAmount shows the value in units of ten thousand.
 */
package com.sellatec.buyhouseinbeijing.format;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MoneyFormatter
{
    public static String formatRepay(double val)
    {
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMaximumFractionDigits(2);
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(val);
    }
    
    public static String formatFloat(float val)
    {
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMaximumFractionDigits(2);
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(val);
    }
    
    public static String formatAmount(double val)
    {
        DecimalFormat formatter = new DecimalFormat("#.##万");
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        // The value is divided before formatting. For example, 1234567 becomes 123.4567 and prints
        // as 123.46 followed by the 万 suffix. A whole result drops its fraction, so 50000 prints
        // as 5万.
        return formatter.format(val / 10000);
    }

    public static String format(float val)
    {
        DecimalFormat formatter = new DecimalFormat("#.###");
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(val);
    }

    public static String format(double val)
    {
        DecimalFormat formatter = new DecimalFormat("#.##");
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(val);
    }

    /** 输入框的文本能读成数字时为 true; 空串和只有 "." 的文本为 false */
    public static boolean isNumber(String text)
    {
        try {
            // Double.valueOf also accepts forms such as 1e3, a trailing d or f, surrounding
            // whitespace, NaN and Infinity, so all of these count as numbers here.
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** 利率和利率倍数须大于 0, 月利率为 0 时等额本息公式得 0/0 */
    public static boolean isPositive(String text)
    {
        // NaN passes isNumber but fails the comparison with 0, so it is rejected here.
        return isNumber(text) && Double.valueOf(text) > 0;
    }
}
