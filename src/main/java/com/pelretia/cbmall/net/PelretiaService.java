/*
 * Declares the server's endpoints for Retrofit. Each is a form-encoded POST whose path is the
 * method name, resolved against the client's base URL. Every method returns an RxJava Observable
 * of ResponseWrapper around the bean, list or String the server sends back, so no request goes out
 * until something subscribes. Each form value is keyed by its @Field name, so the order of Java
 * parameters never changes the form. pageIndex and pageRows are primitive ints and are therefore
 * always sent. Most calls carry sid, while the captcha and SMS calls send none.
 */
package com.pelretia.cbmall.net;

import com.pelretia.cbmall.bean.ActDeliveryMerge;
import com.pelretia.cbmall.bean.ActProduct;
import com.pelretia.cbmall.bean.Address;
import com.pelretia.cbmall.bean.Advertisement;
import com.pelretia.cbmall.bean.AuctionInfo;
import com.pelretia.cbmall.bean.AuctionMaxPriceInfo;
import com.pelretia.cbmall.bean.CarInfo;
import com.pelretia.cbmall.bean.EcpActivity;
import com.pelretia.cbmall.bean.EcpActivityAuction;
import com.pelretia.cbmall.bean.EcpActivitySection;
import com.pelretia.cbmall.bean.EcpPaymentRecord;
import com.pelretia.cbmall.bean.EcpPolicyGroup;
import com.pelretia.cbmall.bean.ExDeliveryHeaderId;
import com.pelretia.cbmall.bean.ExDeliveryHeaders;
import com.pelretia.cbmall.bean.ExDeliveryListHeader;
import com.pelretia.cbmall.bean.ExOrder;
import com.pelretia.cbmall.bean.ExPaymentSumInfo;
import com.pelretia.cbmall.bean.ExUserInfo;
import com.pelretia.cbmall.bean.ExchangeProduct;
import com.pelretia.cbmall.bean.ExchangeProductDetail;
import com.pelretia.cbmall.bean.ExchangeRecord;
import com.pelretia.cbmall.bean.IntegralInfo;
import com.pelretia.cbmall.bean.IntegralProduct;
import com.pelretia.cbmall.bean.InviteInfo;
import com.pelretia.cbmall.bean.NewsInfo;
import com.pelretia.cbmall.bean.Notification;
import com.pelretia.cbmall.bean.PaymentLines;
import com.pelretia.cbmall.bean.Product;
import com.pelretia.cbmall.bean.Protocol;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.ShoppingCartId;
import com.pelretia.cbmall.bean.Sku;
import com.pelretia.cbmall.bean.UnknownUserMobile;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.bean.WriteReturnStatus;
import com.pelretia.cbmall.bean.YhbSumInfo;
import com.pelretia.cbmall.bean.YhbTradeRecord;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 服务器接口.
 * <p>
 * 每个接口都是 POST serverUrl + 方法名, 参数以表单 (application/x-www-form-urlencoded) 提交:
 * sid (登录后的Sid), varJSON (请求参数的JSON字符串), pageIndex (从1开始的页码), pageRows (每页行数);
 * 特殊参数: managerFlash 的 name, logout 的 invalidate, validateCaptcha 的 validateCode,
 * sendMobileMsg 的 mobileNumber / validateCode / regFlag, validateMobileMsg / createEcpUser / updateUserInfo 的 smsCode.
 * 值为 null 的参数不提交.
 */
public interface PelretiaService {

    /**
     * This is sent without sid, since a sid exists only after login; the whole request travels in
     * varJSON.
     */
    @FormUrlEncoded
    @POST("loginEcpUser")
    Observable<ResponseWrapper<UserInfo>> loginEcpUser(@Field("varJSON") String params);

    /**
     * Besides sid, the flag goes in the invalidate field. The response is a plain String with no
     * bean.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<ResponseWrapper<String>> logout(@Field("sid") String sid, @Field("invalidate") String flag);

    /**
     * No sid is sent; varJSON is the single field, as with checkUserMobileNumber.
     */
    @FormUrlEncoded
    @POST("checkUserName")
    Observable<ResponseWrapper<String>> checkUserName(@Field("varJSON") String params);

