/*
 * Carries one row of distributor and delivery data that Gson binds through @SerializedName keys,
 * and the type nests into itself. The "subarea" key fills a list of DistributorDto, and an
 * unannotated liststore field holds another such list. Alongside the JSON values it keeps
 * position, processflag and nonprocessflag, whose keys fall back to the field names, plus a
 * selected flag bound to "is_selected". A static distributorDto slot lets one shared instance be
 * created lazily by getInstance, replaced by setDistributorDto, or read without creation by
 * getDistributorDto.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes the instance fields, including both nested DistributorDto lists, but
 * never the static distributorDto slot.
 */
public class DistributorDto implements Serializable {

    @SerializedName("vendor_name")
    private String vendor_name;

    /**
     * Two near-identical keys feed two fields: "distributor_id" fills disid (getDisid) and
     * "distributors_id" fills id (getId), so picking the wrong getter silently reads the other
     * value.
     */
    @SerializedName("distributor_id")
    private Integer disid;

    @SerializedName("distributor")
    private String distributor;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("distributors_id")
    private Integer id;

    /**
     * "distributors_name" fills name, while "distributor_name" fills ceeName further down, and the
     * two are never reconciled.
     */
    @SerializedName("distributors_name")
    private String name;

    @SerializedName("date")
    private String date;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("society_name")
    private String societyname;

    @SerializedName("product_name")
    private String productname;

    /**
     * blockid and societyid are primitive long, so a missing key leaves 0 instead of null as it
     * would for the Integer fields, and 0 cannot be told apart from absent.
     */
    @SerializedName("block_id")
    private long blockid;

    /**
     * "non_delivered" goes here, and the separate key "not_delivered" goes to nonDeliveredcount,
     * so each getter reads only its own key.
     */
    @SerializedName("non_delivered")
    private Integer nonDelivered;

    @SerializedName("society_id")
    private long societyid;

    @SerializedName("sub_area_id")
    private Integer subareaid;

    @SerializedName("sub_area_name")
    private String subareaname;

    @SerializedName("area_id")
    private Integer areaid;

    @SerializedName("area_name")
    private String areaname;

    @SerializedName("total_customer")
    private Integer totalCustomer;

    @SerializedName("packet")
    private String packet;

    @SerializedName("partial_delivered")
    private Integer partialDelivered;

    @SerializedName("identify")
    private String identify;

    @SerializedName("total")
    private Integer total;

    /**
     * These accessors sit above the pack_size field they use. Declaration order has no effect in
     * Java, so moving either part changes nothing.
     */
    public String getPack_size() {
        return pack_size;
    }

    public void setPack_size(String pack_size) {
        this.pack_size = pack_size;
    }

    @SerializedName("pack_size")
    private String pack_size;

    /**
     * The JSON key "delivered" maps to Deliveredcount, capital D, which getDeliveredcount and
     * setDeliveredcount use.
     */
    @SerializedName("delivered")
    private Integer Deliveredcount;

    public Integer getAreaid() {
        return areaid;
    }

