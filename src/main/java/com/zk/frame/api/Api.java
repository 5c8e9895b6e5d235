/*
 * Declares the client's HTTP contract as a Retrofit service interface. Retrofit turns each
 * annotated method into a request, builds its URL, query string and body from the annotations and
 * arguments, and returns an RxJava Observable that carries the parsed BaseBean envelope. Most
 * endpoints fall into two groups. Resource-style paths under user/, truck/, site/, project/, bill/
 * and authenticate/ name their operation in the path. Many other calls share the single path
 * api/open/router/rest and differ only in their "method" value and other query keys. The interface
 * holds no state; the base URL, converter and call adapter come from the Retrofit instance that
 * creates the proxy.
 */
package com.zk.frame.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zk.frame.bean.AboutUsBean;
import com.zk.frame.bean.AdvCoinInforBean;
import com.zk.frame.bean.ApplyPurchaseListBean;
import com.zk.frame.bean.AssetsBean;
import com.zk.frame.bean.BannerBean;
import com.zk.frame.bean.BaseBean;
import com.zk.frame.bean.BaseListBean;
import com.zk.frame.bean.CoinUserInforBean;
import com.zk.frame.bean.CreateTicketResultBean;
import com.zk.frame.bean.InvitePersonListBean;
import com.zk.frame.bean.LegalOrderDetailBean;
import com.zk.frame.bean.LegalcoinTypeBean;
import com.zk.frame.bean.MyRewardListBean;
import com.zk.frame.bean.OrderIdBean;
import com.zk.frame.bean.RecommendRewardInfoBean;
import com.zk.frame.bean.UserBean;
import com.zk.frame.bean.VerifyBean;
import com.zk.frame.bean2.AuthStatusBean;
import com.zk.frame.bean2.BillBean;
import com.zk.frame.bean2.RealNameAuthinfoBean;
import com.zk.frame.bean2.ReleaseGoodsYardBean;
import com.zk.frame.bean2.TrailLocDetailBean;
import com.zk.frame.bean2.TrailOneDayBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths without a leading slash resolve against the base URL, which Retrofit requires to end in a
 * slash. A base URL ending in /app/ plus user/login gives /app/user/login. The /servicetest and
 * /servicegateway.htm entries start with a slash, so they replace the base URL's path and resolve
 * from the host root.
 */
public interface Api {

    /**
     * The credentials go in a RequestBody the caller has already built, so its media type and
     * encoding are the caller's choice. The reply payload is declared as a plain String.
     */
    @POST("user/login")
    Observable<BaseBean<String>> login(@Body RequestBody requestBody);

    @POST("user/login/sms")
    Observable<BaseBean<String>> loginBySms(@Body RequestBody requestBody);

    /**
     * Same request and reply shape as login. Only the route differs, so a caller can reuse the
     * body-building code.
     */
    @POST("user/token/refresh")
    Observable<BaseBean<String>> refreshToken(@Body RequestBody requestBody);

    /**
     * A GET with no arguments carries nothing that identifies the session. Anything the server
     * needs for that must come from headers or cookies that the HTTP client adds, not from this
     * declaration.
     */
    @GET("user/login/out")
    Observable<BaseBean<Object>> exit();

    /**
     * testArray and testList both POST to the same root path and differ only in the declared
     * payload type. The converter reads the same response as a JsonArray here and as a
     * BaseListBean in testList, so a reply that fits one shape can fail to parse under the other.
     */
    @POST("/servicetest")
    Observable<BaseBean<JsonArray>> testArray();

    /**
     * This overload adds paging. Primitive ints can never be null, so both keys are always sent:
     * page 2 with count 20 gives /servicetest?page=2&count=20.
     */
    @POST("/servicetest")
    Observable<BaseBean<JsonArray>> testArray(@Query("page") int page, @Query("count") int count);

    @POST("/servicetest")
    Observable<BaseBean<BaseListBean>> testList();

    @POST("/servicetest")
    Observable<BaseBean<BaseListBean>> testList(@Query("page") int page, @Query("count") int count);

