/*
 * Holds one record of delivery data and maps it to and from JSON with Gson, which uses each
 * field's @SerializedName key. The record covers pick and delivered quantities, product and
 * category ids, location ids and names, prices, and customer contact and map position. A static
 * slot can also hold one shared record: getInstance creates it lazily, getDeliveryBoydto reads it
 * as it stands, and setDeliveryBoydto replaces it. Fields with no annotation (the render, process
 * and check flags, the temporary delivered amounts and date) keep their initializer values until a
 * setter changes them or JSON supplies their field name.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class has only the implicit no-argument constructor. When Gson uses it, the field
 * initializers run, so fields missing from the JSON keep false, 0.0 or 0f. Boxed Integer fields
 * stay null and primitive long/double fields stay 0.
 */
public class DeliveryBoydto implements Serializable {

    /**
     * The four pick-related fields are declared here, but their accessors sit near the end of the
     * class. The quantities are double, so fractional amounts such as 2.5 round-trip unchanged; a
     * missing key leaves 0.0.
     */
    @SerializedName("total_pick_quantity")
    private double totalpickqty;
    @SerializedName("remaning_pick_quantity")
    private double remainingqty;
    @SerializedName("pick_status")
    private String picstatus;
    @SerializedName("is_topup")
    private String istopup;

    /**
     * Lazily creates the shared record on the first call and returns the same object on later
     * calls. Setting the slot to null makes the next call create a fresh, empty instance. There is
     * no locking around the null check.
     */
    public static DeliveryBoydto getInstance() {
        if (deliveryBoydto == null) {
            deliveryBoydto = new DeliveryBoydto();
        }
        return deliveryBoydto;
    }

    /**
     * Unlike getInstance, this never creates anything, so it returns null until getInstance or
     * setDeliveryBoydto has filled the slot.
     */
    public static DeliveryBoydto getDeliveryBoydto() {
        return deliveryBoydto;
    }

    /**
     * Replaces the shared record for every caller that reads it afterwards. Passing null clears
     * it, so a later getInstance starts over with a new object.
     */
    public static void setDeliveryBoydto(DeliveryBoydto deliveryBoydto) {
        DeliveryBoydto.deliveryBoydto = deliveryBoydto;
    }

    /**
     * Because the field is static, neither Java serialization nor Gson's default settings write it
     * out. Each serialized record therefore carries only its own data, never the shared slot.
     */
    private static DeliveryBoydto deliveryBoydto;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @SerializedName("type")
    private String type;

    /**
     * Reads the field bound to the JSON key "Distributor_id" with a capital D. JSON keys are
     * case-sensitive, so this is separate from dist_id (key "distributor_id"), and the two can
     * hold different values.
     */
    public long getDistributor_id() {
        return Distributor_id;
    }

    public void setDistributor_id(long l) {
        Distributor_id = l;
    }

    public long getBlockid() {
        return Blockid;
    }

    public void setBlockid(long l) {
        Blockid = l;
    }

    /**
     * Despite the name, this field is filled from "address_id". The "society_id" key goes to
     * societiesId instead.
     */
    public long getSocietyid() {
        return Societyid;
    }

    public void setSocietyid(long l) {
        Societyid = l;
    }

    public String getSignstatus() {
        return Signstatus;
    }

    public void setSignstatus(String s) {
        Signstatus = s;
    }

    public String getClienttime() {
        return Clienttime;
    }

    public void setClienttime(String s) {
        Clienttime = s;
    }

    public long getBasket_id() {
        return Basket_id;
    }

    public void setBasket_id(long l) {
        Basket_id = l;
    }

    @SerializedName("brand_name")
    private String brand_name;
    /**
     * These six fields use a capitalised naming style, but Gson binds them purely by the annotated
     * keys, so the field names can change without affecting the JSON.
     */
    @SerializedName("Distributor_id")
    private  long Distributor_id;
    @SerializedName("block_id")
    private  long Blockid;
    /**
     * Maps "address_id" into Societyid, which is what getSocietyid/setSocietyid expose.
     */
    @SerializedName("address_id")
    private  long Societyid;
    @SerializedName("sign_status")
    private  String Signstatus;
    @SerializedName("client_time")
    private  String Clienttime;
    @SerializedName("basket_id")
    private  long Basket_id;
    @SerializedName("order_id")
    private long order_id;


    /**
     * This getter and isIsrendered both read the same flag. Only setIsrendered writes it.
     */
    public boolean isrendered() {
        return isrendered;
    }

    /**
     * There is no annotation, so under Gson's default naming this flag uses the key "isrendered".
     * It starts false on every new instance.
     */
    private boolean isrendered = false;

    public boolean isProcessflag() {
        return processflag;
    }

    public void setProcessflag(boolean processflag) {
        this.processflag = processflag;
    }

    /**
     * This is a plain boolean, so it starts false on every new record and only setProcessflag
     * changes it; JSON can set it only through a "processflag" key.
     */
    private boolean processflag = false;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @SerializedName("comment")
    private String comment;