    /**
     * Same form shape as checkUserName: varJSON alone, with a String result.
     */
    @FormUrlEncoded
    @POST("checkUserMobileNumber")
    Observable<ResponseWrapper<String>> checkUserMobileNumber(@Field("varJSON") String params);

    /**
     * Only the captcha is sent, under validateCode. With no sid, the server can relate it to an
     * earlier step only through the request's cookies.
     */
    @FormUrlEncoded
    @POST("validateCaptcha")
    Observable<ResponseWrapper<String>> validateCaptcha(@Field("validateCode") String captcha);

    /**
     * validateCode reuses the field name that validateCaptcha sends. All three fields are Strings,
     * so a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("sendMobileMsg")
    Observable<ResponseWrapper<String>> sendMobileMsg(@Field("mobileNumber") String mobile, @Field("validateCode") String captcha, @Field("regFlag") String flag);

    /**
     * The smsCode field name is shared with createEcpUser and updateUserInfo, which also send no
     * sid.
     */
    @FormUrlEncoded
    @POST("validateMobileMsg")
    Observable<ResponseWrapper<String>> validateMobileMsg(@Field("smsCode") String smsCode);

    /**
     * Returns one UnknownUserMobile bean, not a list, and sends no sid.
     */
    @FormUrlEncoded
    @POST("getUserMobile")
    Observable<ResponseWrapper<UnknownUserMobile>> getUserMobile(@Field("varJSON") String params);

    /**
     * smsCode and varJSON travel together in one form, with no sid.
     */
    @FormUrlEncoded
    @POST("createEcpUser")
    Observable<ResponseWrapper<String>> createEcpUser(@Field("smsCode") String smsCode, @Field("varJSON") String params);

    /**
     * Same shape as createEcpUser; compare updateEcpUser, which sends sid instead of smsCode.
     */
    @FormUrlEncoded
    @POST("updateUserInfo")
    Observable<ResponseWrapper<String>> updateUserInfo(@Field("smsCode") String smsCode, @Field("varJSON") String params);

