package com.example.root.raincansellerapp.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;

import java.util.ArrayList;

/**
 * Delivery and picker query methods, which read delivery rows from the database
 * and map them to DeliveryBoydto objects.
 */
public class DataSourceDeliveryboy {
    /**
     * Must refer to an open database before any method is called. A null reference throws inside
     * each try block, and the method then returns null.
     */
    public SQLiteDatabase database;
    //deliveryboy flow
    public ArrayList<DeliveryBoydto> selectDeliveryTotals(String societyid, String blockid,String product_name,String product_id) {
        // Stays null until the try block runs, and any exception returns null. Callers must treat
        // null as a failed read and an empty list as no matching rows.
        ArrayList<DeliveryBoydto> toMain = null;

        try {
            toMain = new ArrayList<>();
            DeliveryBoydto.getInstance();
            // One row per Cee_product_id. myTotal and Totalqty are the summed remaining amounts
            // (ordered minus delivered). For example, rows with litre 20 and delivered 5 plus
            // litre 10 and delivered 0 give myTotal 25. Only rows with both remaining quantity and
            // remaining litres above zero are counted. The CASTs to DOUBLE and FLOAT give REAL
            // affinity in SQLite, so the comparison is numeric even if the columns hold text.
            // Non-aggregated columns such as Cee_flat or Cee_timing come from one arbitrary row of
            // each group.
            Cursor cursor = database.query(false, "ceeTable", new String[]{"_id", "Cee_timing", "Cee_society", "Cee_block", "Cee_flat", "Cee_product_name", "Sum(Cee_litre-Cee_delivered_litre)AS myTotal", "Sum(Cee_quantity-Cee_delivered_quantity)AS Totalqty", "Cee_bell", "delivery_identification", "Cee_image_url", "Cee_pack_size", "Cee_product_id", "Cee_brand_name"}, "Cee_Address_id=? AND Cee_block_id = ? AND Cee_product_name = ? AND delivery_identification = ?  AND Cee_product_id = ? AND ((" + "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ") AND ((" + "CAST (Cee_litre AS FLOAT)" + " - " + "CAST (Cee_delivered_litre AS FLOAT)" + ") > " + "CAST (0 AS FLOAT)" + ")", new String[]{societyid, blockid, product_name, "0", product_id}, "Cee_product_id", null, "Cee_product_name" + " , " + "Cee_pack_size", null);

            // moveToFirst is false for an empty result, so the loop is skipped and an empty list
            // is returned.
            if(cursor.moveToFirst())
            {
                do{

                    //getting details
                    String timing = cursor.getString(
                            cursor.getColumnIndex("Cee_timing"));
                    String society = cursor.getString(
                            cursor.getColumnIndex("Cee_society"));
                    String block = cursor.getString(
                            cursor.getColumnIndex("Cee_block"));
                    String flat = cursor.getString(
                            cursor.getColumnIndex("Cee_flat"));
                    String productname = cursor.getString(
                            cursor.getColumnIndex("Cee_product_name"));
                    String myTotal = cursor.getString(
                            cursor.getColumnIndex("myTotal"));
                    String Totalqty = cursor.getString(
                            cursor.getColumnIndex("Totalqty"));
                    String Bell = cursor.getString(
                            cursor.getColumnIndex("Cee_bell"));
                    String brandname = cursor.getString(
                            cursor.getColumnIndex("Cee_brand_name"));
                    String main_status = cursor.getString(
                            cursor.getColumnIndex("delivery_identification"));
                    String image_url = cursor.getString(
                            cursor.getColumnIndex("Cee_image_url"));
                    String packsize = cursor.getString(
                            cursor.getColumnIndex("Cee_pack_size"));



                    DeliveryBoydto dto = new DeliveryBoydto();
                    dto.setTiming(timing);
                    dto.setSociety(society);
                    dto.setBlock(block);
                    dto.setFlat(flat);
                    dto.setProductname(productname);
                    // Float.parseFloat and Double.parseDouble accept both integer and decimal text
                    // from SQLite, for example "25" or "25.0".
                    dto.setLiter(Float.parseFloat(myTotal));
                    dto.setBell(Bell);
                    dto.setBrand_name(brandname);
                    dto.setComment("");
                    dto.setMainstatus(main_status);
                    dto.setImageurl(image_url);
                    dto.setPacksize(packsize);
                    dto.setQuantity(Double.parseDouble(Totalqty));
                    toMain.add(dto);

                    Log.v("Product ",""+productname);
                }while(cursor.moveToNext());
            }



            //close Cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            // Rows already added are dropped on any failure: a missing column, a NULL sum or an
            // unparsable number anywhere in the result makes the whole call return null.
            e.printStackTrace();
            return null;
        }

        return toMain;

    }



