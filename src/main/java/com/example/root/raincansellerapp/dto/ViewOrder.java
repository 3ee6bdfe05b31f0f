/*
 * Maps a billing summary from JSON through Gson. It holds last month's and the current month's
 * labels and bill totals, the current month's service charge, and the list of orders under the
 * "orders" key. The totals are stored as given and are never recomputed from the orders.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ViewOrder implements Serializable {
    @SerializedName("last_month")
    private String lastMonth;

    @SerializedName("last_month_bill")
    private long lastMonthBill;

    @SerializedName("current_month")
    private String currentMonth;

    @SerializedName("current_month_bill")
    private long currentMonthBill;

    @SerializedName("current_month_serviceCharge")
    private long currentMonthServiceCharge;

    @SerializedName("orders")
    private ArrayList<Order> order;

    public String getCurrentMonth() {
        return currentMonth;
    }

    public long getCurrentMonthBill() {
        return currentMonthBill;
    }

    public long getCurrentMonthServiceCharge() {
        return currentMonthServiceCharge;
    }

    public String getLastMonth() {
        return lastMonth;
    }

    public long getLastMonthBill() {
        return lastMonthBill;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<Order> getOrder() {
        return order;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setCurrentMonthBill(long currentMonthBill) {
        this.currentMonthBill = currentMonthBill;
    }

    public void setCurrentMonthServiceCharge(long currentMonthServiceCharge) {
        this.currentMonthServiceCharge = currentMonthServiceCharge;
    }

    public void setLastMonth(String lastMonth) {
        this.lastMonth = lastMonth;
    }

    public void setLastMonthBill(long lastMonthBill) {
        this.lastMonthBill = lastMonthBill;
    }

    public void setOrder(ArrayList<Order> order) {
        this.order = order;
    }
}
