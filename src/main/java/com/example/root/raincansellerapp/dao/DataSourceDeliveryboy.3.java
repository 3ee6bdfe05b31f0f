package com.example.root.raincansellerapp.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.PaymentDto;
import com.example.root.raincansellerapp.helper.DatabaseHelper;

import java.util.ArrayList;

/**
 * Data access for the local SQLite store used by the delivery screens. databaseHelper must be set
 * before open(). Every insert method closes the database when it ends, so open() has to run again
 * before the next insert or query.
 */
public class DataSourceDeliveryboy {

    public SQLiteDatabase database;
    public DatabaseHelper databaseHelper;
    /**
     * Goes through the helper on every call, which is what lets a database closed by an insert be
     * opened again.
     */
    public void open() {
        database = databaseHelper.getWritableDatabase();
    }
    /**
     * The notification id comes from the caller, not the table, so the caller decides whether it
     * is unique.
     */
    public boolean insertintonotification(String id, String Line_id, String customer_id, String message, String date) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("Notification_id",id);
        System.out.println("==============="+id);
        values.put("line_id",Line_id);
        System.out.println("==============="+Line_id);
        values.put("Customer_id",customer_id);
        System.out.println("==============="+customer_id);
        values.put("notification_msg",message);
        System.out.println("==============="+message);
        values.put("notification_date",date);
        System.out.println("==============="+date);