    //deliveryboy flow
    public ArrayList<DeliveryBoydto> selectDeliveryUpdateData(String societyid, String blockid,String flat,String product_id) {
        ArrayList<DeliveryBoydto> toMain = null;

        try {
            toMain = new ArrayList<>();
            DeliveryBoydto.getInstance();
            // Remaining litres and quantity are computed per row and not summed. Grouping by
            // order, address, block and flat yields one row per order for this flat. Ordering by
            // Cee_is_topup cast to INTEGER sorts numerically, so rows with a lower flag value come
            // first. Only the remaining quantity is filtered here: a row with quantity 3 and
            // delivered 1 (myqty 2) is kept even if its remaining litres are zero.
            Cursor cursor = database.query(false, "ceeTable", new String[] {"_id","Cee_flat","Cee_product_name","(Cee_litre-Cee_delivered_litre) AS mylitre","(Cee_quantity-Cee_delivered_quantity) as myqty","Cee_image_url","delivery_identification","Cee_pack_size","Cee_product_id","Cee_is_topup","Cee_order_id","Cee_delivered_litre","Cee_delivered_quantity"},"Cee_Address_id=? AND Cee_block_id = ? AND Cee_flat = ? AND delivery_identification = ? AND Cee_product_id= ?   AND ((" + "CAST (Cee_quantity AS DOUBLE)" + "" +
                    " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") != " + "CAST (0 AS DOUBLE)" + ") AND ((" +
                    "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ") ",new String[] {societyid,blockid,flat,"0",product_id},"Cee_order_id , Cee_Address_id , Cee_block_id , Cee_flat",null, "CAST (Cee_is_topup AS INTEGER)" + " ASC",null);
            if(cursor.moveToFirst())
            {
                do{

                    //getting details
                    String rec_flat = cursor.getString(
                            cursor.getColumnIndex("Cee_flat"));
                    String productname = cursor.getString(
                            cursor.getColumnIndex("Cee_product_name"));
                    String myTotal = cursor.getString(
                            cursor.getColumnIndex("mylitre"));
                    String image_url = cursor.getString(
                            cursor.getColumnIndex("Cee_image_url"));
                    String main_status = cursor.getString(
                            cursor.getColumnIndex("delivery_identification"));
                    String packsize = cursor.getString(
                            cursor.getColumnIndex("Cee_pack_size"));
                    String rec_product_id = cursor.getString(
                            cursor.getColumnIndex("Cee_product_id"));
                    String quantity = cursor.getString(
                            cursor.getColumnIndex("myqty"));
                    String is_topup = cursor.getString(
                            cursor.getColumnIndex("Cee_is_topup"));
                    String order_id = cursor.getString(
                            cursor.getColumnIndex("Cee_order_id"));
                    String delivered_litre = cursor.getString(
                            cursor.getColumnIndex("Cee_delivered_litre"));
                    String delivered_quantity = cursor.getString(
                            cursor.getColumnIndex("Cee_delivered_quantity"));

                    DeliveryBoydto dto = new DeliveryBoydto();
                    dto.setFlat(rec_flat);
                    dto.setProductname(productname);
                    dto.setLiter(Float.parseFloat(myTotal));
                    dto.setImageurl(image_url);
                    dto.setMainstatus(main_status);
                    dto.setPacksize(packsize);
                    // Integer.parseInt rejects null, decimal text such as "3.0", and values beyond
                    // the int range. Any of these ends the whole read with a null result.
                    dto.setProductid(Integer.parseInt(rec_product_id));
                    dto.setQuantity(Double.parseDouble(quantity));
                    dto.setIstopup(is_topup);
                    // Order ids are parsed as long, so values larger than the int range are
                    // accepted here.
                    dto.setOrder_id(Long.parseLong(order_id));
                    dto.setDelivered_litre(Float.parseFloat(delivered_litre));
                    dto.setDelivered_quantity(Double.parseDouble(delivered_quantity));
                    toMain.add(dto);

                }while(cursor.moveToNext());
            }



            //close Cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return toMain;

    }

    /**
     * Reads one row per order for this flat, product and slot, with delivery_identification not
     * fixed.
     */
    public ArrayList<DeliveryBoydto> selectDeliveryUpdateDataAll(String societyid, String blockid,String flat,String product_id,String slot) {
        ArrayList<DeliveryBoydto> toMain = null;

        try {
            toMain = new ArrayList<>();
            DeliveryBoydto.getInstance();
            // Same columns, grouping and order as selectDeliveryUpdateData, but narrowed by slot
            // and not filtered on delivery_identification, so rows in every delivery state appear.
            // SQLite matches cee_slot to the column regardless of letter case.
            Cursor cursor = database.query(false, "ceeTable", new String[] {"_id","Cee_flat","Cee_product_name","(Cee_litre-Cee_delivered_litre) AS mylitre","(Cee_quantity-Cee_delivered_quantity) as myqty","Cee_image_url","delivery_identification","Cee_pack_size","Cee_product_id","Cee_is_topup","Cee_order_id","Cee_delivered_litre","Cee_delivered_quantity"},"Cee_Address_id=? AND Cee_block_id = ? AND Cee_flat = ? AND  Cee_product_id= ? AND cee_slot= ?  AND ((" + "CAST (Cee_quantity AS DOUBLE)" + "" +
                            " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") != " + "CAST (0 AS DOUBLE)" + ") AND ((" +
                            "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ") ",new String[] {societyid,blockid,flat,product_id,slot},"Cee_order_id , Cee_Address_id , Cee_block_id , Cee_flat , cee_slot",null, "CAST (Cee_is_topup AS INTEGER)" + " ASC",null);
            if(cursor.moveToFirst())
            {
                do{

                    //getting details
                    String rec_flat = cursor.getString(
                            cursor.getColumnIndex("Cee_flat"));
                    String productname = cursor.getString(
                            cursor.getColumnIndex("Cee_product_name"));
                    String myTotal = cursor.getString(
                            cursor.getColumnIndex("mylitre"));
                    String image_url = cursor.getString(
                            cursor.getColumnIndex("Cee_image_url"));
                    String main_status = cursor.getString(
                            cursor.getColumnIndex("delivery_identification"));
                    String packsize = cursor.getString(
                            cursor.getColumnIndex("Cee_pack_size"));
                    String rec_product_id = cursor.getString(
                            cursor.getColumnIndex("Cee_product_id"));
                    String quantity = cursor.getString(
                            cursor.getColumnIndex("myqty"));
                    String is_topup = cursor.getString(
                            cursor.getColumnIndex("Cee_is_topup"));
                    String order_id = cursor.getString(
                            cursor.getColumnIndex("Cee_order_id"));
                    String delivered_litre = cursor.getString(
                            cursor.getColumnIndex("Cee_delivered_litre"));
                    String delivered_quantity = cursor.getString(
                            cursor.getColumnIndex("Cee_delivered_quantity"));

                    DeliveryBoydto dto = new DeliveryBoydto();
                    dto.setFlat(rec_flat);
                    dto.setProductname(productname);
                    dto.setLiter(Float.parseFloat(myTotal));
                    dto.setImageurl(image_url);
                    dto.setMainstatus(main_status);
                    dto.setPacksize(packsize);
                    dto.setProductid(Integer.parseInt(rec_product_id));
                    dto.setQuantity(Double.parseDouble(quantity));
                    dto.setIstopup(is_topup);
                    dto.setOrder_id(Long.parseLong(order_id));
                    dto.setDelivered_litre(Float.parseFloat(delivered_litre));
                    dto.setDelivered_quantity(Double.parseDouble(delivered_quantity));
                    toMain.add(dto);

                }while(cursor.moveToNext());
            }



            //close Cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return toMain;

    }

    /**
     * Reads one row per order for this flat, product and slot, with delivery_identification fixed
     * to "1".
     */
    public ArrayList<DeliveryBoydto> selectDeliveryUpdateDataTopup(String societyid, String blockid,String flat,String product_id,String slot) {
        ArrayList<DeliveryBoydto> toMain = null;

        try {
            toMain = new ArrayList<>();
            DeliveryBoydto.getInstance();
            // Same as selectDeliveryUpdateDataAll, but restricted to rows whose
            // delivery_identification is "1". The bound arguments must stay in the order of the
            // placeholders: address, block, flat, "1", product, slot.
            Cursor cursor = database.query(false, "ceeTable", new String[] {"_id","Cee_flat","Cee_product_name","(Cee_litre-Cee_delivered_litre) AS mylitre","(Cee_quantity-Cee_delivered_quantity) as myqty","Cee_image_url","delivery_identification","Cee_pack_size","Cee_product_id","Cee_is_topup","Cee_order_id","Cee_delivered_litre","Cee_delivered_quantity"},"Cee_Address_id=? AND Cee_block_id = ? AND Cee_flat = ? AND delivery_identification = ? AND Cee_product_id= ? AND cee_slot= ?  AND ((" + "CAST (Cee_quantity AS DOUBLE)" + "" +
                            " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") != " + "CAST (0 AS DOUBLE)" + ") AND ((" +
                            "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ") ",new String[] {societyid,blockid,flat,"1",product_id,slot},"Cee_order_id , Cee_Address_id , Cee_Address_id , Cee_block_id , Cee_flat , cee_slot",null, "CAST (Cee_is_topup AS INTEGER)" + " ASC",null);
            if(cursor.moveToFirst())
            {
                do{

                    //getting details
                    String rec_flat = cursor.getString(
                            cursor.getColumnIndex("Cee_flat"));
                    String productname = cursor.getString(
                            cursor.getColumnIndex("Cee_product_name"));
                    String myTotal = cursor.getString(
                            cursor.getColumnIndex("mylitre"));
                    String image_url = cursor.getString(
                            cursor.getColumnIndex("Cee_image_url"));
                    String main_status = cursor.getString(
                            cursor.getColumnIndex("delivery_identification"));
                    String packsize = cursor.getString(
                            cursor.getColumnIndex("Cee_pack_size"));
                    String rec_product_id = cursor.getString(
                            cursor.getColumnIndex("Cee_product_id"));
                    String quantity = cursor.getString(
                            cursor.getColumnIndex("myqty"));
                    String is_topup = cursor.getString(
                            cursor.getColumnIndex("Cee_is_topup"));
                    String order_id = cursor.getString(
                            cursor.getColumnIndex("Cee_order_id"));
                    String delivered_litre = cursor.getString(
                            cursor.getColumnIndex("Cee_delivered_litre"));
                    String delivered_quantity = cursor.getString(
                            cursor.getColumnIndex("Cee_delivered_quantity"));

                    DeliveryBoydto dto = new DeliveryBoydto();
                    dto.setFlat(rec_flat);
                    dto.setProductname(productname);
                    dto.setLiter(Float.parseFloat(myTotal));
                    dto.setImageurl(image_url);
                    dto.setMainstatus(main_status);
                    dto.setPacksize(packsize);
                    dto.setProductid(Integer.parseInt(rec_product_id));
                    dto.setQuantity(Double.parseDouble(quantity));
                    dto.setIstopup(is_topup);
                    dto.setOrder_id(Long.parseLong(order_id));
                    dto.setDelivered_litre(Float.parseFloat(delivered_litre));
                    dto.setDelivered_quantity(Double.parseDouble(delivered_quantity));
                    toMain.add(dto);

                }while(cursor.moveToNext());
            }



            //close Cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return toMain;

    }



    /**
     * Reads this flat's matching rows for one product as one totals entry, with
     * delivery_identification "0".
     */
    public ArrayList<DeliveryBoydto> selectPartialDataToUpdate(String societyid, String blockid,String flat,String product_id) {
        ArrayList<DeliveryBoydto> toMain = null;

        try {
            toMain = new ArrayList<>();
            DeliveryBoydto.getInstance();
            // Unlike the other delivery queries, this one matches the Cee_society and Cee_block
            // columns rather than Cee_Address_id and Cee_block_id, so societyid and blockid must
            // hold values comparable to those columns. It sums the full Cee_litre and
            // Cee_quantity, not the remaining amounts. With no GROUP BY, SQLite returns exactly
            // one aggregate row even when nothing matches, so every call yields at most one
            // element.
            Cursor cursor = database.query(false, "ceeTable", new String[] {"_id","Cee_flat","Cee_product_name","Sum(Cee_litre)AS myTotal","Sum(Cee_quantity)AS Totalqty","Cee_image_url","delivery_identification","Cee_pack_size","Cee_product_id"},"Cee_society=? AND Cee_block = ? AND Cee_flat = ? AND delivery_identification = ? AND Cee_product_id = ?",new String[] {societyid,blockid,flat,"0",product_id},null,null,"Cee_product_name",null);

            if(cursor.moveToFirst())
            {
                do{

                    //getting details
                    String rec_flat = cursor.getString(
                            cursor.getColumnIndex("Cee_flat"));
                    String productname = cursor.getString(
                            cursor.getColumnIndex("Cee_product_name"));
                    // When no row matched, the single aggregate row has NULL sums and a NULL
                    // product id. getString then gives null and the parse below throws, so the
                    // method returns null rather than an empty list.
                    String myTotal = cursor.getString(
                            cursor.getColumnIndex("myTotal"));
                    String image_url = cursor.getString(
                            cursor.getColumnIndex("Cee_image_url"));
                    String main_status = cursor.getString(
                            cursor.getColumnIndex("delivery_identification"));
                    String packsize = cursor.getString(
                            cursor.getColumnIndex("Cee_pack_size"));
                    String rec_product_id = cursor.getString(
                            cursor.getColumnIndex("Cee_product_id"));
                    String quantity = cursor.getString(
                            cursor.getColumnIndex("Totalqty"));


                    DeliveryBoydto dto = new DeliveryBoydto();
                    dto.setFlat(rec_flat);
                    dto.setProductname(productname);
                    dto.setLiter(Float.parseFloat(myTotal));
                    dto.setImageurl(image_url);
                    dto.setMainstatus(main_status);
                    dto.setPacksize(packsize);
                    dto.setProductid(Integer.parseInt(rec_product_id));
                    dto.setQuantity(Double.parseDouble(quantity));
                    toMain.add(dto);

                }while(cursor.moveToNext());
            }



            //close Cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return toMain;

    }


    //picker flow
    public ArrayList<DeliveryBoydto> selectPickerBlocks(String mainid,String center) {

        ArrayList<DeliveryBoydto> enquiryBeans = new ArrayList<>();
        try {
            DeliveryBoydto.getInstance();
            // GROUP BY on distributor, bell, address and block gives one row per block within each
            // society and subarea. SELECT * takes the remaining columns from one arbitrary row of
            // each group. The fixed status values are passed as bound arguments in the same order
            // as the placeholders.
            Cursor cursor = database.rawQuery("select * from Diliveryinfo" + " WHERE mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ? GROUP BY Distributor,bell,addressid,blockid", new String[]{mainid, "0", "6", center});
            Log.d("cursor", "" + cursor.getCount());

            // An empty result returns an empty list, not null.
            if (cursor.moveToFirst()) {
                do {
                    String rec_subarea = cursor.getString(cursor.getColumnIndex("subarea"));
                    String rec_bell = cursor.getString(cursor.getColumnIndex("bell"));
                    String rec_center = cursor.getString(cursor.getColumnIndex("Distributor"));
                    String rec_society = cursor.getString(cursor.getColumnIndex("Societyname"));
                    String rec_society_id = cursor.getString(cursor.getColumnIndex("addressid"));
                    String rec_block = cursor.getString(cursor.getColumnIndex("Blocks"));
                    String rec_block_id = cursor.getString(cursor.getColumnIndex("blockid"));

                    DeliveryBoydto dto = new DeliveryBoydto();

                    dto.setSubarea(rec_subarea);
                    // The subarea id field receives the bell column, which is also one of the
                    // grouping keys.
                    dto.setSubareaid(rec_bell);
                    dto.setCenterid(rec_center);
                    dto.setSociety(rec_society);
                    // addressid must be whole-number text. A NULL or non-numeric value aborts the
                    // read and returns null.
                    dto.setSocietyid(Long.parseLong(rec_society_id));
                    dto.setBlock(rec_block);
                    // blockid is parsed the same way as addressid, so a NULL or non-numeric value
                    // aborts the read.
                    dto.setBlockid(Long.parseLong(rec_block_id));

                    enquiryBeans.add(dto);

                } while (cursor.moveToNext());
            } //close Cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return enquiryBeans;

    }

    //picker flow
    public ArrayList<DeliveryBoydto> selectPickerSociety(String mainid,String center) {

        ArrayList<DeliveryBoydto> enquiryBeans = new ArrayList<>();
        try {
            DeliveryBoydto.getInstance();
            // Same filter as selectPickerBlocks, but blockid is left out of the grouping, so there
            // is one row per society. The block fields of each DeliveryBoydto stay unset.
            Cursor cursor = database.rawQuery("select * from Diliveryinfo" + " WHERE mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ? GROUP BY Distributor,bell,addressid", new String[]{mainid, "0", "6", center});
            Log.d("cursor", "" + cursor.getCount());

            if (cursor.moveToFirst()) {
                do {
                    String rec_subarea = cursor.getString(cursor.getColumnIndex("subarea"));
                    String rec_bell = cursor.getString(cursor.getColumnIndex("bell"));
                    String rec_center = cursor.getString(cursor.getColumnIndex("Distributor"));
                    String rec_society = cursor.getString(cursor.getColumnIndex("Societyname"));
                    String rec_society_id = cursor.getString(cursor.getColumnIndex("addressid"));

                    DeliveryBoydto dto = new DeliveryBoydto();

                    dto.setSubarea(rec_subarea);
                    dto.setSubareaid(rec_bell);
                    dto.setCenterid(rec_center);
                    dto.setSociety(rec_society);
                    dto.setSocietyid(Long.parseLong(rec_society_id));

                    enquiryBeans.add(dto);

                } while (cursor.moveToNext());
            } //close Cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return enquiryBeans;

    }



    //picker flow
    public ArrayList<DeliveryBoydto> selectPickerSubarea(String mainid,String center) {

        ArrayList<DeliveryBoydto> enquiryBeans = new ArrayList<>();
        try {
            DeliveryBoydto.getInstance();
            // _id is in the column list, so DISTINCT alone would not merge rows. The GROUP BY on
            // bell is what reduces the result to one row per bell, with subarea and Distributor
            // taken from one row of that group.
            Cursor cursor = database.query(true, "Diliveryinfo", new String[]{"_id", "subarea", "bell", "Distributor"}, "mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ?", new String[]{mainid, "0", "6", center}, "bell", null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    String rec_subarea = cursor.getString(cursor.getColumnIndex("subarea"));
                    String rec_bell = cursor.getString(cursor.getColumnIndex("bell"));
                    String rec_center = cursor.getString(cursor.getColumnIndex("Distributor"));

                    DeliveryBoydto dto = new DeliveryBoydto();

                    dto.setSubarea(rec_subarea);
                    dto.setSubareaid(rec_bell);
                    dto.setCenterid(rec_center);


                    enquiryBeans.add(dto);

                } while (cursor.moveToNext());
            } //close Cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return enquiryBeans;

    }



}
