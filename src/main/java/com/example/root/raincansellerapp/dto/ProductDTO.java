/*
 * Describes one product as the seller side sends and receives it in JSON, with Gson mapping each
 * @SerializedName key to a field. It also keeps one shared instance in a static field, so
 * different screens can hand the same record around. getInstance creates that shared instance on
 * first use, the two setters replace it, and getProductdto reads it without creating one. Most
 * flags are ints and many amounts are strings, so the class stores values as received and leaves
 * parsing and checks to its callers. Two booleans, processflag and selected, carry local state
 * outside the JSON keys.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDTO implements Serializable {
    /**
     * Static, so Gson skips it by default and Java serialization never writes it; serializing a
     * record therefore never carries the shared instance along.
     */
    private static ProductDTO productdto;

    /**
     * Creates the shared instance only when none is set, then returns that same object on every
     * later call until a setter replaces it. When the holder is empty, the call yields an empty
     * record with every wrapper field null and every primitive at 0 or false.
     */
    public static ProductDTO getInstance() {
        if (productdto == null) {
            productdto = new ProductDTO();
        }
        return productdto;
    }

    /**
     * Unlike getInstance, this never creates an object, so it returns null until getInstance or a
     * setter has run.
     */
    public static ProductDTO getProductdto() {
        return productdto;
    }

    /**
     * Has the same effect as setProductdto; passing null clears the shared instance, and the next
     * getInstance then builds a fresh empty one.
     */
    public static void setProductDTO(ProductDTO productdto) {
        ProductDTO.productdto = productdto;
    }

    public static void setProductdto(ProductDTO productdto) {
        ProductDTO.productdto = productdto;
    }

    /**
     * The JSON key id lands in productid while user_id lands in id, so getId returns the user id
     * and not the product id; use getProductid for the product.
     */
    @SerializedName("id")
    private Integer productid;
    @SerializedName("user_id")
    private Integer id;
    @SerializedName("seller_name")
    private String sellername;
    @SerializedName("seller_id")
    private int sellerid;
    @SerializedName("status")
    private String status;
    @SerializedName("name")
    private String productname;
    /**
     * Integer wrappers such as this one stay null when their key is missing, unlike int fields,
     * which read 0; unboxing a missing value into an int throws NullPointerException.
     */
    @SerializedName("primary_sub_cat_id")
    private Integer primarysubcatid;
    @SerializedName("sub_cat_id")
    private String subcatid;
    @SerializedName("sub_category")
    private String subcat;
    /**
     * Prices, purchase price and purchase quantity arrive as strings, so they must be parsed
     * before arithmetic; a value such as 12.50 parses with Double.parseDouble but makes
     * Integer.parseInt throw NumberFormatException.
     */
    @SerializedName("mrp")
    private String productmrp;
    /**
     * Package-private, as is quantity, so classes in this package can read or write it without
     * going through the accessors.
     */
    @SerializedName("purchase_price")
    String cost;
    @SerializedName("productdismrp")
    private String productdismrp;
    @SerializedName("type")
    private String type;
    /**
     * Flags such as is_stockable are held as int, not boolean, and keep whatever number the JSON
     * holds; no mapping to true or false happens here.
     */
    @SerializedName("is_stockable")
    private int isstockable;
    @SerializedName("is_subscription")
    private int issubscription;

    @SerializedName("productstartdate")
    private String productstartdate;

    @SerializedName("productenddate")
    private String productenddate;

    @SerializedName("image_url")
    private String avatar;

    @SerializedName("packing")
    private int ispacking;
    @SerializedName("purchase_quantity")
    String quantity;
    @SerializedName("weight")
    private double weight;
    @SerializedName("productcategory")
    private String productcategory;
    @SerializedName("productsubcategory")
    private String productsubcategory;
    @SerializedName("is_edlp")
    private int isedlp;
    @SerializedName("rack_no")
    private Integer rackno;
    @SerializedName("vendor_name")
    private String vendor;
    @SerializedName("vendor_id")
    private Integer vendorid;
    /**
     * The day counts are doubles, so a fractional value such as 1.5 survives parsing intact.
     */
    @SerializedName("min_days")
    private double mindays;
    @SerializedName("max_days")
    private double maxdays;
    @SerializedName("is_topup")
    private int istopup;
    @SerializedName("is_outofstock")
    private int isoutofstock;
    @SerializedName("sort_order")
    private int sortorder;
    @SerializedName("brand_name")
    private String brand_name;
    @SerializedName("description")
    private String productdiscri;
    @SerializedName("pack_size")
    private String packsize;
    @SerializedName("margin")
    private double margin;
    @SerializedName("is_all_slots")
    private int isallslots;


    /**
     * Not annotated, so Gson reads and writes it under its own field name; it starts false and
     * changes only through setProcessflag unless the JSON has a key with that exact name.
     */
    private boolean processflag = false;
    private boolean selected = false;

    public String getAvatar() {
        return avatar;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCost() {
        return cost;
    }

    public Integer getId() {
        return id;
    }

    public int getIsallslots() {
        return isallslots;
    }

    public int getIsedlp() {
        return isedlp;
    }

    public int getIsoutofstock() {
        return isoutofstock;
    }

    public int getIspacking() {
        return ispacking;
    }

    public int getIsstockable() {
        return isstockable;
    }

    public int getIssubscription() {
        return issubscription;
    }

    public int getIstopup() {
        return istopup;
    }

    public double getMargin() {
        return margin;
    }

    public double getMaxdays() {
        return maxdays;
    }

    public double getMindays() {
        return mindays;
    }

    public String getPacksize() {
        return packsize;
    }

    public Integer getPrimarysubcatid() {
        return primarysubcatid;
    }

    public String getProductcategory() {
        return productcategory;
    }

    public String getProductdiscri() {
        return productdiscri;
    }

    public String getProductdismrp() {
        return productdismrp;
    }

    public String getProductenddate() {
        return productenddate;
    }

    public Integer getProductid() {
        return productid;
    }

    public String getProductmrp() {
        return productmrp;
    }

    public String getProductname() {
        return productname;
    }

    public String getProductstartdate() {
        return productstartdate;
    }

    public String getProductsubcategory() {
        return productsubcategory;
    }

    public String getQuantity() {
        return quantity;
    }

    public Integer getRackno() {
        return rackno;
    }

    public int getSellerid() {
        return sellerid;
    }

    public String getSellername() {
        return sellername;
    }

    public int getSortorder() {
        return sortorder;
    }

    public String getStatus() {
        return status;
    }

    public String getSubcat() {
        return subcat;
    }

    public String getSubcatid() {
        return subcatid;
    }

    public String getType() {
        return type;
    }

    public String getVendor() {
        return vendor;
    }

    public Integer getVendorid() {
        return vendorid;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isProcessflag() {
        return processflag;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns the same field as getIsallslots; each of the other int getters named with a bare is
     * prefix below likewise mirrors its getIs counterpart.
     */
    public int isallslots() {
        return isallslots;
    }

    public int isedlp() {
        return isedlp;
    }

    public int isoutofstock() {
        return isoutofstock;
    }

    public int isstockable() {
        return isstockable;
    }

    public int issubscription() {
        return issubscription;
    }

    public int istopup() {
        return istopup;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsallslots(int isallslots) {
        this.isallslots = isallslots;
    }

    public void setIsedlp(int isedlp) {
        this.isedlp = isedlp;
    }

    public void setIsoutofstock(int isoutofstock) {
        this.isoutofstock = isoutofstock;
    }

    public void setIspacking(int ispacking) {
        this.ispacking = ispacking;
    }

    public void setIsstockable(int isstockable) {
        this.isstockable = isstockable;
    }

    public void setIssubscription(int issubscription) {
        this.issubscription = issubscription;
    }

    public void setIstopup(int istopup) {
        this.istopup = istopup;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public void setMaxdays(double maxdays) {
        this.maxdays = maxdays;
    }

    public void setMindays(double mindays) {
        this.mindays = mindays;
    }

    public void setPacksize(String packsize) {
        this.packsize = packsize;
    }

    public void setPrimarysubcatid(Integer primarysubcatid) {
        this.primarysubcatid = primarysubcatid;
    }

    public void setProcessflag(boolean processflag) {
        this.processflag = processflag;
    }

    public void setProductcategory(String productcategory) {
        this.productcategory = productcategory;
    }

    public void setProductdiscri(String productdiscri) {
        this.productdiscri = productdiscri;
    }

    public void setProductdismrp(String productdismrp) {
        this.productdismrp = productdismrp;
    }

    public void setProductenddate(String productenddate) {
        this.productenddate = productenddate;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }

    public void setProductmrp(String productmrp) {
        this.productmrp = productmrp;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setProductstartdate(String productstartdate) {
        this.productstartdate = productstartdate;
    }

    public void setProductsubcategory(String productsubcategory) {
        this.productsubcategory = productsubcategory;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRackno(Integer rackno) {
        this.rackno = rackno;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSellerid(int sellerid) {
        this.sellerid = sellerid;
    }

    public void setSellername(String sellername) {
        this.sellername = sellername;
    }

    public void setSortorder(int sortorder) {
        this.sortorder = sortorder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubcat(String subcat) {
        this.subcat = subcat;
    }

    public void setSubcatid(String subcatid) {
        this.subcatid = subcatid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVendorid(Integer vendorid) {
        this.vendorid = vendorid;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
