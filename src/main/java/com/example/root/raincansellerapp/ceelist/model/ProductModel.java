/*
 * Holds one row of several list responses decoded by Gson: product fields (name, pack size,
 * packet, image, brand), society and block location, delivery counts, area and sub-area data, and
 * distributor or vendor contacts. Most fields are bound to snake_case JSON keys through
 * @SerializedName and are reached only through plain getters and setters with no logic between
 * them. It also carries screen-side state (selection, two process flags, a position and a stored
 * list) and one static DistributorDto shared by every instance through getInstance and the static
 * accessors.
 */
package com.example.root.raincansellerapp.ceelist.model;

import com.example.root.raincansellerapp.dto.DistributorDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes every instance field, including the DistributorDto lists in
 * subarealist and liststore, so their elements must be serializable too; the static distributorDto
 * is never written.
 */
public class ProductModel implements Serializable{
    /**
     * This is a boxed Integer, like the count fields below, so a missing "total" key leaves null
     * rather than 0, and unboxing getTotal() into an int then throws NullPointerException.
     */
    @SerializedName("total")
    private  Integer total;

    /**
     * Keys differ by a single letter: "distributors_id" and "distributors_name" fill id and name,
     * while "distributor_id" fills disid and "distributor_name" fills ceeName. Gson rejects a
     * class that declares the same key twice, so any new key must differ from all of these.
     */
    @SerializedName("distributors_id")
    private Integer id;
    @SerializedName("distributors_name")
    private String name;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("pack_size")
    private String pack_size;
    @SerializedName("packet")
    private String packet;
    @SerializedName("is_selected")
    private boolean selected;
    @SerializedName("product_name")
    private String productname;
    @SerializedName("image_url")
    private String imageurl;
    @SerializedName("brand_name")
    private String brandName;
    /**
     * Primitive long, so an absent "society_id" or "block_id" decodes as 0, not null.
     */
    @SerializedName("society_id")
    private  long societyid;
    @SerializedName("society_name")
    private String societyname;
    @SerializedName("block_id")
    private long blockid;
    @SerializedName("blocks")
    private String block;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("distributor")
    private String distributor;
    @SerializedName("vendor_name")
    private String vendor_name;
    @SerializedName("litre")
    private String litre;
    @SerializedName("date")
    private String date;
    @SerializedName("vendor_mobile")
    private String vendor_mobile;

    @SerializedName("identify")
    private String identify;
    /**
     * "not_delivered" and "non_delivered" are separate keys feeding nonDeliveredcount and
     * nonDelivered. Both, along with the partial and delivered counts, stay null when the response
     * omits them.
     */
    @SerializedName("not_delivered")
    private Integer nonDeliveredcount;
    @SerializedName("non_delivered")
    private Integer nonDelivered;
    @SerializedName("partial_delivered")
    private Integer partialDelivered;
    @SerializedName("delivered")
    private Integer Deliveredcount;

    /**
     * There are three sub-area keys: "sub_area" is a plain string, "subarea" decodes as a list of
     * DistributorDto, and "sub_area_name" is another string further down.
     */
    @SerializedName("sub_area")
    private String subarea;
    @SerializedName("sub_area_id")
    private Integer subareaid;
    @SerializedName("subarea")
    private ArrayList<DistributorDto> subarealist;
    @SerializedName("distributor_id")
    private Integer disid;

    private ArrayList<DistributorDto> liststore;

    @SerializedName("area_name")
    private String areaname;
    @SerializedName("area_id")
    private Integer areaid;
    @SerializedName("sub_area_name")
    private String subareaname;
    @SerializedName("total_customer")
    private Integer totalCustomer;
    
    private Integer position;

    public void setListstore(ArrayList<DistributorDto> liststore) {
        this.liststore = liststore;
    }

    public ArrayList<DistributorDto> getListstore() {
        return liststore;
    }

    public boolean isProcessflag() {
        return processflag;
    }

    public void setProcessflag(boolean processflag) {
        this.processflag = processflag;
    }

    public boolean isNonprocessflag() {
        return nonprocessflag;
    }

    public void setNonprocessflag(boolean nonprocessflag) {
        this.nonprocessflag = nonprocessflag;
    }




