package com.example.root.raincansellerapp.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.example.root.raincansellerapp.helper.DatabaseHelper;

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
}