    public void setAreaid(Integer areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public Integer getSubareaid() {
        return subareaid;
    }

    public void setSubareaid(Integer subareaid) {
        this.subareaid = subareaid;
    }

    public String getSubareaname() {
        return subareaname;
    }

    public void setSubareaname(String subareaname) {
        this.subareaname = subareaname;
    }

    public String getPacket() {
        return packet;
    }

    public void setPacket(String packet) {
        this.packet = packet;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    @SerializedName("litre")
    private String litre;

    @SerializedName("not_delivered")
    private Integer nonDeliveredcount;

    /**
     * "blocks" and "sub_area" arrive as plain strings. "sub_area" with an underscore fills the
     * String subarea, and "subarea" without one fills the list subarealist.
     */
    @SerializedName("blocks")
    private String block;

    @SerializedName("sub_area")
    private String subarea;

    @SerializedName("image_url")
    private String imageurl;

    /**
     * Gson builds a DistributorDto for each element using these same annotations, so elements can
     * carry their own subarea lists in turn.
     */
    @SerializedName("subarea")
    private ArrayList<DistributorDto> subarealist;

    /**
     * Has no annotation, so Gson uses the key "liststore" when reading or writing it. It stays
     * null until set.
     */
    private ArrayList<DistributorDto> liststore;

    public String getCeeName() {
        return ceeName;
    }

    public void setCeeName(String ceeName) {
        this.ceeName = ceeName;
    }

    public String getCeeMobile() {
        return ceeMobile;
    }

    public void setCeeMobile(String ceeMobile) {
        this.ceeMobile = ceeMobile;
    }

    @SerializedName("distributor_name")
    private String ceeName;

    @SerializedName("distributor_mobile")
    private String ceeMobile;

    @SerializedName("brand_name")
    private String brandName;

    public String getVendor_mobile() {
        return vendor_mobile;
    }

    public void setVendor_mobile(String vendor_mobile) {
        this.vendor_mobile = vendor_mobile;
    }

    @SerializedName("vendor_mobile")
    private String vendor_mobile;

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public Integer getTotalCustomer() {
        return totalCustomer;
    }

    public void setTotalCustomer(Integer totalCustomer) {
        this.totalCustomer = totalCustomer;
    }

    public Integer getPartialDelivered() {
        return partialDelivered;
    }

    public void setPartialDelivered(Integer partialDelivered) {
        this.partialDelivered = partialDelivered;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getSubarea() {
        return subarea;
    }

    public void setSubarea(String subarea) {
        this.subarea = subarea;
    }

    public ArrayList<DistributorDto> getSubarealist() {
        return subarealist;
    }

    public void setSubarealist(ArrayList<DistributorDto> subarealist) {
        this.subarealist = subarealist;
    }

    public ArrayList<DistributorDto> getListstore() {
        return liststore;
    }

    public void setListstore(ArrayList<DistributorDto> liststore) {
        this.liststore = liststore;
    }

    /**
     * Gson skips static fields by default, so this slot never appears in JSON. It is public, so
     * code can also assign it directly without calling setDistributorDto.
     */
    public static DistributorDto distributorDto = null;

    /**
     * Creates an empty instance only when the slot is null, then returns the slot. After
     * setDistributorDto(x) it returns x, and after setDistributorDto(null) the next call makes a
     * fresh instance.
     */
    public static DistributorDto getInstance() {
        if (distributorDto == null) {
            distributorDto = new DistributorDto();
        }
        return distributorDto;
    }

    /**
     * Returns the current slot without creating anything, so it can return null where getInstance
     * would not.
     */
    public static DistributorDto getDistributorDto() {
        return distributorDto;
    }

    public static void setDistributorDto(DistributorDto distributorDto) {
        DistributorDto.distributorDto = distributorDto;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public Integer getDisid() {
        return disid;
    }

    public void setDisid(Integer disid) {
        this.disid = disid;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getDeliveredcount() {
        return Deliveredcount;
    }

    /**
     * The parameter named integer is the new delivered count.
     */
    public void setDeliveredcount(Integer integer) {
        Deliveredcount = integer;
    }

    public Integer getNonDelivered() {
        return nonDelivered;
    }

    public void setNonDelivered(Integer nonDelivered) {
        this.nonDelivered = nonDelivered;
    }

    public Integer getNonDeliveredcount() {
        return nonDeliveredcount;
    }

    public void setNonDeliveredcount(Integer nonDeliveredcount) {
        this.nonDeliveredcount = nonDeliveredcount;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getLitre() {
        return litre;
    }

    public void setLitre(String litre) {
        this.litre = litre;
    }

    /**
     * Unannotated, so its JSON key is "processflag". It starts false, as does nonprocessflag
     * below, whose key is its own field name.
     */
    private boolean processflag = false;

    public void setProcessflag(boolean processflag) {
        this.processflag = processflag;
    }

    public boolean isProcessflag() {
        return processflag;
    }

    private boolean nonprocessflag = false;

    public boolean isNonprocessflag() {
        return nonprocessflag;
    }

    public void setNonprocessflag(boolean nonprocessflag) {
        this.nonprocessflag = nonprocessflag;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Null until setPosition is called, and written under the key "position" if Gson serializes
     * this object.
     */
    private Integer position;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public long getSocietyid() {
        return societyid;
    }

    public void setSocietyid(long societyid) {
        this.societyid = societyid;
    }

    public long getBlockid() {
        return blockid;
    }

    public void setBlockid(long blockid) {
        this.blockid = blockid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Bound to "is_selected". The implicit no-arg constructor applies the false initializer when
     * the JSON lacks that key.
     */
    @SerializedName("is_selected")
    private boolean selected = false;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }
}
