package com.example.root.raincansellerapp.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.root.raincansellerapp.dto.Attendancedto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

/**
 * Read-only queries over the local SQLite tables "ceeTable" and "Attendance" that turn rows into
 * dto lists. Every method returns null, not an empty list, when anything inside it throws. Callers
 * must treat null separately from an empty result.
 */
public class DataSourceDeliveryboy
{
    /**
     * This must be an open database before any method runs. If it is null, the query throws, the
     * exception is caught and the method returns null.
     */
    public SQLiteDatabase database;


    /**
     * Returns one entry per Cee_Address_id for one slot, counting only rows that still have
     * quantity left to deliver. cityName is the value bound to cee_slot.
     */
    public ArrayList<DeliveryBoydto> selectAllDeliverySociety(String cityName) {
        ArrayList<DeliveryBoydto>customerTypesArrayList=new ArrayList<>();

        try
        {
            DeliveryBoydto.getInstance();

            // only rows that still have an undelivered quantity
            String sub = "CAST (Cee_quantity AS DOUBLE) - CAST (Cee_delivered_quantity AS DOUBLE)";
            // Both sides are cast to DOUBLE, which has REAL affinity in SQLite, so quantities
            // stored as text compare as numbers. Quantity "5" with delivered "2" gives 3.0 > 0.0
            // and the row is kept; "2" with "2" gives 0.0 and the row is dropped.
            String subValue = "CAST (0 AS DOUBLE)";

            String[] where_args={cityName};

            // Grouping by Cee_Address_id folds all matching rows of one address into one result
            // row. basket becomes the comma-separated distinct basket ids of the group, so baskets
            // 4, 4, 9 give "4,9" in no fixed order. _id and Cee_society are taken from one of the
            // group's rows, so they only mean something if they agree across the group.
            Cursor cursor=database.query(false,"ceeTable",new String[]{"_id", "Cee_Address_id", "Cee_society", "group_concat(DISTINCT Cee_Basket_id) as basket "},  "cee_slot = ? AND ((" + sub + ") > " + subValue + ")", where_args, "Cee_Address_id", null, null, null);
            Log.d("cursor",""+cursor.getCount());

            if (cursor.moveToFirst()) {
                do {


                    String societyname = cursor.getString(cursor
                            .getColumnIndex("Cee_society"));
                    String cee_basket_id= cursor.getString(cursor
                            .getColumnIndex("basket"));
                    String total_basket_id= cursor.getString(cursor
                            .getColumnIndex("Cee_Address_id"));

                    DeliveryBoydto deliveryBoydto = new DeliveryBoydto();
                    deliveryBoydto.setSociety(societyname);
                    deliveryBoydto.setBaskets(cee_basket_id);
                    // A null Cee_Address_id leaves societyid unset. A value that is not a decimal
                    // number throws, and the whole method returns null.
                    if(total_basket_id!=null)
                        deliveryBoydto.setSocietyid(Long.parseLong(total_basket_id));
                    customerTypesArrayList.add(deliveryBoydto);


                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failure on any single row throws away the rows already read.
            return null;

        }

        return customerTypesArrayList;
    }



        /**
         * Per-product remaining totals for one address, block and slot. Arguments bind by
         * position: societyid to Cee_Address_id, societyname to Cee_block_id, and where to
         * cee_slot.
         */
        public ArrayList<DeliveryBoydto> selectAllDeliveryTotal(String societyid, String societyname, String where) {
            ArrayList<DeliveryBoydto> deliveryBoydtoArrayList = new ArrayList<>();

        try
        {
            DeliveryBoydto.getInstance();

            String sub = "CAST (Cee_quantity AS DOUBLE) - CAST (Cee_delivered_quantity AS DOUBLE)";
            String subValue = "CAST (0 AS DOUBLE)";

            // where_args has to be built before where is reassigned below. The incoming value of
            // where is the slot to match, and the reassigned value is the SQL clause itself.
            String[] where_args={societyid,societyname,where};

               where="Cee_Address_id=? AND Cee_block_id = ? AND cee_slot = ?  AND ((" + sub + ") > " + subValue + ")";

            // Produces one row per Cee_product_id, sorted by product name and then pack size.
            // myTotal sums the remaining quantity over the group's rows, which the filter has
            // already limited to positive remainders. For example, rows 4-1 and 2-0 for one
            // product give 5. The other plain columns come from one row of the group.
            Cursor cursor=database.query(false,"ceeTable",new String[]{"_id","Cee_timing","Cee_society","Cee_block","Cee_flat","Cee_product_name", "Sum(Cee_quantity - Cee_delivered_quantity)AS myTotal","Cee_bell","group_concat(DISTINCT Cee_Basket_id) as basket ","delivery_identification","Cee_image_url","Cee_pack_size","Cee_product_id","Cee_brand_name"},where, where_args,"Cee_product_id",null,"Cee_product_name , Cee_pack_size",null);


            if (cursor.moveToFirst()) {
                do {


                    String cee_timming = cursor.getString(cursor
                            .getColumnIndex("Cee_timing"));
                    String cee_society = cursor.getString(cursor
                            .getColumnIndex("Cee_society"));
                    String cee_block = cursor.getString(cursor
                            .getColumnIndex("Cee_block"));
                    String cee_flat = cursor.getString(cursor
                            .getColumnIndex("Cee_flat"));
                    String cee_productname = cursor.getString(cursor
                            .getColumnIndex("Cee_product_name"));
                    String cee_quantity = cursor.getString(cursor
                            .getColumnIndex("myTotal"));

                    String cee_bell = cursor.getString(cursor
                            .getColumnIndex("Cee_bell"));
                    String cee_brand_name = cursor.getString(cursor
                            .getColumnIndex("Cee_brand_name"));
                        String cee_total_basket_id= cursor.getString(cursor
                                .getColumnIndex("basket"));

                    String cee_mainstatus=cursor.getString(cursor.getColumnIndex("delivery_identification"));
                    String cee_imageurl=cursor.getString(cursor.getColumnIndex("Cee_image_url"));
                    String cee_packsize=cursor.getString(cursor.getColumnIndex("Cee_pack_size"));
                    String cee_product_id=cursor.getString(cursor.getColumnIndex("Cee_product_id"));

                    DeliveryBoydto dBdto = new DeliveryBoydto();
                    dBdto.setTiming(cee_timming);
                    dBdto.setSociety(cee_society);
                    dBdto.setBlock(cee_block);
                    dBdto.setFlat(cee_flat);
                    dBdto.setProductname(cee_productname);
                    // myTotal is read as text. A whole-number sum arrives as "5" and parses to
                    // 5.0; a null value throws and the method returns null.
                    dBdto.setQuantity(Double.parseDouble(cee_quantity));
                    dBdto.setBell(cee_bell);
                    dBdto.setBaskets(cee_total_basket_id);
                    dBdto.setBrand_name(cee_brand_name);
                    dBdto.setMainstatus(cee_mainstatus);
                        dBdto.setImageurl(cee_imageurl);
                        dBdto.setPacksize(cee_packsize);
                    // Cee_product_id must be a decimal integer string. Any other value ends the
                    // method with null.
                    dBdto.setProductid(Integer.parseInt(cee_product_id));


                    deliveryBoydtoArrayList.add(dBdto);
                    Log.v("Product ", "" + cee_productname);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }

        return deliveryBoydtoArrayList;
    }



    /**
     * Same query as selectAllDeliveryTotal but without the block filter: it matches only address
     * and slot.
     */
    public ArrayList<DeliveryBoydto> selectAllDeliveryTotalSociety(String cee_address_id, String where) {
        ArrayList<DeliveryBoydto> deliveryBoydtoArrayList = new ArrayList<>();

        try
        {
            DeliveryBoydto.getInstance();

            String sub = "CAST (Cee_quantity AS DOUBLE) - CAST (Cee_delivered_quantity AS DOUBLE)";
            String subValue = "CAST (0 AS DOUBLE)";

            // Built before where is reassigned, so the second placeholder receives the incoming
            // slot value rather than the clause.
            String[] where_args = {cee_address_id, where};

               where="Cee_Address_id=? AND   cee_slot = ? AND ((" + sub + ") > " + subValue + ")";

            Cursor cursor=database.query(false,"ceeTable",new String[]{"_id","Cee_timing","Cee_society","Cee_block","Cee_flat","Cee_product_name", "Sum(Cee_quantity - Cee_delivered_quantity)AS myTotal","Cee_bell","group_concat(DISTINCT Cee_Basket_id) as basket ","delivery_identification","Cee_image_url","Cee_pack_size","Cee_product_id","Cee_brand_name"},where, where_args,"Cee_product_id",null,"Cee_product_name , Cee_pack_size",null);

            if (cursor.moveToFirst()) {
                do {


                    String cee_timming = cursor.getString(cursor
                            .getColumnIndex("Cee_timing"));
                    String cee_society = cursor.getString(cursor
                            .getColumnIndex("Cee_society"));
                    String cee_block = cursor.getString(cursor
                            .getColumnIndex("Cee_block"));
                    String cee_flat = cursor.getString(cursor
                            .getColumnIndex("Cee_flat"));
                    String cee_productname = cursor.getString(cursor
                            .getColumnIndex("Cee_product_name"));
                    String cee_quantity = cursor.getString(cursor
                            .getColumnIndex("myTotal"));

                    String cee_bell = cursor.getString(cursor
                            .getColumnIndex("Cee_bell"));

                        String cee_total_basket_id= cursor.getString(cursor
                                .getColumnIndex("basket"));

                    String cee_mainstatus=cursor.getString(cursor.getColumnIndex("delivery_identification"));
                    String cee_imageurl=cursor.getString(cursor.getColumnIndex("Cee_image_url"));
                    String cee_packsize=cursor.getString(cursor.getColumnIndex("Cee_pack_size"));
                    String cee_product_id=cursor.getString(cursor.getColumnIndex("Cee_product_id"));
                        String cee_brand_name = cursor.getString(cursor
                                .getColumnIndex("Cee_brand_name"));

                    DeliveryBoydto dBdto = new DeliveryBoydto();
                    dBdto.setTiming(cee_timming);
                    dBdto.setSociety(cee_society);
                    dBdto.setBlock(cee_block);
                    dBdto.setFlat(cee_flat);
                    dBdto.setProductname(cee_productname);
                    // myTotal is parsed the same way as in selectAllDeliveryTotal; a null or
                    // non-numeric sum makes the method return null.
                    dBdto.setQuantity(Double.parseDouble(cee_quantity));
                    dBdto.setBell(cee_bell);
                    dBdto.setBaskets(cee_total_basket_id);
                    dBdto.setMainstatus(cee_mainstatus);
                    dBdto.setImageurl(cee_imageurl);
                    dBdto.setPacksize(cee_packsize);
                    dBdto.setProductid(Integer.parseInt(cee_product_id));
                    dBdto.setBrand_name(cee_brand_name);
                    
                    deliveryBoydtoArrayList.add(dBdto);
                    Log.v("Product ", "" + cee_productname);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }

        return deliveryBoydtoArrayList;
    }



    /**
     * Per-product remaining totals narrowed to a single product. The five arguments bind by
     * position to the placeholders: cee_address_id, cee_block_id, cee_product_name, societyname
     * (compared with cee_slot) and cee_product_id.
     */
    public ArrayList<DeliveryBoydto> selectAllDeliveryTotals(String cee_address_id, String cee_block_id, String cee_product_name,String societyname, String cee_product_id) {
        ArrayList<DeliveryBoydto> deliveryBoydtoArrayList = new ArrayList<>();

        try
        {
            DeliveryBoydto.getInstance();


            String sub = "CAST (Cee_quantity AS DOUBLE) - CAST (Cee_delivered_quantity AS DOUBLE)";
            String subValue = "CAST (0 AS DOUBLE)";

            String[] where_args = {cee_address_id,cee_block_id, cee_product_name,societyname, cee_product_id};

            String where="Cee_Address_id=? AND Cee_block_id = ? AND Cee_product_name = ? AND  cee_slot = ?  AND Cee_product_id = ? AND ((" + sub + ") > " + subValue + ")";

           // Sorted by product id and then pack size, whereas the other total queries sort by
           // product name.
           Cursor cursor=database.query(false,"ceeTable",new String[]{"_id","Cee_timing","Cee_society","Cee_block","Cee_flat","Cee_product_name", "Sum(Cee_quantity - Cee_delivered_quantity)AS myTotal","Cee_bell","group_concat(DISTINCT Cee_Basket_id) as basket ","delivery_identification","Cee_image_url","Cee_pack_size","Cee_product_id","Cee_brand_name"},where, where_args,"Cee_product_id",null,"Cee_product_id , Cee_pack_size",null);

            if (cursor.moveToFirst()) {
                do {


                    String cee_timming = cursor.getString(cursor
                            .getColumnIndex("Cee_timing"));
                    String cee_society = cursor.getString(cursor
                            .getColumnIndex("Cee_society"));
                    String cee_block = cursor.getString(cursor
                            .getColumnIndex("Cee_block"));
                    String cee_flat = cursor.getString(cursor
                            .getColumnIndex("Cee_flat"));
                    String cee_productname = cursor.getString(cursor
                            .getColumnIndex("Cee_product_name"));
                    String cee_quantity = cursor.getString(cursor
                            .getColumnIndex("myTotal"));

                    String cee_bell = cursor.getString(cursor
                            .getColumnIndex("Cee_bell"));
                    String cee_brand_name = cursor.getString(cursor
                            .getColumnIndex("Cee_brand_name"));
                        String cee_total_basket_id= cursor.getString(cursor
                                .getColumnIndex("basket"));

                   String cee_mainstatus= cursor.getString(cursor
                           .getColumnIndex("delivery_identification"));

                    String cee_imageUrl= cursor.getString(cursor
                            .getColumnIndex("Cee_image_url"));

                    String cee_pack_size= cursor.getString(cursor
                            .getColumnIndex("Cee_pack_size"));



                    DeliveryBoydto dBdto = new DeliveryBoydto();
                    dBdto.setTiming(cee_timming);
                    dBdto.setSociety(cee_society);
                    dBdto.setBlock(cee_block);
                    dBdto.setFlat(cee_flat);
                    dBdto.setProductname(cee_productname);
                    // A null myTotal throws here, and the whole list is replaced by null.
                    dBdto.setQuantity(Double.parseDouble(cee_quantity));
                    dBdto.setBell(cee_bell);
                    dBdto.setBaskets(cee_total_basket_id);
                    dBdto.setBrand_name(cee_brand_name);
                    dBdto.setMainstatus(cee_mainstatus);
                    dBdto.setImageurl(cee_imageUrl);
                    dBdto.setPacksize(cee_pack_size);

                    deliveryBoydtoArrayList.add(dBdto);
                    Log.v("Product ", "" + cee_productname);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }

        return deliveryBoydtoArrayList;
    }




    /**
     * Arguments bind in this order: address, product name, slot (the incoming where) and product
     * id.
     */
    public ArrayList<DeliveryBoydto> selectAllDeliveryTotalsSociety(String cee_address_id, String cee_product_name,String where, String cee_product_id) {
        ArrayList<DeliveryBoydto> deliveryBoydtoArrayList = new ArrayList<>();

        try
        {
            DeliveryBoydto.getInstance();


            String sub = "CAST (Cee_quantity AS DOUBLE) - CAST (Cee_delivered_quantity AS DOUBLE)";
            String subValue = "CAST (0 AS DOUBLE)";

            // Built before where is reassigned, so the third placeholder receives the incoming
            // slot value.
            String[] where_args = {cee_address_id, cee_product_name,where, cee_product_id};

            where="Cee_Address_id=? AND  Cee_product_name = ? AND cee_slot = ? AND  Cee_product_id = ? AND ((" + sub + ") > " + subValue + ")";

            // Grouping by Cee_product_id while also filtering on it yields at most one row per
            // call.
            Cursor cursor=database.query(false,"ceeTable",new String[]{"_id","Cee_timing","Cee_society","Cee_block","Cee_flat","Cee_product_name", "Sum(Cee_quantity - Cee_delivered_quantity)AS myTotal","Cee_bell","group_concat(DISTINCT Cee_Basket_id) as basket ","delivery_identification","Cee_image_url","Cee_pack_size","Cee_product_id","Cee_brand_name"},where, where_args,"Cee_product_id",null,"Cee_product_name , Cee_pack_size",null);

            if (cursor.moveToFirst()) {
                do {


                    String cee_timming = cursor.getString(cursor
                            .getColumnIndex("Cee_timing"));
                    String cee_society = cursor.getString(cursor
                            .getColumnIndex("Cee_society"));
                    String cee_block = cursor.getString(cursor
                            .getColumnIndex("Cee_block"));
                    String cee_flat = cursor.getString(cursor
                            .getColumnIndex("Cee_flat"));
                    String cee_productname = cursor.getString(cursor
                            .getColumnIndex("Cee_product_name"));
                    String cee_quantity = cursor.getString(cursor
                            .getColumnIndex("myTotal"));

                    String cee_bell = cursor.getString(cursor
                            .getColumnIndex("Cee_bell"));

                    String cee_total_basket_id= cursor.getString(cursor
                            .getColumnIndex("basket"));

                   String cee_mainstatus= cursor.getString(cursor
                            .getColumnIndex("delivery_identification"));

                    String cee_imageUrl= cursor.getString(cursor
                            .getColumnIndex("Cee_image_url"));

                    String cee_pack_size= cursor.getString(cursor
                            .getColumnIndex("Cee_pack_size"));
                    String cee_brand_name= cursor.getString(cursor
                            .getColumnIndex("Cee_brand_name"));


                    DeliveryBoydto dBdto = new DeliveryBoydto();
                    dBdto.setTiming(cee_timming);
                    dBdto.setSociety(cee_society);
                    dBdto.setBlock(cee_block);
                    dBdto.setFlat(cee_flat);
                    dBdto.setProductname(cee_productname);
                    dBdto.setQuantity(Double.parseDouble(cee_quantity));
                    dBdto.setBell(cee_bell);
                    dBdto.setBaskets(cee_total_basket_id);
                    dBdto.setMainstatus(cee_mainstatus);
                    dBdto.setImageurl(cee_imageUrl);
                    dBdto.setPacksize(cee_pack_size);
                    dBdto.setBrand_name(cee_brand_name);

                    deliveryBoydtoArrayList.add(dBdto);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }

        return deliveryBoydtoArrayList;
    }

    /**
     * Returns every Attendance row, one per attendance_id, sorted by attendance_mobile. The null
     * projection selects all columns, so every column read below must exist in the table.
     */
    public ArrayList<Attendancedto> selectAllDistance()
    {
        ArrayList<Attendancedto> attendancedtosArraylist = new ArrayList<>();

        try {

            DistributorDto.getInstance();

            // With grouping on attendance_id, duplicate rows for the same id collapse into one,
            // and its other columns come from one of those rows.
            Cursor cursor = database.query(false, "Attendance", null, null, null, "attendance_id", null, "attendance_mobile", null);
            Log.d("cursor", "" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {

                    String attendancename = cursor.getString(cursor
                            .getColumnIndex("attendance_name"));
                    String attendancemobile = cursor.getString(cursor
                            .getColumnIndex("attendance_mobile"));
                    String attendancestarttime = cursor.getString(cursor
                            .getColumnIndex("attendance_starttime"));
                    String attendanceendtime = cursor.getString(cursor
                            .getColumnIndex("attendance_endtime"));
                    String attendancedate = cursor.getString(cursor
                            .getColumnIndex("attendance_date"));
                    String attendancedistance = cursor.getString(cursor
                            .getColumnIndex("attendance_distance"));
                    String attendanceUid = cursor.getString(cursor
                            .getColumnIndex("attendance_uid"));
                    String attendanceId = cursor.getString(cursor
                            .getColumnIndex("attendance_id"));
                    String attendanceTrackid = cursor.getString(cursor
                            .getColumnIndex("attendance_tid"));

                    String  attendanceprocessflag=cursor.getString(cursor.getColumnIndex("attendance_flag"));


                    Attendancedto attendance = new Attendancedto();

                    attendance.setName(attendancename);
                    attendance.setMobile(attendancemobile);
                    attendance.setStarttime(attendancestarttime);
                    attendance.setEndtime(attendanceendtime);
                    attendance.setDate(attendancedate);
                    // A null or non-numeric distance throws, and the method returns null.
                    attendance.setDistance(Double.parseDouble(attendancedistance));
                    attendance.setUserid(attendanceUid);
                    attendance.setId(attendanceId);
                    attendance.setTrackid(attendanceTrackid);
                    // parseBoolean gives true only for "true" in any letter case. Null, "1" or
                    // "yes" all give false.
                    attendance.setProcessflag(Boolean.parseBoolean(attendanceprocessflag));

                    attendancedtosArraylist.add(attendance);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }

        return attendancedtosArraylist;
    }

    /**
     * Same as selectAllDistance, but only rows whose storemanager_id1 equals managerid.
     */
    public ArrayList<Attendancedto> selectAllDistance1(String managerid)
    {
        ArrayList<Attendancedto> attendancedtosArraylist = new ArrayList<>();

        try {

            DistributorDto.getInstance();

            // Grouping and ordering match selectAllDistance, so each attendance_id appears at most
            // once for the manager.
            Cursor cursor = database.query(false, "Attendance", null, "storemanager_id1 = ?", new String[]{managerid}, "attendance_id", null, "attendance_mobile", null);
            Log.d("cursor", "" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {

                    String attendancename = cursor.getString(cursor
                            .getColumnIndex("attendance_name"));
                    String attendancemobile = cursor.getString(cursor
                            .getColumnIndex("attendance_mobile"));
                    String attendancestarttime = cursor.getString(cursor
                            .getColumnIndex("attendance_starttime"));
                    String attendanceendtime = cursor.getString(cursor
                            .getColumnIndex("attendance_endtime"));
                    String attendancedate = cursor.getString(cursor
                            .getColumnIndex("attendance_date"));
                    String attendancedistance = cursor.getString(cursor
                            .getColumnIndex("attendance_distance"));
                    String attendanceUid = cursor.getString(cursor
                            .getColumnIndex("attendance_uid"));
                    String attendanceId = cursor.getString(cursor
                            .getColumnIndex("attendance_id"));
                    String attendanceTrackid = cursor.getString(cursor
                            .getColumnIndex("attendance_tid"));

                    String  attendanceprocessflag=cursor.getString(cursor.getColumnIndex("attendance_flag"));

                    Attendancedto attendance = new Attendancedto();

                    attendance.setName(attendancename);
                    attendance.setMobile(attendancemobile);
                    attendance.setStarttime(attendancestarttime);
                    attendance.setEndtime(attendanceendtime);
                    attendance.setDate(attendancedate);
                    // A null or non-numeric distance throws, and the method returns null.
                    attendance.setDistance(Double.parseDouble(attendancedistance));
                    attendance.setUserid(attendanceUid);
                    attendance.setId(attendanceId);
                    attendance.setTrackid(attendanceTrackid);
                    // Only "true" in any letter case becomes true; every other value, including
                    // null, becomes false.
                    attendance.setProcessflag(Boolean.parseBoolean(attendanceprocessflag));




                    attendancedtosArraylist.add(attendance);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }

        return attendancedtosArraylist;
    }
    /**
     * Returns all rows for one mobile with no grouping or ordering. Rows that share an
     * attendance_id all appear, and their order is whatever SQLite returns.
     */
    public ArrayList<Attendancedto> selectAllDistancemobile(String attendancemobile)
    {
        ArrayList<Attendancedto> attendancedtosArraylist = new ArrayList<>();

        try {

            DistributorDto.getInstance();

            String[] whereAgs1={attendancemobile};
            Cursor cursor = database.query(false, "Attendance", null, "attendance_mobile = ?",whereAgs1 , null, null, null, null);
            Log.d("cursor", "" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {

                    String attendancename = cursor.getString(cursor
                            .getColumnIndex("attendance_name"));
                    String attendancemobile1 = cursor.getString(cursor
                            .getColumnIndex("attendance_mobile"));
                    String attendancestarttime = cursor.getString(cursor
                            .getColumnIndex("attendance_starttime"));
                    String attendanceendtime = cursor.getString(cursor
                            .getColumnIndex("attendance_endtime"));
                    String attendancedate = cursor.getString(cursor
                            .getColumnIndex("attendance_date"));
                    String attendancedistance = cursor.getString(cursor
                            .getColumnIndex("attendance_distance"));
                    String attendanceUid = cursor.getString(cursor
                            .getColumnIndex("attendance_uid"));
                    String attendanceId = cursor.getString(cursor
                            .getColumnIndex("attendance_id"));
                    String attendanceTrackid = cursor.getString(cursor
                            .getColumnIndex("attendance_tid"));
                     String  attendanceprocessflag=cursor.getString(cursor.getColumnIndex("attendance_flag"));
                     // attendance_submit is passed on as the raw string, unlike attendance_flag,
                     // which is parsed to a boolean.
                     String  attendancedsubmit=cursor.getString(cursor.getColumnIndex("attendance_submit"));
                    Attendancedto attendance = new Attendancedto();

                    attendance.setName(attendancename);
                    attendance.setMobile(attendancemobile1);
                    attendance.setStarttime(attendancestarttime);
                    attendance.setEndtime(attendanceendtime);
                    attendance.setDate(attendancedate);
                    // A null or non-numeric distance throws, and the method returns null.
                    attendance.setDistance(Double.parseDouble(attendancedistance));
                    attendance.setUserid(attendanceUid);
                    attendance.setId(attendanceId);
                    attendance.setTrackid(attendanceTrackid);
                    attendance.setProcessflag(Boolean.parseBoolean(attendanceprocessflag));
                    attendance.setSubmitflag(attendancedsubmit);



                    attendancedtosArraylist.add(attendance);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }

        return attendancedtosArraylist;
    }
}