    /**
     * Unlike the /servicetest calls, this is a GET, but it also resolves from the host root
     * because of its leading slash.
     */
    @GET("/servicegateway.htm")
    Observable<BaseBean<String>> test();

    /**
     * The static Content-type header makes Retrofit send the body as application/json with UTF-8,
     * whatever media type the RequestBody was created with. The other body-carrying calls have no
     * such header and send the body's own media type.
     */
    @POST("user/register")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseBean<Object>> register(@Body RequestBody requestBody);

    /**
     * The phone number is placed in the URL path, not in a body. Retrofit URL-encodes path values
     * by default, so a character such as a slash cannot split the segment.
     */
    @POST("user/sms/code/{phone}")
    Observable<BaseBean<Object>> getVerifyCode(@Path("phone") String phone);


    @POST("user/pwd/reset")
    Observable<BaseBean<Object>> forgetPass(@Body RequestBody body);


    /**
     * Posts to the resource route authenticate/identity/create. submitRealName further down
     * reaches the gateway path instead and sends its fields as query parameters, not as a body.
     */
    @POST("authenticate/identity/create")
    Observable<BaseBean<Object>> realNameAuth(@Body RequestBody body);


    /**
     * The five assert/ endpoints share one shape. The caller's RequestBody is posted unchanged and
     * the reply is read as BaseBean<Object>, so callers get no typed payload back.
     */
    @POST("assert/driverLicense")
    Observable<BaseBean<Object>> assertDriverLicense(@Body RequestBody body);


    @POST("assert/company")
    Observable<BaseBean<Object>> assertCompany(@Body RequestBody body);


    @POST("assert/truck")
    Observable<BaseBean<Object>> assertTruck(@Body RequestBody body);


    @POST("assert/entitleLicense")
    Observable<BaseBean<Object>> assertEntitleLicense(@Body RequestBody body);


    @POST("assert/transpose")
    Observable<BaseBean<Object>> assertTranspose(@Body RequestBody body);


    @POST("user/update")
    Observable<BaseBean<Object>> updateUserInfo(@Body RequestBody body);


    /**
     * Returns an untyped JsonArray from user/status/info. getAuthStatus below is a different
     * route, authenticate/status, and returns a typed AuthStatusBean.
     */
    @GET("user/status/info")
    Observable<BaseBean<JsonArray>> authStatus();


    @POST("user/pwd/modify")
    Observable<BaseBean<Object>> editLoginPass(@Body RequestBody body);


    /**
     * currentUserCarListDriver reads truck/driver/own instead. Both hand back a raw JsonArray that
     * callers must map to their own types.
     */
    @GET("truck/own")
    Observable<BaseBean<JsonArray>> currentUserCarList();


    @POST("truck/recruit")
    Observable<BaseBean<Object>> releaseRecruit(@Body RequestBody bd);


    /**
     * The int siteId is written into the path, so siteId 12 gives site/12/bind_operators. The body
     * carries whatever that bind route expects.
     */
    @POST("site/{siteId}/bind_operators")
    Observable<BaseBean<Object>> addGoodsYardTicket(@Path("siteId") int siteId, @Body RequestBody body);


    /**
     * The three bill/create routes for oiler, tyre and garage take the same kind of body and
     * return no typed payload.
     */
    @POST("bill/create/oiler")
    Observable<BaseBean<Object>> chargeOil(@Body RequestBody bud);


    @POST("bill/create/tyre")
    Observable<BaseBean<Object>> repairTire(@Body RequestBody bud);


    @POST("bill/create/garage")
    Observable<BaseBean<Object>> fixCar(@Body RequestBody bud);


    /**
     * printTicketForce posts to the /force variant of the same route and parses the same
     * CreateTicketResultBean. A caller can send one body to either route and handle both replies
     * the same way.
     */
    @POST("bill/create/truck")
    Observable<BaseBean<CreateTicketResultBean>> printTicket(@Body RequestBody bud);

    @POST("bill/create/truck/force")
    Observable<BaseBean<CreateTicketResultBean>> printTicketForce(@Body RequestBody bud);


