/*
 * Builds one APIService from the stored or default base URL and exposes each endpoint as a method
 * that hands a Call-building lambda to send. send builds the Call, enqueue runs it asynchronously,
 * and OnRequestComplete hears the outcome on the main thread: a 2xx with a body goes to onSuccess,
 * anything else to onFailure with a readable text from errorMessage or the slow-connection text.
 * One Gson serves both the response converter and the hand-built JSON and multipart bodies. Most
 * wrappers pass their arguments straight through; a few rename the endpoint, build a path, or
 * assemble a body first.
 */
package com.example.root.raincansellerapp.api;

import com.google.gson.JsonObject;
import com.example.root.raincansellerapp.dto.Product;
import com.example.root.raincansellerapp.dto.Deliverymsgdto;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.AppPreferences;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.ceelist.model.CeeListDetail;
import com.example.root.raincansellerapp.ceelist.model.CeeWiseProductList;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignedBlockReportResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignmentDetailsResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrderCountResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeReportResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.HicCeeWiseProductCountResponseDto;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.Announcementdto;
import com.example.root.raincansellerapp.dto.Attendancedto;
import com.example.root.raincansellerapp.dto.Basketdto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.CheckVersion;
import com.example.root.raincansellerapp.dto.Countdto;
import com.example.root.raincansellerapp.dto.Coupondto;
import com.example.root.raincansellerapp.dto.CustomerSearchRequestdto;
import com.example.root.raincansellerapp.dto.CustomerSearchResponseDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Frequency;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.dto.MarchantDto;
import com.example.root.raincansellerapp.dto.OrderDto;
import com.example.root.raincansellerapp.dto.PaymentDto;
import com.example.root.raincansellerapp.dto.PickDeliverydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Profiledto;
import com.example.root.raincansellerapp.dto.RecentDto;
import com.example.root.raincansellerapp.dto.ReferalDto;
import com.example.root.raincansellerapp.dto.Refunddto;
import com.example.root.raincansellerapp.dto.Reportdto;
import com.example.root.raincansellerapp.dto.ResetPassdto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.Slotdto;
import com.example.root.raincansellerapp.dto.SubscribeProductDTO;
import com.example.root.raincansellerapp.dto.Taskdto;
import com.example.root.raincansellerapp.dto.TempUpdate;
import com.example.root.raincansellerapp.dto.TimeSlot;
import com.example.root.raincansellerapp.dto.TimeslotRequest;
import com.example.root.raincansellerapp.dto.TimeslotbydcDTO;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.Trackdto;
import com.example.root.raincansellerapp.dto.Txndto;
import com.example.root.raincansellerapp.dto.UnSubscribe;
import com.example.root.raincansellerapp.dto.Updatedto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorPaymentdto;
import com.example.root.raincansellerapp.dto.VendorPaymentviewdto;
import com.example.root.raincansellerapp.dto.Vendor_recharge_dto;
import com.example.root.raincansellerapp.dto.Waypointdto;
import com.example.root.raincansellerapp.epmodel.model.OrderSummaryDateWiseRespnseDto;
import com.example.root.raincansellerapp.epmodel.model.OrderSummaryResponseDto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.model.MySubscription1;
import com.example.root.raincansellerapp.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide singleton that wraps the Retrofit service for the delivery, picking, count, report,
 * refund and subscription endpoints of {@link APIService}. ApiHelpers serves the other endpoints of
 * the same interface and reuses the request plumbing below.
 */
public class APIHelper {

    /**
     * Shown for an error response with no readable body and for a Call that cannot be built.
     */
    private static final String GENERIC_ERROR = "We apologize for the inconvenience. Please try again later";
    /**
     * One Gson for the converter and for the bodies built here, so both use the same serialization
     * settings.
     */
    private static final Gson GSON = new Gson();

    /**
     * Set once by init; every createRestAdapter reads the base URL preference and the resource
     * string through it.
     */
    private App app;
    /**
     * Written only in init, and only after createRestAdapter has succeeded.
     */
    private static APIHelper instance;
    /**
     * Replaced as a whole by createRestAdapter; the wrappers read it each time they build a Call.
     */
    private APIService apiService;

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls return that
     * instance and ignore their app argument. App calls this before its logger and preferences
     * exist, so nothing here may read them.
     */
    public static synchronized APIHelper init(App app) throws MalformedURLException {
        // instance is set only after createRestAdapter returns, so a MalformedURLException leaves
        // it null and the next init tries again.
        if (instance == null) {
            APIHelper helper = new APIHelper();
            helper.app = app;
            helper.createRestAdapter();
            instance = helper;
        }
        return instance;
    }

    /**
     * Rebuilds the service from the current base URL; called again after the base URL preference
     * has changed.
     */
    public void createRestAdapter() throws MalformedURLException {
        // The field is assigned only after createService returns, so a bad URL throws and leaves
        // the previous service in use. Calls already enqueued finish on the service that built
        // them.
        apiService = createService(app);
    }

