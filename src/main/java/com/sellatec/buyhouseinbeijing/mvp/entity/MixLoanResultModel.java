/*
 * A result entry for a mixed loan, made up of an index, a total, the commercial-loan and
 * provident-fund amounts, and a residue. The values sit behind getters and setters and are carried
 * as a Parcelable. Unlike LoanResultModel, it keeps no repay or interest values, so its parcel
 * layout is shorter and the two classes cannot read each other's data.
 */
package com.sellatec.buyhouseinbeijing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MixLoanResultModel implements Parcelable
{
    private int index;
    private double total;
    private double commercialLoan; // 商贷
    private double providentFund; // 公积金
    private double residue; // 剩余
    
    /**
     * Every value starts at 0 until it is set.
     */
    public MixLoanResultModel()
    {
    
    }
    
    /**
     * Reads index as an int and then four doubles, in the order that writeToParcel writes them,
     * with residue last in both.
     */
    protected MixLoanResultModel(Parcel in)
    {
        index = in.readInt();
        total = in.readDouble();
        commercialLoan = in.readDouble();
        providentFund = in.readDouble();
        residue = in.readDouble();
    }
    
    @Override public int describeContents()
    {
        return 0;
    }
    
    public double getCommercialLoan()
    {
        return commercialLoan;
    }

    public int getIndex()
    {
        return index;
    }

    public double getProvidentFund()
    {
        return providentFund;
    }

    public double getResidue()
    {
        return residue;
    }

    public double getTotal()
    {
        return total;
    }

    /**
     * The setters only assign, so any value, including negative ones, is stored as given.
     */
    public void setCommercialLoan(double commercialLoan)
    {
        this.commercialLoan = commercialLoan;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setProvidentFund(double providentFund)
    {
        this.providentFund = providentFund;
    }

    public void setResidue(double residue)
    {
        this.residue = residue;
    }

    public void setTotal(double total)
    {
        this.total = total;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates, and every slot
     * stays null.
     */
    public static final Creator<MixLoanResultModel> CREATOR = new Creator<MixLoanResultModel>()
    {
        @Override public MixLoanResultModel createFromParcel(Parcel in)
        {
            return new MixLoanResultModel(in);
        }
        
        @Override public MixLoanResultModel[] newArray(int size)
        {
            return new MixLoanResultModel[size];
        }
    };
    
    /**
     * Must keep the same order and types as the Parcel constructor: one int followed by four
     * doubles.
     */
    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(index);
        dest.writeDouble(total);
        dest.writeDouble(commercialLoan);
        dest.writeDouble(providentFund);
        dest.writeDouble(residue);
    }
}
