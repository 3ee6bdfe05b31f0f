/*
 * Declares the HTTP contract between the app and its backend as a Retrofit interface, covering
 * sign-in and OTP checks, the area, sub-area, society and block address tree, products and
 * purchases, vendors, delivery staff and their block assignments, HR shifts, penalties and assets,
 * merchants and offers, and customer subscriptions. Retrofit generates the implementation, and
 * each method then yields an unexecuted Call whose verb and path come from its annotation.
 * Arguments fill path segments, form fields, a body or a query parameter. The interface holds no
 * state, so any ordering between calls is left to the callers.
 */
package com.example.root.raincansellerapp.api;

import com.example.root.raincansellerapp.ceelist.model.CeeListDetail;
import com.example.root.raincansellerapp.ceelist.model.CeeWiseProductList;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignedBlockReportResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignmentDetailsResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrderCountResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeReportResponseDto;
import com.example.root.raincansellerapp.deliveryseperation.model.HicCeeWiseProductCountResponseDto;
import com.example.root.raincansellerapp.dto.Accessdto;
import com.example.root.raincansellerapp.dto.ActualCustomerDto;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.Announcementdto;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.Attendancedto;
import com.example.root.raincansellerapp.dto.Auto;
import com.example.root.raincansellerapp.dto.Basketdto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.BlockAddDto;
import com.example.root.raincansellerapp.dto.BlockAddResponseDto;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.CheckVersion;
import com.example.root.raincansellerapp.dto.Checkdto;
import com.example.root.raincansellerapp.dto.Countdto;
import com.example.root.raincansellerapp.dto.Coupondto;
import com.example.root.raincansellerapp.dto.CustomerSearchRequestdto;
import com.example.root.raincansellerapp.dto.CustomerSearchResponseDto;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.Deliverymsgdto;
import com.example.root.raincansellerapp.dto.DistriDto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Frequency;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.dto.Latlongdto;
import com.example.root.raincansellerapp.dto.MarchantDto;
import com.example.root.raincansellerapp.dto.Marketdto;
import com.example.root.raincansellerapp.dto.OrderDto;
import com.example.root.raincansellerapp.dto.OrderProducts;
import com.example.root.raincansellerapp.dto.OtpDTO;
import com.example.root.raincansellerapp.dto.PastConsumption_dto;
import com.example.root.raincansellerapp.dto.PaymentDto;
import com.example.root.raincansellerapp.dto.PickDeliverydto;
import com.example.root.raincansellerapp.dto.Product;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Profiledto;
import com.example.root.raincansellerapp.dto.RecentDto;
import com.example.root.raincansellerapp.dto.ReferalDto;
import com.example.root.raincansellerapp.dto.Refunddto;
import com.example.root.raincansellerapp.dto.Reportdto;
import com.example.root.raincansellerapp.dto.ResetPassdto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.Slotdto;
import com.example.root.raincansellerapp.dto.SubCategory;
import com.example.root.raincansellerapp.dto.Subareadto;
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
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.dto.VendorPaymentdto;
import com.example.root.raincansellerapp.dto.VendorPaymentviewdto;
import com.example.root.raincansellerapp.dto.Vendor_recharge_dto;
import com.example.root.raincansellerapp.dto.VerifyDto;
import com.example.root.raincansellerapp.dto.ViewOrder;
import com.example.root.raincansellerapp.dto.Waypointdto;
import com.example.root.raincansellerapp.epmodel.model.OrderSummaryDateWiseRespnseDto;
import com.example.root.raincansellerapp.epmodel.model.OrderSummaryResponseDto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.model.MySubscription1;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit checks each method's annotations when the method is first used, unless eager validation
 * is turned on. A Call can be executed or enqueued only once, so a retry needs clone(). Paths with
 * a leading slash are resolved against the host root of the base URL, which drops any path the
 * base URL carries. Paths without one are appended to the base URL's own path.
 */
public interface APIService {
    /**
     * Sends a form-encoded POST. Retrofit leaves out any field whose String argument is null, so a
     * missing legal_name is simply absent from the body rather than sent empty. The reply is
     * converted into a UserDTO.
     */
    @POST("/api/seller/signUp")
    @FormUrlEncoded
    Call<UserDTO> Submit(@Field("name") String name,
                         @Field("email") String email,
                         @Field("mobile") String mobile,
                         @Field("password") String password,
                         @Field("legal_name") String legal_name);

    /**
     * The RequestBody passes through without conversion, so the caller fixes its content type and
     * encoding, such as a multipart form holding the image. The reply comes back as an untyped
     * Object.
     */
    @POST("/api/purchase/purchaseWithImage")
    Call<Object> Submitdataproducts(@Body RequestBody requestBody);

    /**
     * PaymentDto is serialized by the converter registered on the Retrofit instance. The Object
     * reply has no fixed shape, so callers must inspect it dynamically.
     */
    @POST("/api/cashCollection/payment_request")
    Call<Object> SubmitFianlpaymentData(@Body PaymentDto paymentDto);

    /**
     * Takes a caller-built body with a POST. InactiveProduct sends a PUT to this same path, so
     * only the verb tells the two operations apart.
     */
    @POST("/api/product/addProduct")
    Call<ProductDTO> uploadproduct(@Body RequestBody requestBody);

    /**
     * The path has no leading slash, so it is appended to the base URL's path. With a base of
     * host/app/, the request goes to host/app/api/customer, not host/api/customer.
     */
    @POST("api/customer")
    Call<ActualCustomerDto> uploadCustomer(@Body RequestBody requestBody);

    /**
     * The mobile value becomes a single path segment. Retrofit percent-encodes spaces and slashes
     * in it, so a value such as "12 34" is sent as 12%2034 and cannot split the path.
     */
    @GET("/api/customer/exist/{mobile}")
    Call<Checkdto> getActual(@Path("mobile") String mobile);

    /**
     * Same Checkdto reply type as getActual, but it is looked up under the marketing endpoint. The
     * two results come from different backend checks.
     */
    @GET("/api/marketing/{mobile}")
    Call<Checkdto> getMarketing(@Path("mobile") String mobile);

    /**
     * A third mobile-existence check, against the marketing leads endpoint. It shares the Checkdto
     * reply type with getActual and getMarketing.
     */
    @GET("/api/marketing/customersLeadsMobile/{mobile}")
    Call<Checkdto> getMobileCheck(@Path("mobile") String mobile);

    /**
     * Returns a ServerDate from the newer endpoint. getServerDate reads the older one into the
     * same type.
     */
    @GET("/api/notification/newserverDate")
    Call<ServerDate> getnewServerDate();

    /**
     * Sends the int center_id as decimal text, so 4 becomes center_id=4. There is no leading
     * slash, so the path is appended to the base URL's path.
     */
    @FormUrlEncoded
    @POST("api/purchase/orderCenterMorning")
    Call<ArrayList<OrderDto>> MorningOrder(@Field("center_id") int center_id);

    /**
     * Matches MorningOrder in shape and argument; only the endpoint differs, which selects the
     * evening order list.
     */
    @FormUrlEncoded
    @POST("api/purchase/orderCenterEvening")
    Call<ArrayList<OrderDto>> EveningOrder(@Field("center_id") int center_id);

    /**
     * Marketdto is serialized by the registered converter. The same DTO type also serves as the
     * body for Submitdataproducts1 and totalDistance.
     */
    @PUT("/api/product/editProductAttributs")
    Call<Object> Submitattributeproducts(@Body Marketdto marketdto);

    /**
     * Sends a caller-built product body with PUT. The reply is converted into a ProductDTO.
     */
    @PUT("/api/product/updateProduct")
    Call<ProductDTO> uploadUpdateproduct(@Body RequestBody requestBody);

    /**
     * Issues a PUT to the path that uploadproduct uses with POST. The server therefore tells them
     * apart by verb and body content.
     */
    @PUT("/api/product/addProduct")
    Call<ProductDTO> InactiveProduct(@Body RequestBody requestBody);

    /**
     * Submitpurchasepayment1 builds the same request, with the same verb, path and parameter.
     * Either can be called interchangeably.
     */
    @PUT("/api/purchase/purchaseTransactionEdit")
    Call<Object> Submitpurchasepayment(@Body RequestBody requestBody);

    @PUT("/api/purchase/purchaseTransactionEdit")
    Call<Object> Submitpurchasepayment1(@Body RequestBody requestBody);

    /**
     * A GET with the mobile in the path. The reply is read into an OtpDTO.
     */
    @GET("/api/customer/OTP/{mobile}")
    Call<OtpDTO> resendOTP(@Path("mobile") String mobile);

    /**
     * A form POST to the admin root, keeping the trailing slash. ChangePassword uses the same path
     * with PUT, so the verb selects creation versus password change.
     */
    @POST("/api/admin/")
    @FormUrlEncoded
    Call<UserDTO> register(@Field("firstName") String firstName,
                           @Field("email") String email,
                           @Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("lastName") String lastName);


    /**
     * Retrofit repeats a collection field once per element, so [3, 5] is sent as
     * products=3&products=5. An empty list sends no products field at all, while vendor_id is
     * still sent.
     */
    @POST("/api/vendor/updateVendorProductsMapping")
    @FormUrlEncoded
    Call<Object> updatevendorData(@Field("vendor_id") int vendor_id,
                                  @Field("products") ArrayList<Integer> products);

    /**
     * DeliveryData is both the serialized request body and the reply type.
     */
    @PUT("/api/distributor/changeVendorBlocks")
    Call<DeliveryData> updatevendorblock(@Body DeliveryData deliveryData);

    /**
     * The boolean is form-encoded through String.valueOf, so it is sent as isAndroid=true or
     * isAndroid=false. OtpSignIn, by contrast, takes isAndroid as a caller-chosen String.
     */
    @POST("/api/admin/otpPasswordChange")
    @FormUrlEncoded
    Call<ResetPassdto> registerOrLogin(@Field("mobile") String mobile,
                                       @Field("isAndroid") boolean android);


    /**
     * Registers a tracker user through a form post. organization_id is a primitive int, so it is
     * always present in the body, with 0 sent when the caller passes 0.
     */
    @FormUrlEncoded
    @POST("/api/tracker/addUser")
    Call<UserDTO> register1(@Field("name") String name,
                            @Field("mobile") String mobile,
                            @Field("password") String password,
                            @Field("organization_name") String organization_name,
                            @Field("organization_id") int organization_id);

