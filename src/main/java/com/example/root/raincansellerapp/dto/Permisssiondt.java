/*
 * Parses a JSON object carrying a group_name plus one string per named key (block, society, topup,
 * slot, payment and so on) into fields through Gson @SerializedName. It is Serializable, so it can
 * be written out with Java serialization. All values are stored as received text; nothing here
 * interprets, validates or compares them. A key missing from the response leaves its field null,
 * so readers must handle null for each entry independently.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Accessors are plain get and set pairs with no side effects. Gson writes the fields directly by
 * reflection, so the setters are not invoked during parsing.
 */
public class Permisssiondt implements Serializable {

    /**
     * group_name is the only snake_case key. The other keys are camelCase or single words, and the
     * field names drop their capitals.
     */
    @SerializedName("group_name")
    private String groupName;

    @SerializedName("block")
    private String block;

    @SerializedName("society")
    private String society;

    /**
     * Like every entry below, this is a String rather than a boolean or number. Gson's string
     * adapter turns a JSON true or 1 into its text form, so comparisons must be textual.
     */
    @SerializedName("topup")
    private String topup;

    @SerializedName("slot")
    private String slot;

    /**
     * The key slotGroup binds to slotgroup. Gson matches the annotation string case-sensitively,
     * so renaming the field is harmless, but changing the key text stops the value from binding.
     */
    @SerializedName("slotGroup")
    private String slotgroup;

    @SerializedName("report")
    private String report;

    @SerializedName("subCategory")
    private String subcategory;

    @SerializedName("customerGroup")
    private String customergroup;

    @SerializedName("product")
    private String product;

    @SerializedName("productCategory")
    private String productcategory;

    /**
     * distributorProduct and sellerProduct below are separate keys with separate fields; neither
     * value is derived from the other.
     */
    @SerializedName("distributorProduct")
    private String distributorproduct;

    @SerializedName("sellerProduct")
    private String sellerproduct;

    /**
     * allSellers is distinct from the seller key further down, and each is parsed on its own.
     */
    @SerializedName("allSellers")
    private String allsellers;

    @SerializedName("productStocks")
    private String productstocks;

    @SerializedName("price")
    private String price;

    @SerializedName("subscription")
    private String subscription;

    @SerializedName("distributor")
    private String distributor;

    @SerializedName("seller")
    private String seller;

    /**
     * The key subMod maps to the field submod; the name is used as it stands.
     */
    @SerializedName("subMod")
    private String submod;

    @SerializedName("payment")
    private String payment;

    /**
     * adminPayment is a separate key from payment, so the two entries can differ and are read
     * independently.
     */
    @SerializedName("adminPayment")
    private String adminpayment;

    @SerializedName("customer")
    private String customer;

    /**
     * The key pastConsumption maps to pastconsumption, which is lowercased in the field and its
     * accessors.
     */
    @SerializedName("pastConsumption")
    private String pastconsumption;

    @SerializedName("coupon")
    private String coupon;

    @SerializedName("notification")
    private String notification;

    /**
     * The key customerIssues maps to customerissues, following the same lowercasing as the other
     * camelCase keys.
     */
    @SerializedName("customerIssues")
    private String customerissues;

    @SerializedName("pickup")
    private String pickup;

    @SerializedName("frequency")
    private String frequency;


    /**
     * Returns the group_name text, or null when the key was absent.
     */
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getTopup() {
        return topup;
    }

    public void setTopup(String topup) {
        this.topup = topup;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getSlotgroup() {
        return slotgroup;
    }

    public void setSlotgroup(String slotgroup) {
        this.slotgroup = slotgroup;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public String getCustomergroup() {
        return customergroup;
    }

    public void setCustomergroup(String customergroup) {
        this.customergroup = customergroup;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductcategory() {
        return productcategory;
    }

    public void setProductcategory(String productcategory) {
        this.productcategory = productcategory;
    }

    public String getDistributorproduct() {
        return distributorproduct;
    }

    public void setDistributorproduct(String distributorproduct) {
        this.distributorproduct = distributorproduct;
    }

    public String getSellerproduct() {
        return sellerproduct;
    }

    public void setSellerproduct(String sellerproduct) {
        this.sellerproduct = sellerproduct;
    }

    public String getAllsellers() {
        return allsellers;
    }

    public void setAllsellers(String allsellers) {
        this.allsellers = allsellers;
    }

    public String getProductstocks() {
        return productstocks;
    }

    public void setProductstocks(String productstocks) {
        this.productstocks = productstocks;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getSubmod() {
        return submod;
    }

    public void setSubmod(String submod) {
        this.submod = submod;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getAdminpayment() {
        return adminpayment;
    }

    public void setAdminpayment(String adminpayment) {
        this.adminpayment = adminpayment;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getPastconsumption() {
        return pastconsumption;
    }

    public void setPastconsumption(String pastconsumption) {
        this.pastconsumption = pastconsumption;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getCustomerissues() {
        return customerissues;
    }

    public void setCustomerissues(String customerissues) {
        this.customerissues = customerissues;
    }

    public String getPickup() {
        return pickup;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}
