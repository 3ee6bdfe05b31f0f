package com.example.root.raincansellerapp.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;

import java.util.ArrayList;

public class DataSourceDeliveryboy {
    /**
     * Must point at an open database before any select is called. A null here shows up only as a
     * null return from the catch.
     */
    public SQLiteDatabase database;


    /**
     * Lists one entry per Distributor, bell and addressid combination for the delivery boy id in
     * param1. Returns an empty list when no row matches and null when any step throws, for example
     * when the database is unset or an id column holds non-numeric text.
     */
    public ArrayList<DeliveryBoydto> selectPickerbydeliverySociety(String param1) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            // GROUP BY gives one row per Distributor, bell and addressid combination. Non-grouped
            // columns such as subarea and Societyname come from one row of each group, as SQLite
            // picks it.
            String selectQuery = "select * from Diliveryinfo " +
                    "WHERE deliveryboyid = ? AND Delivery_Status = ? AND signstatus = ?  GROUP BY Distributor,bell,addressid";
            // Arguments bind to the placeholders in order: param1 fills deliveryboyid, then the
            // fixed values "0" and "6". Only rows with exactly those two status values come back.
            // Every query in this class uses the same pair.
            Cursor c = database.rawQuery(selectQuery, new String[]{param1, "0", "6"});
            Log.d("cursor", "" + c.getCount());
            // moveToFirst is false on an empty result, so the loop is skipped and an empty list is
            // returned.
            if (c.moveToFirst()) {
                do {

                    String subareaName = c.getString(c.getColumnIndex("subarea"));
                    String subareaid = c.getString(c.getColumnIndex("bell"));
                    String centerid = c.getString(c.getColumnIndex("Distributor"));
                    String society = c.getString(c.getColumnIndex("Societyname"));
                    String societyid = c.getString(c.getColumnIndex("addressid"));
                    String deliveryid = c.getString(c.getColumnIndex("deliveryboyid"));

                    DeliveryBoydto deliveryBoydto1 = new DeliveryBoydto();
                    deliveryBoydto1.setSubarea(subareaName);
                    deliveryBoydto1.setSubareaid(subareaid);
                    deliveryBoydto1.setCenterid(centerid);
                    deliveryBoydto1.setSociety(society);
                    // Long.parseLong throws on null or non-numeric text. The exception reaches the
                    // catch, so the whole call returns null rather than skipping the row.
                    deliveryBoydto1.setSocietyid(Long.parseLong(societyid));
                    deliveryBoydto1.setDeliveryid(Integer.parseInt(deliveryid));

                    deliveryboylist.add(deliveryBoydto1);
                } while (c.moveToNext());
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }


        } catch (Exception e) {
            // Any exception discards the rows already collected. Callers get null, never a partial
            // list, and the same holds in every method below.
            e.printStackTrace();
            return null;
        }
        return deliveryboylist;
    }

    /**
     * Lists the delivery boys for slot mainId (param1) and Distributor (param2), with null on
     * failure.
     */
    public ArrayList<DeliveryBoydto> selectPickerdeliveryboy(String param1, String param2) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            // Grouping by deliveryboyid yields one entry per delivery boy. deliveryboyname is read
            // from one row of that group. Every column read below must be in this projection, or
            // getColumnIndex finds no match and the read throws.
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id","deliveryboyname", "deliveryboyid", "Distributor"}, "mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ?", new String[]{param1, "0", "6", param2},"deliveryboyid", null, null, null);
            if (c.moveToFirst()) {
                do {
                    String deliveryboyname = c.getString(c.getColumnIndex("deliveryboyname"));
                    String deliveryboyid = c.getString(c.getColumnIndex("deliveryboyid"));
                    String centeridrr = c.getString(c.getColumnIndex("Distributor"));


                    DeliveryBoydto deliveryBoydto1 = new DeliveryBoydto();
                    deliveryBoydto1.setDeliveryboyname(deliveryboyname);
                    deliveryBoydto1.setDeliveryid(Integer.parseInt(deliveryboyid));
                    deliveryBoydto1.setCenterid(centeridrr);


                    deliveryboylist.add(deliveryBoydto1);
                } while (c.moveToNext());
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return deliveryboylist;
    }

    /**
     * Parameters bind in this order: param1 mainId, param2 Distributor, param3 bell, param4
     * addressid, param5 blockid. Reordering them silently changes which rows match.
     */
    public ArrayList<DeliveryBoydto> selectProductByBlock(String param1, String param2, String param3, String param4, String param5) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            // The cast sorts numerically, so cat_id "10" follows "9" instead of landing between
            // "1" and "2" as text ordering would. Name breaks ties within the same category and
            // subcategory.
            String colName = "CAST (cat_id AS INTEGER)";
            String colName1 = "CAST (subcategoryid AS INTEGER)";
            String colName2 = "name";
            // Sum(litre) is totalled per ProductId group, so each product appears once per call.
            // For rows of 20, 20 and 10 litres of one product, mylitre reads "50" and setLiter
            // receives 50.0. The other columns come from one row of the group.
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name", "Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell", "addressid", "blockid", "comment", "cat_id", "subcategoryid", "time"}, "mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ? AND bell = ? AND addressid = ? AND blockid = ?", new String[]{param1, "0", "6", param2, param3, param4, param5},"ProductId", null, colName + " ASC," + colName1 + " ASC," + colName2 + " ASC", null);
            if (c.moveToFirst()) {
                do {


                    String productname = c.getString(c.getColumnIndex("name"));
                    String litere = c.getString(c.getColumnIndex("mylitre"));
                    String imgurl = c.getString(c.getColumnIndex("ImageUrl"));
                    String deliverystatus = c.getString(c.getColumnIndex("Delivery_Status"));
                    String packsize = c.getString(c.getColumnIndex("packsize"));
                    String mrp = c.getString(c.getColumnIndex("mrp"));
                    String mainid = c.getString(c.getColumnIndex("mainId"));
                    String centerid = c.getString(c.getColumnIndex("Distributor"));
                    String subareaid = c.getString(c.getColumnIndex("bell"));
                    String productid = c.getString(c.getColumnIndex("ProductId"));
                    String societyid = c.getString(c.getColumnIndex("addressid"));
                    String blockid = c.getString(c.getColumnIndex("blockid"));
                    String comment = c.getString(c.getColumnIndex("comment"));
                    String time = c.getString(c.getColumnIndex("time"));

                    DeliveryBoydto deliveryBoydto1 = new DeliveryBoydto();
                    deliveryBoydto1.setSubareaid(subareaid);
                    deliveryBoydto1.setCenterid(centerid);
                    deliveryBoydto1.setSlotid(mainid);
                    deliveryBoydto1.setProductname(productname);
                    // Float.parseFloat throws on a null sum, for example when every litre value in
                    // the group is NULL. That failure returns null for the whole list.
                    deliveryBoydto1.setLiter(Float.parseFloat(litere));
                    deliveryBoydto1.setImageurl(imgurl);
                    deliveryBoydto1.setDeliverystatus(deliverystatus);
                    deliveryBoydto1.setPacksize(packsize);
                    deliveryBoydto1.setMrp(mrp);
                    deliveryBoydto1.setProductid(Integer.parseInt(productid));
                    deliveryBoydto1.setSocietyid(Long.parseLong(societyid));
                    deliveryBoydto1.setBlockid(Long.parseLong(blockid));
                    deliveryBoydto1.setComment(comment);
                    deliveryBoydto1.setTime(time);
                    deliveryboylist.add(deliveryBoydto1);
                } while (c.moveToNext());
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return deliveryboylist;
    }

    /**
     * Totals products per ProductId for mainId (param1), Distributor (param2) and delivery boy
     * (param3), with null on failure.
     */
    public ArrayList<DeliveryBoydto> selectProductByDeliveryBoy(String param1, String param2, String param3) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            String colName = "CAST (cat_id AS INTEGER)";
            String colName1 = "CAST (subcategoryid AS INTEGER)";
            String colName2 = "name";
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name", "Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell", "comment", "cat_id", "subcategoryid", "deliveryboyid","deliveryboyname", "time"}, "mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ? AND deliveryboyid = ?", new String[]{param1, "0", "6", param2,param3},"ProductId", null, colName + " ASC," + colName1 + " ASC," + colName2 + " ASC", null);
            if (c.moveToFirst()) {
                do {


                    String productname = c.getString(c.getColumnIndex("name"));
                    String litere = c.getString(c.getColumnIndex("mylitre"));
                    String imgurl = c.getString(c.getColumnIndex("ImageUrl"));
                    String deliverystatus = c.getString(c.getColumnIndex("Delivery_Status"));
                    String packsize = c.getString(c.getColumnIndex("packsize"));
                    String mrp = c.getString(c.getColumnIndex("mrp"));
                    String mainid = c.getString(c.getColumnIndex("mainId"));
                    String centerid = c.getString(c.getColumnIndex("Distributor"));
                    String subareaid = c.getString(c.getColumnIndex("bell"));
                    String productid = c.getString(c.getColumnIndex("ProductId"));
                    String comment = c.getString(c.getColumnIndex("comment"));
                    String deliveryboyid = c.getString(c.getColumnIndex("deliveryboyid"));
                    String deliveryboyname = c.getString(c.getColumnIndex("deliveryboyname"));
                    String time = c.getString(c.getColumnIndex("time"));

                    DeliveryBoydto deliveryBoydto1 = new DeliveryBoydto();
                    deliveryBoydto1.setSubareaid(subareaid);
                    deliveryBoydto1.setCenterid(centerid);
                    deliveryBoydto1.setSlotid(mainid);
                    deliveryBoydto1.setProductname(productname);
                    deliveryBoydto1.setLiter(Float.parseFloat(litere));
                    deliveryBoydto1.setImageurl(imgurl);
                    deliveryBoydto1.setDeliverystatus(deliverystatus);
                    deliveryBoydto1.setPacksize(packsize);
                    deliveryBoydto1.setMrp(mrp);
                    deliveryBoydto1.setProductid(Integer.parseInt(productid));
                    deliveryBoydto1.setComment(comment);
                    deliveryBoydto1.setDeliveryid(Integer.parseInt(deliveryboyid));
                    deliveryBoydto1.setDeliveryboyname(deliveryboyname);
                    deliveryBoydto1.setTime(time);
                    deliveryboylist.add(deliveryBoydto1);
                } while (c.moveToNext());
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return deliveryboylist;
    }

    /**
     * Totals products per ProductId for addressid (param1) and delivery boy (param2). There is no
     * mainId or Distributor filter, so rows from different slots and centres for that address are
     * summed together.
     */
    public ArrayList<DeliveryBoydto> selectProductByDeliveryBoybyaddressid(String param1, String param2) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            String colName = "CAST (cat_id AS INTEGER)";
            String colName1 = "CAST (subcategoryid AS INTEGER)";
            String colName2 = "name";
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name", "Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell", "comment", "cat_id", "subcategoryid", "deliveryboyid","deliveryboyname", "time"}, "addressid = ? AND Delivery_Status = ? AND signstatus = ? AND deliveryboyid = ?", new String[]{param1, "0", "6", param2},"ProductId", null, colName + " ASC," + colName1 + " ASC," + colName2 + " ASC", null);
            if (c.moveToFirst()) {
                do {


                    String productname = c.getString(c.getColumnIndex("name"));
                    String litere = c.getString(c.getColumnIndex("mylitre"));
                    String imgurl = c.getString(c.getColumnIndex("ImageUrl"));
                    String deliverystatus = c.getString(c.getColumnIndex("Delivery_Status"));
                    String packsize = c.getString(c.getColumnIndex("packsize"));
                    String mrp = c.getString(c.getColumnIndex("mrp"));
                    String mainid = c.getString(c.getColumnIndex("mainId"));
                    String centerid = c.getString(c.getColumnIndex("Distributor"));
                    String subareaid = c.getString(c.getColumnIndex("bell"));
                    String productid = c.getString(c.getColumnIndex("ProductId"));
                    String comment = c.getString(c.getColumnIndex("comment"));
                    String deliveryboyid = c.getString(c.getColumnIndex("deliveryboyid"));
                    String deliveryboyname = c.getString(c.getColumnIndex("deliveryboyname"));
                    String time = c.getString(c.getColumnIndex("time"));

                    DeliveryBoydto deliveryBoydto1 = new DeliveryBoydto();
                    deliveryBoydto1.setSubareaid(subareaid);
                    deliveryBoydto1.setCenterid(centerid);
                    deliveryBoydto1.setSlotid(mainid);
                    deliveryBoydto1.setProductname(productname);
                    deliveryBoydto1.setLiter(Float.parseFloat(litere));
                    deliveryBoydto1.setImageurl(imgurl);
                    deliveryBoydto1.setDeliverystatus(deliverystatus);
                    deliveryBoydto1.setPacksize(packsize);
                    deliveryBoydto1.setMrp(mrp);
                    deliveryBoydto1.setProductid(Integer.parseInt(productid));
                    deliveryBoydto1.setComment(comment);
                    deliveryBoydto1.setDeliveryid(Integer.parseInt(deliveryboyid));
                    deliveryBoydto1.setDeliveryboyname(deliveryboyname);
                    deliveryBoydto1.setTime(time);
                    deliveryboylist.add(deliveryBoydto1);
                } while (c.moveToNext());
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return deliveryboylist;
    }

    /**
     * Totals products per ProductId for one delivery boy across every slot, centre and address
     * that pass the two status filters.
     */
    public ArrayList<DeliveryBoydto> selectProductByDeliveryBoybylist(String param1) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            String colName = "CAST (cat_id AS INTEGER)";
            String colName1 = "CAST (subcategoryid AS INTEGER)";
            String colName2 = "name";
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name", "Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell", "comment", "cat_id", "subcategoryid", "deliveryboyid","deliveryboyname", "time"}, "Delivery_Status = ? AND signstatus = ? AND deliveryboyid = ?", new String[]{"0", "6", param1},"ProductId", null, colName + " ASC," + colName1 + " ASC," + colName2 + " ASC", null);
            if (c.moveToFirst()) {
                do {


                    String productname = c.getString(c.getColumnIndex("name"));
                    String litere = c.getString(c.getColumnIndex("mylitre"));
                    String imgurl = c.getString(c.getColumnIndex("ImageUrl"));
                    String deliverystatus = c.getString(c.getColumnIndex("Delivery_Status"));
                    String packsize = c.getString(c.getColumnIndex("packsize"));
                    String mrp = c.getString(c.getColumnIndex("mrp"));
                    String mainid = c.getString(c.getColumnIndex("mainId"));
                    String centerid = c.getString(c.getColumnIndex("Distributor"));
                    String subareaid = c.getString(c.getColumnIndex("bell"));
                    String productid = c.getString(c.getColumnIndex("ProductId"));
                    String comment = c.getString(c.getColumnIndex("comment"));
                    String deliveryboyid = c.getString(c.getColumnIndex("deliveryboyid"));
                    String deliveryboyname = c.getString(c.getColumnIndex("deliveryboyname"));
                    String time = c.getString(c.getColumnIndex("time"));

                    DeliveryBoydto deliveryBoydto1 = new DeliveryBoydto();
                    deliveryBoydto1.setSubareaid(subareaid);
                    deliveryBoydto1.setCenterid(centerid);
                    deliveryBoydto1.setSlotid(mainid);
                    deliveryBoydto1.setProductname(productname);
                    deliveryBoydto1.setLiter(Float.parseFloat(litere));
                    deliveryBoydto1.setImageurl(imgurl);
                    deliveryBoydto1.setDeliverystatus(deliverystatus);
                    deliveryBoydto1.setPacksize(packsize);
                    deliveryBoydto1.setMrp(mrp);
                    deliveryBoydto1.setProductid(Integer.parseInt(productid));
                    deliveryBoydto1.setComment(comment);
                    deliveryBoydto1.setDeliveryid(Integer.parseInt(deliveryboyid));
                    deliveryBoydto1.setDeliveryboyname(deliveryboyname);
                    deliveryBoydto1.setTime(time);
                    deliveryboylist.add(deliveryBoydto1);
                } while (c.moveToNext());
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return deliveryboylist;
    }

    /**
     * Returns one row per customer and product for the delivery boy in param1, carrying that
     * customer's address fields, with null on failure.
     */
    public ArrayList<DeliveryBoydto> selectProductByDeliveryorderwise(String param1) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            String colName = "CAST (cat_id AS INTEGER)";
            String colName1 = "CAST (subcategoryid AS INTEGER)";
            // Grouping by customerid then ProductId sums litres only within each customer and
            // product pair. Unlike the other product queries, there is no name key in the
            // ordering. Products that share a category and subcategory therefore come back in
            // whatever order SQLite yields.
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name", "Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell", "comment", "cat_id", "subcategoryid", "deliveryboyid","deliveryboyname", "time","customerid","Societyname","flat","Blocks","subarea"}, "Delivery_Status = ? AND signstatus = ? AND deliveryboyid = ?", new String[]{ "0", "6", param1},"customerid,ProductId", null, colName + " ASC," + colName1 + " ASC", null);

            if (c.moveToFirst()) {
                do {


                    String productname = c.getString(c.getColumnIndex("name"));
                    String litere = c.getString(c.getColumnIndex("mylitre"));
                    String imgurl = c.getString(c.getColumnIndex("ImageUrl"));
                    String deliverystatus = c.getString(c.getColumnIndex("Delivery_Status"));
                    String packsize = c.getString(c.getColumnIndex("packsize"));
                    String mrp = c.getString(c.getColumnIndex("mrp"));
                    String mainid = c.getString(c.getColumnIndex("mainId"));
                    String centerid = c.getString(c.getColumnIndex("Distributor"));
                    String subareaid = c.getString(c.getColumnIndex("bell"));
                    String productid = c.getString(c.getColumnIndex("ProductId"));
                    String comment = c.getString(c.getColumnIndex("comment"));
                    String deliveryboyid = c.getString(c.getColumnIndex("deliveryboyid"));
                    String deliveryboyname = c.getString(c.getColumnIndex("deliveryboyname"));
                    String time = c.getString(c.getColumnIndex("time"));
                    String customer_id = c.getString(c.getColumnIndex("customerid"));
                    String blockno = c.getString(c.getColumnIndex("Blocks"));
                    String flatno = c.getString(c.getColumnIndex("flat"));
                    String societyname = c.getString(c.getColumnIndex("Societyname"));
                    String areaname = c.getString(c.getColumnIndex("subarea"));

                    DeliveryBoydto deliveryBoydto1 = new DeliveryBoydto();
                    deliveryBoydto1.setSubareaid(subareaid);
                    deliveryBoydto1.setCenterid(centerid);
                    deliveryBoydto1.setSlotid(mainid);
                    deliveryBoydto1.setProductname(productname);
                    deliveryBoydto1.setLiter(Float.parseFloat(litere));
                    deliveryBoydto1.setImageurl(imgurl);
                    deliveryBoydto1.setDeliverystatus(deliverystatus);
                    deliveryBoydto1.setPacksize(packsize);
                    deliveryBoydto1.setMrp(mrp);
                    deliveryBoydto1.setProductid(Integer.parseInt(productid));
                    deliveryBoydto1.setComment(comment);
                    deliveryBoydto1.setDeliveryid(Integer.parseInt(deliveryboyid));
                    deliveryBoydto1.setDeliveryboyname(deliveryboyname);
                    deliveryBoydto1.setTime(time);
                    // customerid must parse as a long. One non-numeric or null value makes the
                    // whole call return null.
                    deliveryBoydto1.setCustomerid(Long.parseLong(customer_id));
                    deliveryBoydto1.setSociety(societyname);
                    deliveryBoydto1.setSubarea(areaname);
                    deliveryBoydto1.setFlat(flatno);
                    deliveryBoydto1.setBlock(blockno);
                    deliveryboylist.add(deliveryBoydto1);
                } while (c.moveToNext());
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return deliveryboylist;
    }

}
