package com.example.root.raincansellerapp.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.root.raincansellerapp.dto.Attendancedto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.PaymentDto;

import java.util.ArrayList;

/**
 * Reads rows from the local SQLite tables into DTO lists. database must be set before any call. If
 * it is unset, the query throws inside the try and the method returns null. Every method returns
 * an empty list when nothing matches and null on any exception.
 */
public class DataSourceDeliveryboy {

    public SQLiteDatabase database;

    public ArrayList<DeliveryBoydto> selectallPickingquantitysubarea(String mainid, String bell, String productid, String Centerid) {
        try {
            ArrayList<DeliveryBoydto> delivery = new ArrayList<>();
            DeliveryBoydto deliveryBoydto = DeliveryBoydto.getInstance();
            // The five placeholders are filled in order from the array below (bell, ProductId,
            // fixed status "0", mainId, Distributor), so both lists must be changed together.
            Cursor cur = database.query(false, "Diliveryinfo",
                    new String[]{"_id", "Distributor", "time", "timing",
                            "Societyname", "Blocks",
                            "flat", "name",
                            "litre", "bell", "subcatid",
                            "error", "comment",
                            "ImageUrl", "Delivery_Status",
                            "Mainstatus", "mobile", "customerid", "packsize", "ProductId"},
                    "bell=? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND Distributor = ? ",
                    new String[]{bell, productid, "0", mainid, Centerid}, null, null,
                    "CAST (Mainstatus AS INTEGER)" + " ASC", null);
            // Mainstatus is cast so rows sort numerically: "9" comes before "10". Plain text order
            // would put "10" before "2".
            if (cur.moveToFirst()) {
                do {
                    String distributor = cur.getString(cur.getColumnIndex("Distributor"));
                    String time = cur.getString(cur.getColumnIndex("time"));
                    String timing = cur.getString(cur.getColumnIndex("timing"));
                    String sociliety = cur.getString(cur.getColumnIndex("Societyname"));
                    String blocks = cur.getString(cur.getColumnIndex("Blocks"));
                    String flat = cur.getString(cur.getColumnIndex("flat"));
                    String productname = cur.getString(cur.getColumnIndex("name"));
                    String litre = cur.getString(cur.getColumnIndex("litre"));
                    String bells = cur.getString(cur.getColumnIndex("bell"));
                    String subcatid = cur.getString(cur.getColumnIndex("subcatid"));
                    String error = cur.getString(cur.getColumnIndex("error"));
                    String comment = cur.getString(cur.getColumnIndex("comment"));
                    String status = cur.getString(cur.getColumnIndex("Delivery_Status"));
                    String mainstatus = cur.getString(cur.getColumnIndex("Mainstatus"));
                    String imageurl = cur.getString(cur.getColumnIndex("ImageUrl"));
                    String mobile = cur.getString(cur.getColumnIndex("mobile"));
                    String customerid = cur.getString(cur.getColumnIndex("customerid"));
                    String bagsize = cur.getString(cur.getColumnIndex("packsize"));
                    String productid1 = cur.getString(cur.getColumnIndex("ProductId"));
                    // A fresh DTO is created per row. Reusing one object would leave every list
                    // entry pointing at the last row's values.
                    deliveryBoydto= new DeliveryBoydto();
                    deliveryBoydto.setDistributor(distributor);
                    deliveryBoydto.setTime(time);
                    deliveryBoydto.setTiming(timing);
                    deliveryBoydto.setSociety(sociliety);
                    deliveryBoydto.setBlock(blocks);
                    deliveryBoydto.setFlat(flat);
                    deliveryBoydto.setProductname(productname);
                    // A NULL or non-numeric litre, subcatid, error, customerid or ProductId throws
                    // here. The catch then returns null for the whole call, not a partial list.
                    deliveryBoydto.setLiter(Float.parseFloat(litre));
                    deliveryBoydto.setBell(bells);
                    deliveryBoydto.setSubcatid(Integer.parseInt(subcatid));
                    deliveryBoydto.setError(Integer.parseInt(error));
                    deliveryBoydto.setComment(comment);
                    deliveryBoydto.setDeliverystatus(status);
                    deliveryBoydto.setMainstatus(mainstatus);
                    deliveryBoydto.setImageurl(imageurl);
                    deliveryBoydto.setMobile(mobile);
                    deliveryBoydto.setCustomerid(Long.parseLong(customerid));
                    deliveryBoydto.setPacksize(bagsize);
                    deliveryBoydto.setProductid(Integer.parseInt(productid1));
                    delivery.add(deliveryBoydto);
                } while (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return delivery;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads every column of the Attendance rows with the given attendance_id. The first argument
     * asks SQLite for distinct rows.
     */
    public ArrayList<Attendancedto> selectattendanceiddata(String aid) {
        try {
            ArrayList<Attendancedto> delivery = new ArrayList<>();
            DistributorDto.getInstance();
            Cursor cur = database.query(true, "Attendance",
                    null,
                    "attendance_id = ?",
                    new String[]{aid}, null, null,
                    null, null, null);
            if (cur.moveToFirst()) {
                do {
                    String name = cur.getString(cur.getColumnIndex("attendance_name"));
                    String mobile = cur.getString(cur.getColumnIndex("attendance_mobile"));
                    String start = cur.getString(cur.getColumnIndex("attendance_starttime"));
                    String end = cur.getString(cur.getColumnIndex("attendance_endtime"));
                    String date = cur.getString(cur.getColumnIndex("attendance_date"));
                    String distance = cur.getString(cur.getColumnIndex("attendance_distance"));
                    String aid1 = cur.getString(cur.getColumnIndex("attendance_uid"));
                    String adid = cur.getString(cur.getColumnIndex("attendance_id"));
                    String adtid = cur.getString(cur.getColumnIndex("attendance_tid"));
                    String aflag = cur.getString(cur.getColumnIndex("attendance_flag"));
                    Attendancedto atten= new Attendancedto();
                    atten.setName(name);
                    atten.setMobile(mobile);
                    atten.setStarttime(start);
                    atten.setEndtime(end);
                    atten.setDate(date);
                    // A NULL attendance_distance makes parseDouble throw, so the method returns
                    // null.
                    atten.setDistance(Double.parseDouble(distance));
                    // Boolean.parseBoolean is true only for the text "true", ignoring case. A
                    // stored "1" or NULL becomes false.
                    atten.setProcessflag(Boolean.parseBoolean(aflag));
                    atten.setUserid(aid1);
                    atten.setId(adid);
                    atten.setTrackid(adtid);
                    delivery.add(atten);
                } while (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return delivery;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One DTO is returned per payment row with this mobile, each holding only the email. No match
     * gives an empty list.
     */
    public ArrayList<PaymentDto> selectemaildata(String mobile) {
        try {
            ArrayList<PaymentDto> updation = new ArrayList<>();
            PaymentDto.getInstance();
            Cursor cur = database.query(false, "payment", new String[]{"payemail"},
                    "paymobile = ?",
                    new String[]{mobile}, null, null, null, null, null);
            if (cur.moveToFirst()) {
                do {
                    String email = cur.getString(cur.getColumnIndex("payemail"));
                    PaymentDto paym= new PaymentDto();
                    paym.setEmail(email);
                    updation.add(paym);
                } while (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return updation;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns rows whose Delivery_Status is "1", ordered by product name. Mainstatus is parsed
     * into pid and must hold an integer.
     */
    public ArrayList<DeliveryBoydto> selectmatcheddata() {
        try {
            ArrayList<DeliveryBoydto> updation = new ArrayList<>();
            DeliveryBoydto.getInstance();
            Cursor cur = database.query(false, "Diliveryinfo",
                    new String[]{"_id",
                             "flat", "name",
                            "litre",
                            "ImageUrl", "Delivery_Status", "Mainstatus", "ProductId", "istopup", "signstatus", "mobile"},
                    "Delivery_Status = ?",
                    new String[]{"1"}, null, null, "name", null);
            if (cur.moveToFirst()) {

                do {
                    String flat = cur.getString(cur.getColumnIndex("flat"));
                    String productname = cur.getString(cur.getColumnIndex("name"));
                    String litre = cur.getString(cur.getColumnIndex("litre"));
                    String image = cur.getString(cur.getColumnIndex("ImageUrl"));
                    String details = cur.getString(cur.getColumnIndex("Delivery_Status"));
                    String pid = cur.getString(cur.getColumnIndex("Mainstatus"));
                    String productid = cur.getString(cur.getColumnIndex("ProductId"));
                    String istopup = cur.getString(cur.getColumnIndex("istopup"));
                    String signstatus = cur.getString(cur.getColumnIndex("signstatus"));
                    String mobile = cur.getString(cur.getColumnIndex("mobile"));
                    DeliveryBoydto dto = new DeliveryBoydto();
                    dto.setFlat(flat);
                    dto.setProductname(productname);
                    dto.setLiter(Float.parseFloat(litre));
                    dto.setImageurl(image);
                    dto.setDeliverystatus(details);
                    dto.setPid(Integer.parseInt(pid));
                    dto.setProductid(Integer.parseInt(productid));
                    dto.setIstopup(istopup);
                    dto.setSignstatus(signstatus);
                    dto.setMobile(mobile);
                    updation.add(dto);
                } while (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return updation;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns name and balance for each payment row with this mobile. A NULL or non-numeric
     * paybalance makes the whole call return null.
     */
    public ArrayList<PaymentDto> selectnamedata(String mobile) {
        try {
            ArrayList<PaymentDto> updation = new ArrayList<>();
            PaymentDto.getInstance();
            Cursor cur = database.query(false, "payment", new String[]{"payname",  "paybalance"},
                    "paymobile = ?",
                    new String[]{mobile}, null, null,null, null, null);
            if (cur.moveToFirst()) {
                do {
                    String name = cur.getString(cur.getColumnIndex("payname"));
                    String balance = cur.getString(cur.getColumnIndex("paybalance"));

                    PaymentDto paym= new PaymentDto();
                    paym.setCustname(name);
                    paym.setBalance(Double.parseDouble(balance));
                    updation.add(paym);
                } while (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return updation;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Searches payment rows by free text across address and mobile, plus the stored concatenated
     * address variants.
     */
    public ArrayList<PaymentDto> selectpaymentdata(String Centerid) {
        try {
            String input = "";
            ArrayList<PaymentDto> updation = new ArrayList<>();
            PaymentDto.getInstance();
            // Calling this with a null Centerid throws here, and the catch returns null instead of
            // a list.
            if (Centerid.length()!=0) {
                input = new String(Centerid);
                Centerid = "%"+Centerid+"%'";
            }
            // the search text is bound as a parameter for every LIKE clause
            String pattern = "%" + input + "%";
            // The first LIKE runs society, block, flat and mobile together with no separators.
            // Society "Green A" and block "12" therefore match a search for "A12". If any of the
            // four parts is NULL, the whole concatenation is NULL and that condition fails, but
            // the row can still match through one of the concatstring columns.
            Cursor cur = database.rawQuery( "SELECT * , paysociety  ||payblock  ||payflatno  ||paymobile  AS val FROM payment"
                    + " where paysociety || payblock || payflatno || paymobile"
                    + " LIKE ? OR concatstring LIKE ? OR concatstring1 LIKE ? OR concatstring2 LIKE ?"
                    + " OR concatstring3 LIKE ? OR concatstring4 LIKE ? OR concatstring5 LIKE ?",
                    new String[]{pattern, pattern, pattern, pattern, pattern, pattern, pattern});

            if (cur.moveToFirst()) {
                do {
                    String paymenttype = cur.getString(cur.getColumnIndex("paymenttype"));
                    String areaname = cur.getString(cur.getColumnIndex("areaname"));
                    String subarea = cur.getString(cur.getColumnIndex("subarea"));
                    String custid = cur.getString(cur.getColumnIndex("custid"));
                    String paymobile = cur.getString(cur.getColumnIndex("paymobile"));
                    String payname = cur.getString(cur.getColumnIndex("payname"));
                    String pasociety = cur.getString(cur.getColumnIndex("paysociety"));
                    String payblock = cur.getString(cur.getColumnIndex("payblock"));
                    String payflat = cur.getString(cur.getColumnIndex("payflatno"));
                    String paybalance = cur.getString(cur.getColumnIndex("paybalance"));
                    String payamount = cur.getString(cur.getColumnIndex("payamount"));
                    String app = cur.getString(cur.getColumnIndex("apps"));
                    String pin = cur.getString(cur.getColumnIndex("pin"));
                    String iscouponcust = cur.getString(cur.getColumnIndex("iscoupon"));
                    String payemail = cur.getString(cur.getColumnIndex("payemail"));
                    String payemailstatus = cur.getString(cur.getColumnIndex("payemailstatus"));

                    // These local strings are built in Java after the query and are separate from
                    // the concatstring columns with the same names in the SQL.
                    String concatstring = pasociety +" " +payflat+" " + payblock;
                    String concatstring1=payflat+ " " + pasociety +" "+ payblock;
                    String concatstring2=payflat + " "+ payblock +" "+ pasociety ;
                    String concatstring3=payblock+" " + payflat  +" "+ pasociety ;
                    String concatstring4=payblock+" " + pasociety+ " " + payflat ;
                    String concatstring5=pasociety + " " + payblock +" " + payflat  ;

                    if(concatstring.trim().contains(Centerid.trim())) {
                        Log.v("DATA---",""+concatstring);
                    }
                    if(concatstring1.trim().contains(Centerid.trim())) {
                        Log.v("DATA---", "" + concatstring);
                    }

                    if(concatstring2.trim().contains(Centerid.trim())) {
                        Log.v("DATA---", "" + concatstring);
                    }
                    if(concatstring3.trim().contains(Centerid.trim())) {
                        Log.v("DATA---", "" + concatstring);
                    }
                    if(concatstring4.trim().contains(Centerid.trim())) {
                        Log.v("DATA---", "" + concatstring);
                    }
                    if(concatstring5.trim().contains(Centerid.trim())) {
                        Log.v("DATA---", "" + concatstring);
                    }

                    PaymentDto paydto = new PaymentDto();
                    paydto.setPaymenttype(paymenttype);
                    paydto.setAreaname(areaname);
                    paydto.setSubarea(subarea);
                    paydto.setCustid(Long.parseLong(custid));
                    paydto.setMobile(paymobile);
                    paydto.setCustname(payname);
                    paydto.setSocietyname(pasociety);
                    paydto.setBlock(payblock);
                    paydto.setIscouponcust(Integer.parseInt(iscouponcust));
                    paydto.setEmail(payemail);
                    paydto.setEmailstatus(payemailstatus);
                    paydto.setFlat(payflat);
                    paydto.setBalance(Double.parseDouble(paybalance));
                    paydto.setAmount(Double.parseDouble(payamount));
                    paydto.setApp(Integer.parseInt(app));
                    paydto.setPin(Integer.parseInt(pin));
                    updation.add(paydto);
                } while (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return updation;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The result list is created outside the try, but an exception still returns null rather than
     * that list.
     */
    public ArrayList<PaymentDto> selectpaymentsignstatus(String userid) {
        ArrayList<PaymentDto> payment = new ArrayList<>();
        try {
            PaymentDto.getInstance();
            Cursor cur = database.query(true, "PaymentUpdate",
                    new String[]{"_id", "signstatuspay"},
                    "useridpay = ?",
                    new String[]{userid}, null, null,
                    null, null);
            Log.d("cursor",cur.getCount()+"");
            if (cur.moveToFirst()) {
                do {
                    String statuspay = cur.getString(cur.getColumnIndex("signstatuspay"));
                    PaymentDto paydto = new PaymentDto();
                    paydto.setStatuspay(statuspay);
                    payment.add(paydto);
                } while (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return payment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns rows for one error value whose Delivery_Status is not "0", with address, timing and
     * ids.
     */
    public ArrayList<DeliveryBoydto> selectpickerbagsize(String error) {
        try {
            ArrayList<DeliveryBoydto> updation = new ArrayList<>();
            DeliveryBoydto.getInstance();
            Cursor cur = database.query(false, "Diliveryinfo",      new String[]{"_id",
                            "flat", "name",
                            "litre",
                            "ImageUrl", "Delivery_Status", "Mainstatus", "ProductId", "istopup", "signstatus",
                            "mobile", "addressid", "blockid", "clienttime", "timing", "StartDate", "customerid", "subcatid"
                            , "Distributor", "bell", "error", "comment", "packsize"},
                    "Delivery_Status != ? And error = ? ",
                    new String[]{"0", error}, null, null, null, null);
            if (cur.moveToFirst()) {

                do {
                    String flat = cur.getString(cur.getColumnIndex("flat"));
                    String productname = cur.getString(cur.getColumnIndex("name"));
                    String litre = cur.getString(cur.getColumnIndex("litre"));
                    String image = cur.getString(cur.getColumnIndex("ImageUrl"));
                    String details = cur.getString(cur.getColumnIndex("Delivery_Status"));
                    String pid = cur.getString(cur.getColumnIndex("Mainstatus"));
                    String productid = cur.getString(cur.getColumnIndex("ProductId"));
                    String istopup = cur.getString(cur.getColumnIndex("istopup"));
                    String signstatus = cur.getString(cur.getColumnIndex("signstatus"));
                    String mobile = cur.getString(cur.getColumnIndex("mobile"));
                    String societyid = cur.getString(cur.getColumnIndex("addressid"));
                    String blockid = cur.getString(cur.getColumnIndex("blockid"));
                    String clienttime = cur.getString(cur.getColumnIndex("clienttime"));
                    String timing = cur.getString(cur.getColumnIndex("timing"));
                    String startdate = cur.getString(cur.getColumnIndex("StartDate"));
                    String customerid = cur.getString(cur.getColumnIndex("customerid"));
                    String subcatid = cur.getString(cur.getColumnIndex("subcatid"));
                    String centerid = cur.getString(cur.getColumnIndex("Distributor"));
                    String bell = cur.getString(cur.getColumnIndex("bell"));
                    String error1 = cur.getString(cur.getColumnIndex("error"));
                    String comment = cur.getString(cur.getColumnIndex("comment"));
                    String packsize = cur.getString(cur.getColumnIndex("packsize"));

                    DeliveryBoydto dto = new DeliveryBoydto();
                    dto.setFlat(flat);
                    dto.setProductname(productname);
                    dto.setLiter(Float.parseFloat(litre));
                    dto.setImageurl(image);
                    dto.setDeliverystatus(details);
                    // Mainstatus is stored in pid here, as in selectmatcheddata, and must parse as
                    // an integer.
                    dto.setPid(Integer.parseInt(pid));
                    dto.setProductid(Integer.parseInt(productid));
                    dto.setIstopup(istopup);
                    dto.setSignstatus(signstatus);
                    dto.setMobile(mobile);
                    // Long.parseLong rejects surrounding spaces, so the ids are trimmed first. A
                    // NULL addressid or blockid throws and the method returns null.
                    dto.setSocietyid(Long.parseLong(societyid.trim()));
                    dto.setBlockid(Long.parseLong(blockid.trim()));
                    dto.setClienttime(clienttime);
                    dto.setTiming(timing);
                    dto.setStartdate(startdate);
                    dto.setCenterid(centerid);
                    dto.setSubareaid(bell);
                    dto.setError(Integer.parseInt(error1));
                    dto.setComment(comment);
                    dto.setPacksize(packsize);
                    // subcatid and customerid can be SQL NULL or the literal text "null". Both
                    // cases are skipped, leaving the DTO's default value instead of failing the
                    // whole call.
                    if(subcatid!=null && !"null".equals(subcatid)) {
                        dto.setSubcatid(Integer.parseInt(subcatid));
                    }
                    if(customerid!=null && !"null".equals(customerid)) {
                        dto.setCustomerid(Long.parseLong(customerid));
                    }
                    updation.add(dto);
                } while (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return updation;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * ids is matched against the error column, not an id column.
     */
    public ArrayList<DeliveryBoydto> selectpickerbagweight(String ids) {
        try {
            ArrayList<DeliveryBoydto> updation = new ArrayList<>();
            DeliveryBoydto.getInstance();
            // Sums one value per row. A row with Delivery_Status -1 contributes litre*discountMrp,
            // and any other non-zero status contributes Delivery_Status*discountMrp. For example,
            // a row with status 3 and discountMrp 20 adds 60, and a row with status -1, litre 20
            // and discountMrp 2 adds 40, giving "100".
            Cursor cur = database.rawQuery(" select sum(my_weight) as my_weight from( select  CASE WHEN Delivery_Status = -1  then litre*discountMrp ELSE Delivery_Status*discountMrp  END  as my_weight from Diliveryinfo WHERE error = ? AND Delivery_Status != 0 ) temp", new String[]{ids});
            if (cur.moveToFirst()) {

                do {
                    String weight = cur.getString(cur.getColumnIndex("my_weight"));
                    DeliveryBoydto dto = new DeliveryBoydto();
                    // SUM over zero matching rows yields SQL NULL rather than 0, so the caller
                    // gets "0" when nothing matches. The aggregate always returns exactly one row,
                    // so the list always holds one DTO.
                    if(cur.getString(cur.getColumnIndex("my_weight")) == null){
                        weight = "0";
                    }
                    dto.setDiscountedmrp(weight);
                    updation.add(dto);
                } while (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return updation;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns every PaymentUpdate row for this user. amountpay must parse as a float and useridpay
     * as an int, or the call returns null.
     */
    public ArrayList<PaymentDto> selectpreviousdata(String userid) {
        try {
            ArrayList<PaymentDto> paymentDtos = new ArrayList<>();
            PaymentDto.getInstance();
            Cursor cur = database.query(false, "PaymentUpdate",
                    new String[]{"_id",  "amountpay","preferedtime","commentpay","useridpay","signstatuspay","billno"},
                    "useridpay = ?",
                    new String[]{userid}, null, null, null, null, null);
            if (cur.moveToFirst()) {

                do {
                    String amountpay = cur.getString(cur.getColumnIndex("amountpay"));
                    String preferedtime = cur.getString(cur.getColumnIndex("preferedtime"));
                    String comment = cur.getString(cur.getColumnIndex("commentpay"));
                    String useridpay = cur.getString(cur.getColumnIndex("useridpay"));
                    String signstatuspay = cur.getString(cur.getColumnIndex("signstatuspay"));
                    String reciptno = cur.getString(cur.getColumnIndex("billno"));
                    PaymentDto dto = new PaymentDto();
                    dto.setAmountpay(Float.parseFloat(amountpay));
                    dto.setPreferedtimepay(preferedtime);
                    dto.setCommentpay(comment);
                    dto.setUseridpay(Integer.parseInt(useridpay));
                    dto.setSignstatus_pay(signstatuspay);
                    dto.setReciptno(reciptno);
                    dto.setReciptno(reciptno);
                    paymentDtos.add(dto);
                } while (cur.moveToNext());
            }
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
            return paymentDtos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
