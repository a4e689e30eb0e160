/*
 * Holds one payment against a ticket: the amount due, the amount paid, the amount tendered, and
 * optional card, transaction, transfer, customer, employee and origin details. Each constructor
 * fills a different subset of these fields, and the rest keep their defaults of null or zero.
 * getChange and the print methods derive and format values from these fields using
 * Formats.CURRENCY. getSerializerRead rebuilds an instance from a data row, reading columns 1 to 7
 * by position. clone returns a field-by-field copy.
 */
package com.telvozo.pos.payment;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.SerializerRead;
import com.telvozo.format.Formats;
import com.telvozo.pos.util.LogToFile;

import java.io.Serializable;

public class PaymentInfo implements Serializable, Cloneable {

    private String id;
    private String namePayment;
    private double m_dTotal;
    private double m_dPaid;
    private double m_dTendered;
    /**
     * Stays null unless it is set through setM_dCardName or read from column 6.
     */
    private String m_dCardName = null;
    private String m_transactionID;
    private String transfer_num;
    private int idCustomer;
    private String origin;
    private int idEmployee;
    
    /**
     * Is assigned only through setIndex and starts at zero.
     */
    private int index;

    /**
     * Creates a new instance of Payment
     *
     * @param namePayment
     * @param dTotal
     * @param dPaid
     */
    public PaymentInfo(String namePayment, double dTotal, double dPaid) {
        // "No ID" is the placeholder until setId, the four-argument id constructor or the
        // serializer supplies a real id.
        id = "No ID";
        this.namePayment = namePayment;
        m_dTotal = dTotal;
        m_dPaid = dPaid;
    }

    public PaymentInfo(String namePayment, double dTotal, double dPaid, int idEmployee) {
        id = "No ID";
        this.namePayment = namePayment;
        m_dTotal = dTotal;
        m_dPaid = dPaid;
        this.idEmployee = idEmployee;
    }
    
    
    
    public PaymentInfo(String namePayment, double dTotal, double dPaid, String origin) {
        id = "No ID";
        this.namePayment = namePayment;
        m_dTotal = dTotal;
        m_dPaid = dPaid;
        this.origin = origin;
    }

    public PaymentInfo(String namePayment, double dTotal, double dPaid, String transfer_num, int idCustomer) {
        id = "No ID";
        this.namePayment = namePayment;
        m_dTotal = dTotal;
        m_dPaid = dPaid;
        this.transfer_num = transfer_num;
        this.idCustomer = idCustomer;
    }

    /**
     * The only constructor that takes the id from the caller.
     */
    public PaymentInfo(String id, String namePayment, double dTotal, double dPaid) {
        this.id = id;
        this.namePayment = namePayment;
        m_dTotal = dTotal;
        m_dPaid = dPaid;
    }

    public PaymentInfo() {
        id = "No ID";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Uses paid, not tendered: a total of 12.50 with 20.00 paid gives 7.50, and any underpayment
     * gives a negative result.
     */
    public double getChange() {
        return m_dPaid - m_dTotal;
    }

    public String getName() {
        return namePayment;
    }

    public void setNamePayment(String namePayment) {
        this.namePayment = namePayment;
    }

    public double getPaid() {
        return m_dPaid;
    }

    public void setPaid(double m_dPaid) {
        this.m_dPaid = m_dPaid;
    }

    public double getTotal() {
        return m_dTotal;
    }

    public void setTotal(double m_dTotal) {
        this.m_dTotal = m_dTotal;
    }

    public double getTendered() {
        return m_dTendered;
    }

    public void setM_dTendered(double m_dTendered) {
        this.m_dTendered = m_dTendered;
    }

    public String getCardName() {
        return m_dCardName;
    }

    public void setM_dCardName(String m_dCardName) {
        this.m_dCardName = m_dCardName;
    }

    public String getTransfer_num() {
        return transfer_num;
    }

    public void setTransfer_num(String transfer_num) {
        this.transfer_num = transfer_num;
    }

    public int getIdCustomer() {
        return idCustomer;
    }

    public void setIdCustomer(int idCustomer) {
        this.idCustomer = idCustomer;
    }

    public String printPaid() {

        return Formats.CURRENCY.formatValue(m_dPaid);
    }

    public String printTotal() {
        return Formats.CURRENCY.formatValue(m_dTotal);
    }

    public String printTendered() {
        return Formats.CURRENCY.formatValue(m_dTendered);
    }

    /**
     * Repeats the getChange subtraction before formatting, so 20.00 paid against 12.50 prints 7.50
     * in currency form.
     */
    public String printChange() {
        return Formats.CURRENCY.formatValue(m_dPaid - m_dTotal);
    }

    @Override
    public String toString() {
        return "PaymentInfo{" + "id=" + id + ", namePayment=" + namePayment + ", m_dTotal=" + m_dTotal + ", m_dPaid=" + m_dPaid + ", m_dTendered=" + m_dTendered + ", m_dCardName=" + m_dCardName + ", m_transactionID=" + m_transactionID + ", transfer_num=" + transfer_num + ", idCustomer=" + idCustomer + ", origin=" + origin + ", index=" + index + '}';
    }

    public static SerializerRead getSerializerRead() {
        return new SerializerRead() {
            @Override
            public Object readValues(DataRead dr) throws BasicException {
                // m_dPaid is not read from the row and stays 0.0, so getChange on a loaded payment
                // returns minus the total.
                PaymentInfo p = new PaymentInfo();
                p.id = dr.getString(1);
                p.namePayment = dr.getString(2);
                // The total column is unboxed directly, so a null value there throws
                // NullPointerException instead of defaulting to zero.
                p.m_dTotal = dr.getDouble(3).doubleValue();
                p.m_transactionID = dr.getString(4);
                // When the tendered column is null, the field keeps its default of 0.0.
                if (dr.getDouble(5) != null) {
                    p.m_dTendered = dr.getDouble(5);
                }
                p.m_dCardName = dr.getString(6);
                p.origin = dr.getString(7);
                return p;
            }

        };
    }

    public String getTransactionID() {
        return m_transactionID;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getIdEmployee() {
        return idEmployee;
    }

    public void setIdEmployee(int idEmployee) {
        this.idEmployee = idEmployee;
    }
    
    

    
    
    @Override
    public Object clone(){
        PaymentInfo o = null;
        try{
            // Object.clone copies every field as it is, so the String fields are shared with the
            // original; because the class implements Cloneable, the catch is not expected to run,
            // but if it did, the failure is logged and null is returned.
            o = (PaymentInfo)super.clone();
        }catch (Exception ex){
            LogToFile.log("severe", ex.getMessage(), ex);
        }
        
        return o;
    }
}
