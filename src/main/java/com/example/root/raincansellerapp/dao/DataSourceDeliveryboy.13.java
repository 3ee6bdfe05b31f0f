package com.example.root.raincansellerapp.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.example.root.raincansellerapp.dto.Attendancedto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.Reportdto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Data-access methods that read and update delivery, distributor, attendance,
 * report and payment records in the local SQLite database.
 */
public class DataSourceDeliveryboy {
    // Database fields
    public SQLiteDatabase database;


    /**
     * Returns one row per product still owed at the given address and slot, counting only lines
     * whose delivery_identification is "1". Returns an empty list when nothing remains, and null
     * if the query or any parse fails, so callers must handle both.
     */
    public ArrayList<DeliveryBoydto> selecttopupDeliveryTotalSociety(String customerid , String slotid) {
        try {
            // Fetching header data
            ArrayList<DeliveryBoydto> deliveryboydtos = new ArrayList<DeliveryBoydto>();
            DeliveryBoydto.getInstance();

            Cursor cursor;
            // Rows are grouped by Cee_product_id, so myTotal is the summed remaining quantity
            // across all lines of that product. For example, lines of 3 ordered / 1 delivered and
            // 1 ordered / 0 delivered give myTotal 3. The other plain columns come from one row of
            // each group. Basket ids are joined with commas and without repeats.
            cursor = database.query(
                    false,
                    "ceeTable",
                    new String[]{"_id", "Cee_timing", "Cee_society", "Cee_block",
                            "Cee_flat", "Cee_product_name", "Sum(Cee_quantity - Cee_delivered_quantity)AS myTotal", "Cee_bell",
                            "group_concat(DISTINCT Cee_Basket_id) as basket ", "delivery_identification", "Cee_image_url", "Cee_pack_size", "Cee_product_id", "Cee_brand_name"
                    },
                    "Cee_Address_id=? AND  delivery_identification = ? AND cee_slot = ? AND " +
                            "((CAST (Cee_quantity AS DOUBLE) - CAST (Cee_delivered_quantity AS DOUBLE)) > CAST (0 AS DOUBLE))",
                    new String[]{customerid, "1",slotid}, "Cee_product_id", null, "Cee_product_name , Cee_pack_size", null);

            // moveToFirst is false on an empty result, so the loop is skipped and the empty list
            // is returned.
            if (cursor.moveToFirst()) {
                do {
                    String timing = cursor.getString(cursor.getColumnIndex("Cee_timing"));
                    String socity = cursor.getString(cursor.getColumnIndex("Cee_society"));
                    String block = cursor.getString(cursor.getColumnIndex("Cee_block"));
                    String flat = cursor.getString(cursor.getColumnIndex("Cee_flat"));
                    String productname = cursor.getString(cursor.getColumnIndex("Cee_product_name"));
                    String quanttity = cursor.getString(cursor.getColumnIndex("myTotal"));
                    String bell = cursor.getString(cursor.getColumnIndex("Cee_bell"));
                    String basket = cursor.getString(cursor.getColumnIndex("basket"));
                    String status = cursor.getString(cursor.getColumnIndex("delivery_identification"));
                    String image = cursor.getString(cursor.getColumnIndex("Cee_image_url"));
                    String packsize = cursor.getString(cursor.getColumnIndex("Cee_pack_size"));
                    String productid = cursor.getString(cursor.getColumnIndex("Cee_product_id"));
                    String brand_name = cursor.getString(cursor.getColumnIndex("Cee_brand_name"));

                    DeliveryBoydto header = new DeliveryBoydto();
                    header.setTiming(timing);
                    header.setSociety(socity);
                    header.setBlock(block);
                    header.setFlat(flat);
                    header.setProductname(productname);
                    // myTotal comes back as text, such as "3" or "2.5". A value that will not
                    // parse throws, and the whole method then returns null instead of a partial
                    // list.
                    header.setQuantity(Double.parseDouble(quanttity));
                    header.setBell(bell);
                    header.setBaskets(basket);
                    header.setMainstatus(status);
                    header.setImageurl(image);
                    header.setPacksize(packsize);
                    // Cee_product_id must hold an integer string. Any other value aborts the
                    // method into the null return.
                    header.setProductid(Integer.parseInt(productid));
                    header.setBrand_name(brand_name);
                    deliveryboydtos.add(header);
                    Log.v("Product ", "" + productname);

                } while (cursor.moveToNext());
            }
            // Make sure to close the cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return deliveryboydtos;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing column or a bad number, ends up here and yields
            // null, not an empty list.
            return null;
        }
    }

