package com.example.root.raincansellerapp.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.example.root.raincansellerapp.helper.DatabaseHelper;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import android.database.Cursor;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.PaymentDto;
import com.example.root.raincansellerapp.dto.Attendancedto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.NotificationDto;
import com.example.root.raincansellerapp.dto.Reportdto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.TopupDto;

public class DataSourceDeliveryboy
 {
 /**
  * Must be set to an open, writable database before any method here is called. Every method closes
  * it at the end, so it has to be opened again before the next call.
  */
 public SQLiteDatabase database;
 public DatabaseHelper databaseHelper;


/**
 * Only builds the helper; no database is opened here.
 */
public DataSourceDeliveryboy(Context context) {
	databaseHelper = new DatabaseHelper(context);
}



	//Delivery View update
public boolean RemovetoBlockpicker(String Distributor,String bell,String addressid,String blockid,String productid,String status,String clienttime,String error,String mainid ) {
	database.beginTransaction();

	ContentValues values = new ContentValues();
	values.put("Delivery_Status",status);
	System.out.println("==============="+status);
	values.put("clienttime",clienttime);
	System.out.println("==============="+clienttime);
	values.put("error",error);
	System.out.println("==============="+error);

	// Unlike the Update variants, this has no Delivery_Status or clienttime guard, so rows already
	// stamped are overwritten with the new status.
	database.update("Diliveryinfo", values, "Distributor=? AND bell = ? AND addressid = ? AND blockid = ? AND ProductId = ? AND mainId = ? ", new String[]{Distributor,bell,addressid,blockid,productid,mainid});

	// endTransaction commits only if this ran first; without it the update is rolled back.
	database.setTransactionSuccessful();
	database.endTransaction();
	database.close();

	// Always true, even when no row matched; the affected-row count from update is dropped.
	return true;
}

	public boolean RemovetoBlockpicker1(String Distributor,String bell,String addressid,String blockid,String productid,String status,String clienttime,String error,String mainid,String mainstatus ) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// Only rows already at Delivery_Status 1 or 2 are rewritten. Rows still at "0" are left to
		// the Update methods, and Mainstatus must match as well.
		database.update("Diliveryinfo", values, "Distributor=? AND bell = ? AND addressid = ? AND blockid = ? AND ProductId = ? AND Delivery_Status IN ('1','2') AND mainId = ? AND Mainstatus = ?  ", new String[]{Distributor,bell,addressid,blockid,productid,mainid,mainstatus});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}

	public boolean RemovetoDeliveryBoypicker(String Distributor ,String deliveryboyid , String productid, String status,String clienttime,String error,String mainid ) {
	database.beginTransaction();

	ContentValues values = new ContentValues();
	values.put("Delivery_Status",status);
	System.out.println("==============="+status);
	values.put("clienttime",clienttime);
	System.out.println("==============="+clienttime);
	values.put("error",error);
	System.out.println("==============="+error);

	// This is keyed by delivery boy instead of bell, address or block.
	database.update("Diliveryinfo",values,"Distributor=? AND deliveryboyid = ? AND ProductId = ? AND  mainId = ?",new String[]{Distributor,deliveryboyid,productid,mainid});

	database.setTransactionSuccessful();
	database.endTransaction();
	database.close();

	return true;
}
//addressid wise updation
	public boolean RemovetoDeliveryBoypickerbyaddressid(String addressid ,String deliveryboyid , String productid, String status,String clienttime,String error ) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// There is no Distributor or mainId condition, so the rows for this address, delivery boy
		// and product change across all mainIds.
		database.update("Diliveryinfo",values,"addressid=? AND deliveryboyid = ? AND ProductId = ? ",new String[]{addressid,deliveryboyid,productid});


		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}

	public boolean RemovetoDeliveryBoypickerbylist(String deliveryboyid , String productid, String status,String clienttime,String error ) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// Every row for this delivery boy and product changes, whatever the address or customer.
		database.update("Diliveryinfo",values,"deliveryboyid = ? AND ProductId = ? ",new String[]{deliveryboyid,productid});


		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}
	public boolean RemovetoDeliveryBoypickerbylistorderwise(String deliveryboyid , String productid,String customerid, String status,String clienttime,String error ) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// customerid narrows the list-wide update to one customer's rows.
		database.update("Diliveryinfo",values,"deliveryboyid = ? AND ProductId = ? AND customerid = ?",new String[]{deliveryboyid,productid,customerid});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}

public boolean RemovetoSocietypicker(String Distributor,String bell,String addressid,String productid, String status,String clienttime,String error,String mainid ) {
	database.beginTransaction();

	ContentValues values = new ContentValues();
	values.put("Delivery_Status",status);
	System.out.println("==============="+status);
	values.put("clienttime",clienttime);
	System.out.println("==============="+clienttime);
	values.put("error",error);
	System.out.println("==============="+error);

	// This is like RemovetoBlockpicker without blockid, so all blocks under the address change
	// together.
	database.update("Diliveryinfo", values,"Distributor=? AND bell = ? AND addressid = ? AND ProductId = ?  AND mainId = ? ", new String[]{Distributor,bell,addressid,productid,mainid});

	database.setTransactionSuccessful();
	database.endTransaction();
	database.close();

	return true;
}

	public boolean RemovetoSocietypicker1(String Distributor,String bell,String addressid,String productid, String status,String clienttime,String error,String mainid,String mainstatus ) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// This is like RemovetoBlockpicker1 without blockid: only rows at status 1 or 2 with the
		// given Mainstatus change, across all blocks of the address.
		database.update("Diliveryinfo", values,"Distributor=? AND bell = ? AND addressid = ? AND ProductId = ? AND Delivery_Status IN ('1','2') AND mainId = ? AND Mainstatus = ? ", new String[]{Distributor,bell,addressid,productid,mainid,mainstatus});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}

public boolean RemovetoSubareapicker(String Distributor,String bell, String productid,String status, String clienttime,String error,String mainid) {
	database.beginTransaction();

	ContentValues values = new ContentValues();
	values.put("Delivery_Status",status);
	System.out.println("==============="+status);
	values.put("clienttime",clienttime);
	System.out.println("==============="+clienttime);
	values.put("error",error);
	System.out.println("==============="+error);

	// Matching only on bell, product and mainId covers every address under that bell.
	database.update("Diliveryinfo", values,"Distributor=? AND bell = ? AND ProductId = ? AND  mainId = ?",new String[]{Distributor,bell,productid,mainid});

	database.setTransactionSuccessful();
	database.endTransaction();
	database.close();

	return true;
}

	public boolean UpdateemailstatusPayment(String No) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("payemailstatus", "1");
		System.out.println("===============" + "1");


		// Only rows still at payemailstatus "0" flip to "1", so a repeat call for the same mobile
		// changes nothing.
		database.update("payment", values, "paymobile=? AND payemailstatus = ?" , new String[]{No,"0"});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}

	//Delivery View update