    /**
     * Sends mobile and password as form fields. The reply is read into a Trackdto, unlike the
     * admin Login, which returns a UserDTO.
     */
    @FormUrlEncoded
    @POST("/api/tracker/signin")
    Call<Trackdto> Login1(@Field("mobile") String mobile,
                          @Field("password") String password);


    /**
     * A form PUT to the same admin root that register posts to. The int id is always sent, and a
     * null email String is left out.
     */
    @FormUrlEncoded
    @PUT("/api/admin/")
    Call<UserDTO> ChangePassword(@Field("id") int id,
                                 @Field("oldPassword") String oldPassword,
                                 @Field("newPassword") String newPassword,
                                 @Field("email") String email);

    /**
     * The parameter email fills the {emails} segment. Any slash in it is encoded as %2F, so the
     * whole value stays one path segment.
     */
    @GET("/api/report/allReports/{emails}")
    Call<ArrayList<Reportdto>> getReportlist(@Path("emails") String email);

    /**
     * Report rows come back as untyped Objects, since their columns depend on the report id.
     */
    @GET("/api/report/reportData/{id}")
    Call<ArrayList<Object>> getReportDetails(@Path("id") int id);

    /**
     * The Java parameter id is sent under the field name user_id, and otp under admin_otp. The
     * form names, not the parameter names, are what the server sees.
     */
    @FormUrlEncoded
    @POST("/api/admin/adminOtpVerify")
    Call<VerifyDto> OtpVerify_frgetpass(@Field("user_id") int id,
                                        @Field("admin_otp") String otp);

    /**
     * Changeemail sends the identical form PUT to the same path with the same three fields. Name
     * and email change together, and a null String is omitted from the form.
     */
    @FormUrlEncoded
    @PUT("api/customer/nameEmailChange")
    Call<Object> Changename(@Field("name") String name,
                            @Field("mobile") String mobile,
                            @Field("email") String email);

    @FormUrlEncoded
    @PUT("api/customer/nameEmailChange")
    Call<Object> Changeemail(@Field("name") String name,
                             @Field("mobile") String mobile,
                             @Field("email") String email);

    /**
     * Carries the mobile, the new password, the admin OTP and the user_id in one form POST. A null
     * String among them is dropped from the body rather than sent blank.
     */
    @FormUrlEncoded
    @POST("/api/admin/otpServerSidePasswordChange")
    Call<ResetPassdto> ResetPassword(@Field("mobile") String mobile,
                                     @Field("password") String password,
                                     @Field("admin_otp") String otp,
                                     @Field("user_id") int id);

    /**
     * Both mobile and email are declared. Whichever the caller passes as null is omitted, so the
     * server receives only the identifier that was supplied.
     */
    @FormUrlEncoded
    @POST("/api/admin/signInNew")
    Call<UserDTO> Login(@Field("mobile") String mobile,
                        @Field("email") String email,
                        @Field("password") String password);

    /**
     * The reply list describes centers and takes no arguments. The path's leading slash resolves
     * it against the host root.
     */
    @GET("/api/v1/address/allActiveCenterDetails")
    Call<ArrayList<Centerdto>> getAllCenter();

    /**
     * Reads areas for a distribution center. The same Areadto type also carries sub-areas and
     * societies in the two calls that follow.
     */
    @GET("/api/v1/address/areaByDC/{dc_id}")
    Call<ArrayList<Areadto>> getArea(@Path("dc_id") int dc_id);

    /**
     * Lists the societies under a sub-area id. The rows use the Areadto shape.
     */
    @GET("/api/v1/address/societiesBySubarea/{id}")
    Call<ArrayList<Areadto>> getsocietybysubArea(@Path("id") int id);

    /**
     * Lists the sub-areas under an area id. The rows use the Areadto shape, like areas and
     * societies.
     */
    @GET("/api/v1/address/subareaByArea/{id}")
    Call<ArrayList<Areadto>> getsubArea(@Path("id") int id);

    /**
     * Posts to the same relative path as AddArea1 but also sends pincode as an int. The caller
     * picks AddArea when a pincode is known.
     */
    @POST("api/v1/address/area")
    @FormUrlEncoded
    Call<Object> AddArea(@Field("area_name") String area_name,
                         @Field("pincode") int pincode,
                         @Field("center_id") int center_id,
                         @Field("user_id") int user_id);

    /**
     * Builds the AddArea form without the pincode field, so the server receives only the name,
     * center and user.
     */
    @POST("api/v1/address/area")
    @FormUrlEncoded
    Call<Object> AddArea1(@Field("area_name") String area_name,
                          @Field("center_id") int center_id,
                          @Field("user_id") int user_id);

    /**
     * A form PUT whose status is an int. UpdateareaChange1 adds a String pincode to the same
     * request.
     */
    @PUT("/api/v1/address/area")
    @FormUrlEncoded
    Call<Object> UpdateareaChange(@Field("status") int status,
                                  @Field("center_id") int center_id,
                                  @Field("name") String name,
                                  @Field("id") int id,
                                  @Field("user_id") int user_id);

    /**
     * Sends pincode as text here, while AddArea sends it as an int. Both encode the same digits
     * the same way in the form.
     */
    @PUT("/api/v1/address/area")
    @FormUrlEncoded
    Call<Object> UpdateareaChange1(@Field("status") int status,
                                   @Field("center_id") int center_id,
                                   @Field("name") String name,
                                   @Field("id") int id,
                                   @Field("pincode") String pincode,
                                   @Field("user_id") int user_id);

    /**
     * Sends a DELETE that carries the area id only in the path, with no body.
     */
    @DELETE("/api/v1/address/area/{id}")
    Call<Object> deleteArea(@Path("id") int id);

    /**
     * Creates a sub-area with a description. AddsubArea1 posts the same path without that field.
     */
    @POST("/api/v1/address/subArea")
    @FormUrlEncoded
    Call<Object> AddsubArea(@Field("sub_area") String sub_area,
                            @Field("area_id") int area_id,
                            @Field("user_id") int user_id,
                            @Field("distributor_id") int distributor_id,
                            @Field("description") String description);

    /**
     * Omits description entirely. This differs from passing null to AddsubArea, which produces the
     * same body, because Retrofit also leaves null fields out.
     */
    @POST("/api/v1/address/subArea")
    @FormUrlEncoded
    Call<Object> AddsubArea1(@Field("sub_area") String sub_area,
                             @Field("area_id") int area_id,
                             @Field("user_id") int user_id,
                             @Field("distributor_id") int distributor_id);

    /**
     * Updates a sub-area by id. All five ints are primitives and are always encoded, while a null
     * name is omitted.
     */
    @PUT("/api/v1/address/subArea")
    @FormUrlEncoded
    Call<Object> UpdatesubareaChange(@Field("status") int status,
                                     @Field("area_id") int area_id,
                                     @Field("name") String name,
                                     @Field("id") int id,
                                     @Field("distributor_id") int distributor_id,
                                     @Field("user_id") int user_id);

    /**
     * Deletes a sub-area through its id in the path.
     */
    @DELETE("/api/v1/address/subArea/{id}")
    Call<Object> deletesubArea(@Path("id") int id);

    /**
     * The latitude and longitude doubles are sent through Double.toString, so 12.5 becomes "12.5"
     * and 12 becomes "12.0". is_alphanumeric is an int flag.
     */
    @POST("/api/v1/address/society")
    @FormUrlEncoded
    Call<Object> Addsociety(@Field("society_name") String society_name,
                            @Field("area_name") String area_name,
                            @Field("city_name") String city_name,
                            @Field("sub_area") String sub_area,
                            @Field("description") String description,
                            @Field("subarea_id") int subarea_id,
                            @Field("area_id") int area_id,
                            @Field("user_id") int user_id,
                            @Field("latitude") double latitude,
                            @Field("longitude") double longitude,
                            @Field("is_alphanumeric") int is_alphanumeric);

    /**
     * Matches Addsociety field for field and adds bde_id. Both post to the same path.
     */
    @POST("/api/v1/address/society")
    @FormUrlEncoded
    Call<Object> Addsociety1(@Field("society_name") String society_name,
                             @Field("area_name") String area_name,
                             @Field("city_name") String city_name,
                             @Field("sub_area") String sub_area,
                             @Field("description") String description,
                             @Field("subarea_id") int subarea_id,
                             @Field("area_id") int area_id,
                             @Field("user_id") int user_id,
                             @Field("latitude") double latitude,
                             @Field("longitude") double longitude,
                             @Field("is_alphanumeric") int is_alphanumeric,
                             @Field("bde_id") int bde_id);

    /**
     * Here status is a String and id a long, while the area and sub-area updates use int for both.
     * The caller must pass the types declared.
     */
    @PUT("/api/v1/address/society")
    @FormUrlEncoded
    Call<Object> UpdatesocietyChange(@Field("status") String status,
                                     @Field("subarea_id") int subarea_id,
                                     @Field("society_name") String society_name,
                                     @Field("id") long id,
                                     @Field("latitude") double latitude,
                                     @Field("longitude") double longitude,
                                     @Field("user_id") int user_id,
                                     @Field("is_alphanumeric") int is_alphanumeric);

    /**
     * Takes a long society id for the path, matching the long id used when updating a society.
     */
    @DELETE("/api/v1/address/society/{id}")
    Call<Object> deletesociety(@Path("id") long id);

    /**
     * Uses the v1_0_0 block path with a BlockAddDto body. UpdateblockChange sends the same body
     * type to the same path, with the verb alone choosing create or update.
     */
    @POST("/api/address/v1_0_0/block")
    Call<BlockAddResponseDto> Addblock(@Body BlockAddDto blockAddDto);

    /**
     * Replaces a block through PUT on the path that Addblock posts to. The reply is a
     * BlockAddResponseDto in both cases.
     */
    @PUT("/api/address/v1_0_0/block")
    Call<BlockAddResponseDto> UpdateblockChange(@Body BlockAddDto blockAddDto);

    /**
     * Deletes under the older /api/v1/address prefix, not the v1_0_0 path that add and update use.
     */
    @DELETE("/api/v1/address/block/{id}")
    Call<Object> deleteblock(@Path("id") int id);


