/*
 * Gives the screens one shared object for calling the remote API. init builds it once. Every other
 * method passes its arguments, in order and mostly unchanged, to the matching APIService method,
 * then hands that call and the caller's callback to APIHelper.send. The service object is the only
 * changing state: createRestAdapter replaces it, and each request reads it when its lambda runs.
 * Requests carry their data in one of three ways: separate parameters, a whole DTO, or a JSON or
 * multipart body built by APIHelper. init must have completed before any instance method is
 * reached, because there is no instance until then.
 */
package com.example.root.raincansellerapp.api;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.dto.Accessdto;
import com.example.root.raincansellerapp.dto.ActualCustomerDto;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.Auto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.BlockAddDto;
import com.example.root.raincansellerapp.dto.BlockAddResponseDto;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.Checkdto;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.DistriDto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.dto.Latlongdto;
import com.example.root.raincansellerapp.dto.Marketdto;
import com.example.root.raincansellerapp.dto.PastConsumption_dto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Profiledto;
import com.example.root.raincansellerapp.dto.ResetPassdto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.Slotdto;
import com.example.root.raincansellerapp.dto.SubCategory;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.dto.Taskdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.dto.VerifyDto;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;

/**
 * Process-wide singleton that wraps the Retrofit service for the login, address, user, vendor,
 * HR and purchase endpoints of {@link APIService}. It uses the same base URL and request handling
 * as APIHelper; its methods accept both callback types.
 */
public class ApiHelpers {

    /**
     * Holds the argument of the first init call. createRestAdapter passes it to
     * APIHelper.createService on every rebuild, so it has to be set before the first rebuild.
     */
    private App app;
    /**
     * The single shared helper. It stays null until an init call finishes without throwing.
     */
    private static ApiHelpers instance;
    /**
     * Null until createRestAdapter first succeeds, and replaced on each later rebuild. Every
     * request method reads this field inside its lambda. A request therefore uses whatever service
     * the field holds when send runs that lambda, not the one present when the method was called.
     */
    private APIService apiService;

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls return that
     * instance and ignore their app argument. App calls this before its logger and preferences
     * exist, so nothing here may read them.
     */
    public static synchronized ApiHelpers init(App app) throws MalformedURLException {
        // Only the first successful call gets past this check; after that the stored helper is
        // returned unchanged.
        if (instance == null) {
            // The helper is built in a local and stored in instance only at the end. If
            // createRestAdapter throws MalformedURLException, instance stays null, so the next
            // init call tries again instead of returning a helper that has no service.
            ApiHelpers helpers = new ApiHelpers();
            // Must come before createRestAdapter, which reads app to build the service; in the
            // other order createService would get a null app.
            helpers.app = app;
            helpers.createRestAdapter();
            instance = helpers;
        }
        // After the first success, every caller gets this same object, whatever app it passed.
        return instance;
    }

    /**
     * Rebuilds the service from the current base URL; called again after the base URL preference
     * has changed.
     */
    public void createRestAdapter() throws MalformedURLException {
        // If createService throws, this assignment never happens and the previous service stays in
        // use. On the very first call that leaves apiService null, and init then stores no
        // instance.
        apiService = APIHelper.createService(app);
    }

    /**
     * An extra bill (no products) as a purchase transaction: the same multipart form as the
     * purchase payments, without a photo.
     */
    public void SubmitExtraBill(DataDto dataDto, APIHelper.OnRequestComplete<Object> requestComplete) {
        // Both the multipart body and the service call are made inside the lambda, so they happen
        // when send runs it. The photo argument is a literal null, so no caller can attach an
        // image here.
        APIHelper.send(() -> apiService.SubmitExtraBill(APIHelper.multipartBody(dataDto, null)), requestComplete);
    }

    /**
     * The callback type of the list screens. It extends APIHelper.OnRequestComplete, so it can be
     * passed to the methods of both helpers.
     */
    public interface OnRequestComplete<T> extends APIHelper.OnRequestComplete<T> {
    }

