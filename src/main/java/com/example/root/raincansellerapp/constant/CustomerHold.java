/*
 * Carries a customer's balance, gender, low-balance alert and on-hold state as decoded by Gson,
 * with plain accessors and no logic.
 */
package com.example.root.raincansellerapp.constant;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerHold implements Serializable {


    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    /**
     * Primitive float, so a missing "balance" key reads back as 0.0.
     */
    @SerializedName("balance")
    float balance;

    /**
     * Kept as a String although the key reads like a flag, so the raw JSON value comes back
     * unparsed.
     */
    @SerializedName("isLowBalanceAlert")
    String lowBalanceAlert;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @SerializedName("gender")
    String gender;
    public String getCustomerHold() {
        return customerHold;
    }

    public void setCustomerHold(String customerHold) {
        this.customerHold = customerHold;
    }

    public String getLowBalanceAlert() {
        return lowBalanceAlert;
    }

    public void setLowBalanceAlert(String lowBalanceAlert) {
        this.lowBalanceAlert = lowBalanceAlert;
    }

    /**
     * Despite the blank line, this annotation applies to customerHold below.
     */
    @SerializedName("isCustomerOnHold")

    String customerHold;
}
