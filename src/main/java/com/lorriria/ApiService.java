/*
 * Declares the shop server's HTTP endpoints for Retrofit. Each method maps to a relative path with
 * GET or POST. @Query arguments are appended to the URL, and @Body arguments are serialized by the
 * Gson converter that Api installs. Every method except getWeather returns an RxJava Observable,
 * which Api's call adapter subscribes on the I/O scheduler; getWeather returns a Call that its
 * caller runs. A reply decodes into either a dedicated bean with code, message and data fields, or
 * a BaseEntity wrapping just the data. Because the paths are relative, they resolve against the
 * base URL of whichever Retrofit instance creates the service.
 */
package com.lorriria;

import com.lorriria.bean.AttentionBean;
import com.lorriria.bean.BandBean;
import com.lorriria.bean.BargainProductBean;
import com.lorriria.bean.CarListBean;
import com.lorriria.bean.CategoryTreeListBean;
import com.lorriria.bean.CollectProductBean;
import com.lorriria.bean.ConfirmOrderBean;
import com.lorriria.bean.CouponListBean;
import com.lorriria.bean.HomeBean;
import com.lorriria.bean.LoginBean;
import com.lorriria.bean.OrderBean;
import com.lorriria.bean.OrderDetailBean;
import com.lorriria.bean.PayWXBean;
import com.lorriria.bean.PopularityBean;
import com.lorriria.bean.ProductBean;
import com.lorriria.bean.ProductDetailBean;
import com.lorriria.bean.RemindBean;
import com.lorriria.bean.SearchBean;
import com.lorriria.bean.ShopCarDetailBean;
import com.lorriria.bean.ShopDetailBean;
import com.lorriria.bean.SubmitBean;
import com.lorriria.bean.TaskAllInfoBean;
import com.lorriria.bean.TaskInfoBean;
import com.lorriria.bean.TaskMyPSBean;
import com.lorriria.bean.TaskPSBean;
import com.lorriria.bean.TaskRefuseBean;
import com.lorriria.bean.UserInfoBean;
import com.lorriria.bean.WeatherBean;
import com.lorriria.common.BaseEntity;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shop server's calls, as Retrofit sees them (common.Api builds it).
 */
public interface ApiService {

    /** The weather service's query (HomeFragment builds its own client for it, on weather_base_url). */
    @GET("simpleWeather/query")
    Call<WeatherBean> getWeather(@Query("city") String city, @Query("key") String key);

    @GET("home")
    Observable<HomeBean> home();