    public void setBlockid(long blockid) {
        this.blockid = blockid;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public long getBlockid() {
        return blockid;
    }
    public String getBlock() {
        return block;
        }


    /**
     * Both start false when built through the constructor, and their setters are independent, so
     * both can be true at once.
     */
    private boolean processflag = false;
    private boolean nonprocessflag = false;



    /**
     * Being static, one DistributorDto is shared by every ProductModel; Gson skips static fields
     * by default, so JSON never fills it.
     */
    private static DistributorDto distributorDto;

    /**
     * Creates the shared DistributorDto on the first call and returns that same object afterward.
     * If setDistributorDto stores null, the next call builds a fresh one.
     */
    public static DistributorDto getInstance(){
        if(distributorDto==null){
            distributorDto=new DistributorDto();
        }
        return distributorDto;
    }


    /**
     * Sets only these seven fields: other references stay null, the longs stay 0 and selected
     * stays false until a setter runs. There is no no-argument constructor.
     */
    public ProductModel(Integer id, String name, String quantity, String pack_size, String packet, String imageurl , String brandName) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.pack_size = pack_size;
        this.packet = packet;
        this.imageurl = imageurl;
        this.brandName = brandName;
    }

    public Integer getTotal() {
        return total;
    }

    public boolean isSelected() {
        return selected;
    }

    public void DistributorDto() {
    }

    /**
     * Unlike getInstance, this returns the shared value as it is, which is null until getInstance
     * or setDistributorDto has run.
     */
    public static DistributorDto getDistributorDto(){
        return distributorDto;
    }

    public static void setDistributorDto(DistributorDto distributorDto){
        ProductModel.distributorDto = distributorDto;
    }

    public String getPacket() {
        return packet;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPack_size() {
        return pack_size;
    }

    public void setPack_size(String pack_size) {
        this.pack_size = pack_size;
    }

    public void setPacket(String packet) {
        this.packet = packet;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductname() {
        return productname;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public long getSocietyid() {
        return societyid;
    }

    public void setSocietyid(long societyid) {
        this.societyid = societyid;
    }

    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public Integer getNonDeliveredcount() {
        return nonDeliveredcount;
    }

    public void setNonDeliveredcount(Integer nonDeliveredcount) {
        this.nonDeliveredcount = nonDeliveredcount;
    }

    public Integer getDeliveredcount() {
        return Deliveredcount;
    }

    public void setDeliveredcount(Integer deliveredcount) {
        Deliveredcount = deliveredcount;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getLitre() {
        return litre;
    }

    public void setLitre(String litre) {
        this.litre = litre;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSubarea() {
        return subarea;
    }

    public void setSubarea(String subarea) {
        this.subarea = subarea;
    }

    public Integer getSubareaid() {
        return subareaid;
    }

    public void setSubareaid(Integer subareaid) {
        this.subareaid = subareaid;
    }

    public Integer getDisid() {
        return disid;
    }

    public void setDisid(Integer disid) {
        this.disid = disid;
    }

    public ArrayList<DistributorDto> getSubarealist() {
        return subarealist;
    }

    public void setSubarealist(ArrayList<DistributorDto> subarealist) {
        this.subarealist = subarealist;
    }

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

    public String getSubareaname() {
        return subareaname;
    }

    public void setSubareaname(String subareaname) {
        this.subareaname = subareaname;
    }

    public String getVendor_mobile() {
        return vendor_mobile;
    }

    public void setVendor_mobile(String vendor_mobile) {
        this.vendor_mobile = vendor_mobile;
    }

    public void setNonDelivered(Integer nonDelivered) {
        this.nonDelivered = nonDelivered;
    }

    public Integer getNonDelivered() {
        return nonDelivered;
    }

    public void setPartialDelivered(Integer partialDelivered) {
        this.partialDelivered = partialDelivered;
    }

    public Integer getPartialDelivered() {
        return partialDelivered;
    }

    public void setCeeName(String ceeName) {
        this.ceeName = ceeName;
    }

    public String getCeeName() {
        return ceeName;
    }

    public void setTotalCustomer(Integer totalCustomer) {
        this.totalCustomer = totalCustomer;
    }

    public Integer getTotalCustomer() {
        return totalCustomer;
    }

    public void setCeeMobile(String ceeMobile) {
        this.ceeMobile = ceeMobile;
    }

    public String getCeeMobile() {
        return ceeMobile;
    }

    /**
     * Declared after their accessors but decoded like any other field: "distributor_name" and
     * "distributor_mobile" fill ceeName and ceeMobile.
     */
    @SerializedName("distributor_name")
    private String ceeName;
    @SerializedName("distributor_mobile")
    private String ceeMobile;

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }
}
