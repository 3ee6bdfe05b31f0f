package com.example.root.raincansellerapp.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Reportdto;
import com.example.root.raincansellerapp.dto.TopupDto;

import java.util.ArrayList;

// Runs queries against the local database and turns the returned cursor rows into lists of
// delivery, product, category, report and time slot objects.
public class DataSourceDeliveryboy {
    /**
     * Must be opened and assigned before any method is called. If it is null, the call throws
     * inside the try, and the method returns null.
     */
    public SQLiteDatabase database;

    /**
     * Builds one entry per product for one address. societyid binds to mainId, centerid to
     * Distributor, subareaid to bell and addressid to addressid. Delivery_Status "0" and
     * signstatus "6" are fixed in the filter.
     */
    public ArrayList<DeliveryBoydto> selectProductBySociety(String societyid,String centerid,String subareaid,String addressid) {

        try {
            ArrayList<DeliveryBoydto> societyProductHeaders = new ArrayList<>();
            DeliveryBoydto.getInstance();

            // One row comes back per ProductId because of the GROUP BY, and mylitre is the sum of
            // litre over that product's matching rows. The other columns are not aggregated, so
            // SQLite takes their values from one row of the group.
            Cursor sCursor = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name","Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell","addressid", "comment", "cat_id", "subcategoryid", "time"}, "mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ? AND bell = ? AND addressid = ?", new String[]{societyid, "0", "6", centerid, subareaid,addressid},"ProductId",null,
                    "CAST (cat_id AS INTEGER) ASC," +
                            "CAST (subcategoryid AS INTEGER) ASC," +
                            "name ASC", null);

            // moveToFirst is false when nothing matches, so the method returns an empty list.
            if (sCursor.moveToFirst()) {
                do {


                    String productname = sCursor.getString(sCursor.getColumnIndex("name"));
                    String liters=sCursor.getString(sCursor.getColumnIndex("mylitre"));
                    String imageurl = sCursor.getString(sCursor.getColumnIndex("ImageUrl"));
                    String deliverystatus = sCursor.getString(sCursor.getColumnIndex("Delivery_Status"));
                    String pacsize = sCursor.getString(sCursor.getColumnIndex("packsize"));
                    String Mrp = sCursor.getString(sCursor.getColumnIndex("mrp"));
                    String societyiddto = sCursor.getString(sCursor.getColumnIndex("mainId"));
                    String centerintdto = sCursor.getString(sCursor.getColumnIndex("Distributor"));
                    String subarea = sCursor.getString(sCursor.getColumnIndex("bell"));
                    String productid = sCursor.getString(sCursor.getColumnIndex("ProductId"));
                    String addressiddto = sCursor.getString(sCursor.getColumnIndex("addressid"));
                    String comment = sCursor.getString(sCursor.getColumnIndex("comment"));
                    String timedto = sCursor.getString(sCursor.getColumnIndex("time"));
                    DeliveryBoydto deliveryBoydto = new DeliveryBoydto();
                    deliveryBoydto.setSubareaid(subarea);
                    deliveryBoydto.setCenterid(centerintdto);
                    deliveryBoydto.setSlotid(societyiddto);

                    deliveryBoydto.setProductname(productname);
                    // If every litre in a group is NULL, the SUM is NULL. parseFloat(null) then
                    // throws, and the whole method returns null instead of a partial list.
                    deliveryBoydto.setLiter(Float.parseFloat(liters));
                    deliveryBoydto.setImageurl(imageurl);
                    deliveryBoydto.setDeliverystatus(deliverystatus);
                    deliveryBoydto.setPacksize(pacsize);
                    deliveryBoydto.setMrp(Mrp);
                    deliveryBoydto.setProductid(Integer.parseInt(productid));
                    deliveryBoydto.setSocietyid(Long.parseLong(addressiddto));
                    deliveryBoydto.setComment(comment);
                    deliveryBoydto.setTime(timedto);
                    societyProductHeaders.add(deliveryBoydto);

                } while (sCursor.moveToNext());

            }

            if (sCursor != null && !sCursor.isClosed()) {
                sCursor.close();
            }
            return societyProductHeaders;

        } catch (Exception e) {

            e.printStackTrace();
            // Any exception, including a failed parse on one row, gives null rather than an empty
            // list. Callers must check for null separately from "no rows".
            return null;
        }


    }


    //products by subarea id.

    public ArrayList<DeliveryBoydto> selectProductBySubarea(String societyid,String centerid,String subareaid) {

        try {
            ArrayList<DeliveryBoydto> societyProductHeaders = new ArrayList<>();
            DeliveryBoydto.getInstance();

            // Same query as selectProductBySociety but with no addressid filter. Litres for a
            // product are summed across every address that matches the other filters.
            Cursor sCursor = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name","Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell","comment", "cat_id", "subcategoryid", "time"}, "mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ? AND bell = ?", new String[]{societyid, "0", "6", centerid, subareaid},"ProductId",null,
                    "CAST (cat_id AS INTEGER) ASC," +
                            "CAST (subcategoryid AS INTEGER) ASC," +
                            "name ASC", null);

            if (sCursor.moveToFirst()) {
                do {


                    String productname = sCursor.getString(sCursor.getColumnIndex("name"));
                    String liters=sCursor.getString(sCursor.getColumnIndex("mylitre"));
                    String imageurl = sCursor.getString(sCursor.getColumnIndex("ImageUrl"));
                    String deliverystatus = sCursor.getString(sCursor.getColumnIndex("Delivery_Status"));
                    String pacsize = sCursor.getString(sCursor.getColumnIndex("packsize"));
                    String Mrp = sCursor.getString(sCursor.getColumnIndex("mrp"));
                    String societyiddto = sCursor.getString(sCursor.getColumnIndex("mainId"));
                    String centerintdto = sCursor.getString(sCursor.getColumnIndex("Distributor"));
                    String subarea = sCursor.getString(sCursor.getColumnIndex("bell"));
                    String productid = sCursor.getString(sCursor.getColumnIndex("ProductId"));

                    String comment = sCursor.getString(sCursor.getColumnIndex("comment"));
                    String timedto = sCursor.getString(sCursor.getColumnIndex("time"));
                    DeliveryBoydto deliveryBoydto = new DeliveryBoydto();
                    deliveryBoydto.setSubareaid(subarea);
                    deliveryBoydto.setCenterid(centerintdto);
                    deliveryBoydto.setSlotid(societyiddto);
                    deliveryBoydto.setProductname(productname);
                    // A NULL litre sum or a non-numeric ProductId throws here, and the method
                    // returns null.
                    deliveryBoydto.setLiter(Float.parseFloat(liters));
                    deliveryBoydto.setImageurl(imageurl);
                    deliveryBoydto.setDeliverystatus(deliverystatus);
                    deliveryBoydto.setPacksize(pacsize);
                    deliveryBoydto.setMrp(Mrp);
                    deliveryBoydto.setProductid(Integer.parseInt(productid));
                    deliveryBoydto.setComment(comment);
                    deliveryBoydto.setTime(timedto);
                    societyProductHeaders.add(deliveryBoydto);


                } while (sCursor.moveToNext());

            }

            if (sCursor != null && !sCursor.isClosed()) {
                sCursor.close();
            }
            return societyProductHeaders;

        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }


    }


