/*
 * A single loan input, made up of an amount, a month count, a rate and a ratio, carried as a
 * Parcelable. Its fields are written and read in the order they are declared.
 */
package com.sellatec.buyhouseinbeijing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoanModel  implements Parcelable
{
    public LoanModel() { }

    public double money; // 金额
    public int month; // 月数
    public double rate; // 利率
    public double ratio; // 比例

    /**
     * month is the only int and is read second. Reading it as a double would shift rate and ratio
     * onto the wrong bytes.
     */
    protected LoanModel(Parcel in)
    {
        money = in.readDouble();
        month = in.readInt();
        rate = in.readDouble();
        ratio = in.readDouble();
    }

    public static final Creator<LoanModel> CREATOR = new Creator<LoanModel>()
    {
        @Override public LoanModel createFromParcel(Parcel in)
        {
            return new LoanModel(in);
        }

        @Override public LoanModel[] newArray(int size)
        {
            return new LoanModel[size];
        }
    };

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeDouble(money);
        dest.writeInt(month);
        dest.writeDouble(rate);
        dest.writeDouble(ratio);
    }
}
