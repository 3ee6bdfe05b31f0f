package com.example.root.raincansellerapp.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;

import java.util.ArrayList;

// Queries that read picking-quantity delivery records from the Diliveryinfo table
// and map each row to a DeliveryBoydto.
public class DataSourceDeliveryboy {

    /**
     * Must be opened and assigned before any select method runs. If it is null, the query throws,
     * the exception is caught and the method returns null.
     */
    public SQLiteDatabase database;

    /**
     * Returns rows for one delivery boy and product on the date stored in mainId, for the named
     * distributor, limited to Delivery_Status "0". Returns an empty list when nothing matches and
     * null when the query or any row conversion throws.
     */
    public ArrayList<DeliveryBoydto> selectallPickingquantitydeliveryboy(String caDate,String stDeliveryboyid,String stProductID, String stdistname) {
        try {
            ArrayList<DeliveryBoydto> dtolist = new ArrayList<>();
            DeliveryBoydto.getInstance();
            Cursor cursor;
            // Mainstatus is stored as text; sort it numerically
            String orderBy = "CAST (Mainstatus AS INTEGER) ASC";
            // Every value is passed as a selection argument rather than joined into the selection
            // string, so quotes in a distributor name or ID are matched literally. The "0" status
            // is bound as text like the other arguments.
            cursor = database.query(false,"Diliveryinfo",new String[]{
                            "_id","Distributor", "time",
                            "timing", "Societyname", "Blocks",
                            "flat", "name", "litre",
                            "bell", "subcatid", "error",
                            "comment", "ImageUrl", "Delivery_Status",
                            "Mainstatus", "mobile", "customerid",
                            "packsize", "ProductId",
                            "deliveryboyid", "deliveryboyname"},
                    "deliveryboyid=? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND Distributor = ? ",
                    new String[]{stDeliveryboyid,stProductID, "0",caDate,stdistname}, null, null, orderBy, null);
            // moveToFirst returns false for an empty result, so the loop body never runs and an
            // empty list is returned. The do-while must stay behind this check so the first read
            // happens on a valid row.
            if (cursor.moveToFirst()) {
                do {
                    // Every column read in this block is in the projection above; _id is selected
                    // but never read.
                    String stDistributor = cursor.getString(cursor.getColumnIndex("Distributor"));
                    String stTime = cursor.getString(cursor.getColumnIndex("time"));
                    String stTiming = cursor.getString(cursor.getColumnIndex("timing"));
                    String stSociety = cursor.getString(cursor.getColumnIndex("Societyname"));
                    String stBlock = cursor.getString(cursor.getColumnIndex("Blocks"));
                    String stFlat = cursor.getString(cursor.getColumnIndex("flat"));
                    String stProductname = cursor.getString(cursor.getColumnIndex("name"));
                    String stLiter = cursor.getString(cursor.getColumnIndex("litre"));
                    String stBell = cursor.getString(cursor.getColumnIndex("bell"));
                    String stSubcatid = cursor.getString(cursor.getColumnIndex("subcatid"));
                    String stError = cursor.getString(cursor.getColumnIndex("error"));
                    String stComment = cursor.getString(cursor.getColumnIndex("comment"));
                    String stDeliverystatus = cursor.getString(cursor.getColumnIndex("Delivery_Status"));
                    String stMainstatus = cursor.getString(cursor.getColumnIndex("Mainstatus"));
                    String stImageurl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                    String stMobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    String stCustomer_id = cursor.getString(cursor.getColumnIndex("customerid"));
                    String stPacksize = cursor.getString(cursor.getColumnIndex("packsize"));
                    String stProductId = cursor.getString(cursor.getColumnIndex("ProductId"));
                    String stdeliveryboyid = cursor.getString(cursor.getColumnIndex("deliveryboyid"));
                    String stdeliveryboyname = cursor.getString(cursor.getColumnIndex("deliveryboyname"));

                    // Each row gets its own object, so entries in the returned list never share
                    // state with each other.
                    DeliveryBoydto dr = new DeliveryBoydto();
                    dr.setDistributor(stDistributor);
                    dr.setTime(stTime);
                    dr.setTiming(stTiming);
                    dr.setSociety(stSociety);
                    dr.setBlock(stBlock);
                    dr.setFlat(stFlat);
                    dr.setProductname(stProductname);
                    // Float.parseFloat throws on a null or non-numeric litre, and the Integer and
                    // Long parses below do the same for subcatid, error, customerid, ProductId and
                    // deliveryboyid. One such row sends control to the catch, so the caller gets
                    // null instead of the rows already read.
                    dr.setLiter(Float.parseFloat(stLiter));
                    dr.setBell(stBell);
                    dr.setSubcatid(Integer.parseInt(stSubcatid));
                    dr.setError(Integer.parseInt(stError));
                    dr.setComment(stComment);
                    dr.setDeliverystatus(stDeliverystatus);
                    dr.setMainstatus(stMainstatus);
                    dr.setImageurl(stImageurl);
                    dr.setMobile(stMobile);
                    dr.setCustomerid(Long.parseLong(stCustomer_id));
                    dr.setPacksize(stPacksize);
                    dr.setProductid(Integer.parseInt(stProductId));
                    dr.setDeliveryid(Integer.parseInt(stdeliveryboyid));
                    dr.setDeliveryboyname(stdeliveryboyname);
                    dtolist.add(dr);

                } while (cursor.moveToNext());
            }

            // This is reached only after the loop completes, so the cursor is closed before the
            // list is handed back.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return dtolist;

        } catch (Exception e) {
            // All failures end here, including a missing table or column, a null database and a
            // bad numeric value in any row. Execution then falls through to return null.
            e.printStackTrace();
        }
        // null signals failure and is distinct from the empty list returned when no row matches.
        // Callers must check for both.
        return null;
    }

