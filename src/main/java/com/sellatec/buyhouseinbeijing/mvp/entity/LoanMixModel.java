/*
 * Pairs two loan parts, loan and fund, that share one month count, each with an amount, a ratio
 * and a rate. The values are carried as a Parcelable.
 */
package com.sellatec.buyhouseinbeijing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoanMixModel implements Parcelable
{

    public LoanMixModel() {

    }

    public int month;

    // 金额
    public double loanMoney;
    // 比例
    public double loanRatio;
    // 利率
    public double loanRate;

    // 金额
    public double fundMoney;
    // 比例
    public double fundRatio;
    // 利率
    public double fundRate;

    /**
     * The parcel order is month, then amount, rate and ratio for each part. This differs from the
     * declaration order, where ratio comes before rate, so both methods must keep the parcel
     * order.
     */
    protected LoanMixModel(Parcel in) {
        month = in.readInt();
        loanMoney = in.readDouble();
        loanRate = in.readDouble();
        loanRatio = in.readDouble();

        fundMoney = in.readDouble();
        fundRate = in.readDouble();
        fundRatio = in.readDouble();
    }

    public static final Creator<LoanMixModel> CREATOR = new Creator<LoanMixModel>() {
        @Override
        public LoanMixModel createFromParcel(Parcel in) {
            return new LoanMixModel(in);
        }

        @Override
        public LoanMixModel[] newArray(int size) {
            return new LoanMixModel[size];
        }
    };

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        // month is the only int and goes first, followed by six doubles.
        dest.writeInt(month);
        dest.writeDouble(loanMoney);
        dest.writeDouble(loanRate);
        dest.writeDouble(loanRatio);

        dest.writeDouble(fundMoney);
        dest.writeDouble(fundRate);
        dest.writeDouble(fundRatio);
    }
}
