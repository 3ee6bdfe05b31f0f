/*
 * Holds one basket entry as Gson reads or writes it. Each private field is bound to a JSON key by
 * its @SerializedName annotation, so a Java name can differ from its key, as imgurl does from
 * image_url. The getters and setters only read and assign fields, with no checks. Serializable
 * works for the whole object because every field is a String, an Integer or a double.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Basketdto implements Serializable {
    /**
     * The annotation still applies to basketno despite the blank line, since an annotation
     * attaches to the next declaration.
     */
    @SerializedName("basket_no")

    private Integer basketno;
    @SerializedName("id")
    private Integer id;
    @SerializedName("image_url")
    private String imgurl;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;
    @SerializedName("pack_size")
    private String packsize;
    @SerializedName("product_id")
    private Integer productid;
    @SerializedName("product_name")
    private String productname;
    /**
     * Primitive double, so an absent quantity key reads as 0.0 while the Integer fields above stay
     * null. Fractional amounts such as 1.5 fit.
     */
    @SerializedName("quantity")
    private double quantity;

    public Integer getBasketno() {
        return basketno;
    }

    public Integer getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPacksize() {
        return packsize;
    }

    public Integer getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setBasketno(Integer basketno) {
        this.basketno = basketno;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPacksize(String packsize) {
        this.packsize = packsize;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
