/*
 * Holds sale prices, holding time, two loan groups and result figures, and carries them across
 * Android components as a Parcelable. Code sets the public fields directly. The shang and gong
 * groups each keep the same five values: type, money, month, rate and ratio. Writing and reading
 * walk the fields in one shared order, starting with the isUniqueHouse byte and ending with
 * personalTax, so both sides must change together.
 */
package com.sellatec.buyhouseinbeijing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IncomeModel implements Parcelable
{
    public IncomeModel()
    {

    }

    // 是否为唯一住房
    public boolean isUniqueHouse;

    // 老房原价
    public float oldPrice;

    // 老房成交价
    public float oldSignPrice;

    // 房屋成交额
    public float sellPrice;

    // 持有月数
    public int holdMonth;

    public int shangType;
    public double shangMoney;
    public int shangMonth;
    public double shangRate;
    public double shangRatio;

    public int gongType;
    public double gongMoney;
    public int gongMonth;
    public double gongRate;
    public double gongRatio;

    public double reallyIncome;
    public double cash;
    public double interest;
    public double remainCapital;

    // 个人所得税
    public float personalTax;


    /**
     * Reads in the order that writeToParcel writes. Within each loan group, the int type and month
     * sit between doubles, so each read must use the same type as its write, or every later value
     * shifts.
     */
    protected IncomeModel(Parcel in)
    {
        // Any nonzero byte reads as true.
        isUniqueHouse = in.readByte() != 0;
        oldPrice = in.readFloat();
        oldSignPrice = in.readFloat();
        sellPrice = in.readFloat();
        holdMonth = in.readInt();

        shangType = in.readInt();
        shangMoney = in.readDouble();
        shangMonth = in.readInt();
        shangRate = in.readDouble();
        shangRatio = in.readDouble();
        gongType = in.readInt();
        gongMoney = in.readDouble();
        gongMonth = in.readInt();
        gongRate = in.readDouble();
        gongRatio = in.readDouble();

        reallyIncome = in.readDouble();
        cash = in.readDouble();
        interest = in.readDouble();
        remainCapital = in.readDouble();

        personalTax = in.readFloat();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates, and every slot
     * stays null.
     */
    public static final Creator<IncomeModel> CREATOR = new Creator<IncomeModel>()
    {
        @Override public IncomeModel createFromParcel(Parcel in)
        {
            return new IncomeModel(in);
        }

        @Override public IncomeModel[] newArray(int size)
        {
            return new IncomeModel[size];
        }
    };

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        // The flag is written first here, whereas HouseModel writes its flag last; each class only
        // has to agree with itself.
        dest.writeByte((byte) (isUniqueHouse ? 1 : 0));
        dest.writeFloat(oldPrice);
        dest.writeFloat(oldSignPrice);
        dest.writeFloat(sellPrice);
        dest.writeInt(holdMonth);

        dest.writeInt(shangType);
        dest.writeDouble(shangMoney);
        dest.writeInt(shangMonth);
        dest.writeDouble(shangRate);
        dest.writeDouble(shangRatio);
        dest.writeInt(gongType);
        dest.writeDouble(gongMoney);
        dest.writeInt(gongMonth);
        dest.writeDouble(gongRate);
        dest.writeDouble(gongRatio);

        // The four result doubles follow the two loan groups and come before personalTax, the only
        // float written after them.
        dest.writeDouble(reallyIncome);
        dest.writeDouble(cash);
        dest.writeDouble(interest);
        dest.writeDouble(remainCapital);

        dest.writeFloat(personalTax);
    }
}