    /**
     * Reads late-delivery messages for one center into Deliverymsgdto rows.
     */
    @GET("/api/distributor/lateDeliveryData/{center_id}")
    Call<ArrayList<Deliverymsgdto>> getDeliverymsgs(@Path("center_id") int center_id);

    /**
     * All three segments are Strings. A date that contains slashes is percent-encoded into a
     * single segment, and a null argument makes Retrofit throw before sending.
     */
    @GET("/api/slot/subscriptionSlot/{cust_id}/{product_id}/{date}")
    Call<ArrayList<TimeSlot>> getTimeSlots(@Path("cust_id") String cust_id,
                                           @Path("product_id") String product_id,
                                           @Path("date") String date);

    /**
     * Sends the TimeslotRequest as a serialized body rather than as path segments. The reply is a
     * single TimeslotbydcDTO.
     */
    @POST("/api/slot/subscriptionSlotsByDc")
    Call<TimeslotbydcDTO> getTimeSlotsbyDcid(@Body TimeslotRequest request);


    /**
     * Has no leading slash and uses "slots", so it differs from getAllslotgroup's
     * "/api/slot/group" path even though both POST a name.
     */
    @POST("api/slots/group/{name}")
    Call<Object> AddNewSlotGroup(@Path("name") String name);

    /**
     * Posts to "/api/slot/group/{name}" and parses the reply as a single Slotdto, though the
     * method name suggests a list.
     */
    @POST("/api/slot/group/{name}")
    Call<Slotdto> getAllslotgroup(@Path("name") String name);

    /**
     * There is no leading slash, so this is appended to the base URL's path.
     */
    @GET("api/slot/group/all")
    Call<ArrayList<Slotdto>> getAllSlots();


    /**
     * dc_id and status fill two path segments in that order. With dc_id 2 and status 1, the path
     * ends /all/2/1.
     */
    @GET("/api/product/all/{dc_id}/{status}")
    Call<ArrayList<ProductDTO>> getAllProducts(@Path("dc_id") int dc_id, @Path("status") int status);

    /**
     * price and quantity are sent as the exact text the caller supplies, with no numeric
     * formatting. start_date and end_date are free-form Strings too.
     */
    @FormUrlEncoded
    @POST("/api/product/addProductPrice")
    Call<Object> AddDiscount(@Field("product_id") int product_id,
                             @Field("product_type") String product_type,
                             @Field("price") String price,
                             @Field("quantity") String quantity,
                             @Field("start_date") String start_date,
                             @Field("end_date") String end_date);


    /**
     * The Java parameter dc_id fills the {id} segment. The email in the last segment has any slash
     * encoded, so it cannot split the path.
     */
    @GET("/api/report/sendMonthlyBillApp/{id}/{date}/{email}")
    Call<Object> submitBillToEmail(@Path("id") String dc_id, @Path("date") String date, @Path("email") String email);


    /**
     * The trailing slash in the path is kept in the request URL.
     */
    @POST("/api/marketing/addCustomer/")
    Call<Object> Submitdataproducts1(@Body Marketdto marketdto);

    /**
     * Requests exactly the same endpoint that getUploadedProducts does. Both read AddDatadto rows.
     */
    @GET("/api/marketing/customerDetails/{user_id}")
    Call<ArrayList<AddDatadto>> getAllCustomer(@Path("user_id") int user_id);

    /**
     * Takes no arguments. The active groups come back as UserDTO rows.
     */
    @GET("/api/group/activeGroupAll")
    Call<ArrayList<UserDTO>> getGroupPermission();

    /**
     * Reads inactive marketing customers for a user into AddDatadto rows, mirroring
     * getAllCustomer.
     */
    @GET("/api/marketing/inActiveCustomer/{user_id}")
    Call<ArrayList<AddDatadto>> getInactiveCustomer(@Path("user_id") int user_id);

    /**
     * is_today is a path int, so 1 and 0 produce /1 and /0. This path has no leading slash.
     */
    @GET("api/marketing/leadsMonthlyCount/{is_today}")
    Call<ArrayList<Countdto>> getMarketingLead(@Path("is_today") int is_today);

    /**
     * flat_no, milk and the other ints are primitives, so each is always present in the form. The
     * String fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/marketing/customersLeads")
    Call<Object> Customerregister(@Field("user_id") int user_id,
                                  @Field("customer_name") String customer_name,
                                  @Field("mobile") String mobile,
                                  @Field("society_id") int society_id,
                                  @Field("society_name") String society_name,
                                  @Field("block_id") int block_id,
                                  @Field("block") String block,
                                  @Field("flat_no") int flat_no,
                                  @Field("milk") int milk,
                                  @Field("coconut ") int coconut);

    /**
     * getCustomerBySearch1 issues the identical request. Either yields a
     * CustomerSearchResponseDto.
     */
    @POST("/api/customer/V2_0_0/customerSearch")
    Call<CustomerSearchResponseDto> getCustomerBySearch(@Body CustomerSearchRequestdto customerSearchRequestdto);

    @POST("/api/customer/V2_0_0/customerSearch")
    Call<CustomerSearchResponseDto> getCustomerBySearch1(@Body CustomerSearchRequestdto customerSearchRequestdto);

    /**
     * Puts both the id and the mobile into the path. The reply is untyped.
     */
    @GET("/api/customer/details/{id}/{mobile}")
    Call<Object> getSubscription(@Path("id") int id, @Path("mobile") String mobile);

    /**
     * The code is a single path segment. Any slash in it is encoded as %2F.
     */
    @GET("/api/customer/checkReferralCode/{code}")
    Call<Object> checkReferralCode(@Path("code") String code);

    /**
     * product_id is a long and customer_id an int. Both are sent as decimal text in the form.
     */
    @FormUrlEncoded
    @POST("/api/coupons/isValidCoupon")
    Call<ReferalDto> Promocode(@Field("product_type") String product_type,
                               @Field("promotion_name") String promotion_name,
                               @Field("customer_id") int customer_id,
                               @Field("product_id") long product_id);

    /**
     * Reads recharge rows for a vendor into Vendor_recharge_dto.
     */
    @GET("/api/payment/customerRechargeDetailByVendor/{vendor_id}")
    Call<ArrayList<Vendor_recharge_dto>> getvendor_recharge_data(@Path("vendor_id") int vendor_id);

    /**
     * The customer id is a long here. gettxnStatus uses a long for a single payment id.
     */
    @GET("/api/payment/allTransaction/{customer_id}")
    Call<ArrayList<Txndto>> getalltxn(@Path("customer_id") long customer_id);

    @GET("/api/payment/checkCustomerPaymentDetail/{id}")
    Call<Txndto> gettxnStatus(@Path("id") long id);

    /**
     * Keeps the fixed segments 0 and subscription around custId. Only the customer id varies per
     * call.
     */
    @GET("/api/product/subCategoryByCustomerId/0/{custId}/subscription")
    Call<ArrayList<Product>> getProducts(@Path("custId") String custId);

    /**
     * A form POST with no leading slash. It searches by society name and mobile, and a null one of
     * the two is omitted.
     */
    @FormUrlEncoded
    @POST("api/cashCollection/customerSearch")
    Call<ArrayList<Coupondto>> getProductsBySearch(@Field("society_name") String society_name,
                                                   @Field("mobile") String mobile);

    /**
     * The keyword is encoded as one segment, so "a b" becomes a%20b and a slash becomes %2F. It
     * sits between the fixed 0 and subscription segments.
     */
    @GET("/api/product/searchByCustomer/{custId}/0/{searchKeyword}/subscription")
    Call<ArrayList<Product>> getProductsBySearch1(
            @Path("custId") String custId,
            @Path("searchKeyword") String searchKeyword
    );

    @GET("/api/product/productsBySeller/{id}")
    Call<ArrayList<MySubscription>> PendingProduct(@Path("id") String id,
                                                   @Path("id") String secondId,
                                                   @Path("id") String thirdId);

    @GET("/api/product/productsBySeller/{id}")
    Call<ArrayList<MySubscription>> PendingProductraincan(@Path("id") String id,
                                                          @Path("id") String secondId,
                                                          @Path("id") String thirdId);

    /**
     * All three are String form fields. The seller id and date go as text, without any conversion.
     */
    @FormUrlEncoded
    @POST("/api/product/orderHistory")
    Call<ArrayList<OrderProducts>> getSeller(@Field("seller_id") String seller_id,
                                             @Field("date") String date,
                                             @Field("legal_name") String legal_name);

    /**
     * The comment is placed in the path, so free text such as "moved out" is sent as moved%20out.
     * A null comment makes Retrofit throw instead.
     */
    @DELETE("/api/subscription/{id}/{comment}")
    Call<Object> deleteSubscription(@Path("id") String id, @Path("comment") String comment);

    /**
     * Reads the unsubscribe reasons as a list of UnSubscribe rows, with no arguments.
     */
    @GET("/api/subscription/unsubscribeReasons")
    Call<ArrayList<UnSubscribe>> getUnsubscribeReasons();

    /**
     * Uses DELETE against the resume path, so the resume is sent as a delete of the id given.
     */
    @DELETE("/api/subMod/resume/{id}")
    Call<Object> resumeSubscribedProduct(@Path("id") String id);

    /**
     * Reads from the older server-date endpoint. getnewServerDate reads the newer one into the
     * same ServerDate type.
     */
    @GET("/api/notification/serverDate")
    Call<ServerDate> getServerDate();

    /**
     * versionId is a String segment and user_id an int segment. There is no leading slash, so the
     * path is appended to the base URL's path.
     */
    @GET("api/notification/NewcheckVersionEmp/{versionId}/{user_id}")
    Call<CheckVersion> checkVersion(@Path("versionId") String versionId,
                                    @Path("user_id") int user_id);


    /**
     * The SubscribeProductDTO is serialized by the registered converter, even though the parameter
     * is named requestBody.
     */
    @POST("/api/subscription")
    Call<Object> subscribeProduct(@Body SubscribeProductDTO requestBody);


    /**
     * All eight values are Strings, and any that is null is left out of the form. The Java names
     * differ from the form names, for example area, which is sent as area_name.
     */
    @POST("/api/newAddress")
    @FormUrlEncoded
    Call<Object> subscribeProductForOtherAddress(@Field("customer_id") String customerId,
                                                 @Field("product_id") String productId,
                                                 @Field("flat_no") String flatNo,
                                                 @Field("block") String block,
                                                 @Field("society_name") String societyName,
                                                 @Field("area_name") String area,
                                                 @Field("city_name") String cityName,
                                                 @Field("pin_code") String pinCode);