    /**
     * A paged list: pageNum chooses the page and pageSize its length; both are sent as URL query
     * values.
     */
    @GET("product/new")
    Observable<ProductBean> newProductList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The reply's data holds pageNum and totalPage beside the products, so a caller can compare
     * them to tell whether more pages remain.
     */
    @GET("product/bargain")
    Observable<BargainProductBean> bargainProductList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("brand/recommend")
    Observable<BandBean> recommendBrandList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("product/hot")
    Observable<PopularityBean> hotProductList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The id is a String, the same type as the leaf ids in CategoryTreeListBean; sort is sent as a
     * plain number.
     */
    @GET("product/category")
    Observable<ProductBean> classProductList(@Query("sort") int sort, @Query("id") String id, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Retrofit matches parameters to the URL by their query names, not by argument order, so
     * keyword, pageNum, pageSize and sort may appear in any order.
     */
    @GET("product/search")
    Observable<SearchBean> search(@Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("sort") int sort);

    @GET("product/detail")
    Observable<ProductDetailBean> detail(@Query("id") String id);

    /**
     * With data typed as Object, Gson decodes the reply's data into its generic shapes (maps,
     * lists, strings or doubles), so callers must inspect it.
     */
    @GET("collection/product/detail")
    Observable<BaseEntity<Object>> CollectDetail(@Query("productId") String productId);

    @GET("brand/detail")
    Observable<ShopDetailBean> shopDetail(@Query("brandId") int brandId);

    @POST("collection/product/add")
    Observable<BaseEntity<Object>> collectProduct(@Body RequestBody body);

    @POST("collection/product/delete")
    Observable<BaseEntity<Object>> collectNoProduct(@Query("productId") String productId);

    @POST("cart/add")
    Observable<BaseEntity<Object>> addCart(@Body RequestBody body);

    @POST("attention/add")
    Observable<BaseEntity<Object>> collectStore(@Body RequestBody body);

    /**
     * brandId is an int here and a String in storeDetail; both reach the URL as text.
     */
    @POST("attention/delete")
    Observable<BaseEntity<Object>> collectNoStore(@Query("brandId") int brandId);

    @GET("attention/detail")
    Observable<BaseEntity<Object>> storeDetail(@Query("brandId") String brandId);

    @GET("attention/list")
    Observable<BaseEntity<List<AttentionBean>>> attentionList();

    @GET("brand/products")
    Observable<ProductBean> shopProductList(@Query("brandId") int brandId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Gson writes the list of cart ids as a JSON array in the request body.
     */
    @POST("order/confirm")
    Observable<ConfirmOrderBean> generateConfirmOrder(@Body List<String> cartIds);

    @POST("order/generate")
    Observable<SubmitBean> generateOrder(@Body RequestBody body);

    @GET("order/detail")
    Observable<OrderDetailBean> orderDetail(@Query("orderId") String orderId);

    @POST("order/cancel")
    Observable<BaseEntity<Object>> cancelUserOrder(@Query("orderId") String orderId);

    @POST("order/delete")
    Observable<BaseEntity<Object>> deleteOrder(@Query("orderId") String orderId);

    @POST("order/confirmReceive")
    Observable<BaseEntity<Object>> confirmReceiveOrder(@Query("orderId") String orderId);

    @POST("returnApply/create")
    Observable<BaseEntity<Object>> applyOrder(@Body RequestBody body);

    @GET("order/list")
    Observable<OrderBean> orderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("status") String status);

    /**
     * The data of the BaseEntity reply is the signed order string.
     */
    @GET("pay/alipay/sign")
    Observable<BaseEntity<String>> paySign(@Query("orderId") String orderId);

    @GET("pay/wx/sign")
    Observable<PayWXBean> paySignWx(@Query("orderId") String orderId);

    @POST("order/paySuccess")
    Observable<BaseEntity<Object>> paySuccess(@Query("orderId") String orderId, @Query("payType") String payType);

    @GET("sso/getAuthCode")
    Observable<BaseEntity<Object>> getCode(@Query("telephone") String phone);

    /**
     * Both the phone number and the code go in the URL query; the POST body is empty.
     */
    @POST("sso/loginByCode")
    Observable<LoginBean> loginByCode(@Query("telephone") String telephone, @Query("authCode") String authCode);

    /**
     * The username and password are sent as query values as well, not in the body.
     */
    @POST("sso/login")
    Observable<LoginBean> login(@Query("username") String username, @Query("password") String password);

    @POST("sso/updateTelephone")
    Observable<BaseEntity<Object>> setTelephone(@Body RequestBody body);

    @POST("coupon/add")
    Observable<BaseEntity<Object>> couponAdd(@Query("couponId") String couponId);

    @GET("coupon/list")
    Observable<CouponListBean> couponList(@Query("useStatus") String status);

    /**
     * code, infoId and remark are all query values; a null remark is dropped from the URL.
     */
    @POST("task/refuse")
    Observable<BaseEntity<Object>> refuseDelivery(@Query("code") String code, @Query("infoId") String infoId, @Query("remark") String remark);

    @GET("task/refuseReason")
    Observable<TaskRefuseBean> getRefuseReason();

    @GET("productCategory/treeList")
    Observable<CategoryTreeListBean> categoryTreeList();

    @GET("car/list")
    Observable<CarListBean> carList();

    @POST("apply/submit")
    Observable<BaseEntity<Object>> submit(@Body RequestBody body);

    @GET("collection/product/list")
    Observable<CollectProductBean> productList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("task/hall")
    Observable<TaskPSBean> taskList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("task/confirm")
    Observable<BaseEntity<Object>> confirmTask(@Query("taskId") String taskId);

    @GET("task/hall/detail")
    Observable<TaskAllInfoBean> deliveryAllInfoDetail(@Query("taskId") String taskId);

    @POST("task/pickUp")
    Observable<BaseEntity<Object>> pickUpDelivery(@Query("id") String id);

    @POST("task/complete")
    Observable<BaseEntity<Object>> completeDelivery(@Query("id") String id);

    @POST("task/refuseComplete")
    Observable<BaseEntity<Object>> refuseCompleteDelivery(@Query("id") String id);

    @GET("task/mine")
    Observable<TaskMyPSBean> getTaskList();

    @GET("task/mine/detail")
    Observable<TaskInfoBean> deliveryInfoDetail(@Query("taskId") String taskId);

    /**
     * The body carries the new quantity; the shape of that body is up to the caller that builds
     * the RequestBody.
     */
    @POST("cart/update/quantity")
    Observable<BaseEntity<Object>> quantity(@Body RequestBody body);

    @GET("sso/info")
    Observable<UserInfoBean> getUseInfo(@Query("username") String username);

    @GET("member/remind")
    Observable<RemindBean> remind();

    @POST("sso/updateInfo")
    Observable<BaseEntity<Object>> updateInfo(@Body RequestBody body);

    /**
     * The address list reuses the address type nested in ConfirmOrderBean rather than a bean of
     * its own.
     */
    @GET("member/address/list")
    Observable<BaseEntity<List<ConfirmOrderBean.Data.MemberReceiveAddressList>>> addressList();

    @GET("cart/list")
    Observable<BaseEntity<List<ShopCarDetailBean>>> cartList();

    /**
     * Like generateConfirmOrder, the ids are sent as a JSON array body.
     */
    @POST("cart/delete")
    Observable<BaseEntity<Object>> delete(@Body List<String> ids);
}