    /**
     * The ints and doubles are always sent; the doubles are written in Java's decimal form.
     * Retrofit leaves a String query parameter out entirely when it is null, but an empty string
     * still sends key=. With page 1, size 20, lon 116.4, lat 39.9 and every String null, the query
     * is page=1&size=20&lon=116.4&lat=39.9.
     */
    @GET("site/query/rich")
    Observable<BaseBean<JsonArray>> findGoods(@Query("page") int page,
                                              @Query("size") int size,
                                              @Query("lon") double lon,
                                              @Query("lat") double lat,
                                              @Query("sort") String sort,
                                              @Query("status") String status,
                                              @Query("subName") String subName,
                                              @Query("goDay") String goDay,
                                              @Query("priceMin") String priceMin,
                                              @Query("priceMax") String priceMax,
                                              @Query("truckType") String truckType,
                                              @Query("oArea") String oArea
    );

    /**
     * Same layout as findGoods, but it targets project/list/rich, uses "type" and "days" where
     * findGoods uses "status" and "goDay", and has no truckType key.
     */
    @GET("project/list/rich")
    Observable<BaseBean<JsonArray>> findGoodsProject(@Query("page") int page,
                                                     @Query("size") int size,
                                                     @Query("lon") double lon,
                                                     @Query("lat") double lat,
                                                     @Query("sort") String sort,
                                                     @Query("type") String type,
                                                     @Query("subName") String subName,
                                                     @Query("days") String days,
                                                     @Query("priceMin") String priceMin,
                                                     @Query("priceMax") String priceMax,
                                                     @Query("oArea") String oArea);

    /**
     * The dict type string becomes a path segment, and Retrofit encodes it. A null value here
     * would make Retrofit reject the call, unlike a null query value, which is simply dropped.
     */
    @GET("dict/{type}")
    Observable<BaseBean<JsonArray>> getProjectItemList(@Path("type") String type);


    @GET("truck/driver/own")
    Observable<BaseBean<JsonArray>> currentUserCarListDriver();


    /**
     * These project lists name their page length "count", while findGoods and queryUser use
     * "size". The key must match the endpoint, or the server sees no page length.
     */
    @GET("project/listByUser")
    Observable<BaseBean<JsonArray>> getCompanyList(@Query("page") int page, @Query("count") int count, @Query("type") int type);


    @GET("project/listByOperator")
    Observable<BaseBean<JsonArray>> getCompanyListForStuff(@Query("page") int page, @Query("count") int count, @Query("type") int type);


    /**
     * bindOperators and unbindOperators take the same projectId and body shape, so one body
     * builder can serve both directions.
     */
    @POST("project/{projectId}/bindOperators")
    Observable<BaseBean<Object>> addProjectStuff(@Path("projectId") int projectId, @Body RequestBody bud);


    @POST("project/{projectId}/unbindOperators")
    Observable<BaseBean<Object>> deleteProjectBoys(@Path("projectId") int projectId, @Body RequestBody bud);


    @POST("project/{projectId}/delete")
    Observable<BaseBean<Object>> deleteProjectByCompany(@Path("projectId") int projectId);


    @GET("project/{projectId}/listOperator")
    Observable<BaseBean<JsonArray>> getProjectStuffList(@Path("projectId") int projectId, @Query("page") int page, @Query("count") int count);


    /**
     * Three truck routes remove different links. boss_unbind sends a body that names what to
     * remove, driver_unbind sends only the truckId, and truck/delete/{truckId} addresses the truck
     * itself.
     */
    @GET("truck/{truckId}/driverUser")
    Observable<BaseBean<JsonArray>> getCarOwnerCarDriverList(@Path("truckId") int truckId);

    @POST("truck/{truckId}/boss_unbind")
    Observable<BaseBean<Object>> deleteCarDriver(@Path("truckId") int truckId, @Body RequestBody bud);

    @POST("truck/{truckId}/driver_unbind")
    Observable<BaseBean<Object>> deleteCarByDriver(@Path("truckId") int truckId);

    @POST("truck/delete/{truckId}")
    Observable<BaseBean<Object>> deleteCarByCarOwner(@Path("truckId") int truckId);