    /**
     * Lists the available frequencies, taking no arguments.
     */
    @GET("/api/frequency/allfrequency")
    Call<ArrayList<Frequency>> getFrequencies();

    /**
     * Returns the current stock for every product. getStockReport narrows the same path by product
     * id.
     */
    @GET("/api/purchase/currentstockRecord")
    Call<ArrayList<AddProductdto>> getCurrentStockReport();

    @GET("/api/purchase/currentstockRecord/{product_id}")
    Call<ArrayList<AddProductdto>> getStockReport(@Path("product_id") int productId);

    @GET("/api/product/packSize")
    Call<ArrayList<Auto>> getAutoPacksize();

    /**
     * product_id and user_id fill two segments in that order.
     */
    @GET("/api/purchase/purchaseEntry/{product_id}/{user_id}")
    Call<ArrayList<AddProductdto>> getProductReport(@Path("product_id") int product_id, @Path("user_id") int user_id);

    /**
     * DataDto is serialized as the request body for the stock update.
     */
    @POST("/api/purchase/ProductsCurrentStock")
    Call<Object> Submitstockproducts(@Body DataDto dataDto);

    @GET("/api/purchase/purchaseEntryByDS/{user_id}")
    Call<ArrayList<AddProductdto>> getPurchaseReport(@Path("user_id") int user_id);

    /**
     * Takes a caller-built body, so the content type is chosen wherever the RequestBody is made.
     */
    @POST("/api/purchase/purchaseTransactionADD")
    Call<Object> SubmitExtraBill(@Body RequestBody requestBody);

    /**
     * Lists the payments recorded against one purchase id.
     */
    @GET("/api/purchase/PurchasePaymentDetails/{purchase_id}")
    Call<ArrayList<VendorPaymentviewdto>> getAllPayments(@Path("purchase_id") int purchase_id);

    /**
     * Reads purchase types. getacchead reuses the Category type for accounting heads.
     */
    @GET("/api/purchase/purchaseType")
    Call<ArrayList<Category>> getCategory();

    @GET("/api/purchase/accountingHeadsAll")
    Call<ArrayList<Category>> getacchead();

    /**
     * number_days is a path int, so 30 gives a path ending /30.
     */
    @GET("/api/purchase/purchaseData/{vendor_id}/{number_days}")
    Call<ArrayList<VendorPaymentdto>> getVendorpayment(@Path("vendor_id") int vendor_id,
                                                       @Path("number_days") int number_days);


    /**
     * The form names, such as invoce_id, are sent exactly as written. Each numeric field is always
     * present because each is a primitive.
     */
    @FormUrlEncoded
    @PUT("/api/purchase/purchaseInvoiceEdit")
    Call<Object> Submitpaymentedit(@Field("payment_invoice_id") int payment_invoice_id,
                                   @Field("invoce_id") int invoce_id,
                                   @Field("utr_no") String utr_no,
                                   @Field("transaction_type") String transaction_type,
                                   @Field("amount") double amount,
                                   @Field("user_id") double user_id,
                                   @Field("acc_head_id") int acc_head_id);

    /**
     * paid_amount goes through Double.toString, so 250.5 is sent as "250.5" and 100 as "100.0".
     * The int ids are sent as plain decimals.
     */
    @FormUrlEncoded
    @POST("/api/purchase/purchaseTransaction")
    Call<Object> Vendorpay(@Field("acc_head_id") int acc_head_id,
                           @Field("pay_by") int pay_by,
                           @Field("approved_by") int approved_by,
                           @Field("transaction_type") String transaction_type,
                           @Field("utr_no") String utr_no,
                           @Field("paid_amount") double paid_amount,
                           @Field("purchase_id") int purchase_id);


    /**
     * lat and long are sent as the caller's Strings, unchanged. The Java parameter aLong fills the
     * form field named long.
     */
    @FormUrlEncoded
    @POST("/api/tracker/userLocation")
    Call<Object> tarcker(@Field("lat") String lat,
                         @Field("long") String aLong,
                         @Field("id") String id,
                         @Field("client_time") String time);

    /**
     * center_id is sent as an int and date as a String. The reply is a list of Attendancedto rows.
     */
    @FormUrlEncoded
    @POST("/api/tracker/allDeliveryStartEndByCenters")
    Call<ArrayList<Attendancedto>> Attendance(@Field("center_id") int center_id,
                                              @Field("date") String date);

    /**
     * Sends a single id field, and reads back one Attendancedto holding the distance.
     */
    @FormUrlEncoded
    @POST("api/tracker/calculateDistanceByStartEnd")
    Call<Attendancedto> Distance(@Field("id") String id);

    /**
     * Reads one Profiledto for the given distributor id.
     */
    @GET("/api/hr/distributorsDetails/{distributor_id}")
    Call<Profiledto> getShiftData(@Path("distributor_id") int distributor_id);


    /**
     * shift_id, month, year and id are ints and are always encoded. For example, month 3 is sent
     * as month=3.
     */
    @FormUrlEncoded
    @POST("/api/hr/monthlyAttendanceBydistributor&Shift")
    Call<ArrayList<Profiledto>> getDistributorattendance(
            @Field("shift_id") int shift_id,
            @Field("month") int month,
            @Field("year") int year,
            @Field("id") int id);


    /**
     * The int flag is sent as decimal text beside the mobile.
     */
    @FormUrlEncoded
    @POST("/api/tracker/startStopDelivery")
    Call<Object> process(@Field("mobile")
                                 String mobile,
                         @Field("flag")
                                 int flag);


    /**
     * A form PUT to /api/distributor that returns an HrDto. slotgroupedit sends the same five
     * fields to the same path but reads a Slotdto.
     */
    @PUT("/api/distributor")
    @FormUrlEncoded
    Call<HrDto> hredit(@Field("id")
                               int id,
                       @Field("name")
                               String name,
                       @Field("mobile")
                               String mobile,
                       @Field("status")
                               String status,
                       @Field("center_id")
                               int center_id);


    /**
     * Reads one UserDTO by id.
     */
    @GET("/api/admin/userDetails/{id}")
    Call<UserDTO> Getuserdata(@Path("id")
                                      int id);


    /**
     * getOrderSellerHistory and getraincan send the identical request. Each reads the reply into a
     * ViewOrder.
     */
    @GET("/api/pastConsumptions/orderHistory/{id}/{date}")
    Call<ViewOrder> getOrderRaincanHistory(@Path("id")
                                                   String id,
                                           @Path("date")
                                                   String date);

    @GET("/api/pastConsumptions/orderHistory/{id}/{date}")
    Call<ViewOrder> getOrderSellerHistory(@Path("id")
                                                  String id,
                                          @Path("date")
                                                  String date);

    @GET("/api/pastConsumptions/orderHistory/{id}/{date}")
    Call<ViewOrder> getraincan(@Path("id") String id,
                               @Path("date") String date);


    /**
     * Deletes an admin user by id with no body.
     */
    @DELETE("/api/admin/adminDelete/{id}")
    Call<Object> deleteUser(@Path("id") int id);

    /**
     * Reads the access entries into Accessdto rows.
     */
    @GET("/api/admin/adminAccess")
    Call<ArrayList<Accessdto>> getAccessdata();


    /**
     * Reads one HrDto for a distributor. The same type serves as the body for editdeduction and
     * activate.
     */
    @GET("/api/admin/distributorsDetails/{id}")
    Call<HrDto> getDeductiondata(@Path("id") int id);


    /**
     * Sends the edited salary calculation as an HrDto body with PUT.
     */
    @PUT("/api/admin/EditDistributorSalaryCalculation")
    Call<Object> editdeduction(@Body HrDto hrDto);

    /**
     * Uses the same HrDto body type as editdeduction, but sends it to the approve endpoint.
     */
    @PUT("/api/admin/distributorSalaryApprove")
    Call<Object> activate(@Body HrDto hrDto);

    /**
     * Lists shifts as HrDto rows. getShiftdata returns assignments for one id in the same type.
     */
    @GET("/api/admin/allShift")
    Call<ArrayList<HrDto>> getShiftlist();


    @GET("/api/admin/shiftAssignmentDeatails/{id}")
    Call<ArrayList<HrDto>> getShiftdata(@Path("id") int id);

    /**
     * shift_id is an int and start_date a String. A null mobile or date is left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/admin/shiftAssignment")
    Call<Object> shiftAssignment(@Field("user_id") int user_id,
                                 @Field("mobile") String mobile,
                                 @Field("shift_id") int shift_id,
                                 @Field("start_date") String start_date);

    /**
     * The shift end is sent as a PUT carrying an HrDto body.
     */
    @PUT("/api/admin/distributorShiftEnd")
    Call<Object> deleteshift(@Body HrDto hrDto);


    /**
     * Four ints fill the path in the order user_id, center_id, group_id, vendor_id.
     */
    @GET("/api/admin/allUserByCenterandGroups/{user_id}/{center_id}/{group_id}/{vendor_id}")
    Call<ArrayList<AddUserDto>> getUserEDits1(@Path("user_id") int user_id,
                                              @Path("center_id") int center_id,
                                              @Path("group_id") int group_id,
                                              @Path("vendor_id") int vendor_id);


    /**
     * Accessdto is the body for adding a user. UpdateAdduser sends the same type to the edit path.
     */
    @POST("/api/admin/addUser")
    Call<Object> SubmitAdduser(@Body Accessdto accessdto);

    /**
     * There is no leading slash, so the path is appended to the base URL's path.
     */
    @PUT("api/admin/adminEdit")
    Call<Object> UpdateAdduser(@Body Accessdto accessdto);

    /**
     * Sends center_id and user_id as form ints.
     */
    @FormUrlEncoded
    @PUT("/api/admin/changeManagerCenter")
    Call<Object> SubmitCenterChange(@Field("center_id") int center_id,
                                    @Field("user_id") int user_id);


    /**
     * distributor_id and mobile fill two segments, and the reply is a UserDTO.
     */
    @GET("/api/distributor/ceeDetails/{distributor_id}/{mobile}")
    Call<UserDTO> Getdeliverydata(@Path("distributor_id") int distributor_id,
                                  @Path("mobile") String mobile);


