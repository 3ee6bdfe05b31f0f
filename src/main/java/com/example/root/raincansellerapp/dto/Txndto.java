/*
 * Maps one payment transaction record from JSON through Gson keys, and Serializable lets it be
 * passed along as one object. Fields are package-private, so code in the same package can change
 * them without the accessors. Identifiers and timestamps stay as strings, while the amount is a
 * double. The row number and the success flag are boxed Integers.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Txndto implements Serializable {
    /**
     * A boxed Integer, so a missing rownum key leaves it null.
     */
    @SerializedName("rownum")
    Integer rownum;

    /**
     * A primitive long, so a missing id key reads as 0.
     */
    @SerializedName("id")
    long id;
    @SerializedName("status")
    String status;
    @SerializedName("txn_id")
    String txn_id;
    /**
     * A double, so money values can show binary rounding, as with 0.1 + 0.2 giving
     * 0.30000000000000004.
     */
    @SerializedName("amount")
    double amount;
    @SerializedName("pg_id")
    String pg_id;
    /**
     * txn_start, txn_end and update_date_time are kept as raw strings. No parsing or ordering
     * check is done.
     */
    @SerializedName("txn_start")
    String txn_start;
    @SerializedName("txn_end")
    String txn_end;
    @SerializedName("update_date_time")
    String update_date_time;
    @SerializedName("msg")
    String msg;
    /**
     * Kept as an Integer flag, not a boolean. It may be null when the key is absent, so compare it
     * with equals, or unbox it only after a null check.
     */
    @SerializedName("is_success")
    Integer is_success;

    public double getAmount() {
        return amount;
    }

    public long getId() {
        return id;
    }

    public Integer getIs_success() {
        return is_success;
    }

    public String getMsg() {
        return msg;
    }

    public String getPg_id() {
        return pg_id;
    }

    public Integer getRownum() {
        return rownum;
    }

    public String getStatus() {
        return status;
    }

    public String getTxn_end() {
        return txn_end;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public String getTxn_start() {
        return txn_start;
    }

    public String getUpdate_date_time() {
        return update_date_time;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_success(Integer is_success) {
        this.is_success = is_success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPg_id(String pg_id) {
        this.pg_id = pg_id;
    }

    public void setRownum(Integer rownum) {
        this.rownum = rownum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTxn_end(String txn_end) {
        this.txn_end = txn_end;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public void setTxn_start(String txn_start) {
        this.txn_start = txn_start;
    }

    public void setUpdate_date_time(String update_date_time) {
        this.update_date_time = update_date_time;
    }
}
