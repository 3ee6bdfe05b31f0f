/*
 * Carries one report entry that Gson decodes from JSON keys such as "id", "dept_id" and
 * "access_start_time". It also has four report* fields with no @SerializedName. A static instance,
 * created lazily by getInstance and replaced by setReportdto, lets separate callers share one
 * Reportdto without passing it around.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reportdto  implements Serializable {
    /**
     * Creates the shared instance on the first call and returns that same one afterwards; after
     * setReportdto(null), the next call builds a new, empty instance.
     */
    public static Reportdto getInstance() {
        if (reportdto == null) {
            reportdto = new Reportdto();
        }
        return reportdto;
    }
    /**
     * Replaces the shared instance for every later getInstance caller, so changes made through an
     * older reference no longer show up there.
     */
    public static void setReportdto(Reportdto reportdto) {
        Reportdto.reportdto = reportdto;
    }
    @SerializedName("id")
    private Integer Id;
    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;
    @SerializedName("dept_id")
    private Integer deptid;
    @SerializedName("status")
    private Integer status;
    @SerializedName("autogenerate")
    private Integer autogenerate;
    @SerializedName("config")
    private String config;
    @SerializedName("access_start_time")
    private String accessstarttime;
    @SerializedName("access_end_time")
    private String accessendtime;
    private String reporttype;
    private String reportname;
    private String reportvalue;
    private String reporthashkey;


    public String getReporttype() {
        return reporttype;
    }

    public String getReportname() {
        return reportname;
    }

    public String getReportvalue() {
        return reportvalue;
    }

    public String getReporthashkey() {
        return reporthashkey;
    }

    public void setReporttype(String reporttype) {
        this.reporttype = reporttype;
    }

    public void setReportname(String reportname) {
        this.reportname = reportname;
    }

    public void setReportvalue(String reportvalue) {
        this.reportvalue = reportvalue;
    }

    public void setReporthashkey(String reporthashkey) {
        this.reporthashkey = reporthashkey;
    }

    /**
     * Static, so neither Gson nor Java serialization writes it out as part of an instance.
     */
    private static Reportdto reportdto;




    public Integer getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Integer getDeptid() {
        return deptid;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getAutogenerate() {
        return autogenerate;
    }

    public String getConfig() {
        return config;
    }

    public String getAccessstarttime() {
        return accessstarttime;
    }

    public String getAccessendtime() {
        return accessendtime;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDeptid(Integer deptid) {
        this.deptid = deptid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setAutogenerate(Integer autogenerate) {
        this.autogenerate = autogenerate;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setAccessstarttime(String accessstarttime) {
        this.accessstarttime = accessstarttime;
    }

    public void setAccessendtime(String accessendtime) {
        this.accessendtime = accessendtime;
    }
}