    /**
     * Reads the permissions for a group into Groupdto rows.
     */
    @GET("/api/group/allGroupPermissionByGroup/{group_id}")
    Call<ArrayList<Groupdto>> Getgroupdata(@Path("group_id") int group_id);


    /**
     * is_distributor is an int segment. For example, 1 gives a path ending /1.
     */
    @GET("/api/admin/userAssetsDeatails/{id}/{is_distributor}")
    Call<ArrayList<HrDto>> getHrdata(@Path("id") int id,
                                     @Path("is_distributor") int is_distributor);


    /**
     * Lists every distributor as HrDto rows.
     */
    @GET("/api/distributor/all")
    Call<ArrayList<HrDto>> getHrdistributor();


    /**
     * The Java parameter id fills the {user_id} segment.
     */
    @GET("/api/distributor/milkCountByUser/{user_id}")
    Call<ArrayList<DistributorDto>> CenterStoremanagerTotal1(@Path("user_id") int id);

    /**
     * Likewise, the parameter id fills the {center_id} segment.
     */
    @GET("/api/distributor/storeManagerDistributorsCountByCenter/{center_id}")
    Call<ArrayList<DistributorDto>> AllStoremanagerTotal(@Path("center_id") int id);


    /**
     * Lists users for a user id as AddUserDto rows.
     */
    @GET("/api/admin/allUserByCenter/{user_id}")
    Call<ArrayList<AddUserDto>> getUserEDits(@Path("user_id") int user_id);


    /**
     * The parameter id fills the {uid} segment.
     */
    @GET("/api/distributor/DistributorsDetails/{uid}")
    Call<ArrayList<DistributorDto>> GetDetail(@Path("uid") int id);

    /**
     * Reads distributor details for a store manager into DistributorDto rows.
     */
    @GET("/api/distributor/storeManagerDistributorsDetails/{userId}")
    Call<ArrayList<DistributorDto>> Storemanagerlist(@Path("userId") int userId);

    /**
     * userId and slot_id fill two segments in that order.
     */
    @GET("/api/distributor/storeManagernonMilkDistributorsDetailsNew/{userId}/{slot_id}")
    Call<ArrayList<DistributorDto>> Storemanagernonmilklist(@Path("userId") int userId,
                                                            @Path("slot_id") int slot_id);


    /**
     * Despite the name, vendor_id selects the blocks whose distributor details are returned.
     */
    @GET("/api/distributor/VendorBlocksDetails/{vendor_id}")
    Call<ArrayList<DistributorDto>> getAllDistributors(@Path("vendor_id") int vendor_id);


    /**
     * Lists both active and inactive vendors.
     */
    @GET("/api/vendor/allActiveNInactive")
    Call<ArrayList<VendorDto>> getVendorsEDits();


    /**
     * The userId and slot_id segment order matches Storemanagernonmilklist.
     */
    @GET("/api/distributor/nonmilkblockUpdateDetailsNew/{userId}/{slot_id}")
    Call<ArrayList<RecentDto>> RecentHistoryblock(@Path("userId") int userId,
                                                  @Path("slot_id") int slot_id);

    /**
     * RecentDto is both the body and the reply.
     */
    @PUT("/api/distributor/revertnonMilkBlocksNew")
    Call<RecentDto> updateRevertblock1(@Body RecentDto recentDto);

    /**
     * Here slot_id comes before userId in the path, the reverse of the two methods above.
     */
    @GET("/api/distributor/nonMilkDistributorsProductCountByUser/{slot_id}/{userId}")
    Call<ArrayList<DistributorDto>> StoremanagernnonmilkTotal1(@Path("slot_id") int slot_id,
                                                               @Path("userId") int userId);


    /**
     * Reads the announcements for a distributor id.
     */
    @GET("/api/distributor/distributorAnnouncements/{distributor_id}")
    Call<ArrayList<Announcementdto>> AnnouncementDelivery(@Path("distributor_id") int distributor_id);

    /**
     * Looks up the same Announcementdto type by mobile instead of by id.
     */
    @GET("/api/distributor/fcmNotificationAll/{mobile}")
    Call<ArrayList<Announcementdto>> Announcement(@Path("mobile") String mobile);

    /**
     * Sends the mobile and the messaging key as form fields with PUT. A null fcm_key is omitted.
     */
    @FormUrlEncoded
    @PUT("/api/distributor/fcmUpdate")
    Call<UserDTO> FirebaseToken(@Field("mobile") String mobile,
                                @Field("fcm_key") String fcm_key);


    /**
     * Puts slot_id first, then userId.
     */
    @GET("/api/distributor/nonMilkProductCountByUser/{slot_id}/{userId}")
    Call<ArrayList<DistributorDto>> StoremanagertendercoconutTotal(@Path("slot_id") int slot_id,
                                                                   @Path("userId") int userId);


    /**
     * Lists the vendors for a manager's user id.
     */
    @GET("/api/admin/vendorsByManager/{user_id}")
    Call<ArrayList<VendorDto>> getAllListvendorbymanager(@Path("user_id") int user_id);

    /**
     * slot_id and mobile fill the v1_1 path, and the reply is a list of DeliveryBoydto.
     */
    @GET("/api/distributor/v1_1/nonmilkDeliveryDataByCee/{slot_id}/{mobile}")
    Call<ArrayList<DeliveryBoydto>> TopupDeliveryData(@Path("slot_id") int slot_id,
                                                      @Path("mobile") String mobile);


    /**
     * Reads the top-up slot names, with no arguments.
     */
    @GET("/api/distributor/topupSlotName")
    Call<ArrayList<TopupDto>> TopupData();

    /**
     * Selects by mobile alone under the v1_1 path.
     */
    @GET("/api/distributor/v1_1/milkDeliveryDataByCee/{mobile}")
    Call<ArrayList<DeliveryBoydto>> Getuserdatadelivery(@Path("mobile")
                                                                String mobile);


    /**
     * FinalDataUploaddto is serialized as the body. SubmitFianlPickerData reuses the same type for
     * pickup status.
     */
    @PUT("/api/distributor/v1_1/updateDeliveryDataByCee")
    Call<Object> SubmitFianlDeliveryData(@Body FinalDataUploaddto finalDataUploaddto);

    /**
     * Sends the same body type as SubmitFianlDeliveryData to the pickup status endpoint.
     */
    @PUT("/api/distributor/updatePickupStatus")
    Call<Object> SubmitFianlPickerData(@Body FinalDataUploaddto finalDataUploaddto);

    /**
     * The parameter slotId fills {slot_id}, followed by center_id.
     */
    @GET("/api/distributor/pickupData/{slot_id}/{center_id}")
    Call<ArrayList<DeliveryBoydto>> getPickerdata(@Path("slot_id") int slotId, @Path("center_id") int center_id);

    /**
     * Has the same segment order as getPickerdata, against a different endpoint.
     */
    @GET("/api/distributor/notPickProducts/{slot_id}/{center_id}")
    Call<ArrayList<DeliveryBoydto>> getNonPickingData(@Path("slot_id") int slotId, @Path("center_id") int centerId);


    /**
     * distributor_id is a String here, while slot_id is an int.
     */
    @GET("/api/distributor/allAddressOnMap/{distributor_id}/{slot_id}")
    Call<ArrayList<Waypointdto>> Waypoint(@Path("distributor_id") String distributor_id,
                                          @Path("slot_id") int slot_id);

    /**
     * Selects the map addresses by mobile instead of by distributor id.
     */
    @GET("/api/distributor/allAddressOnMapMilk/{mobile}")
    Call<ArrayList<Waypointdto>> Waypoint1(@Path("mobile")
                                                   String mobile);

    /**
     * address_id is a long path segment. The reply is one Latlongdto.
     */
    @GET("/api/society/addressOnMap/{address_id}")
    Call<Latlongdto> GetCustomerlatlong(@Path("address_id") long address_id);

    /**
     * Updatedto is both the request body and the reply.
     */
    @PUT("/api/distributor/changeDistributorMobileName")
    Call<Updatedto> updateDelivery(@Body Updatedto updatedto);


    /**
     * userID and area_id fill two segments in that order.
     */
    @GET("/api/distributor/SubAreaDetails/{userID}/{area_id}")
    Call<ArrayList<DistributorDto>> getSubarea(@Path("userID") int userID,
                                               @Path("area_id") int area_id);

    /**
     * Reads the non-milk distributors for a user id into DistributorDto rows.
     */
    @GET("/api/distributor/SubAreaDistributorsDetails/{userId}")
    Call<ArrayList<DistributorDto>> Getnonmilkdistributor(@Path("userId")
                                                                  int userId);


    /**
     * Uses the same Updatedto body and reply type as updateDelivery, against a different endpoint.
     */
    @PUT("/api/distributor/changeDistributorToDistributor")
    Call<Updatedto> updateDeliverymilk(@Body Updatedto updatedto);

    /**
     * Lists non-milk sub-areas as Subareadto rows.
     */
    @GET("/api/distributor/nonMilkAllAddressDetailsNew/{userId}")
    Call<ArrayList<Subareadto>> getNonmilkSubarea(@Path("userId") int userId);

    /**
     * There is no leading slash, so the path is appended to the base URL's path.
     */
    @GET("api/distributor/SubAreaUpdateDetails/{userId}")
    Call<ArrayList<RecentDto>> NonmilkRecentHistory(@Path("userId")
                                                            int userId);

    /**
     * RecentChange requests this exact path. Both read RecentDto rows.
     */
    @GET("/api/distributor/changeDistributorDetails/{userId}")
    Call<ArrayList<RecentDto>> NonmilkRecentChange(@Path("userId") int userId);


    /**
     * There is no leading slash. RecentDto is both the body and the reply.
     */
    @PUT("api/distributor/revertBlocks")
    Call<RecentDto> updateRevert1(@Body RecentDto recentDto);


    /**
     * Calling StoremanagerTotal with an int selects this endpoint. Passing a String selects the
     * mobile-based overload, so the argument type picks the path.
     */
    @GET("api/distributor/storeManagerDistributorsCount/{distributor_id}")
    Call<ArrayList<DistributorDto>> StoremanagerTotal(@Path("distributor_id")
                                                              int distributor_id);

