/*
 * Holds one record parsed from JSON by Gson, with each field bound to a fixed key through
 * @SerializedName. It implements Serializable, so a whole instance can be written out with Java
 * object serialization. Accessors only read or replace a single field; nothing validates, converts
 * or links fields to one another. Id fields are primitive long and stay 0 when their key is
 * missing. The Integer flags and codes stay null instead, and amounts, dates and sizes are kept as
 * plain strings.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills fields by reflection, so the implicit no-argument constructor is enough. The order in
 * which fields and accessors are declared has no effect on parsing.
 */
public class PastConsumption_dto implements Serializable {
    @SerializedName("name")
    private String name;

    /**
     * Returns the value of the society_name key. That key is separate from society; the two are
     * filled independently, so they may differ or either may be null.
     */
    public String getSociety_name() {
        return society_name;
    }

    public void setSociety_name(String society_name) {
        this.society_name = society_name;
    }

    @SerializedName("society_name")
    private String society_name;

    @SerializedName("block")
    private String block;

    /**
     * Boxed Integer rather than int, so a response without is_topup leaves null here. Unboxing
     * getIs_topup() into an int would then throw NullPointerException.
     */
    @SerializedName("is_topup")
    private Integer is_topup;
    public Integer getIs_topup() {
        return is_topup;
    }

    public void setIs_topup(Integer is_topup) {
        this.is_topup = is_topup;
    }

    @SerializedName("sub_area")
    private String sub_area;

    @SerializedName("distributor_name")
    private String distributor_name;

    /**
     * Primitive long, so a missing block_id leaves 0 and 0 cannot be told apart from an absent
     * key. Gson also skips assigning a JSON null to a primitive field, which likewise leaves 0.
     */
    @SerializedName("block_id")
    private long block_id;

    @SerializedName("society")
    private String society;


    @SerializedName("society_id")
    private long society_id;

    @SerializedName("flat")
    private String flat;


    /**
     * Kept as text. Gson's string adapter also accepts a JSON number here and stores its textual
     * form, so any arithmetic needs an explicit parse, which throws NumberFormatException on
     * non-numeric text.
     */
    @SerializedName("discounted_bill")
    private String discounted_bill;


    @SerializedName("address_id")
    private long address_id;

    /**
     * Stored as a String like litre, pack_size and mrp, so numeric comparisons on it must parse it
     * first.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("blocks")
    private String blocks;

    @SerializedName("comment")
    private String comment;


    @SerializedName("image_url")
    private String image_url;

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    @SerializedName("pid")
    private String pid;

    @SerializedName("time")
    private String time;

    @SerializedName("product_id")
    private String product_id;

    /**
     * Kept as received text with no date parsing. Ordering or comparing dates therefore needs a
     * parse outside this class.
     */
    @SerializedName("start_date")
    private String start_date;

    @SerializedName("timing")
    private String timing;

    @SerializedName("sub_cat_id")
    private long sub_cat_id;

    /**
     * Boxed, so it is null when the error key is absent and 0 only when the JSON carries 0.
     */
    @SerializedName("error")
    private Integer error;

    @SerializedName("bell")
    private String bell;

    /**
     * A separate key from distributor_name; both are kept, and neither is derived from the other.
     */
    @SerializedName("distributors_name")
    private String distributors_name;
    /**
     * The JSON key distributors_id maps to a field named dis_id, reached through getDis_id and
     * setDis_id. Renaming the field does not affect parsing, but changing the annotation string
     * does.
     */
    @SerializedName("distributors_id")
    private long dis_id;

    @SerializedName("customer_id")
    private long customer_id;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("litre")
    private String litre;

    @SerializedName("pack_size")
    private String pack_size;

    @SerializedName("delivery_by")
    private String delivery_by;

    /**
     * Nullable Integer, so an absent delivery_status is null rather than a default code.
     */
    @SerializedName("delivery_status")
    private Integer delivery_status;

    /**
     * Text like the other price fields; a JSON number is stored as its string form.
     */
    @SerializedName("mrp")
    private String mrp;

    public String getSub_area() {
        return sub_area;
    }

    public void setSub_area(String sub_area) {
        this.sub_area = sub_area;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(long address_id) {
        this.address_id = address_id;
    }

    public String getBell() {
        return bell;
    }

    public void setBell(String bell) {
        this.bell = bell;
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

    public String getBlocks() {
        return blocks;
    }

    public void setBlocks(String blocks) {
        this.blocks = blocks;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public String getDelivery_by() {
        return delivery_by;
    }

    public void setDelivery_by(String delivery_by) {
        this.delivery_by = delivery_by;
    }

    public Integer getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(Integer delivery_status) {
        this.delivery_status = delivery_status;
    }

    public long getDis_id() {
        return dis_id;
    }

    public void setDis_id(long dis_id) {
        this.dis_id = dis_id;
    }

    public String getDiscounted_bill() {
        return discounted_bill;
    }

    public void setDiscounted_bill(String discounted_bill) {
        this.discounted_bill = discounted_bill;
    }

    public String getDistributors_name() {
        return distributors_name;
    }

    public void setDistributors_name(String distributors_name) {
        this.distributors_name = distributors_name;
    }

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLitre() {
        return litre;
    }

    public void setLitre(String litre) {
        this.litre = litre;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPack_size() {
        return pack_size;
    }

    public void setPack_size(String pack_size) {
        this.pack_size = pack_size;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public long getSociety_id() {
        return society_id;
    }

    public void setSociety_id(long society_id) {
        this.society_id = society_id;
    }

    public long getSub_cat_id() {
        return sub_cat_id;
    }

    public void setSub_cat_id(long sub_cat_id) {
        this.sub_cat_id = sub_cat_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }
}