    /**
     * Fills two path segments: type "oiler" with objectId "7" gives bill/query/oiler/all/7. The
     * overload below posts to bill/query/all with no path values. Both parse into BillBean.
     */
    @POST("bill/query/{type}/all/{objectId}")
    Observable<BaseBean<BillBean>> queryBill(@Path("type") String type, @Path("objectId") String objectId, @Body RequestBody bud);

    @POST("bill/query/all")
    Observable<BaseBean<BillBean>> queryBill(@Body RequestBody bud);

    /**
     * Here the roleId is an int in the path, so it is always present, unlike queryUser's String
     * roleId, which can be left out.
     */
    @GET("site/own/{roleId}/rich")
    Observable<BaseBean<JsonArray>> getGoodsYardList(@Path("roleId") int roleId);

    @POST("site/{siteId}/add_truck")
    Observable<BaseBean<Object>> addGoodsYardCar(@Path("siteId") int siteId, @Body RequestBody bud);

    @GET("truck/in/{siteId}")
    Observable<BaseBean<JsonArray>> getGoodsYardCarList(@Path("siteId") int siteId);

    @POST("site/delete/{siteId}")
    Observable<BaseBean<Object>> deleteGoodsYardByOwner(@Path("siteId") int siteId);

    /**
     * Unlike deleteGoodsYardCar below, this sends only the siteId with an empty body. No truck or
     * driver identifier is included in the request.
     */
    @POST("site/{siteId}/driver_truck_bind_remove")
    Observable<BaseBean<Object>> deleteGoodsYardByOther(@Path("siteId") int siteId);

    @POST("site/{siteId}/delete_truck")
    Observable<BaseBean<Object>> deleteGoodsYardCar(@Path("siteId") int siteId, @Body RequestBody bud);

    /**
     * Two int path values: siteId 3 with truckId 9 gives site/3/driver_truck_bind_apply/9. The
     * POST body is empty.
     */
    @POST("site/{siteId}/driver_truck_bind_apply/{truckId}")
    Observable<BaseBean<Object>> receiveGoods(@Path("siteId") int siteId, @Path("truckId") int truckId);

    @GET("site/{siteId}/operators")
    Observable<BaseBean<JsonArray>> getGoodsYardTicketList(@Path("siteId") int siteId);

    /**
     * Oilers and operators each have a list, bind and unbind route under the same siteId prefix.
     * The bind and unbind calls take a body of the same form.
     */
    @GET("site/{siteId}/oilers")
    Observable<BaseBean<JsonArray>> getGoodsYardOilBoyList(@Path("siteId") int siteId);

    @POST("site/{siteId}/bind_oilers")
    Observable<BaseBean<Object>> addGoodsYardOilBoy(@Path("siteId") int siteId, @Body RequestBody bud);

    @POST("site/{siteId}/unbind_oilers")
    Observable<BaseBean<Object>> deleteGoodsYardOilBoy(@Path("siteId") int siteId, @Body RequestBody bud);

    @POST("site/{siteId}/unbind_operators")
    Observable<BaseBean<Object>> deleteGoodsYardTicket(@Path("siteId") int siteId, @Body RequestBody bud);

    /**
     * Reads the location data as a typed ReleaseGoodsYardBean. updateEndLoc posts the replacement
     * data as a body to the /update sub-route.
     */
    @GET("site/{siteId}/location")
    Observable<BaseBean<ReleaseGoodsYardBean>> getGoodsYardEndLocList(@Path("siteId") int siteId);

    @POST("site/{siteId}/location/update")
    Observable<BaseBean<Object>> updateEndLoc(@Path("siteId") int siteId, @Body RequestBody bud);

    /**
     * queryCar and queryTruck share truck/query. queryCar only adds the optional status key, and
     * null vin, plateNo or status values are dropped from the query string.
     */
    @GET("truck/query")
    Observable<BaseBean<JsonArray>> queryCar(@Query("page") int page,
                                             @Query("size") int size,
                                             @Query("vin") String vin,
                                             @Query("plateNo") String plateNo,
                                             @Query("status") String status);

