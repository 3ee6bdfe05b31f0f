/*
 * Builds and rebuilds a local SQLite schema through SQLiteOpenHelper: fifteen tables whose columns
 * are all declared Text except the integer row keys. SQLiteOpenHelper calls onCreate when the
 * database file has no recorded version and onUpgrade when the stored version is lower than
 * DATABASE_VERSION. Neither runs until a caller first asks the helper for a readable or writable
 * database. onUpgrade drops every table and recreates the same schema that onCreate builds, so an
 * upgrade discards all stored rows instead of migrating them. The two methods share no state
 * beyond the database handle they are given.
 */
package com.example.root.raincansellerapp.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Holds only constants, so a helper can be built per Context; the base class keeps the opened
 * database after the first getWritableDatabase or getReadableDatabase call and hands it back on
 * later calls.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * SQLiteOpenHelper compares this against the version stored in the file. A stored 44 opened
	 * with 45 triggers onUpgrade(db, 44, 45), which wipes every table. A stored value above 45
	 * goes to onDowngrade, whose default implementation throws. A schema change reaches existing
	 * installs only if this number is raised.
	 */
	private static final int DATABASE_VERSION = 45;
	/**
	 * Used as the file name in the app's private database directory; a different name makes the
	 * helper create a new empty database and leave the old file untouched.
	 */
	private static final String DATABASE_NAME = "TrackerInfo";


	public DatabaseHelper(Context context) {
			// The null argument selects the default cursor factory; no file is opened or created
			// until the first database request.
			super(context, DATABASE_NAME, null, DATABASE_VERSION );
		// Written at warning level on every construction, whether or not an upgrade follows, and
		// the message contains only DATABASE_VERSION.
		Log.w(DatabaseHelper.class.getName(),
				"Upgrading database from version " + DATABASE_VERSION+ " to ");
	}
	/**
	 * SQLiteOpenHelper wraps this call in a transaction and records DATABASE_VERSION only after it
	 * returns normally, so later opens skip it.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		String SqlCommand;
		// All statements share one try, so a failing statement skips every table after it. The
		// exception is printed and rethrown, so the partial schema is rolled back, no version is
		// recorded and onCreate runs again on the next open.
		try {
			// An '_id' integer primary key autoincrement column aliases the rowid, and its values
			// are never reused after deletes because SQLite keeps the highest id in
			// sqlite_sequence. Text columns get text affinity, so numbers written to latitude are
			// stored as strings and compare as text: "9" sorts after "10".
			SqlCommand = "create table 'Trackinfo' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'latitude' Text , " +
					"'longitude' Text , " +
					"'uid' Text, " +
					"'local_time' Text)";
			// execSQL runs one statement per call, which is why every create is passed separately
			// instead of as one semicolon-joined script.
			database.execSQL(SqlCommand);
			SqlCommand ="Select * from 'Trackinfo'";
			database.execSQL(SqlCommand);

			// The '_id' key name matches what Android's CursorAdapter requires from any cursor it
			// binds, so rows of this table can be shown without aliasing.
			SqlCommand = "create table 'Diliveryinfo' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'Distributor' Text , 'time' Text , 'timing' Text , 'Societyname' Text , 'Blocks' Text," +
					" 'flat' Text, 'name' Text, 'litre' Text, 'bell' Text, 'subcatid' Text, 'error' Text," +
					" 'comment' Text,'Delivery_Status' Text,'ImageUrl' Text,'Mainstatus' Text,'ProductId' Text," +
					"'mainId' Text,'StartDate' Text,'istopup' Text,'subarea' Text,'packsize' Text,'mrp' Text," +
					"'discountMrp' Text,'customerid' Text,'signstatus' Text,'mobile' Text,'addressid' Text," +
					"'blockid' Text,'clienttime' Text,'cat_name' Text,'cat_id' Text,'subcatname' Text," +
					"'subcategoryid' Text,'deliveryboyname' Text,'deliveryboyid' Text,'deliveryqty' Text)";
			database.execSQL(SqlCommand);

			SqlCommand = "create table 'Slotsinfo' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'Slots' Text , 'slotid' Text , 'status' Text, 'createDate' Text , 'sign_confirm' Text)";
			database.execSQL(SqlCommand);
			// This key is named '_ids' rather than '_id', so a cursor over this table needs a
			// select alias such as "_ids AS _id" before a CursorAdapter accepts it.
			SqlCommand = "create table 'payment' ('_ids'integer PRIMARY KEY autoincrement,"
					+ "'paymenttype' Text , 'areaname' Text , 'subarea' Text, 'custid' Text, 'paymobile' Text, " +
					"'payname' Text, 'paysociety' Text, 'payblock' Text, 'payflatno' Text, 'paybalance' Text, " +
					"'payamount' Text, 'apps' Text, 'pin' Text, 'payemail' Text, 'payemailstatus' Text, " +
					"'iscoupon' Text, 'concatstring' Text, 'concatstring1' Text, 'concatstring2' Text, 'concatstring3' Text, " +
					"'concatstring4' Text, 'concatstring5' Text)";
			database.execSQL(SqlCommand);
			SqlCommand = "create table 'PaymentUpdate' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'amountpay' Text , 'preferedtime' Text , 'commentpay' Text, 'useridpay' Text," +
					"'signstatuspay' Text,'billno' Text)";
			database.execSQL(SqlCommand);
			// product_id is plain Text with no unique constraint, so the same product can be
			// inserted twice unless callers check first, and lookups compare strings: "07" does
			// not match "7".
			SqlCommand = "create table 'Products' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'product_id' Text , 'product_name' Text , 'product_packsize' Text , 'product_image' Text ," +
					" 'product_discr' Text, 'product_mrp' Text, 'product_status' Text, 'product_subcat' Text," +
					" 'product_issub' Text, 'product_isslot' Text, 'product_istopup' Text, 'product_isedlp' Text," +
					"'product_isstock' Text,'product_isoutstock' Text,'product_sortorder' Text," +
					"'product_sellerid' Text,'product_subcatid' Text ,'product_seller' Text)";
			database.execSQL(SqlCommand);

			SqlCommand = "create table 'PurchaseType' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'purchase_typeid' Text , 'purchase_typename' Text , 'purchase_conv' Text , 'purchase_typestatus' Text)";
			database.execSQL(SqlCommand);

			// Year, month and day are separate Text columns, so ordering by purchase_month gives
			// "10" before "2" unless the values are zero-padded.
			SqlCommand = "create table 'PurchaseDate' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'date_purchase' Text," +
					" 'purchase_year' Text , 'purchase_month' Text , 'purchase_day' Text , 'Purchase_status' Text )";
			database.execSQL(SqlCommand);

			// A Text primary key is not a rowid alias: a second insert with the same
			// storemanager_id fails with a constraint violation, while SQLite still accepts NULL
			// in this column.
			SqlCommand = "create table 'storemanager' ('storemanager_id' Text PRIMARY KEY ,"
					+ " 'storemanager_name' Text , 'storemanager_mobile' Text, 'storemanager_total' Text," +
					" 'storemanager_delivered' Text, 'storemanager_notdeliver' Text," +
					"'storemanager_date' Text, 'storemanager_flag' Text)";
			database.execSQL(SqlCommand);

			// Same layout as storemanager with every column name suffixed by 1, so copying rows
			// between the two tables needs an explicit column mapping; storemanager_id1 has the
			// same uniqueness rule.
			SqlCommand = "create table 'storemanagertemp' ('storemanager_id1' Text PRIMARY KEY ,"
					+ " 'storemanager_name1' Text , 'storemanager_mobile1' Text, 'storemanager_total1' Text," +
					" 'storemanager_delivered1' Text, 'storemanager_notdeliver1' Text," +
					"'storemanager_date1' Text, 'storemanager_flag1' Text)";
			database.execSQL(SqlCommand);

			SqlCommand = "create table 'Attendance' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'attendance_name' Text , 'attendance_mobile' Text , 'attendance_starttime' Text , " +
					"'attendance_endtime' Text , 'attendance_date' Text , 'attendance_distance' Text , " +
					"'attendance_id' Text , 'attendance_uid' Text , 'attendance_tid' Text , " +
					"'attendance_flag' Text, 'attendance_submit' Text)";
			database.execSQL(SqlCommand);


			SqlCommand = "create table 'count' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'countdisid' Text , 'countdisname' Text , 'countmbile' Text, 'countproductname' Text," +
					" 'countimageurl' Text, 'countlitre' Text, 'countpacket' Text, 'countpacksize' Text," +
					" 'countidentify' Text, 'countdate' Text, 'countstatus' Text)";
			database.execSQL(SqlCommand);


			// The 'id' column is separate from the autoincrement '_id' key and carries no
			// uniqueness rule, so the same id value can appear in several rows.
			SqlCommand = "create table 'reports' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'id' Text , 'name' Text , 'config' Text, 'autogenerate' Text," +
					" 'dept_id' Text, 'type' Text, 'access_start_time' Text, 'access_end_time' Text)";
			database.execSQL(SqlCommand);

			// Notification_id is not unique either; storing a repeated notification adds a new row
			// with a new '_id'.
			SqlCommand = "create table 'notifications' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'Notification_id' Text , 'line_id' Text , 'Customer_id' Text, 'notification_msg' Text," +
					" 'notification_date' Text)";
			database.execSQL(SqlCommand);

			// Cee_Lat and Cee_Long are text like the coordinates in Trackinfo, so distance or
			// range queries need a CAST to REAL first.
			SqlCommand = "create table 'ceeTable' ('_id'integer PRIMARY KEY autoincrement," +
					"'Cee_Customer_id' Text , 'Cee_Address_id' Text , 'Cee_block_id' Text , " +
					"'Cee_pack_size' Text , 'Cee_is_topup' Text, 'Cee_start_date' Text, 'Cee_timing' Text, " +
					"'Cee_image_url' Text, 'Cee_society' Text, 'Cee_block' Text, 'Cee_flat' Text, " +
					"'Cee_bell' Text,'Cee_order_id' Text,'Cee_brand_name' Text," +
					"'Cee_product_id' Text,'Cee_product_name' Text,'Cee_litre' Text," +
					"'Cee_quantity' Text,'Cee_delivered_quantity' Text,'Cee_delivered_litre' Text," +
					"'Cee_Distributor_id' Text,'Cee_Basket_id' Text,'delivery_identification' Text," +
					"'cee_slot' Text,'Cee_Delivered_time' Text,'Cee_Lat' Text,'Cee_Long' Text," +
					"'Cee_status' Text,'Cee_date' Text ,'Cee_vip' Text)";
			database.execSQL(SqlCommand);


		} catch (Exception e) {
			// The stack trace goes to standard error, which Android routes to logcat, before the
			// exception is rethrown.
			e.printStackTrace();
			// Wrapping changes the exception type: a caller of getWritableDatabase that catches
			// SQLException will not catch this RuntimeException and has to read getCause() for the
			// SQLite error.
			throw new RuntimeException(e);
		}

	}

	/**
	 * oldVersion and newVersion are used only in the log message, so an install at version 1 and
	 * one at 44 go through exactly the same drop-and-recreate steps.
	 */
	@Override
	public void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		Log.w(DatabaseHelper.class.getName(),
				"Upgrading database from version " + oldVersion+ " to "
						+ newVersion + ", which will destroy all old data");
		// Stays null until the first create statement is assigned inside the try.
		String SqlCommand = null;
		// The drops must run before the creates, because "create table" has no IF NOT EXISTS and
		// fails on an existing table. A new table added to the create list needs a matching drop
		// here, or its create throws and the whole upgrade is rolled back. These drops sit outside
		// the try, so a failure here propagates and SQLiteOpenHelper rolls back the upgrade.
		db.execSQL("DROP TABLE IF EXISTS Diliveryinfo");
		db.execSQL("DROP TABLE IF EXISTS notifications");
		db.execSQL("DROP TABLE IF EXISTS Trackinfo");
		db.execSQL("DROP TABLE IF EXISTS Diliveryinfo");
		db.execSQL("DROP TABLE IF EXISTS payment");
		db.execSQL("DROP TABLE IF EXISTS PaymentUpdate");
		db.execSQL("DROP TABLE IF EXISTS Products");
		db.execSQL("DROP TABLE IF EXISTS PurchaseType");
		db.execSQL("DROP TABLE IF EXISTS PurchaseDate");
		db.execSQL("DROP TABLE IF EXISTS storemanager");
		db.execSQL("DROP TABLE IF EXISTS storemanagertemp");
		db.execSQL("DROP TABLE IF EXISTS Attendance");
		db.execSQL("DROP TABLE IF EXISTS Slotsinfo");
		db.execSQL("DROP TABLE IF EXISTS count");
		db.execSQL("DROP TABLE IF EXISTS reports");
		// Dropping an autoincrement table also removes its sqlite_sequence row, so after the
		// recreate below each '_id' sequence starts again at 1.
		db.execSQL("DROP TABLE IF EXISTS ceeTable");

		// Same schema and same all-or-nothing behaviour as onCreate. Any column change has to be made
		// in both methods, or fresh installs and upgraded installs end up with different tables.
		try {
			SqlCommand = "create table 'Trackinfo' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'latitude' Text , " +
					"'longitude' Text , " +
					"'uid' Text, " +
					"'local_time' Text)";
			db.execSQL(SqlCommand);
			SqlCommand ="Select * from 'Trackinfo'";
			db.execSQL(SqlCommand);

			SqlCommand = "create table 'Diliveryinfo' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'Distributor' Text , 'time' Text , 'timing' Text , 'Societyname' Text , 'Blocks' Text," +
					" 'flat' Text, 'name' Text, 'litre' Text, 'bell' Text, 'subcatid' Text, 'error' Text," +
					" 'comment' Text,'Delivery_Status' Text,'ImageUrl' Text,'Mainstatus' Text,'ProductId' Text," +
					"'mainId' Text,'StartDate' Text,'istopup' Text,'subarea' Text,'packsize' Text,'mrp' Text," +
					"'discountMrp' Text,'customerid' Text,'signstatus' Text,'mobile' Text,'addressid' Text," +
					"'blockid' Text,'clienttime' Text,'cat_name' Text,'cat_id' Text,'subcatname' Text," +
					"'subcategoryid' Text,'deliveryboyname' Text,'deliveryboyid' Text,'deliveryqty' Text)";
			db.execSQL(SqlCommand);

			SqlCommand = "create table 'Slotsinfo' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'Slots' Text , 'slotid' Text , 'status' Text, 'createDate' Text , 'sign_confirm' Text)";
			db.execSQL(SqlCommand);
			SqlCommand = "create table 'payment' ('_ids'integer PRIMARY KEY autoincrement,"
					+ "'paymenttype' Text , 'areaname' Text , 'subarea' Text, 'custid' Text, 'paymobile' Text, " +
					"'payname' Text, 'paysociety' Text, 'payblock' Text, 'payflatno' Text, 'paybalance' Text, " +
					"'payamount' Text, 'apps' Text, 'pin' Text, 'payemail' Text, 'payemailstatus' Text, " +
					"'iscoupon' Text, 'concatstring' Text, 'concatstring1' Text, 'concatstring2' Text, 'concatstring3' Text, " +
					"'concatstring4' Text, 'concatstring5' Text)";
			db.execSQL(SqlCommand);
			SqlCommand = "create table 'PaymentUpdate' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'amountpay' Text , 'preferedtime' Text , 'commentpay' Text, 'useridpay' Text," +
					"'signstatuspay' Text,'billno' Text)";
			db.execSQL(SqlCommand);
			SqlCommand = "create table 'Products' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'product_id' Text , 'product_name' Text , 'product_packsize' Text , 'product_image' Text ," +
					" 'product_discr' Text, 'product_mrp' Text, 'product_status' Text, 'product_subcat' Text," +
					" 'product_issub' Text, 'product_isslot' Text, 'product_istopup' Text, 'product_isedlp' Text," +
					"'product_isstock' Text,'product_isoutstock' Text,'product_sortorder' Text," +
					"'product_sellerid' Text,'product_subcatid' Text ,'product_seller' Text)";
			db.execSQL(SqlCommand);

			SqlCommand = "create table 'PurchaseType' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'purchase_typeid' Text , 'purchase_typename' Text , 'purchase_conv' Text , 'purchase_typestatus' Text)";
			db.execSQL(SqlCommand);

			SqlCommand = "create table 'PurchaseDate' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'date_purchase' Text," +
					" 'purchase_year' Text , 'purchase_month' Text , 'purchase_day' Text , 'Purchase_status' Text )";
			db.execSQL(SqlCommand);

			SqlCommand = "create table 'storemanager' ('storemanager_id' Text PRIMARY KEY ,"
					+ " 'storemanager_name' Text , 'storemanager_mobile' Text, 'storemanager_total' Text," +
					" 'storemanager_delivered' Text, 'storemanager_notdeliver' Text," +
					"'storemanager_date' Text, 'storemanager_flag' Text)";
			db.execSQL(SqlCommand);

			SqlCommand = "create table 'storemanagertemp' ('storemanager_id1' Text PRIMARY KEY ,"
					+ " 'storemanager_name1' Text , 'storemanager_mobile1' Text, 'storemanager_total1' Text," +
					" 'storemanager_delivered1' Text, 'storemanager_notdeliver1' Text," +
					"'storemanager_date1' Text, 'storemanager_flag1' Text)";
			db.execSQL(SqlCommand);

			SqlCommand = "create table 'Attendance' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'attendance_name' Text , 'attendance_mobile' Text , 'attendance_starttime' Text , " +
					"'attendance_endtime' Text , 'attendance_date' Text , 'attendance_distance' Text , " +
					"'attendance_id' Text , 'attendance_uid' Text , 'attendance_tid' Text , " +
					"'attendance_flag' Text, 'attendance_submit' Text)";
			db.execSQL(SqlCommand);


			SqlCommand = "create table 'count' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'countdisid' Text , 'countdisname' Text , 'countmbile' Text, 'countproductname' Text," +
					" 'countimageurl' Text, 'countlitre' Text, 'countpacket' Text, 'countpacksize' Text," +
					" 'countidentify' Text, 'countdate' Text, 'countstatus' Text)";
			db.execSQL(SqlCommand);


			SqlCommand = "create table 'reports' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'id' Text , 'name' Text , 'config' Text, 'autogenerate' Text," +
					" 'dept_id' Text, 'type' Text, 'access_start_time' Text, 'access_end_time' Text)";
			db.execSQL(SqlCommand);

			SqlCommand = "create table 'notifications' ('_id'integer PRIMARY KEY autoincrement,"
					+ "'Notification_id' Text , 'line_id' Text , 'Customer_id' Text, 'notification_msg' Text," +
					" 'notification_date' Text)";
			db.execSQL(SqlCommand);

			SqlCommand = "create table 'ceeTable' ('_id'integer PRIMARY KEY autoincrement," +
					"'Cee_Customer_id' Text , 'Cee_Address_id' Text , 'Cee_block_id' Text , " +
					"'Cee_pack_size' Text , 'Cee_is_topup' Text, 'Cee_start_date' Text, 'Cee_timing' Text, " +
					"'Cee_image_url' Text, 'Cee_society' Text, 'Cee_block' Text, 'Cee_flat' Text, " +
					"'Cee_bell' Text,'Cee_order_id' Text,'Cee_brand_name' Text," +
					"'Cee_product_id' Text,'Cee_product_name' Text,'Cee_litre' Text," +
					"'Cee_quantity' Text,'Cee_delivered_quantity' Text,'Cee_delivered_litre' Text," +
					"'Cee_Distributor_id' Text,'Cee_Basket_id' Text,'delivery_identification' Text," +
					"'cee_slot' Text,'Cee_Delivered_time' Text,'Cee_Lat' Text,'Cee_Long' Text," +
					"'Cee_status' Text,'Cee_date' Text ,'Cee_vip' Text)";
			// A failure in this last create unwinds the upgrade transaction, which also restores
			// the tables dropped above with their rows; the stored version stays at the old
			// number, so the same upgrade is tried on the next open.
			db.execSQL(SqlCommand);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}
}
