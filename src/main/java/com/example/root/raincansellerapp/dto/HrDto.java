/*
 * One flat type serves every HR reply and request, so which fields mean anything depends on the
 * route; Gson maps each field from the key in its annotation and leaves the rest at their
 * defaults. Boxed fields read null when absent, but amount, penaltyamt and actualpenaltyamt are
 * primitive doubles that read 0.0, so a missing value cannot be told from a real zero and is
 * always written out when the object is sent. penaltylist and assetlist nest further records of
 * this same type, which Gson builds the same way. Getters cover what replies supply; setters cover
 * what a request can carry.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One record of the HR routes: a CEE (id, name, mobile, status, centre, joining date, approve
 * flag), a shift or shift assignment, a penalty type or deduction, or an asset or asset
 * assignment. Each route fills the fields it concerns; the rest stay null. Sent as the body of
 * the deduction, shift-end, asset-return and approve requests.
 */
public class HrDto implements Serializable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("status")
    private String status;

    @SerializedName("centerid")
    private Integer centerid;

    @SerializedName("centername")
    private String centername;

    @SerializedName("joindate")
    private String joindate;

    /**
     * 1 when the CEE is approved.
     */
    @SerializedName("approveflag")
    private Integer approveflag;

    @SerializedName("disid")
    private Integer disid;

    @SerializedName("disname")
    private String disname;

    @SerializedName("uname")
    private String uname;

    @SerializedName("shiftid")
    private Integer shiftid;

    @SerializedName("shiftname")
    private String shiftname;

    /**
     * Times and dates throughout stay as the server's text; nothing in this class parses, compares
     * or orders them, so a start after an end passes through unchanged.
     */
    @SerializedName("starttime")
    private String starttime;

    @SerializedName("endtime")
    private String endtime;

    @SerializedName("startdate")
    private String startdate;

    @SerializedName("enddate")
    private String enddate;

    /**
     * Kept apart from shiftid, and both have setters, so a request can name either one or both.
     */
    @SerializedName("shiftassid")
    private Integer shiftassid;

    @SerializedName("description")
    private String description;

    @SerializedName("penaltyid")
    private Integer penaltyid;

    @SerializedName("penalty")
    private String penalty;

    /**
     * Penalty amount; its sign comes from signstatus.
     */
    @SerializedName("amount")
    private double amount;

    /**
     * 1 for an addition, -1 for a deduction.
     */
    @SerializedName("signstatus")
    private Integer signstatus;

    /**
     * Read-only, unlike amount; nothing here relates it to actualpenaltyamt or signstatus, so any
     * difference between them comes from the server.
     */
    @SerializedName("penaltyamt")
    private double penaltyamt;

    @SerializedName("actualpenaltyamt")
    private double actualpenaltyamt;

    @SerializedName("penaltydate")
    private String penaltydate;

    /**
     * Settable like penaltyid and independent of it, so an outgoing body can carry either key.
     */
    @SerializedName("penaltyassid")
    private Integer penaltyassid;

    /**
     * Has a setter but no getter, so in this class it is only written, for an outgoing body.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("comment")
    private String comment;

    /**
     * Elements are HrDto too, so nested records follow every field rule above; the list is null,
     * not empty, when the key is absent.
     */
    @SerializedName("penaltylist")
    private ArrayList<HrDto> penaltylist;

    @SerializedName("assetlist")
    private ArrayList<HrDto> assetlist;

    /**
     * Settable together with returndate, so one request body can carry both.
     */
    @SerializedName("assid")
    private Integer assid;

    @SerializedName("assetidentify")
    private String assetidentify;

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("assigndate")
    private String assigndate;

    @SerializedName("returndate")
    private String returndate;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public Integer getCenterid() {
        return centerid;
    }

    public String getCentername() {
        return centername;
    }

    public String getJoindate() {
        return joindate;
    }

    public Integer getApproveflag() {
        return approveflag;
    }

    /**
     * disid has only this setter and no getter, so it goes out in requests but is never read back
     * through this class.
     */
    public void setDisid(Integer disid) {
        this.disid = disid;
    }

    public String getDisname() {
        return disname;
    }

    public String getUname() {
        return uname;
    }

    public Integer getShiftid() {
        return shiftid;
    }

    public void setShiftid(Integer shiftid) {
        this.shiftid = shiftid;
    }

    public String getShiftname() {
        return shiftname;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public Integer getShiftassid() {
        return shiftassid;
    }

    public void setShiftassid(Integer shiftassid) {
        this.shiftassid = shiftassid;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPenaltyid() {
        return penaltyid;
    }

    public void setPenaltyid(Integer penaltyid) {
        this.penaltyid = penaltyid;
    }

    public String getPenalty() {
        return penalty;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Stores the value exactly as given; nothing here applies signstatus, so the caller decides
     * whether it goes in positive or negative.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Integer getSignstatus() {
        return signstatus;
    }

    public double getPenaltyamt() {
        return penaltyamt;
    }

    public double getActualpenaltyamt() {
        return actualpenaltyamt;
    }

    public String getPenaltydate() {
        return penaltydate;
    }

    public Integer getPenaltyassid() {
        return penaltyassid;
    }

    public void setPenaltyassid(Integer penaltyassid) {
        this.penaltyassid = penaltyassid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ArrayList<HrDto> getPenaltylist() {
        return penaltylist;
    }

    /**
     * Named with a capital L, unlike the field, but it returns the list read from the "assetlist"
     * key.
     */
    public ArrayList<HrDto> getAssetList() {
        return assetlist;
    }

    public Integer getAssid() {
        return assid;
    }

    public void setAssid(Integer assid) {
        this.assid = assid;
    }

    public String getAssetidentify() {
        return assetidentify;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getAssigndate() {
        return assigndate;
    }

    public String getReturndate() {
        return returndate;
    }

    public void setReturndate(String returndate) {
        this.returndate = returndate;
    }
}