    /**
     * Sends sid rather than an SMS code, unlike updateUserInfo.
     */
    @FormUrlEncoded
    @POST("updateEcpUser")
    Observable<ResponseWrapper<String>> updateEcpUser(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * sid is the only field; the result is a list of ExUserInfo.
     */
    @FormUrlEncoded
    @POST("searchExUsers")
    Observable<ResponseWrapper<List<ExUserInfo>>> searchExUsers(@Field("sid") String sid);

    /**
     * A write call with sid plus varJSON and a String response, the shape many calls below share.
     */
    @FormUrlEncoded
    @POST("createExCustomer")
    Observable<ResponseWrapper<String>> createExCustomer(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * action is sent as the name field alongside varJSON and paging, with no sid; the result is a
     * page of Advertisement items.
     */
    @FormUrlEncoded
    @POST("managerFlash")
    Observable<ResponseWrapper<List<Advertisement>>> managerFlash(@Field("name") String action, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    @FormUrlEncoded
    @POST("getNewsList")
    Observable<ResponseWrapper<List<NewsInfo>>> getNewsList(@Field("pageIndex") int page, @Field("pageRows") int rows, @Field("varJSON") String params);

    /**
     * A paged product list with sid. getProductBySales and getBigCategoryAndProduct share this
     * exact form and result type.
     */
    @FormUrlEncoded
    @POST("getProductByRecommend")
    Observable<ResponseWrapper<List<Product>>> getProductByRecommend(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * Same form and List<Product> result as getProductByRecommend, on a different path.
     */
    @FormUrlEncoded
    @POST("getProductBySales")
    Observable<ResponseWrapper<List<Product>>> getProductBySales(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * Also returns List<Product>, with the same four fields.
     */
    @FormUrlEncoded
    @POST("getBigCategoryAndProduct")
    Observable<ResponseWrapper<List<Product>>> getBigCategoryAndProduct(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * sid comes last only in the signature; the form is keyed by field name.
     */
    @FormUrlEncoded
    @POST("getProductInterface")
    Observable<ResponseWrapper<List<Product>>> getProductInterface(@Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows, @Field("sid") String sid);

    /**
     * Returns products rather than a cart type, and takes no paging.
     */
    @FormUrlEncoded
    @POST("searchShoppingCartProduct")
    Observable<ResponseWrapper<List<Product>>> searchShoppingCartProduct(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * Returns a single ShoppingCartId rather than a list.
     */
    @FormUrlEncoded
    @POST("createEcpExShoppingCart")
    Observable<ResponseWrapper<ShoppingCartId>> createEcpExShoppingCart(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * Plain String response; what to delete travels in varJSON.
     */
    @FormUrlEncoded
    @POST("deleteShoppingCartProduct")
    Observable<ResponseWrapper<String>> deleteShoppingCartProduct(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * Also String-only; compare makeDeliveryFromOrder, which returns an ExDeliveryHeaderId.
     */
    @FormUrlEncoded
    @POST("makeDeliveryFromShoppingCart")
    Observable<ResponseWrapper<String>> makeDeliveryFromShoppingCart(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * An unpaged list of ExDeliveryHeaders; the next call is a paged variant with a different
     * bean.
     */
    @FormUrlEncoded
    @POST("searchEcpExDeliveryHeaders")
    Observable<ResponseWrapper<List<ExDeliveryHeaders>>> searchEcpExDeliveryHeaders(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * Paged, returning ExDeliveryListHeader items rather than ExDeliveryHeaders.
     */
    @FormUrlEncoded
    @POST("searchEcpExDeliveryHeadersList")
    Observable<ResponseWrapper<List<ExDeliveryListHeader>>> searchEcpExDeliveryHeadersList(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * Returns one ExDeliveryHeaderId bean instead of a String.
     */
    @FormUrlEncoded
    @POST("makeDeliveryFromOrder")
    Observable<ResponseWrapper<ExDeliveryHeaderId>> makeDeliveryFromOrder(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * Returns a WriteReturnStatus bean instead of a String.
     */
    @FormUrlEncoded
    @POST("writeDeliveryInformation")
    Observable<ResponseWrapper<WriteReturnStatus>> writeDeliveryInformation(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * String result, with the same sid plus varJSON form as the other writes.
     */
    @FormUrlEncoded
    @POST("commitDelivery")
    Observable<ResponseWrapper<String>> commitDelivery(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * A paged list of EcpPolicyGroup with sid.
     */
    @FormUrlEncoded
    @POST("getEcpNewPolicyByItem")
    Observable<ResponseWrapper<List<EcpPolicyGroup>>> getEcpNewPolicyByItem(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * Paged like the list calls, but the data comes back as a single String for the caller to
     * interpret.
     */
    @FormUrlEncoded
    @POST("getFLData")
    Observable<ResponseWrapper<String>> getFLData(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * sid plus varJSON, with a String result.
     */
    @FormUrlEncoded
    @POST("editDeliveryTransLines")
    Observable<ResponseWrapper<String>> editDeliveryTransLines(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * String result; takes no paging, unlike getActivityDeliveryMerge.
     */
    @FormUrlEncoded
    @POST("mergeActivityDelivery")
    Observable<ResponseWrapper<String>> mergeActivityDelivery(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * An unpaged list of ExPaymentSumInfo.
     */
    @FormUrlEncoded
    @POST("getEcpExPaymentSumInfo")
    Observable<ResponseWrapper<List<ExPaymentSumInfo>>> getEcpExPaymentSumInfo(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * Returns a single PaymentLines bean.
     */
    @FormUrlEncoded
    @POST("createEcpExDeliveryPaymentLines")
    Observable<ResponseWrapper<PaymentLines>> createEcpExDeliveryPaymentLines(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * Paged with sid but no varJSON field.
     */
    @FormUrlEncoded
    @POST("getEcpPaymentRecord")
    Observable<ResponseWrapper<List<EcpPaymentRecord>>> getEcpPaymentRecord(@Field("sid") String sid, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * sid only, returning a list of YhbSumInfo.
     */
    @FormUrlEncoded
    @POST("getYhbCustSumIncome")
    Observable<ResponseWrapper<List<YhbSumInfo>>> getYhbCustSumIncome(@Field("sid") String sid);

    /**
     * String result from sid plus varJSON.
     */
    @FormUrlEncoded
    @POST("commitYhbCustInOutCome")
    Observable<ResponseWrapper<String>> commitYhbCustInOutCome(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * A paged list of EcpActivitySection with sid.
     */
    @FormUrlEncoded
    @POST("getActivitySection")
    Observable<ResponseWrapper<List<EcpActivitySection>>> getActivitySection(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * Paged and sent without sid.
     */
    @FormUrlEncoded
    @POST("getActNormalList")
    Observable<ResponseWrapper<List<EcpActivity>>> getActNormalList(@Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * No sid or paging; getAuctionDetail returns the same EcpActivityAuction list type.
     */
    @FormUrlEncoded
    @POST("getActivityDetail")
    Observable<ResponseWrapper<List<EcpActivityAuction>>> getActivityDetail(@Field("varJSON") String params);

    /**
     * Same field and result types as getActivityDetail, on its own path.
     */
    @FormUrlEncoded
    @POST("getAuctionDetail")
    Observable<ResponseWrapper<List<EcpActivityAuction>>> getAuctionDetail(@Field("varJSON") String params);

    /**
     * Returns a list of ActProduct, the same type useInviteCode returns.
     */
    @FormUrlEncoded
    @POST("getSatisfyStatus")
    Observable<ResponseWrapper<List<ActProduct>>> getSatisfyStatus(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * Also yields List<ActProduct>, not a String.
     */
    @FormUrlEncoded
    @POST("useInviteCode")
    Observable<ResponseWrapper<List<ActProduct>>> useInviteCode(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * String result from sid plus varJSON.
     */
    @FormUrlEncoded
    @POST("makeDeliveryByActivity")
    Observable<ResponseWrapper<String>> makeDeliveryByActivity(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * An unpaged list of AuctionMaxPriceInfo.
     */
    @FormUrlEncoded
    @POST("getActAutionMaxPrice")
    Observable<ResponseWrapper<List<AuctionMaxPriceInfo>>> getActAutionMaxPrice(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * String result, with the same form as createActAutionMargin and createActAution.
     */
    @FormUrlEncoded
    @POST("getActAutionJudgeMargin")
    Observable<ResponseWrapper<String>> getActAutionJudgeMargin(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * String result from sid plus varJSON.
     */
    @FormUrlEncoded
    @POST("createActAutionMargin")
    Observable<ResponseWrapper<String>> createActAutionMargin(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * String result from sid plus varJSON.
     */
    @FormUrlEncoded
    @POST("createActAution")
    Observable<ResponseWrapper<String>> createActAution(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * Returns a list of InviteInfo, where produceInviteCode returns a single one.
     */
    @FormUrlEncoded
    @POST("queryProduceInviteCode")
    Observable<ResponseWrapper<List<InviteInfo>>> queryProduceInviteCode(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * A single InviteInfo result.
     */
    @FormUrlEncoded
    @POST("produceInviteCode")
    Observable<ResponseWrapper<InviteInfo>> produceInviteCode(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * A paged list of CarInfo with sid.
     */
    @FormUrlEncoded
    @POST("getExCustomerDriver")
    Observable<ResponseWrapper<List<CarInfo>>> getExCustomerDriver(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * String result from sid plus varJSON.
     */
    @FormUrlEncoded
    @POST("alterCustomerCar")
    Observable<ResponseWrapper<String>> alterCustomerCar(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * sid only; a list of IntegralInfo comes back.
     */
    @FormUrlEncoded
    @POST("getPointShopMemberAccount")
    Observable<ResponseWrapper<List<IntegralInfo>>> getPointShopMemberAccount(@Field("sid") String sid);

    /**
     * A paged list of IntegralProduct with sid.
     */
    @FormUrlEncoded
    @POST("searchSysNewRecommendedItem")
    Observable<ResponseWrapper<List<IntegralProduct>>> searchSysNewRecommendedItem(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * A paged ExchangeProduct list sent without sid.
     */
    @FormUrlEncoded
    @POST("searchSysItem")
    Observable<ResponseWrapper<List<ExchangeProduct>>> searchSysItem(@Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * A detail lookup that is still paged, returning a list of ExchangeProductDetail with no sid.
     */
    @FormUrlEncoded
    @POST("searchSysItemDetail")
    Observable<ResponseWrapper<List<ExchangeProductDetail>>> searchSysItemDetail(@Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * varJSON only, with no sid or paging; returns a list of Sku.
     */
    @FormUrlEncoded
    @POST("getSkuDetail")
    Observable<ResponseWrapper<List<Sku>>> getSkuDetail(@Field("varJSON") String params);

    /**
     * A paged Address list. The three calls after it share the sid plus varJSON form with String
     * results.
     */
    @FormUrlEncoded
    @POST("getPointShopDeliveryAddrList")
    Observable<ResponseWrapper<List<Address>>> getPointShopDeliveryAddrList(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * String result from sid plus varJSON.
     */
    @FormUrlEncoded
    @POST("addPointShopDeliveryAddr")
    Observable<ResponseWrapper<String>> addPointShopDeliveryAddr(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * String result from sid plus varJSON.
     */
    @FormUrlEncoded
    @POST("updatePointShopDeliveryAddr")
    Observable<ResponseWrapper<String>> updatePointShopDeliveryAddr(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * String result from sid plus varJSON.
     */
    @FormUrlEncoded
    @POST("delPointShopDeliveryAddr")
    Observable<ResponseWrapper<String>> delPointShopDeliveryAddr(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * String result from sid plus varJSON.
     */
    @FormUrlEncoded
    @POST("writePointExchangeOrder")
    Observable<ResponseWrapper<String>> writePointExchangeOrder(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * A paged list of ExchangeRecord.
     */
    @FormUrlEncoded
    @POST("getPointGrowthHis")
    Observable<ResponseWrapper<List<ExchangeRecord>>> getPointGrowthHis(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);


    // ---- 列表页面用到的接口 (积分订单, 协议, 活动提货单合并, 竞拍记录, 油惠币明细, 消息) ----

    @FormUrlEncoded
    @POST("searchPointShopSystrade")
    Observable<ResponseWrapper<List<ExOrder>>> searchPointShopSystrade(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * String result with no paging.
     */
    @FormUrlEncoded
    @POST("updateSystradeTradeStatus")
    Observable<ResponseWrapper<String>> updateSystradeTradeStatus(@Field("sid") String sid, @Field("varJSON") String params);

    /**
     * A paged list of Protocol.
     */
    @FormUrlEncoded
    @POST("getProtocolList")
    Observable<ResponseWrapper<List<Protocol>>> getProtocolList(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * A paged list of ActDeliveryMerge.
     */
    @FormUrlEncoded
    @POST("getActivityDeliveryMerge")
    Observable<ResponseWrapper<List<ActDeliveryMerge>>> getActivityDeliveryMerge(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * Same form and AuctionInfo result as getUserActAution.
     */
    @FormUrlEncoded
    @POST("getActAutionList")
    Observable<ResponseWrapper<List<AuctionInfo>>> getActAutionList(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * Same form as getActAutionList, on a different path.
     */
    @FormUrlEncoded
    @POST("getUserActAution")
    Observable<ResponseWrapper<List<AuctionInfo>>> getUserActAution(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * A paged list of YhbTradeRecord.
     */
    @FormUrlEncoded
    @POST("getYhbTradeRecord")
    Observable<ResponseWrapper<List<YhbTradeRecord>>> getYhbTradeRecord(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * A paged list of Notification; chgEcpNotificationStatus follows with a String result.
     */
    @FormUrlEncoded
    @POST("getEcpNotification")
    Observable<ResponseWrapper<List<Notification>>> getEcpNotification(@Field("sid") String sid, @Field("varJSON") String params, @Field("pageIndex") int page, @Field("pageRows") int rows);

    /**
     * String result from sid plus varJSON.
     */
    @FormUrlEncoded
    @POST("chgEcpNotificationStatus")
    Observable<ResponseWrapper<String>> chgEcpNotificationStatus(@Field("sid") String sid, @Field("varJSON") String params);
}
