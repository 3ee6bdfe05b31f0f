package com.example.root.raincansellerapp.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import com.example.root.raincansellerapp.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Data access for the delivery-side tables. Every method closes the shared database when it
 * finishes. Insert and update methods use the database field as they find it, so the caller must
 * assign an open, writable database before each of those calls. The delete methods open their own
 * through databaseHelper.
 */
public class DataSourceDeliveryboy {

    /**
     * Assigned by the caller or by the delete methods, and closed after every write. Holding on to
     * it across calls leaves a closed database.
     */
    public SQLiteDatabase database;

    /**
     * Must be set before any delete, deletetable or createUserTable call, since those open the
     * database through it.
     */
    public DatabaseHelper databaseHelper;

    public boolean insertintoProducts(String productid,String name,
                                      String packsize,String image,String discr,
                                      String mrp,String status,String subcat,
                                      String issub,String isslot,String istopup,String isedlp,
                                      String isstock,String isoutstock,String sortorder,
                                      String seller_id,String subcatid,String seller_name) {
        // All insert and update methods follow the same sequence: begin, write, mark successful,
        // end, close. If setTransactionSuccessful does not run before endTransaction, the write is
        // rolled back.
        database.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("product_id",productid);
        System.out.println("===============" + productid);
        values.put("product_name",name);
        System.out.println("===============" + name);
        values.put("product_packsize",packsize);
        System.out.println("===============" + packsize);
        values.put("product_image",image);
        System.out.println("===============" + image);
        values.put("product_discr",discr);
        System.out.println("===============" + discr);
        values.put("product_mrp",mrp);
        System.out.println("===============" + mrp);
        values.put("product_status",status);
        System.out.println("===============" + status);
        values.put("product_subcat",subcat);
        System.out.println("===============" + subcat);
        values.put("product_issub",issub);
        System.out.println("===============" + issub);
        values.put("product_isslot",isslot);
        System.out.println("===============" + isslot);
        values.put("product_istopup",istopup);
        System.out.println("===============" + istopup);
        values.put("product_isedlp",isedlp);
        System.out.println("===============" + isedlp);
        values.put("product_isstock",isstock);
        System.out.println("===============" + isstock);
        values.put("product_isoutstock",isoutstock);
        System.out.println("===============" + isoutstock);
        values.put("product_sortorder",sortorder);
        System.out.println("===============" + sortorder);
        values.put("product_sellerid",seller_id);
        System.out.println("===============" + seller_id);
        values.put("product_subcatid",subcatid);
        System.out.println("===============" + subcatid);
        values.put("product_seller",seller_name);
        System.out.println("===============" + seller_name);

        // A null argument is stored as SQL NULL by ContentValues. A failed insert is reported by
        // SQLiteDatabase.insert as -1 rather than as an exception.
        database.insert("Products", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        // Closing here means the next insert or update on this object needs a freshly opened
        // database in the field.
        database.close();
        values.clear();
        return true;

    }

    public boolean insertintoDelivery(String distributer,String time,
                                      String timing,String society,
                                      String block,String flat,
                                      String name,String litre,
                                      String bell,String subcatid,
                                      String error,String comment,
                                      String imageurl,String mainstatus,
                                      String productid,String status,String startdate,
                                      String istopup,String subarea,String packsize,
                                      String mrp,String discountedmrp,String mainId,
                                      String customerid,String signstatus,String mobile,
                                      String addressid,String blockid,String clienttime,
                                      String cat_name,String cat_id,String subcat_name,
                                      String subcategoryid,String deliveryboyid,String deliveryboyname,
                                      String deliveryqty) {
        database.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("Distributor",distributer);
        System.out.println("===============" + distributer);
        values.put("time",time);
        System.out.println("===============" + time);
        values.put("timing",timing);
        System.out.println("===============" + timing);
        values.put("Societyname",society);
        System.out.println("===============" + society);
        values.put("Blocks",block);
        System.out.println("===============" + block);
        values.put("flat",flat);
        System.out.println("===============" + flat);
        values.put("name",name);
        System.out.println("===============" + name);
        values.put("litre",litre);
        System.out.println("===============" + litre);
        values.put("bell",bell);
        System.out.println("===============" + bell);
        values.put("subcatid",subcatid);
        System.out.println("===============" + subcatid);
        values.put("error",error);
        System.out.println("===============" + error);
        values.put("comment",comment);
        System.out.println("===============" + comment);
        values.put("Delivery_Status",status);
        System.out.println("===============" + status);
        values.put("ImageUrl",imageurl);
        System.out.println("===============" + imageurl);
        values.put("Mainstatus",mainstatus);
        System.out.println("===============" + mainstatus);
        values.put("ProductId",productid);
        System.out.println("===============" + productid);
        values.put("mainId",mainId);
        System.out.println("===============" + mainId);
        values.put("StartDate",startdate);
        System.out.println("===============" + startdate);
        values.put("istopup",istopup);
        System.out.println("===============" + istopup);
        values.put("subarea",subarea);
        System.out.println("===============" + subarea);
        values.put("packsize",packsize);
        System.out.println("===============" + packsize);
        values.put("mrp",mrp);
        System.out.println("===============" + mrp);
        values.put("discountMrp",discountedmrp);
        System.out.println("===============" + discountedmrp);
        values.put("customerid",customerid);
        System.out.println("===============" + customerid);
        values.put("signstatus",signstatus);
        System.out.println("===============" + signstatus);
        values.put("mobile",mobile);
        System.out.println("===============" + mobile);
        values.put("addressid",addressid);
        System.out.println("===============" + addressid);
        values.put("blockid",blockid);
        System.out.println("===============" + blockid);
        values.put("clienttime",clienttime);
        System.out.println("===============" + clienttime);

        values.put("cat_name",cat_name);
        System.out.println("===============" + cat_name);
        values.put("cat_id",cat_id);
        System.out.println("===============" + cat_id);

        values.put("subcatname",subcat_name);
        System.out.println("===============" + subcat_name);
        values.put("subcategoryid",subcategoryid);
        System.out.println("===============" + subcategoryid);

        values.put("deliveryboyid",deliveryboyid);
        System.out.println("===============" + deliveryboyid);

        values.put("deliveryboyname",deliveryboyname);
        System.out.println("===============" + deliveryboyname);

        values.put("deliveryqty",deliveryqty);
        System.out.println("===============" + deliveryqty);

        database.insert("Diliveryinfo", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;

    }

    public boolean insertintoCeeTable(String Cee_customer_id,String Cee_addressid,String
            Cee_block_id,String Cee_pack_size,String Cee_istopup,String Cee_startdate,String
            Cee_timing,String Cee_imageurl,String Cee_society,String Cee_block,String Cee_flat
            ,String Cee_bell,String Cee_order_id,String Cee_brand_name,String Cee_product_id,String
                                          Cee_product_name,String Cee_litre,String Cee_quantity,String
                                          Cee_delivered_quantity,String Cee_delivered_litre,String
                                          Cee_Distributor_id,String Cee_Basket_id,String Cee_delivery_identification,String
                                          Cee_Delivered_time,String Cee_slot,String Cee_Lat,String Cee_Long,String Cee_status
            ,String Cee_date,String Cee_vip

    ) {
        database.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("Cee_Customer_id",Cee_customer_id);
        System.out.println("===============" + Cee_customer_id);
        values.put("Cee_Address_id",Cee_addressid);
        System.out.println("===============" + Cee_addressid);
        values.put("Cee_block_id",Cee_block_id);
        System.out.println("===============" + Cee_block_id);
        values.put("Cee_pack_size",Cee_pack_size);
        System.out.println("===============" + Cee_pack_size);
        values.put("Cee_is_topup",Cee_istopup);
        System.out.println("===============" + Cee_istopup);
        values.put("Cee_start_date",Cee_startdate);
        System.out.println("===============" + Cee_startdate);
        values.put("Cee_timing",Cee_timing);
        System.out.println("===============" + Cee_timing);
        values.put("Cee_image_url",Cee_imageurl);
        System.out.println("===============" + Cee_imageurl);
        values.put("Cee_society",Cee_society);
        System.out.println("===============" + Cee_society);
        values.put("Cee_block",Cee_block);
        System.out.println("===============" + Cee_block);
        values.put("Cee_flat",Cee_flat);
        System.out.println("===============" + Cee_flat);
        values.put("Cee_bell",Cee_bell);
        System.out.println("===============" + Cee_bell);
        values.put("Cee_order_id",Cee_order_id);
        System.out.println("===============" + Cee_order_id);
        values.put("Cee_brand_name",Cee_brand_name);
        System.out.println("===============" + Cee_brand_name);
        values.put("Cee_product_id",Cee_product_id);
        System.out.println("===============" + Cee_product_id);
        values.put("Cee_product_name",Cee_product_name);
        System.out.println("===============" + Cee_product_name);
        values.put("Cee_litre",Cee_litre);
        System.out.println("===============" + Cee_litre);
        values.put("Cee_quantity",Cee_quantity);
        System.out.println("===============" + Cee_quantity);
        values.put("Cee_delivered_quantity",Cee_delivered_quantity);
        System.out.println("===============" + Cee_delivered_quantity);
        values.put("Cee_delivered_litre",Cee_delivered_litre);
        System.out.println("===============" + Cee_delivered_litre);
        values.put("Cee_Distributor_id",Cee_Distributor_id);
        System.out.println("===============" + Cee_Distributor_id);
        values.put("Cee_Basket_id",Cee_Basket_id);
        System.out.println("===============" + Cee_Basket_id);
        values.put("delivery_identification",Cee_delivery_identification);
        System.out.println("===============" + Cee_delivery_identification);
        values.put("Cee_Delivered_time",Cee_Delivered_time);
        System.out.println("===============" + Cee_Delivered_time);
        values.put("cee_slot",Cee_slot);
        System.out.println("===============" + Cee_slot);
        values.put("Cee_Lat",Cee_Lat);
        System.out.println("===============" + Cee_Lat);
        values.put("Cee_Long",Cee_Long);
        System.out.println("===============" + Cee_Long);
        values.put("Cee_status",Cee_status);
        System.out.println("===============" + Cee_status);
        values.put("Cee_date",Cee_date);
        System.out.println("===============" + Cee_date);
        values.put("Cee_vip",Cee_vip);
        System.out.println("===============" + Cee_vip);

        database.insert("ceeTable", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    public boolean Updatetoname(String name,String pay_mobile) {
        database.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("payname", name);
        System.out.println("===============" + name);
        // Sets payname on every payment row with this paymobile. A mobile with no row changes
        // nothing.
        database.update("payment", values, "paymobile = ?",new String[]{pay_mobile});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    public boolean Updatetosubmit(String sub) {
        database.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("attendance_submit","1");
        System.out.println("===============" + 1);
        // Only rows still at attendance_submit "0" are flipped to "1", so repeated calls for the
        // same mobile change nothing further.
        database.update("Attendance", values, "attendance_mobile = ?  AND attendance_submit = ? ",new String[]{sub,"0"});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    public boolean Updatetostoremanager(String total,String delivered,String notdeliver,String storemanagerid,String storemanagernumber) {
        database.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("storemanager_total",total);
        System.out.println("===============" + total);
        values.put("storemanager_delivered",delivered);
        System.out.println("===============" + delivered);
        values.put("storemanager_notdeliver",notdeliver);
        System.out.println("===============" + notdeliver);
        values.put("storemanager_mobile",storemanagernumber);
        System.out.println("===============" + storemanagernumber);
        // Rows are keyed by storemanager_id. If no row has that id, nothing is written and no row
        // is created.
        database.update("storemanager", values, "storemanager_id = ?",new String[]{storemanagerid});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return true;
    }

    public boolean Updatetostoremanagernonmilk(String total,String delivered,String notdeliver,String storemanagerid,String storemanagernumber) {
        database.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("storemanager_total1",total);
        System.out.println("===============" + total);
        values.put("storemanager_delivered1",delivered);
        System.out.println("===============" + delivered);
        values.put("storemanager_notdeliver1",notdeliver);
        System.out.println("===============" + notdeliver);
        values.put("storemanager_mobile1",storemanagernumber);
        System.out.println("===============" + storemanagernumber);
        // Same as Updatetostoremanager, but on storemanagertemp, whose columns carry a "1" suffix.
        // Rows are keyed by storemanager_id1.
        database.update("storemanagertemp", values, "storemanager_id1 = ?",new String[]{storemanagerid});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return true;
    }

    public boolean UpdatetotopupDelivery(String addressid,String blockid,
                                         String flat,String productname,
                                         String litre,String quantity,
                                         String slot,String delivered_time,
                                         String productid,String orderid,
                                         String lat,String lng,String istopup) {
        database.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("Cee_Delivered_time", delivered_time);
        System.out.println("===============" + delivered_time);
        values.put("Cee_delivered_quantity", quantity);
        System.out.println("===============" + quantity);
        values.put("Cee_delivered_litre", litre);
        System.out.println("===============" + litre);
        values.put("Cee_Lat", lat);
        System.out.println("===============" + lat);
        values.put("Cee_Long", lng);
        System.out.println("===============" + lng);
        values.put("Cee_status", "1");
        System.out.println("===============" + 1);
        // The array must follow the placeholder order, which is not the parameter order:
        // addressid, blockid, flat, productname, istopup, slot, productid, orderid. Only a row
        // matching all eight is marked delivered with Cee_status "1".
        database.update("ceeTable", values, "Cee_Address_id=? AND Cee_block_id = ? AND Cee_flat = ? AND Cee_product_name = ?  AND Cee_is_topup = ? AND cee_slot = ?  AND Cee_product_id = ? AND Cee_order_id = ?",new String[]{addressid,blockid,flat,productname,istopup,slot,productid,orderid});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return true;
    }

    public boolean UpdatetotopupDeliverymatch(String society,String block,
                                         String flat,String mobile,String timing,String signstatus,String customerid) {
        database.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("signstatus", signstatus);
        System.out.println("===============" + signstatus);
        // Only rows still at signstatus "0" are updated. If the new signstatus is not "0", calling
        // again with the same arguments matches nothing.
        database.update("Diliveryinfo", values, "Societyname=? AND Blocks = ? AND flat = ? AND mobile = ? AND timing = ? AND signstatus = ? AND customerid = ?",new String[]{society,block,flat,mobile,timing ,"0",customerid});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    public boolean Updatetopartialstatus() {
        database.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("Cee_status", "0");
        System.out.println("===============" + "0");
        // Quantities are stored as text, so both sides are cast to REAL to compare them as numbers
        // rather than as strings. With quantity "5" and delivered "3", the difference 2.0 is above
        // zero and the row's Cee_status goes back to "0". With "5" and "5" the row is left alone.
        // A NULL delivered quantity makes the difference NULL, so that row never matches.
        database.update("ceeTable", values, "((" + "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ") AND ((" + "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") !=" + "CAST (0 AS DOUBLE)" + ")",null);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return true;
    }

    public void deletes(){
        database = databaseHelper.getWritableDatabase();
        // Removes fully delivered rows, using the same numeric cast as Updatetopartialstatus. "5"
        // and "5.0" count as equal here. Rows where either quantity is NULL are kept.
        database.delete("ceeTable","((" + "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") = " + "CAST (0 AS DOUBLE)" + ")",null);
        database.close();
    }

    public void deletes1(String date){
        database = databaseHelper.getWritableDatabase();
        // StartDate is compared as a string, so this only removes earlier days when dates are
        // written in a form that sorts by text, such as year-month-day with zero padding.
        // Day-first formats delete the wrong rows.
        database.delete("Diliveryinfo", "StartDate < ?", new String[]{date});
        database.close();
        Log.d("today","deleted");
    }

    public void deleteYesterDayDataPicker(String date){
        database = databaseHelper.getWritableDatabase();
        // Same string comparison on StartDate as deletes1, with the same date-format requirement.
        database.delete("Diliveryinfo", "StartDate < ? ", new String[]{date});
        database.close();
        Log.i("notificationmsgs","deleted");
    }

    public void deletepickerbydeliveryboy(String deliveryboyid){
        database = databaseHelper.getWritableDatabase();
        // Only rows at signstatus "6" for this delivery boy are removed. Other sign states for the
        // same id stay.
        database.delete("Diliveryinfo", "deliveryboyid = ? AND signstatus = ? ", new String[]{deliveryboyid,"6"});
        database.close();
    }

    public void deleteslots(){
        database = databaseHelper.getWritableDatabase();
        database.delete("Slotsinfo",null,null);
        database.close();
    }

    public void deleteStoremanagerrow(String blockid){
        database = databaseHelper.getWritableDatabase();
        database.delete("storemanager","storemanager_id = ?",new String[]{blockid});
        database.close();
    }

    public void deleteStoremanagerrownonmilk(String blockid){
        database = databaseHelper.getWritableDatabase();
        database.delete("storemanagertemp","storemanager_id1 = ?",new String[]{blockid});
        database.close();
    }

    public void deleteAttendancerow(String blockid){
        database = databaseHelper.getWritableDatabase();
        database.delete("Attendance","attendance_id = ?",new String[]{blockid});
        database.close();
    }

    public void deleteStoremanager(){
        database = databaseHelper.getWritableDatabase();
        database.delete("storemanager",null,null);
        database.close();
    }

    public void deleteStoremanagernonmilk(){
        database = databaseHelper.getWritableDatabase();
        database.delete("storemanagertemp",null,null);
        database.close();
    }

    public void deleteStoremanager2(String[] mId){
        database = databaseHelper.getWritableDatabase();

        String whereClause ="storemanager_id NOT in (%s)";
        // Builds one "?" per id, so three ids give "storemanager_id NOT in (?,?,?)". An empty
        // array gives "NOT in ()", which SQLite accepts and which deletes every storemanager row.
        // Very large arrays can exceed SQLite's limit on bound parameters.
        String placeholders = TextUtils.join(",", Collections.nCopies(mId.length, "?"));
        database.delete("storemanager",String.format(whereClause, placeholders), mId);
        database.close();
    }

    public void deleteAttendance(){
        database = databaseHelper.getWritableDatabase();
        database.delete("Attendance",null,null);
        database.close();
    }

    public void deleteReports() {
        database = databaseHelper.getWritableDatabase();
        database.delete("reports", null, null);
        database.close();
    }

    public void deletereportrow(String id) {
        database = databaseHelper.getWritableDatabase();
        database.delete("reports","id = ?", new String[]{id});
        database.close();
    }

    public void deletetable(String tablename){
        database = databaseHelper.getWritableDatabase();
        try {
            // Identifiers cannot be bound as parameters, so the name is concatenated. IF EXISTS
            // makes a missing table a no-op. Any other SQLiteException is discarded, and the
            // method still closes the database.
            database.execSQL("DROP TABLE IF EXISTS "+tablename);
        }catch (SQLiteException exception){}

        database.close();
    }

    public void deletetopup(String mainId){
        database = databaseHelper.getWritableDatabase();
        database.delete("Diliveryinfo", "mainId = ?", new String[]{"1"});
        database.close();
    }

    public void deletetopupdata(String slot){
        database = databaseHelper.getWritableDatabase();
        // Limited to rows whose delivery_identification is "1" in the given slot. Other rows in
        // that slot are kept.
        database.delete("ceeTable", "delivery_identification = ? AND cee_slot = ? ", new String[]{"1", slot});
        database.close();
    }

    public void deletesdata(){
        database = databaseHelper.getWritableDatabase();
        database.delete("Diliveryinfo", null, null);
        database.close();
    }

    public void deletesdatas(){
        database = databaseHelper.getWritableDatabase();
        database.delete("ceeTable", null, null);
        database.close();
    }

    /**
     * Throws NullPointerException if the field was never assigned.
     */
    public void close() {
        database.close();
    }

    public void createUserTable(String tablename, ArrayList<String> hashMap) {

        database = databaseHelper.getWritableDatabase();

        // every column is created as TEXT
        String query1 = "CREATE TABLE " + tablename + " (";
        // With ["a","b","c"] the loop adds "a TEXT," and then "b TEXT,". The last name gets no
        // type, giving "CREATE TABLE t (a TEXT,b TEXT,c)", and SQLite accepts a column with no
        // declared type. An empty list throws IndexOutOfBoundsException at get(0).
        String query2 = (String) hashMap.get(0) + " TEXT,";
        int i = 0;
        while (i < hashMap.size() - 2) {
            i++;
            query2 += (String) hashMap.get(i) + " TEXT,";
        }
        String query3 = query2 + (String) hashMap.get(hashMap.size() - 1) + ")";
        String Query = query1 + query3;

        // Table and column names are joined in unquoted, so each must be a valid SQLite
        // identifier. The statement has no IF NOT EXISTS, so an existing table makes execSQL
        // throw, and the close below is then skipped.
        database.execSQL(Query);
        database.close();
    }

    public void deleteAlldata(){
        database = databaseHelper.getWritableDatabase();
        database.delete("ceeTable", null, null);
        database.close();
    }

    public void delete(){
        database = databaseHelper.getWritableDatabase();
        // Only rows in the slot named "milkSlot" are removed.
        database.delete("ceeTable","cee_slot = ?",new String[]{"milkSlot"});
        database.close();
    }

    public void deletespicker(String distributer,String bell,String addressid,String blockid,String mainstatus,String name,String litre,
                              String flat,String mobile,String productid,String timing){

        database = databaseHelper.getWritableDatabase();
        // The first two arguments are fixed. Delivery_Status must differ from "0" and signstatus
        // must be "6". Rows whose Delivery_Status is NULL do not satisfy != and are kept.
        database.delete("Diliveryinfo",
                "Delivery_Status != ?  AND signstatus = ? AND Distributor = ? AND bell = ? AND addressid = ? AND blockid = ? AND Mainstatus = ? AND name = ? AND litre = ? " +
                        "AND flat = ?   AND mobile = ? AND ProductId = ? AND timing = ?",
                new String[]{"0","6",distributer,bell,addressid,blockid,mainstatus,name,litre,flat,mobile,productid,timing});
        database.close();
        Log.d("deletepicker","pickerdeleted");
    }

    public void deletespickernew(){
        database = databaseHelper.getWritableDatabase();
        // Removes every row with signstatus "6" and a Delivery_Status other than "0", regardless
        // of delivery boy or customer.
        database.delete("Diliveryinfo",
                "Delivery_Status != ?  AND signstatus = ? ",
                new String[]{"0","6"});
        database.close();
        Log.d("deletepicker","pickerdeleted");
    }

    public void deletepicker(String subid){
        database = databaseHelper.getWritableDatabase();
        // Matches mainId against the argument, limited to signstatus "6".
        database.delete("Diliveryinfo", "mainId = ? AND signstatus = ? ",new String[]{subid,"6"});
        database.close();
    }

    public void deletesdelivery(String addressid,String block_id,String flat,String mobile,String name,String litre,
                                String clienttime,String mainstatus,String signstatus,String timing,String productid){
        database = databaseHelper.getWritableDatabase();
        // Delivery_Status is fixed to "1". The remaining eleven arguments follow the placeholder
        // order, with signstatus and timing after mainstatus.
        database.delete("Diliveryinfo", "Delivery_Status = ? AND addressid = ? AND blockid = ? AND flat = ? AND mobile = ? AND name = ? AND litre = ? AND clienttime" +
                " = ? AND Mainstatus = ? AND signstatus = ? AND timing = ? AND ProductId = ? ",new String[]{"1",addressid,block_id,flat,mobile,name,litre ,clienttime,mainstatus,signstatus,timing,productid});
        database.close();
    }

    public void delete_yesterday_data(String date){
        database = databaseHelper.getWritableDatabase();
        // Keeps only rows whose Cee_start_date equals the given string exactly. Rows with a NULL
        // start date also survive, because NULL != ? is not true.
        database.delete("ceeTable","Cee_start_date != ? ",new String[]{date});
        database.close();
        Log.i("notificationmsgs","deleted");
    }

    public void delete_yesterday_notify(String date){
        database = databaseHelper.getWritableDatabase();
        // Keeps only notifications dated exactly the given string. A NULL notification_date is
        // never deleted here.
        database.delete("notifications","notification_date != ? ",new String[]{date});
        database.close();
        Log.i("notificationmsgs","deleted");
    }

    public void delete_yesterday_notification(String date,String id,String lineid,String customerid){
        database = databaseHelper.getWritableDatabase();
        database.delete("notifications","notification_date = ? AND Notification_id = ? AND line_id = ? AND Customer_id = ? ",new String[]{date,id,lineid,customerid});
        database.close();
    }

    public void deletenotification(String id,String lineid,String customerid){
        database = databaseHelper.getWritableDatabase();
        database.delete("notifications","Notification_id = ? AND line_id = ? AND Customer_id = ? ",new String[]{id,lineid,customerid});
        database.close();
    }

    public void deletePurchasedate(){
        database = databaseHelper.getWritableDatabase();
        database.delete("PurchaseDate", null, null);
        database.close();
    }

    public void deletePurchasetype(){
        database = databaseHelper.getWritableDatabase();
        database.delete("PurchaseType", null, null);
        database.close();
    }

    public void deletepayment(){
        database = databaseHelper.getWritableDatabase();
        database.delete("payment", null, null);
        database.close();
    }

    public void deleteProducts(){
        database = databaseHelper.getWritableDatabase();
        database.delete("Products", null, null);
        database.close();
    }

    public void deleteapayment(){
        database = databaseHelper.getWritableDatabase();
        database.delete("PaymentUpdate", null, null);
        database.close();
    }

    public void deleteapayment1(String date){
        database = databaseHelper.getWritableDatabase();
        // The argument is matched against useridpay.
        database.delete("PaymentUpdate", "useridpay = ?", new String[]{date});
        database.close();
    }

}