    @GET("truck/query")
    Observable<BaseBean<JsonArray>> queryTruck(@Query("page") int page,
                                               @Query("size") int size,
                                               @Query("vin") String vin,
                                               @Query("plateNo") String plateNo);

    /**
     * roleId is a String here, so passing null searches without that key. An int could not be left
     * out.
     */
    @GET("user/query")
    Observable<BaseBean<JsonArray>> queryUser(@Query("page") int page,
                                              @Query("size") int size,
                                              @Query("key") String key,
                                              @Query("roleId") String roleId);

    /**
     * The only route read as a JsonObject, not a JsonArray or typed bean, so callers pick fields
     * by name.
     */
    @GET("user/user_role")
    Observable<BaseBean<JsonObject>> userRole();

    /**
     * page and size are always sent. status, type and typeName act as optional filters that
     * Retrofit leaves out when they are null.
     */
    @GET("message/list")
    Observable<BaseBean<JsonArray>> messageList(@Query("page") int page,
                                                @Query("size") int size,
                                                @Query("status") String status,
                                                @Query("type") String type,
                                                @Query("typeName") String typeName);


    @GET("authenticate/identity/get")
    Observable<BaseBean<RealNameAuthinfoBean>> getRealNameAuthInfo();

    @POST("authenticate/siteOwner/create")
    Observable<BaseBean<Object>> submitGoodsAuth(@Body RequestBody bud);

    @POST("authenticate/oilerUserCompany/create")
    Observable<BaseBean<Object>> submitOilAuth(@Body RequestBody bud);

    @POST("authenticate/garageUserCompany/create")
    Observable<BaseBean<Object>> submitFixAuth(@Body RequestBody bud);

    @POST("authenticate/tyreUserCompany/create")
    Observable<BaseBean<Object>> submitTireAuth(@Body RequestBody bud);

    @POST("authenticate/driver/create")
    Observable<BaseBean<Object>> submitDriverAuth(@Body RequestBody bud);

    @POST("authenticate/driverAndTruck/create")
    Observable<BaseBean<Object>> submitDriverDrivingAuth(@Body RequestBody bud);

    /**
     * Listed among the authentication submissions, but it posts to truck/create, not to an
     * authenticate/ route.
     */
    @POST("truck/create")
    Observable<BaseBean<Object>> submitDrivingAuth(@Body RequestBody bud);

    @GET("authenticate/status")
    Observable<BaseBean<AuthStatusBean>> getAuthStatus();

    @POST("site/create")
    Observable<BaseBean<Object>> createGoodsYard(@Body RequestBody bud);

    @POST("project/oilProject/create")
    Observable<BaseBean<Object>> createOilDepot(@Body RequestBody bud);


    /**
     * Sends the price as a query value on an otherwise empty POST. Retrofit converts the float
     * with String.valueOf, so 7.5f goes out as price=7.5 and projectId 4 gives
     * project/4/updatePrice.
     */
    @POST("project/{projectId}/updatePrice")
    Observable<BaseBean<Object>> editOilPrice(@Path("projectId") int projectId, @Query("price") float price);

    @POST("project/garageProject/create")
    Observable<BaseBean<Object>> createFixYard(@Body RequestBody bud);

    @POST("project/tyreProject/create")
    Observable<BaseBean<Object>> createTireYard(@Body RequestBody bud);

    /**
     * Accepts an application for a siteId and carries the details in a body. driverApplyBindCar
     * and agreeDriverApplyCar below form a similar apply-and-approve pair for trucks.
     */
    @POST("site/{siteId}/bind_truck")
    Observable<BaseBean<Object>> agreeCarApplyGoodsYard(@Path("siteId") int siteId, @Body RequestBody bud);

    @POST("truck/{truckId}/driver_bind_apply")
    Observable<BaseBean<Object>> driverApplyBindCar(@Path("truckId") int truckId);

    @POST("truck/{truckId}/boss_bind")
    Observable<BaseBean<Object>> agreeDriverApplyCar(@Path("truckId") int truckId, @Body RequestBody bud);

    @GET("pay/bank")
    Observable<BaseBean<JsonArray>> getBankList();