    /**
     * The base URL is the "baseurl" preference when one is stored, else R.string.base_url.
     * Callbacks are delivered on the main thread.
     */
    static APIService createService(final App app) throws MalformedURLException {
        String baseUrl = AppPreferences.init(app).getBaseUrl();
        // A null or empty preference falls back to the bundled base_url resource.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = app.getString(R.string.base_url);
        }
        // HttpUrl.parse returns null for text it cannot read rather than throwing, and that is
        // turned into MalformedURLException here. Retrofit's baseUrl then throws
        // IllegalArgumentException when the URL's path does not end in "/".
        HttpUrl url = HttpUrl.parse(baseUrl);
        if (url == null) {
            throw new MalformedURLException("Invalid base URL: " + baseUrl);
        }

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The logger exists only once App.onCreate has finished.
                    if (Logger.isDebugEnabled() && app.getLogger() != null) {
                        app.getLogger().info("Request URL >> " + request.url());
                    }
                    // The request goes on unchanged; the interceptor only logs.
                    return chain.proceed(request);
                })
                .build();

        // Posting to the main looper makes Retrofit deliver every callback on the UI thread, which
        // the screens rely on when they dismiss dialogs and update views inside onSuccess and
        // onFailure.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .client(okHttpClient)
                .callbackExecutor(mainHandler::post)
                .build();
        return retrofit.create(APIService.class);
    }

    /**
     * Builds a Call inside a try block, because Retrofit checks a declaration only when its first
     * Call is built and throws IllegalArgumentException for one it cannot send.
     */
    interface CallBuilder<T> {
        Call<T> build();
    }

    /**
     * When the Call cannot be built, onFailure runs synchronously, before send returns; otherwise
     * the outcome arrives later on the main thread. Either way exactly one callback runs, so
     * callers that dismiss their progress dialog in both always close it.
     */
    static <T> void send(CallBuilder<T> builder, OnRequestComplete<T> requestComplete) {
        Call<T> call;
        try {
            call = builder.build();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            requestComplete.onFailure(GENERIC_ERROR);
            return;
        }
        enqueue(call, requestComplete);
    }

    /**
     * onSuccess receives the body of a 2xx response. Every other outcome goes to onFailure with a
     * non-null text: the message of the error body, or the slow-connection text when no response
     * came back.
     */
    private static <T> void enqueue(Call<T> call, final OnRequestComplete<T> requestComplete) {
        // The request runs on OkHttp's threads; both callbacks below come back through the
        // main-thread executor.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A 2xx without a body, e.g. 204, has no error body either, so it reaches
                // onFailure with the generic apology.
                if (response.isSuccessful() && response.body() != null) {
                    requestComplete.onSuccess(response.body());
                } else {
                    requestComplete.onFailure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The throwable is only printed; the user always gets the same slow-connection
                // text.
                if (t != null) {
                    t.printStackTrace();
                }
                // Every transport failure ends here, including a body that the Gson converter
                // could not turn into T, and all of them show the slow-connection text.
                requestComplete.onFailure(showTimeoutError());
            }
        });
    }

    /**
     * The "message" or "msg" of a JSON error body, else the body text itself, else the generic
     * apology. Callers compare some of these texts, so the message is passed on unchanged.
     */
    private static String errorMessage(Response<?> response) {
        String text = null;
        if (response.errorBody() != null) {
            try {
                // string() reads and closes the body, so it is read once here; an IOException
                // leaves text null, which gives the generic apology.
                text = response.errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (text == null || text.trim().isEmpty()) {
            return GENERIC_ERROR;
        }
        try {
            // Text that is not a JSON object, whether a bare JSON value or not JSON at all, falls
            // through to return the text itself.
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                // "message" wins over "msg". Examples: {"message":"A","msg":"B"} gives A;
                // {"message":"","msg":"B"} gives B; {"status":500} gives the whole body text.
                for (String key : new String[]{"message", "msg"}) {
                    JsonElement value = json.getAsJsonObject().get(key);
                    // isJsonPrimitive keeps getAsString away from objects and arrays; a number
                    // comes back as text, e.g. {"msg":42} gives 42.
                    if (value != null && value.isJsonPrimitive() && !TextUtils.isEmpty(value.getAsString())) {
                        return value.getAsString();
                    }
                }
            }
        } catch (JsonParseException e) {
            // Not JSON: the text itself is the message.
        }
        // The body is returned as is, whatever its length or markup.
        return text;
    }

    private static String showTimeoutError() {
        // The same fixed text for every transport failure; the cause is only printed in enqueue.
        return "It seems, your internet connection is slow. You may try again after some time or switch to other connection.";
    }

    /**
     * The DTO as a JSON body, keyed by its @SerializedName names.
     */
    static RequestBody jsonBody(Object dto) {
        // With Gson's default settings null fields are left out, so a DTO or JsonObject with a
        // null value sends no key for it; e.g. a null title in offerJson sends no "title".
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GSON.toJson(dto));
    }

    /**
     * A multipart form with the DTO as JSON in part "data" and, when the file exists, the image in
     * part "image".
     */
    static RequestBody multipartBody(Object dto, File image) {
        // FORM sets the multipart/form-data type.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data", GSON.toJson(dto));
        // A null or missing file sends only the "data" part; a file that is sent is labeled
        // image/jpeg and carries its own file name.
        if (image != null && image.exists()) {
            builder.addFormDataPart("image", image.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), image));
        }
        return builder.build();
    }

    /**
     * onSuccess gets the parsed body (never null); its return value is not used. onFailure gets the
     * text to show (never null).
     */
    public void addbag(long customer_id, OnRequestComplete<Object> requestComplete) {
        // Each wrapper hands send a lambda, so apiService is read when send builds the Call, which
        // happens at once, and the service from the latest createRestAdapter is used.
        send(() -> apiService.addbag(customer_id), requestComplete);
    }

    public void getNonPickingData(int slotId, int centerId, OnRequestComplete<ArrayList<DeliveryBoydto>> requestComplete) {
        send(() -> apiService.getNonPickingData(slotId, centerId), requestComplete);
    }

    public void submitBillToEmail(String id, String date, String email, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.submitBillToEmail(id, date, email), requestComplete);
    }

    /**
     * A new offer of a merchant, sent as JSON with MarchantDto's keys.
     */
    public void SubmitOffer(int marchantid, String title, String offercode, String category, String shortdescription,
                            String longdescription, String terms, String startdate, String enddate,
                            OnRequestComplete<Object> requestComplete) {
        // Both offer methods share offerJson, so a field added there reaches new and edited offers
        // alike.
        JsonObject offer = offerJson(marchantid, title, offercode, category, shortdescription, longdescription, terms, startdate, enddate);
        send(() -> apiService.SubmitOffer(jsonBody(offer)), requestComplete);
    }

    /**
     * Changes the offer with this id; the same JSON as SubmitOffer plus "id".
     */
    public void editOffer(int id, int marchantid, String title, String offercode, String category, String shortdescription,
                          String longdescription, String terms, String startdate, String enddate,
                          OnRequestComplete<Object> requestComplete) {
        JsonObject offer = offerJson(marchantid, title, offercode, category, shortdescription, longdescription, terms, startdate, enddate);
        // Added after the shared fields, so only an edit carries the offer's id.
        offer.addProperty("id", id);
        send(() -> apiService.editOffer(jsonBody(offer)), requestComplete);
    }

    private static JsonObject offerJson(int marchantid, String title, String offercode, String category, String shortdescription,
                                        String longdescription, String terms, String startdate, String enddate) {
        // The keys are literal strings here, so renaming a field in MarchantDto does not change
        // them.
        JsonObject offer = new JsonObject();
        offer.addProperty("marchantid", marchantid);
        offer.addProperty("title", title);
        offer.addProperty("offercode", offercode);
        offer.addProperty("category", category);
        offer.addProperty("shortdescription", shortdescription);
        offer.addProperty("longdescription", longdescription);
        offer.addProperty("terms", terms);
        offer.addProperty("startdate", startdate);
        offer.addProperty("enddate", enddate);
        return offer;
    }

    public void getDeliverymsgs(int center_id, OnRequestComplete<ArrayList<Deliverymsgdto>> requestComplete) {
        send(() -> apiService.getDeliverymsgs(center_id), requestComplete);
    }

    public void updateDelivery1(DeliveryData deliveryData, OnRequestComplete<DeliveryData> requestComplete) {
        // DeliveryData is both the request body and the reply type.
        send(() -> apiService.updateDelivery1(deliveryData), requestComplete);
    }

    /**
     * The DeliveryData overload: assigns areas/subareas to a non-milk distributor
     * (changeDistributorSubArea).
     */
    public void updateDeliverynonmilk(DeliveryData deliveryData, OnRequestComplete<DeliveryData> requestComplete) {
        send(() -> apiService.updateDeliverynonmilk(deliveryData), requestComplete);
    }

    public void updatevendorData(int vendor_id, ArrayList<Integer> products, OnRequestComplete<Object> requestComplete) {
        // The id list is sent as given; VendorFinalActivity passes its shared Blocks list.
        send(() -> apiService.updatevendorData(vendor_id, products), requestComplete);
    }

    public void getProducts(String custId, OnRequestComplete<ArrayList<Product>> requestComplete) {
        // The customer id is text here, unlike gettxndetails and addbag, which take a long.
        send(() -> apiService.getProducts(custId), requestComplete);
    }

    public void getStockReport(int productId, OnRequestComplete<ArrayList<AddProductdto>> requestComplete) {
        send(() -> apiService.getStockReport(productId), requestComplete);
    }

    /**
     * Exactly one of the two methods runs per request.
     */
    public interface OnRequestComplete<T> {

        /**
         * enqueue does not read the result; the shown screens return false.
         */
        boolean onSuccess(T t);

        void onFailure(String errorMessage);
    }

    public void AllStoremanagerTotal(int id, OnRequestComplete<ArrayList<DistributorDto>> requestComplete) {
        send(() -> apiService.AllStoremanagerTotal(id), requestComplete);
    }

    /**
     * The screen does not send is_distributor; the assets of a CEE are read with is_distributor 1
     * (see HRAssetsActivity), so the assignment is sent with 1 as well.
     */
    public void assignAssets(int user_id, int asset_id, String asset_dentifier, int quantity, String assigned_date, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.HrAssignment(user_id, asset_id, asset_dentifier, quantity, assigned_date, 1), requestComplete);
    }

    public void Assigndeduction(int distributor_id, String mobile, int shift_id, int penalty_id, double amount, String date, String comment, OnRequestComplete<Object> requestComplete) {
        // The amount goes as a double and the date as text, in whatever format the caller
        // supplies.
        send(() -> apiService.deductionAssignment(distributor_id, mobile, shift_id, penalty_id, amount, date, comment), requestComplete);
    }

    public void Assignshift(int user_id, String mobile, int shift_id, String start_date, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.shiftAssignment(user_id, mobile, shift_id, start_date), requestComplete);
    }

    public void BasketData(int slot_id, String mobile, int center_id, OnRequestComplete<ArrayList<Basketdto>> requestComplete) {
        // Slot, mobile and center go as given; the reply is read as Basketdto rows.
        send(() -> apiService.getBasketData(slot_id, mobile, center_id), requestComplete);
    }

    /**
     * getCeeWiseProductList takes a full @Url, so the path is built here (relative to the base URL).
     */
    public void ceeWiseProductList(int productType, int ceeId, OnRequestComplete<CeeWiseProductList> requestComplete) {
        // The numbers are joined as decimal text, e.g. 0 and 15 end the path in
        // ceeWiseProductCount/0/15. Without a leading slash, the path resolves under the base
        // URL's own path.
        send(() -> apiService.getCeeWiseProductList("api/hubIncharge/v1_0_0/ceeWiseProductCount/" + productType + "/" + ceeId), requestComplete);
    }

    /**
     * The hub variant of the product counts.
     */
    public void Cenetrmilktotal1(int productType, int user_id, OnRequestComplete<CeeOrderCountResponseDto> requestComplete) {
        send(() -> apiService.getProductCountByHub(productType, user_id), requestComplete);
    }

    public void CenterData(int user_id, OnRequestComplete<ArrayList<Centerdto>> requestComplete) {
        // Centers for one user; CenterData1 below asks for all centers without a user.
        send(() -> apiService.getAllCenters(user_id), requestComplete);
    }

    public void CenterData1(OnRequestComplete<ArrayList<Centerdto>> requestComplete) {
        send(() -> apiService.getAllCenter(), requestComplete);
    }

    public void checkReferralCode(String code, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.checkReferralCode(code), requestComplete);
    }

    public void checkVersion(String versionId, int user_id, OnRequestComplete<CheckVersion> requestComplete) {
        send(() -> apiService.checkVersion(versionId, user_id), requestComplete);
    }

    public void deletearea(int id, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.deleteArea(id), requestComplete);
    }

    public void deleteblock(int id, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.deleteblock(id), requestComplete);
    }

    public void deletedistributor(int id, OnRequestComplete<Object> requestComplete) {
        // deletedistributor and deletedistributors take the same int id but call two different
        // endpoints, deleteDistributor and deletedistibutor.
        send(() -> apiService.deleteDistributor(id), requestComplete);
    }

    public void deletedistributors(int id, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.deletedistibutor(id), requestComplete);
    }

    public void deletemerchant(int id, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.deletemerchant(id), requestComplete);
    }

    public void deleteoffer(int id, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.deleteoffer(id), requestComplete);
    }

    public void deleteslotGroup(int id, String status, OnRequestComplete<Object> requestComplete) {
        // The status text goes with the id unchecked.
        send(() -> apiService.deleteSlotsGroup(id, status), requestComplete);
    }

    public void deletesociety(long id, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.deletesociety(id), requestComplete);
    }

    public void deletesubarea(int id, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.deletesubArea(id), requestComplete);
    }

    public void deleteSubscription(String id, String comment, OnRequestComplete<Object> requestComplete) {
        // The subscription id is text and goes with the comment unchanged.
        send(() -> apiService.deleteSubscription(id, comment), requestComplete);
    }

    public void deleteUser(int id, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.deleteUser(id), requestComplete);
    }

    public void deleteVendor(int id, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.deleteVendor(id), requestComplete);
    }

    public void editdeduction(HrDto hrDto, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.editdeduction(hrDto), requestComplete);
    }

    public void editmarchant(String name, String merchant_code, String contact, String mail, String website, String raincan_contact, int user_id, String status, int id, OnRequestComplete<MarchantDto> requestComplete) {
        // Same fields in the same order as Submitmarchant, plus the merchant's id last; the reply
        // here is read as a MarchantDto.
        send(() -> apiService.editMarchant(name, merchant_code, contact, mail, website, raincan_contact, user_id, status, id), requestComplete);
    }

    public void getAllPayments(int purchase_id, OnRequestComplete<ArrayList<VendorPaymentviewdto>> requestComplete) {
        send(() -> apiService.getAllPayments(purchase_id), requestComplete);
    }

    public void getAllSlotsGroup(int center_id, OnRequestComplete<ArrayList<Slotdto>> requestComplete) {
        send(() -> apiService.getSlotsGroup(center_id), requestComplete);
    }

    public void getAnnouncement(String mobile, OnRequestComplete<ArrayList<Announcementdto>> requestComplete) {
        // Announcements by mobile; getAnnouncementDelivery below reads them by distributor id, and
        // both reply with Announcementdto lists.
        send(() -> apiService.Announcement(mobile), requestComplete);
    }

    public void getAnnouncementDelivery(int distributor_id, OnRequestComplete<ArrayList<Announcementdto>> requestComplete) {
        send(() -> apiService.AnnouncementDelivery(distributor_id), requestComplete);
    }

    public void getAppCustomer(OnRequestComplete<ArrayList<Coupondto>> requestComplete) {
        send(() -> apiService.getAppCustomer(), requestComplete);
    }

    public void getAssetslist(OnRequestComplete<ArrayList<HrDto>> requestComplete) {
        send(() -> apiService.getAssetslist(), requestComplete);
    }

    public void getAttendance(int center_id, String date, OnRequestComplete<ArrayList<Attendancedto>> requestComplete) {
        // The date is passed as text, in whatever format the caller supplies.
        send(() -> apiService.Attendance(center_id, date), requestComplete);
    }

    /**
     * Unlike BasketData above, this calls getBasketdata, sends no mobile and reads DeliveryBoydto
     * rows.
     */
    public void getBasketData(int slot_id, int center_id, OnRequestComplete<ArrayList<DeliveryBoydto>> requestComplete) {
        send(() -> apiService.getBasketdata(slot_id, center_id), requestComplete);
    }

    public void getBasketDatapickbydelivery(ArrayList<Integer> str_li, int distributor_id, OnRequestComplete<ArrayList<DeliveryBoydto>> requestComplete) {
        // The id list is sent as given, together with the distributor.
        send(() -> apiService.getPickDeliverybasket(str_li, distributor_id), requestComplete);
    }

    public void getBlocks(String id, OnRequestComplete<ArrayList<Block>> requestComplete) {
        // The id is text here.
        send(() -> apiService.getBlocks(id), requestComplete);
    }

    public void getCashRecharge(int id, OnRequestComplete<ArrayList<Taskdto>> requestComplete) {
        send(() -> apiService.getCashRecharge(id), requestComplete);
    }

    /**
     * getCeeList takes a full @Url, so the path is built here (relative to the base URL).
     */
    public void getCeeList(int userId, OnRequestComplete<CeeListDetail> requestComplete) {
        send(() -> apiService.getCeeList("api/hubIncharge/v1_0_0/ceeList/" + userId), requestComplete);
    }

    public void getCeeReportBlocksAssignedDetails(OnRequestComplete<CeeAssignedBlockReportResponseDto> requestComplete) {
        send(() -> apiService.getCeeAssignedBlockReportData(), requestComplete);
    }

    public void getCeeReportDetails(OnRequestComplete<CeeReportResponseDto> requestComplete) {
        send(() -> apiService.getCeeReportData(), requestComplete);
    }

    public void getCurrentstockReport(OnRequestComplete<ArrayList<AddProductdto>> requestComplete) {
        send(() -> apiService.getCurrentStockReport(), requestComplete);
    }

    public void getCustomerBySearch(CustomerSearchRequestdto customerSearchRequestdto, OnRequestComplete<CustomerSearchResponseDto> requestComplete) {
        // The request DTO goes as the caller built it; UserSearchActivity fills mobile and uid.
        send(() -> apiService.getCustomerBySearch(customerSearchRequestdto), requestComplete);
    }

    /**
     * The status of one transaction.
     */
    public void getCustomerpaymentdetails(long id, OnRequestComplete<Txndto> requestComplete) {
        send(() -> apiService.gettxnStatus(id), requestComplete);
    }

    public void getDailyOrderSummaryDetails(int cee_id, String month, int start, OnRequestComplete<OrderSummaryDateWiseRespnseDto> requestComplete) {
        // month is text and start an int, both passed through unchanged.
        send(() -> apiService.getCeeOrderDetailsDaily(cee_id, month, start), requestComplete);
    }

    public void getDeductiondata(int id, OnRequestComplete<HrDto> requestComplete) {
        send(() -> apiService.getDeductiondata(id), requestComplete);
    }

    /**
     * The hub incharge view of which blocks a CEE delivers.
     */
    public void GetDetail(int userid, OnRequestComplete<CeeAssignmentDetailsResponseDto> requestComplete) {
        send(() -> apiService.getCeeAssignmentDetails(userid), requestComplete);
    }

    public void GetDetailnonmilk(int userId, OnRequestComplete<ArrayList<DistributorDto>> requestComplete) {
        send(() -> apiService.GetDetailnonmilk(userId), requestComplete);
    }

    public void getDistance(String id, OnRequestComplete<Attendancedto> requestComplete) {
        // Reads one Attendancedto for an id given as text.
        send(() -> apiService.Distance(id), requestComplete);
    }

    public void getEveningOrder(int center_id, OnRequestComplete<ArrayList<OrderDto>> requestComplete) {
        send(() -> apiService.EveningOrder(center_id), requestComplete);
    }

    public void getFrequencies(OnRequestComplete<ArrayList<Frequency>> requestComplete) {
        send(() -> apiService.getFrequencies(), requestComplete);
    }

    public void GetGroupData(int group_id, OnRequestComplete<ArrayList<Groupdto>> requestComplete) {
        send(() -> apiService.Getgroupdata(group_id), requestComplete);
    }

    public void getHrdata(int id, int is_distributor, OnRequestComplete<ArrayList<HrDto>> requestComplete) {
        // is_distributor is passed through; assignAssets sends 1 for the same flag.
        send(() -> apiService.getHrdata(id, is_distributor), requestComplete);
    }

    public void getHrdistributor(OnRequestComplete<ArrayList<HrDto>> requestComplete) {
        send(() -> apiService.getHrdistributor(), requestComplete);
    }

    public void getInactiveCustomer(int user_id, OnRequestComplete<ArrayList<AddDatadto>> requestComplete) {
        send(() -> apiService.getInactiveCustomer(user_id), requestComplete);
    }

    public void getMarchant(OnRequestComplete<ArrayList<MarchantDto>> requestComplete) {
        send(() -> apiService.getMarchant(), requestComplete);
    }

    public void getMarketLeadData(int is_today, OnRequestComplete<ArrayList<Countdto>> requestComplete) {
        // is_today is an int flag, passed as given.
        send(() -> apiService.getMarketingLead(is_today), requestComplete);
    }

    public void getMonthlyOrderSummary(int cee_id, OnRequestComplete<OrderSummaryResponseDto> requestComplete) {
        send(() -> apiService.getCeeOrderDetailsMonthly(cee_id), requestComplete);
    }

    public void getMorningOrder(int center_id, OnRequestComplete<ArrayList<OrderDto>> requestComplete) {
        send(() -> apiService.MorningOrder(center_id), requestComplete);
    }

    public void getMySubscriptions(String id, OnRequestComplete<ArrayList<MySubscription1>> requestComplete) {
        // Replies with MySubscription1 rows, while updateTemporarySubscribedProduct replies with a
        // MySubscription.
        send(() -> apiService.getMySubscriptions(id), requestComplete);
    }

    public void Getnonmilkdistributor(int userId, OnRequestComplete<ArrayList<DistributorDto>> requestComplete) {
        send(() -> apiService.Getnonmilkdistributor(userId), requestComplete);
    }

    public void Getnonmilkdistributorblock(int userId, int slot_id, OnRequestComplete<ArrayList<DistributorDto>> requestComplete) {
        // Like Getnonmilkdistributor, with a slot id added.
        send(() -> apiService.Getnonmilkdistributorblock(userId, slot_id), requestComplete);
    }

    public void getOffers(int merchant_id, OnRequestComplete<ArrayList<MarchantDto>> requestComplete) {
        // Offers come back as MarchantDto rows, the type whose keys offerJson follows.
        send(() -> apiService.getoffers(merchant_id), requestComplete);
    }

    public void getPenaltylistlist(int shift_id, OnRequestComplete<ArrayList<HrDto>> requestComplete) {
        send(() -> apiService.getPenaltylist(shift_id), requestComplete);
    }

    public void getProductReport(int product_id, int user_id, OnRequestComplete<ArrayList<AddProductdto>> requestComplete) {
        send(() -> apiService.getProductReport(product_id, user_id), requestComplete);
    }

    public void getProductsBySearch(String society_name, String mobile, OnRequestComplete<ArrayList<Coupondto>> requestComplete) {
        send(() -> apiService.getProductsBySearch(society_name, mobile), requestComplete);
    }

    public void getPurchaseReport(int user_id, OnRequestComplete<ArrayList<AddProductdto>> requestComplete) {
        send(() -> apiService.getPurchaseReport(user_id), requestComplete);
    }

    public void getRefundCustomer(int user_id, OnRequestComplete<ArrayList<Refunddto>> requestComplete) {
        send(() -> apiService.getRefundCustomer(user_id), requestComplete);
    }

    public void getRefundCustomernonmilk(int slot_id, int user_id, OnRequestComplete<ArrayList<Refunddto>> requestComplete) {
        // Like getRefundCustomer, with a slot id put first.
        send(() -> apiService.getRefundCustomernonmilk(slot_id, user_id), requestComplete);
    }

    public void getRefundnonpicked(int slotId, int centerId, OnRequestComplete<ArrayList<Refunddto>> requestComplete) {
        send(() -> apiService.getRefundnonpicked(slotId, centerId), requestComplete);
    }

    public void getRefundnonpickedbydeliveryboy(ArrayList<Integer> str_li, int distributor_id, OnRequestComplete<ArrayList<Refunddto>> requestComplete) {
        // Like getBasketDatapickbydelivery, but calls getPickDeliverynonpick and reads Refunddto
        // rows.
        send(() -> apiService.getPickDeliverynonpick(str_li, distributor_id), requestComplete);
    }

    public void getReportDetails(int id, OnRequestComplete<ArrayList<Object>> requestComplete) {
        // The rows are read as plain Objects, left for the caller to interpret.
        send(() -> apiService.getReportDetails(id), requestComplete);
    }

    public void getReportlist(String email, OnRequestComplete<ArrayList<Reportdto>> requestComplete) {
        send(() -> apiService.getReportlist(email), requestComplete);
    }

    public void getServerDate(OnRequestComplete<ServerDate> requestComplete) {
        // Two date endpoints: this one calls getServerDate, and getServerDateNew below calls
        // getnewServerDate; both reply with ServerDate.
        send(() -> apiService.getServerDate(), requestComplete);
    }

    public void getServerDateNew(OnRequestComplete<ServerDate> requestComplete) {
        send(() -> apiService.getnewServerDate(), requestComplete);
    }

    public void getShiftdata(int id, OnRequestComplete<ArrayList<HrDto>> requestComplete) {
        send(() -> apiService.getShiftdata(id), requestComplete);
    }

    public void getShiftlist(OnRequestComplete<ArrayList<HrDto>> requestComplete) {
        send(() -> apiService.getShiftlist(), requestComplete);
    }

    public void getTaskdata(int id, OnRequestComplete<ArrayList<Taskdto>> requestComplete) {
        send(() -> apiService.getTask(id), requestComplete);
    }

    /**
     * The non-milk product counts of one slot.
     */
    public void getTenderCoconut(int slot_id, int userId, OnRequestComplete<ArrayList<DistributorDto>> requestComplete) {
        send(() -> apiService.StoremanagertendercoconutTotal(slot_id, userId), requestComplete);
    }

    public void getTimeSlots(String cust_id, String product_id, String date, OnRequestComplete<ArrayList<TimeSlot>> requestComplete) {
        // All three arguments are text; getTimeSlotsDcID below takes a TimeslotRequest body
        // instead and replies with one TimeslotbydcDTO.
        send(() -> apiService.getTimeSlots(cust_id, product_id, date), requestComplete);
    }

    public void getTimeSlotsDcID(TimeslotRequest request, OnRequestComplete<TimeslotbydcDTO> requestComplete) {
        send(() -> apiService.getTimeSlotsbyDcid(request), requestComplete);
    }

    public void getTodayOrderSummary(int cee_id, OnRequestComplete<OrderSummaryResponseDto> requestComplete) {
        send(() -> apiService.getCeeOrderDetailsToday(cee_id), requestComplete);
    }

    public void gettxndetails(long customer_id, OnRequestComplete<ArrayList<Txndto>> requestComplete) {
        // All transactions of one customer; getCustomerpaymentdetails above reads the status of
        // one transaction.
        send(() -> apiService.getalltxn(customer_id), requestComplete);
    }

    public void getUnsubscribed_customers(int id, OnRequestComplete<ArrayList<Taskdto>> requestComplete) {
        send(() -> apiService.getUnsubscribed_customers(id), requestComplete);
    }

    public void getUnsubscribeReasons(OnRequestComplete<ArrayList<UnSubscribe>> requestComplete) {
        send(() -> apiService.getUnsubscribeReasons(), requestComplete);
    }

    public void getUploadedProducts(int user_id, OnRequestComplete<ArrayList<AddDatadto>> requestComplete) {
        send(() -> apiService.getUploadedProducts(user_id), requestComplete);
    }

    /**
     * Today's orders of a CEE; product_type 0 is milk.
     */
    public void Getuserdatadelivery(int product_type, int cee_id, OnRequestComplete<CeeOrdersResponseDto> requestComplete) {
        send(() -> apiService.getCeeDeliveryData(product_type, cee_id), requestComplete);
    }

    public void getvendor_recharge_data(int vendor_id, OnRequestComplete<ArrayList<Vendor_recharge_dto>> requestComplete) {
        send(() -> apiService.getvendor_recharge_data(vendor_id), requestComplete);
    }

    public void getvendorpaymentdetails(int vendor_id, int number_days, OnRequestComplete<ArrayList<VendorPaymentdto>> requestComplete) {
        // number_days is passed as an int, unchecked here.
        send(() -> apiService.getVendorpayment(vendor_id, number_days), requestComplete);
    }

    public void GroupPermissionData(OnRequestComplete<ArrayList<UserDTO>> requestComplete) {
        send(() -> apiService.getGroupPermission(), requestComplete);
    }

    public void Login1(String mobile, String password, OnRequestComplete<Trackdto> requestComplete) {
        // The reply of Login1 is read as a Trackdto.
        send(() -> apiService.Login1(mobile, password), requestComplete);
    }

    /**
     * The product counts of one CEE.
     */
    public void milktotal(int productType, int cee_id, OnRequestComplete<CeeOrderCountResponseDto> requestComplete) {
        send(() -> apiService.getProductCountByCee(productType, cee_id), requestComplete);
    }

    public void milktotal1(int productType, int user_id, OnRequestComplete<HicCeeWiseProductCountResponseDto> requestComplete) {
        // Takes the same productType as milktotal, but counts by hub incharge user and replies
        // with HicCeeWiseProductCountResponseDto.
        send(() -> apiService.getCeeProductCountByHic(productType, user_id), requestComplete);
    }

    public void NonmilkRecentChange(int userId, OnRequestComplete<ArrayList<RecentDto>> requestComplete) {
        send(() -> apiService.NonmilkRecentChange(userId), requestComplete);
    }

    public void nonmilkRecentHistory(int userId, OnRequestComplete<ArrayList<RecentDto>> requestComplete) {
        send(() -> apiService.NonmilkRecentHistory(userId), requestComplete);
    }

    public void PickDeliveryboylist(ArrayList<Integer> str_li, OnRequestComplete<ArrayList<PickDeliverydto>> requestComplete) {
        // Only the id list is sent; PickerDatabydeliveryboy below adds a distributor id.
        send(() -> apiService.getPickDeliveryList(str_li), requestComplete);
    }

    public void PickerData(int slotId, int center_id, OnRequestComplete<ArrayList<DeliveryBoydto>> requestComplete) {
        send(() -> apiService.getPickerdata(slotId, center_id), requestComplete);
    }

    public void PickerDatabydeliveryboy(ArrayList<Integer> str_li, int distributor_id, OnRequestComplete<ArrayList<DeliveryBoydto>> requestComplete) {
        send(() -> apiService.getPickDeliveryboydata(str_li, distributor_id), requestComplete);
    }

    /**
     * The screen holds the customer id as text while the form field is a number; a text that is
     * not a number fails through onFailure, as a NumberFormatException is an
     * IllegalArgumentException.
     */
    public void Promocode(String product_type, String promotion_name, String customer_id, long product_id, OnRequestComplete<ReferalDto> requestComplete) {
        // Example: "12" sends 12, while "12a" reaches onFailure with the generic apology and sends
        // nothing.
        send(() -> apiService.Promocode(product_type, promotion_name, Integer.parseInt(customer_id), product_id), requestComplete);
    }

    public void RecentChange(int userId, OnRequestComplete<ArrayList<RecentDto>> requestComplete) {
        send(() -> apiService.RecentChange(userId), requestComplete);
    }

    public void RecentHistory(int userId, OnRequestComplete<ArrayList<RecentDto>> requestComplete) {
        send(() -> apiService.RecentHistory(userId), requestComplete);
    }

    public void RecentHistoryblock(int userId, int slot_id, OnRequestComplete<ArrayList<RecentDto>> requestComplete) {
        // RecentHistory narrowed to one slot.
        send(() -> apiService.RecentHistoryblock(userId, slot_id), requestComplete);
    }

    public void register1(String name, String mobile, String password, String organization_name, int organization_id, OnRequestComplete<UserDTO> requestComplete) {
        send(() -> apiService.register1(name, mobile, password, organization_name, organization_id), requestComplete);
    }

    public void registerOrLogin(String mobile, boolean android, OnRequestComplete<ResetPassdto> requestComplete) {
        send(() -> apiService.registerOrLogin(mobile, android), requestComplete);
    }

    public void reply(int delivery_message, long customer_id, String distributor_mobile, long line_id, String distributor_name, OnRequestComplete<UserDTO> requestComplete) {
        send(() -> apiService.reply(delivery_message, customer_id, distributor_mobile, line_id, distributor_name), requestComplete);
    }

    public void resumeService(String id, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.resumeSubscribedProduct(id), requestComplete);
    }

    public void ShiftData(int distributor_id, OnRequestComplete<Profiledto> requestComplete) {
        send(() -> apiService.getShiftData(distributor_id), requestComplete);
    }

    /**
     * The order counts per CEE (delivered, not delivered, partial, total).
     */
    public void Storemanagerlist(int product_type, int userid, OnRequestComplete<CeeOrderCountResponseDto> requestComplete) {
        send(() -> apiService.getOrderCountByCee(product_type, userid), requestComplete);
    }

    public void Storemanagernonmilklist(int userId, int slot_id, OnRequestComplete<ArrayList<DistributorDto>> requestComplete) {
        // As in Getnonmilkdistributorblock, the user comes before the slot.
        send(() -> apiService.Storemanagernonmilklist(userId, slot_id), requestComplete);
    }

    public void Submit(String name, String email, String mobile, String password, String legal_name, OnRequestComplete<UserDTO> requestComplete) {
        send(() -> apiService.Submit(name, email, mobile, password, legal_name), requestComplete);
    }

    public void SubmitFianlDeliveryData(FinalDataUploaddto finalDataUploaddto, OnRequestComplete<Object> requestComplete) {
        // Delivery and picker uploads share FinalDataUploaddto but go to separate endpoints.
        send(() -> apiService.SubmitFianlDeliveryData(finalDataUploaddto), requestComplete);
    }

    public void SubmitFianlPaymentyData(PaymentDto paymentDto, OnRequestComplete<Object> requestComplete) {
        // The PaymentDto is sent as given.
        send(() -> apiService.SubmitFianlpaymentData(paymentDto), requestComplete);
    }

    public void SubmitFianlPickerData(FinalDataUploaddto finalDataUploaddto, OnRequestComplete<Object> requestComplete) {
        send(() -> apiService.SubmitFianlPickerData(finalDataUploaddto), requestComplete);
    }

    public void Submitmarchant(String name, String merchant_code, String contact, String mail, String website, String raincan_contact, int user_id, String status, OnRequestComplete<Object> requestComplete) {
        // The reply here is read as a plain Object, unlike editmarchant's MarchantDto.
        send(() -> apiService.SubmitMarchant(name, merchant_code, contact, mail, website, raincan_contact, user_id, status), requestComplete);
    }

    public void subscribeProduct(SubscribeProductDTO requestBody, OnRequestComplete<Object> requestComplete) {
        // The SubscribeProductDTO goes as the body, as given.
        send(() -> apiService.subscribeProduct(requestBody), requestComplete);
    }

    public void subscribeProductForOtherAddress(String customerId, String productId, String flatNo, String block, String societyName, String area, String cityName, String pinCode, OnRequestComplete<Object> requestComplete) {
        // Every address field is text and is passed unchanged.
        send(() -> apiService.subscribeProductForOtherAddress(customerId, productId, flatNo, block, societyName, area, cityName, pinCode), requestComplete);
    }

    public void TopupData(OnRequestComplete<ArrayList<TopupDto>> requestComplete) {
        send(() -> apiService.TopupData(), requestComplete);
    }

    /**
     * Today's non-milk orders of a CEE; the slot id goes where the product type is expected.
     */
    public void TopupDeliveryData(int product_type, int cee_id, OnRequestComplete<CeeOrdersResponseDto> requestComplete) {
        send(() -> apiService.getCeeDeliveryData(product_type, cee_id), requestComplete);
    }

    public void updateDelivery(Updatedto updatedto, OnRequestComplete<Updatedto> requestComplete) {
        // Updatedto is both the body and the reply type.
        send(() -> apiService.updateDelivery(updatedto), requestComplete);
    }

    /**
     * Moves blocks from one CEE to another.
     */
    public void updateDeliverymilk(Updatedto updatedto, OnRequestComplete<CeeAssignmentDetailsResponseDto> requestComplete) {
        send(() -> apiService.swapCee(updatedto), requestComplete);
    }

    /**
     * Java picks between the two updateDeliverynonmilk overloads by the argument's declared type,
     * so a DeliveryData argument goes to the other overload and an Updatedto comes here.
     */
    public void updateDeliverynonmilk(Updatedto updatedto, OnRequestComplete<Updatedto> requestComplete) {
        send(() -> apiService.updateDeliverynonmilk(updatedto), requestComplete);
    }

    public void updatenonmilk1(DeliveryData deliveryData, OnRequestComplete<DeliveryData> requestComplete) {
        send(() -> apiService.updatenonmilk1(deliveryData), requestComplete);
    }

    public void updateTemporarySubscribedProduct(TempUpdate updatemodel, OnRequestComplete<MySubscription> requestComplete) {
        // The TempUpdate goes as given; the reply is one MySubscription.
        send(() -> apiService.updateTemporarySubscribedProduct(updatemodel), requestComplete);
    }

    public void updatevendorblock(DeliveryData deliveryData, OnRequestComplete<DeliveryData> requestComplete) {
        // DeliveryData is both the body and the reply type, as in updateDelivery1.
        send(() -> apiService.updatevendorblock(deliveryData), requestComplete);
    }

    public void updatRefundpast(int id, double quantity, int user_id, long customer_id, int comment_id, OnRequestComplete<Refunddto> requestComplete) {
        // Refundpast and Refundtopup take the same arguments and differ only in endpoint; quantity
        // is a double, so partial quantities pass through.
        send(() -> apiService.Refundpast(id, quantity, user_id, customer_id, comment_id), requestComplete);
    }

    public void updatRefundtopup(int id, double quantity, int user_id, long customer_id, int comment_id, OnRequestComplete<Refunddto> requestComplete) {
        send(() -> apiService.Refundtopup(id, quantity, user_id, customer_id, comment_id), requestComplete);
    }

    public void updatRevert1(RecentDto recentDto, OnRequestComplete<RecentDto> requestComplete) {
        // The three revert wrappers each send a RecentDto to their own endpoint and read one back.
        send(() -> apiService.updateRevert1(recentDto), requestComplete);
    }

    public void updatRevertblock1(RecentDto recentDto, OnRequestComplete<RecentDto> requestComplete) {
        send(() -> apiService.updateRevertblock1(recentDto), requestComplete);
    }

    public void updatRevertname1(RecentDto recentDto, OnRequestComplete<RecentDto> requestComplete) {
        send(() -> apiService.updatenameRevert1(recentDto), requestComplete);
    }

    /**
     * Sent as multipart: the product as JSON in part "data" and, when a logo was picked, the image
     * in part "image".
     */
    public void uploadUpdateproduct(File logo, ProductDTO productDTO, OnRequestComplete<ProductDTO> requestComplete) {
        // The multipart body is built inside the lambda, at the moment send builds the Call.
        send(() -> apiService.uploadUpdateproduct(multipartBody(productDTO, logo)), requestComplete);
    }

    public void Waypoint(String distributor_id, int slot_id, OnRequestComplete<ArrayList<Waypointdto>> requestComplete) {
        // The distributor id is text here, with the slot as an int.
        send(() -> apiService.Waypoint(distributor_id, slot_id), requestComplete);
    }

    public void Waypoint1(String mobile, OnRequestComplete<ArrayList<Waypointdto>> requestComplete) {
        // Waypoints for a mobile number, instead of a distributor and slot.
        send(() -> apiService.Waypoint1(mobile), requestComplete);
    }
}
