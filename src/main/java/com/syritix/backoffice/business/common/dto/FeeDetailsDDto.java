package com.syritix.backoffice.business.common.dto;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;

/**
 * Carries the fee amounts, the CSA user ID, the event date and a list for one fee record. No field
 * is checked, so zero, negative or null values are stored as given.
 */
public class FeeDetailsDDto
    implements Serializable
{

    public FeeDetailsDDto()
    {
    }

    public double getFAddlnFee()
    {
        return fAddlnFee;
    }

    public void setFAddlnFee(double aFAddlnFee)
    {
        fAddlnFee = aFAddlnFee;
    }

    public double getFArticleFee()
    {
        return fArticleFee;
    }

    public void setFArticleFee(double aFArticleFee)
    {
        fArticleFee = aFArticleFee;
    }

    public double getFCSAFee()
    {
        return fCSAFee;
    }

    public void setFCSAFee(double aFCSAFee)
    {
        fCSAFee = aFCSAFee;
    }

    public double getFDocumentFee()
    {
        return fDocumentFee;
    }

    public void setFDocumentFee(double aFDocumentFee)
    {
        fDocumentFee = aFDocumentFee;
    }

    public double getFFilingFee()
    {
        return fFilingFee;
    }

    public void setFFilingFee(double aFFilingFee)
    {
        fFilingFee = aFFilingFee;
    }

    public double getFMemorandumFee()
    {
        return fMemorandumFee;
    }

    public void setFMemorandumFee(double aFMemorandumFee)
    {
        fMemorandumFee = aFMemorandumFee;
    }

    public double getFPenaltyAmt()
    {
        return fPenaltyAmt;
    }

    public void setFPenaltyAmt(double aFPenaltyAmt)
    {
        fPenaltyAmt = aFPenaltyAmt;
    }

    public double getFStampDutyAmt()
    {
        return fStampDutyAmt;
    }

    public void setFStampDutyAmt(double aFStampDutyAmt)
    {
        fStampDutyAmt = aFStampDutyAmt;
    }

    public double getFNormalFee()
    {
        return fNormalFee;
    }

    /**
     * The value set here is what getFNormalFee returns.
     */
    public void setFNormalFee(double aFTotalFee)
    {
        fNormalFee = aFTotalFee;
    }

    public double getFInterestAmt()
    {
        return fInterestAmt;
    }

    public void setFInterestAmt(double aFInterestAmt)
    {
        fInterestAmt = aFInterestAmt;
    }

    public String getStrCSAUserID()
    {
        return strCSAUserID;
    }

    public void setStrCSAUserID(String aStrCSAUserID)
    {
        strCSAUserID = aStrCSAUserID;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object and in
     * toString.
     */
    public ArrayList getArrListIndvAttchFeeDtls()
    {
        return arrListIndvAttchFeeDtls;
    }

    /**
     * The value is a java.sql.Date, so toString prints it as a date with no time part.
     */
    public Date getDEventDate()
    {
        return dEventDate;
    }

    public void setArrListIndvAttchFeeDtls(ArrayList list)
    {
        arrListIndvAttchFeeDtls = list;
    }

    public void setDEventDate(Date date)
    {
        dEventDate = date;
    }

    /**
     * With the serialVersionUID fixed below, adding or removing fields still lets older serialized
     * forms load. Missing fields get default values.
     */
    private double fFilingFee;
    private double fAddlnFee;
    private double fCSAFee;
    private double fMemorandumFee;
    private double fArticleFee;
    private double fStampDutyAmt;
    private double fPenaltyAmt;
    private double fInterestAmt;
    private double fDocumentFee;
    private double fNormalFee;
    private String strCSAUserID;
    private ArrayList arrListIndvAttchFeeDtls;
    private Date dEventDate;
    
	/**
	 * Default Serial Version Id
	 */
    private static final long serialVersionUID = 4950837671479148880L;
    /**
     * Prints the fields below one per line, starting and ending with the platform line separator.
     * A null list or date prints as "null", and doubles print in Java's default form, such as
     * 150.0.
     */
    public String toString()
    {
        String NEWLINER = System.getProperty("line.separator");
        String TABSPACER = "\t";
        StringBuffer source = new StringBuffer();
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("arrListIndvAttchFeeDtls =").append(arrListIndvAttchFeeDtls).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("dEventDate =").append(dEventDate).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("fFilingFee =").append(fFilingFee).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("fAddlnFee =").append(fAddlnFee).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("fCSAFee =").append(fCSAFee).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("fMemorandumFee =").append(fMemorandumFee).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("fArticleFee =").append(fArticleFee).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("fStampDutyAmt =").append(fStampDutyAmt).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("fPenaltyAmt =").append(fPenaltyAmt).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("fInterestAmt =").append(fInterestAmt).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("fDocumentFee =").append(fDocumentFee).toString());
        source.append(NEWLINER);
        source.append((new StringBuilder()).append("strCSAUserID =").append(strCSAUserID).toString());
        source.append(NEWLINER);
        return source.toString();
    }

}