    /**
     * Paged with page and size, and both are always sent because they are ints.
     */
    @GET("pay/card/user")
    Observable<BaseBean<JsonArray>> bankCardList(@Query("page") int page, @Query("size") int size);

    @POST("pay/card/save")
    Observable<BaseBean<Object>> addBankCard(@Body RequestBody bud);

    /**
     * dealId is sent as a query value, not a path segment, so dealId 15 gives
     * trail/detail?dealId=15.
     */
    @GET("trail/detail")
    Observable<BaseBean<TrailLocDetailBean>> getTrailLocDetail(@Query("dealId") int dealId);

    // Gateway calls: the "method" query parameter selects the server-side operation
    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> bindEmail(@Query("method") String method,
                                           @Query("email") String email,
                                           @Query("code") String code);

    /**
     * status is an int and therefore always sent. type and random are Strings and are dropped from
     * the query when null.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> openCloseVerify(@Query("method") String method,
                                                 @Query("type") String type,
                                                 @Query("status") int status,
                                                 @Query("random") String random);

    /**
     * The Java parameter is named date, but Retrofit sends the value under the key "year". The key
     * in the annotation, not the parameter name, decides what the server receives.
     */
    @GET("trail/year")
    Observable<BaseBean<JsonArray>> getTrailYear(@Query("truckId") int truckId, @Query("year") int date);

    /**
     * The date string is passed through unchanged, so the caller must format it the way the server
     * parses it.
     */
    @GET("trail/day")
    Observable<BaseBean<TrailOneDayBean>> getOneDayTrail(@Query("date") String date, @Query("truckId") int truckId);

    @GET("comment/list")
    Observable<BaseBean<JsonArray>> feedbackList(@Query("page") int page, @Query("size") int size);

    @POST("comment/save")
    Observable<BaseBean<Object>> feedback(@Body RequestBody bud);

    /**
     * Returns the URL as a plain String inside the envelope. A fileId is always required because
     * the parameter is a primitive int.
     */
    @GET("file/url")
    Observable<BaseBean<String>> getPicUrl(@Query("fileId") int fileId);

