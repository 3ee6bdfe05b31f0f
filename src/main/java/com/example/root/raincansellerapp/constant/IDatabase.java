/*
 * Defines the schema of the app's local SQLite database as string and int constants. It holds the
 * database name and version, the name of each table, a CREATE TABLE statement for each of those
 * tables, and the column names that code reading or writing rows refers to. A column constant and
 * the column name inside its CREATE string must stay identical, so renaming a column means editing
 * both. Most tables use an autoincrement integer '_id' key, the payment table uses '_ids', and the
 * two store manager tables use a text id as key. All other columns are declared Text.
 */
package com.example.root.raincansellerapp.constant;

/**
 * Fields of an interface are implicitly public static final, so any class that implements
 * IDatabase can use these names without qualifying them.
 */
public interface IDatabase {
    /**
     * Reads every row of the table named by TABLE_Trackinfo and created by CREATE_Trackinfo, with
     * latitude, longitude, uid and local_time all returned as text.
     */
    String SELECT_RECORD = "Select * from 'Trackinfo'";
    /**
     * A single version number for the whole database rather than for each table.
     */
    int DB_VERSION = 45;
    /**
     * The database file name "TrackerInfo" is not the table name "Trackinfo", so DB_NAME and
     * TABLE_Trackinfo are not interchangeable.
     */
    String DB_NAME = "TrackerInfo";
    /**
     * Each table constant must equal the name quoted in its CREATE statement, for example
     * TABLE_Cee is "ceeTable", which CREATE_CEE creates.
     */
    String TABLE_Trackinfo = "Trackinfo";
    String TABLE_DiliveryInfo = "Diliveryinfo";
    String TABLE_Report = "reports";
    String TABLE_Payment = "payment";
    String TABLE_PaymentUpdate = "PaymentUpdate";
    String TABLE_SlotsInfo = "Slotsinfo";
    String TABLE_COUNT = "count";
    String TABLE_Products = "Products";
    String TABLE_Notifications = "notifications";
    String TABLE_PurchaseType = "PurchaseType";
    String TABLE_PurchaseDate = "PurchaseDate";
    String TABLE_Storemanager = "storemanager";
    /**
     * This table is created by CREATE_Storemanagernonmilk; no CREATE constant carries the word
     * temp.
     */
    String TABLE_Storemanagertemp = "storemanagertemp";
    String TABLE_Cee = "ceeTable";
    String TABLE_Attendance = "Attendance";
    /**
     * In SQLite an 'integer PRIMARY KEY' column aliases the rowid, and autoincrement keeps the ids
     * of deleted rows from being reused. Every other column, including Cee_Lat and Cee_quantity,
     * is Text, so numeric work needs the value parsed first.
     */
    String CREATE_CEE = "create table 'ceeTable' ('_id'integer PRIMARY KEY autoincrement,'Cee_Customer_id' Text , 'Cee_Address_id' Text , 'Cee_block_id' Text , 'Cee_pack_size' Text , 'Cee_is_topup' Text, 'Cee_start_date' Text, 'Cee_timing' Text, 'Cee_image_url' Text, 'Cee_society' Text, 'Cee_block' Text, 'Cee_flat' Text, 'Cee_bell' Text,'Cee_order_id' Text,'Cee_brand_name' Text,'Cee_product_id' Text,'Cee_product_name' Text,'Cee_litre' Text,'Cee_quantity' Text,'Cee_delivered_quantity' Text,'Cee_delivered_litre' Text,'Cee_Distributor_id' Text,'Cee_Basket_id' Text,'delivery_identification' Text,'cee_slot' Text,'Cee_Delivered_time' Text,'Cee_Lat' Text,'Cee_Long' Text,'Cee_status' Text,'Cee_date' Text ,'Cee_vip' Text)";
    String CREATE_Attendance = "create table 'Attendance' ('_id'integer PRIMARY KEY autoincrement,'attendance_name' Text , 'attendance_mobile' Text , 'attendance_starttime' Text , 'attendance_endtime' Text , 'attendance_date' Text , 'attendance_distance' Text , 'attendance_id' Text , 'attendance_uid' Text , 'attendance_tid' Text , 'attendance_flag' Text, 'attendance_submit' Text)";
    /**
     * The key is storemanager_id as Text, so a second insert with an id already present breaks the
     * primary key constraint. This table has no '_id' column, so KEY_ROWID does not apply here.
     */
    String CREATE_Storemanager = "create table 'storemanager' ('storemanager_id' Text PRIMARY KEY , 'storemanager_name' Text , 'storemanager_mobile' Text, 'storemanager_total' Text, 'storemanager_delivered' Text, 'storemanager_notdeliver' Text,'storemanager_date' Text, 'storemanager_flag' Text)";
    /**
     * Same layout as the storemanager table, but every column name ends in 1, so each column
     * constant names a column of only one of the two tables.
     */
    String CREATE_Storemanagernonmilk = "create table 'storemanagertemp' ('storemanager_id1' Text PRIMARY KEY , 'storemanager_name1' Text , 'storemanager_mobile1' Text, 'storemanager_total1' Text, 'storemanager_delivered1' Text, 'storemanager_notdeliver1' Text,'storemanager_date1' Text, 'storemanager_flag1' Text)";
    String CREATE_DiliveryInfo = "create table 'Diliveryinfo' ('_id'integer PRIMARY KEY autoincrement,'Distributor' Text , 'time' Text , 'timing' Text , 'Societyname' Text , 'Blocks' Text, 'flat' Text, 'name' Text, 'litre' Text, 'bell' Text, 'subcatid' Text, 'error' Text, 'comment' Text,'Delivery_Status' Text,'ImageUrl' Text,'Mainstatus' Text,'ProductId' Text,'mainId' Text,'StartDate' Text,'istopup' Text,'subarea' Text,'packsize' Text,'mrp' Text,'discountMrp' Text,'customerid' Text,'signstatus' Text,'mobile' Text,'addressid' Text,'blockid' Text,'clienttime' Text,'cat_name' Text,'cat_id' Text,'subcatname' Text,'subcategoryid' Text,'deliveryboyname' Text,'deliveryboyid' Text,'deliveryqty' Text)";
    String CREATE_Trackinfo = "create table 'Trackinfo' ('_id'integer PRIMARY KEY autoincrement,'latitude' Text , 'longitude' Text , 'uid' Text, 'local_time' Text)";
    String CREATE_Reports = "create table 'reports' ('_id'integer PRIMARY KEY autoincrement,'id' Text , 'name' Text , 'config' Text, 'autogenerate' Text, 'dept_id' Text, 'type' Text, 'access_start_time' Text, 'access_end_time' Text)";
    /**
     * The key column is '_ids', not '_id', so rows of this table are addressed through KEY_ROWID1.
     */
    String CREATE_Payment = "create table 'payment' ('_ids'integer PRIMARY KEY autoincrement,'paymenttype' Text , 'areaname' Text , 'subarea' Text, 'custid' Text, 'paymobile' Text, 'payname' Text, 'paysociety' Text, 'payblock' Text, 'payflatno' Text, 'paybalance' Text, 'payamount' Text, 'apps' Text, 'pin' Text, 'payemail' Text, 'payemailstatus' Text, 'iscoupon' Text, 'concatstring' Text, 'concatstring1' Text, 'concatstring2' Text, 'concatstring3' Text, 'concatstring4' Text, 'concatstring5' Text)";
    String CREATE_PaymentUpdate = "create table 'PaymentUpdate' ('_id'integer PRIMARY KEY autoincrement,'amountpay' Text , 'preferedtime' Text , 'commentpay' Text, 'useridpay' Text,'signstatuspay' Text,'billno' Text)";
    String CREATE_SlotsInfo = "create table 'Slotsinfo' ('_id'integer PRIMARY KEY autoincrement,'Slots' Text , 'slotid' Text , 'status' Text, 'createDate' Text , 'sign_confirm' Text)";
    String CREATE_Count = "create table 'count' ('_id'integer PRIMARY KEY autoincrement,'countdisid' Text , 'countdisname' Text , 'countmbile' Text, 'countproductname' Text, 'countimageurl' Text, 'countlitre' Text, 'countpacket' Text, 'countpacksize' Text, 'countidentify' Text, 'countdate' Text, 'countstatus' Text)";
    /**
     * product_sortorder is Text, so ordering by it compares strings: "10" sorts before "9".
     */
    String CREATE_Products = "create table 'Products' ('_id'integer PRIMARY KEY autoincrement,'product_id' Text , 'product_name' Text , 'product_packsize' Text , 'product_image' Text , 'product_discr' Text, 'product_mrp' Text, 'product_status' Text, 'product_subcat' Text, 'product_issub' Text, 'product_isslot' Text, 'product_istopup' Text, 'product_isedlp' Text,'product_isstock' Text,'product_isoutstock' Text,'product_sortorder' Text,'product_sellerid' Text,'product_subcatid' Text ,'product_seller' Text)";
    String CREATE_Notifications = "create table 'notifications' ('_id'integer PRIMARY KEY autoincrement,'Notification_id' Text , 'line_id' Text , 'Customer_id' Text, 'notification_msg' Text, 'notification_date' Text)";
    String CREATE_Purchasetype = "create table 'PurchaseType' ('_id'integer PRIMARY KEY autoincrement,'purchase_typeid' Text , 'purchase_typename' Text , 'purchase_conv' Text , 'purchase_typestatus' Text)";
    String CREATE_PurchaseDate = "create table 'PurchaseDate' ('_id'integer PRIMARY KEY autoincrement,'date_purchase' Text, 'purchase_year' Text , 'purchase_month' Text , 'purchase_day' Text , 'Purchase_status' Text )";
    /**
     * Sub_area and Subarea both hold "subarea", a column that appears in both Diliveryinfo and
     * payment.
     */
    String Sub_area = "subarea";
    String type = "type";
    // Table columns
    String KEY_ROWID = "_id";
    /**
     * Columns of Trackinfo; the coordinates are stored as text.
     */
    String LONGITUDE = "longitude";
    String LATITUDE = "latitude";
    String UID = "uid";
    String Pay_mobile = "paymobile";
    String Pay_society = "paysociety";
    String Pay_block = "payblock";
    String Pay_email = "payemail";
    String Pay_flatno = "payflatno";
    String Apps = "apps";
    String Pay_balance = "paybalance";
    String Pay_emailstatus = "payemailstatus";
    String Payment_type = "paymenttype";
    String Pay_amount = "payamount";
    /**
     * The constant is named Cust_name but the payment column it names is "payname".
     */
    String Cust_name = "payname";
    String Pin = "pin";
    /**
     * Column of PaymentUpdate, not of payment.
     */
    String PreferedTime = "preferedtime";
    String CustId = "custid";
    /**
     * Column of Slotsinfo.
     */
    String Sign_confirm = "sign_confirm";
    String Areaname = "areaname";
    String Subarea = "subarea";
    String Iscoupon = "iscoupon";
    String Concatstring = "concatstring";
    String Concatstring1 = "concatstring1";
    String Concatstring2 = "concatstring2";
    String Concatstring3 = "concatstring3";
    String Concatstring4 = "concatstring4";
    String Concatstring5 = "concatstring5";
    String Amountpayment = "amountpay";
    String Commentpay = "commentpay";
    String Useridpay = "useridpay";
    String Signstatuspay = "signstatuspay";
    String Billno = "billno";
    /**
     * The constants from here down to COMMENT name columns of Diliveryinfo.
     */
    String DISTRIBUTOR = "Distributor";
    String DELIVERY_STATUS = "Delivery_Status";
    String IMAGURL = "ImageUrl";
    String MainStatus = "Mainstatus";
    String ProductId = "ProductId";
    String MainId = "mainId";
    String StartDate = "StartDate";
    String Istopup = "istopup";
    String Packsize = "packsize";
    String Mrp = "mrp";
    String DisountedMrp = "discountMrp";
    String Customerid = "customerid";
    String SignStatus = "signstatus";
    String Mobile = "mobile";
    String Addressid = "addressid";
    String Blockid = "blockid";
    String Client_Time = "clienttime";
    String Cat_name = "cat_name";
    String Cat_id = "cat_id";
    String Subcat_name = "subcatname";
    String Subcategory_ID = "subcategoryid";
    String Delivery_qty = "deliveryqty";
    String Delivery_ID = "deliveryboyid";
    String DeliveryBoy_name = "deliveryboyname";
    String SOCITYNAME = "Societyname";
    String BLOCKS = "Blocks";
    String FLAT = "flat";
    /**
     * PRODUCT_NAME and name hold the same string, "name", which is a column of both Diliveryinfo
     * and reports.
     */
    String PRODUCT_NAME = "name";
    String ERROR = "error";
    String LITRE = "litre";
    String TIME = "time";
    String TIMING = "timing";
    String SUB_CATID = "subcatid";
    String BELL = "bell";
    String COMMENT = "comment";
    /**
     * Column of reports holding the report's own text id, separate from its '_id' row key.
     */
    String id = "id";
    String name = "name";
    String config = "config";
    String autogenerate = "autogenerate";
    String dept_id = "dept_id";
    String access_start_time = "access_start_time";
    String access_end_time = "access_end_time";
    /**
     * Columns of Slotsinfo.
     */
    String Slots = "Slots";
    String Status = "status";
    String CreateDate = "createDate";
    String Idslot = "slotid";
    String count_distid = "countdisid";
    String count_disname = "countdisname";
    /**
     * The value is spelled "countmbile" to match the column in CREATE_Count; changing one without
     * the other breaks lookups of that column.
     */
    String count_mobile = "countmbile";
    String count_productname = "countproductname";
    String count_imageurl = "countimageurl";
    String count_litre = "countlitre";
    String count_packet = "countpacket";
    String count_packsize = "countpacksize";
    String count_identify = "countidentify";
    String count_date = "countdate";
    String count_status = "countstatus";
    /**
     * Columns of Products.
     */
    String Product_Id = "product_id";
    String Product_Name = "product_name";
    String Product_Image = "product_image";
    String Product_Discription = "product_discr";
    String Product_Subcat = "product_subcat";
    String Product_Issub = "product_issub";
    String Product_Isslot = "product_isslot";
    String Product_Istopup = "product_istopup";
    String Product_Isedlp = "product_isedlp";
    String Product_ISOutstock = "product_isoutstock";
    String Product_Status = "product_status";
    String Product_packsize = "product_packsize";
    String Product_Mrp = "product_mrp";
    String Product_Isstock = "product_isstock";
    String Product_Seller = "product_seller";
    String Product_Sortorder = "product_sortorder";
    String Product_SellerId = "product_sellerid";
    String Product_Subcatid = "product_subcatid";
    /**
     * Columns of notifications.
     */
    String Notification_id = "Notification_id";
    String Customer_id = "Customer_id";
    String line_id = "line_id";
    String notification_msg = "notification_msg";
    String notification_date = "notification_date";
    /**
     * Columns of PurchaseType; the Purchase_Status to Purchase_day constants that follow belong to
     * PurchaseDate.
     */
    String Purchase_TypeId = "purchase_typeid";
    String Purchase_Typename = "purchase_typename";
    String Purchase_typeconv = "purchase_conv";
    String Purchase_typestatus = "purchase_typestatus";
    String Purchase_Status = "Purchase_status";
    String Purchase_Year = "purchase_year";
    String Purchase_month = "purchase_month";
    String Purchase_day = "purchase_day";
    /**
     * Columns of ceeTable, matching CREATE_CEE.
     */
    String Cee_Customer_id = "Cee_Customer_id";
    String Cee_Address_id = "Cee_Address_id";
    String Cee_block_id = "Cee_block_id";
    String Cee_pack_size = "Cee_pack_size";
    String Cee_is_topup = "Cee_is_topup";
    String Cee_start_date = "Cee_start_date";
    String Cee_timing = "Cee_timing";
    String Cee_image_url = "Cee_image_url";
    String Cee_society = "Cee_society";
    String Cee_block = "Cee_block";
    String Cee_flat = "Cee_flat";
    String Cee_bell = "Cee_bell";
    /**
     * Belongs to PurchaseDate, although it sits among the ceeTable columns.
     */
    String date_purchase = "date_purchase";
    String Cee_quantity = "Cee_quantity";
    String Cee_product_name = "Cee_product_name";
    String Cee_brand_name = "Cee_brand_name";
    String Cee_delivered_quantity = "Cee_delivered_quantity";
    String Cee_litre = "Cee_litre";
    String Cee_delivered_litre = "Cee_delivered_litre";
    String Cee_Distributor_id = "Cee_Distributor_id";
    String Cee_product_id = "Cee_product_id";
    String Delivery_identification = "delivery_identification";
    String Cee_order_id = "Cee_order_id";
    String Cee_Basket_id = "Cee_Basket_id";
    /**
     * The constant is Cee_Slot but the column in CREATE_CEE is lowercase "cee_slot".
     */
    String Cee_Slot = "cee_slot";
    String Cee_Delivered_time = "Cee_Delivered_time";
    String Cee_Lat = "Cee_Lat";
    String Cee_Long = "Cee_Long";
    String Cee_status = "Cee_status";
    String Cee_date = "Cee_date";
    /**
     * Column of Trackinfo.
     */
    String local_time = "local_time";
    String Cee_vip = "Cee_vip";
    /**
     * Columns of Attendance, all text.
     */
    String attendance_name = "attendance_name";
    String attendance_mobile = "attendance_mobile";
    String attendance_starttime = "attendance_starttime";
    String attendance_endtime = "attendance_endtime";
    String attendance_date = "attendance_date";
    String attendance_distance = "attendance_distance";
    String attendance_id = "attendance_id";
    String attendance_uid = "attendance_uid";
    String attendance_tid = "attendance_tid";
    String attendance_flag = "attendance_flag";
    /**
     * Column of Attendance; the value is "attendance_submit", as in CREATE_Attendance.
     */
    String attendance_Submit = "attendance_submit";
    /**
     * Columns of storemanager; storemanager_id is its primary key.
     */
    String storemanager_id = "storemanager_id";
    String storemanager_name = "storemanager_name";
    String storemanager_mobile = "storemanager_mobile";
    String storemanager_total = "storemanager_total";
    String storemanager_delivered = "storemanager_delivered";
    String storemanager_notdeliver = "storemanager_notdeliver";
    String storemanager_date = "storemanager_date";
    String storemanager_flag = "storemanager_flag";
    /**
     * Columns of storemanagertemp; storemanager_id1 is its primary key.
     */
    String storemanager_id1 = "storemanager_id1";
    String storemanager_name1 = "storemanager_name1";
    String storemanager_mobile1 = "storemanager_mobile1";
    String storemanager_total1 = "storemanager_total1";
    String storemanager_delivered1 = "storemanager_delivered1";
    String storemanager_notdeliver1 = "storemanager_notdeliver1";
    String storemanager_date1 = "storemanager_date1";
    String storemanager_flag1 = "storemanager_flag1";
    /**
     * Key column of the payment table only.
     */
    String KEY_ROWID1 = "_ids";
    String delivered_qty = "deliveredqty";
}