    /**
     * Reads counts for a user id into DistributorDto rows.
     */
    @GET("/api/distributor/storeManagerDistributorsCountByUser/{user_id}")
    Call<ArrayList<DistributorDto>> StoremanagerTotal1(@Path("user_id") int user_id);

    /**
     * Requests the same endpoint as NonmilkRecentChange.
     */
    @GET("/api/distributor/changeDistributorDetails/{userId}")
    Call<ArrayList<RecentDto>> RecentChange(@Path("userId")
                                                    int userId);

    /**
     * DeliveryData is both the body and the reply.
     */
    @PUT("/api/distributor/changeDistributorBlock")
    Call<DeliveryData> updateDelivery1(@Body DeliveryData deliveryData);


    /**
     * There is no leading slash, so the path is appended to the base URL's path.
     */
    @GET("api/distributor/blockUpdateDetails/{userId}")
    Call<ArrayList<RecentDto>> RecentHistory(@Path("userId")
                                                     int userId);


    /**
     * slot_id comes before user_id in the path.
     */
    @GET("/api/distributor/allNonMilkRefundOrdersByStoreManagerNew/{slot_id}/{user_id}")
    Call<ArrayList<Refunddto>> getRefundCustomernonmilk(@Path("slot_id") int slot_id, @Path("user_id") int user_id);

    /**
     * The trailing slash is kept. quantity is a double, so 2 is sent as "2.0", and customer_id is
     * a long. Refundpast sends its comment id under the field name comment, while this method uses
     * comment_id.
     */
    @FormUrlEncoded
    @POST("/api/orderreturn/topupRefundById/")
    Call<Refunddto> Refundtopup(
            @Field("id") int id,
            @Field("quantity") double quantity,
            @Field("user_id") int user_id,
            @Field("customer_id") long customer_id,
            @Field("comment_id") int comment_id);

    /**
     * The parameters slotId and centerId fill {slot_id} and {center_id}.
     */
    @GET("/api/distributor/refundNonPickProducts/{slot_id}/{center_id}")
    Call<ArrayList<Refunddto>> getRefundnonpicked(@Path("slot_id") int slotId, @Path("center_id") int centerId);

    /**
     * The segment 1 is fixed in the path, so every call asks for the same listing.
     */
    @GET("/api/cashCollection/cashNScheduled/1")
    Call<ArrayList<PaymentDto>> GetpaymentData();

    /**
     * isAndroid is a String sent exactly as given. A null value drops the field.
     */
    @FormUrlEncoded
    @POST("/api/distributor/loginCeeByOtp")
    Call<UserDTO> OtpSignIn(@Field("mobile") String mobile,
                            @Field("isAndroid") String isAndroid);

    /**
     * The parameter id is sent under the form name distributor_id.
     */
    @FormUrlEncoded
    @POST("/api/distributor/validateCeeOtp")
    Call<VerifyDto> OtpVerify(@Field("distributor_id") int id,
                              @Field("otp") String otp,
                              @Field("mobile") String mobile);


    /**
     * userId and slot_id fill two segments in that order.
     */
    @GET("/api/distributor/nonMilkDistributorsDetailsNew/{userId}/{slot_id}")
    Call<ArrayList<DistributorDto>> Getnonmilkdistributorblock(@Path("userId") int userId, @Path("slot_id") int slot_id);

    /**
     * DeliveryData is both the body and the reply.
     */
    @PUT("/api/distributor/changeNonMilkDistributorBlockNew")
    Call<DeliveryData> updatenonmilk1(@Body DeliveryData deliveryData);


    /**
     * The String overload of StoremanagerTotal. A mobile argument selects this endpoint.
     */
    @GET("/api/distributor/storeManagerDistributorsCountByMobile/{mobile}")
    Call<ArrayList<DistributorDto>> StoremanagerTotal(@Path("mobile") String mobile);


    /**
     * Reads the refund rows for a user id.
     */
    @GET("/api/distributor/storeManagerDistributorRefund/{user_id}")
    Call<ArrayList<Refunddto>> getRefundCustomer(@Path("user_id")
                                                         int user_id);

    /**
     * Uses the same endpoint as updatenameRevert1, but with a Coupondto body and reply.
     */
    @PUT("/api/distributor/revertMobileName")
    Call<Coupondto> updateRefund(@Body Coupondto coupondto);


    /**
     * slot_id is an int and mobile a String, in that order.
     */
    @GET("/api/distributor/nonMilkProductCount/{slot_id}/{mobile}")
    Call<ArrayList<DistributorDto>> StoremanagernnonmilkTotal(@Path("slot_id") int slot_id, @Path("mobile") String mobile);


    /**
     * Sends a RecentDto to the path that updateRefund uses with a Coupondto.
     */
    @PUT("/api/distributor/revertMobileName")
    Call<RecentDto> updatenameRevert1(@Body RecentDto recentDto);

    /**
     * A TempUpdate body is posted, and the reply is read as a MySubscription.
     */
    @POST("/api/subMod")
    Call<MySubscription> updateTemporarySubscribedProduct(@Body TempUpdate updatemodel);


    /**
     * Called with DeliveryData, this overload hits changeDistributorSubArea. Called with
     * Updatedto, the other updateDeliverynonmilk hits a different endpoint.
     */
    @PUT("/api/distributor/changeDistributorSubArea")
    Call<DeliveryData> updateDeliverynonmilk(@Body DeliveryData deliveryData);

    /**
     * Three segments, slot_id, mobile and center_id, in that order.
     */
    @GET("/api/distributor/distributorBasketAndProduts/{slot_id}/{mobile}/{center_id}")
    Call<ArrayList<Basketdto>> getBasketData(@Path("slot_id") int slot_id,
                                             @Path("mobile") String mobile,
                                             @Path("center_id") int center_id);


    /**
     * Reads sub-area details for a user id, without the area_id segment that getSubarea adds.
     */
    @GET("/api/distributor/SubAreaDetails/{userId}")
    Call<ArrayList<DistributorDto>> GetDetailnonmilk(@Path("userId")
                                                             int userId);


    /**
     * The Updatedto overload, which resolves to changeNonMilkDistributorToDistributor.
     */
    @PUT("/api/distributor/changeNonMilkDistributorToDistributor")
    Call<Updatedto> updateDeliverynonmilk(@Body Updatedto updatedto);


    /**
     * slot_id and center_id fill two segments, and the reply is a list of DeliveryBoydto.
     */
    @GET("/api/distributor/basketMappingData/{slot_id}/{center_id}")
    Call<ArrayList<DeliveryBoydto>> getBasketdata(@Path("slot_id") int slot_id,
                                                  @Path("center_id") int center_id);


    /**
     * The slots list repeats the field once per element, so [1, 2] becomes slots=1&slots=2. An
     * empty list sends only distributor_id.
     */
    @FormUrlEncoded
    @POST("/api/distributor/basketMappingDataByDistributor")
    Call<ArrayList<DeliveryBoydto>> getPickDeliverybasket(
            @Field("slots") ArrayList<Integer> str_li,
            @Field("distributor_id") int distributor_id);

    /**
     * Encodes slots the same way as getPickDeliverybasket, against the refund endpoint.
     */
    @FormUrlEncoded
    @POST("/api/distributor/refundNonPickProductByDistributor")
    Call<ArrayList<Refunddto>> getPickDeliverynonpick(
            @Field("slots") ArrayList<Integer> str_li,
            @Field("distributor_id") int distributor_id);

    /**
     * Sends the same repeated slots and distributor_id form as the two methods above.
     */
    @FormUrlEncoded
    @POST("/api/distributor/pickByDistributorData")
    Call<ArrayList<DeliveryBoydto>> getPickDeliveryboydata(
            @Field("slots") ArrayList<Integer> str_li,
            @Field("distributor_id") int distributor_id);


    /**
     * Sends only the repeated slots field. An empty list therefore sends no fields at all.
     */
    @FormUrlEncoded
    @POST("/api/distributor/pickupDistributorAll")
    Call<ArrayList<PickDeliverydto>> getPickDeliveryList(@Field("slots") ArrayList<Integer> str_li);


    /**
     * delivery_message is an int code, while customer_id and line_id are longs. A null distributor
     * name or mobile is left out.
     */
    @FormUrlEncoded
    @POST("/api/distributor/sendReplyFcmNotification")
    Call<UserDTO> reply(@Field("delivery_message") int delivery_message,
                        @Field("customer_id") long customer_id,
                        @Field("distributor_mobile")
                                String distributor_mobile,
                        @Field("line_id") long line_id,
                        @Field("distributor_name") String distributor_name);

    /**
     * Sends merchant details as form fields. status is a String, and the int user_id is always
     * present.
     */
    @FormUrlEncoded
    @POST("/api/merchant")
    Call<Object> SubmitMarchant(@Field("name") String name,
                                @Field("merchant_code") String merchant_code,
                                @Field("contact") String contact,
                                @Field("mail") String mail,
                                @Field("website") String website,
                                @Field("raincan_contact") String raincan_contact,
                                @Field("user_id") int user_id,
                                @Field("status") String status);

    /**
     * Lists all merchants as MarchantDto rows.
     */
    @GET("/api/merchant/all")
    Call<ArrayList<MarchantDto>> getMarchant();

    /**
     * Lists the offers for one merchant id in the same MarchantDto type.
     */
    @GET("/api/merchant/partnerOffersAll/{merchant_id}")
    Call<ArrayList<MarchantDto>> getoffers(@Path("merchant_id") int merchant_id);

    /**
     * Offers are sent as caller-built bodies. editOffer uses the same approach with PUT.
     */
    @POST("/api/merchant/partnerOffers")
    Call<Object> SubmitOffer(@Body RequestBody requestBody);


    /**
     * Takes a caller-built body with PUT, matching SubmitOffer's approach.
     */
    @PUT("/api/merchant/partnerOffersEdit")
    Call<Object> editOffer(@Body RequestBody requestBody);

    /**
     * Deletes an offer by id with no body.
     */
    @DELETE("/api/merchant/partnerOffersDelete/{id}")
    Call<Object> deleteoffer(@Path("id") int id);

    /**
     * Deletes a merchant by id with no body.
     */
    @DELETE("/api/merchant/{id}")
    Call<Object> deletemerchant(@Path("id") int id);


