/*
 * Holds one result entry behind getters and setters: an int index and six doubles for total,
 * repay, interest, residue, the commercial-loan part and the provident-fund part. The class is a
 * Parcelable whose constructor reads the seven values in the same order that writeToParcel writes
 * them.
 */
package com.sellatec.buyhouseinbeijing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoanResultModel implements Parcelable
{
    private int index;
    private double total;
    private double repay;
    private double interest;
    private double residue;
    private double commercialLoan; // 商贷
    private double providentFund; // 公积金

    /**
     * Every value starts at 0 until the setters fill it.
     */
    public LoanResultModel()
    {

    }
    
    /**
     * The index int comes first, then the six doubles in the same order that writeToParcel uses.
     * Moving any of them on only one side would misread every value after it.
     */
    protected LoanResultModel(Parcel in)
    {
        index = in.readInt();
        total = in.readDouble();
        repay = in.readDouble();
        interest = in.readDouble();
        residue = in.readDouble();
        commercialLoan = in.readDouble();
        providentFund = in.readDouble();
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

    public double getInterest()
    {
        return interest;
    }

    public double getProvidentFund()
    {
        return providentFund;
    }

    public double getRepay()
    {
        return repay;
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
     * The setters are plain assignments with no checks, so negative or NaN values are stored
     * exactly as given.
     */
    public void setCommercialLoan(double commercialLoan)
    {
        this.commercialLoan = commercialLoan;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setInterest(double interest)
    {
        this.interest = interest;
    }

    public void setProvidentFund(double providentFund)
    {
        this.providentFund = providentFund;
    }

    public void setRepay(double repay)
    {
        this.repay = repay;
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
    public static final Creator<LoanResultModel> CREATOR = new Creator<LoanResultModel>()
    {
        @Override public LoanResultModel createFromParcel(Parcel in)
        {
            return new LoanResultModel(in);
        }
    
        @Override public LoanResultModel[] newArray(int size)
        {
            return new LoanResultModel[size];
        }
    };
    
    /**
     * Must mirror the Parcel constructor field for field, with the index written as an int and the
     * rest as doubles.
     */
    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(index);
        dest.writeDouble(total);
        dest.writeDouble(repay);
        dest.writeDouble(interest);
        dest.writeDouble(residue);
        dest.writeDouble(commercialLoan);
        dest.writeDouble(providentFund);
    }
}
