/*
 * Carries one set of fee figures between layers as a plain serializable bean: ten double amounts,
 * a user id, an event date and a raw list, each read and written through its own getter and
 * setter. No method validates, rounds or derives a value, so what a caller sets is what later
 * callers get. The list and the date are held by reference, so later changes made through those
 * references show up here. toString renders the fields as labelled lines for logging.
 */
package com.syritix.backoffice.business.common.dto;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes the list, so it succeeds only if every element in
 * the list is itself serializable.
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

    public void setFNormalFee(double aFNormalFee)
    {
        fNormalFee = aFNormalFee;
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
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object; it is null until a list is set.
     */
    public ArrayList getArrListIndvAttchFeeDtls()
    {
        return arrListIndvAttchFeeDtls;
    }

    public Date getDEventDate()
    {
        return dEventDate;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setArrListIndvAttchFeeDtls(ArrayList list)
    {
        arrListIndvAttchFeeDtls = list;
    }

    /**
     * java.sql.Date is mutable and only the reference is kept, so a caller that later changes its
     * Date changes this field too.
     */
    public void setDEventDate(Date date)
    {
        dEventDate = date;
    }

    /**
     * Amounts are binary doubles that start at 0.0, so a sum such as 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3.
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
     * Each entry is written as "name =value" between platform line separators, so the text starts
     * and ends with a separator; null references print as "null" and doubles use Double.toString
     * form, for example 150.0.
     */
    public String toString()
    {
        String NEWLINER = System.getProperty("line.separator");
        StringBuffer source = new StringBuffer();
        source.append(NEWLINER);
        source.append("arrListIndvAttchFeeDtls =").append(arrListIndvAttchFeeDtls);
        source.append(NEWLINER);
        source.append("dEventDate =").append(dEventDate);
        source.append(NEWLINER);
        source.append("fFilingFee =").append(fFilingFee);
        source.append(NEWLINER);
        source.append("fAddlnFee =").append(fAddlnFee);
        source.append(NEWLINER);
        source.append("fCSAFee =").append(fCSAFee);
        source.append(NEWLINER);
        source.append("fMemorandumFee =").append(fMemorandumFee);
        source.append(NEWLINER);
        source.append("fArticleFee =").append(fArticleFee);
        source.append(NEWLINER);
        source.append("fStampDutyAmt =").append(fStampDutyAmt);
        source.append(NEWLINER);
        source.append("fPenaltyAmt =").append(fPenaltyAmt);
        source.append(NEWLINER);
        source.append("fInterestAmt =").append(fInterestAmt);
        source.append(NEWLINER);
        source.append("fDocumentFee =").append(fDocumentFee);
        source.append(NEWLINER);
        source.append("strCSAUserID =").append(strCSAUserID);
        source.append(NEWLINER);
        return source.toString();
    }

}