    /**
     * Has the SubmitMarchant fields plus id, sent with PUT to the merchant root. The reply is
     * parsed as one MarchantDto.
     */
    @FormUrlEncoded
    @PUT("/api/merchant")
    Call<MarchantDto> editMarchant(
            @Field("name") String name,
            @Field("merchant_code") String merchant_code,
            @Field("contact") String contact,
            @Field("mail") String mail,
            @Field("website") String website,
            @Field("raincan_contact") String raincan_contact,
            @Field("user_id") int user_id,
            @Field("status") String status,
            @Field("id") int id);


    /**
     * Fourteen form fields. The ints manager_id, user_id, center_id and city_id are always
     * encoded, and the Strings are omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/admin/addDeliveryVendor")
    Call<Object> VendorAdd(@Field("name") String name,
                           @Field("mobile") String mobile,
                           @Field("manager_id") int manager_id,
                           @Field("description") String description,
                           @Field("address") String address,
                           @Field("pan_number") String pan_number,
                           @Field("email") String email,
                           @Field("user_id") int user_id,
                           @Field("bank_name") String bank_name,
                           @Field("account_number") String account_number,
                           @Field("ifsc_code") String ifsc_code,
                           @Field("gst_number") String gst_number,
                           @Field("center_id") int center_id,
                           @Field("city_id") int city_id);


    /**
     * Has the VendorAdd fields plus id and an int status, sent with PUT to the edit path.
     */
    @FormUrlEncoded
    @PUT("/api/admin/editDeliveryVendor")
    Call<Object> Vendoredit(@Field("name") String name,
                            @Field("mobile") String mobile,
                            @Field("manager_id") int manager_id,
                            @Field("description") String description,
                            @Field("address") String address,
                            @Field("pan_number") String pan_number,
                            @Field("email") String email,
                            @Field("user_id") int user_id,
                            @Field("bank_name") String bank_name,
                            @Field("account_number") String account_number,
                            @Field("ifsc_code") String ifsc_code,
                            @Field("gst_number") String gst_number,
                            @Field("center_id") int center_id,
                            @Field("city_id") int city_id,
                            @Field("id") int id,
                            @Field("status") int status);

    /**
     * Deletes a delivery vendor by id.
     */
    @DELETE("/api/admin/deleteDeliveryVendor/{id}")
    Call<Object> deleteVendor(@Path("id") int id);


    /**
     * getVendors sends the identical request.
     */
    @GET("/api/vendor/vendorByUser/{user_id}")
    Call<ArrayList<VendorDto>> getAllVendors(@Path("user_id") int user_id);

    @GET("/api/vendor/vendorByUser/{user_id}")
    Call<ArrayList<VendorDto>> getVendors(@Path("user_id") int user_id);

    /**
     * deleteDistributor sends the identical DELETE.
     */
    @DELETE("/api/distributor/{id}")
    Call<Object> deletedistibutor(@Path("id") int id);


    /**
     * The Java parameter acc_id is sent as acc_head_id. The bank and tax identifiers are Strings,
     * sent as given.
     */
    @FormUrlEncoded
    @POST("/api/vendor")
    Call<Object> VendorRegister(@Field("name") String name,
                                @Field("mobile") String mobile,
                                @Field("address_1") String address_1,
                                @Field("address_2") String address_2,
                                @Field("pan_no") String pan_no,
                                @Field("tan_no") String tan_no,
                                @Field("email") String email,
                                @Field("user_id") int user_id,
                                @Field("bank_name") String bank_name,
                                @Field("acc_no") String acc_no,
                                @Field("ifsc_code") String ifsc_code,
                                @Field("acc_head_id") int acc_id,
                                @Field("gst_number") String gst_number);

    /**
     * Adds center_id, status and id to the VendorRegister fields. There is no leading slash on the
     * path.
     */
    @FormUrlEncoded
    @PUT("api/vendor/editVendor")
    Call<Object> VendorRegisteredt(@Field("name") String name,
                                   @Field("mobile") String mobile,
                                   @Field("address_1") String address_1,
                                   @Field("address_2") String address_2,
                                   @Field("pan_no") String pan_no,
                                   @Field("tan_no") String tan_no,
                                   @Field("email") String email,
                                   @Field("user_id") int user_id,
                                   @Field("bank_name") String bank_name,
                                   @Field("acc_no") String acc_no,
                                   @Field("ifsc_code") String ifsc_code,
                                   @Field("acc_head_id") int acc_id,
                                   @Field("gst_number") String gst_number,
                                   @Field("center_id") int center_id,
                                   @Field("status") int status,
                                   @Field("id") int id);


    /**
     * The segment order is center_id, group_id, user_id, unlike getUserEDits1, which starts with
     * user_id.
     */
    @GET("/api/admin/allUserByVendor/{center_id}/{group_id}/{user_id}")
    Call<ArrayList<AddUserDto>> getAllListvendor(@Path("center_id") int center_id,
                                                 @Path("group_id") int group_id,
                                                 @Path("user_id") int user_id);


    /**
     * Posts to "/api/distributor/" with a trailing slash. DistributorRegister posts to the same
     * path without one, with fewer fields.
     */
    @FormUrlEncoded
    @POST("/api/distributor/")
    Call<Object> DistributorAdd(@Field("name") String name,
                                @Field("mobile") String mobile,
                                @Field("email") String email,
                                @Field("user_id") int user_id,
                                @Field("bank_name") String bank_name,
                                @Field("account_number") String account_number,
                                @Field("ifsc_code") String ifsc_code,
                                @Field("center_id") int center_id,
                                @Field("city_id") int city_id,
                                @Field("vendor_id") int vendor_id);

    /**
     * Sends only the name, mobile, center and user fields.
     */
    @FormUrlEncoded
    @POST("/api/distributor")
    Call<Object> DistributorRegister(@Field("name") String name,
                                     @Field("mobile") String mobile,
                                     @Field("center_id") int center_id,
                                     @Field("user_id") int user_id);


    /**
     * Lists BDE entries for a distribution center as BuildingDTO rows.
     */
    @GET("/api/admin/bdeByDC/{dc_id}")
    Call<ArrayList<BuildingDTO>> getAllBdelist(@Path("dc_id") int dc_id);


    /**
     * Requests the same endpoint as getAllCustomer.
     */
    @GET("/api/marketing/customerDetails/{user_id}")
    Call<ArrayList<AddDatadto>> getUploadedProducts(@Path("user_id") int user_id);

    /**
     * Lists societies as BuildingDTO rows for a user id.
     */
    @GET("/api/society/blockNew/{userId}")
    Call<ArrayList<BuildingDTO>> getAllDistributorBuildings(@Path("userId") int userId);

    /**
     * center_id and vendor_id fill two segments. getAllBuildings1 uses the allSocietiesByCenter
     * variant.
     */
    @GET("/api/v1/address/societiesByCenter/{center_id}/{vendor_id}")
    Call<ArrayList<BuildingDTO>> getAllBuildings(@Path("center_id") int center_id,
                                                 @Path("vendor_id") int vendor_id);

    /**
     * Has the same segment order as getAllBuildings, against a different endpoint.
     */
    @GET("/api/v1/address/allSocietiesByCenter/{center_id}/{vendor_id}")
    Call<ArrayList<BuildingDTO>> getAllBuildings1(@Path("center_id") int center_id,
                                                  @Path("vendor_id") int vendor_id);

    /**
     * address_id is a long, and the reply is untyped.
     */
    @GET("/api/v1/address/allSocietiesByBDE/{user_id}/{address_id}")
    Call<Object> getAddressid(@Path("user_id") int user_id,
                              @Path("address_id") long address_id);

    /**
     * Mixes a path int with form fields. group_id selects the URL, and the rest go in the body.
     * The price factors are doubles, so 1.5 is sent as "1.5".
     */
    @FormUrlEncoded
    @POST("/api/slots/{group_id}")
    Call<Object> AddSlots(
            @Path("group_id") int group_id,
            @Field("start_time") String start_time,
            @Field("end_time") String end_time,
            @Field("topup_price_factor") double topup_price_factor,
            @Field("subscription_price_factor") double subscription_price_factor,
            @Field("is_subscription") int is_subscription,
            @Field("is_topup") int is_topup,
            @Field("topupEndBeforeHours") int topupEndBeforeHours
    );

    /**
     * The parameter category_id fills {id}.
     */
    @GET("/api/subCategory/category/{id}")
    Call<ArrayList<SubCategory>> getSubCategory(@Path("id") int category_id);

    /**
     * The parameter id fills {distributor_id}.
     */
    @GET("/api/distributor/distributorTask/{distributor_id}")
    Call<ArrayList<Taskdto>> getTask(@Path("distributor_id") int id);

    /**
     * getpast_consumption requests this exact path. Both read Taskdto rows.
     */
    @GET("/api/report/unsubscribedCustomerByBDE/{user_id}")
    Call<ArrayList<Taskdto>> getUnsubscribed_customers(@Path("user_id") int id);

    /**
     * Reads cash collection rows for a BDE user into Taskdto.
     */
    @GET("/api/report/cashCollectionByBDE/{user_id}")
    Call<ArrayList<Taskdto>> getCashRecharge(@Path("user_id") int id);

    /**
     * Takes a long id, while the other task reports take ints.
     */
    @GET("/api/marketing/holdBySocietyBDE/{id}")
    Call<ArrayList<Taskdto>> reportbysociety(@Path("id") long id);


    /**
     * Sends the same request as getUnsubscribed_customers.
     */
    @GET("/api/report/unsubscribedCustomerByBDE/{user_id}")
    Call<ArrayList<Taskdto>> getpast_consumption(@Path("user_id") int id);


    /**
     * society_id is a long and block_id an int, in that order.
     */
    @GET("/api/distributor/distributorMilkDeliveryDetails/{society_id}/{block_id}")
    Call<ArrayList<PastConsumption_dto>> getPastconsumption(
            @Path("society_id") long society_id,
            @Path("block_id") int block_id);

    /**
     * Reads by distributor id alone into the same PastConsumption_dto type.
     */
    @GET("/api/distributor/DistributorSocieties/{distributor_id}")
    Call<ArrayList<PastConsumption_dto>> getPastconsumption_society(
            @Path("distributor_id") int distributor_id);

    /**
     * Lists active centers for a user id as Centerdto rows.
     */
    @GET("/api/v1/address/allActiveCenterByDarkStore/{user_id}")
    Call<ArrayList<Centerdto>> getAllCenters(@Path("user_id") int user_id);

