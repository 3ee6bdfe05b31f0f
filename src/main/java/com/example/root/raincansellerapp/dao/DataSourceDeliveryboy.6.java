package com.example.root.raincansellerapp.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;

import java.util.ArrayList;

public class DataSourceDeliveryboy {


    public SQLiteDatabase database;

    // Remaining (undelivered) totals per product for one flat, grouped by flat and product
    public ArrayList<DeliveryBoydto> selectDeliveryFinal(String societyId,
                                                         String blockId,
                                                         String flat) {
        try {
            ArrayList<DeliveryBoydto> deliveryBoydtos = new ArrayList<>();
            DeliveryBoydto.getInstance();

            // Only rows with delivery_identification "0" and some quantity still undelivered are
            // summed, grouped per flat and product. For example, for one flat and product, a row
            // with quantity 2 and delivered 2 is dropped, and a row with quantity 3 and delivered
            // 1 gives Totalqty 2 and TotalDeliveredQty 1. SQLite takes the columns outside the
            // sums (_id, image, pack size, brand) from one row of each group.
            Cursor cursor = database.query(
                    false, "ceeTable", new String[]{
                            "_id", "Cee_flat", "Cee_product_name", "Sum(Cee_litre-Cee_delivered_litre)" + " AS myTotal",
                            "Sum(Cee_quantity-Cee_delivered_quantity) AS Totalqty", "Cee_image_url", "delivery_identification", "Cee_pack_size", "Cee_product_id",
                            "Sum(Cee_delivered_quantity) AS TotalDeliveredQty", "Sum(Cee_delivered_litre) AS TotalDeliveredLtr", "Cee_brand_name"},
                    "Cee_Address_id=?" + " AND " + "Cee_block_id = ?" + " AND " + "Cee_flat = ?" + " AND " + "delivery_identification" +
                            " = ? " + " AND ((" + "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity" +
                            " AS DOUBLE)" + ") != " + "CAST (0 AS DOUBLE)" + ") AND ((" + "CAST (Cee_quantity AS DOUBLE)" +
                            " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ")",
                    new String[]{
                            societyId,
                            blockId,
                            flat,
                            "0"
                    },
                    "Cee_flat , Cee_product_id", null, "Cee_product_name", null);

            // An empty result skips the loop and returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    String flat1 = cursor.getString(cursor.getColumnIndex("Cee_flat"));
                    String product = cursor.getString(cursor.getColumnIndex("Cee_product_name"));
                    String litre = cursor.getString(cursor.getColumnIndex("myTotal"));
                    String imageUrl = cursor.getString(cursor.getColumnIndex("Cee_image_url"));
                    String mainstatus = cursor.getString(cursor.getColumnIndex("delivery_identification"));
                    String packsize = cursor.getString(cursor.getColumnIndex("Cee_pack_size"));
                    String productid = cursor.getString(cursor.getColumnIndex("Cee_product_id"));
                    String quant = cursor.getString(cursor.getColumnIndex("Totalqty"));
                    String deliveredLtr = cursor.getString(cursor.getColumnIndex("TotalDeliveredLtr"));
                    String deliveredQty = cursor.getString(cursor.getColumnIndex("TotalDeliveredQty"));
                    String brand = cursor.getString(cursor.getColumnIndex("Cee_brand_name"));

                    DeliveryBoydto d = new DeliveryBoydto();
                    d.setFlat(flat1);
                    d.setProductname(product);
                    // Every summed or id column is parsed without a null check, so one unparsable
                    // value makes the whole method return null.
                    d.setLiter(Float.parseFloat(litre));
                    d.setImageurl(imageUrl);
                    d.setMainstatus(mainstatus);
                    d.setPacksize(packsize);
                    d.setProductid(Integer.parseInt(productid));
                    d.setQuantity(Double.parseDouble(quant));
                    d.setDelivered_quantity(Double.parseDouble(deliveredQty));
                    d.setDelivered_litre(Float.parseFloat(deliveredLtr));
                    d.setBrand_name(brand);

                    deliveryBoydtos.add(d);
                }
                while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return deliveryBoydtos;
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or database error ends the loop and returns null rather than a partial
            // list. Callers must tell this apart from the empty list returned when nothing
            // matches.
            return null;
        }
    }


    public ArrayList<DeliveryBoydto> selectDeliveryFinalDatasubmit() {
        try {
            ArrayList<DeliveryBoydto> deliveryBoydtos = new ArrayList<>();
            DeliveryBoydto.getInstance();
            // One row per order and product among rows with Cee_status "1" and a delivered
            // quantity above zero. There are no sums here, so SQLite takes every column from one
            // row of each group, and other rows of the same order and product are not returned.
            Cursor cursor = database.query(
                    false, "ceeTable", new String[]{"_id", "Cee_flat", "Cee_product_name", "Cee_litre", "Cee_image_url",
                            "delivery_identification", "Cee_product_id", "Cee_is_topup", "Cee_Address_id", "Cee_block_id", "Cee_Delivered_time", "Cee_timing",
                            "Cee_start_date", "Cee_Customer_id", "Cee_bell", "Cee_Distributor_id", "Cee_delivered_quantity", "Cee_delivered_litre",
                            "Cee_quantity", "Cee_is_topup", "Cee_order_id", "Cee_Lat", "Cee_Long"},

                    "Cee_status" + "= ? " + "AND ("
                            + "CAST (Cee_delivered_quantity AS DOUBLE)"
                            + ">" + "CAST (0 AS DOUBLE)" + ")",
                    new String[]{

                            "1"
                    }, "Cee_order_id , Cee_product_id", null, null, null);


            if (cursor.moveToFirst()) {
                do {
                    String flat = cursor.getString(cursor.getColumnIndex("Cee_flat"));
                    String product = cursor.getString(cursor.getColumnIndex("Cee_product_name"));
                    String litre = cursor.getString(cursor.getColumnIndex("Cee_litre"));
                    String imageUrl = cursor.getString(cursor.getColumnIndex("Cee_image_url"));
                    String productid = cursor.getString(cursor.getColumnIndex("Cee_product_id"));
                    cursor.getString(cursor.getColumnIndex("Cee_is_topup"));
                    String addressid = cursor.getString(cursor.getColumnIndex("Cee_Address_id"));
                    String blockid = cursor.getString(cursor.getColumnIndex("Cee_block_id"));
                    String clienttime = cursor.getString(cursor.getColumnIndex("Cee_Delivered_time"));
                    String timing = cursor.getString(cursor.getColumnIndex("Cee_timing"));
                    String startdate = cursor.getString(cursor.getColumnIndex("Cee_start_date"));
                    String customer_id = cursor.getString(cursor.getColumnIndex("Cee_Customer_id"));
                    String bell = cursor.getString(cursor.getColumnIndex("Cee_bell"));
                    String ceeDistributorId = cursor.getString(cursor.getColumnIndex("Cee_Distributor_id"));
                    String quantity = cursor.getString(cursor.getColumnIndex("Cee_quantity"));
                    String liter = cursor.getString(cursor.getColumnIndex("Cee_litre"));
                    String deliveredLtr = cursor.getString(cursor.getColumnIndex("Cee_delivered_litre"));
                    String deliveredQty = cursor.getString(cursor.getColumnIndex("Cee_delivered_quantity"));
                    String status = cursor.getString(cursor.getColumnIndex("Cee_is_topup"));
                    String orderId = cursor.getString(cursor.getColumnIndex("Cee_order_id"));
                    String lat = cursor.getString(cursor.getColumnIndex("Cee_Lat"));
                    String lng = cursor.getString(cursor.getColumnIndex("Cee_Long"));
                    String mainstatus = cursor.getString(cursor.getColumnIndex("delivery_identification"));
                    DeliveryBoydto d = new DeliveryBoydto();
                    d.setFlat(flat);
                    d.setProductname(product);
                    d.setLiter(Float.parseFloat(litre));
                    d.setImageurl(imageUrl);
                    d.setProductid(Integer.parseInt(productid));
                    d.setIstopup(status);
                    // The sign status and center id are always empty strings for rows built here.
                    d.setSignstatus("");
                    // Long.parseLong rejects surrounding whitespace, so the ids are trimmed first.
                    d.setSocietyid(Long.parseLong(addressid.trim()));
                    d.setBlockid(Long.parseLong(blockid.trim()));
                    d.setClienttime(clienttime);
                    d.setTiming(timing);
                    d.setStartdate(startdate);
                    d.setCenterid("");
                    // The bell column is stored as the sub-area id.
                    d.setSubareaid(bell);
                    d.setIstopup(status);
                    d.setOrder_id(Long.parseLong(orderId));
                    d.setQuantity(Double.parseDouble(quantity));
                    d.setDelivered_quantity(Double.parseDouble(deliveredQty));
                    d.setDelivered_litre(Float.parseFloat(deliveredLtr));
                    d.setLatitude(Double.parseDouble(lat));
                    d.setLongitude(Double.parseDouble(lng));

                    // The distributor id becomes the delivery id. A missing or non-numeric value
                    // makes the whole method return null.
                    d.setDeliveryid(Integer.parseInt(ceeDistributorId));
                    // This skips both SQL NULL and the stored text "null". Without the check
                    // Long.parseLong would throw, and the whole list would come back null.
                    if (customer_id != null && !"null".equals(customer_id)) {
                        d.setCustomerid(Long.parseLong(customer_id));
                    }


                    if (mainstatus != null && !"null".equals(mainstatus)) {

                        // Here delivery_identification is stored as the product type. The summary
                        // queries store it as mainstatus instead.
                        d.setProductType(Integer.parseInt(mainstatus));
                    }
                    if (liter != null && !"null".equals(liter)) {

                        d.setLiter(Float.parseFloat(liter));
                    }

                    deliveryBoydtos.add(d);
                }
                while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return deliveryBoydtos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ArrayList<DeliveryBoydto> selectDeliveryFinalPickersubmit() {
        try {
            ArrayList<DeliveryBoydto> deliveryBoydtos = new ArrayList<>();
            DeliveryBoydto.getInstance();
            // Only rows whose Delivery_Status is not "0" and whose signstatus is "6" are returned.
            // A NULL Delivery_Status never satisfies "!=" in SQL, so those rows are left out too.
            Cursor cursor = database.query(
                    false, "Diliveryinfo", new String[]{"_id", "flat", "name", "litre", "ImageUrl",
                            "Delivery_Status", "Mainstatus", "ProductId", "istopup", "signstatus", "mobile", "addressid",
                            "blockid", "clienttime", "timing", "StartDate", "customerid", "subcatid",
                            "Distributor", "bell", "error", "comment", "packsize", "deliveryboyid", "deliveryboyname"},

                    "Delivery_Status" + " != ?" + " AND " + "signstatus" + " = ?",
                    new String[]{
                            "0",
                            "6"
                    }, null, null, null, null);


            if (cursor.moveToFirst()) {
                do {
                    String flat = cursor.getString(cursor.getColumnIndex("flat"));
                    String product = cursor.getString(cursor.getColumnIndex("name"));
                    String litre = cursor.getString(cursor.getColumnIndex("litre"));
                    String imageUrl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                    String deliverystatus = cursor.getString(cursor.getColumnIndex("Delivery_Status"));
                    String mainstatus = cursor.getString(cursor.getColumnIndex("Mainstatus"));
                    String productid = cursor.getString(cursor.getColumnIndex("ProductId"));
                    String istopup = cursor.getString(cursor.getColumnIndex("istopup"));
                    String signstatus = cursor.getString(cursor.getColumnIndex("signstatus"));
                    String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    String addressid = cursor.getString(cursor.getColumnIndex("addressid"));
                    String blockid = cursor.getString(cursor.getColumnIndex("blockid"));
                    String clienttime = cursor.getString(cursor.getColumnIndex("clienttime"));
                    String timing = cursor.getString(cursor.getColumnIndex("timing"));
                    String startdate = cursor.getString(cursor.getColumnIndex("StartDate"));
                    String customer_id = cursor.getString(cursor.getColumnIndex("customerid"));
                    String subcatid = cursor.getString(cursor.getColumnIndex("subcatid"));
                    String distributor = cursor.getString(cursor.getColumnIndex("Distributor"));
                    String subareaid = cursor.getString(cursor.getColumnIndex("bell"));
                    String error = cursor.getString(cursor.getColumnIndex("error"));
                    String comment = cursor.getString(cursor.getColumnIndex("comment"));
                    String packsize = cursor.getString(cursor.getColumnIndex("packsize"));
                    String ceeDeliveryboyId = cursor.getString(cursor.getColumnIndex("deliveryboyid"));
                    String ceeDeliverBoyName = cursor.getString(cursor.getColumnIndex("deliveryboyname"));


                    DeliveryBoydto d = new DeliveryBoydto();
                    // Each null guard in this loop leaves the DTO's default value in place instead
                    // of failing the whole list.
                    if (flat != null) {

                        d.setFlat(flat);
                    }
                    d.setProductname(product);
                    if (litre != null) {

                        d.setLiter(Float.parseFloat(litre));
                    }
                    d.setImageurl(imageUrl);
                    d.setDeliverystatus(deliverystatus);
                    if (mainstatus != null) {

                        // In this table Mainstatus is stored as pid.
                        d.setPid(Integer.parseInt(mainstatus));
                    }
                    if (productid != null) {

                        d.setProductid(Integer.parseInt(productid));
                    }

                    d.setIstopup(istopup);
                    d.setSignstatus(signstatus);
                    d.setMobile(mobile);
                    if (addressid != null) {

                        d.setSocietyid(Long.parseLong(addressid.trim()));
                    }
                    if (blockid != null) {
                        d.setBlockid(Long.parseLong(blockid.trim()));
                    }

                    d.setClienttime(clienttime);
                    d.setTiming(timing);
                    d.setStartdate(startdate);
                    // The Distributor column fills the center id here, not the delivery id.
                    d.setCenterid(distributor);
                    d.setSubareaid(subareaid);
                    // The "error" column value is used as error, basket number and basket id
                    if (error != null) {
                        d.setError(Integer.parseInt(error));
                        d.setBasketno(Integer.parseInt(error));
                        d.setBasket_id(Integer.parseInt(error));
                    }
                    d.setComment(comment);
                    d.setPacksize(packsize);
                    if (ceeDeliveryboyId != null) {

                        // The deliveryboyid column fills the delivery id in this table.
                        d.setDeliveryid(Integer.parseInt(ceeDeliveryboyId));
                    }

                    d.setDeliveryboyname(ceeDeliverBoyName);
                    // As with customerid, the stored text "null" is treated like SQL NULL.
                    if (subcatid != null && !"null".equals(subcatid)) {
                        d.setSubcatid(Integer.parseInt(subcatid));
                    }
                    if (customer_id != null && !"null".equals(customer_id)) {
                        d.setCustomerid(Long.parseLong(customer_id));
                    }

                    deliveryBoydtos.add(d);
                }
                while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return deliveryBoydtos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public ArrayList<DeliveryBoydto> selectDeliverySociety(final String timing) {

        // The list is created before the try, but an exception still returns null, not this list.
        ArrayList<DeliveryBoydto> societyArrayList = new ArrayList<>();
        try {


            DeliveryBoydto.getInstance();

            Cursor cursor;

            // One row per society (Cee_Address_id) that still has undelivered quantity in the
            // given slot with delivery_identification "0".
            cursor = database.query(
                    false, "ceeTable", new String[]{"_id", "Cee_society", "Cee_Address_id"},
                    "delivery_identification = ?" + " AND " + "cee_slot = ? " + " AND  (("
                            + "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity"
                            + " AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ")",
                    new String[]{
                            "0",
                            timing
                    }, "Cee_Address_id", null, null, null);


            // Logs how many societies matched before they are read.
            Log.d("cursor", "" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    String society = cursor.getString(cursor.getColumnIndex("Cee_society"));
                    String s_Id = cursor.getString(cursor.getColumnIndex("Cee_Address_id"));
                    DeliveryBoydto selectedSocieties = new DeliveryBoydto();

                    selectedSocieties.setSociety(society);

                    // A NULL Cee_Address_id leaves the DTO's default society id.
                    if (s_Id != null) {
                        selectedSocieties.setSocietyid(Long.parseLong(s_Id));
                    }

                    societyArrayList.add(selectedSocieties);

                } while (cursor.moveToNext());

            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return societyArrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }


    public ArrayList<DeliveryBoydto> selectDeliveryStartDate(String dates) {

        ArrayList<DeliveryBoydto> dateArrayList = new ArrayList<>();
        try {
            DeliveryBoydto.getInstance();

            // The distinct flag covers all columns because the projection is null, so the same
            // StartDate can appear more than once. The argument is bound as text, so the "<"
            // follows SQLite comparison rules for the column; for text dates the format must sort
            // in date order.
            Cursor cursor = database.query(
                    true, "Diliveryinfo", null,
                    "StartDate < ? ",
                    new String[]{dates}, null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    String startDate = cursor.getString(cursor.getColumnIndex("StartDate"));

                    DeliveryBoydto selectedSocieties = new DeliveryBoydto();
                    selectedSocieties.setStartdate(startDate);

                    dateArrayList.add(selectedSocieties);

                } while (cursor.moveToNext());

            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return dateArrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    public ArrayList<DeliveryBoydto> selectDeliveryTotal(String societyId, String blockId) {
        try {
            ArrayList<DeliveryBoydto> deliveryBoydtos = new ArrayList<>();
            DeliveryBoydto.getInstance();
            // Grouped by product only, so quantities from every flat in the block add up into one
            // row per product. A row counts only when both quantity and litre have something left
            // undelivered. Timing, flat and bell come from one row of each group.
            Cursor cursor = database.query(
                    false, "ceeTable", new String[]{"_id", "Cee_timing", "Cee_society", "Cee_block", "Cee_flat", "Cee_product_name", "Sum(Cee_litre-Cee_delivered_litre)" + "AS myTotal",
                            "Sum(Cee_quantity-Cee_delivered_quantity)AS Totalqty", "Cee_bell", "delivery_identification", "Cee_image_url", "Cee_pack_size", "Cee_product_id", "Cee_brand_name"},

                    "Cee_Address_id=? AND " + "Cee_block_id = ?" + " AND " + "delivery_identification = ? " + "And (("
                            + "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity"
                            + " AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ") AND ((" + "CAST (Cee_litre AS FLOAT)" +
                            " - " + "CAST (Cee_delivered_litre AS FLOAT)" + ") > " + "CAST (0 AS FLOAT)" + ")",
                    new String[]{
                            societyId,
                            blockId,
                            "0"
                    }, "Cee_product_id", null, "Cee_product_name , Cee_pack_size", null);


            if (cursor.moveToFirst()) {
                do {
                    String timing = cursor.getString(cursor.getColumnIndex("Cee_timing"));
                    String society = cursor.getString(cursor.getColumnIndex("Cee_society"));
                    String block = cursor.getString(cursor.getColumnIndex("Cee_block"));
                    String flat = cursor.getString(cursor.getColumnIndex("Cee_flat"));
                    String product = cursor.getString(cursor.getColumnIndex("Cee_product_name"));
                    String litre = cursor.getString(cursor.getColumnIndex("myTotal"));
                    String subarea = cursor.getString(cursor.getColumnIndex("Cee_bell"));
                    // Delivery status is always an empty string for these rows.
                    String deliverystatus = "";
                    String mainstatus = cursor.getString(cursor.getColumnIndex("delivery_identification"));
                    String imageUrl = cursor.getString(cursor.getColumnIndex("Cee_image_url"));
                    String packsize = cursor.getString(cursor.getColumnIndex("Cee_pack_size"));
                    String productid = cursor.getString(cursor.getColumnIndex("Cee_product_id"));
                    String quant = cursor.getString(cursor.getColumnIndex("Totalqty"));
                    String brand = cursor.getString(cursor.getColumnIndex("Cee_brand_name"));

                    DeliveryBoydto d = new DeliveryBoydto();
                    d.setTiming(timing);
                    d.setSociety(society);
                    d.setBlock(block);
                    d.setFlat(flat);
                    d.setProductname(product);
                    d.setLiter(Float.parseFloat(litre));
                    d.setBell(subarea);
                    d.setDeliverystatus(deliverystatus);
                    d.setMainstatus(mainstatus);
                    d.setImageurl(imageUrl);
                    d.setPacksize(packsize);
                    d.setProductid(Integer.parseInt(productid));
                    d.setBrand_name(brand);
                    // Only Totalqty is null-guarded; myTotal and the product id are parsed
                    // unconditionally.
                    if (quant != null) {
                        d.setQuantity(Double.parseDouble(quant));
                    }


                    deliveryBoydtos.add(d);
                    Log.v("Product ", "" + product);


                }
                while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return deliveryBoydtos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