    /**
     * The HrDto goes as one whole argument. The callback's type argument is Object, so the caller
     * gets the response with no specific DTO type.
     */
    public void activate(HrDto hrDto, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.activate(hrDto), requestComplete);
    }

    /**
     * pincode goes as an int. UpdateareaChange1 takes pincode as a String, so the two screens pass
     * it in different forms.
     */
    public void AddArea(String area_name, int pincode, int center_id, int user_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.AddArea(area_name, pincode, center_id, user_id), requestComplete);
    }

    /**
     * Same as AddArea without the pincode, but sent through a separate service method, AddArea1.
     */
    public void AddArea1(String area_name, int center_id, int user_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.AddArea1(area_name, center_id, user_id), requestComplete);
    }

    /**
     * One of the two calls whose callback is typed BlockAddResponseDto; UpdateblockChange uses the
     * same DTO and the same response type.
     */
    public void AddBlock(BlockAddDto blockAddDto, APIHelper.OnRequestComplete<BlockAddResponseDto> requestComplete) {
        APIHelper.send(() -> apiService.Addblock(blockAddDto), requestComplete);
    }

    /**
     * Only the group name is sent. The group gets no slots until Addslot is called with its
     * group_id.
     */
    public void AddnewSlotGroup(String name, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.AddNewSlotGroup(name), requestComplete);
    }

    /**
     * The eight values are forwarded in this exact order. For example, Addslot(3, "06:00",
     * "08:00", 1.0, 0.9, 1, 0, 2, cb) sends group 3, both times, factors 1.0 and 0.9,
     * is_subscription 1, is_topup 0 and 2 hours. Nothing here checks that the times or factors
     * make sense.
     */
    public void Addslot(int group_id, String start_time, String end_time, double topup_price_factor, double subscription_price_factor, int is_subscription, int is_topup, int topupEndBeforeHours, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.AddSlots(group_id, start_time, end_time, topup_price_factor, subscription_price_factor, is_subscription, is_topup, topupEndBeforeHours), requestComplete);
    }

    /**
     * All eleven values go in the order of this method's own parameter list, subarea_id before
     * area_id.
     */
    public void Addsociety(String society_name, String area_name, String city_name, String sub_area, String description, int subarea_id, int area_id, int user_id, double latitude, double longitude, int is_alphanumeric, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.Addsociety(society_name, area_name, city_name, sub_area, description, subarea_id, area_id, user_id, latitude, longitude, is_alphanumeric), requestComplete);
    }

    /**
     * This method lists area_id before subarea_id, but the service call receives subarea_id first,
     * as in Addsociety. Arguments matched by position rather than by name would be swapped.
     */
    public void Addsociety1(String society_name, String area_name, String city_name, String sub_area, String description, int area_id, int subarea_id, int user_id, double latitude, double longitude, int is_alphanumeric, int bde_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.Addsociety1(society_name, area_name, city_name, sub_area, description, subarea_id, area_id, user_id, latitude, longitude, is_alphanumeric, bde_id), requestComplete);
    }

    /**
     * Same as AddsubArea1 plus a description, sent through a separate service method.
     */
    public void AddsubArea(String sub_area, int area_id, int user_id, int distributor_id, String description, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.AddsubArea(sub_area, area_id, user_id, distributor_id, description), requestComplete);
    }

    /**
     * No description is sent; otherwise the arguments match AddsubArea.
     */
    public void AddsubArea1(String sub_area, int area_id, int user_id, int distributor_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.AddsubArea1(sub_area, area_id, user_id, distributor_id), requestComplete);
    }

    /**
     * The callback is typed UserDTO, the same response type as Login.
     */
    public void ChangePassword(int id, String oldPassword, String newPassword, String email, APIHelper.OnRequestComplete<UserDTO> requestComplete) {
        APIHelper.send(() -> apiService.ChangePassword(id, oldPassword, newPassword, email), requestComplete);
    }

    /**
     * Sends the whole HrDto to deleteasset; what gets removed depends on the fields the caller
     * fills in.
     */
    public void deleteAssets(HrDto hrDto, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.deleteasset(hrDto), requestComplete);
    }

    /**
     * Sends the whole HrDto to deleteshift, the same pattern as deleteAssets.
     */
    public void deleteshifts(HrDto hrDto, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.deleteshift(hrDto), requestComplete);
    }

    /**
     * The ten values go in the same order as the parameters, with the bank details as plain
     * strings.
     */
    public void Distributoradd(String name, String mobile, String email, int user_id, String bank_name, String account_number, String ifsc_code, int center_id, int city_id, int vendor_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.DistributorAdd(name, mobile, email, user_id, bank_name, account_number, ifsc_code, center_id, city_id, vendor_id), requestComplete);
    }

    /**
     * The short registration: only name, mobile, centre and user are sent.
     */
    public void Distributorregister(String name, String mobile, int center_id, int user_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.DistributorRegister(name, mobile, center_id, user_id), requestComplete);
    }

    /**
     * The Distributoradd fields plus id and a String status; here status is text, not a number.
     */
    public void Distributorupdate(String name, String mobile, String email, int user_id, String bank_name, String account_number, String ifsc_code, int center_id, int city_id, int vendor_id, int id, String status, APIHelper.OnRequestComplete<Object> requestComplete) {
        APIHelper.send(() -> apiService.Distributorupdate(name, mobile, email, user_id, bank_name, account_number, ifsc_code, center_id, city_id, vendor_id, id, status), requestComplete);
    }

    /**
     * Sends the mobile and FCM key; the response is typed UserDTO.
     */
    public void FirebaseToken(String mobile, String fcm_key, APIHelper.OnRequestComplete<UserDTO> requestComplete) {
        APIHelper.send(() -> apiService.FirebaseToken(mobile, fcm_key), requestComplete);
    }

    /**
     * Takes no arguments; the response is a list of the same Accessdto type that Submitadduser
     * sends.
     */
    public void getAccessdata(APIHelper.OnRequestComplete<ArrayList<Accessdto>> requestComplete) {
        APIHelper.send(() -> apiService.getAccessdata(), requestComplete);
    }

    public void getacchead(APIHelper.OnRequestComplete<ArrayList<Category>> requestComplete) {
        // Returns account heads as Category objects, the same type getCategory returns.
        APIHelper.send(() -> apiService.getacchead(), requestComplete);
    }

    public void getActual(String mobile, APIHelper.OnRequestComplete<Checkdto> requestComplete) {
        // Like getMarketing and getMobileCheck, this takes only a mobile and returns a Checkdto,
        // but it goes to a different service method.
        APIHelper.send(() -> apiService.getActual(mobile), requestComplete);
    }

    public void getAllBdelist(int dc_id, APIHelper.OnRequestComplete<ArrayList<BuildingDTO>> requestComplete) {
        // The list comes back as BuildingDTO objects, even though the list is selected by dc_id.
        APIHelper.send(() -> apiService.getAllBdelist(dc_id), requestComplete);
    }

    public void getAllBlocks(long id, APIHelper.OnRequestComplete<ArrayList<Areadto>> requestComplete) {
        // The long id goes to getAllBlocksbysociety and the result is a list of Areadto.
        // getBlocks, by contrast, takes a String id and returns a list of Block.
        APIHelper.send(() -> apiService.getAllBlocksbysociety(id), requestComplete);
    }

    public void getAllBuildings(int center_id, int vendor_id, APIHelper.OnRequestComplete<ArrayList<BuildingDTO>> requestComplete) {
        // getAllBuildings1 takes the same two arguments but goes to a different service method.
        APIHelper.send(() -> apiService.getAllBuildings(center_id, vendor_id), requestComplete);
    }

    public void getAllBuildings1(int center_id, int vendor_id, APIHelper.OnRequestComplete<ArrayList<BuildingDTO>> requestComplete) {
        // Same parameters and response type as getAllBuildings, through the service method
        // getAllBuildings1.
        APIHelper.send(() -> apiService.getAllBuildings1(center_id, vendor_id), requestComplete);
    }

    public void getAllDistributorarea(int userId, APIHelper.OnRequestComplete<ArrayList<BuildingDTO>> requestComplete) {
        // Takes a user id and returns a list of BuildingDTO.
        APIHelper.send(() -> apiService.getAllDistributorarea(userId), requestComplete);
    }

    public void getAllDistributors(int vendor_id, APIHelper.OnRequestComplete<ArrayList<DistributorDto>> requestComplete) {
        // Returns DistributorDto objects; getDistributors returns DistriDto instead.
        APIHelper.send(() -> apiService.getAllDistributors(vendor_id), requestComplete);
    }

    public void getAllListvendorbymanager(int user_id, APIHelper.OnRequestComplete<ArrayList<VendorDto>> requestComplete) {
        // The user_id selects the vendors returned for that manager.
        APIHelper.send(() -> apiService.getAllListvendorbymanager(user_id), requestComplete);
    }

    /**
     * The screens list the active products of a DC; status 1 selects those.
     */
    public void getAllProducts(int dc_id, APIHelper.OnRequestComplete<ArrayList<ProductDTO>> requestComplete) {
        // A dc_id of 12 sends (12, 1). Callers cannot ask for inactive products through this
        // method.
        APIHelper.send(() -> apiService.getAllProducts(dc_id, 1), requestComplete);
    }

    public void getAllSlots(APIHelper.OnRequestComplete<ArrayList<Slotdto>> requestComplete) {
        // Takes no filter; every slot the service returns is passed to the callback.
        APIHelper.send(() -> apiService.getAllSlots(), requestComplete);
    }

    /**
     * The active purchase vendors.
     */
    public void getAllVendorsedt(APIHelper.OnRequestComplete<ArrayList<VendorDto>> requestComplete) {
        // Goes to getVendorsEDit; getAllVendorsedts, which differs only by the final s, goes to
        // getVendorsEDits.
        APIHelper.send(() -> apiService.getVendorsEDit(), requestComplete);
    }

    /**
     * The active and inactive purchase vendors.
     */
    public void getAllVendorsedts(APIHelper.OnRequestComplete<ArrayList<VendorDto>> requestComplete) {
        // The response type is the same as getAllVendorsedt, so callers can share one callback
        // type.
        APIHelper.send(() -> apiService.getVendorsEDits(), requestComplete);
    }

    public void getArea(int dc_id, APIHelper.OnRequestComplete<ArrayList<Areadto>> requestComplete) {
        // Areas are selected by dc_id.
        APIHelper.send(() -> apiService.getArea(dc_id), requestComplete);
    }

    public void getAutoPacksize(APIHelper.OnRequestComplete<ArrayList<Auto>> requestComplete) {
        // Takes no arguments and returns a list of Auto.
        APIHelper.send(() -> apiService.getAutoPacksize(), requestComplete);
    }

    public void getBde_society(int user_id, APIHelper.OnRequestComplete<ArrayList<BuildingDTO>> requestComplete) {
        // Goes to getBdesociety with the user id.
        APIHelper.send(() -> apiService.getBdesociety(user_id), requestComplete);
    }

    public void getBlocks(String id, APIHelper.OnRequestComplete<ArrayList<Block>> requestComplete) {
        // The only block lookup that takes its id as a String.
        APIHelper.send(() -> apiService.getBlocks(id), requestComplete);
    }

    public void getCategory(APIHelper.OnRequestComplete<ArrayList<Category>> requestComplete) {
        // Takes no arguments; getSubCategory uses a category id from this list.
        APIHelper.send(() -> apiService.getCategory(), requestComplete);
    }

    public void GetCustomerlatlong(long address_id, APIHelper.OnRequestComplete<Latlongdto> requestComplete) {
        // The address_id is a long, and the response is a single Latlongdto rather than a list.
        APIHelper.send(() -> apiService.GetCustomerlatlong(address_id), requestComplete);
    }

    public void Getdeliverydata(int distributor_id, String mobile, APIHelper.OnRequestComplete<UserDTO> requestComplete) {
        // The distributor_id and mobile together select the data; the response is typed UserDTO.
        APIHelper.send(() -> apiService.Getdeliverydata(distributor_id, mobile), requestComplete);
    }

    public void getDistributorAttendancedetails(int shift_id, int month, int year, int id, APIHelper.OnRequestComplete<ArrayList<Profiledto>> requestComplete) {
        // The four ints go in the order shift_id, month, year, id, and are sent as given.
        APIHelper.send(() -> apiService.getDistributorattendance(shift_id, month, year, id), requestComplete);
    }

    public void getDistributors(int user_id, APIHelper.OnRequestComplete<ArrayList<DistriDto>> requestComplete) {
        // Returns DistriDto objects, unlike getAllDistributors.
        APIHelper.send(() -> apiService.getDistributors(user_id), requestComplete);
    }

    public void getMarketing(String mobile, APIHelper.OnRequestComplete<Checkdto> requestComplete) {
        // Goes to getMarketing; the response is a Checkdto, as with getActual.
        APIHelper.send(() -> apiService.getMarketing(mobile), requestComplete);
    }

    public void getMobileCheck(String mobile, APIHelper.OnRequestComplete<Checkdto> requestComplete) {
        // Goes to getMobileCheck; the response is a Checkdto, as with getActual.
        APIHelper.send(() -> apiService.getMobileCheck(mobile), requestComplete);
    }

    public void getnonmilsubarea(int userId, APIHelper.OnRequestComplete<ArrayList<Subareadto>> requestComplete) {
        // Calls getNonmilkSubarea with the user id.
        APIHelper.send(() -> apiService.getNonmilkSubarea(userId), requestComplete);
    }

    public void getPastconsumption(long society_id, int block_id, APIHelper.OnRequestComplete<ArrayList<PastConsumption_dto>> requestComplete) {
        // society_id is a long and block_id an int; both go to the service together.
        APIHelper.send(() -> apiService.getPastconsumption(society_id, block_id), requestComplete);
    }

    public void getPastconsumption_society(int distributor_id, APIHelper.OnRequestComplete<ArrayList<PastConsumption_dto>> requestComplete) {
        // Only a distributor id; no society or block is given.
        APIHelper.send(() -> apiService.getPastconsumption_society(distributor_id), requestComplete);
    }

    public void getreportbysociety(long id, APIHelper.OnRequestComplete<ArrayList<Taskdto>> requestComplete) {
        // The long id goes to reportbysociety, and the response is a list of Taskdto.
        APIHelper.send(() -> apiService.reportbysociety(id), requestComplete);
    }

    public void getServerDate(APIHelper.OnRequestComplete<ServerDate> requestComplete) {
        // Takes no arguments and returns one ServerDate object.
        APIHelper.send(() -> apiService.getServerDate(), requestComplete);
    }

    public void getsociety(int id, APIHelper.OnRequestComplete<ArrayList<Areadto>> requestComplete) {
        // The id goes to getsocietybysubArea, so it is a sub-area id even though the method is
        // called getsociety.
        APIHelper.send(() -> apiService.getsocietybysubArea(id), requestComplete);
    }

    public void getSubarea(int userID, int area_id, APIHelper.OnRequestComplete<ArrayList<DistributorDto>> requestComplete) {
        // Not the same as getsubArea, which differs only in case: this one takes userID and
        // area_id and returns DistributorDto objects.
        APIHelper.send(() -> apiService.getSubarea(userID, area_id), requestComplete);
    }

    public void getsubArea(int id, APIHelper.OnRequestComplete<ArrayList<Areadto>> requestComplete) {
        // Takes one id and returns Areadto objects, unlike getSubarea.
        APIHelper.send(() -> apiService.getsubArea(id), requestComplete);
    }

    public void getSubCategory(int category_id, APIHelper.OnRequestComplete<ArrayList<SubCategory>> requestComplete) {
        // The category_id is usually taken from a getCategory result.
        APIHelper.send(() -> apiService.getSubCategory(category_id), requestComplete);
    }

    public void getSubscription(int id, String mobile, APIHelper.OnRequestComplete<Object> requestComplete) {
        // Both the id and the mobile are sent; the response is typed Object.
        APIHelper.send(() -> apiService.getSubscription(id, mobile), requestComplete);
    }

    public void Getuserdata(int id, APIHelper.OnRequestComplete<UserDTO> requestComplete) {
        // Looks the user up by id; the response is typed UserDTO.
        APIHelper.send(() -> apiService.Getuserdata(id), requestComplete);
    }

    /**
     * The users of a centre, filtered by group and vendor.
     */
    public void getUserEDits(int user_id, int center_id, int group_id, int vendor_id, APIHelper.OnRequestComplete<ArrayList<AddUserDto>> requestComplete) {
        // Goes to getUserEDits1; the four ids are passed in the same order.
        APIHelper.send(() -> apiService.getUserEDits1(user_id, center_id, group_id, vendor_id), requestComplete);
    }

    /**
     * The purchase vendors of a user.
     */
    public void getVendorall(int user_id, APIHelper.OnRequestComplete<ArrayList<VendorDto>> requestComplete) {
        // Goes to getAllVendors, not to the getVendorsEDit calls used by getAllVendorsedt.
        APIHelper.send(() -> apiService.getAllVendors(user_id), requestComplete);
    }

    public void hredit(int id, String name, String mobile, String status, int center_id, APIHelper.OnRequestComplete<HrDto> requestComplete) {
        // The response is typed HrDto.
        APIHelper.send(() -> apiService.hredit(id, name, mobile, status, center_id), requestComplete);
    }

    public void Login(String mobile, String email, String password, APIHelper.OnRequestComplete<UserDTO> requestComplete) {
        // Mobile, email and password are all forwarded as given; this method does not choose
        // between them.
        APIHelper.send(() -> apiService.Login(mobile, email, password), requestComplete);
    }

    public void OtpSignIn(String mobile, String isAndroid, APIHelper.OnRequestComplete<UserDTO> requestComplete) {
        // isAndroid is sent as a String.
        APIHelper.send(() -> apiService.OtpSignIn(mobile, isAndroid), requestComplete);
    }

    public void OtpVerify(int id, String otp, String mobile, APIHelper.OnRequestComplete<VerifyDto> requestComplete) {
        // Sends the id, otp and mobile; OtpVerifyforgetpass sends only the id and otp.
        APIHelper.send(() -> apiService.OtpVerify(id, otp, mobile), requestComplete);
    }

    public void OtpVerifyforgetpass(int id, String otp, APIHelper.OnRequestComplete<VerifyDto> requestComplete) {
        // Goes to OtpVerify_frgetpass without a mobile. The callback is typed VerifyDto, as in
        // OtpVerify.
        APIHelper.send(() -> apiService.OtpVerify_frgetpass(id, otp), requestComplete);
    }

    public void registerCustomer(int user_id, String customer_name, String mobile, int society_id, String society_name, int block_id, String block, int flat_no, int milk, int coconut, APIHelper.OnRequestComplete<Object> requestComplete) {
        // Goes to Customerregister. The block is sent both as block_id and as block text, and milk
        // and coconut are ints.
        APIHelper.send(() -> apiService.Customerregister(user_id, customer_name, mobile, society_id, society_name, block_id, block, flat_no, milk, coconut), requestComplete);
    }

    public void ResetPassword(String mobile, String password, String otp, int id, APIHelper.OnRequestComplete<ResetPassdto> requestComplete) {
        // The mobile, password, otp and id go in this order; the response is a ResetPassdto.
        APIHelper.send(() -> apiService.ResetPassword(mobile, password, otp, id), requestComplete);
    }

    public void SlotGroupEdit(int id, String name, String mobile, String status, int center_id, APIHelper.OnRequestComplete<Slotdto> requestComplete) {
        // Takes the same parameters as hredit but goes to slotgroupedit and returns a Slotdto.
        APIHelper.send(() -> apiService.slotgroupedit(id, name, mobile, status, center_id), requestComplete);
    }

    public void Submitadduser(Accessdto accessdto, APIHelper.OnRequestComplete<Object> requestComplete) {
        // The whole Accessdto is sent; UpdateAdduser sends the same type to its own service
        // method.
        APIHelper.send(() -> apiService.SubmitAdduser(accessdto), requestComplete);
    }

    public void Submitattendance(Marketdto marketdto, APIHelper.OnRequestComplete<Object> requestComplete) {
        // The marketdto goes to the service method totalDistance.
        APIHelper.send(() -> apiService.totalDistance(marketdto), requestComplete);
    }

    public void Submitattributesproducts(Marketdto marketdto, APIHelper.OnRequestComplete<Object> requestComplete) {
        // The whole Marketdto goes to Submitattributeproducts.
        APIHelper.send(() -> apiService.Submitattributeproducts(marketdto), requestComplete);
    }

    /**
     * The customer is sent as a JSON body.
     */
    public void Submitcustomer(ActualCustomerDto actualCustomerDto, APIHelper.OnRequestComplete<ActualCustomerDto> requestComplete) {
        // The JSON body is built inside the lambda, so it reflects the DTO's fields at the time
        // send runs the lambda.
        APIHelper.send(() -> apiService.uploadCustomer(APIHelper.jsonBody(actualCustomerDto)), requestComplete);
    }

    /**
     * Sent as multipart: the purchase as JSON in part "data" and the bill photo in part "image".
     */
    public void Submitdataproducts(DataDto dataDto, File photo, APIHelper.OnRequestComplete<Object> requestComplete) {
        // Both the DTO and the photo file are read when the lambda runs.
        APIHelper.send(() -> apiService.Submitdataproducts(APIHelper.multipartBody(dataDto, photo)), requestComplete);
    }

    public void Submitdataproducts1(Marketdto marketdto, APIHelper.OnRequestComplete<Object> requestComplete) {
        // Unlike Submitdataproducts, the Marketdto goes as a whole argument rather than through
        // multipartBody.
        APIHelper.send(() -> apiService.Submitdataproducts1(marketdto), requestComplete);
    }

    public void SubmitdatCenterChange(int center_id, int user_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        // Sends only the new center_id and the user_id.
        APIHelper.send(() -> apiService.SubmitCenterChange(center_id, user_id), requestComplete);
    }

    /**
     * Sent as multipart: the payment as JSON in part "data" and the bill photo in part "image".
     */
    public void Submitdatpurchasepayment(DataDto dataDto, File photo, APIHelper.OnRequestComplete<Object> requestComplete) {
        // Same body shape as the extra bill, but here the caller's photo is passed through.
        APIHelper.send(() -> apiService.Submitpurchasepayment(APIHelper.multipartBody(dataDto, photo)), requestComplete);
    }

    /**
     * The same request as Submitdatpurchasepayment, without a photo.
     */
    public void Submitdatpurchasepaymentedit(DataDto dataDto, APIHelper.OnRequestComplete<Object> requestComplete) {
        // Goes to Submitpurchasepayment1, a separate service method from Submitpurchasepayment,
        // with a literal null photo.
        APIHelper.send(() -> apiService.Submitpurchasepayment1(APIHelper.multipartBody(dataDto, null)), requestComplete);
    }

    public void Submitstockproducts(DataDto dataDto, APIHelper.OnRequestComplete<Object> requestComplete) {
        // The DataDto goes as a whole argument, not through multipartBody as in the purchase
        // payment methods.
        APIHelper.send(() -> apiService.Submitstockproducts(dataDto), requestComplete);
    }

    public void UpdateAdduser(Accessdto accessdto, APIHelper.OnRequestComplete<Object> requestComplete) {
        // Same argument type as Submitadduser, through UpdateAdduser.
        APIHelper.send(() -> apiService.UpdateAdduser(accessdto), requestComplete);
    }

    public void UpdateareaChange(int status, int center_id, String name, int id, int user_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        // status is an int here; UpdateareaChange1 adds a String pincode before user_id.
        APIHelper.send(() -> apiService.UpdateareaChange(status, center_id, name, id, user_id), requestComplete);
    }

    public void UpdateareaChange1(int status, int center_id, String name, int id, String pincode, int user_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        // pincode is passed as a String, while AddArea sends it as an int.
        APIHelper.send(() -> apiService.UpdateareaChange1(status, center_id, name, id, pincode, user_id), requestComplete);
    }

    public void UpdateblockChange(BlockAddDto blockAddDto, APIHelper.OnRequestComplete<BlockAddResponseDto> requestComplete) {
        // Same DTO and response type as AddBlock.
        APIHelper.send(() -> apiService.UpdateblockChange(blockAddDto), requestComplete);
    }

    public void UpdatesocietyChange(String status, int subarea_id, String society_name, long id, double latitude, double longitude, int user_id, int is_alphanumeric, APIHelper.OnRequestComplete<Object> requestComplete) {
        // status is a String and the society id is a long; all eight values go in the signature's
        // order.
        APIHelper.send(() -> apiService.UpdatesocietyChange(status, subarea_id, society_name, id, latitude, longitude, user_id, is_alphanumeric), requestComplete);
    }

    /**
     * statusLabel ("ACTIVE"/"INACTIVE") is only the text the screen shows; the number in status is
     * what the server stores.
     */
    public void UpdatesubareaChange(String statusLabel, int area_id, String name, int id, int distributor_id, int user_id, int status, APIHelper.OnRequestComplete<Object> requestComplete) {
        // The service receives status, area_id, name, id, distributor_id, user_id in that order.
        APIHelper.send(() -> apiService.UpdatesubareaChange(status, area_id, name, id, distributor_id, user_id), requestComplete);
    }

    public void Vendoradd(String name, String mobile, int manager_id, String description, String address, String pan_number, String email, int user_id, String bank_name, String account_number, String ifsc_code, String gst_number, int center_id, int city_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        // All fourteen values are sent in the signature's order.
        APIHelper.send(() -> apiService.VendorAdd(name, mobile, manager_id, description, address, pan_number, email, user_id, bank_name, account_number, ifsc_code, gst_number, center_id, city_id), requestComplete);
    }

    public void Vendoredit(String name, String mobile, int manager_id, String description, String address, String pan_number, String email, int user_id, String bank_name, String account_number, String ifsc_code, String gst_number, int center_id, int city_id, int id, int status, APIHelper.OnRequestComplete<Object> requestComplete) {
        // The Vendoradd fields plus id and an int status.
        APIHelper.send(() -> apiService.Vendoredit(name, mobile, manager_id, description, address, pan_number, email, user_id, bank_name, account_number, ifsc_code, gst_number, center_id, city_id, id, status), requestComplete);
    }

    public void Vendorpayment(int acc_head_id, int pay_by, int approved_by, String transaction_type, String utr_no, double paid_amount, int purchase_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        // The seven values go to Vendorpay; paid_amount is a double.
        APIHelper.send(() -> apiService.Vendorpay(acc_head_id, pay_by, approved_by, transaction_type, utr_no, paid_amount, purchase_id), requestComplete);
    }

    public void Vendorpaymentviewedit(int payment_invoice_id, int invoce_id, String utr_no, String transaction_type, double amount, int user_id, int acc_head_id, APIHelper.OnRequestComplete<Object> requestComplete) {
        // Goes to Submitpaymentedit; the parameter invoce_id is passed as named.
        APIHelper.send(() -> apiService.Submitpaymentedit(payment_invoice_id, invoce_id, utr_no, transaction_type, amount, user_id, acc_head_id), requestComplete);
    }

    public void Vendorregister(String name, String mobile, String address_1, String address_2, String pan_no, String tan_no, String email, int user_id, String bank_name, String acc_no, String ifsc_code, int acc_id, String gst_number, APIHelper.OnRequestComplete<Object> requestComplete) {
        // The thirteen values go in the signature's order to VendorRegister.
        APIHelper.send(() -> apiService.VendorRegister(name, mobile, address_1, address_2, pan_no, tan_no, email, user_id, bank_name, acc_no, ifsc_code, acc_id, gst_number), requestComplete);
    }

    public void Vendorregisteredit(String name, String mobile, String address_1, String address_2, String pan_no, String tan_no, String email, int user_id, String bank_name, String acc_no, String ifsc_code, int acc_id, String gst_number, int center_id, int status, int id, APIHelper.OnRequestComplete<Object> requestComplete) {
        // The Vendorregister fields plus center_id, status and id, in that order, sent to
        // VendorRegisteredt.
        APIHelper.send(() -> apiService.VendorRegisteredt(name, mobile, address_1, address_2, pan_no, tan_no, email, user_id, bank_name, acc_no, ifsc_code, acc_id, gst_number, center_id, status, id), requestComplete);
    }
}