public boolean UpdatetoBlockpicker(String Distributor,String bell,String addressid,String blockid,String productid,String status,String clienttime,String error,String mainid ) {
	database.beginTransaction();

	ContentValues values = new ContentValues();
	values.put("Delivery_Status",status);
	System.out.println("==============="+status);
	values.put("clienttime",clienttime);
	System.out.println("==============="+clienttime);
	values.put("error",error);
	System.out.println("==============="+error);

	// This update is guarded: only rows still at Delivery_Status "0" with clienttime "NA" change.
	// Once a row is stamped, a second call matches nothing and the first status stays. Arguments
	// bind by position: of nine placeholders, "0" fills the sixth and "NA" the eighth, so
	// reordering the clause means reordering this array to match.
	database.update("Diliveryinfo", values, "Distributor=? AND bell = ? AND addressid = ? AND blockid = ? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND clienttime = ? ", new String[]{Distributor,bell,addressid,blockid,productid,"0",mainid,"NA"});


	database.setTransactionSuccessful();
	database.endTransaction();
	database.close();

	return true;
}

	public boolean UpdatetoBlockpicker1(String Distributor,String bell,String addressid,String blockid,String productid,String status,String clienttime,String error,String mainid,String mainstatus ) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// This has the same guard as UpdatetoBlockpicker and also requires the row's Mainstatus.
		// "0" binds sixth, "NA" eighth and mainstatus ninth.
		database.update("Diliveryinfo", values, "Distributor=? AND bell = ? AND addressid = ? AND blockid = ? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND clienttime = ? AND Mainstatus = ?", new String[]{Distributor,bell,addressid,blockid,productid,"0",mainid,"NA",mainstatus});


		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}

	/**
	 * Marks one ceeTable delivery as done by setting Cee_status to "1" and storing time, quantity,
	 * litre and position. All seven columns in the where clause must match, including product name
	 * and the top-up flag.
	 */
	public boolean UpdatetoDelivery(String addressid,String blockid,String flat,String productname,String litre,String quantity,String time,String productid,String orderid,String lat,String lng,String istopup) {
		database.beginTransaction();

		ContentValues values = new ContentValues();

		System.out.println("==============="+addressid);
		System.out.println("==============="+blockid);
		System.out.println("==============="+flat);
		System.out.println("==============="+productid);
		values.put("Cee_Delivered_time",time);
		System.out.println("==============="+time);
		values.put("Cee_delivered_quantity",quantity);
		System.out.println("==============="+quantity);
		values.put("Cee_delivered_litre",litre);
		System.out.println("==============="+litre);
		// A successful call always stores "1", whatever the other values are.
		values.put("Cee_status","1");
		System.out.println("==============="+"1");
		values.put("Cee_Lat",lat);
		System.out.println("==============="+lat);
		values.put("Cee_Long",lng);
		System.out.println("==============="+lng);

		// Seven placeholders bind in this order: address, block, flat, product name, top-up,
		// product id, order id.
		database.update("ceeTable", values, "Cee_Address_id=? AND Cee_block_id = ? AND Cee_flat = ? AND Cee_product_name = ?  AND Cee_is_topup = ?  AND Cee_product_id = ? AND Cee_order_id = ? ", new String[]{addressid,blockid,flat,productname,istopup,productid,orderid});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}


	public boolean UpdatetoDeliveryBoyapicker1(String Distributor,String deliveryboyid ,String productid, String status,String clienttime,String error,String mainid,String mainstatus ) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// Only untouched rows ("0" and "NA") with this Mainstatus change; "0" binds fourth, "NA"
		// sixth.
		database.update("Diliveryinfo",values,"Distributor=? AND deliveryboyid = ? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND clienttime = ? AND Mainstatus = ?  ",new String[]{Distributor,deliveryboyid,productid,"0",mainid,"NA",mainstatus});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}
	//addressid wise updation
	public boolean UpdatetoDeliveryBoyapickerbyaddressid1(String addressid ,String deliveryboyid , String productid, String status,String clienttime,String error, String mainstatus){
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// This is the guarded form of the address-wise update, limited to one Mainstatus and with
		// no mainId condition.
		database.update("Diliveryinfo",values,"addressid=? AND deliveryboyid = ? AND ProductId = ? AND Delivery_Status = ? AND clienttime = ? AND Mainstatus = ?  " , new String[]{addressid,deliveryboyid,productid,"0","NA",mainstatus});


		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}
	public boolean UpdatetoDeliveryBoyapickerbylist1(String deliveryboyid , String productid, String status,String clienttime,String error,String mainstatus){
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// Only untouched rows for this delivery boy, product and Mainstatus change, across all
		// addresses.
		database.update("Diliveryinfo",values,"deliveryboyid = ? AND ProductId = ? AND Delivery_Status = ? AND clienttime = ? AND Mainstatus = ?  ", new String[]{deliveryboyid,productid,"0","NA",mainstatus});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}
	public boolean UpdatetoDeliveryBoyapickerbylistorderwise1(String deliveryboyid , String productid, String status,String clienttime,String error,String mainstatus,String customerid){
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// This is the same as the list-wide guarded update, narrowed to one customer.
		database.update("Diliveryinfo",values,"deliveryboyid = ? AND ProductId = ? AND Delivery_Status = ? AND clienttime = ? AND Mainstatus = ? AND customerid = ? ", new String[]{deliveryboyid,productid,"0","NA",mainstatus,customerid});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}

public boolean UpdatetoDeliveryBoypicker(String Distributor,String deliveryboyid ,String productid, String status,String clienttime,String error, String mainid ) {
	database.beginTransaction();

	ContentValues values = new ContentValues();
	values.put("Delivery_Status",status);
	System.out.println("==============="+status);
	values.put("clienttime",clienttime);
	System.out.println("==============="+clienttime);
	values.put("error",error);
	System.out.println("==============="+error);

	// Only rows still at "0" and "NA" change, so an earlier status for the same delivery boy is
	// kept.
	database.update("Diliveryinfo",values,"Distributor=? AND deliveryboyid = ? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND clienttime = ? ",new String[]{Distributor,deliveryboyid,productid,"0",mainid,"NA"});

	database.setTransactionSuccessful();
	database.endTransaction();
	database.close();

	return true;
}
	//addressid wise updation
	public boolean UpdatetoDeliveryBoypickerbyaddressid(String addressid ,String deliveryboyid , String productid, String status,String clienttime,String error ) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// This is guarded like the other Update methods; "0" binds fourth and "NA" fifth.
		database.update("Diliveryinfo",values,"addressid=? AND deliveryboyid = ? AND ProductId = ? AND Delivery_Status = ? AND clienttime = ? ", new String[]{addressid,deliveryboyid,productid,"0","NA"});



		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}
	public boolean UpdatetoDeliveryBoypickerbylist(String deliveryboyid , String productid, String status,String clienttime,String error){
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// Only untouched rows for this delivery boy and product change, whatever the address.
		database.update("Diliveryinfo",values,"deliveryboyid = ? AND ProductId = ? AND Delivery_Status = ? AND clienttime = ? ", new String[]{deliveryboyid,productid,"0","NA"});



		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}
	public boolean UpdatetoDeliveryBoypickerbylistorderwise(String deliveryboyid , String productid,String customerid, String status,String clienttime,String error ) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// customerid binds last, after the "0" and "NA" guard values.
		database.update("Diliveryinfo",values,"deliveryboyid = ? AND ProductId = ? AND Delivery_Status = ? AND clienttime = ? AND customerid = ?" , new String[]{deliveryboyid,productid,"0","NA",customerid});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}
public boolean UpdatetoSocietypicker(String Distributor,String bell,String addressid, String productid, String status,String clienttime,String error,String mainid ) {
	database.beginTransaction();

	ContentValues values = new ContentValues();
	values.put("Delivery_Status",status);
	System.out.println("==============="+status);
	values.put("clienttime",clienttime);
	System.out.println("==============="+clienttime);
	values.put("error",error);
	System.out.println("==============="+error);

	// This is the guarded update across all blocks of the address; "0" binds fifth and "NA"
	// seventh.
	database.update("Diliveryinfo", values, "Distributor=? AND bell = ? AND addressid = ? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND clienttime = ? ", new String[]{Distributor,bell,addressid,productid,"0",mainid,"NA"});

	database.setTransactionSuccessful();
	database.endTransaction();
	database.close();

	return true;
}

	public boolean UpdatetoSocietypicker1(String Distributor,String bell,String addressid, String productid, String status,String clienttime,String error,String mainid,String mainstatus ) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// This adds a Mainstatus match to UpdatetoSocietypicker; mainstatus binds eighth.
		database.update("Diliveryinfo", values, "Distributor=? AND bell = ? AND addressid = ? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND clienttime = ? AND Mainstatus = ?", new String[]{Distributor,bell,addressid,productid,"0",mainid,"NA",mainstatus});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}

public boolean UpdatetoSubareapicker(String Distributor,String bell, String productid, String status, String clienttime, String error,String mainid) {
	database.beginTransaction();

	ContentValues values = new ContentValues();
	values.put("Delivery_Status",status);
	System.out.println("==============="+status);
	values.put("clienttime",clienttime);
	System.out.println("==============="+clienttime);
	values.put("error",error);
	System.out.println("==============="+error);

	// This is the guarded update for every address under the bell; "0" binds fourth and "NA"
	// sixth.
	database.update("Diliveryinfo", values,"Distributor=? AND bell = ? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND clienttime = ? ",new String[]{Distributor,bell,productid,"0",mainid,"NA"});

	database.setTransactionSuccessful();
	database.endTransaction();
	database.close();

	return true;
}

	public boolean UpdatetoSubareapicker1(String Distributor,String bell, String productid, String status, String clienttime, String error,String mainid,String mainstatus) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("Delivery_Status",status);
		System.out.println("==============="+status);
		values.put("clienttime",clienttime);
		System.out.println("==============="+clienttime);
		values.put("error",error);
		System.out.println("==============="+error);

		// This adds a Mainstatus match to UpdatetoSubareapicker; mainstatus binds seventh.
		database.update("Diliveryinfo", values,"Distributor=? AND bell = ? AND ProductId = ? AND Delivery_Status = ? AND mainId = ? AND clienttime = ? AND Mainstatus = ?  ",new String[]{Distributor,bell,productid,"0",mainid,"NA",mainstatus});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}

	public boolean Updatetoattendance(String starttime, String endtime, String name,String id,String mobile,String uid,String tid) {
		database.beginTransaction();

		ContentValues values = new ContentValues();
		values.put("attendance_starttime",starttime);
		System.out.println("==============="+starttime);
		values.put("attendance_endtime",endtime);
		System.out.println("==============="+endtime);
		values.put("attendance_name",name);
		System.out.println("==============="+name);
		values.put("attendance_mobile",mobile);
		System.out.println("==============="+mobile);
		values.put("attendance_uid",uid);
		System.out.println("==============="+uid);
		values.put("attendance_id",id);
		System.out.println("==============="+id);

		// Rows are found by attendance_tid, and attendance_id is itself overwritten, so a row's id
		// can change through this call.
		database.update("Attendance", values,"attendance_tid = ?",new String[]{tid});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		return true;
	}

	public boolean Updatetodistance(String id,String flag,String distance) {
		database.beginTransaction();
		ContentValues values = new ContentValues();
		values.put("attendance_flag",flag);
		System.out.println("==============="+flag);
		values.put("attendance_distance",distance);
		System.out.println("==============="+distance);

		// Matches on attendance_id, so every row sharing that id gets the same flag and distance.
		database.update("Attendance", values,"attendance_id = ?",new String[]{id});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		values.clear();

		return true;
	}


	public boolean Updatetoemail(String email,String mobile) {
		database.beginTransaction();
		ContentValues values = new ContentValues();
		values.put("payemail",email);
		System.out.println("==============="+email);

		// Every payment row with this mobile gets the email, not just the latest one.
		database.update("payment", values,"paymobile = ?",new String[]{mobile});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		values.clear();

		return true;
	}

	public boolean Updatetoflag(String id,String flag) {
		database.beginTransaction();
		ContentValues values = new ContentValues();
		values.put("storemanager_flag",flag);
		System.out.println("==============="+flag);

		// Every storemanager row with this id gets the flag.
		database.update("storemanager", values,"storemanager_id = ?",new String[]{id});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		values.clear();

		return true;
	}


	public boolean Updatetoflagnonmilk(String id,String flag) {
		database.beginTransaction();
		ContentValues values = new ContentValues();
		values.put("storemanager_flag1",flag);
		System.out.println("==============="+flag);

		// This table uses the "1"-suffixed column names, unlike storemanager.
		database.update("storemanagertemp", values, "storemanager_id1 = ?", new String[]{id});

		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();

		values.clear();

		return true;
	}