public ArrayList<ProductDTO> selectProducts() {

        try {
            ArrayList<ProductDTO> productheaders = new ArrayList<ProductDTO>();
            ProductDTO.getInstance();



            // DISTINCT over all columns, so only rows that are identical in every column collapse
            // into one entry.
            Cursor cursor = database.query(true,"Products", null, null,
                    null, null, null, null, null);

            // Logs the row count before reading, for debugging only. It does not affect the
            // result.
            Log.d("cursor",""+cursor.getCount());

            if (cursor.moveToFirst()) {
                do {
                    String productId=cursor.getString(cursor.getColumnIndex("product_id"));
                    String productname = cursor.getString(cursor.getColumnIndex("product_name"));
                    String packsize = cursor.getString(cursor.getColumnIndex("product_packsize"));
                    String image = cursor.getString(cursor.getColumnIndex("product_image"));
                    String discr = cursor.getString(cursor.getColumnIndex("product_discr"));
                    String mrp = cursor.getString(cursor.getColumnIndex("product_mrp"));
                    String status = cursor.getString(cursor.getColumnIndex("product_status"));
                    String subcat = cursor.getString(cursor.getColumnIndex("product_subcat"));
                    String issubscription = cursor.getString(cursor.getColumnIndex("product_issub"));
                    String isallslots = cursor.getString(cursor.getColumnIndex("product_issub"));
                    String istopup = cursor.getString(cursor.getColumnIndex("product_istopup"));

                    String isedlp = cursor.getString(cursor.getColumnIndex("product_isedlp"));
                    String isstockable = cursor.getString(cursor.getColumnIndex("product_isstock"));
                    String isoutofstock = cursor.getString(cursor.getColumnIndex("product_isoutstock"));
                    String sortorder = cursor.getString(cursor.getColumnIndex("product_sortorder"));

                    String sellerid = cursor.getString(cursor.getColumnIndex("product_sellerid"));
                    String subcatid = cursor.getString(cursor.getColumnIndex("product_subcatid"));
                    String sellername = cursor.getString(cursor.getColumnIndex("product_seller"));


                    ProductDTO dto = new ProductDTO();


                    // The null checks only guard against NULL columns. A non-numeric value still
                    // throws NumberFormatException, which discards the whole list and returns
                    // null.
                    if (productId !=null){
                        dto.setProductid(Integer.parseInt(productId));
                    }

                    dto.setProductname(productname);

                    dto.setPacksize(packsize);

                    dto.setAvatar(image);
                    dto.setProductdiscri(discr);
                    dto.setProductmrp(mrp);
                    dto.setStatus(status);
                    dto.setSubcat(subcat);
                    if (issubscription !=null){
                        dto.setIssubscription(Integer.parseInt(issubscription));
                    }
                    if (isallslots !=null){
                        dto.setIsallslots(Integer.parseInt(isallslots));
                    }
                    if (istopup !=null){
                        dto.setIstopup(Integer.parseInt(istopup));
                    }
                    if (isedlp !=null){
                        dto.setIsedlp(Integer.parseInt(isedlp));
                    }
                    if (isstockable !=null){
                        dto.setIsstockable(Integer.parseInt(isstockable));
                    }
                    if (isoutofstock !=null){
                        dto.setIsoutofstock(Integer.parseInt(isoutofstock));
                    }
                    if (sortorder !=null){
                        dto.setSortorder(Integer.parseInt(sortorder));
                    }
                    if (sellerid !=null){
                    dto.setSellerid(Integer.parseInt(sellerid));}
                    // subcatid is kept as a string here, unlike the integer flags above.
                    dto.setSubcatid(subcatid);
                    dto.setSellername(sellername);


                    productheaders.add(dto);

                } while (cursor.moveToNext());

            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return productheaders;

        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }


    }


    /**
     * Reads the PurchaseType table into Category objects. purchase_typename becomes the category
     * text.
     */
    public ArrayList<com.example.root.raincansellerapp.dto.Category> selectPurchaseType() {

        try {
            ArrayList<com.example.root.raincansellerapp.dto.Category> purchasetypeheaders = new ArrayList<com.example.root.raincansellerapp.dto.Category>();
            com.example.root.raincansellerapp.dto.Category.getInstance();



            // DISTINCT over all columns merges rows that are identical in every column.
            Cursor cursor = database.query(true,"PurchaseType", null, null,
                    null, null, null, null, null);

            Log.d("cursor",""+cursor.getCount());

            if (cursor.moveToFirst()) {
                do {
                    String productname=cursor.getString(cursor.getColumnIndex("purchase_typename"));
                    String id = cursor.getString(cursor.getColumnIndex("purchase_typeid"));
                    String status = cursor.getString(cursor.getColumnIndex("purchase_typestatus"));

                    com.example.root.raincansellerapp.dto.Category category = new com.example.root.raincansellerapp.dto.Category();

                    category.setCategory(productname);
                    // purchase_typeid may be NULL, and the id is then left unset. A non-numeric id
                    // throws, and the method returns null.
                    if(id!=null)
                    {
                        category.setId(Integer.parseInt(id));}
                    category.setStatus(status);
                    purchasetypeheaders.add(category);

                }

                while (cursor.moveToNext());

            }


            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return purchasetypeheaders;

        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }


    }


    /**
     * key is matched against product_id. An empty list means no product matched, and null means
     * the query or a parse failed.
     */
    public ArrayList<ProductDTO> selectQrScannedProducts(String key) {

        try {
            ArrayList<ProductDTO> productheaders = new ArrayList<ProductDTO>();
            ProductDTO.getInstance();



            // The result is a list, so callers must handle zero or several matching rows.
            Cursor cursor = database.query(true,"Products", null, "product_id = ?",
                    new String[]{key}, null, null, null, null);

            Log.d("cursor",""+cursor.getCount());

            if (cursor.moveToFirst()) {
                do {
                    String productId=cursor.getString(cursor.getColumnIndex("product_id"));
                    String productname = cursor.getString(cursor.getColumnIndex("product_name"));
                    String packsize = cursor.getString(cursor.getColumnIndex("product_packsize"));
                    String image = cursor.getString(cursor.getColumnIndex("product_image"));
                    String discr = cursor.getString(cursor.getColumnIndex("product_discr"));
                    String mrp = cursor.getString(cursor.getColumnIndex("product_mrp"));
                    String status = cursor.getString(cursor.getColumnIndex("product_status"));
                    String subcat = cursor.getString(cursor.getColumnIndex("product_subcat"));
                    String issubscription = cursor.getString(cursor.getColumnIndex("product_issub"));
                    String isallslots = cursor.getString(cursor.getColumnIndex("product_issub"));
                    String istopup = cursor.getString(cursor.getColumnIndex("product_istopup"));

                    String isedlp = cursor.getString(cursor.getColumnIndex("product_isedlp"));
                    String isstockable = cursor.getString(cursor.getColumnIndex("product_isstock"));
                    String isoutofstock = cursor.getString(cursor.getColumnIndex("product_isoutstock"));
                    String sortorder = cursor.getString(cursor.getColumnIndex("product_sortorder"));

                    String sellerid = cursor.getString(cursor.getColumnIndex("product_sellerid"));
                    String subcatid = cursor.getString(cursor.getColumnIndex("product_subcatid"));
                    String sellername = cursor.getString(cursor.getColumnIndex("product_seller"));


                    ProductDTO dto = new ProductDTO();


                    if (productId !=null){
                        dto.setProductid(Integer.parseInt(productId));
                    }

                    dto.setProductname(productname);

                    dto.setPacksize(packsize);

                    dto.setAvatar(image);
                    dto.setProductdiscri(discr);
                    dto.setProductmrp(mrp);
                    dto.setStatus(status);
                    dto.setSubcat(subcat);
                    if (issubscription !=null){
                        dto.setIssubscription(Integer.parseInt(issubscription));
                    }
                    if (isallslots !=null){
                        dto.setIsallslots(Integer.parseInt(isallslots));
                    }
                    if (istopup !=null){
                        dto.setIstopup(Integer.parseInt(istopup));
                    }
                    if (isedlp !=null){
                        dto.setIsedlp(Integer.parseInt(isedlp));
                    }
                    if (isstockable !=null){
                        dto.setIsstockable(Integer.parseInt(isstockable));
                    }
                    if (isoutofstock !=null){
                        dto.setIsoutofstock(Integer.parseInt(isoutofstock));
                    }
                    if (sortorder !=null){
                        dto.setSortorder(Integer.parseInt(sortorder));
                    }
                    if (sellerid !=null){
                        dto.setSellerid(Integer.parseInt(sellerid));}
                    dto.setSubcatid(subcatid);
                    dto.setSellername(sellername);


                    productheaders.add(dto);

                } while (cursor.moveToNext());

            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return productheaders;

        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }


    }


    public ArrayList<Reportdto> selectReportdetails(String key,String key1) {

        try {
            ArrayList<Reportdto> reportheaders = new ArrayList<Reportdto>();
            Reportdto.getInstance();

            // key is the table name and key1 the single column read. Identifiers cannot be bound
            // as ? arguments, so both go into the SQL as given. A name that does not exist makes
            // the query throw, and the method returns null.
            Cursor cursor = database.query(true,key, new String[]{key1}, null,
                    null, null, null, null, null);

            String reportdates="";

            if (cursor.moveToFirst()) {
                do {

                    // A NULL value does not clear reportdates. That row gets the previous row's
                    // value, or the initial "" if no earlier row had one. For values a, NULL, b
                    // the list holds a, a, b.
                    if(cursor.getString(cursor.getColumnIndex(key1))!= null)
                    {
                        reportdates =cursor.getString(cursor.getColumnIndex(key1));
                        Log.d("datesreport",reportdates);
                    }


                    Reportdto dto = new Reportdto();

                    if (reportdates !=null){
                        dto.setReportvalue(reportdates);
                    }


                    reportheaders.add(dto);

                } while (cursor.moveToNext());

            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return reportheaders;

        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }


    }


    public ArrayList<Reportdto> selectReportdetails1(String key,String key1) {

        try {
            ArrayList<Reportdto> reportheaders = new ArrayList<Reportdto>();
            Reportdto.getInstance();

            // Unlike selectReportdetails, this reads every column without DISTINCT. It yields one
            // entry per table row, duplicates included, and key1 only picks which column to copy.
            Cursor cursor = database.query(false,key, null,
                    null, null, null, null, null, null);
            Log.d("cursor",""+cursor.getCount());
            String reportdates="";

            if (cursor.moveToFirst()) {
                do {

                    // The same carry-over applies: a NULL row repeats the last non-NULL value.
                    if(cursor.getString(cursor.getColumnIndex(key1))!= null)
                    {
                        reportdates =cursor.getString(cursor.getColumnIndex(key1));
                    }


                    Reportdto dto = new Reportdto();

                    if (reportdates !=null){
                        dto.setReportvalue(reportdates);
                    }


                    reportheaders.add(dto);

                } while (cursor.moveToNext());

            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return reportheaders;

        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }


    }


    /**
     * Reads every row of Slotsinfo with no ORDER BY, so the list follows whatever order SQLite
     * returns.
     */
    public ArrayList<TopupDto> selectTimeSlots() {

        try {

            ArrayList<TopupDto> societyProductHeaders = new ArrayList<TopupDto>();
            DeliveryBoydto.getInstance();
            Cursor sCursor = database.rawQuery("select * from Slotsinfo", null);

            Log.d("cursor",""+sCursor.getCount());

            if (sCursor.moveToFirst()) {
                do {
                    String timeslots = sCursor.getString(sCursor.getColumnIndex("Slots"));
                    String timeid = sCursor.getString(sCursor.getColumnIndex("slotid"));
                    String signconfirm = sCursor.getString(sCursor.getColumnIndex("sign_confirm"));


                    TopupDto slots = new TopupDto();
                    slots.setSlot(timeslots);
                    slots.setSlotid(timeid);
                    // sign_confirm has no null check. A NULL or non-numeric value throws, and the
                    // method returns null.
                    slots.setSignconfirm(Integer.parseInt(signconfirm));
                    societyProductHeaders.add(slots);


                } while (sCursor.moveToNext());
            }
            if (sCursor != null && !sCursor.isClosed()) {
                sCursor.close();
            }
            return societyProductHeaders;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }



    }


    /**
     * Returns one entry per matching delivery row. Nothing is grouped or summed, unlike
     * selectProductBySociety. The parameters bind in this order: subareaid to bell, productid to
     * ProductId, societyid to mainId, centerid to Distributor, aadrressid to addressid and blocks
     * to blockid. Delivery_Status is fixed at "0".
     */
    public ArrayList<DeliveryBoydto> selectallPickingquantityblock(String societyid,String subareaid,String productid,String centerid,String aadrressid,String blocks ) {
        try {

            ArrayList<DeliveryBoydto> societyProductHeaders = new ArrayList<>();
            DeliveryBoydto.getInstance();

            Cursor SCursor = database.query(false,"Diliveryinfo", new String[]{
                    "_id", "Distributor", "time", "timing", "Societyname", "Blocks", "flat", "name", "litre", "bell","subcatid", "error", "comment", "ImageUrl", "Delivery_Status", "Mainstatus", "mobile","customerid", "packsize", "ProductId"}, "bell=? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND Distributor = ? AND addressid = ? AND blockid = ? ", new String[]{subareaid, productid, "0", societyid, centerid, aadrressid,blocks},

                    null, null, "CAST (Mainstatus AS INTEGER) ASC", null);

            if (SCursor.moveToFirst()) {
                do {
                    String Distributors = SCursor.getString(SCursor.getColumnIndex("Distributor"));
                    String times = SCursor.getString(SCursor.getColumnIndex("time"));
                    String timings = SCursor.getString(SCursor.getColumnIndex("timing"));
                    String Societynames = SCursor.getString(SCursor.getColumnIndex("Societyname"));
                    String Blocks = SCursor.getString(SCursor.getColumnIndex("Blocks"));
                    String Flat = SCursor.getString(SCursor.getColumnIndex("flat"));
                    String namedto = SCursor.getString(SCursor.getColumnIndex("name"));
                    String literdto = SCursor.getString(SCursor.getColumnIndex("litre"));
                    String bellnamedto = SCursor.getString(SCursor.getColumnIndex("bell"));
                    String subcagtid = SCursor.getString(SCursor.getColumnIndex("subcatid"));
                    String errordto = SCursor.getString(SCursor.getColumnIndex("error"));
                    String commentdto = SCursor.getString(SCursor.getColumnIndex("comment"));
                    String Deliverystatusdto = SCursor.getString(SCursor.getColumnIndex("Delivery_Status"));
                    String MainstatusD = SCursor.getString(SCursor.getColumnIndex("Mainstatus"));
                    String ImageUrlD = SCursor.getString(SCursor.getColumnIndex("ImageUrl"));
                    String mobiledto = SCursor.getString(SCursor.getColumnIndex("mobile"));
                    String customeriddto = SCursor.getString(SCursor.getColumnIndex("customerid"));
                    String packsizedto = SCursor.getString(SCursor.getColumnIndex("packsize"));
                    String productiddto = SCursor.getString(SCursor.getColumnIndex("ProductId"));

                    DeliveryBoydto deliveryBoydto = new DeliveryBoydto();
                    deliveryBoydto.setDistributor(Distributors);
                    deliveryBoydto.setTime(times);
                    deliveryBoydto.setTiming(timings);
                    deliveryBoydto.setSociety(Societynames);
                    deliveryBoydto.setBlock(Blocks);
                    deliveryBoydto.setFlat(Flat);
                    deliveryBoydto.setProductname(namedto);
                    // litre, subcatid, error, customerid and ProductId are parsed with no null
                    // check. A NULL in any of them on any row makes the method return null.
                    deliveryBoydto.setLiter(Float.parseFloat(literdto));
                    deliveryBoydto.setBell(bellnamedto);
                    deliveryBoydto.setSubcatid(Integer.parseInt(subcagtid));
                    deliveryBoydto.setError(Integer.parseInt(errordto));
                    deliveryBoydto.setComment(commentdto);
                    deliveryBoydto.setDeliverystatus(Deliverystatusdto);
                    deliveryBoydto.setMainstatus(MainstatusD);
                    deliveryBoydto.setImageurl(ImageUrlD);
                    deliveryBoydto.setMobile(mobiledto);
                    deliveryBoydto.setCustomerid(Long.parseLong(customeriddto));
                    deliveryBoydto.setPacksize(packsizedto);
                    deliveryBoydto.setProductid(Integer.parseInt(productiddto));
                    societyProductHeaders.add(deliveryBoydto);
                } while (SCursor.moveToNext());
            }
            if (SCursor != null && !SCursor.isClosed()) {
                SCursor.close();
            }
            return societyProductHeaders;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

}
