package com.example.root.raincansellerapp.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.NotificationDto;
import com.example.root.raincansellerapp.dto.PaymentDto;
import com.example.root.raincansellerapp.dto.Reportdto;
import com.example.root.raincansellerapp.dto.ServerDate;

import java.util.ArrayList;

// Reads delivery, distributor, notification, report, payment and date records from the local
// SQLite database into DTO lists.
public class DataSourceDeliveryboy {

    /**
     * This must be set to an open database before any call. If it is null, the query throws and
     * the method returns null, except selectDeliveryBlock, which returns an empty list.
     */
    public SQLiteDatabase database;

    /**
     * This reads every storemanager row. One row with a NULL or non-numeric id, total or count
     * makes parseInt throw, and the whole call returns null instead of a partial list.
     */
    public ArrayList<DistributorDto> selectAllDistributor()
    {
        ArrayList<DistributorDto> mypropertylist = new ArrayList<DistributorDto>();
        try
        {
            DistributorDto propertynew = DistributorDto.getInstance();
            // With distinct set and all columns selected, only rows identical in every column
            // collapse into one.
            Cursor cursor = database.query(true, "storemanager", null, null,
                    null, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("storemanager_id"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("storemanager_name"));
                    String mob = cursor.getString(cursor.getColumnIndex("storemanager_mobile"));
                    String totalqty = cursor.getString(cursor.getColumnIndex("storemanager_total"));
                    String deiveredcount = cursor.getString(cursor.getColumnIndex("storemanager_delivered"));
                    String Ndeliverycount = cursor.getString(cursor.getColumnIndex("storemanager_notdeliver"));
                    String date = cursor.getString(cursor.getColumnIndex("storemanager_date"));
                    String flag = cursor.getString(cursor.getColumnIndex("storemanager_flag"));
                    propertynew = new DistributorDto();
                    propertynew.setId(Integer.parseInt(id));
                    propertynew.setName(name);
                    propertynew.setMobile(mob);
                    propertynew.setTotal(Integer.parseInt(totalqty));
                    propertynew.setDeliveredcount(Integer.parseInt(deiveredcount));
                    propertynew.setNonDeliveredcount(Integer.parseInt(Ndeliverycount));
                    // Boolean.parseBoolean is true only for "true" in any case. "1", "yes" and
                    // NULL all give false.
                    propertynew.setProcessflag(Boolean.parseBoolean(flag));
                    propertynew.setDate(date);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }



    /**
     * This mirrors selectAllDistributor, but reads storemanagertemp, whose column names end in
     * "1". The same parse rules apply.
     */
    public ArrayList<DistributorDto> selectAllDistributornonmilk() {
        ArrayList<DistributorDto> mypropertylist = new ArrayList<DistributorDto>();
        try {
            DistributorDto propertynew = DistributorDto.getInstance();
            Cursor cursor = database.query(true, "storemanagertemp", null, null,
                    null, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("storemanager_id1"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("storemanager_name1"));
                    String mob = cursor.getString(cursor.getColumnIndex("storemanager_mobile1"));
                    String totalqty = cursor.getString(cursor.getColumnIndex("storemanager_total1"));
                    String deiveredcount = cursor.getString(cursor.getColumnIndex("storemanager_delivered1"));
                    String Ndeliverycount = cursor.getString(cursor.getColumnIndex("storemanager_notdeliver1"));
                    String date = cursor.getString(cursor.getColumnIndex("storemanager_date1"));
                    String flag = cursor.getString(cursor.getColumnIndex("storemanager_flag1"));
                    propertynew = new DistributorDto();
                    propertynew.setId(Integer.parseInt(id));
                    propertynew.setName(name);
                    propertynew.setMobile(mob);
                    propertynew.setTotal(Integer.parseInt(totalqty));
                    propertynew.setDeliveredcount(Integer.parseInt(deiveredcount));
                    propertynew.setNonDeliveredcount(Integer.parseInt(Ndeliverycount));
                    propertynew.setProcessflag(Boolean.parseBoolean(flag));
                    propertynew.setDate(date);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }




    /**
     * This returns all notifications with the fields as plain strings. Nothing is parsed, so only
     * a query failure leads to null.
     */
    public ArrayList<NotificationDto> selectAllNotifications() {
        ArrayList<NotificationDto> mypropertylist = new ArrayList<NotificationDto>();
        try {
            NotificationDto propertynew = NotificationDto.getInstance();
            Cursor cursor = database.query(true, "notifications", null, null,
                    null, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("Notification_id"));
                    String line_id = cursor.getString(cursor.getColumnIndex("line_id"));
                    String cust_id = cursor.getString(cursor.getColumnIndex("Customer_id"));
                    String msg = cursor.getString(cursor.getColumnIndex("notification_msg"));
                    String date = cursor.getString(cursor.getColumnIndex("notification_date"));
                    propertynew = new NotificationDto();
                    propertynew.setNotification_id(id);
                    propertynew.setLine_id(line_id);
                    propertynew.setCust_id(cust_id);
                    propertynew.setMsg(msg);
                    propertynew.setDate(date);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This returns notifications whose date differs from the given one.
     */
    public ArrayList<NotificationDto> selectAllNotificationsyesterday(String date) {
        ArrayList<NotificationDto> mypropertylist = new ArrayList<NotificationDto>();
        try {
            NotificationDto propertynew = NotificationDto.getInstance();
            // In SQLite, a NULL notification_date compared with != yields NULL, not true. Rows
            // with no date are therefore left out as well as rows equal to date.
            Cursor cursor = database.query(true, "notifications", null, "notification_date != ? ",
                    new String[] { date }, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("Notification_id"));
                    String line_id = cursor.getString(cursor.getColumnIndex("line_id"));
                    String cust_id = cursor.getString(cursor.getColumnIndex("Customer_id"));
                    String msg = cursor.getString(cursor.getColumnIndex("notification_msg"));
                    String date1 = cursor.getString(cursor.getColumnIndex("notification_date"));
                    propertynew = new NotificationDto();
                    propertynew.setNotification_id(id);
                    propertynew.setLine_id(line_id);
                    propertynew.setCust_id(cust_id);
                    propertynew.setMsg(msg);
                    propertynew.setDate(date1);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * id, autogenerate and dept_id must all be integer text. A NULL or other value in any row
     * makes the call return null.
     */
    public ArrayList<Reportdto> selectAllReports() {
        ArrayList<Reportdto> mypropertylist = new ArrayList<Reportdto>();
        try {
            Reportdto propertynew = Reportdto.getInstance();
            Cursor cursor = database.query(true, "reports", null, null,
                    null, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("id"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("name"));
                    String config = cursor.getString(cursor.getColumnIndex("config"));
                    String autoningenerate = cursor.getString(cursor.getColumnIndex("autogenerate"));
                    String deptid = cursor.getString(cursor.getColumnIndex("dept_id"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String starttime = cursor.getString(cursor.getColumnIndex("access_start_time"));
                    String endtime = cursor.getString(cursor.getColumnIndex("access_end_time"));
                    propertynew = new Reportdto();
                    propertynew.setId(Integer.parseInt(id));
                    propertynew.setName(name);
                    propertynew.setConfig(config);
                    propertynew.setAutogenerate(Integer.parseInt(autoningenerate));
                    propertynew.setDeptid(Integer.parseInt(deptid));
                    propertynew.setType(type);
                    propertynew.setAccessstarttime(starttime);
                    propertynew.setAccessendtime(endtime);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This returns ceeTable rows dated other than date. Cee_order_id is parsed as a long and
     * Cee_product_id as an int, and either failing makes the call return null.
     */
    public ArrayList<DeliveryBoydto> selectAlldatasyesterday(String date) {
        ArrayList<DeliveryBoydto> mypropertylist = new ArrayList<DeliveryBoydto>();
        try {
            DeliveryBoydto propertynew = DeliveryBoydto.getInstance();
            // As with notifications, != drops rows whose Cee_date is NULL, besides those equal to
            // date.
            Cursor cursor = database.query(true, "ceeTable", null, "Cee_date != ? ",
                    new String[] { date }, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String orderId = cursor.getString(cursor
                            .getColumnIndex("Cee_order_id"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("Cee_product_name"));
                    String id = cursor.getString(cursor.getColumnIndex("Cee_product_id"));
                    String istopup = cursor.getString(cursor.getColumnIndex("Cee_is_topup"));
                    String date1 = cursor.getString(cursor.getColumnIndex("Cee_date"));
                    propertynew = new DeliveryBoydto();
                    propertynew.setOrder_id(Long.parseLong(orderId));
                    propertynew.setProductname(name);
                    propertynew.setProductid(Integer.parseInt(id));
                    propertynew.setIstopup(istopup);
                    propertynew.setDate(date1);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This reads Diliveryinfo rows that start before date. ProductId must be integer text.
     */
    public ArrayList<DeliveryBoydto> selectAlldatasyesterdayPicker(String date) {
        ArrayList<DeliveryBoydto> mypropertylist = new ArrayList<DeliveryBoydto>();
        try {
            DeliveryBoydto propertynew = DeliveryBoydto.getInstance();
            // StartDate < ? compares the stored values. For text, the comparison runs character by
            // character, so date must be written in the same form as the stored StartDate for the
            // order to hold.
            Cursor cursor = database.query(true, "Diliveryinfo", null, "StartDate < ? ",
                    new String[] { date }, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {

                    String Mainstatus = cursor.getString(cursor.getColumnIndex("Mainstatus"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("name"));
                    String id = cursor.getString(cursor.getColumnIndex("ProductId"));
                    String istopup = cursor.getString(cursor.getColumnIndex("istopup"));
                    String startdate = cursor.getString(cursor.getColumnIndex("StartDate"));
                    propertynew = new DeliveryBoydto();
                    propertynew.setMainstatus(Mainstatus);
                    propertynew.setProductname(name);
                    propertynew.setProductid(Integer.parseInt(id));
                    propertynew.setIstopup(istopup);
                    propertynew.setDate(startdate);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public ArrayList<DeliveryBoydto> selectCEEStartDate(String date) {
        ArrayList<DeliveryBoydto> mypropertylist = new ArrayList<DeliveryBoydto>();
        try {
            DeliveryBoydto propertynew = DeliveryBoydto.getInstance();
            // Rows with a NULL Cee_start_date are excluded by != along with the matching ones.
            // Each result carries only the start date.
            Cursor cursor = database.query(true, "ceeTable", null, "Cee_start_date != ? ",
                    new String[] { date }, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String date1 = cursor.getString(cursor.getColumnIndex("Cee_start_date"));
                    propertynew = new DeliveryBoydto();
                    propertynew.setStartdate(date1);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This reads every PaymentUpdate row. amountpay must parse as a float and useridpay as an int,
     * or the call returns null.
     */
    public ArrayList<PaymentDto> selectDatatoserver() {
        ArrayList<PaymentDto> mynewdtolist = new ArrayList<PaymentDto>();
        try {
            PaymentDto propertynew = PaymentDto.getInstance();
            Cursor cursor = database.query(false, "PaymentUpdate",
                    new String[] { "_id", "amountpay", "preferedtime",
                            "commentpay", "useridpay", "signstatuspay",
                            "billno" }, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    String amountpay = cursor.getString(cursor.getColumnIndex("amountpay"));
                    String preferedpay = cursor.getString(cursor.getColumnIndex("preferedtime"));
                    String commentpay = cursor.getString(cursor.getColumnIndex("commentpay"));
                    String useridpay = cursor.getString(cursor.getColumnIndex("useridpay"));
                    String signstatuspay = cursor.getString(cursor.getColumnIndex("signstatuspay"));
                    String bill = cursor.getString(cursor.getColumnIndex("billno"));
                    propertynew = new PaymentDto();
                    propertynew.setAmountpay(Float.parseFloat(amountpay));
                    propertynew.setPreferedtimepay(preferedpay);
                    propertynew.setCommentpay(commentpay);
                    propertynew.setUseridpay(Integer.parseInt(useridpay));
                    propertynew.setSignstatus_pay(signstatuspay);
                    propertynew.setReciptno(bill);
                    // Every entry is marked "Cash Recharge", whatever the row holds.
                    propertynew.setPaymentThrough("Cash Recharge");
                    mynewdtolist.add(propertynew);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mynewdtolist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This reads PurchaseDate rows. Year, month and day may be NULL and are then left at the DTO
     * defaults, but a non-numeric value still makes the call returns null.
     */
    public ArrayList<ServerDate> selectDate() {
        ArrayList<ServerDate> mypropertylist = new ArrayList<ServerDate>();
        try {
            ServerDate propertynew = ServerDate.getInstance();
            Cursor cursor = database.query(true, "PurchaseDate", null, null, null,
                    null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String date = cursor.getString(cursor
                            .getColumnIndex("date_purchase"));
                    String year = cursor.getString(cursor.getColumnIndex("purchase_year"));
                    String month = cursor.getString(cursor.getColumnIndex("purchase_month"));
                    String day = cursor.getString(cursor.getColumnIndex("purchase_day"));
                    String show = cursor.getString(cursor.getColumnIndex("Purchase_status"));
                    propertynew = new ServerDate();
                    propertynew.setDate(date);
                    if(year!=null) {
                        propertynew.setYear(Integer.parseInt(year));
                    }
                    if(month != null) {
                        propertynew.setMonth(Integer.parseInt(month));
                    }
                    if(day!=null) {
                        propertynew.setDay(Integer.parseInt(day));
                    }
                    propertynew.setShow(show);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public ArrayList<DeliveryBoydto> selectDeliveryBlock(String addressid) {

        ArrayList<DeliveryBoydto> dtolist = new ArrayList<DeliveryBoydto>();
        try {
            DeliveryBoydto mob1 = DeliveryBoydto.getInstance();
            // The rule matches selectDeliveryCustomer: delivery_identification must be "0" and
            // (quantity - delivered) must be above zero. For example, 5 and 2 give 3.0, so the row
            // counts.
            String whereClause = "Cee_Address_id"
                    + "=? AND "
                    + "delivery_identification"
                    + " = ? AND (("
                    + "CAST (" + "Cee_quantity" + " AS DOUBLE)"
                    + " - "
                    + "CAST (" + "Cee_delivered_quantity" + " AS DOUBLE)" + ") " + ">" + " "
                    + "CAST (0 AS DOUBLE)" + ")";

            // Grouping and ordering by Cee_block_id gives one row per block with undelivered
            // stock, in block id order. The block id is compared as stored, so text ids sort as
            // text.
            Cursor cursor = database.query(false, "ceeTable", new String[] { "_id",
                            "Cee_block", "Cee_block_id" }, whereClause,
                    new String[]{addressid, "0"}, "Cee_block_id", null, "Cee_block_id", null);

            if (cursor.moveToFirst()) {
                do {
                    String block = cursor.getString(cursor
                            .getColumnIndex("Cee_block"));
                    String block_id = cursor.getString(cursor.getColumnIndex("Cee_block_id"));
                    mob1 = new DeliveryBoydto();
                    mob1.setBlock(block);
                    // A block with a NULL id is still listed, with the blockid left at the DTO's
                    // default.
                    if(block_id != null) {
                        mob1.setBlockid(Long.parseLong(block_id));
                    }
                    dtolist.add(mob1);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dtolist;
    }


    /**
     * This returns one entry per flat in the given block that still has something to deliver. It
     * returns null on any exception, including a missing database or a non-numeric product id.
     */
    public ArrayList<DeliveryBoydto> selectDeliveryCustomer(String addressid, String block_id) {
        try {
            ArrayList<DeliveryBoydto> dtolist = new ArrayList<DeliveryBoydto>();

            DeliveryBoydto mob1 = DeliveryBoydto.getInstance();
            // A row is kept only when its pending quantity is above zero. Both quantities are cast
            // to DOUBLE before subtracting, so text-stored numbers compare as numbers. For
            // example, quantity "5" with delivered "5" gives 0.0 and the row is dropped. The !=
            // test adds nothing beyond the > test.
            String whereClause = "Cee_Address_id"
                    + "=? AND "
                    + "Cee_block_id"
                    + " = ? "
                    + " AND "
                    + "delivery_identification"
                    + " = ?  AND (("
                    + "CAST (" + "Cee_quantity" + " AS DOUBLE)"
                    + " - "
                    + "CAST (" + "Cee_delivered_quantity" + " AS DOUBLE)" + ") " + "!=" + " "
                    + "CAST (0 AS DOUBLE)" + ") AND (("
                    + "CAST (" + "Cee_quantity" + " AS DOUBLE)"
                    + " - "
                    + "CAST (" + "Cee_delivered_quantity" + " AS DOUBLE)" + ") " + ">" + " "
                    + "CAST (0 AS DOUBLE)" + ") ";

            // The grouping by Cee_flat gives one row per flat. Totalqty is the sum of
            // (Cee_quantity - Cee_delivered_quantity) over that flat's matching rows. For example,
            // rows 3/1 and 2/0 give 4. myTotal does the same for litres. The other columns are not
            // aggregated, so SQLite takes them from one row of the group. Timing, product and the
            // rest therefore come from a single matching row, not from all of them.
            Cursor cursor = database.query(false, "ceeTable", new String[] { "_id",
                            "Cee_timing", "Cee_society", "Cee_block", "Cee_vip",
                            "Cee_flat", "Cee_product_name", "Cee_bell", "Cee_image_url", "delivery_identification",
                            "Cee_pack_size", "Cee_product_id", "Sum(" + "Cee_litre" + "-" + "Cee_delivered_litre" + ") AS myTotal" ,
                            "Sum(" + "Cee_quantity" + "-" + "Cee_delivered_quantity" + ") AS Totalqty" },
                    whereClause, new String[]{addressid, block_id, "0"}, "Cee_flat", null,
                    "CAST (" + "Cee_flat" + " AS INTEGER)" + " DESC", null);

            if (cursor.moveToFirst()) {
                do {
                    String timing = cursor.getString(cursor
                            .getColumnIndex("Cee_timing"));
                    String society = cursor.getString(cursor.getColumnIndex("Cee_society"));
                    String block = cursor.getString(cursor
                            .getColumnIndex("Cee_block"));
                    String flat = cursor.getString(cursor.getColumnIndex("Cee_flat"));
                    String product = cursor.getString(cursor.getColumnIndex("Cee_product_name"));
                    String quantity = cursor.getString(cursor.getColumnIndex("Totalqty"));
                    String bell = cursor.getString(cursor.getColumnIndex("Cee_bell"));
                    String deliveredqty = cursor.getString(cursor.getColumnIndex("myTotal"));
                    String status = cursor.getString(cursor.getColumnIndex("delivery_identification"));
                    String imgurl = cursor.getString(cursor.getColumnIndex("Cee_image_url"));
                    String size = cursor.getString(cursor.getColumnIndex("Cee_pack_size"));
                    String pid = cursor.getString(cursor.getColumnIndex("Cee_product_id"));
                    String vip = cursor.getString(cursor.getColumnIndex("Cee_vip"));


                    mob1 = new DeliveryBoydto();
                    mob1.setTiming(timing);
                    mob1.setSociety(society);
                    mob1.setBlock(block);
                    mob1.setFlat(flat);

                    mob1.setProductname(product);
                    // Totalqty can be an integer sum such as "4". Double.parseDouble accepts that
                    // as 4.0. A NULL sum throws here and makes the whole call return null.
                    mob1.setQuantity(Double.parseDouble(quantity));
                    mob1.setBell(bell);
                    mob1.setMainstatus(status);
                    mob1.setImageurl(imgurl);
                    mob1.setPacksize(size);
                    mob1.setProductid(Integer.parseInt(pid));
                    // The vip column can hold SQL NULL or the literal text "null". Both leave vip
                    // unset on the DTO, and any other value must parse as an int.
                    if(vip != null && !vip.equalsIgnoreCase("null")) {
                        mob1.setVip(Integer.parseInt(vip));
                    }

                    dtolist.add(mob1);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return dtolist;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


}
