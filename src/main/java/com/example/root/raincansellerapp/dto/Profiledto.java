/*
 * Holds one profile record parsed from JSON by Gson, with center, pay, bank, shift, leave, time
 * and distributor fields, each bound to its key by @SerializedName. The same class also describes
 * the entries of its own shifts list, so a response can carry a profile with its shifts nested
 * inside. Each nested entry fills only the fields its JSON supplies. All dates and times are kept
 * as raw strings with no parsing or checks, and the getters and setters only read or replace a
 * field.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Profiledto implements Serializable {
    /**
     * Integer wrappers here are null when their key is absent, so check them for null before
     * unboxing them into an int.
     */
    @SerializedName("user_id")
    private Integer userid;
    @SerializedName("center_id")
    private Integer centerid;
    @SerializedName("center_name")
    private String centername;
    /**
     * salary arrives as a string, so any sum or comparison needs parsing first; the text is stored
     * exactly as sent.
     */
    @SerializedName("salary")
    private String salary;
    @SerializedName("id_card")
    private Integer idcard;
    @SerializedName("t_shirt")
    private Integer tshirt;
    /**
     * Entries of this list are Profiledto objects too, so fields such as userid in an entry read
     * null unless that entry's JSON includes them; the list itself is null when the key is absent.
     */
    @SerializedName("shifts")
    private ArrayList<Profiledto> shifts;
    @SerializedName("shift_id")
    private Integer shiftid;
    @SerializedName("shift_name")
    private String shiftname;
    /**
     * Shift times and the later date and time fields stay strings, so sorting them as text gives
     * time order only for a fixed, zero-padded format: as text, "9:00" sorts after "10:00".
     */
    @SerializedName("shift_start_time")
    private String shiftstarttime;
    @SerializedName("shift_end_time")
    private String shiftendtime;
    @SerializedName("start_date")
    private String startdate;
    @SerializedName("end_date")
    private String enddate;
    @SerializedName("date")
    private String date;
    @SerializedName("leave_type")
    private String leavetype;
    @SerializedName("status")
    private String status;
    @SerializedName("start_time")
    private String starttime;
    @SerializedName("end_time")
    private String endtime;
    @SerializedName("account_number")
    private String accountnumber;
    @SerializedName("bank_name")
    private String bankname;
    @SerializedName("ifsc_code")
    private String ifsccode;
    @SerializedName("join_date")
    private String joindate;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("rownum")
    private Integer rownum;
    @SerializedName("over_time")
    private Integer overtime;
    /**
     * month and year are separate Integer fields rather than one date, so building a period means
     * combining both and handling either one being null.
     */
    @SerializedName("month")
    private Integer month;
    @SerializedName("year")
    private Integer year;
    /**
     * The only primitive numeric field, so an absent distance reads 0.0 and cannot be told apart
     * from a real zero distance.
     */
    @SerializedName("distance")
    private double distance;
    @SerializedName("bencode")
    private String bencode;
    /**
     * distributor_id and distributor_name arrive as separate keys, and nothing here keeps the id
     * and the name consistent with each other.
     */
    @SerializedName("distributor_id")
    private Integer disid;
    @SerializedName("distributor_name")
    private String disname;
    @SerializedName("create_date_time")
    private String createdatetime;

    public String getAccountnumber() {
        return accountnumber;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBencode() {
        return bencode;
    }

    public Integer getCenterid() {
        return centerid;
    }

    public String getCentername() {
        return centername;
    }

    public String getCreatedatetime() {
        return createdatetime;
    }

    public String getDate() {
        return date;
    }

    public Integer getDisid() {
        return disid;
    }

    public String getDisname() {
        return disname;
    }

    public double getDistance() {
        return distance;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getEndtime() {
        return endtime;
    }

    public Integer getIdcard() {
        return idcard;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public String getJoindate() {
        return joindate;
    }

    public String getLeavetype() {
        return leavetype;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getOvertime() {
        return overtime;
    }

    public Integer getRownum() {
        return rownum;
    }

    public String getSalary() {
        return salary;
    }

    public String getShiftendtime() {
        return shiftendtime;
    }

    public Integer getShiftid() {
        return shiftid;
    }

    public String getShiftname() {
        return shiftname;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this record's shifts.
     */
    public ArrayList<Profiledto> getShifts() {
        return shifts;
    }

    public String getShiftstarttime() {
        return shiftstarttime;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTshirt() {
        return tshirt;
    }

    public Integer getUserid() {
        return userid;
    }

    public Integer getYear() {
        return year;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBencode(String bencode) {
        this.bencode = bencode;
    }

    public void setCenterid(Integer centerid) {
        this.centerid = centerid;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public void setCreatedatetime(String createdatetime) {
        this.createdatetime = createdatetime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisid(Integer disid) {
        this.disid = disid;
    }

    public void setDisname(String disname) {
        this.disname = disname;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setIdcard(Integer idcard) {
        this.idcard = idcard;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }

    public void setJoindate(String joindate) {
        this.joindate = joindate;
    }

    public void setLeavetype(String leavetype) {
        this.leavetype = leavetype;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setOvertime(Integer overtime) {
        this.overtime = overtime;
    }

    public void setRownum(Integer rownum) {
        this.rownum = rownum;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setShiftendtime(String shiftendtime) {
        this.shiftendtime = shiftendtime;
    }

    public void setShiftid(Integer shiftid) {
        this.shiftid = shiftid;
    }

    public void setShiftname(String shiftname) {
        this.shiftname = shiftname;
    }

    /**
     * Stores the given list itself, so later edits by the caller show through getShifts.
     */
    public void setShifts(ArrayList<Profiledto> shifts) {
        this.shifts = shifts;
    }

    public void setShiftstarttime(String shiftstarttime) {
        this.shiftstarttime = shiftstarttime;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTshirt(Integer tshirt) {
        this.tshirt = tshirt;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
