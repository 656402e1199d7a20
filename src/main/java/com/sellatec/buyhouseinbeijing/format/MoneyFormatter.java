package com.sellatec.buyhouseinbeijing.format;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MoneyFormatter
{
    public static String formatRepay(double val)
    {
        // Uses the default locale's grouping and decimal symbols, so the output varies by device
        // locale. A new formatter is built on every call.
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
        // Divides by 10000 and appends 万, dropping trailing zeros: 1234567 becomes "123.46万".
        DecimalFormat formatter = new DecimalFormat("#.##万");
        formatter.setRoundingMode(RoundingMode.HALF_UP);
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
}