    /**
     * Sends only the method value and parses the reply as a BaseListBean. Any other input must
     * come from headers outside this interface.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<BaseListBean>> transactionMarket(@Query("method") String method);

    @POST("api/open/router/rest")
    Observable<BaseBean<JsonArray>> publicList(@Query("method") String method);

    /**
     * Same gateway call shape as publicList, plus page and count keys that are always sent.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<JsonArray>> publicPageList(@Query("method") String method,
                                                   @Query("page") int page,
                                                   @Query("count") int count);

    @POST("api/open/router/rest")
    Observable<BaseBean<BaseListBean>> transactionRecordList(@Query("method") String method,
                                                             @Query("market") String market
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<BaseListBean>> entrustCurrentList(@Query("method") String method
    );

    /**
     * Every numeric field is a String, so values go out exactly as the caller formatted them. A
     * price of "0.10" stays "0.10" and is not normalized to 0.1.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> entrustCreate(@Query("method") String method,
                                               @Query("type") String type,
                                               @Query("market") String market,
                                               @Query("price") String price,
                                               @Query("num") String num,
                                               @Query("pay_password") String pay_password);

    /**
     * The Java parameter is called entrust_id, but the value travels under the query key
     * product_id.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> entrustCancel(@Query("method") String method,
                                               @Query("product_id") String entrust_id
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> updateOrderStatus(@Query("method") String method,
                                                   @Query("order_id") String order_id,
                                                   @Query("type") String type,
                                                   @Query("random") String random
    );

    /**
     * payType is sent as info_pay_type. Several URLs must already be combined into the single urls
     * string, because Retrofit sends one value for the key.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> submitVoucher(@Query("method") String method,
                                               @Query("order_id") String order_id,
                                               @Query("info_pay_type") String payType,
                                               @Query("info_pay_no") String infoPayNo,
                                               @Query("info_pay_num") String infoPayNum,
                                               @Query("urls") String urls,
                                               @Query("bank_name") String bank_name
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> getEmailVerifyCode(@Query("method") String method,
                                                    @Query("type") String type,
                                                    @Query("email") String email
    );

    /**
     * getForgetPassVerifyData and getUserInfo both parse their reply into UserBean, so one bean
     * type must fit both gateway replies.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<UserBean>> getForgetPassVerifyData(@Query("method") String method,
                                                           @Query("account") String account);

    @POST("api/open/router/rest")
    Observable<BaseBean<UserBean>> getUserInfo(@Query("method") String method);

    /**
     * Unlike most gateway writes, this one declares a JsonArray payload, so a reply with a
     * non-array data field would fail to convert.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<JsonArray>> setTradePass(@Query("method") String method,
                                                 @Query("pay_password") String pay_password,
                                                 @Query("random") String random);


    /**
     * The SMS pair and the email pair are independent String keys. Passing null for one pair drops
     * those two keys and sends only the other.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<VerifyBean>> securityVerify(@Query("method") String method,
                                                    @Query("sms_type") String sms_type,
                                                    @Query("sms_code") String sms_code,
                                                    @Query("email_type") String email_type,
                                                    @Query("email_code") String email_code);


    /**
     * type and real_photo_type are ints and always sent. The String fields, including
     * realname_image, are dropped when null.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> submitRealName(@Query("method") String method,
                                                @Query("type") int type,
                                                @Query("country") String country,
                                                @Query("name") String name,
                                                @Query("number") String number,
                                                @Query("realname_image") String realname_image,
                                                @Query("real_photo_type") int real_photo_type
    );


    /**
     * All five payment fields are Strings and travel in the query string, not in a body.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> addPayMethod(@Query("method") String method,
                                              @Query("payment_type") String payment_type,
                                              @Query("name") String name,
                                              @Query("payment_no") String payment_no,
                                              @Query("payment_info") String payment_info,
                                              @Query("pay_password") String pay_password
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> setLegalAdvUpdate(@Query("method") String method,
                                                   @Query("id") String id,
                                                   @Query("type") String type
    );


    /**
     * deletePayMethod and setPayMethodDefault take the same single id key and differ only by the
     * method value.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> deletePayMethod(@Query("method") String method,
                                                 @Query("id") String id);


    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> setPayMethodDefault(@Query("method") String method,
                                                     @Query("id") String id);


    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> getNotifySwitchSet(@Query("method") String method);


    /**
     * Adds a type key to the method value. The reply is a single BannerBean, not a list.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<BannerBean>> homeBanner(@Query("method") String method,
                                                @Query("type") String type);


    @POST("api/open/router/rest")
    Observable<BaseBean<RecommendRewardInfoBean>> getRemindRewardInfo(@Query("method") String method
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<AboutUsBean>> aboutUs(@Query("method") String method
    );


    /**
     * Like getRemindRewardInfo and aboutUs, it sends only the method value and gets back its own
     * typed bean.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<AssetsBean>> myAssets(@Query("method") String method
    );


    /**
     * Gateway paging uses current_page and per_page, while the resource routes use page with count
     * or size. Mixing up the key names leaves the server without paging input.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<MyRewardListBean>> myRewardList(@Query("method") String method,
                                                        @Query("coin_name") String coin_name,
                                                        @Query("current_page") int current_page,
                                                        @Query("per_page") int per_page
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<InvitePersonListBean>> myInvitePersonList(@Query("method") String method,
                                                                  @Query("current_page") int current_page,
                                                                  @Query("per_page") int per_page
    );


    @POST("api/open/router/rest")
    Observable<BaseBean<BaseListBean>> legalcoinAdvList(@Query("method") String method,
                                                        @Query("coin_name") String coin_name,
                                                        @Query("current_page") int current_page,
                                                        @Query("per_page") int per_page
    );


    /**
     * legalcoinBuyList and legalcoinSellList have identical parameter lists and reply types. Only
     * the method value the caller passes tells the server which list to build.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<BaseListBean>> legalcoinBuyList(@Query("method") String method,
                                                        @Query("coin_name") String coin_name,
                                                        @Query("price_sort") String price_sort,
                                                        @Query("pay_type") String pay_type,
                                                        @Query("money") String money,
                                                        @Query("current_page") int current_page,
                                                        @Query("per_page") int per_page
    );


    @POST("api/open/router/rest")
    Observable<BaseBean<BaseListBean>> legalcoinSellList(@Query("method") String method,
                                                         @Query("coin_name") String coin_name,
                                                         @Query("price_sort") String price_sort,
                                                         @Query("pay_type") String pay_type,
                                                         @Query("money") String money,
                                                         @Query("current_page") int current_page,
                                                         @Query("per_page") int per_page
    );

    /**
     * status is an int, so it is always sent; this call cannot omit the status filter the way the
     * String filters can be omitted.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<BaseListBean>> legalcoinOrderList(@Query("method") String method,
                                                          @Query("coin_name") String coin_name,
                                                          @Query("status") int status,
                                                          @Query("current_page") int current_page,
                                                          @Query("per_page") int per_page
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<AdvCoinInforBean>> getCoinInfor(@Query("method") String method,
                                                        @Query("coin_name") String coin_name
    );

    /**
     * Returns an OrderIdBean. legalOrderDetails below takes a String id and returns the full
     * LegalOrderDetailBean.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<OrderIdBean>> legalOrderCreate(@Query("method") String method,
                                                       @Query("id") String id,
                                                       @Query("type") String type,
                                                       @Query("coin_num") String coin_num,
                                                       @Query("pay_type") String pay_type
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<LegalOrderDetailBean>> legalOrderDetails(@Query("method") String method,
                                                                  @Query("id") String id
    );


    /**
     * advReleaseBuy and advReleaseSell take the same eleven String keys. alipay, wechat and bank
     * are separate keys, and any left null are dropped from the query.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> advReleaseBuy(@Query("method") String method,
                                               @Query("coin_name") String coin_name,
                                               @Query("price") String price,
                                               @Query("coin_num") String coin_num,
                                               @Query("term_time") String term_time,
                                               @Query("limit_min") String limit_min,
                                               @Query("limit_max") String limit_max,
                                               @Query("remarks") String remarks,
                                               @Query("alipay") String alipay,
                                               @Query("wechat") String wechat,
                                               @Query("bank") String bank
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> advReleaseSell(@Query("method") String method,
                                                @Query("coin_name") String coin_name,
                                                @Query("price") String price,
                                                @Query("coin_num") String coin_num,
                                                @Query("term_time") String term_time,
                                                @Query("limit_min") String limit_min,
                                                @Query("limit_max") String limit_max,
                                                @Query("remarks") String remarks,
                                                @Query("alipay") String alipay,
                                                @Query("wechat") String wechat,
                                                @Query("bank") String bank
    );


    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> tradePassFrequency(@Query("method") String method,
                                                    @Query("status") int status,
                                                    @Query("random") String random
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<CoinUserInforBean>> getCoinUserInfor(@Query("method") String method,
                                                             @Query("adv_id") String adv_id
    );

    /**
     * Retrofit passes the full generic return type to the converter, so the payload is read as a
     * List of LegalcoinTypeBean, not a raw list.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<List<LegalcoinTypeBean>>> getLegalcoinType(@Query("method") String method
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<BaseListBean>> applyPurchaseRecordList(@Query("method") String method,
                                                               @Query("coin_name") String coin_name,
                                                               @Query("current_page") int current_page,
                                                               @Query("per_page") int per_page
    );

    @POST("api/open/router/rest")
    Observable<BaseBean<ApplyPurchaseListBean>> applyPurchaseList(@Query("method") String method
    );

    /**
     * Like entrustCreate and addPayMethod, this places pay_password in the query string next to
     * the other order fields.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<Object>> addApplyPurchase(@Query("method") String method,
                                                  @Query("subscribe_id") String subscribe_id,
                                                  @Query("num") String num,
                                                  @Query("pay_password") String pay_password
    );

    /**
     * Several ids must be combined by the caller into this one easemob_ids string, because
     * Retrofit sends a single value for the key.
     */
    @POST("api/open/router/rest")
    Observable<BaseBean<BaseListBean>> getNickNameByEaseUserId(@Query("method") String method,
                                                               @Query("easemob_ids") String easemob_ids
    );
}