    /**
     * Reads the value from "sub_cat_id". Keep it apart from getSubcategoryid, which reads the
     * differently spelled "subcat_id".
     */
    public Integer getSubcatid() {
        return subcatid;
    }

    public void setSubcatid(Integer subcatid) {
        this.subcatid = subcatid;
    }

    public Integer getCatid() {
        return catid;
    }

    public void setCatid(Integer catid) {
        this.catid = catid;
    }

    /**
     * The blank line after the annotation does not matter: it still applies to product_name, the
     * next declaration.
     */
    @SerializedName("product_name")

    private String product_name;

    @SerializedName("sub_cat_id")
    private Integer subcatid;

    @SerializedName("cat_id")
    private Integer catid;

    /**
     * This is a primitive long, so a record without "cee_id" reports 0 rather than null.
     */
    @SerializedName("cee_id")
    private long ceeId;

    public String getSubareaid() {
        return subareaid;
    }

    public void setSubareaid(String subareaid) {
        this.subareaid = subareaid;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * The weight is a double and is 0.0 when the key is absent.
     */
    @SerializedName("weight")
    private double weight;

    @SerializedName("slot_id")
    private String slotid;

    @SerializedName("center_id")
    private String centerid;

    @SerializedName("subarea_id")
    private String subareaid;

    /**
     * Its accessors appear further down. The value is a double, like the quantity and pick fields,
     * and stays separate from the float delivered_litre.
     */
    @SerializedName("delivered_quantity")
    private double delivered_quantity;

    public String getSubcatname() {
        return subcatname;
    }

    public void setSubcatname(String subcatname) {
        this.subcatname = subcatname;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    @SerializedName("subcat_name")

    private String subcatname;

    public Integer getProductid() {
        return productid;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }

    /**
     * This is a boxed Integer, so a response without "error" leaves it null. Unboxing it into an
     * int would throw NullPointerException.
     */
    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    @SerializedName("product_id")
    private Integer productid;

    @SerializedName("error")
    private Integer error;


    public boolean isIschecked() {
        return Ischecked;
    }

    public void setIschecked(boolean ischecked) {
        Ischecked = ischecked;
    }

    /**
     * Ischecked has no annotation and starts false; only setIschecked, or a JSON key spelled
     * "Ischecked", changes it.
     */
    private boolean Ischecked = false;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @SerializedName("id")
    private Integer id;

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getRackno() {
        return rackno;
    }

    public void setRackno(Integer rackno) {
        this.rackno = rackno;
    }

    public Integer getSubcategoryid() {
        return subcategoryid;
    }

    public void setSubcategoryid(Integer subcategoryid) {
        this.subcategoryid = subcategoryid;
    }

    @SerializedName("product_type")
    private Integer productType;

    @SerializedName("rack_no")
    private Integer rackno;

    /**
     * "subcat_id" is a different key from "sub_cat_id" (subcatid), and both can appear in one
     * record.
     */
    @SerializedName("subcat_id")
    private Integer subcategoryid;

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    @SerializedName("pid")
    private Integer pid;


    public long getCeeId() {
        return ceeId;
    }

    public void setCeeId(long ceeId) {
        this.ceeId = ceeId;
    }


    public long getCustomerid() {
        return customerid;
    }

    public void setCustomerid(long customerid) {
        this.customerid = customerid;
    }

    /**
     * This String from "sub_area" is unrelated to subareaid, which is bound to "subarea_id".
     */
    @SerializedName("sub_area")
    private String subarea;

    public long getSocietiesId() {
        return societiesId;
    }

    public void setSocietiesId(long societiesId) {
        this.societiesId = societiesId;
    }

    /**
     * This field holds "society_id"; the key "society" fills the String field society instead.
     */
    @SerializedName("society_id")
    private long societiesId;

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    @SerializedName("distributor")
    private String distributor;

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    @SerializedName("society")
    private String society;

    public float getLiter() {
        return liter;
    }

    public void setLiter(float liter) {
        this.liter = liter;
    }

    /**
     * Litres are a float while quantities are doubles, so copying a quantity into a litre field
     * narrows its precision.
     */
    @SerializedName("litre")
    private float liter;

    @SerializedName("customer_id")
    private long customerid;

    @SerializedName("cat_name")
    private String catname;

    @SerializedName("delivery_status")
    private String deliverystatus;

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public void setDeliverystatus(String deliverystatus) {
        this.deliverystatus = deliverystatus;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @SerializedName("time")
    private String time;

    public String getDeliveryboyname() {
        return deliveryboyname;
    }

    public void setDeliveryboyname(String deliveryboyname) {
        this.deliveryboyname = deliveryboyname;
    }

    @SerializedName("delivery_boy_name")
    private String deliveryboyname;

    public double getTempDeliveredQty() {
        return tempDeliveredQty;
    }

    public void setTempDeliveredQty(double tempDeliveredQty) {
        this.tempDeliveredQty = tempDeliveredQty;
    }

    public float getTempDeliveredLtr() {
        return tempDeliveredLtr;
    }

    public void setTempDeliveredLtr(float tempDeliveredLtr) {
        this.tempDeliveredLtr = tempDeliveredLtr;
    }

    /**
     * Neither temporary amount is annotated, so each starts at zero on a new record. They are kept
     * apart from the server's delivered_quantity and delivered_litre values.
     */
    private double tempDeliveredQty = 0.0;
    private float tempDeliveredLtr = 0f;

    public float getDelivered_litre() {
        return delivered_litre;
    }

    public void setDelivered_litre(float delivered_litre) {
        this.delivered_litre = delivered_litre;
    }

    @SerializedName("delivered_litre")
    private float delivered_litre;



    public String getCenterid() {
        return centerid;
    }

    public void setCenterid(String centerid) {
        this.centerid = centerid;
    }


    /**
     * This is the lowercase "distributor_id" key, read through getDist_id. It is distinct from
     * Distributor_id above.
     */
    @SerializedName("distributor_id")
    private long dist_id;

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    @SerializedName("society_name")
    private String societyName;

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getDiscountedmrp() {
        return discountedmrp;
    }

    public void setDiscountedmrp(String discountedmrp) {
        this.discountedmrp = discountedmrp;
    }

    /**
     * Holds the "discounted_bill" key. Both prices are Strings, so any arithmetic on them needs
     * parsing first.
     */
    @SerializedName("discounted_bill")
    private String discountedmrp;

    @SerializedName("mrp")
    private String mrp;

    public long getDist_id() {
        return dist_id;
    }

    public void setDist_id(long dist_id) {
        this.dist_id = dist_id;
    }

    public String getPacksize() {
        return packsize;
    }

    public void setPacksize(String packsize) {
        this.packsize = packsize;
    }

    /**
     * The pack size is kept as a String exactly as received.
     */
    @SerializedName("pack_size")
    private String packsize;



    public String getIstopup() {
        return istopup;
    }

    public void setIstopup(String istopup) {
        this.istopup = istopup;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    @SerializedName("timing")
    private String timing;

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }


    @SerializedName("vip")
    private Integer vip;

    public Integer getBasketno() {
        return basketno;
    }

    public void setBasketno(Integer basketno) {
        this.basketno = basketno;
    }

    @SerializedName("basket_no")
    private Integer basketno;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    @SerializedName("image_url")
    private String imageurl;

    public String getBaskets() {
        return baskets;
    }

    public void setBaskets(String baskets) {
        this.baskets = baskets;
    }

    @SerializedName("baskets")
    private String baskets;


    public String getSlotid() {
        return slotid;
    }

    public void setSlotid(String slotid) {
        this.slotid = slotid;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * This is the ordered quantity as a double; a missing key gives 0.0.
     */
    @SerializedName("quantity")
    private double quantity;


    public double getDelivered_quantity() {
        return delivered_quantity;
    }

    public void setDelivered_quantity(double delivered_quantity) {
        this.delivered_quantity = delivered_quantity;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    @SerializedName("start_date")
    private String startdate;

    public String getBell() {
        return bell;
    }

    public void setBell(String bell) {
        this.bell = bell;
    }

    @SerializedName("bell")
    private String bell;

    public Integer getDeliveryid() {
        return deliveryid;
    }

    public void setDeliveryid(Integer deliveryid) {
        this.deliveryid = deliveryid;
    }

    @SerializedName("delivery_boy_id")
    private Integer deliveryid;

    public String getPicstatus() {
        return picstatus;
    }

    public void setPicstatus(String picstatus) {
        this.picstatus = picstatus;
    }

    public double getRemainingqty() {
        return remainingqty;
    }

    public void setRemainingqty(double remainingqty) {
        this.remainingqty = remainingqty;
    }

    public double getTotalpickqty() {
        return totalpickqty;
    }

    public void setTotalpickqty(double totalpickqty) {
        this.totalpickqty = totalpickqty;
    }

    public String getMainstatus() {
        return mainstatus;
    }

    public void setMainstatus(String mainstatus) {
        this.mainstatus = mainstatus;
    }

    @SerializedName("mainstatus")
    private String mainstatus;

    public String getSubarea() {
        return subarea;
    }

    public void setSubarea(String subarea) {
        this.subarea = subarea;
    }

    /**
     * This is the second getter for the same field that isrendered() reads.
     */
    public boolean isIsrendered() {
        return isrendered;
    }

    public void setIsrendered(boolean isrendered) {
        this.isrendered = isrendered;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @SerializedName("mobile")
    private String mobile;

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    /**
     * Binds the generic "name" key to productname. That is separate from product_name, which comes
     * from "product_name", so the two product-name getters can differ.
     */
    @SerializedName("name")

    private String productname;

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    @SerializedName("flat")
    private String flat;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Coordinates are primitive doubles, so a record without them reports 0.0 instead of being
     * empty.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;


    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    @SerializedName("block")
    private String block;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The date has no annotation; it stays null until setDate runs or the JSON carries a "date"
     * key.
     */
    private String date;

}
