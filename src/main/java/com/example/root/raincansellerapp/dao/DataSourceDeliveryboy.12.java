package com.example.root.raincansellerapp.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.Reportdto;

import java.util.ArrayList;

// Query methods that read delivery, distributor, store and report rows from the local
// database and map them to dto objects.
public class DataSourceDeliveryboy {
    /**
     * Must be open before any query method is called. Every method dereferences it without a
     * check.
     */
    public SQLiteDatabase database;

    /**
     * All six arguments are bound in the order of the placeholders, so none may be null.
     */
    public ArrayList<DeliveryBoydto> selectsignstatus(String societyname,String blocks,String Flat,String mobile,String timing,String customerid) {
        try {
            ArrayList<DeliveryBoydto> areasList = new ArrayList<>();
            DeliveryBoydto.getInstance();
            // DISTINCT on the grouped signstatus column gives one entry per distinct status among
            // the matching rows. No matching row gives an empty list.
            Cursor cur = database.query(true, "Diliveryinfo",
                    new String[]{"_id", "signstatus"},
                    "Societyname" + "=?" + " AND " + "Blocks" + " = ?" + " AND " + "flat" +
                            " = ?" + " AND " + "mobile" + " = ?" + " AND " + "timing" + " = ?"
                            + " AND  " + "customerid" + " = ?", new String[]{societyname,blocks,Flat,mobile,timing,customerid,},
                    "signstatus", null, null, null);
            Log.d("cursor", cur.getCount() + "");
            if (cur.moveToFirst()) {
                do
                {

                    String signstatus = cur.getString(cur.getColumnIndex("signstatus"));


                    DeliveryBoydto fields = new DeliveryBoydto();
                    fields.setSignstatus(signstatus);

                    areasList.add(fields);

                } while
                        (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return areasList;
        } catch (Exception e) {
            // Any exception, including a parse failure in one row, discards the rows read so far
            // and the method returns null.
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Returns one dto per storemanager row whose storemanager_flag equals the argument. Returns
     * null if any row fails to parse.
     */
    public ArrayList<DistributorDto> selectstoreflagdata(String flag) {
        try {
            ArrayList<DistributorDto> areasList = new ArrayList<>();
            DistributorDto.getInstance();
            Cursor cur=database.query(true,"storemanager",
                    null,
                    "storemanager_flag"+" = ?",new String[]{flag},
                    null,null,null,null,null
            );
            if (cur.moveToFirst()) {
                do
                {
                    String storemanager_id= cur.getString(cur.getColumnIndex("storemanager_id"));
                    String storemanager_name = cur.getString(cur.getColumnIndex("storemanager_name"));
                    String storemanager_mobile = cur.getString(cur.getColumnIndex("storemanager_mobile"));
                    String storemanager_total = cur.getString(cur.getColumnIndex("storemanager_total"));
                    String storemanager_delivered = cur.getString(cur.getColumnIndex("storemanager_delivered"));
                    String storemanager_notdeliver = cur.getString(cur.getColumnIndex("storemanager_notdeliver"));
                    String storemanager_date = cur.getString(cur.getColumnIndex("storemanager_date"));
                    String storemanager_flag = cur.getString(cur.getColumnIndex("storemanager_flag"));


                    DistributorDto fields = new DistributorDto();
                    // storemanager_id, total, delivered and notdeliver must hold integer text. A
                    // null or non-numeric value throws NumberFormatException, which is caught
                    // below.
                    fields.setId(Integer.parseInt(storemanager_id));
                    fields.setName(storemanager_name);
                    fields.setMobile(storemanager_mobile);
                    fields.setTotal(Integer.parseInt(storemanager_total));
                    fields.setDeliveredcount(Integer.parseInt(storemanager_delivered));
                    fields.setNonDeliveredcount(Integer.parseInt(storemanager_notdeliver));
                    // Boolean.parseBoolean yields true only for "true", ignoring case. Any other
                    // text, or null, gives false.
                    fields.setProcessflag(Boolean.parseBoolean(storemanager_flag));
                    fields.setDate(storemanager_date);
                    areasList.add(fields);

                } while
                        (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return areasList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same mapping as selectstoreflagdata, filtered on storemanager_id instead of the flag.
     */
    public ArrayList<DistributorDto> selectstoreiddata(String id) {
        try {
            ArrayList<DistributorDto> areasList = new ArrayList<>();
            DistributorDto.getInstance();
            Cursor cur=database.query(true,"storemanager",
                    null,
                    "storemanager_id"+" = ?",new String[]{id},
                    null,null,null,null,null
            );
            if (cur.moveToFirst()) {
                do
                {
                    String storemanager_id= cur.getString(cur.getColumnIndex("storemanager_id"));
                    String storemanager_name = cur.getString(cur.getColumnIndex("storemanager_name"));
                    String storemanager_mobile = cur.getString(cur.getColumnIndex("storemanager_mobile"));
                    String storemanager_total = cur.getString(cur.getColumnIndex("storemanager_total"));
                    String storemanager_delivered = cur.getString(cur.getColumnIndex("storemanager_delivered"));
                    String storemanager_notdeliver = cur.getString(cur.getColumnIndex("storemanager_notdeliver"));
                    String storemanager_date = cur.getString(cur.getColumnIndex("storemanager_date"));
                    String storemanager_flag = cur.getString(cur.getColumnIndex("storemanager_flag"));


                    DistributorDto fields = new DistributorDto();
                    fields.setId(Integer.parseInt(storemanager_id));
                    fields.setName(storemanager_name);
                    fields.setMobile(storemanager_mobile);
                    fields.setTotal(Integer.parseInt(storemanager_total));
                    fields.setDeliveredcount(Integer.parseInt(storemanager_delivered));
                    fields.setNonDeliveredcount(Integer.parseInt(storemanager_notdeliver));
                    fields.setProcessflag(Boolean.parseBoolean(storemanager_flag));
                    fields.setDate(storemanager_date);
                    areasList.add(fields);

                } while
                        (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return areasList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads storemanagertemp, whose columns carry a trailing "1", into the same DistributorDto
     * fields as the storemanager queries.
     */
    public ArrayList<DistributorDto> selectstoreiddatanonmilk(String id) {
        try {
            ArrayList<DistributorDto> areasList = new ArrayList<>();
            DistributorDto.getInstance();
            Cursor cur=database.query(true,"storemanagertemp",
                    null,
                    "storemanager_id1"+" = ?",new String[]{id},
                    null,null,null,null,null
            );
            if (cur.moveToFirst()) {
                do
                {
                    String storemanager_id1= cur.getString(cur.getColumnIndex("storemanager_id1"));
                    String storemanager_name1 = cur.getString(cur.getColumnIndex("storemanager_name1"));
                    String storemanager_mobile1 = cur.getString(cur.getColumnIndex("storemanager_mobile1"));
                    String storemanager_total1 = cur.getString(cur.getColumnIndex("storemanager_total1"));
                    String storemanager_delivered1 = cur.getString(cur.getColumnIndex("storemanager_delivered1"));
                    String storemanager_notdeliver1 = cur.getString(cur.getColumnIndex("storemanager_notdeliver1"));
                    String storemanager_date1 = cur.getString(cur.getColumnIndex("storemanager_date1"));
                    String storemanager_flag1 = cur.getString(cur.getColumnIndex("storemanager_flag1"));


                    DistributorDto fields = new DistributorDto();
                    fields.setId(Integer.parseInt(storemanager_id1));
                    fields.setName(storemanager_name1);
                    fields.setMobile(storemanager_mobile1);
                    fields.setTotal(Integer.parseInt(storemanager_total1));
                    fields.setDeliveredcount(Integer.parseInt(storemanager_delivered1));
                    fields.setNonDeliveredcount(Integer.parseInt(storemanager_notdeliver1));
                    fields.setProcessflag(Boolean.parseBoolean(storemanager_flag1));
                    fields.setDate(storemanager_date1);
                    areasList.add(fields);

                } while
                        (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return areasList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the name and config of each reports row with the given id. Returns null on any
     * failure.
     */
    public ArrayList<Reportdto> selectstoreidreports(String id) {
        try {
            ArrayList<Reportdto> areasList = new ArrayList<>();
            Reportdto.getInstance();
            Cursor cur=database.query(true,"reports",
                    null,
                    "id"+" = ?",new String[]{id},
                    null,null,null,null,null
            );
            if (cur.moveToFirst()) {
                do
                {
                    String name = cur.getString(cur.getColumnIndex("name"));
                    String config = cur.getString(cur.getColumnIndex("config"));



                    Reportdto fields = new Reportdto();
                    fields.setName(name);
                    fields.setConfig(config);
                    areasList.add(fields);

                } while
                        (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return areasList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Lists the blocks of one address in the given slot that still have undelivered quantity,
     * sorted by block name.
     */
    public ArrayList<DeliveryBoydto> selecttopupDeliveryBlock
            (String addressesIDs,String slot) {
        // The list is created outside the try, so an exception here returns the rows already
        // added, not null as the other methods do. Callers never get null from this method.
        ArrayList<DeliveryBoydto> areasList = new ArrayList<>();
        try {

            Cursor cur = null;
            DeliveryBoydto item = DeliveryBoydto.getInstance();


            // Remaining quantity is compared after casting both columns to DOUBLE, so text values
            // compare as numbers, not as strings: quantity "10" with delivered "9.5" leaves 0.5
            // and the row is kept, while "10" against "10" leaves 0 and is dropped.
            cur = database.query(true, "ceeTable", new String[]{"_id", "Cee_block",
                            "Cee_block_id"},
                    "Cee_Address_id" + "=?" + " AND " + "delivery_identification" + " = ?" +  " AND " + "cee_slot" + " = ?" + " AND ((" + "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ")"
                    , new String[]{addressesIDs, "1",slot},
                    null, null, "Cee_block", null);


            if (cur.moveToFirst()) {
                do {

                    String block = cur.getString(cur.getColumnIndex("Cee_block"));
                    String block_id = cur.getString(cur.getColumnIndex("Cee_block_id"));


                    item = new DeliveryBoydto();
                    item.setBlock(block);
                    // Cee_block_id must be numeric text. A parse failure ends the loop early.
                    item.setBlockid(Long.parseLong(block_id));
                    areasList.add(item);

                } while
                        (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return areasList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areasList;
    }




    /**
     * Builds one entry per flat in the block that still has quantity to deliver in the slot.
     */
    public ArrayList<DeliveryBoydto> selecttopupDeliveryCustomer(String addressID,String blockid,String slot) {
        try {
            ArrayList<DeliveryBoydto> areasList = new ArrayList<>();
            DeliveryBoydto item = DeliveryBoydto.getInstance();

            // The order must match the placeholders in the selection: address, block id, slot,
            // then "1" for delivery_identification.
            String whereArg[] = new String[]{addressID, blockid,slot, "1"};
            // Grouped by Cee_flat, so each list entry is one flat. myTotal and Totalqty add up the
            // undelivered litres and quantity over all its rows: rows of 3/1 and 2/0 give Totalqty
            // 2 + 2 = 4. Columns outside the sums are taken from one row of the group.
            Cursor cur = database.query(true, "ceeTable",
                    new String[]{"_id", "Cee_timing", "Cee_society", "Cee_block", "Cee_flat", "Cee_product_name", "Sum(Cee_litre-Cee_delivered_litre)AS myTotal", "Sum(Cee_quantity-Cee_delivered_quantity)AS Totalqty", "Cee_bell", "Cee_Basket_id", "Cee_image_url", "Cee_vip","delivery_identification","Cee_Customer_id","Cee_pack_size","Cee_product_id"},
                    "Cee_Address_id"+"=?"+ " AND " + "Cee_block_id" + " = ?"+ " AND " + "cee_slot" + " = ?" + " AND " + "delivery_identification" + " = ?"+" AND (("+ "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") != " + "CAST (0 AS DOUBLE)" + ") AND (("+ "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ")"
                    ,whereArg,
                    "Cee_flat",
                    null, "CAST (" + "Cee_flat" +" AS INTEGER)"
                            + " DESC", null);
            if (cur.moveToFirst()) {
                do {

                    String timing = cur.getString(cur.getColumnIndex("Cee_timing"));
                    String Society = cur.getString(cur.getColumnIndex("Cee_society"));
                    String Block = cur.getString(cur.getColumnIndex("Cee_block"));
                    String Flat = cur.getString(cur.getColumnIndex("Cee_flat"));
                    String Productname = cur.getString(cur.getColumnIndex("Cee_product_name"));
                    String quantity = cur.getString(cur.getColumnIndex("Totalqty"));
                    String bell = cur.getString(cur.getColumnIndex("Cee_bell"));
                    String baskets = cur.getString(cur.getColumnIndex("Cee_Basket_id"));
                    String mainstatus = cur.getString(cur.getColumnIndex("delivery_identification"));
                    String image_url = cur.getString(cur.getColumnIndex("Cee_image_url"));
                    String customerid = cur.getString(cur.getColumnIndex("Cee_Customer_id"));
                    String packsize = cur.getString(cur.getColumnIndex("Cee_pack_size"));
                    String productid = cur.getString(cur.getColumnIndex("Cee_product_id"));
                    String litercount=cur.getString(cur.getColumnIndex("myTotal"));
                    String vip_value=cur.getString(cur.getColumnIndex("Cee_vip"));
                    item = new DeliveryBoydto();
                    item.setTiming(timing);
                    item.setSociety(Society);
                    item.setBlock(Block);
                    item.setFlat(Flat);
                    item.setProductname(Productname);
                    // Totalqty and myTotal are SQL sums. They are read as text and parsed, so they
                    // must come back as numbers.
                    item.setQuantity(Double.parseDouble(quantity));
                    item.setBell(bell);
                    // Cee_Basket_id must hold a single integer here. A non-numeric value throws,
                    // and the whole method returns null.
                    item.setBasketno(Integer.parseInt(baskets));
                    item.setMainstatus(mainstatus);
                    item.setImageurl(image_url);
                    item.setCustomerid(Long.parseLong(customerid));
                    item.setPacksize(packsize);
                    item.setProductid(Integer.parseInt(productid));
                    item.setLiter(Float.parseFloat(litercount));
                    // Cee_vip may be SQL NULL or the text "null". In either case setVip is not
                    // called and the dto keeps its default.
                    if(vip_value!=null && !vip_value.equalsIgnoreCase("null")) {
                        int val = Integer.parseInt(vip_value);
                        item.setVip(val);
                    }
                    areasList.add(item);

                } while
                        (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return areasList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * Lists the remaining products for one flat. Unlike the other ceeTable queries, this one runs
     * without DISTINCT.
     */
    public ArrayList<DeliveryBoydto> selecttopupDeliveryFinal(String addressID,String block_id,String flat,String slot) {
        try {
            ArrayList<DeliveryBoydto> areasList = new ArrayList<>();
            DeliveryBoydto item = DeliveryBoydto.getInstance();

            // The order differs from the other methods and must match this selection: address,
            // block id, flat, "1", then slot.
            String whereArg[] = new String[]{addressID, block_id,flat, "1",slot};
            // Grouped by Cee_product_id and sorted by product name, so one flat yields one entry
            // per product. The entry carries both the remaining amounts and the delivered amounts,
            // in quantity and in litres.
            Cursor cur = database.query(false, "ceeTable",
                    new String[]{"_id", "Cee_flat", "Cee_product_name", "Sum(Cee_litre-Cee_delivered_litre)AS myTotal", "Sum(Cee_quantity-Cee_delivered_quantity)AS Totalqty", "Cee_image_url","delivery_identification","Cee_pack_size","Cee_product_id","Sum(Cee_delivered_quantity) AS TotalDeliveredQty","Sum(Cee_delivered_litre) AS TotalDeliveredLtr","Cee_brand_name"},
                    "Cee_Address_id"+"=?"+ " AND " + "Cee_block_id" + " = ?" +  " AND " + "Cee_flat" + " = ?" + " AND " + "delivery_identification" + " = ?"+  " AND " + "cee_slot" + " = ? "+" AND (("+ "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") != " + "CAST (0 AS DOUBLE)" + ") AND (("+ "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ") ",
                    whereArg,
                    "Cee_product_id",
                    null,"Cee_product_name", null);
            if (cur.moveToFirst()) {
                do {

                    String Flat = cur.getString(cur.getColumnIndex("Cee_flat"));
                    String Productname = cur.getString(cur.getColumnIndex("Cee_product_name"));
                    String myLiter = cur.getString(cur.getColumnIndex("myTotal"));
                    String image_url = cur.getString(cur.getColumnIndex("Cee_image_url"));
                    String mainstatus = cur.getString(cur.getColumnIndex("delivery_identification"));
                    String packsize = cur.getString(cur.getColumnIndex("Cee_pack_size"));
                    String productid = cur.getString(cur.getColumnIndex("Cee_product_id"));
                    String quantity = cur.getString(cur.getColumnIndex("Totalqty"));
                    String deliveredltr = cur.getString(cur.getColumnIndex("TotalDeliveredLtr"));
                    String deliveredqty = cur.getString(cur.getColumnIndex("TotalDeliveredQty"));
                    String brandName = cur.getString(cur.getColumnIndex("Cee_brand_name"));

                    item = new DeliveryBoydto();
                    item.setFlat(Flat);

                    item.setProductname(Productname);
                    item.setLiter(Float.parseFloat(myLiter));
                    item.setImageurl(image_url);
                    item.setMainstatus(mainstatus);
                    item.setPacksize(packsize);
                    item.setProductid(Integer.parseInt(productid));
                    item.setQuantity(Double.parseDouble(quantity));
                    item.setDelivered_quantity(Double.parseDouble(deliveredqty));
                    item.setDelivered_litre(Float.parseFloat(deliveredltr));
                    item.setBrand_name(brandName);
                    areasList.add(item);

                } while
                        (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return areasList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Lists every address that still has undelivered quantity in the slot. Returns null on
     * failure, even though the list is created before the try.
     */
    public ArrayList<DeliveryBoydto> selecttopupDeliverySociety(String slot) {
        ArrayList<DeliveryBoydto> areasList = new ArrayList<>();
        try {

            Cursor cur = null;
            DeliveryBoydto item = DeliveryBoydto.getInstance();
            // One row per Cee_Address_id. basket is a comma-separated list of the distinct basket
            // ids still to deliver, such as "3,7", and is kept as text.
            cur = database.query(false, "ceeTable", new String[]{"_id", "Cee_Address_id",
                            "Cee_society","group_concat(DISTINCT Cee_Basket_id) as basket "},
                    "delivery_identification" + " = ?" + " AND " + "cee_slot" + " = ?" + " AND ((" + "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ")"
                    , new String[]{"1",slot},
                    "Cee_Address_id", null, null,  null);

            Log.d("cursor",cur.getCount()+"");
            if (cur.moveToFirst()) {
                do {


                    String Society = cur.getString(cur.getColumnIndex("Cee_society"));
                    String basket = cur.getString(cur.getColumnIndex("basket"));
                    String socity_id = cur.getString(cur.getColumnIndex("Cee_Address_id"));

                    item = new DeliveryBoydto();
                    item.setSociety(Society);
                    item.setBaskets(basket);
                    // Cee_Address_id is the group key, so it is null only for rows without an
                    // address. Those rows keep the default society id.
                    if(socity_id!=null)
                        item.setSocietyid(Long.parseLong(socity_id));

                    areasList.add(item);

                } while
                        (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return areasList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Totals the remaining quantity per product for one block and slot, with the baskets involved.
     */
    public ArrayList<DeliveryBoydto> selecttopupDeliveryTotal(String addressID,String blockid,String slot) {
        try {
            ArrayList<DeliveryBoydto> areasList = new ArrayList<>();
            DeliveryBoydto item = DeliveryBoydto.getInstance();

            // The order must match the placeholders: address, block id, slot, then "1".
            String whereArg[] = new String[]{addressID, blockid,slot, "1"};
            // Grouped by product across the whole block. Here myTotal is the remaining quantity,
            // not litres as in the flat queries, and it is parsed into setQuantity. Entries are
            // sorted by product name, then pack size.
            Cursor cur = database.query(false, "ceeTable",
                    new String[]{"_id", "Cee_timing", "Cee_society", "Cee_block", "Cee_flat", "Cee_product_name", "Sum(Cee_quantity - Cee_delivered_quantity)AS myTotal", "Cee_bell","group_concat(DISTINCT Cee_Basket_id) as basket ","delivery_identification","Cee_image_url","Cee_pack_size","Cee_product_id","Cee_brand_name"},
                    "Cee_Address_id"+"=?"+ " AND " + "Cee_block_id" + " = ?" + " AND " + "cee_slot" + " = ?" + " AND " + "delivery_identification" + " = ?"+" AND (("+ "CAST (Cee_quantity AS DOUBLE)" + " - " + "CAST (Cee_delivered_quantity AS DOUBLE)" + ") > " + "CAST (0 AS DOUBLE)" + ")"
                    , whereArg,
                    "Cee_product_id",
                    null, "Cee_product_name" + " , " + "Cee_pack_size", null);
            if (cur.moveToFirst()) {
                do {

                    String timing = cur.getString(cur.getColumnIndex("Cee_timing"));
                    String Society = cur.getString(cur.getColumnIndex("Cee_society"));
                    String Block = cur.getString(cur.getColumnIndex("Cee_block"));
                    String Flat = cur.getString(cur.getColumnIndex("Cee_flat"));
                    String Productname = cur.getString(cur.getColumnIndex("Cee_product_name"));
                    String quantity = cur.getString(cur.getColumnIndex("myTotal"));
                    String bell = cur.getString(cur.getColumnIndex("Cee_bell"));
                    String brandName = cur.getString(cur.getColumnIndex("Cee_brand_name"));
                    String baskets = cur.getString(cur.getColumnIndex("basket"));
                    String mainstatus = cur.getString(cur.getColumnIndex("delivery_identification"));
                    String image_url = cur.getString(cur.getColumnIndex("Cee_image_url"));
                    String packsize = cur.getString(cur.getColumnIndex("Cee_pack_size"));
                    String productid = cur.getString(cur.getColumnIndex("Cee_product_id"));

                    item = new DeliveryBoydto();
                    item.setTiming(timing);
                    item.setSociety(Society);
                    item.setBlock(Block);
                    item.setFlat(Flat);
                    item.setProductname(Productname);
                    item.setQuantity(Double.parseDouble(quantity));
                    item.setBell(bell);
                    item.setBaskets(baskets);
                    item.setBrand_name(brandName);
                    item.setMainstatus(mainstatus);
                    item.setImageurl(image_url);
                    item.setPacksize(packsize);
                    item.setProductid(Integer.parseInt(productid));

                    areasList.add(item);
                    // Logs one line per product, in the same order as the list.
                    Log.v("Product ", "" + Productname);

                } while
                        (cur.moveToNext());

            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return areasList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
