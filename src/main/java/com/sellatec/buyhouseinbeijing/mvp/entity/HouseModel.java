/*
 * A mutable holder for one house deal's inputs and computed fees, passed between Android
 * components as a Parcelable. Code reads and writes the public fields directly. writeToParcel and
 * the Parcel constructor must handle the same fields in exactly the same order and with the same
 * types, because a Parcel carries no field names.
 */
package com.sellatec.buyhouseinbeijing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseModel implements Parcelable
{
    /******外************外************外************外******/
    
    // 是否为普通住宅
    public boolean isNormalHouse;
    
    // 面积大小
    public float areaSize;
    
    // 是否为唯一住房
    public int sellerUnique;
    
    // 买家是否为唯一住房
    public int buyerUnique;
    
    /******内************内************内************内******/
    
    
    // 是否有首套房贷款记录
    // 0. false
    // 1. true
    public int buyerLoanRecord;
    
    // 贷款利率标准
    public int lendStandard;

    public int taxAvoid;

    public int lendShift;
    
    /******费************费************费************费******/
    
    // 贷款额度
    public float maxLoan;
    
    // 契税 原
    public float originalEstateTax;

    // 契税 新
    public float estateTax;

    // 营业税
    public float saleTax;

    // 个人所得税
    public float personalTax;
    
    // 中介费
    public float agencyFee;
    
    // 预估首付
    public float minPayment;
    
    public float guidePrice;

    public int volumeRatio;

    // 中介费比例
    public float agencyRatio;
    
    public float taxRatio;
    
    public int range;

    // 房龄
    public int age;

    // 房屋成交额
    public float payPrice;

    // 评估价
    public float evaluatePrice;
    
    
    public float originalPrice;
    
    public float signPrice;
    
    // 印花税
    public float stampTax;
    
    // 土地增值税
    public float landIncrementTax;
    
    // 增值税及附加
    public float incrementTax;


    
    public HouseModel()
    {
    }

    /**
     * Parcel readers use this to rebuild instances. newArray only allocates the array and leaves
     * every slot null.
     */
    public static final Creator<HouseModel> CREATOR = new Creator<HouseModel>()
    {
        @Override public HouseModel createFromParcel(Parcel in)
        {
            return new HouseModel(in);
        }
    
        @Override public HouseModel[] newArray(int size)
        {
            return new HouseModel[size];
        }
    };
    
    /**
     * Reads in the exact order that writeToParcel writes: four prices, then areaSize, volumeRatio
     * and agencyRatio, then eight ints, then the fee floats and guidePrice, with the flag last. A
     * field added on one side must go to the same position on the other, or every later value is
     * read from the wrong bytes.
     */
    protected HouseModel(Parcel in)
    {
        payPrice = in.readFloat();
        originalPrice = in.readFloat();
        evaluatePrice = in.readFloat();
        signPrice = in.readFloat();

        areaSize = in.readFloat();
        // volumeRatio is an int between two floats, so this must stay readInt to match the
        // writeInt.
        volumeRatio = in.readInt();
        agencyRatio = in.readFloat();

        range = in.readInt();
        age = in.readInt();
        sellerUnique = in.readInt();
        buyerUnique = in.readInt();
        buyerLoanRecord = in.readInt();
        lendStandard = in.readInt();
        taxAvoid = in.readInt();
        lendShift = in.readInt();

        maxLoan = in.readFloat();

        // The read order follows writeToParcel, not the order in which the fields are declared.
        // For example, originalEstateTax is declared near the top but read after the other taxes.
        estateTax = in.readFloat();
        saleTax = in.readFloat();
        personalTax = in.readFloat();
        agencyFee = in.readFloat();
        minPayment = in.readFloat();

        taxRatio = in.readFloat();
        stampTax = in.readFloat();
        incrementTax = in.readFloat();
        landIncrementTax = in.readFloat();
        originalEstateTax = in.readFloat();

        guidePrice = in.readFloat();

        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isNormalHouse = in.readByte() != 0;
    }
    
    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeFloat(payPrice);
        dest.writeFloat(originalPrice);
        dest.writeFloat(evaluatePrice);
        dest.writeFloat(signPrice);
        
        dest.writeFloat(areaSize);
        dest.writeInt(volumeRatio);
        dest.writeFloat(agencyRatio);
        
        dest.writeInt(range);
        dest.writeInt(age);
        dest.writeInt(sellerUnique);
        dest.writeInt(buyerUnique);
        dest.writeInt(buyerLoanRecord);
        dest.writeInt(lendStandard);
        dest.writeInt(taxAvoid);
        dest.writeInt(lendShift);
        
        dest.writeFloat(maxLoan);

        dest.writeFloat(estateTax);
        dest.writeFloat(saleTax);
        dest.writeFloat(personalTax);
        dest.writeFloat(agencyFee);
        dest.writeFloat(minPayment);

        dest.writeFloat(taxRatio);
        dest.writeFloat(stampTax);
        dest.writeFloat(incrementTax);
        dest.writeFloat(landIncrementTax);
        dest.writeFloat(originalEstateTax);

        dest.writeFloat(guidePrice);

        // A Parcel here stores the boolean as one byte, 1 or 0, which the constructor turns back
        // into a boolean.
        dest.writeByte((byte) (isNormalHouse ? 1 : 0));
    }


}
