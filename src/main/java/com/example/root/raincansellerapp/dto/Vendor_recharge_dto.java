/*
 * Maps one recharge history entry from JSON through Gson, using @SerializedName keys. The location
 * is carried as block_id, block and block_name, next to society_name and address_id. The amount
 * and pre_balance are stored as they arrive; nothing here derives one from the other. No field is
 * checked, and every setter simply overwrites its value.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*
@description:DTO for Recharge History
*/
public class Vendor_recharge_dto implements Serializable {
    @SerializedName("society_name")
    private String society_name;

    @SerializedName("block_id")
    private long block_id;
    @SerializedName("block")
    private String block;
    @SerializedName("block_name")
    private String block_name;

    @SerializedName("date")
    private String date;
    @SerializedName("txn_id")
    private String txn_id;
    @SerializedName("amount")
    private double amount;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("paymentThrough")
    private String paymentThrough;
    @SerializedName("id")
    private Integer id;
    @SerializedName("pre_balance")
    private double pre_balance;
    @SerializedName("address_id")
    private Integer address_id;

    public Integer getAddress_id() {
        return address_id;
    }

    public void setAddress_id(Integer address_id) {
        this.address_id = address_id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public long getBlock_id() {
        return block_id;
    }

    public void setBlock_id(long block_id) {
        this.block_id = block_id;
    }

    public String getBlock_name() {
        return block_name;
    }

    public void setBlock_name(String block_name) {
        this.block_name = block_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPaymentThrough() {
        return paymentThrough;
    }

    public void setPaymentThrough(String paymentThrough) {
        this.paymentThrough = paymentThrough;
    }

    public double getPre_balance() {
        return pre_balance;
    }

    public void setPre_balance(double pre_balance) {
        this.pre_balance = pre_balance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSociety_name() {
        return society_name;
    }

    public void setSociety_name(String society_name) {
        this.society_name = society_name;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }
}