    /**
     * Same remaining-quantity totals, but narrowed to one block, product name and product id. This
     * query orders by product id, then pack size.
     */
    public ArrayList<DeliveryBoydto> selecttopupDeliveryTotals(String customerid, String blockid , String productname, String slotid,String productId) {
        try {
            // Fetching header data
            ArrayList<DeliveryBoydto> deliveryboydtos = new ArrayList<DeliveryBoydto>();
            DeliveryBoydto.getInstance();

            Cursor cursor;
            // The placeholder order must match the argument array: address, block, product name,
            // the fixed "1", slot, product id. A row is kept only while ordered minus delivered,
            // cast to double, is above zero.
            cursor = database.query(
                    false,
                    "ceeTable",
                    new String[]{"_id", "Cee_timing", "Cee_society", "Cee_block",
                            "Cee_flat", "Cee_product_name", "Sum(Cee_quantity - Cee_delivered_quantity)AS myTotal", "Cee_bell",
                            "group_concat(DISTINCT Cee_Basket_id) as basket ", "delivery_identification", "Cee_image_url", "Cee_pack_size", "Cee_product_id","Cee_brand_name"
                    },
                    "Cee_Address_id=? AND Cee_block_id = ? AND Cee_product_name = ? AND delivery_identification = ? AND cee_slot = ?  AND Cee_product_id = ? AND " +
                            "((CAST (Cee_quantity AS DOUBLE) - CAST (Cee_delivered_quantity AS DOUBLE)) > CAST (0 AS DOUBLE))",
                    new String[]{customerid, blockid, productname, "1",slotid,productId}, "Cee_product_id", null, "Cee_product_id , Cee_pack_size", null);

            if (cursor.moveToFirst()) {
                do {
                    String timing = cursor.getString(cursor.getColumnIndex("Cee_timing"));
                    String socity = cursor.getString(cursor.getColumnIndex("Cee_society"));
                    String block = cursor.getString(cursor.getColumnIndex("Cee_block"));
                    String flat = cursor.getString(cursor.getColumnIndex("Cee_flat"));
                    String rowProductname = cursor.getString(cursor.getColumnIndex("Cee_product_name"));
                    String quanttity = cursor.getString(cursor.getColumnIndex("myTotal"));
                    String bell = cursor.getString(cursor.getColumnIndex("Cee_bell"));
                    String brandname = cursor.getString(cursor.getColumnIndex("Cee_brand_name"));
                    String basket = cursor.getString(cursor.getColumnIndex("basket"));
                    String status = cursor.getString(cursor.getColumnIndex("delivery_identification"));
                    String image = cursor.getString(cursor.getColumnIndex("Cee_image_url"));
                    String packsize = cursor.getString(cursor.getColumnIndex("Cee_pack_size"));

                    DeliveryBoydto header = new DeliveryBoydto();
                    header.setTiming(timing);
                    header.setSociety(socity);
                    header.setBlock(block);
                    header.setFlat(flat);
                    header.setProductname(rowProductname);
                    header.setQuantity(Double.parseDouble(quanttity));
                    header.setBell(bell);
                    header.setBaskets(basket);
                    header.setBrand_name(brandname);
                    header.setMainstatus(status);
                    header.setImageurl(image);
                    header.setPacksize(packsize);
                    deliveryboydtos.add(header);
                    Log.v("Product ", "" + rowProductname);

                } while (cursor.moveToNext());
            }
            // Make sure to close the cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return deliveryboydtos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Society-wide variant: the same totals for one product at an address and slot, without a
     * block filter.
     */
    public ArrayList<DeliveryBoydto> selecttopupDeliveryTotalsSociety(String customerid, String productname, String slotid,String productId) {
        try {
            // Fetching header data
            ArrayList<DeliveryBoydto> deliveryboydtos = new ArrayList<DeliveryBoydto>();
            DeliveryBoydto.getInstance();

            Cursor cursor;
            // This argument order differs from the where text in the other methods. Here the fixed
            // "1" is the fourth value, matching delivery_identification, which is the fourth
            // placeholder in this clause.
            cursor = database.query(
                    false,
                    "ceeTable",
                    new String[]{"_id", "Cee_timing", "Cee_society", "Cee_block",
                            "Cee_flat", "Cee_product_name", "Sum(Cee_quantity - Cee_delivered_quantity)AS myTotal", "Cee_bell",
                            "group_concat(DISTINCT Cee_Basket_id) as basket ", "delivery_identification", "Cee_image_url", "Cee_pack_size", "Cee_product_id", "Cee_brand_name"
                    },
                    "Cee_Address_id=? AND  Cee_product_name = ? AND cee_slot = ? AND delivery_identification = ?  AND Cee_product_id = ? AND " +
                            "((CAST (Cee_quantity AS DOUBLE) - CAST (Cee_delivered_quantity AS DOUBLE)) > CAST (0 AS DOUBLE))",
                    new String[]{customerid, productname, slotid, "1",productId}, "Cee_product_id", null, "Cee_product_name , Cee_pack_size", null);

            if (cursor.moveToFirst()) {
                do {
                    String timing = cursor.getString(cursor.getColumnIndex("Cee_timing"));
                    String socity = cursor.getString(cursor.getColumnIndex("Cee_society"));
                    String block = cursor.getString(cursor.getColumnIndex("Cee_block"));
                    String flat = cursor.getString(cursor.getColumnIndex("Cee_flat"));
                    String rowProductname = cursor.getString(cursor.getColumnIndex("Cee_product_name"));
                    String quanttity = cursor.getString(cursor.getColumnIndex("myTotal"));
                    String bell = cursor.getString(cursor.getColumnIndex("Cee_bell"));
                    String basket = cursor.getString(cursor.getColumnIndex("basket"));
                    String status = cursor.getString(cursor.getColumnIndex("delivery_identification"));
                    String image = cursor.getString(cursor.getColumnIndex("Cee_image_url"));
                    String packsize = cursor.getString(cursor.getColumnIndex("Cee_pack_size"));
                    String brand_name = cursor.getString(cursor.getColumnIndex("Cee_brand_name"));

                    DeliveryBoydto header = new DeliveryBoydto();
                    header.setTiming(timing);
                    header.setSociety(socity);
                    header.setBlock(block);
                    header.setFlat(flat);
                    header.setProductname(rowProductname);
                    header.setQuantity(Double.parseDouble(quanttity));
                    header.setBell(bell);
                    header.setBaskets(basket);
                    header.setMainstatus(status);
                    header.setImageurl(image);
                    header.setPacksize(packsize);
                    header.setBrand_name(brand_name);
                    deliveryboydtos.add(header);

                } while (cursor.moveToNext());
            }
            // Make sure to close the cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return deliveryboydtos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns every attendance row whose attendance_id is not in the given array. A null array
     * throws when its length is read inside the try, so the method returns null.
     */
    public ArrayList<Attendancedto> selectuniqueAllDistance(String[] productid1) {
        String productlist = "(" + productid1 + ")";

        ArrayList<Attendancedto> attendancedtos = new ArrayList<Attendancedto>();
        try {

            DistributorDto.getInstance();
            // Builds one "?" per array element, so the placeholder count always equals the number
            // of selection arguments. For example, three ids give "attendance_id NOT in (?,?,?)".
            // An empty array yields "NOT in ()", which SQLite accepts and which excludes nothing.
            String whereClause = String.format("attendance_id NOT in (%s)",
                    TextUtils.join(",", Collections.nCopies(productid1.length, "?")));

            Cursor cursor;
            // A distinct query with all columns, so fully identical rows collapse into one.
            cursor = database.query(
                    true,
                    "Attendance",
                    null,
                    whereClause,
                    productid1,
                    null,
                    null,
                    null,
                    null);
            Log.d("cursor", "" + cursor.getCount());

            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndex("attendance_name"));
                    String mobile = cursor.getString(cursor.getColumnIndex("attendance_mobile"));
                    String starttime = cursor.getString(cursor.getColumnIndex("attendance_starttime"));
                    String endtime = cursor.getString(cursor.getColumnIndex("attendance_endtime"));
                    String date = cursor.getString(cursor.getColumnIndex("attendance_date"));
                    String distance = cursor.getString(cursor.getColumnIndex("attendance_distance"));
                    String uid = cursor.getString(cursor.getColumnIndex("attendance_uid"));
                    String attendanceid = cursor.getString(cursor.getColumnIndex("attendance_id"));
                    String tid = cursor.getString(cursor.getColumnIndex("attendance_tid"));
                    String flag = cursor.getString(cursor.getColumnIndex("attendance_flag"));


                    Attendancedto distributormodel = new Attendancedto();
                    distributormodel.setName(name);
                    distributormodel.setMobile(mobile);
                    distributormodel.setStarttime(starttime);
                    distributormodel.setEndtime(endtime);
                    distributormodel.setDate(date);
                    // attendance_distance must parse as a double. A null or non-numeric value
                    // sends the method to the null return.
                    distributormodel.setDistance(Double.parseDouble(distance));
                    // parseBoolean is true only for "true" in any letter case. Every other text,
                    // including null, gives false.
                    distributormodel.setProcessflag(Boolean.parseBoolean(flag));
                    distributormodel.setUserid(uid);
                    distributormodel.setId(attendanceid);
                    distributormodel.setTrackid(tid);
                    attendancedtos.add(distributormodel);

                    attendancedtos.add(distributormodel);

                } while (cursor.moveToNext());
            }
            // Make sure to close the cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return attendancedtos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns storemanager rows whose storemanager_id is not in the given array. Empty, null and
     * failure cases behave as in selectuniqueAllDistance.
     */
    public ArrayList<DistributorDto> selectuniqueAllDistributor(String[] productid1) {
        String productlist = "(" + productid1 + ")";

        ArrayList<DistributorDto> distributorDtos = new ArrayList<DistributorDto>();
        try {

            DistributorDto.getInstance();
            String whereClause = String.format("storemanager_id NOT in (%s)",
                    TextUtils.join(",", Collections.nCopies(productid1.length, "?")));

            Cursor cursor;
            cursor = database.query(
                    true,
                    "storemanager",
                    null,
                    whereClause,
                    productid1,
                    null,
                    null,
                    null,
                    null);
            Log.d("cursor", "" + cursor.getCount());

            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex("storemanager_id"));
                    String name = cursor.getString(cursor.getColumnIndex("storemanager_name"));
                    String mobile = cursor.getString(cursor.getColumnIndex("storemanager_mobile"));
                    String total = cursor.getString(cursor.getColumnIndex("storemanager_total"));
                    String delivered = cursor.getString(cursor.getColumnIndex("storemanager_delivered"));
                    String nondelivered = cursor.getString(cursor.getColumnIndex("storemanager_notdeliver"));
                    String date = cursor.getString(cursor.getColumnIndex("storemanager_date"));
                    String flag = cursor.getString(cursor.getColumnIndex("storemanager_flag"));


                    DistributorDto distributormodel = new DistributorDto();
                    // The id, total, delivered and not-delivered columns must all be integer
                    // strings. One bad value makes the whole call return null.
                    distributormodel.setId(Integer.parseInt(id));
                    distributormodel.setName(name);
                    distributormodel.setMobile(mobile);
                    distributormodel.setTotal(Integer.parseInt(total));
                    distributormodel.setDeliveredcount(Integer.parseInt(delivered));
                    distributormodel.setNonDeliveredcount(Integer.parseInt(nondelivered));
                    distributormodel.setProcessflag(Boolean.parseBoolean(flag));
                    distributormodel.setDate(date);

                    distributorDtos.add(distributormodel);

                } while (cursor.moveToNext());
            }
            // Make sure to close the cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return distributorDtos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads storemanagertemp, whose columns all carry a trailing "1". The filter and parsing rules
     * are the same as in selectuniqueAllDistributor.
     */
    public ArrayList<DistributorDto> selectuniqueAllDistributornonmilk(String[] productid1) {
        String productlist = "(" + productid1 + ")";

        ArrayList<DistributorDto> distributorDtos = new ArrayList<DistributorDto>();
        try {

            DistributorDto.getInstance();
            String whereClause = String.format("storemanager_id1 NOT in (%s)",
                    TextUtils.join(",", Collections.nCopies(productid1.length, "?")));

            Cursor cursor;
            cursor = database.query(
                    true,
                    "storemanagertemp",
                    null,
                    whereClause,
                    productid1,
                    null,
                    null,
                    null,
                    null);
            Log.d("cursor", "" + cursor.getCount());

            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex("storemanager_id1"));
                    String name = cursor.getString(cursor.getColumnIndex("storemanager_name1"));
                    String mobile = cursor.getString(cursor.getColumnIndex("storemanager_mobile1"));
                    String total = cursor.getString(cursor.getColumnIndex("storemanager_total1"));
                    String delivered = cursor.getString(cursor.getColumnIndex("storemanager_delivered1"));
                    String nondelivered = cursor.getString(cursor.getColumnIndex("storemanager_notdeliver1"));
                    String date = cursor.getString(cursor.getColumnIndex("storemanager_date1"));
                    String flag = cursor.getString(cursor.getColumnIndex("storemanager_flag1"));



                    DistributorDto distributormodel = new DistributorDto();
                    distributormodel.setId(Integer.parseInt(id));
                    distributormodel.setName(name);
                    distributormodel.setMobile(mobile);
                    distributormodel.setTotal(Integer.parseInt(total));
                    distributormodel.setDeliveredcount(Integer.parseInt(delivered));
                    distributormodel.setNonDeliveredcount(Integer.parseInt(nondelivered));
                    distributormodel.setProcessflag(Boolean.parseBoolean(flag));
                    distributormodel.setDate(date);

                    distributorDtos.add(distributormodel);

                } while (cursor.moveToNext());
            }
            // Make sure to close the cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return distributorDtos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns id and name for each report whose id is not in the given array. The id column must
     * be an integer string.
     */
    public ArrayList<Reportdto> selectuniqueAllReports(String[] productid1) {
        String productlist = "(" + productid1 + ")";

        ArrayList<Reportdto> reportdtos = new ArrayList<Reportdto>();
        try {

            Reportdto.getInstance();
            String whereClause = String.format("id NOT in (%s)",
                    TextUtils.join(",", Collections.nCopies(productid1.length, "?")));

            Cursor cursor;
            cursor = database.query(
                    true,
                    "reports",
                    null,
                    whereClause,
                    productid1,
                    null,
                    null,
                    null,
                    null);
            Log.d("cursor", "" + cursor.getCount());

            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));

                    Reportdto reportdto1 = new Reportdto();
                    reportdto1.setId(Integer.parseInt(id));
                    reportdto1.setName(name);

                    reportdtos.add(reportdto1);

                } while (cursor.moveToNext());
            }
            // Make sure to close the cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return reportdtos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the id argument into payamount for payment rows matching custid = userid and mobile =
     * billtopay. Returns true even when no row matches.
     */
    public boolean updatepayment(String id, String userid, String billtopay) {
        database.beginTransaction();
        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put("payamount", id);
        System.out.println("===============" + id);
        // The update runs inside the transaction begun above. Marking it successful before
        // endTransaction is what makes it commit; without that call the change would be rolled
        // back.
        database.update("payment" , dataToInsert,
                "custid = ? and mobile = ? "
                ,new String[]{userid,billtopay});

        database.setTransactionSuccessful();
        database.endTransaction();
        // Closing here leaves this object's database unusable. It must be reopened before any
        // other method is called.
        database.close();
        dataToInsert.clear();
        return true;
    }

    /**
     * Inserts one PaymentUpdate row. The arguments go into differently named columns: id into
     * amountpay, billno into preferedtime, prefered into commentpay, userid into useridpay,
     * latitude into signstatuspay and longitude into billno.
     */
    public boolean updatepaymentstatus(String id, String billno, String prefered, String userid, String latitude, String longitude) {
        database.beginTransaction();
        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put("amountpay", id);
        System.out.println("===============" + id);
        dataToInsert.put("preferedtime", billno);
        System.out.println("===============" + billno);

        dataToInsert.put("commentpay", prefered);
        System.out.println("===============" + prefered);

        dataToInsert.put("useridpay", userid);
        System.out.println("===============" + userid);

        dataToInsert.put("signstatuspay", latitude);
        System.out.println("===============" + latitude);

        dataToInsert.put("billno", longitude);
        System.out.println("===============" + longitude);



        // The insert result is not checked. SQLiteDatabase.insert returns -1 on a failed insert,
        // and this method still returns true.
        database.insert("PaymentUpdate", null, dataToInsert);

        database.setTransactionSuccessful();
        database.endTransaction();
        // Closes the shared database once the transaction has ended. Further calls need a reopened
        // database.
        database.close();
        dataToInsert.clear();
        return true;
    }

    /**
     * Updates one reports row. id is written to access_start_time, prefered to access_end_time and
     * billno to config. Returns true whether or not a row matched.
     */
    public boolean updatetoreports(String id, String prefered,String billno,String latitude, String longitude) {
        database.beginTransaction();
        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put("access_start_time", id);
        System.out.println("===============" + id);
        dataToInsert.put("access_end_time", prefered);
        System.out.println("===============" + prefered);

        dataToInsert.put("config", billno);
        System.out.println("===============" + billno);

        // The fourth argument is the id of the report row to update
        database.update("reports" , dataToInsert,
                "id = ?"
                ,new String[]{latitude});

        database.setTransactionSuccessful();
        database.endTransaction();
        // After this close the database field must be reopened before the next query or update.
        database.close();
        return true;
    }

}
