/*
 * Plain holder for one notification row. Every field is a String, so ids read from the table keep
 * their text form and need parsing before numeric use. Besides ordinary construction, getInstance
 * hands out one shared object, so a caller writing into it overwrites whatever an earlier caller
 * stored there. date has a setter but no getter.
 */
package com.example.root.raincansellerapp.dto;

import java.io.Serializable;

/**
 * A notification row of the local "notifications" table: its notification id, order line id,
 * customer id, message and date, all as text.
 */
public class NotificationDto implements Serializable {
    private String notification_id;

    private String line_id;

    private String cust_id;

    private String msg;

    private String date;

    /**
     * Static, so Java serialization skips it.
     */
    private static NotificationDto notificationDto;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static NotificationDto getInstance() {
        if (notificationDto == null) {
            notificationDto = new NotificationDto();
        }
        return notificationDto;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