    /**
     * Uses the same row mapping as the date query, but filters by addressid instead of mainId and
     * distributor. Rows from every date for that address are returned.
     */
    public ArrayList<DeliveryBoydto> selectallPickingquantitydeliveryboybyaddressid(String caAddresid,String stDeliveryboyid,String stProductID) {
        try {
            ArrayList<DeliveryBoydto> dtolist = new ArrayList<>();
            DeliveryBoydto.getInstance();
            Cursor cursor;
            // CAST turns text like "10" into 10, so it sorts after "9"; a plain text sort would
            // put "10" first. Text with no leading digits casts to 0 and sorts ahead of every
            // positive status.
            String orderBy = "CAST (Mainstatus AS INTEGER) ASC";
            cursor = database.query(false,"Diliveryinfo",new String[]{
                            "_id","Distributor", "time",
                            "timing", "Societyname", "Blocks",
                            "flat", "name", "litre",
                            "bell", "subcatid", "error",
                            "comment", "ImageUrl", "Delivery_Status",
                            "Mainstatus", "mobile", "customerid",
                            "packsize", "ProductId",
                            "deliveryboyid", "deliveryboyname"},
                    "deliveryboyid=? AND ProductId = ? AND Delivery_Status = ? AND addressid = ? ",
                    new String[]{stDeliveryboyid,stProductID, "0",caAddresid}, null, null, orderBy, null);
            if (cursor.moveToFirst()) {
                do {
                    String stDistributor = cursor.getString(cursor.getColumnIndex("Distributor"));
                    String stTime = cursor.getString(cursor.getColumnIndex("time"));
                    String stTiming = cursor.getString(cursor.getColumnIndex("timing"));
                    String stSociety = cursor.getString(cursor.getColumnIndex("Societyname"));
                    String stBlock = cursor.getString(cursor.getColumnIndex("Blocks"));
                    String stFlat = cursor.getString(cursor.getColumnIndex("flat"));
                    String stProductname = cursor.getString(cursor.getColumnIndex("name"));
                    String stLiter = cursor.getString(cursor.getColumnIndex("litre"));
                    String stBell = cursor.getString(cursor.getColumnIndex("bell"));
                    String stSubcatid = cursor.getString(cursor.getColumnIndex("subcatid"));
                    String stError = cursor.getString(cursor.getColumnIndex("error"));
                    String stComment = cursor.getString(cursor.getColumnIndex("comment"));
                    String stDeliverystatus = cursor.getString(cursor.getColumnIndex("Delivery_Status"));
                    String stMainstatus = cursor.getString(cursor.getColumnIndex("Mainstatus"));
                    String stImageurl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                    String stMobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    String stCustomer_id = cursor.getString(cursor.getColumnIndex("customerid"));
                    String stPacksize = cursor.getString(cursor.getColumnIndex("packsize"));
                    String stProductId = cursor.getString(cursor.getColumnIndex("ProductId"));
                    String stdeliveryboyid = cursor.getString(cursor.getColumnIndex("deliveryboyid"));
                    String stdeliveryboyname = cursor.getString(cursor.getColumnIndex("deliveryboyname"));

                    DeliveryBoydto dr = new DeliveryBoydto();
                    dr.setDistributor(stDistributor);
                    dr.setTime(stTime);
                    dr.setTiming(stTiming);
                    dr.setSociety(stSociety);
                    dr.setBlock(stBlock);
                    dr.setFlat(stFlat);
                    dr.setProductname(stProductname);
                    dr.setLiter(Float.parseFloat(stLiter));
                    dr.setBell(stBell);
                    dr.setSubcatid(Integer.parseInt(stSubcatid));
                    dr.setError(Integer.parseInt(stError));
                    dr.setComment(stComment);
                    dr.setDeliverystatus(stDeliverystatus);
                    dr.setMainstatus(stMainstatus);
                    dr.setImageurl(stImageurl);
                    dr.setMobile(stMobile);
                    dr.setCustomerid(Long.parseLong(stCustomer_id));
                    dr.setPacksize(stPacksize);
                    dr.setProductid(Integer.parseInt(stProductId));
                    dr.setDeliveryid(Integer.parseInt(stdeliveryboyid));
                    dr.setDeliveryboyname(stdeliveryboyname);
                    dtolist.add(dr);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return dtolist;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This is the broadest filter: every Delivery_Status "0" row for the delivery boy and product,
     * across all dates, addresses and distributors.
     */
    public ArrayList<DeliveryBoydto> selectallPickingquantitydeliveryboybylist(String stDeliveryboyid,String stProductID) {
        try {
            ArrayList<DeliveryBoydto> dtolist = new ArrayList<>();
            DeliveryBoydto.getInstance();
            Cursor cursor;
            String orderBy = "CAST (Mainstatus AS INTEGER) ASC";
            cursor = database.query(false,"Diliveryinfo",new String[]{
                            "_id","Distributor", "time",
                            "timing", "Societyname", "Blocks",
                            "flat", "name", "litre",
                            "bell", "subcatid", "error",
                            "comment", "ImageUrl", "Delivery_Status",
                            "Mainstatus", "mobile", "customerid",
                            "packsize", "ProductId",
                            "deliveryboyid", "deliveryboyname"},
                    "deliveryboyid=? AND ProductId = ? AND Delivery_Status = ? ",
                    new String[]{stDeliveryboyid,stProductID, "0"}, null, null, orderBy, null);
            if (cursor.moveToFirst()) {
                do {
                    String stDistributor = cursor.getString(cursor.getColumnIndex("Distributor"));
                    String stTime = cursor.getString(cursor.getColumnIndex("time"));
                    String stTiming = cursor.getString(cursor.getColumnIndex("timing"));
                    String stSociety = cursor.getString(cursor.getColumnIndex("Societyname"));
                    String stBlock = cursor.getString(cursor.getColumnIndex("Blocks"));
                    String stFlat = cursor.getString(cursor.getColumnIndex("flat"));
                    String stProductname = cursor.getString(cursor.getColumnIndex("name"));
                    String stLiter = cursor.getString(cursor.getColumnIndex("litre"));
                    String stBell = cursor.getString(cursor.getColumnIndex("bell"));
                    String stSubcatid = cursor.getString(cursor.getColumnIndex("subcatid"));
                    String stError = cursor.getString(cursor.getColumnIndex("error"));
                    String stComment = cursor.getString(cursor.getColumnIndex("comment"));
                    String stDeliverystatus = cursor.getString(cursor.getColumnIndex("Delivery_Status"));
                    String stMainstatus = cursor.getString(cursor.getColumnIndex("Mainstatus"));
                    String stImageurl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                    String stMobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    String stCustomer_id = cursor.getString(cursor.getColumnIndex("customerid"));
                    String stPacksize = cursor.getString(cursor.getColumnIndex("packsize"));
                    String stProductId = cursor.getString(cursor.getColumnIndex("ProductId"));
                    String stdeliveryboyid = cursor.getString(cursor.getColumnIndex("deliveryboyid"));
                    String stdeliveryboyname = cursor.getString(cursor.getColumnIndex("deliveryboyname"));

                    DeliveryBoydto dr = new DeliveryBoydto();
                    dr.setDistributor(stDistributor);
                    dr.setTime(stTime);
                    dr.setTiming(stTiming);
                    dr.setSociety(stSociety);
                    dr.setBlock(stBlock);
                    dr.setFlat(stFlat);
                    dr.setProductname(stProductname);
                    dr.setLiter(Float.parseFloat(stLiter));
                    dr.setBell(stBell);
                    dr.setSubcatid(Integer.parseInt(stSubcatid));
                    dr.setError(Integer.parseInt(stError));
                    dr.setComment(stComment);
                    dr.setDeliverystatus(stDeliverystatus);
                    dr.setMainstatus(stMainstatus);
                    dr.setImageurl(stImageurl);
                    dr.setMobile(stMobile);
                    dr.setCustomerid(Long.parseLong(stCustomer_id));
                    dr.setPacksize(stPacksize);
                    dr.setProductid(Integer.parseInt(stProductId));
                    dr.setDeliveryid(Integer.parseInt(stdeliveryboyid));
                    dr.setDeliveryboyname(stdeliveryboyname);
                    dtolist.add(dr);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return dtolist;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Narrows the list query to one customer. Because of the GROUP BY below, at most one row comes
     * back.
     */
    public ArrayList<DeliveryBoydto> selectallPickingquantitydeliveryboybylistorderwise(String stDeliveryboyid,String stProductID, String stcustomerid) {
        try {
            ArrayList<DeliveryBoydto> dtolist = new ArrayList<>();
            DeliveryBoydto.getInstance();
            Cursor cursor;
            String orderBy = "CAST (Mainstatus AS INTEGER) ASC";
            cursor = database.query(false,"Diliveryinfo",new String[]{
                            "_id","Distributor", "time",
                            "timing", "Societyname", "Blocks",
                            "flat", "name", "litre",
                            "bell", "subcatid", "error",
                            "comment", "ImageUrl", "Delivery_Status",
                            "Mainstatus", "mobile", "customerid",
                            "packsize", "ProductId",
                            "deliveryboyid", "deliveryboyname"},
                    "deliveryboyid=? AND ProductId = ? AND Delivery_Status = ?  AND customerid = ? ",
                    new String[]{stDeliveryboyid,stProductID, "0",stcustomerid}, "customerid,ProductId", null, orderBy, null);
            if (cursor.moveToFirst()) {
                do {
                    String stDistributor = cursor.getString(cursor.getColumnIndex("Distributor"));
                    String stTime = cursor.getString(cursor.getColumnIndex("time"));
                    String stTiming = cursor.getString(cursor.getColumnIndex("timing"));
                    String stSociety = cursor.getString(cursor.getColumnIndex("Societyname"));
                    String stBlock = cursor.getString(cursor.getColumnIndex("Blocks"));
                    String stFlat = cursor.getString(cursor.getColumnIndex("flat"));
                    String stProductname = cursor.getString(cursor.getColumnIndex("name"));
                    String stLiter = cursor.getString(cursor.getColumnIndex("litre"));
                    String stBell = cursor.getString(cursor.getColumnIndex("bell"));
                    String stSubcatid = cursor.getString(cursor.getColumnIndex("subcatid"));
                    String stError = cursor.getString(cursor.getColumnIndex("error"));
                    String stComment = cursor.getString(cursor.getColumnIndex("comment"));
                    String stDeliverystatus = cursor.getString(cursor.getColumnIndex("Delivery_Status"));
                    String stMainstatus = cursor.getString(cursor.getColumnIndex("Mainstatus"));
                    String stImageurl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                    String stMobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    String stCustomer_id = cursor.getString(cursor.getColumnIndex("customerid"));
                    String stPacksize = cursor.getString(cursor.getColumnIndex("packsize"));
                    String stProductId = cursor.getString(cursor.getColumnIndex("ProductId"));
                    String stdeliveryboyid = cursor.getString(cursor.getColumnIndex("deliveryboyid"));
                    String stdeliveryboyname = cursor.getString(cursor.getColumnIndex("deliveryboyname"));

                    DeliveryBoydto dr = new DeliveryBoydto();
                    dr.setDistributor(stDistributor);
                    dr.setTime(stTime);
                    dr.setTiming(stTiming);
                    dr.setSociety(stSociety);
                    dr.setBlock(stBlock);
                    dr.setFlat(stFlat);
                    dr.setProductname(stProductname);
                    dr.setLiter(Float.parseFloat(stLiter));
                    dr.setBell(stBell);
                    dr.setSubcatid(Integer.parseInt(stSubcatid));
                    dr.setError(Integer.parseInt(stError));
                    dr.setComment(stComment);
                    dr.setDeliverystatus(stDeliverystatus);
                    dr.setMainstatus(stMainstatus);
                    dr.setImageurl(stImageurl);
                    dr.setMobile(stMobile);
                    dr.setCustomerid(Long.parseLong(stCustomer_id));
                    dr.setPacksize(stPacksize);
                    dr.setProductid(Integer.parseInt(stProductId));
                    dr.setDeliveryid(Integer.parseInt(stdeliveryboyid));
                    dr.setDeliveryboyname(stdeliveryboyname);
                    dtolist.add(dr);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return dtolist;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches by bell, product, the date held in mainId, distributor name and addressid, limited
     * to Delivery_Status "0". deliveryboyid and deliveryboyname are not in this projection, and
     * this method does not set those two fields on the returned objects.
     */
    public ArrayList<DeliveryBoydto> selectallPickingquantitysociety(String caDate, String stBellno,String stProductid, String stdistname,String stAddressid) {
        try {
            ArrayList<DeliveryBoydto> dtolist = new ArrayList<>();
            DeliveryBoydto.getInstance();
            Cursor cursor;
            String orderBy = "CAST (Mainstatus AS INTEGER) ASC";
            cursor = database.query(false,"Diliveryinfo",new String[]{
                            "_id","Distributor", "time",
                            "timing", "Societyname", "Blocks",
                            "flat", "name", "litre",
                            "bell", "subcatid", "error",
                            "comment", "ImageUrl", "Delivery_Status",
                            "Mainstatus", "mobile", "customerid",
                            "packsize", "ProductId",
                            },
                    "bell=? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND Distributor = ? AND addressid = ?",
                    new String[]{stBellno,stProductid, "0",caDate,stdistname,stAddressid}, null, null, orderBy, null);
            if (cursor.moveToFirst()) {
                do {
                    String stDistributor = cursor.getString(cursor.getColumnIndex("Distributor"));
                    String stTime = cursor.getString(cursor.getColumnIndex("time"));
                    String stTiming = cursor.getString(cursor.getColumnIndex("timing"));
                    String stSociety = cursor.getString(cursor.getColumnIndex("Societyname"));
                    String stBlock = cursor.getString(cursor.getColumnIndex("Blocks"));
                    String stFlat = cursor.getString(cursor.getColumnIndex("flat"));
                    String stProductname = cursor.getString(cursor.getColumnIndex("name"));
                    String stLiter = cursor.getString(cursor.getColumnIndex("litre"));
                    String stBell = cursor.getString(cursor.getColumnIndex("bell"));
                    String stSubcatid = cursor.getString(cursor.getColumnIndex("subcatid"));
                    String stError = cursor.getString(cursor.getColumnIndex("error"));
                    String stComment = cursor.getString(cursor.getColumnIndex("comment"));
                    String stDeliverystatus = cursor.getString(cursor.getColumnIndex("Delivery_Status"));
                    String stMainstatus = cursor.getString(cursor.getColumnIndex("Mainstatus"));
                    String stImageurl = cursor.getString(cursor.getColumnIndex("ImageUrl"));
                    String stMobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    String stCustomer_id = cursor.getString(cursor.getColumnIndex("customerid"));
                    String stPacksize = cursor.getString(cursor.getColumnIndex("packsize"));
                    String stProductId = cursor.getString(cursor.getColumnIndex("ProductId"));


                    DeliveryBoydto dr = new DeliveryBoydto();
                    dr.setDistributor(stDistributor);
                    dr.setTime(stTime);
                    dr.setTiming(stTiming);
                    dr.setSociety(stSociety);
                    dr.setBlock(stBlock);
                    dr.setFlat(stFlat);
                    dr.setProductname(stProductname);
                    dr.setLiter(Float.parseFloat(stLiter));
                    dr.setBell(stBell);
                    dr.setSubcatid(Integer.parseInt(stSubcatid));
                    dr.setError(Integer.parseInt(stError));
                    dr.setComment(stComment);
                    dr.setDeliverystatus(stDeliverystatus);
                    dr.setMainstatus(stMainstatus);
                    dr.setImageurl(stImageurl);
                    dr.setMobile(stMobile);
                    dr.setCustomerid(Long.parseLong(stCustomer_id));
                    dr.setPacksize(stPacksize);
                    dr.setProductid(Integer.parseInt(stProductId));
                    dtolist.add(dr);

                } while (cursor.moveToNext());
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return dtolist;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