    /**
     * Takes a long society id. The blocks come back as Areadto rows.
     */
    @GET("/api/address/allBlockBySociety/{id}")
    Call<ArrayList<Areadto>> getAllBlocksbysociety(@Path("id") long id);


    /**
     * Reads the societies for a BDE user.
     */
    @GET("/api/v1/address/societiesByBDE/{user_id}")
    Call<ArrayList<BuildingDTO>> getBdesociety(@Path("user_id") int user_id);

    /**
     * Reads the areas for a distributor user as BuildingDTO rows.
     */
    @GET("/api/distributor/AreaDetails/{userId}")
    Call<ArrayList<BuildingDTO>> getAllDistributorarea(@Path("userId") int userId);

    /**
     * The address id is a String segment here, while other society lookups use a long.
     */
    @GET("/api/block/societyblocks/{addressId}")
    Call<ArrayList<Block>> getBlocks(@Path("addressId") String id);


    /**
     * Takes no arguments and returns Coupondto rows.
     */
    @GET("/api/cashCollection/appNotCustomers")
    Call<ArrayList<Coupondto>> getAppCustomer();

    /**
     * The Java parameter comment_id is sent under the field name comment. quantity is a double, so
     * 1 becomes "1.0".
     */
    @FormUrlEncoded
    @POST("/api/orderReturn/refundPastConsumption")
    Call<Refunddto> Refundpast(@Field("id") int id,
                               @Field("quantity") double quantity,
                               @Field("user_id") int user_id,
                               @Field("customer_id") long customer_id,
                               @Field("comment") int comment_id);

    /**
     * Sends only the long customer_id as a form field.
     */
    @FormUrlEncoded
    @POST("/api/customer/addcustomerBag")
    Call<Object> addbag(@Field("customer_id") long customer_id);


    /**
     * Lists distributors for a user as DistriDto rows.
     */
    @GET("/api/distributor/allDistributorByUser/{user_id}")
    Call<ArrayList<DistriDto>> getDistributors(@Path("user_id") int user_id);

    /**
     * Posts a Marketdto body to the distance endpoint.
     */
    @POST("/api/distributor/distributorDistanceAdd")
    Call<Object> totalDistance(@Body Marketdto marketdto);


    /**
     * Despite the name, this reads from /api/distributor/all/{center_id} into Slotdto rows.
     */
    @GET("/api/distributor/all/{center_id}")
    Call<ArrayList<Slotdto>> getSlotsGroup(@Path("center_id") int center_id);

    /**
     * Sends the same form PUT as hredit, but reads the reply as a Slotdto.
     */
    @FormUrlEncoded
    @PUT("/api/distributor")
    Call<Slotdto> slotgroupedit(@Field("id") int id, @Field("name") String name, @Field("mobile") String mobile, @Field("status") String status,
                                @Field("center_id") int center_id);

    /**
     * Posts to "/api/distributor/" with a trailing slash. Here status is a String, and the id is
     * always sent.
     */
    @FormUrlEncoded
    @PUT("/api/distributor/")
    Call<Object> Distributorupdate(@Field("name") String name, @Field("mobile") String mobile, @Field("email") String email,
                                   @Field("user_id") int user_id, @Field("bank_name") String bank_name, @Field("account_number") String account_number,
                                   @Field("ifsc_code") String ifsc_code, @Field("center_id") int center_id, @Field("city_id") int city_id,
                                   @Field("vendor_id") int vendor_id, @Field("id") int id, @Field("status") String status);

    /**
     * Sends the same DELETE as deletedistibutor.
     */
    @DELETE("/api/distributor/{id}")
    Call<Object> deleteDistributor(@Path("id") int id);

    /**
     * Lists penalties for a shift id as HrDto rows.
     */
    @GET("/api/admin/allListPenalty/{shift_id}")
    Call<ArrayList<HrDto>> getPenaltylist(@Path("shift_id") int shift_id);

    /**
     * amount is a double, so 50 is sent as "50.0". A null date or comment is left out of the form.
     */
    @POST("/api/admin/distributorSalaryCalculation")
    @FormUrlEncoded
    Call<Object> deductionAssignment(@Field("distributor_id") int distributor_id,
                                     @Field("mobile") String mobile,
                                     @Field("shift_id") int shift_id,
                                     @Field("penalty_id") int penalty_id,
                                     @Field("amount") double amount,
                                     @Field("date") String date,
                                     @Field("comment") String comment);


    /**
     * Lists all assets as HrDto rows.
     */
    @GET("/api/admin/allAssets")
    Call<ArrayList<HrDto>> getAssetslist();

    /**
     * The form field asset_dentifier is sent exactly as named. quantity and is_distributor are
     * ints.
     */
    @FormUrlEncoded
    @POST("/api/admin/assetAssignment")
    Call<Object> HrAssignment(@Field("user_id") int user_id,
                              @Field("asset_id") int asset_id,
                              @Field("asset_dentifier") String asset_dentifier,
                              @Field("quantity") int quantity,
                              @Field("assigned_date") String assigned_date,
                              @Field("is_distributor") int is_distributor);


    /**
     * The asset return is sent as an HrDto body with PUT.
     */
    @PUT("/api/admin/userAssetsReturn")
    Call<Object> deleteasset(@Body HrDto hrDto);


    /**
     * Reads subscriptions for a customer id into MySubscription1 rows.
     */
    @GET("/api/subscription/customer/{id}")
    Call<ArrayList<MySubscription1>> getMySubscriptions(@Path("id") String id);

    /**
     * The status is a String segment in the DELETE path, beside the int id.
     */
    @DELETE("/api/slots/group/{id}/{status}")
    Call<Object> deleteSlotsGroup(@Path("id") int id, @Path("status") String status);

    /**
     * getvendorlist sends the identical GET.
     */
    @GET("/api/vendor/all")
    Call<ArrayList<VendorDto>> getVendorsEDit();

    @GET("/api/vendor/all")
    Call<ArrayList<VendorDto>> getvendorlist();

    /**
     * Sends a DeliveryData body and reads a CeeAssignmentDetailsResponseDto.
     */
    @PUT("/api/hubincharge/v1_0_0/assginBlocks")
    Call<CeeAssignmentDetailsResponseDto> assignCeeBlock(@Body DeliveryData deliveryData);

    /**
     * Sends an Updatedto body, and reads the same reply type as assignCeeBlock.
     */
    @PUT("/api/hubIncharge/v1_0_0/transferBlocks")
    Call<CeeAssignmentDetailsResponseDto> swapCee(@Body Updatedto updatedto);

    /**
     * Takes no arguments and returns the block report.
     */
    @GET("/api/hubIncharge/v1_0_0/assingedBlocks")
    Call<CeeAssignedBlockReportResponseDto> getCeeAssignedBlockReportData();

    /**
     * Reads assignment details for a user id.
     */
    @GET("/api/hubIncharge/v1_0_0/ceeDeliveryMappingInfo/{userid}")
    Call<CeeAssignmentDetailsResponseDto> getCeeAssignmentDetails(@Path("userid") int userid);

    /**
     * Takes no arguments and returns the order summary per CEE.
     */
    @GET("/api/hubIncharge/v1_0_0/orderSummaryByCee")
    Call<CeeReportResponseDto> getCeeReportData();

    /**
     * product_type comes before userid. For example, 1 and 7 give /1/7.
     */
    @GET("/api/hubincharge/v1_0_0/orderCountByCee/{product_type}/{userid}")
    Call<CeeOrderCountResponseDto> getOrderCountByCee(@Path("product_type") int product_type,
                                                      @Path("userid") int userid);

    /**
     * The parameter productType fills the {ProductType} segment, which is case-sensitive.
     */
    @GET("/api/hubIncharge/v1_0_0/productCountByCee/{ProductType}/{user_id}")
    Call<HicCeeWiseProductCountResponseDto> getCeeProductCountByHic(@Path("ProductType") int productType,
                                                                     @Path("user_id") int user_id);

    /**
     * Has the same segment order as getCeeProductCountByHic, but returns a
     * CeeOrderCountResponseDto.
     */
    @GET("/api/hubIncharge/v1_0_0/productCountByHub/{ProductType}/{user_id}")
    Call<CeeOrderCountResponseDto> getProductCountByHub(@Path("ProductType") int productType,
                                                        @Path("user_id") int user_id);

    /**
     * productType and cee_id fill the path in that order.
     */
    @GET("/api/cee/v1_0_0/productCount/{ProductType}/{cee_id}")
    Call<CeeOrderCountResponseDto> getProductCountByCee(@Path("ProductType") int productType,
                                                        @Path("cee_id") int cee_id);

    /**
     * product_type and cee_id select the delivery data.
     */
    @GET("/api/cee/v1_0_0/fetchDeliveryData/{product_type}/{cee_id}")
    Call<CeeOrdersResponseDto> getCeeDeliveryData(@Path("product_type") int product_type,
                                                  @Path("cee_id") int cee_id);

    /**
     * Reads today's order status for a CEE id.
     */
    @GET("/api/cee/v2_0_0/todayWiseCEEOrderStatus/{cee_id}")
    Call<OrderSummaryResponseDto> getCeeOrderDetailsToday(@Path("cee_id") int cee_id);

    /**
     * Has the same shape as the today variant, against the monthly endpoint.
     */
    @GET("/api/cee/v2_0_0/monthlyWiseCEEOrderStatus/{cee_id}")
    Call<OrderSummaryResponseDto> getCeeOrderDetailsMonthly(@Path("cee_id") int cee_id);

    /**
     * start is a primitive int, so the query parameter is always added. For example, start 20
     * appends ?_start=20 after the month segment.
     */
    @GET("/api/cee/v2_0_0/dayWiseCEEOrderStatus/{cee_id}/{month}")
    Call<OrderSummaryDateWiseRespnseDto> getCeeOrderDetailsDaily(@Path("cee_id") int cee_id,
                                                                 @Path("month") String month,
                                                                 @Query("_start") int start);

    // The caller supplies the full request URL.
    @GET
    Call<CeeListDetail> getCeeList(@Url String url);

    // The caller supplies the full request URL.
    @GET
    Call<CeeWiseProductList> getCeeWiseProductList(@Url String url);

}
