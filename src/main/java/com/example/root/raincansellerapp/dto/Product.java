/*
 * Holds one product record as exchanged in JSON and read and written through Gson, which maps each
 * @SerializedName key onto its field. It also carries screen-side state such as chosen quantity,
 * cart text, selection and time slot, which the annotated keys never fill. The class is
 * Serializable, so a whole record can be passed as one object. A record can nest further records
 * through products and carries its sub categories and time slots as lists, so one parsed response
 * can form a tree. Getters and setters do nothing beyond reading or replacing a field.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Product implements Serializable {

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * mrp is a double while discounted_price is a float, so the two prices carry different
     * precision; compare them only after bringing them to one type, since 19.99f widened to double
     * reads 19.989999771118164 and is not equal to 19.99.
     */
    @SerializedName("mrp")
    private double mrp;
    @SerializedName("discounted_price")
    private float discountedPrice;
    @SerializedName("seller_id")
    private long sellerId;
    @SerializedName("seller_name")
    private String sellerName;
    /**
     * Gson leaves a list null when its key is absent from the JSON, so code reading subcat,
     * products or slots must handle null as well as an empty list.
     */
    @SerializedName("sub_cat")
    private ArrayList<SubCategory> subcat;
    /**
     * Nested records of this same class; each child may hold its own products list, so walking the
     * whole tree needs recursion to any depth.
     */
    @SerializedName("products")
    private ArrayList<Product> products;
    @SerializedName("brand_id")
    private long brandID;
    @SerializedName("brand_name")
    private String mBrandName;
    @SerializedName("offer_id")
    private String offerID;
    /**
     * max_quantity, stock and the subscription fields arrive as strings, so any arithmetic or
     * comparison needs parsing first, and no numeric range is enforced here.
     */
    @SerializedName("max_quantity")
    private String maxQuant;
    @SerializedName("pack_size")
    private String packSize;
    @SerializedName("stock")
    private String stock;
    @SerializedName("status")
    private String status;
    @SerializedName("cat_name")
    private String catName;
    @SerializedName("cat_id")
    private long catId;
    @SerializedName("sub_cat_id")
    private long subCatId;
    @SerializedName("sub_cat_name")
    private String subcatName;
    @SerializedName("is_subscription")
    private String isSubscribe;
    @SerializedName("subscription_price")
    private String subPrice;
    private String isselected;
    String mCartText;
    boolean addToCart;

    /**
     * Starts at 0, the same as the int default, so a fresh or parsed record shows no chosen
     * quantity until setNoOfQuantity is called.
     */
    private int noOfQuantity=0;
    private int totalservicecharge;
    private String timeSlotName;
    private int defaultTimeslotId;


    /**
     * Time slots offered for this record, read from the slots key; defaultTimeslotId and
     * timeSlotName sit outside the annotated keys and are normally filled by their setters.
     */
    @SerializedName("slots")
    ArrayList<TimeSlot> timeSlots;
    boolean selected;

    public long getBrandID() {
        return brandID;
    }

    public long getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public int getDefaultTimeslotId() {
        return defaultTimeslotId;
    }

    public String getDescription() {
        return description;
    }

    public float getDiscountedPrice() {
        return discountedPrice;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public String getIsselected() {
        return isselected;
    }

    public String getMaxQuant() {
        return maxQuant;
    }

    public double getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public int getNoOfQuantity() {
        return noOfQuantity;
    }

    public String getOfferID() {
        return offerID;
    }

    public String getPackSize() {
        return packSize;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this record.
     */
    public ArrayList<Product> getProducts() {
        return products;
    }

    public long getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getStatus() {
        return status;
    }

    public String getStock() {
        return stock;
    }

    public long getSubCatId() {
        return subCatId;
    }

    public String getSubPrice() {
        return subPrice;
    }

    public ArrayList<SubCategory> getSubcat() {
        return subcat;
    }

    public String getSubcatName() {
        return subcatName;
    }

    public String getTimeSlotName() {
        return timeSlotName;
    }

    public ArrayList<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    public int getTotalservicecharge() {
        return totalservicecharge;
    }

    public String getmBrandName() {
        return mBrandName;
    }

    public String getmCartText() {
        return mCartText;
    }

    public boolean isAddToCart() {
        return addToCart;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * addToCart and selected have no JSON key of their own, so a newly parsed record starts with
     * both false unless the JSON has keys with those exact names.
     */
    public void setAddToCart(boolean addToCart) {
        this.addToCart = addToCart;
    }

    public void setBrandID(long brandID) {
        this.brandID = brandID;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setDefaultTimeslotId(int defaultTimeslotId) {
        this.defaultTimeslotId = defaultTimeslotId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountedPrice(float discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setIsselected(String isselected) {
        this.isselected = isselected;
    }

    public void setMaxQuant(String maxQuant) {
        this.maxQuant = maxQuant;
    }

    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfQuantity(int noOfQuantity) {
        this.noOfQuantity = noOfQuantity;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public void setPackSize(String packSize) {
        this.packSize = packSize;
    }

    /**
     * Stores the passed list itself, so later changes the caller makes to that list show up here.
     */
    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setSubCatId(long subCatId) {
        this.subCatId = subCatId;
    }


    public void setSubPrice(String subPrice) {
        this.subPrice = subPrice;
    }

    public void setSubcat(ArrayList<SubCategory> subcat) {
        this.subcat = subcat;
    }

    public void setSubcatName(String subcatName) {
        this.subcatName = subcatName;
    }

    public void setTimeSlotName(String timeSlotName) {
        this.timeSlotName = timeSlotName;
    }

    public void setTimeSlots(ArrayList<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public void setTotalservicecharge(int totalservicecharge) {
        this.totalservicecharge = totalservicecharge;
    }

    public void setmBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public void setmCartText(String mCartText) {
        this.mCartText = mCartText;
    }


}