        // The row is kept only because setTransactionSuccessful runs before endTransaction;
        // without that call the insert is rolled back.
        database.insert("notifications", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        // After this close the instance cannot be used until open() runs again.
        database.close();
        values.clear();
        // Returns true in every case; the row id or -1 from insert() is not passed back.
        return true;
    }
    /**
     * Stores one customer payment row. All numbers arrive as strings and are parsed only when
     * selectAllData reads them back, so a non-numeric balance, amount, app, pin or iscouponcust is
     * accepted here but makes that read fail.
     */
    public boolean insertintopayment(String paymenttype, String areaname, String subarea, String custid, String mobile, String custname, String society, String block, String flat,
                                      String balance, String amount, String app, String pin, String iscouponcust, String email){
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("paymenttype",paymenttype);
        System.out.println("==============="+paymenttype);
        values.put("areaname",areaname);
        System.out.println("==============="+areaname);
        values.put("subarea",subarea);
        System.out.println("==============="+subarea);
        values.put("custid",custid);
        System.out.println("==============="+custid);
        values.put("paymobile",mobile);
        System.out.println("==============="+mobile);
        values.put("payname",custname);
        System.out.println("==============="+custname);
        values.put("paysociety",society);
        System.out.println("==============="+society);
        values.put("payblock",block);
        System.out.println("==============="+block);
        values.put("payflatno",flat);
        System.out.println("==============="+flat);
        values.put("paybalance",balance);
        System.out.println("==============="+balance);
        values.put("payamount",amount);
        System.out.println("==============="+amount);
        values.put("apps",app);
        System.out.println("==============="+app);
        values.put("pin",pin);
        System.out.println("==============="+pin);
        values.put("payemail",email);
        System.out.println("==============="+email);
        // Every new payment starts with email status "0".
        values.put("payemailstatus","0");
        System.out.println("==============="+"0");
        values.put("iscoupon",iscouponcust);
        System.out.println("==============="+iscouponcust);
        // Every ordering of society, block and flat, so a search can match any of them
        values.put("concatstring",society+" "+block+" "+flat);
        System.out.println("==============="+society+" "+block+" "+flat);
        // Example: society "Palm", block "B", flat "12" gives "Palm B 12", "Palm 12 B", "12 Palm
        // B", "12 B Palm", "B 12 Palm" and "B Palm 12". A null part is written as the text "null".
        values.put("concatstring1",society+" "+flat+" "+block);
        System.out.println("==============="+society+" "+flat+" "+block);
        values.put("concatstring2",flat+" "+society+" "+block);
        System.out.println("==============="+flat+" "+society+" "+block);
        values.put("concatstring3",flat+" "+block+" "+society);
        System.out.println("==============="+flat+" "+block+" "+society);
        values.put("concatstring4",block+" "+flat+" "+society);
        System.out.println("==============="+block+" "+flat+" "+society);
        values.put("concatstring5",block+" "+society+" "+flat);
        System.out.println("==============="+block+" "+society+" "+flat);
        database.insert("payment", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    public boolean insertintopurchasetype(String purchase_typeid, String purchase_typename, String purchase_conv,String purchase_typestatus ) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("purchase_typeid",purchase_typeid);
        System.out.println("==============="+purchase_typeid);
        values.put("purchase_typename",purchase_typename);
        System.out.println("==============="+purchase_typename);
        values.put("purchase_conv",purchase_conv);
        System.out.println("==============="+purchase_conv);
        values.put("purchase_typestatus",purchase_typestatus);
        System.out.println("==============="+purchase_typestatus);
        database.insert("PurchaseType", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }
    /**
     * Writes a single column into any table. The table and column names are used exactly as
     * passed, so they must match the schema, and every other column of the new row gets its
     * default or NULL.
     */
    public boolean insertintoreportdetails(String tablename, String column, String value) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put(column,value);
        System.out.println("==============="+value);

        database.insert(tablename, null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    public boolean insertintostoremanagere(String managerid, String managername, String managermobile, String total, String delivered, String notdelivered,String daily_date,String flag ) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("storemanager_id",managerid);
        System.out.println("==============="+managerid);
        values.put("storemanager_name",managername);
        System.out.println("==============="+managername);
        values.put("storemanager_mobile",managermobile);
        System.out.println("==============="+managermobile);
        values.put("storemanager_total",total);
        System.out.println("==============="+total);
        values.put("storemanager_delivered",delivered);
        System.out.println("==============="+delivered);
        values.put("storemanager_notdeliver",notdelivered);
        System.out.println("==============="+notdelivered);
        values.put("storemanager_date",daily_date);
        System.out.println("==============="+notdelivered);
        values.put("storemanager_flag",notdelivered);
        System.out.println("==============="+notdelivered);
        database.insert("storemanager", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    /**
     * Same fields as insertintostoremanagere, but written to storemanagertemp, whose columns carry
     * a trailing 1.
     */
    public boolean insertintononmilkstoremanagere(String managerid, String managername, String managermobile, String total, String delivered, String notdelivered,String daily_date,String flag ) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("storemanager_id1",managerid);
        System.out.println("==============="+managerid);
        values.put("storemanager_name1",managername);
        System.out.println("==============="+managername);
        values.put("storemanager_mobile1",managermobile);
        System.out.println("==============="+managermobile);
        values.put("storemanager_total1",total);
        System.out.println("==============="+total);
        values.put("storemanager_delivered1",delivered);
        System.out.println("==============="+delivered);
        values.put("storemanager_notdeliver1",notdelivered);
        System.out.println("==============="+notdelivered);
        values.put("storemanager_date1",daily_date);
        System.out.println("==============="+notdelivered);
        values.put("storemanager_flag1",notdelivered);
        System.out.println("==============="+notdelivered);
        database.insert("storemanagertemp", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    public boolean insertintotopupDelivery(String slots, String slotid, String status,String createdate,String sign_confirm) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("Slots",slots);
        System.out.println("==============="+slots);
        values.put("slotid",slotid);
        System.out.println("==============="+slotid);
        values.put("status",status);
        System.out.println("==============="+status);
        values.put("createDate",createdate);
        System.out.println("==============="+createdate);
        values.put("sign_confirm",sign_confirm);
        System.out.println("==============="+sign_confirm);
        database.insert("Slotsinfo", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    /**
     * main_flag is stored in attendance_submit, while id and t_id go to attendance_id and
     * attendance_tid.
     */
    public boolean insertintoattendance(String attendance_name, String attendance_mobile, String start_time, String endtime, String date, String distance,String uid,String id,String t_id,String flag,String main_flag) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("attendance_name",attendance_name);
        System.out.println("==============="+attendance_name);
        values.put("attendance_mobile",attendance_mobile);
        System.out.println("==============="+attendance_mobile);
        values.put("attendance_starttime",start_time);
        System.out.println("==============="+start_time);
        values.put("attendance_endtime",endtime);
        System.out.println("==============="+endtime);
        values.put("attendance_date",date);
        System.out.println("==============="+date);
        values.put("attendance_distance",distance);
        System.out.println("==============="+distance);
        values.put("attendance_uid",uid);
        System.out.println("==============="+uid);
        values.put("attendance_id",id);
        System.out.println("==============="+id);
        values.put("attendance_tid",t_id);
        System.out.println("==============="+t_id);
        values.put("attendance_flag",flag);
        System.out.println("==============="+flag);
        values.put("attendance_submit",main_flag);
        System.out.println("==============="+main_flag);
        database.insert("Attendance", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }
    /**
     * Parameters map by position, not by name: config2 to autogenerate, config3 to dept_id,
     * config4 to type, config5 to access_start_time and user_id to access_end_time.
     */
    public boolean insertintoReports(String re_id, String name, String config,String config2,String config3, String config4,String config5,String user_id) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("id",re_id);
        System.out.println("==============="+re_id);
        values.put("name",name);
        System.out.println("==============="+name);
        values.put("config",config);
        System.out.println("==============="+config);
        values.put("autogenerate",config2);
        System.out.println("==============="+config2);
        values.put("dept_id",config3);
        System.out.println("==============="+config3);
        values.put("type",config4);
        System.out.println("==============="+config4);
        values.put("access_start_time",config5);
        System.out.println("==============="+config5);
        values.put("access_end_time",user_id);
        System.out.println("==============="+user_id);

        database.insert("reports", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    /**
     * Probes by querying the table: a missing table makes the query throw, which is read as false.
     * Any other exception, such as a database that is closed or was never opened, also gives
     * false.
     */
    public  boolean isTableExists(String tableName, boolean openDb) {
        Log.d("tableexist","exist");
        try {

            database.query(tableName ,null, null, null, null, null, null);

        } catch (Exception e){
            return false;
        }

        return true;
    }
    /**
     * Reads every payment row. Returns an empty list for an empty table. Returns null if any row
     * fails, because one null or non-numeric custid, iscoupon, balance, amount, app or pin throws
     * and discards the rows already read.
     */
    public ArrayList<PaymentDto> selectAllData() {
        ArrayList<PaymentDto> CeeArray = new ArrayList<PaymentDto>();
        try{
            PaymentDto.getInstance();
            // Distinct, so two payment rows that match in every column come back as one entry.
            Cursor mCursor = database.query(true,"payment", null, null, null, null, null, null, null);
           Log.d("cursor",""+mCursor.getCount());
            if (mCursor.moveToFirst()) {
                do {

                    String paymenttype = mCursor.getString(mCursor.getColumnIndex("paymenttype"));
                    String areaname = mCursor.getString(mCursor.getColumnIndex("areaname"));
                    String subarea = mCursor.getString(mCursor.getColumnIndex("subarea"));
                    String custid = mCursor.getString(mCursor.getColumnIndex("custid"));
                    String mobile = mCursor.getString(mCursor.getColumnIndex("paymobile"));
                    String custname = mCursor.getString(mCursor.getColumnIndex("payname"));
                    String society = mCursor.getString(mCursor.getColumnIndex("paysociety"));
                    String block = mCursor.getString(mCursor.getColumnIndex("payblock"));
                    String flat = mCursor.getString(mCursor.getColumnIndex("payflatno"));
                    String amount = mCursor.getString(mCursor.getColumnIndex("payamount"));
                    String balance = mCursor.getString(mCursor.getColumnIndex("paybalance"));
                    String app = mCursor.getString(mCursor.getColumnIndex("apps"));
                    String pin = mCursor.getString(mCursor.getColumnIndex("pin"));
                    String iscoupon = mCursor.getString(mCursor.getColumnIndex("iscoupon"));
                    // The local names run one ahead of the columns: concatstring1 holds column
                    // concatstring, and so on up to concatstring6 holding concatstring5. Each goes
                    // to the setter with the column's number.
                    String concatstring1 = mCursor.getString(mCursor.getColumnIndex("concatstring"));
                    String concatstring2 = mCursor.getString(mCursor.getColumnIndex("concatstring1"));
                    String concatstring3= mCursor.getString(mCursor.getColumnIndex("concatstring2"));
                    String concatstring4 = mCursor.getString(mCursor.getColumnIndex("concatstring3"));
                    String concatstring5 = mCursor.getString(mCursor.getColumnIndex("concatstring4"));
                    String concatstring6  = mCursor.getString(mCursor.getColumnIndex("concatstring5"));
                    String email = mCursor.getString(mCursor.getColumnIndex("payemail"));
                    String emailstatus = mCursor.getString(mCursor.getColumnIndex("payemailstatus"));
                    PaymentDto rmdto = new PaymentDto();
                    rmdto.setPaymenttype(paymenttype);
                    rmdto.setAreaname(areaname);
                    rmdto.setSubarea(subarea);
                    rmdto.setCustid(Long.parseLong(custid));
                    rmdto.setMobile(mobile);
                    rmdto.setCustname(custname);
                    rmdto.setSocietyname(society);
                    rmdto.setBlock (block);
                    rmdto.setIscouponcust(Integer.parseInt(iscoupon));
                    rmdto.setEmail(email);
                    rmdto.setEmailstatus(emailstatus);
                    rmdto.setFlat(flat);
                    rmdto.setBalance(Double.parseDouble(balance));
                    rmdto.setAmount(Double.parseDouble(amount));
                    rmdto.setApp(Integer.parseInt(app));
                    rmdto.setPin(Integer.parseInt(pin));
                    rmdto.setConcat(concatstring1);
                    rmdto.setConcat1(concatstring2);
                    rmdto.setConcat2(concatstring3);
                    rmdto.setConcat3(concatstring4);
                    rmdto.setConcat4(concatstring5);
                    rmdto.setConcat5(concatstring6);
                    CeeArray.add(rmdto);
                }while (mCursor.moveToNext());
            }

            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
        return CeeArray;
    }
    /**
     * Lists the blocks at an address that still have something to deliver in the given slot, one
     * row per Cee_block. On a parse failure it returns the blocks read so far instead of null.
     */
    public ArrayList<DeliveryBoydto> selectAllDeliveryBlock(String address_id,String slot) {
        ArrayList<DeliveryBoydto> CeeArray = new ArrayList<DeliveryBoydto>();
        try{
            DeliveryBoydto.getInstance();
            // The CAST to DOUBLE gives the text columns numeric affinity, so the test is
            // arithmetic. Quantity "5" with delivered "2" leaves 3.0 and the block is kept; "2"
            // with "2" leaves 0.0 and it is dropped.
            Cursor mCursor = database.query(true, "ceeTable", new String[] {
                            "_id",
                            "Cee_block", "Cee_block_id"},
                    "Cee_Address_id=?"
                            +" AND "
                            +" cee_slot = "
                            +String.format("?")+" AND (("
                            + "CAST (Cee_quantity AS DOUBLE)"
                            + " - "
                            + "CAST (Cee_delivered_quantity AS DOUBLE)"
                            + ") > "
                            + "CAST (0 AS DOUBLE)"
                            + ")"
                    , new String[]{address_id,slot},
                    null,null,"Cee_block",  null);
            if (mCursor.moveToFirst()) {
                do {
                    String block = mCursor.getString(mCursor.getColumnIndex("Cee_block"));
                    String block_id = mCursor.getString(mCursor.getColumnIndex("Cee_block_id"));
                    DeliveryBoydto rmdto = new DeliveryBoydto();
                    rmdto.setBlock(block);
                    rmdto.setBlockid(Long.parseLong(block_id));
                    CeeArray.add(rmdto);
                } while (mCursor.moveToNext());
            }
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return CeeArray;
    }
    /**
     * Lists the flats in one block that have pending deliveries in the slot, one row per flat.
     * Returns null if any value fails to parse.
     */
    public ArrayList<DeliveryBoydto> selectAllDeliveryCustomer(String address_id,String block_id,String slot) {
        try{
       ArrayList<DeliveryBoydto> CeeArray = new ArrayList<DeliveryBoydto>();
        DeliveryBoydto.getInstance();
        // Only rows with quantity still left pass the filter, and the sums add up what remains of
        // those rows per flat. Quantity 3 with 1 delivered plus quantity 2 with 0 delivered gives
        // Totalqty 4. Columns outside the sums come from one of the flat's rows, so fields such as
        // product name or basket describe a single row. Flats sort by their integer value, highest
        // first: "12A" sorts as 12, and a flat with no leading digits sorts as 0.
        Cursor mCursor = database.query(true, "ceeTable", new String[] {
                        "_id",
                        "Cee_timing","Cee_society" ,"Cee_block" ,"Cee_flat" ,"Cee_product_name",                                                 "Sum(Cee_litre-Cee_delivered_litre)AS myTotal" ,
                        "Sum(Cee_quantity-Cee_delivered_quantity)AS Totalqty","Cee_bell","Cee_Basket_id","Cee_image_url",
                        "Cee_vip","delivery_identification","Cee_Customer_id","Cee_pack_size","Cee_product_id"},
                "Cee_Address_id=?"
                        +" AND Cee_block_id = "
                        +String.format("?")+" AND"
                        +" cee_slot = "
                        +String.format("?")+" AND "+" (("
                        + "CAST (Cee_quantity AS DOUBLE)"
                        + " - "
                        + "CAST (Cee_delivered_quantity AS DOUBLE)"
                        + ") != "
                        + "CAST (0 AS DOUBLE)"
                        +") AND (("
                        + "CAST (Cee_quantity AS DOUBLE)"
                        + " - "
                        + "CAST (Cee_delivered_quantity AS DOUBLE)"
                        + ") > "
                        + "CAST (0 AS DOUBLE)"
                        + ")"
                , new String[]{address_id,block_id,slot},
                "Cee_flat",null,"CAST (Cee_flat AS INTEGER)"+" DESC",null);
        if (mCursor.moveToFirst()) {
            do {

                String timing = mCursor.getString(mCursor.getColumnIndex("Cee_timing"));
                String society = mCursor.getString(mCursor.getColumnIndex("Cee_society"));
                String block = mCursor.getString(mCursor.getColumnIndex("Cee_block"));
                String flat = mCursor.getString(mCursor.getColumnIndex("Cee_flat"));
                String productname = mCursor.getString(mCursor.getColumnIndex("Cee_product_name"));
                String quantity = mCursor.getString(mCursor.getColumnIndex("Totalqty"));
                String bell = mCursor.getString(mCursor.getColumnIndex("Cee_bell"));
                String basketno = mCursor.getString(mCursor.getColumnIndex("Cee_Basket_id"));
                String mainstatus = mCursor.getString(mCursor.getColumnIndex("delivery_identification"));
                String imageurl = mCursor.getString(mCursor.getColumnIndex("Cee_image_url"));
                String customerid = mCursor.getString(mCursor.getColumnIndex("Cee_Customer_id"));
                String packsize = mCursor.getString(mCursor.getColumnIndex("Cee_pack_size"));
                String productid = mCursor.getString(mCursor.getColumnIndex("Cee_product_id"));
                String litre = mCursor.getString(mCursor.getColumnIndex("myTotal"));
                String vip = mCursor.getString(mCursor.getColumnIndex("Cee_vip"));
                DeliveryBoydto rmdto = new DeliveryBoydto();
                rmdto.setTiming(timing);
                rmdto.setSociety(society);
                rmdto.setBlock(block);
                rmdto.setFlat(flat);
                rmdto.setProductname(productname);
                rmdto.setQuantity(Double.parseDouble(quantity));
                rmdto.setBell(bell);
                rmdto.setBasketno(Integer.parseInt(basketno));
                rmdto.setMainstatus(mainstatus);
                rmdto.setImageurl(imageurl);
                rmdto.setCustomerid(Long.parseLong(customerid));
                rmdto.setPacksize(packsize);
                rmdto.setProductid(Integer.parseInt(productid));
                rmdto.setLiter(Float.parseFloat(litre));
                // Vip may be stored as NULL or as the text "null". In both cases the setter is
                // skipped and the DTO keeps its own value.
                if(vip!=null&&!vip.equalsIgnoreCase("null"))
                {
                    rmdto.setVip(Integer.parseInt(vip));
                }
                CeeArray.add(rmdto);
            } while (mCursor.moveToNext());
        }

        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        return CeeArray;
    }catch(Exception e){
        e.printStackTrace();
        return null;
    }

}
/**
 * Lists the pending products for one flat, one row per product id, sorted by product name. Returns
 * null if any value fails to parse.
 */
public ArrayList<DeliveryBoydto> selectAllDeliveryFinal(String address_id,String block_id,String flatno,String slot) {
    try{
    ArrayList<DeliveryBoydto> CeeArray = new ArrayList<DeliveryBoydto>();
    DeliveryBoydto.getInstance();
    // Delivered totals are summed over the same filtered rows. Rows of a product that are already
    // fully delivered do not count toward TotalDeliveredQty or TotalDeliveredLtr.
    Cursor mCursor = database.query(false, "ceeTable", new String[] {
                    "_id",
                    "Cee_flat"
                    ,"Cee_product_name",                                                 "Sum(Cee_litre-Cee_delivered_litre)AS myTotal" ,
                    "Sum(Cee_quantity-Cee_delivered_quantity)AS Totalqty","Cee_image_url",
                    "delivery_identification","Cee_pack_size","Cee_product_id","Sum(Cee_delivered_quantity) AS TotalDeliveredQty","Sum(Cee_delivered_litre) AS TotalDeliveredLtr","Cee_brand_name"},
            "Cee_Address_id=?"
                    +" AND Cee_block_id = "
                    +String.format("?")+" AND Cee_flat = "
                    +String.format("?")+"  AND"
                    +" cee_slot = "
                    +String.format("?")
                    +"  AND"+" (("
                    + "CAST (Cee_quantity AS DOUBLE)"
                    + " - "
                    + "CAST (Cee_delivered_quantity AS DOUBLE)"
                    + ") != "
                    + "CAST (0 AS DOUBLE)"
                    +") AND (("
                    + "CAST (Cee_quantity AS DOUBLE)"
                    + " - "
                    + "CAST (Cee_delivered_quantity AS DOUBLE)"
                    + ") > "
                    + "CAST (0 AS DOUBLE)"
                    + ") "
            , new String[]{address_id,block_id,flatno,slot},
            "Cee_product_id",
            null,
            "Cee_product_name",
            null);
    if (mCursor.moveToFirst()) {
        do {

            String flat = mCursor.getString(mCursor.getColumnIndex("Cee_flat"));
            String productname = mCursor.getString(mCursor.getColumnIndex("Cee_product_name"));
            String litre = mCursor.getString(mCursor.getColumnIndex("myTotal"));
            String imageurl = mCursor.getString(mCursor.getColumnIndex("Cee_image_url"));
            String mainstatus = mCursor.getString(mCursor.getColumnIndex("delivery_identification"));
            String packsize = mCursor.getString(mCursor.getColumnIndex("Cee_pack_size"));
            String productid = mCursor.getString(mCursor.getColumnIndex("Cee_product_id"));
            String quantity = mCursor.getString(mCursor.getColumnIndex("Totalqty"));
            String deliveredlitre = mCursor.getString(mCursor.getColumnIndex("TotalDeliveredLtr"));
            String deliveredquantity = mCursor.getString(mCursor.getColumnIndex("TotalDeliveredQty"));
            String brandname = mCursor.getString(mCursor.getColumnIndex("Cee_brand_name"));
            DeliveryBoydto rmdto = new DeliveryBoydto();
            rmdto.setFlat(flat);
            rmdto.setProductname(productname);
            rmdto.setLiter(Float.parseFloat(litre));
            rmdto.setImageurl(imageurl);
            rmdto.setMainstatus(mainstatus);
            rmdto.setPacksize(packsize);
            rmdto.setProductid(Integer.parseInt(productid));
            rmdto.setQuantity(Double.parseDouble(quantity));
            rmdto.setDelivered_quantity(Double.parseDouble(deliveredquantity));
            rmdto.setDelivered_litre(Float.parseFloat(deliveredlitre));
            rmdto.setBrand_name(brandname);
            CeeArray.add(rmdto);
        } while (mCursor.moveToNext());
    }
    if (mCursor != null && !mCursor.isClosed()) {
        mCursor.close();
    }
    return CeeArray;
}catch(Exception e){
    e.printStackTrace();
    return null;
}

}


    }