/**
 * Data access for the delivery-side tables. Every method closes the shared database when it
 * finishes. Insert and update methods use the database field as they find it, so the caller must
 * assign an open, writable database before each of those calls. The delete methods open their own
 * through databaseHelper.
 */


    /**
     * Assigned by the caller or by the delete methods, and closed after every write. Holding on to
     * it across calls leaves a closed database.
     */

    /**
     * Must be set before any delete, deletetable or createUserTable call, since those open the
     * database through it.
     */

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
        database.delete("Diliveryinfo", "mainId = ?", new String[]{mainId});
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

    public void createUserTable(String tablename, ArrayList<String> columnNames) {

        database = databaseHelper.getWritableDatabase();

        // every column is created as TEXT
        String query1 = "CREATE TABLE " + tablename + " (";
        // With ["a","b","c"] the loop adds "a TEXT," and then "b TEXT,". The last name gets no
        // type, giving "CREATE TABLE t (a TEXT,b TEXT,c)", and SQLite accepts a column with no
        // declared type. An empty list throws IndexOutOfBoundsException at get(0).
        String query2 = columnNames.get(0) + " TEXT,";
        int i = 0;
        while (i < columnNames.size() - 2) {
            i++;
            query2 += columnNames.get(i) + " TEXT,";
        }
        String query3 = query2 + columnNames.get(columnNames.size() - 1) + ")";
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

/**
 * Data access for the local SQLite store used by the delivery screens. databaseHelper must be set
 * before open(). Every insert method closes the database when it ends, so open() has to run again
 * before the next insert or query.
 */


    /**
     * Goes through the helper on every call, which is what lets a database closed by an insert be
     * opened again.
     */
    public void open() {
        database = databaseHelper.getWritableDatabase();
    }
    /**
     * The notification id comes from the caller, not the table, so the caller decides whether it
     * is unique.
     */
    public boolean insertintonotification(String id, String Line_id, String customer_id, String message, String date) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("Notification_id",id);
        System.out.println("==============="+id);
        values.put("line_id",Line_id);
        System.out.println("==============="+Line_id);
        values.put("Customer_id",customer_id);
        System.out.println("==============="+customer_id);
        values.put("notification_msg",message);
        System.out.println("==============="+message);
        values.put("notification_date",date);
        System.out.println("==============="+date);

        // The row is kept only because setTransactionSuccessful runs before endTransaction;
        // without that call the insert is rolled back.
        database.insert("notifications", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        // After this close the instance cannot be used until open() runs again.
        database.close();
        values.clear();
        // Returns true in every case; the row id or -1 from insert() is not passed back.
        return true;
    }
    /**
     * Stores one customer payment row. All numbers arrive as strings and are parsed only when
     * selectAllData reads them back, so a non-numeric balance, amount, app, pin or iscouponcust is
     * accepted here but makes that read fail.
     */
    public boolean insertintopayment(String paymenttype, String areaname, String subarea, String custid, String mobile, String custname, String society, String block, String flat,
                                      String balance, String amount, String app, String pin, String iscouponcust, String email){
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("paymenttype",paymenttype);
        System.out.println("==============="+paymenttype);
        values.put("areaname",areaname);
        System.out.println("==============="+areaname);
        values.put("subarea",subarea);
        System.out.println("==============="+subarea);
        values.put("custid",custid);
        System.out.println("==============="+custid);
        values.put("paymobile",mobile);
        System.out.println("==============="+mobile);
        values.put("payname",custname);
        System.out.println("==============="+custname);
        values.put("paysociety",society);
        System.out.println("==============="+society);
        values.put("payblock",block);
        System.out.println("==============="+block);
        values.put("payflatno",flat);
        System.out.println("==============="+flat);
        values.put("paybalance",balance);
        System.out.println("==============="+balance);
        values.put("payamount",amount);
        System.out.println("==============="+amount);
        values.put("apps",app);
        System.out.println("==============="+app);
        values.put("pin",pin);
        System.out.println("==============="+pin);
        values.put("payemail",email);
        System.out.println("==============="+email);
        // Every new payment starts with email status "0".
        values.put("payemailstatus","0");
        System.out.println("==============="+"0");
        values.put("iscoupon",iscouponcust);
        System.out.println("==============="+iscouponcust);
        // Every ordering of society, block and flat, so a search can match any of them
        values.put("concatstring",society+" "+block+" "+flat);
        System.out.println("==============="+society+" "+block+" "+flat);
        // Example: society "Palm", block "B", flat "12" gives "Palm B 12", "Palm 12 B", "12 Palm
        // B", "12 B Palm", "B 12 Palm" and "B Palm 12". A null part is written as the text "null".
        values.put("concatstring1",society+" "+flat+" "+block);
        System.out.println("==============="+society+" "+flat+" "+block);
        values.put("concatstring2",flat+" "+society+" "+block);
        System.out.println("==============="+flat+" "+society+" "+block);
        values.put("concatstring3",flat+" "+block+" "+society);
        System.out.println("==============="+flat+" "+block+" "+society);
        values.put("concatstring4",block+" "+flat+" "+society);
        System.out.println("==============="+block+" "+flat+" "+society);
        values.put("concatstring5",block+" "+society+" "+flat);
        System.out.println("==============="+block+" "+society+" "+flat);
        database.insert("payment", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    public boolean insertintopurchasetype(String purchase_typeid, String purchase_typename, String purchase_conv,String purchase_typestatus ) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("purchase_typeid",purchase_typeid);
        System.out.println("==============="+purchase_typeid);
        values.put("purchase_typename",purchase_typename);
        System.out.println("==============="+purchase_typename);
        values.put("purchase_conv",purchase_conv);
        System.out.println("==============="+purchase_conv);
        values.put("purchase_typestatus",purchase_typestatus);
        System.out.println("==============="+purchase_typestatus);
        database.insert("PurchaseType", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }
    /**
     * Writes a single column into any table. The table and column names are used exactly as
     * passed, so they must match the schema, and every other column of the new row gets its
     * default or NULL.
     */
    public boolean insertintoreportdetails(String tablename, String column, String value) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put(column,value);
        System.out.println("==============="+value);

        database.insert(tablename, null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    public boolean insertintostoremanagere(String managerid, String managername, String managermobile, String total, String delivered, String notdelivered,String daily_date,String flag ) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("storemanager_id",managerid);
        System.out.println("==============="+managerid);
        values.put("storemanager_name",managername);
        System.out.println("==============="+managername);
        values.put("storemanager_mobile",managermobile);
        System.out.println("==============="+managermobile);
        values.put("storemanager_total",total);
        System.out.println("==============="+total);
        values.put("storemanager_delivered",delivered);
        System.out.println("==============="+delivered);
        values.put("storemanager_notdeliver",notdelivered);
        System.out.println("==============="+notdelivered);
        values.put("storemanager_date",daily_date);
        System.out.println("==============="+notdelivered);
        values.put("storemanager_flag",flag);
        System.out.println("==============="+notdelivered);
        database.insert("storemanager", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    /**
     * Same fields as insertintostoremanagere, but written to storemanagertemp, whose columns carry
     * a trailing 1.
     */
    public boolean insertintononmilkstoremanagere(String managerid, String managername, String managermobile, String total, String delivered, String notdelivered,String daily_date,String flag ) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("storemanager_id1",managerid);
        System.out.println("==============="+managerid);
        values.put("storemanager_name1",managername);
        System.out.println("==============="+managername);
        values.put("storemanager_mobile1",managermobile);
        System.out.println("==============="+managermobile);
        values.put("storemanager_total1",total);
        System.out.println("==============="+total);
        values.put("storemanager_delivered1",delivered);
        System.out.println("==============="+delivered);
        values.put("storemanager_notdeliver1",notdelivered);
        System.out.println("==============="+notdelivered);
        values.put("storemanager_date1",daily_date);
        System.out.println("==============="+notdelivered);
        values.put("storemanager_flag1",flag);
        System.out.println("==============="+notdelivered);
        database.insert("storemanagertemp", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    public boolean insertintotopupDelivery(String slots, String slotid, String status,String createdate,String sign_confirm) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("Slots",slots);
        System.out.println("==============="+slots);
        values.put("slotid",slotid);
        System.out.println("==============="+slotid);
        values.put("status",status);
        System.out.println("==============="+status);
        values.put("createDate",createdate);
        System.out.println("==============="+createdate);
        values.put("sign_confirm",sign_confirm);
        System.out.println("==============="+sign_confirm);
        database.insert("Slotsinfo", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    /**
     * main_flag is stored in attendance_submit, while id and t_id go to attendance_id and
     * attendance_tid.
     */
    public boolean insertintoattendance(String attendance_name, String attendance_mobile, String start_time, String endtime, String date, String distance,String uid,String id,String t_id,String flag,String main_flag) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("attendance_name",attendance_name);
        System.out.println("==============="+attendance_name);
        values.put("attendance_mobile",attendance_mobile);
        System.out.println("==============="+attendance_mobile);
        values.put("attendance_starttime",start_time);
        System.out.println("==============="+start_time);
        values.put("attendance_endtime",endtime);
        System.out.println("==============="+endtime);
        values.put("attendance_date",date);
        System.out.println("==============="+date);
        values.put("attendance_distance",distance);
        System.out.println("==============="+distance);
        values.put("attendance_uid",uid);
        System.out.println("==============="+uid);
        values.put("attendance_id",id);
        System.out.println("==============="+id);
        values.put("attendance_tid",t_id);
        System.out.println("==============="+t_id);
        values.put("attendance_flag",flag);
        System.out.println("==============="+flag);
        values.put("attendance_submit",main_flag);
        System.out.println("==============="+main_flag);
        database.insert("Attendance", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }
    /**
     * Parameters map by position, not by name: config2 to autogenerate, config3 to dept_id,
     * config4 to type, config5 to access_start_time and user_id to access_end_time.
     */
    public boolean insertintoReports(String re_id, String name, String config,String config2,String config3, String config4,String config5,String user_id) {
        database.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("id",re_id);
        System.out.println("==============="+re_id);
        values.put("name",name);
        System.out.println("==============="+name);
        values.put("config",config);
        System.out.println("==============="+config);
        values.put("autogenerate",config2);
        System.out.println("==============="+config2);
        values.put("dept_id",config3);
        System.out.println("==============="+config3);
        values.put("type",config4);
        System.out.println("==============="+config4);
        values.put("access_start_time",config5);
        System.out.println("==============="+config5);
        values.put("access_end_time",user_id);
        System.out.println("==============="+user_id);

        database.insert("reports", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        values.clear();
        return true;
    }

    /**
     * Probes by querying the table: a missing table makes the query throw, which is read as false.
     * Any other exception, such as a database that is closed or was never opened, also gives
     * false.
     */
    public  boolean isTableExists(String tableName, boolean openDb) {
        Log.d("tableexist","exist");
        try {

            database.query(tableName ,null, null, null, null, null, null);

        } catch (Exception e){
            return false;
        }

        return true;
    }
    /**
     * Reads every payment row. Returns an empty list for an empty table. Returns null if any row
     * fails, because one null or non-numeric custid, iscoupon, balance, amount, app or pin throws
     * and discards the rows already read.
     */
    public ArrayList<PaymentDto> selectAllData() {
        ArrayList<PaymentDto> CeeArray = new ArrayList<PaymentDto>();
        try{
            PaymentDto.getInstance();
            // Distinct, so two payment rows that match in every column come back as one entry.
            Cursor mCursor = database.query(true,"payment", null, null, null, null, null, null, null);
           Log.d("cursor",""+mCursor.getCount());
            if (mCursor.moveToFirst()) {
                do {

                    String paymenttype = mCursor.getString(mCursor.getColumnIndex("paymenttype"));
                    String areaname = mCursor.getString(mCursor.getColumnIndex("areaname"));
                    String subarea = mCursor.getString(mCursor.getColumnIndex("subarea"));
                    String custid = mCursor.getString(mCursor.getColumnIndex("custid"));
                    String mobile = mCursor.getString(mCursor.getColumnIndex("paymobile"));
                    String custname = mCursor.getString(mCursor.getColumnIndex("payname"));
                    String society = mCursor.getString(mCursor.getColumnIndex("paysociety"));
                    String block = mCursor.getString(mCursor.getColumnIndex("payblock"));
                    String flat = mCursor.getString(mCursor.getColumnIndex("payflatno"));
                    String amount = mCursor.getString(mCursor.getColumnIndex("payamount"));
                    String balance = mCursor.getString(mCursor.getColumnIndex("paybalance"));
                    String app = mCursor.getString(mCursor.getColumnIndex("apps"));
                    String pin = mCursor.getString(mCursor.getColumnIndex("pin"));
                    String iscoupon = mCursor.getString(mCursor.getColumnIndex("iscoupon"));
                    // The local names run one ahead of the columns: concatstring1 holds column
                    // concatstring, and so on up to concatstring6 holding concatstring5. Each goes
                    // to the setter with the column's number.
                    String concatstring1 = mCursor.getString(mCursor.getColumnIndex("concatstring"));
                    String concatstring2 = mCursor.getString(mCursor.getColumnIndex("concatstring1"));
                    String concatstring3= mCursor.getString(mCursor.getColumnIndex("concatstring2"));
                    String concatstring4 = mCursor.getString(mCursor.getColumnIndex("concatstring3"));
                    String concatstring5 = mCursor.getString(mCursor.getColumnIndex("concatstring4"));
                    String concatstring6  = mCursor.getString(mCursor.getColumnIndex("concatstring5"));
                    String email = mCursor.getString(mCursor.getColumnIndex("payemail"));
                    String emailstatus = mCursor.getString(mCursor.getColumnIndex("payemailstatus"));
                    PaymentDto rmdto = new PaymentDto();
                    rmdto.setPaymenttype(paymenttype);
                    rmdto.setAreaname(areaname);
                    rmdto.setSubarea(subarea);
                    rmdto.setCustid(Long.parseLong(custid));
                    rmdto.setMobile(mobile);
                    rmdto.setCustname(custname);
                    rmdto.setSocietyname(society);
                    rmdto.setBlock (block);
                    rmdto.setIscouponcust(Integer.parseInt(iscoupon));
                    rmdto.setEmail(email);
                    rmdto.setEmailstatus(emailstatus);
                    rmdto.setFlat(flat);
                    rmdto.setBalance(Double.parseDouble(balance));
                    rmdto.setAmount(Double.parseDouble(amount));
                    rmdto.setApp(Integer.parseInt(app));
                    rmdto.setPin(Integer.parseInt(pin));
                    rmdto.setConcat(concatstring1);
                    rmdto.setConcat1(concatstring2);
                    rmdto.setConcat2(concatstring3);
                    rmdto.setConcat3(concatstring4);
                    rmdto.setConcat4(concatstring5);
                    rmdto.setConcat5(concatstring6);
                    CeeArray.add(rmdto);
                }while (mCursor.moveToNext());
            }

            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
        return CeeArray;
    }
    /**
     * Lists the blocks at an address that still have something to deliver in the given slot, one
     * row per Cee_block. On a parse failure it returns the blocks read so far instead of null.
     */
    public ArrayList<DeliveryBoydto> selectAllDeliveryBlock(String address_id,String slot) {
        ArrayList<DeliveryBoydto> CeeArray = new ArrayList<DeliveryBoydto>();
        try{
            DeliveryBoydto.getInstance();
            // The CAST to DOUBLE gives the text columns numeric affinity, so the test is
            // arithmetic. Quantity "5" with delivered "2" leaves 3.0 and the block is kept; "2"
            // with "2" leaves 0.0 and it is dropped.
            Cursor mCursor = database.query(true, "ceeTable", new String[] {
                            "_id",
                            "Cee_block", "Cee_block_id"},
                    "Cee_Address_id=?"
                            +" AND "
                            +" cee_slot = "
                            +String.format("?")+" AND (("
                            + "CAST (Cee_quantity AS DOUBLE)"
                            + " - "
                            + "CAST (Cee_delivered_quantity AS DOUBLE)"
                            + ") > "
                            + "CAST (0 AS DOUBLE)"
                            + ")"
                    , new String[]{address_id,slot},
                    null,null,"Cee_block",  null);
            if (mCursor.moveToFirst()) {
                do {
                    String block = mCursor.getString(mCursor.getColumnIndex("Cee_block"));
                    String block_id = mCursor.getString(mCursor.getColumnIndex("Cee_block_id"));
                    DeliveryBoydto rmdto = new DeliveryBoydto();
                    rmdto.setBlock(block);
                    rmdto.setBlockid(Long.parseLong(block_id));
                    CeeArray.add(rmdto);
                } while (mCursor.moveToNext());
            }
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return CeeArray;
    }
    /**
     * Lists the flats in one block that have pending deliveries in the slot, one row per flat.
     * Returns null if any value fails to parse.
     */
    public ArrayList<DeliveryBoydto> selectAllDeliveryCustomer(String address_id,String block_id,String slot) {
        try{
       ArrayList<DeliveryBoydto> CeeArray = new ArrayList<DeliveryBoydto>();
        DeliveryBoydto.getInstance();
        // Only rows with quantity still left pass the filter, and the sums add up what remains of
        // those rows per flat. Quantity 3 with 1 delivered plus quantity 2 with 0 delivered gives
        // Totalqty 4. Columns outside the sums come from one of the flat's rows, so fields such as
        // product name or basket describe a single row. Flats sort by their integer value, highest
        // first: "12A" sorts as 12, and a flat with no leading digits sorts as 0.
        Cursor mCursor = database.query(true, "ceeTable", new String[] {
                        "_id",
                        "Cee_timing","Cee_society" ,"Cee_block" ,"Cee_flat" ,"Cee_product_name",                                                 "Sum(Cee_litre-Cee_delivered_litre)AS myTotal" ,
                        "Sum(Cee_quantity-Cee_delivered_quantity)AS Totalqty","Cee_bell","Cee_Basket_id","Cee_image_url",
                        "Cee_vip","delivery_identification","Cee_Customer_id","Cee_pack_size","Cee_product_id"},
                "Cee_Address_id=?"
                        +" AND Cee_block_id = "
                        +String.format("?")+" AND"
                        +" cee_slot = "
                        +String.format("?")+" AND "+" (("
                        + "CAST (Cee_quantity AS DOUBLE)"
                        + " - "
                        + "CAST (Cee_delivered_quantity AS DOUBLE)"
                        + ") != "
                        + "CAST (0 AS DOUBLE)"
                        +") AND (("
                        + "CAST (Cee_quantity AS DOUBLE)"
                        + " - "
                        + "CAST (Cee_delivered_quantity AS DOUBLE)"
                        + ") > "
                        + "CAST (0 AS DOUBLE)"
                        + ")"
                , new String[]{address_id,block_id,slot},
                "Cee_flat",null,"CAST (Cee_flat AS INTEGER)"+" DESC",null);
        if (mCursor.moveToFirst()) {
            do {

                String timing = mCursor.getString(mCursor.getColumnIndex("Cee_timing"));
                String society = mCursor.getString(mCursor.getColumnIndex("Cee_society"));
                String block = mCursor.getString(mCursor.getColumnIndex("Cee_block"));
                String flat = mCursor.getString(mCursor.getColumnIndex("Cee_flat"));
                String productname = mCursor.getString(mCursor.getColumnIndex("Cee_product_name"));
                String quantity = mCursor.getString(mCursor.getColumnIndex("Totalqty"));
                String bell = mCursor.getString(mCursor.getColumnIndex("Cee_bell"));
                String basketno = mCursor.getString(mCursor.getColumnIndex("Cee_Basket_id"));
                String mainstatus = mCursor.getString(mCursor.getColumnIndex("delivery_identification"));
                String imageurl = mCursor.getString(mCursor.getColumnIndex("Cee_image_url"));
                String customerid = mCursor.getString(mCursor.getColumnIndex("Cee_Customer_id"));
                String packsize = mCursor.getString(mCursor.getColumnIndex("Cee_pack_size"));
                String productid = mCursor.getString(mCursor.getColumnIndex("Cee_product_id"));
                String litre = mCursor.getString(mCursor.getColumnIndex("myTotal"));
                String vip = mCursor.getString(mCursor.getColumnIndex("Cee_vip"));
                DeliveryBoydto rmdto = new DeliveryBoydto();
                rmdto.setTiming(timing);
                rmdto.setSociety(society);
                rmdto.setBlock(block);
                rmdto.setFlat(flat);
                rmdto.setProductname(productname);
                rmdto.setQuantity(Double.parseDouble(quantity));
                rmdto.setBell(bell);
                rmdto.setBasketno(Integer.parseInt(basketno));
                rmdto.setMainstatus(mainstatus);
                rmdto.setImageurl(imageurl);
                rmdto.setCustomerid(Long.parseLong(customerid));
                rmdto.setPacksize(packsize);
                rmdto.setProductid(Integer.parseInt(productid));
                rmdto.setLiter(Float.parseFloat(litre));
                // Vip may be stored as NULL or as the text "null". In both cases the setter is
                // skipped and the DTO keeps its own value.
                if(vip!=null&&!vip.equalsIgnoreCase("null"))
                {
                    rmdto.setVip(Integer.parseInt(vip));
                }
                CeeArray.add(rmdto);
            } while (mCursor.moveToNext());
        }

        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        return CeeArray;
    }catch(Exception e){
        e.printStackTrace();
        return null;
    }

}
/**
 * Lists the pending products for one flat, one row per product id, sorted by product name. Returns
 * null if any value fails to parse.
 */
public ArrayList<DeliveryBoydto> selectAllDeliveryFinal(String address_id,String block_id,String flatno,String slot) {
    try{
    ArrayList<DeliveryBoydto> CeeArray = new ArrayList<DeliveryBoydto>();
    DeliveryBoydto.getInstance();
    // Delivered totals are summed over the same filtered rows. Rows of a product that are already
    // fully delivered do not count toward TotalDeliveredQty or TotalDeliveredLtr.
    Cursor mCursor = database.query(false, "ceeTable", new String[] {
                    "_id",
                    "Cee_flat"
                    ,"Cee_product_name",                                                 "Sum(Cee_litre-Cee_delivered_litre)AS myTotal" ,
                    "Sum(Cee_quantity-Cee_delivered_quantity)AS Totalqty","Cee_image_url",
                    "delivery_identification","Cee_pack_size","Cee_product_id","Sum(Cee_delivered_quantity) AS TotalDeliveredQty","Sum(Cee_delivered_litre) AS TotalDeliveredLtr","Cee_brand_name"},
            "Cee_Address_id=?"
                    +" AND Cee_block_id = "
                    +String.format("?")+" AND Cee_flat = "
                    +String.format("?")+"  AND"
                    +" cee_slot = "
                    +String.format("?")
                    +"  AND"+" (("
                    + "CAST (Cee_quantity AS DOUBLE)"
                    + " - "
                    + "CAST (Cee_delivered_quantity AS DOUBLE)"
                    + ") != "
                    + "CAST (0 AS DOUBLE)"
                    +") AND (("
                    + "CAST (Cee_quantity AS DOUBLE)"
                    + " - "
                    + "CAST (Cee_delivered_quantity AS DOUBLE)"
                    + ") > "
                    + "CAST (0 AS DOUBLE)"
                    + ") "
            , new String[]{address_id,block_id,flatno,slot},
            "Cee_product_id",
            null,
            "Cee_product_name",
            null);
    if (mCursor.moveToFirst()) {
        do {

            String flat = mCursor.getString(mCursor.getColumnIndex("Cee_flat"));
            String productname = mCursor.getString(mCursor.getColumnIndex("Cee_product_name"));
            String litre = mCursor.getString(mCursor.getColumnIndex("myTotal"));
            String imageurl = mCursor.getString(mCursor.getColumnIndex("Cee_image_url"));
            String mainstatus = mCursor.getString(mCursor.getColumnIndex("delivery_identification"));
            String packsize = mCursor.getString(mCursor.getColumnIndex("Cee_pack_size"));
            String productid = mCursor.getString(mCursor.getColumnIndex("Cee_product_id"));
            String quantity = mCursor.getString(mCursor.getColumnIndex("Totalqty"));
            String deliveredlitre = mCursor.getString(mCursor.getColumnIndex("TotalDeliveredLtr"));
            String deliveredquantity = mCursor.getString(mCursor.getColumnIndex("TotalDeliveredQty"));
            String brandname = mCursor.getString(mCursor.getColumnIndex("Cee_brand_name"));
            DeliveryBoydto rmdto = new DeliveryBoydto();
            rmdto.setFlat(flat);
            rmdto.setProductname(productname);
            rmdto.setLiter(Float.parseFloat(litre));
            rmdto.setImageurl(imageurl);
            rmdto.setMainstatus(mainstatus);
            rmdto.setPacksize(packsize);
            rmdto.setProductid(Integer.parseInt(productid));
            rmdto.setQuantity(Double.parseDouble(quantity));
            rmdto.setDelivered_quantity(Double.parseDouble(deliveredquantity));
            rmdto.setDelivered_litre(Float.parseFloat(deliveredlitre));
            rmdto.setBrand_name(brandname);
            CeeArray.add(rmdto);
        } while (mCursor.moveToNext());
    }
    if (mCursor != null && !mCursor.isClosed()) {
        mCursor.close();
    }
    return CeeArray;
}catch(Exception e){
    e.printStackTrace();
    return null;
}

}


    

/**
 * Read-only queries over the local SQLite tables "ceeTable" and "Attendance" that turn rows into
 * dto lists. Every method returns null, not an empty list, when anything inside it throws. Callers
 * must treat null separately from an empty result.
 */

    /**
     * This must be an open database before any method runs. If it is null, the query throws, the
     * exception is caught and the method returns null.
     */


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
     * Same as selectAllDistance, but only rows whose attendance_date equals date.
     */
    public ArrayList<Attendancedto> selectAllDistance1(String date)
    {
        ArrayList<Attendancedto> attendancedtosArraylist = new ArrayList<>();

        try {

            DistributorDto.getInstance();

            // Grouping and ordering match selectAllDistance, so each attendance_id appears at most
            // once for the date.
            Cursor cursor = database.query(false, "Attendance", null, "attendance_date = ?", new String[]{date}, "attendance_id", null, "attendance_mobile", null);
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

// Reads delivery, distributor, notification, report, payment and date records from the local
// SQLite database into DTO lists.


    /**
     * This must be set to an open database before any call. If it is null, the query throws and
     * the method returns null, except selectDeliveryBlock, which returns an empty list.
     */

    /**
     * This reads every storemanager row. One row with a NULL or non-numeric id, total or count
     * makes parseInt throw, and the whole call returns null instead of a partial list.
     */
    public ArrayList<DistributorDto> selectAllDistributor()
    {
        ArrayList<DistributorDto> mypropertylist = new ArrayList<DistributorDto>();
        try
        {
            DistributorDto propertynew = DistributorDto.getInstance();
            // With distinct set and all columns selected, only rows identical in every column
            // collapse into one.
            Cursor cursor = database.query(true, "storemanager", null, null,
                    null, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("storemanager_id"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("storemanager_name"));
                    String mob = cursor.getString(cursor.getColumnIndex("storemanager_mobile"));
                    String totalqty = cursor.getString(cursor.getColumnIndex("storemanager_total"));
                    String deiveredcount = cursor.getString(cursor.getColumnIndex("storemanager_delivered"));
                    String Ndeliverycount = cursor.getString(cursor.getColumnIndex("storemanager_notdeliver"));
                    String date = cursor.getString(cursor.getColumnIndex("storemanager_date"));
                    String flag = cursor.getString(cursor.getColumnIndex("storemanager_flag"));
                    propertynew = new DistributorDto();
                    propertynew.setId(Integer.parseInt(id));
                    propertynew.setName(name);
                    propertynew.setMobile(mob);
                    propertynew.setTotal(Integer.parseInt(totalqty));
                    propertynew.setDeliveredcount(Integer.parseInt(deiveredcount));
                    propertynew.setNonDeliveredcount(Integer.parseInt(Ndeliverycount));
                    // Boolean.parseBoolean is true only for "true" in any case. "1", "yes" and
                    // NULL all give false.
                    propertynew.setProcessflag(Boolean.parseBoolean(flag));
                    propertynew.setDate(date);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }



    /**
     * This mirrors selectAllDistributor, but reads storemanagertemp, whose column names end in
     * "1". The same parse rules apply.
     */
    public ArrayList<DistributorDto> selectAllDistributornonmilk() {
        ArrayList<DistributorDto> mypropertylist = new ArrayList<DistributorDto>();
        try {
            DistributorDto propertynew = DistributorDto.getInstance();
            Cursor cursor = database.query(true, "storemanagertemp", null, null,
                    null, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("storemanager_id1"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("storemanager_name1"));
                    String mob = cursor.getString(cursor.getColumnIndex("storemanager_mobile1"));
                    String totalqty = cursor.getString(cursor.getColumnIndex("storemanager_total1"));
                    String deiveredcount = cursor.getString(cursor.getColumnIndex("storemanager_delivered1"));
                    String Ndeliverycount = cursor.getString(cursor.getColumnIndex("storemanager_notdeliver1"));
                    String date = cursor.getString(cursor.getColumnIndex("storemanager_date1"));
                    String flag = cursor.getString(cursor.getColumnIndex("storemanager_flag1"));
                    propertynew = new DistributorDto();
                    propertynew.setId(Integer.parseInt(id));
                    propertynew.setName(name);
                    propertynew.setMobile(mob);
                    propertynew.setTotal(Integer.parseInt(totalqty));
                    propertynew.setDeliveredcount(Integer.parseInt(deiveredcount));
                    propertynew.setNonDeliveredcount(Integer.parseInt(Ndeliverycount));
                    propertynew.setProcessflag(Boolean.parseBoolean(flag));
                    propertynew.setDate(date);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }




    /**
     * This returns all notifications with the fields as plain strings. Nothing is parsed, so only
     * a query failure leads to null.
     */
    public ArrayList<NotificationDto> selectAllNotifications() {
        ArrayList<NotificationDto> mypropertylist = new ArrayList<NotificationDto>();
        try {
            NotificationDto propertynew = NotificationDto.getInstance();
            Cursor cursor = database.query(true, "notifications", null, null,
                    null, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("Notification_id"));
                    String line_id = cursor.getString(cursor.getColumnIndex("line_id"));
                    String cust_id = cursor.getString(cursor.getColumnIndex("Customer_id"));
                    String msg = cursor.getString(cursor.getColumnIndex("notification_msg"));
                    String date = cursor.getString(cursor.getColumnIndex("notification_date"));
                    propertynew = new NotificationDto();
                    propertynew.setNotification_id(id);
                    propertynew.setLine_id(line_id);
                    propertynew.setCust_id(cust_id);
                    propertynew.setMsg(msg);
                    propertynew.setDate(date);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This returns notifications whose date differs from the given one.
     */
    public ArrayList<NotificationDto> selectAllNotificationsyesterday(String date) {
        ArrayList<NotificationDto> mypropertylist = new ArrayList<NotificationDto>();
        try {
            NotificationDto propertynew = NotificationDto.getInstance();
            // In SQLite, a NULL notification_date compared with != yields NULL, not true. Rows
            // with no date are therefore left out as well as rows equal to date.
            Cursor cursor = database.query(true, "notifications", null, "notification_date != ? ",
                    new String[] { date }, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("Notification_id"));
                    String line_id = cursor.getString(cursor.getColumnIndex("line_id"));
                    String cust_id = cursor.getString(cursor.getColumnIndex("Customer_id"));
                    String msg = cursor.getString(cursor.getColumnIndex("notification_msg"));
                    String date1 = cursor.getString(cursor.getColumnIndex("notification_date"));
                    propertynew = new NotificationDto();
                    propertynew.setNotification_id(id);
                    propertynew.setLine_id(line_id);
                    propertynew.setCust_id(cust_id);
                    propertynew.setMsg(msg);
                    propertynew.setDate(date1);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * id, autogenerate and dept_id must all be integer text. A NULL or other value in any row
     * makes the call return null.
     */
    public ArrayList<Reportdto> selectAllReports() {
        ArrayList<Reportdto> mypropertylist = new ArrayList<Reportdto>();
        try {
            Reportdto propertynew = Reportdto.getInstance();
            Cursor cursor = database.query(true, "reports", null, null,
                    null, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor
                            .getColumnIndex("id"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("name"));
                    String config = cursor.getString(cursor.getColumnIndex("config"));
                    String autoningenerate = cursor.getString(cursor.getColumnIndex("autogenerate"));
                    String deptid = cursor.getString(cursor.getColumnIndex("dept_id"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String starttime = cursor.getString(cursor.getColumnIndex("access_start_time"));
                    String endtime = cursor.getString(cursor.getColumnIndex("access_end_time"));
                    propertynew = new Reportdto();
                    propertynew.setId(Integer.parseInt(id));
                    propertynew.setName(name);
                    propertynew.setConfig(config);
                    propertynew.setAutogenerate(Integer.parseInt(autoningenerate));
                    propertynew.setDeptid(Integer.parseInt(deptid));
                    propertynew.setType(type);
                    propertynew.setAccessstarttime(starttime);
                    propertynew.setAccessendtime(endtime);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This returns ceeTable rows dated other than date. Cee_order_id is parsed as a long and
     * Cee_product_id as an int, and either failing makes the call return null.
     */
    public ArrayList<DeliveryBoydto> selectAlldatasyesterday(String date) {
        ArrayList<DeliveryBoydto> mypropertylist = new ArrayList<DeliveryBoydto>();
        try {
            DeliveryBoydto propertynew = DeliveryBoydto.getInstance();
            // As with notifications, != drops rows whose Cee_date is NULL, besides those equal to
            // date.
            Cursor cursor = database.query(true, "ceeTable", null, "Cee_date != ? ",
                    new String[] { date }, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String orderId = cursor.getString(cursor
                            .getColumnIndex("Cee_order_id"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("Cee_product_name"));
                    String id = cursor.getString(cursor.getColumnIndex("Cee_product_id"));
                    String istopup = cursor.getString(cursor.getColumnIndex("Cee_is_topup"));
                    String date1 = cursor.getString(cursor.getColumnIndex("Cee_date"));
                    propertynew = new DeliveryBoydto();
                    propertynew.setOrder_id(Long.parseLong(orderId));
                    propertynew.setProductname(name);
                    propertynew.setProductid(Integer.parseInt(id));
                    propertynew.setIstopup(istopup);
                    propertynew.setDate(date1);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This reads Diliveryinfo rows that start before date. ProductId must be integer text.
     */
    public ArrayList<DeliveryBoydto> selectAlldatasyesterdayPicker(String date) {
        ArrayList<DeliveryBoydto> mypropertylist = new ArrayList<DeliveryBoydto>();
        try {
            DeliveryBoydto propertynew = DeliveryBoydto.getInstance();
            // StartDate < ? compares the stored values. For text, the comparison runs character by
            // character, so date must be written in the same form as the stored StartDate for the
            // order to hold.
            Cursor cursor = database.query(true, "Diliveryinfo", null, "StartDate < ? ",
                    new String[] { date }, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {

                    String Mainstatus = cursor.getString(cursor.getColumnIndex("Mainstatus"));
                    String name = cursor.getString(cursor
                            .getColumnIndex("name"));
                    String id = cursor.getString(cursor.getColumnIndex("ProductId"));
                    String istopup = cursor.getString(cursor.getColumnIndex("istopup"));
                    String startdate = cursor.getString(cursor.getColumnIndex("StartDate"));
                    propertynew = new DeliveryBoydto();
                    propertynew.setMainstatus(Mainstatus);
                    propertynew.setProductname(name);
                    propertynew.setProductid(Integer.parseInt(id));
                    propertynew.setIstopup(istopup);
                    propertynew.setDate(startdate);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public ArrayList<DeliveryBoydto> selectCEEStartDate(String date) {
        ArrayList<DeliveryBoydto> mypropertylist = new ArrayList<DeliveryBoydto>();
        try {
            DeliveryBoydto propertynew = DeliveryBoydto.getInstance();
            // Rows with a NULL Cee_start_date are excluded by != along with the matching ones.
            // Each result carries only the start date.
            Cursor cursor = database.query(true, "ceeTable", null, "Cee_start_date != ? ",
                    new String[] { date }, null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String date1 = cursor.getString(cursor.getColumnIndex("Cee_start_date"));
                    propertynew = new DeliveryBoydto();
                    propertynew.setStartdate(date1);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This reads every PaymentUpdate row. amountpay must parse as a float and useridpay as an int,
     * or the call returns null.
     */
    public ArrayList<PaymentDto> selectDatatoserver() {
        ArrayList<PaymentDto> mynewdtolist = new ArrayList<PaymentDto>();
        try {
            PaymentDto propertynew = PaymentDto.getInstance();
            Cursor cursor = database.query(false, "PaymentUpdate",
                    new String[] { "_id", "amountpay", "preferedtime",
                            "commentpay", "useridpay", "signstatuspay",
                            "billno" }, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    String amountpay = cursor.getString(cursor.getColumnIndex("amountpay"));
                    String preferedpay = cursor.getString(cursor.getColumnIndex("preferedtime"));
                    String commentpay = cursor.getString(cursor.getColumnIndex("commentpay"));
                    String useridpay = cursor.getString(cursor.getColumnIndex("useridpay"));
                    String signstatuspay = cursor.getString(cursor.getColumnIndex("signstatuspay"));
                    String bill = cursor.getString(cursor.getColumnIndex("billno"));
                    propertynew = new PaymentDto();
                    propertynew.setAmountpay(Float.parseFloat(amountpay));
                    propertynew.setPreferedtimepay(preferedpay);
                    propertynew.setCommentpay(commentpay);
                    propertynew.setUseridpay(Integer.parseInt(useridpay));
                    propertynew.setSignstatus_pay(signstatuspay);
                    propertynew.setReciptno(bill);
                    // Every entry is marked "Cash Recharge", whatever the row holds.
                    propertynew.setPaymentThrough("Cash Recharge");
                    mynewdtolist.add(propertynew);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mynewdtolist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This reads PurchaseDate rows. Year, month and day may be NULL and are then left at the DTO
     * defaults, but a non-numeric value still makes the call returns null.
     */
    public ArrayList<ServerDate> selectDate() {
        ArrayList<ServerDate> mypropertylist = new ArrayList<ServerDate>();
        try {
            ServerDate propertynew = ServerDate.getInstance();
            Cursor cursor = database.query(true, "PurchaseDate", null, null, null,
                    null, null, null, null);
            Log.d("cursor", cursor.getCount() + "");
            if (cursor.moveToFirst()) {
                do {
                    String date = cursor.getString(cursor
                            .getColumnIndex("date_purchase"));
                    String year = cursor.getString(cursor.getColumnIndex("purchase_year"));
                    String month = cursor.getString(cursor.getColumnIndex("purchase_month"));
                    String day = cursor.getString(cursor.getColumnIndex("purchase_day"));
                    String show = cursor.getString(cursor.getColumnIndex("Purchase_status"));
                    propertynew = new ServerDate();
                    propertynew.setDate(date);
                    if(year!=null) {
                        propertynew.setYear(Integer.parseInt(year));
                    }
                    if(month != null) {
                        propertynew.setMonth(Integer.parseInt(month));
                    }
                    if(day!=null) {
                        propertynew.setDay(Integer.parseInt(day));
                    }
                    propertynew.setShow(show);
                    mypropertylist.add(propertynew);

                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return mypropertylist;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public ArrayList<DeliveryBoydto> selectDeliveryBlock(String addressid) {

        ArrayList<DeliveryBoydto> dtolist = new ArrayList<DeliveryBoydto>();
        try {
            DeliveryBoydto mob1 = DeliveryBoydto.getInstance();
            // The rule matches selectDeliveryCustomer: delivery_identification must be "0" and
            // (quantity - delivered) must be above zero. For example, 5 and 2 give 3.0, so the row
            // counts.
            String whereClause = "Cee_Address_id"
                    + "=? AND "
                    + "delivery_identification"
                    + " = ? AND (("
                    + "CAST (" + "Cee_quantity" + " AS DOUBLE)"
                    + " - "
                    + "CAST (" + "Cee_delivered_quantity" + " AS DOUBLE)" + ") " + ">" + " "
                    + "CAST (0 AS DOUBLE)" + ")";

            // Grouping and ordering by Cee_block_id gives one row per block with undelivered
            // stock, in block id order. The block id is compared as stored, so text ids sort as
            // text.
            Cursor cursor = database.query(false, "ceeTable", new String[] { "_id",
                            "Cee_block", "Cee_block_id" }, whereClause,
                    new String[]{addressid, "0"}, "Cee_block_id", null, "Cee_block_id", null);

            if (cursor.moveToFirst()) {
                do {
                    String block = cursor.getString(cursor
                            .getColumnIndex("Cee_block"));
                    String block_id = cursor.getString(cursor.getColumnIndex("Cee_block_id"));
                    mob1 = new DeliveryBoydto();
                    mob1.setBlock(block);
                    // A block with a NULL id is still listed, with the blockid left at the DTO's
                    // default.
                    if(block_id != null) {
                        mob1.setBlockid(Long.parseLong(block_id));
                    }
                    dtolist.add(mob1);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dtolist;
    }


    /**
     * This returns one entry per flat in the given block that still has something to deliver. It
     * returns null on any exception, including a missing database or a non-numeric product id.
     */
    public ArrayList<DeliveryBoydto> selectDeliveryCustomer(String addressid, String block_id) {
        try {
            ArrayList<DeliveryBoydto> dtolist = new ArrayList<DeliveryBoydto>();

            DeliveryBoydto mob1 = DeliveryBoydto.getInstance();
            // A row is kept only when its pending quantity is above zero. Both quantities are cast
            // to DOUBLE before subtracting, so text-stored numbers compare as numbers. For
            // example, quantity "5" with delivered "5" gives 0.0 and the row is dropped. The !=
            // test adds nothing beyond the > test.
            String whereClause = "Cee_Address_id"
                    + "=? AND "
                    + "Cee_block_id"
                    + " = ? "
                    + " AND "
                    + "delivery_identification"
                    + " = ?  AND (("
                    + "CAST (" + "Cee_quantity" + " AS DOUBLE)"
                    + " - "
                    + "CAST (" + "Cee_delivered_quantity" + " AS DOUBLE)" + ") " + "!=" + " "
                    + "CAST (0 AS DOUBLE)" + ") AND (("
                    + "CAST (" + "Cee_quantity" + " AS DOUBLE)"
                    + " - "
                    + "CAST (" + "Cee_delivered_quantity" + " AS DOUBLE)" + ") " + ">" + " "
                    + "CAST (0 AS DOUBLE)" + ") ";

            // The grouping by Cee_flat gives one row per flat. Totalqty is the sum of
            // (Cee_quantity - Cee_delivered_quantity) over that flat's matching rows. For example,
            // rows 3/1 and 2/0 give 4. myTotal does the same for litres. The other columns are not
            // aggregated, so SQLite takes them from one row of the group. Timing, product and the
            // rest therefore come from a single matching row, not from all of them.
            Cursor cursor = database.query(false, "ceeTable", new String[] { "_id",
                            "Cee_timing", "Cee_society", "Cee_block", "Cee_vip",
                            "Cee_flat", "Cee_product_name", "Cee_bell", "Cee_image_url", "delivery_identification",
                            "Cee_pack_size", "Cee_product_id", "Sum(" + "Cee_litre" + "-" + "Cee_delivered_litre" + ") AS myTotal" ,
                            "Sum(" + "Cee_quantity" + "-" + "Cee_delivered_quantity" + ") AS Totalqty" },
                    whereClause, new String[]{addressid, block_id, "0"}, "Cee_flat", null,
                    "CAST (" + "Cee_flat" + " AS INTEGER)" + " DESC", null);

            if (cursor.moveToFirst()) {
                do {
                    String timing = cursor.getString(cursor
                            .getColumnIndex("Cee_timing"));
                    String society = cursor.getString(cursor.getColumnIndex("Cee_society"));
                    String block = cursor.getString(cursor
                            .getColumnIndex("Cee_block"));
                    String flat = cursor.getString(cursor.getColumnIndex("Cee_flat"));
                    String product = cursor.getString(cursor.getColumnIndex("Cee_product_name"));
                    String quantity = cursor.getString(cursor.getColumnIndex("Totalqty"));
                    String bell = cursor.getString(cursor.getColumnIndex("Cee_bell"));
                    String deliveredqty = cursor.getString(cursor.getColumnIndex("myTotal"));
                    String status = cursor.getString(cursor.getColumnIndex("delivery_identification"));
                    String imgurl = cursor.getString(cursor.getColumnIndex("Cee_image_url"));
                    String size = cursor.getString(cursor.getColumnIndex("Cee_pack_size"));
                    String pid = cursor.getString(cursor.getColumnIndex("Cee_product_id"));
                    String vip = cursor.getString(cursor.getColumnIndex("Cee_vip"));


                    mob1 = new DeliveryBoydto();
                    mob1.setTiming(timing);
                    mob1.setSociety(society);
                    mob1.setBlock(block);
                    mob1.setFlat(flat);

                    mob1.setProductname(product);
                    // Totalqty can be an integer sum such as "4". Double.parseDouble accepts that
                    // as 4.0. A NULL sum throws here and makes the whole call return null.
                    mob1.setQuantity(Double.parseDouble(quantity));
                    mob1.setBell(bell);
                    mob1.setMainstatus(status);
                    mob1.setImageurl(imgurl);
                    mob1.setPacksize(size);
                    mob1.setProductid(Integer.parseInt(pid));
                    // The vip column can hold SQL NULL or the literal text "null". Both leave vip
                    // unset on the DTO, and any other value must parse as an int.
                    if(vip != null && !vip.equalsIgnoreCase("null")) {
                        mob1.setVip(Integer.parseInt(vip));
                    }

                    dtolist.add(mob1);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return dtolist;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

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

/**
 * Delivery and picker query methods, which read delivery rows from the database
 * and map them to DeliveryBoydto objects.
 */

    /**
     * Must refer to an open database before any method is called. A null reference throws inside
     * each try block, and the method then returns null.
     */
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

    /**
     * Must point at an open database before any select is called. A null here shows up only as a
     * null return from the catch.
     */


    /**
     * Lists one entry per Distributor, bell and addressid combination for the delivery boy id
     * deliveryBoyId. Returns an empty list when no row matches and null when any step throws, for
     * example when the database is unset or an id column holds non-numeric text.
     */
    public ArrayList<DeliveryBoydto> selectPickerbydeliverySociety(String deliveryBoyId) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            // GROUP BY gives one row per Distributor, bell and addressid combination. Non-grouped
            // columns such as subarea and Societyname come from one row of each group, as SQLite
            // picks it.
            String selectQuery = "select * from Diliveryinfo " +
                    "WHERE deliveryboyid = ? AND Delivery_Status = ? AND signstatus = ?  GROUP BY Distributor,bell,addressid";
            // Arguments bind to the placeholders in order: deliveryBoyId fills deliveryboyid, then
            // the fixed values "0" and "6". Only rows with exactly those two status values come
            // back. Every query in this class uses the same pair.
            Cursor c = database.rawQuery(selectQuery, new String[]{deliveryBoyId, "0", "6"});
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
     * Lists the delivery boys for slot mainId and Distributor distributor, with null on
     * failure.
     */
    public ArrayList<DeliveryBoydto> selectPickerdeliveryboy(String mainId, String distributor) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            // Grouping by deliveryboyid yields one entry per delivery boy. deliveryboyname is read
            // from one row of that group. Every column read below must be in this projection, or
            // getColumnIndex finds no match and the read throws.
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id","deliveryboyname", "deliveryboyid", "Distributor"}, "mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ?", new String[]{mainId, "0", "6", distributor},"deliveryboyid", null, null, null);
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
     * Parameters bind in this order: mainId, distributor (Distributor), bell, addressId
     * (addressid), blockId (blockid). Reordering them silently changes which rows match.
     */
    public ArrayList<DeliveryBoydto> selectProductByBlock(String mainId, String distributor, String bell, String addressId, String blockId) {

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
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name", "Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell", "addressid", "blockid", "comment", "cat_id", "subcategoryid", "time"}, "mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ? AND bell = ? AND addressid = ? AND blockid = ?", new String[]{mainId, "0", "6", distributor, bell, addressId, blockId},"ProductId", null, colName + " ASC," + colName1 + " ASC," + colName2 + " ASC", null);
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
     * Totals products per ProductId for mainId, Distributor distributor and delivery boy
     * deliveryBoyId, with null on failure.
     */
    public ArrayList<DeliveryBoydto> selectProductByDeliveryBoy(String mainId, String distributor, String deliveryBoyId) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            String colName = "CAST (cat_id AS INTEGER)";
            String colName1 = "CAST (subcategoryid AS INTEGER)";
            String colName2 = "name";
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name", "Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell", "comment", "cat_id", "subcategoryid", "deliveryboyid","deliveryboyname", "time"}, "mainId = ? AND Delivery_Status = ? AND signstatus = ? AND Distributor = ? AND deliveryboyid = ?", new String[]{mainId, "0", "6", distributor,deliveryBoyId},"ProductId", null, colName + " ASC," + colName1 + " ASC," + colName2 + " ASC", null);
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
     * Totals products per ProductId for addressid addressId and delivery boy deliveryBoyId. There
     * is no mainId or Distributor filter, so rows from different slots and centres for that address
     * are summed together.
     */
    public ArrayList<DeliveryBoydto> selectProductByDeliveryBoybyaddressid(String addressId, String deliveryBoyId) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            String colName = "CAST (cat_id AS INTEGER)";
            String colName1 = "CAST (subcategoryid AS INTEGER)";
            String colName2 = "name";
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name", "Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell", "comment", "cat_id", "subcategoryid", "deliveryboyid","deliveryboyname", "time"}, "addressid = ? AND Delivery_Status = ? AND signstatus = ? AND deliveryboyid = ?", new String[]{addressId, "0", "6", deliveryBoyId},"ProductId", null, colName + " ASC," + colName1 + " ASC," + colName2 + " ASC", null);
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
    public ArrayList<DeliveryBoydto> selectProductByDeliveryBoybylist(String deliveryBoyId) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            String colName = "CAST (cat_id AS INTEGER)";
            String colName1 = "CAST (subcategoryid AS INTEGER)";
            String colName2 = "name";
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name", "Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell", "comment", "cat_id", "subcategoryid", "deliveryboyid","deliveryboyname", "time"}, "Delivery_Status = ? AND signstatus = ? AND deliveryboyid = ?", new String[]{"0", "6", deliveryBoyId},"ProductId", null, colName + " ASC," + colName1 + " ASC," + colName2 + " ASC", null);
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
     * Returns one row per customer and product for the delivery boy deliveryBoyId, carrying that
     * customer's address fields, with null on failure.
     */
    public ArrayList<DeliveryBoydto> selectProductByDeliveryorderwise(String deliveryBoyId) {

        ArrayList<DeliveryBoydto> deliveryboylist = new ArrayList<>();


        try {
            DeliveryBoydto.getInstance();
            String colName = "CAST (cat_id AS INTEGER)";
            String colName1 = "CAST (subcategoryid AS INTEGER)";
            // Grouping by customerid then ProductId sums litres only within each customer and
            // product pair. Unlike the other product queries, there is no name key in the
            // ordering. Products that share a category and subcategory therefore come back in
            // whatever order SQLite yields.
            Cursor c = database.query(true,"Diliveryinfo", new String[]{"_id", "ProductId", "name", "Sum(litre) AS mylitre", "ImageUrl", "Delivery_Status", "packsize", "mrp", "mainId", "Distributor", "bell", "comment", "cat_id", "subcategoryid", "deliveryboyid","deliveryboyname", "time","customerid","Societyname","flat","Blocks","subarea"}, "Delivery_Status = ? AND signstatus = ? AND deliveryboyid = ?", new String[]{ "0", "6", deliveryBoyId},"customerid,ProductId", null, colName + " ASC," + colName1 + " ASC", null);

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

// Runs queries against the local database and turns the returned cursor rows into lists of
// delivery, product, category, report and time slot objects.

    /**
     * Must be opened and assigned before any method is called. If it is null, the call throws
     * inside the try, and the method returns null.
     */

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
                    String isallslots = cursor.getString(cursor.getColumnIndex("product_isslot"));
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
                    String isallslots = cursor.getString(cursor.getColumnIndex("product_isslot"));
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

// Queries that read picking-quantity delivery records from the Diliveryinfo table
// and map each row to a DeliveryBoydto.


    /**
     * Must be opened and assigned before any select method runs. If it is null, the query throws,
     * the exception is caught and the method returns null.
     */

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

/**
 * Reads rows from the local SQLite tables into DTO lists. database must be set before any call. If
 * it is unset, the query throws inside the try and the method returns null. Every method returns
 * an empty list when nothing matches and null on any exception.
 */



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

// Query methods that read delivery, distributor, store and report rows from the local
// database and map them to dto objects.

    /**
     * Must be open before any query method is called. Every method dereferences it without a
     * check.
     */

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

/**
 * Data-access methods that read and update delivery, distributor, attendance,
 * report and payment records in the local SQLite database.
 */

    // Database fields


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
     * Writes the id argument into payamount for payment rows matching custid = userid and
     * paymobile = billtopay. Returns true even when no row matches.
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
                "custid = ? and paymobile = ? "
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
