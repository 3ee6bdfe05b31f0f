/*
 * One shape covers both a merchant and an offer, so a given instance has only the fields of its
 * kind set and the rest null. Every field is read-only here: Gson fills them from the keys in the
 * annotations, and no setters exist, so an instance keeps the values it was parsed with. All
 * fields are Integer or String, both serializable, so the whole object can be written out as a
 * Serializable Intent extra.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A merchant (marchantid, name, code, contacts, web site, status) or one of its partner offers
 * (id, title, offer code, category, descriptions, terms, dates). Passed between screens as an
 * Intent extra.
 */
public class MarchantDto implements Serializable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("marchantid")
    private Integer marchantid;

    @SerializedName("marchantname")
    private String marchantname;

    @SerializedName("marchantcode")
    private String marchantcode;

    @SerializedName("marchantcontact")
    private String marchantcontact;

    @SerializedName("marchantmail")
    private String marchantmail;

    @SerializedName("marchantwebsite")
    private String marchantwebsite;

    @SerializedName("raincancontact")
    private String raincancontact;

    /**
     * Status is text, so callers compare strings rather than numbers.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("username")
    private String username;

    @SerializedName("title")
    private String title;

    @SerializedName("offercode")
    private String offercode;

    @SerializedName("category")
    private String category;

    @SerializedName("shortdescription")
    private String shortdescription;

    @SerializedName("longdescription")
    private String longdescription;

    @SerializedName("terms")
    private String terms;

    /**
     * Both dates stay as the server's text; nothing here parses them or checks that the start
     * comes before the end.
     */
    @SerializedName("startdate")
    private String startdate;

    @SerializedName("enddate")
    private String enddate;

    /**
     * Getters return the stored values directly, with no defaults, so each may be null for a field
     * that the other kind of record lacks.
     */
    public Integer getId() {
        return id;
    }

    public Integer getMarchantid() {
        return marchantid;
    }

    public String getMarchantname() {
        return marchantname;
    }

    public String getMarchantcode() {
        return marchantcode;
    }

    public String getMarchantcontact() {
        return marchantcontact;
    }

    public String getMarchantmail() {
        return marchantmail;
    }

    public String getMarchantwebsite() {
        return marchantwebsite;
    }

    public String getRaincancontact() {
        return raincancontact;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getTitle() {
        return title;
    }

    public String getOffercode() {
        return offercode;
    }

    public String getCategory() {
        return category;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public String getLongdescription() {
        return longdescription;
    }

    public String getTerms() {
        return terms;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }
}
