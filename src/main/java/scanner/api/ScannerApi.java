/*
 * Declares the HTTP contract that Retrofit turns into a client: string constants hold endpoint
 * paths and page addresses, and annotated methods bind those paths to verbs and to query, path,
 * form and multipart parameters. Each method yields an RxJava Observable, so a request is sent
 * only when it is subscribed to, and most of the app's own endpoints wrap their payload in
 * BaseResponse. Relative paths resolve against BASE_URL, while methods taking an @Url argument
 * send to whatever absolute address the caller supplies, which is how the translation and OCR
 * endpoint constants are reached. Some paths are shared by two methods: the feedback path takes
 * either a form or a multipart body, and the ad-view path is called with or without a contentId
 * query.
 */
package scanner.api;

import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.AccountStatusEntity;
import cn.cyroro.scanner.entity.ActivityListEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.AppUpdateEntity;
import cn.cyroro.scanner.entity.BaiduFanyiEntity;
import cn.cyroro.scanner.entity.BaiduResult;
import cn.cyroro.scanner.entity.BaseInfoEntity;
import cn.cyroro.scanner.entity.CouponsEntity;
import cn.cyroro.scanner.entity.DescListEntity;
import cn.cyroro.scanner.entity.FileurlListEntity;
import cn.cyroro.scanner.entity.FunctionConfigEntity;
import cn.cyroro.scanner.entity.ImageToColour;
import cn.cyroro.scanner.entity.LoginEntity;
import cn.cyroro.scanner.entity.MemberEntity;
import cn.cyroro.scanner.entity.MemberFeedbackEntity;
import cn.cyroro.scanner.entity.OcrToExcelEntity;
import cn.cyroro.scanner.entity.OrderEntity;
import cn.cyroro.scanner.entity.PayResultEntity;
import cn.cyroro.scanner.entity.PdfAddWatermarkData;
import cn.cyroro.scanner.entity.SynEntity;
import cn.cyroro.scanner.entity.UserEntity;
import cn.cyroro.scanner.entity.UserSurplusCountEntity;
import cn.cyroro.scanner.http.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ScannerApi {

    /**
     * Root for every relative path below; Retrofit requires it to end in a slash. A path starting
     * with a slash resolves from the host root, and one without resolves from the base URL's own
     * path. Since this base has no path beyond the root, the two styles meet: both
     * "api/ocr/imageToColour" and "/api/app/getConfig" land directly under the host.
     */
    String BASE_URL = "https://scanner.docscan.example/";
    /**
     * Holds exactly the same string as BASE_URL, so choosing it instead sends requests to the same
     * host.
     */
    String BASE_URL_BACKUP = "https://scanner.docscan.example/";

    //下载地址
    String DOWNLOAD_PAGE_URL = "https://scanner.docdownload.example/h5/page/download.html";

    //*************************************基础数据接口*****************************************************\\

    //检测升级信息
    String CHECK_VERSION_PATH = "/api/app/checkVersion";
    //查询图片颜色
    String IMAGE_TO_COLOUR_PATH = "api/ocr/imageToColour";
    //获取APP配置
    String CONFIG_PATH = "/api/app/getConfig";
    //获取用户余量与vip信息
    String USER_SURPLUS_COUNT_PATH = "api/scanner/user/getUserSurplusCount";
    //根据代金券和套餐查询价格
    String ORDER_PRICE_PATH = "/api/order/getPrice";
    //上报优惠券使用情况
    String COUPON_REPORT_PATH = "api/scanner/user/reportUserCoupon";
    //查询优惠券
    String COUPONS_PATH = "api/order/getCoupons";
    //获取文件形式的url
    String FILE_URL_LIST_PATH = "api/ocr/getFileUrlList";
    //上传文件
    String FILE_TRANSFER_PATH = "api/ocr/fileTransfor";
    //生成订单
    String ORDER_CREATE_PATH = "/api/order/createOrder";
    //查询订单状态
    String ORDER_QUERY_PATH = "/api/order/queryOrder";
    //评论
    String FEEDBACK_PATH = "/api/user/feedback";
    /**
     * Absolute page address, not an API path: no method here binds to it, and it is never resolved
     * against BASE_URL.
     */
    String APP_STORE_URL = "https://sj.qq.com/myapp/detail.htm?apkName=com.docscan.emoji";
    //用户活动列表
    String ACTIVITY_LIST_PATH = "/api/app/activity/list";
    //用户参与活动
    String ACTIVITY_TAKE_IN_PATH = "/api/app/activity/takeIn";
    //用户提单列表
    String FEEDBACK_LIST_PATH = "/api/scanner/listUserFeedback";
    //同步设备ID
    String DEVICE_TOKEN_PATH = "/api/push/deviceToken/{deviceToken}";
    //*************************************业务数据接口*****************************************************\\

    //同步文件夹
    String DOC_SYNC_PATH = "/api/doc/sync";
    //分页同步文件夹
    String DOC_PAGE_PATH = "/api/doc/{page}";
    //获取会员信息
    String CPC_INFO_PATH = "/api/scanner/user/cpcInfo";
    //回收站的同步
    String RCB_LIST_PATH = "/api/rcb/list/{page}";
    //删除接口
    String RCB_DEL_PATH = "/api/rcb/del";
    //恢复接口
    String RCB_RESTORE_PATH = "/api/rcb/restore";
    //删除整个文件夹
    String DOC_DEL_PATH = "/api/doc/del";
    //获取对比结果
    String VIP_DESC_LIST_PATH = "/api/vip/desc/list";
    //******************************************授权登录接口**************************************************\\

    //Google登录接口
    String LOGIN_GOOGLE_PATH = "/api/user/loginByGoogle";
    //Facebook登录接口
    String LOGIN_FACEBOOK_PATH = "/api/user/loginByFacebook";
    //Google验证订单接口
    String ORDER_NOTIFY_GPLAY_PATH = "/api/order/notify/gplay";
    //使用功能
    String FUNCTION_USE_PATH = "/api/scanner/user/function/use/{function}";
    //加载类型权限数据
    String FUNCTION_CONFIG_PATH = "/api/scanner/user/function/config";

    //*************************************广告接口*****************************************************\\

    //查询广告内容
    String AD_VIEW_PATH = "/api/ad/view/{id}";
    //广告内容点击上报
    String AD_CLICK_PATH = "/api/ad/click/{logId}";
    //OCR结果转Excel
    String OCR_TO_EXCEL_PATH = "/api/ocr/toExcel2";
    //*************************************登录接口**************************************************\\

    //获取验证码接口
    String VERIFY_CODE_PATH = "/api/user/getVerifyCode";
    //获取绑定手机号验证码接口
    String VERIFY_CODE_BIND_MOBILE_PATH = "/api/user/getVerifyCodeByBindMobile";
    //绑定手机号接口
    String BIND_MOBILE_PATH = "/api/user/bindMobile";
    //绑定微信接口
    String BIND_WX_PATH = "/api/user/bindWx";
    //绑定qq接口
    String BIND_QQ_PATH = "/api/user/bindQq";
    //手机号登录接口
    String LOGIN_MOBILE_PATH = "/api/user/loginByMobile";
    //微信登录接口
    String LOGIN_WX_PATH = "/api/user/loginByWx";
    //微信信息登录接口
    String LOGIN_WX_INFO_PATH = "/api/user/loginByWxInfo";
    //QQ登录接口
    String LOGIN_QQ_PATH = "/api/user/loginByQq";
    //游客登录
    String LOGIN_USER_TOKEN_PATH = "/api/user/loginByUserToken";
    //V2登录
    String LOGIN_V2_PATH = "/api/user/loginV2";
    //退出登录接口
    String LOGOUT_PATH = "/api/user/logout";
    //更新用户信息
    String UPDATE_INFO_PATH = "/api/user/updateInfo";
    //解锁查看广告内容
    String AD_UNLOCK_PATH = "/api/ad/unlockContent";
    //上传用户头像接口
    String UPDATE_AVATAR_PATH = "/api/user/updateAvatar";
    //验证账号绑定状态
    String CHECK_ACCOUNT_STATUS_PATH = "/api/user/checkAccountStatus";
    //解绑账号接口
    String UNBIND_ACCOUNT_PATH = "/api/user/unbindAccountByType";
    //广告上报
    String AD_REPORT_PATH = "/api/ad/report";

    //***********************************百度接口**************************************************\\

    //百度翻译
    String BAIDU_TRANSLATE_URL = "https://fanyi-api.baidu.com/api/trans/vip/translate";
    //人体分割
    String BAIDU_BODY_SEG_URL = "https://aip.baidubce.com/rest/2.0/image-classify/v1/body_seg";
    //表格类型高精度识别
    String BAIDU_FORM_OCR_URL = "https://aip.baidubce.com/rest/2.0/solution/v1/form_ocr/request";
    //手写文字识别
    String BAIDU_HANDWRITING_URL = "https://aip.baidubce.com/rest/2.0/solution/v1/form_ocr/handwriting";

    //问题反馈
    String SURVEY_URL = "https://www.wjx.cn/jq/86543730.aspx";
    //图形质量增强
    String IMAGE_ENHANCEMENT_PATH = "api/ocr/imageEnhancement";

    //**********************************百度接口**************

    //百度翻译接口
    @GET
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Observable<BaiduFanyiEntity> translateText(@Url String url, @QueryMap HashMap<String, Object> map);

    //根据代金券和套餐查询价格
    @POST(ORDER_PRICE_PATH)
    Observable<BaseResponse<MemberEntity>> getPrice(@Body RequestBody requestBody);


    //******************************下载****************

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    //绑定手机号
    @POST(BIND_MOBILE_PATH)
    Observable<BaseResponse<Void>> bindMobile(@Body RequestBody requestBody);

    //提交意见反馈(表单)
    @FormUrlEncoded
    @POST(FEEDBACK_PATH)
    Observable<BaseResponse> submitSuggestion(@FieldMap HashMap<String, String> map);

    //提交意见反馈(带附件)
    @Multipart
    @POST(FEEDBACK_PATH)
    Observable<BaseResponse> submitFeedback(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    //图形质量增强
    @POST(IMAGE_ENHANCEMENT_PATH)
    Observable<BaseResponse<Void>> imageEnhancement(@Body RequestBody body);

    //图片转颜色
    @POST(IMAGE_TO_COLOUR_PATH)
    Observable<BaseResponse<ImageToColour>> imageToColour(@Body RequestBody body);

    //使用功能请求接口
    @GET(FUNCTION_USE_PATH)
    Observable<BaseResponse<String>> featureUse(@Path("function") String function);

    //加载类型权限数据
    @GET(FUNCTION_CONFIG_PATH)
    Observable<BaseResponse<FunctionConfigEntity>> getFunctionConfig();

    //用户反馈列表
    @GET(FEEDBACK_LIST_PATH)
    Observable<BaseResponse<List<MemberFeedbackEntity>>> getFeedback();

    //请求V2登录接口
    @POST(LOGIN_V2_PATH)
    Observable<BaseResponse<LoginEntity>> loginV2(@Body RequestBody body);

    //Google登录
    @POST(LOGIN_GOOGLE_PATH)
    Observable<BaseResponse<LoginEntity>> loginGoogle(@Body RequestBody body);

    //Facebook登录
    @POST(LOGIN_FACEBOOK_PATH)
    Observable<BaseResponse<LoginEntity>> loginFacebook(@Body RequestBody body);

    //请求查询用户余量和信息接口
    @POST(USER_SURPLUS_COUNT_PATH)
    Observable<BaseResponse<UserSurplusCountEntity>> getUserSurplusCount(@Body RequestBody body);

    //获取优惠券
    @POST(COUPONS_PATH)
    Observable<BaseResponse<CouponsEntity>> getCoupons(@Body RequestBody body);

    //上报使用优惠券使用情况
    @POST(COUPON_REPORT_PATH)
    Observable<BaseResponse<Void>> reportUserCoupon(@Body RequestBody body);

    //获取文件形式的url
    @POST(FILE_URL_LIST_PATH)
    Observable<BaseResponse<List<FileurlListEntity>>> getFileUrlList(@Body RequestBody body);

    //上传文件
    @Multipart
    @POST(FILE_TRANSFER_PATH)
    Observable<BaseResponse<String>> fileTransfer(@Part MultipartBody.Part file, @QueryMap Map<String, Object> queryMap);

    //获取用户活动列表
    @POST(ACTIVITY_LIST_PATH)
    Observable<BaseResponse<List<ActivityListEntity>>> getActivityList();

    //用户参与活动参数接口
    @GET(ACTIVITY_TAKE_IN_PATH)
    Observable<BaseResponse<Void>> takeInActivity(@Query("appActivityId") int appActivityId);

    //检测升级信息
    @GET(CHECK_VERSION_PATH)
    Observable<BaseResponse<AppUpdateEntity>> checkVersion();

    //生成订单接口
    @GET(ORDER_CREATE_PATH)
    Observable<BaseResponse<OrderEntity>> createOrder(@QueryMap HashMap<String, Object> map);

    //请求查询订单状态接口
    @GET(ORDER_QUERY_PATH)
    Observable<BaseResponse<PayResultEntity>> queryOrder(@Query("orderNo") String orderNo);

    //Google过单接口
    @POST(ORDER_NOTIFY_GPLAY_PATH)
    Observable<String> googleCallBack(@Body RequestBody body);

    //请求同步设备ID
    @GET(DEVICE_TOKEN_PATH)
    Observable<BaseResponse> deviceToken(@Path("deviceToken") String deviceToken);

    //OCR结果转换成Excel
    @POST(OCR_TO_EXCEL_PATH)
    Observable<BaseResponse<OcrToExcelEntity>> ocrToExcel(@Body RequestBody body);

    /**
     * 请求token请求短信验证码接口
     *
     * @param mobile 手机号
     */
    @GET(VERIFY_CODE_PATH)
    Observable<BaseResponse<String>> verifyCode(@Query("mobile") String mobile);

    //获取绑定手机号验证码
    @POST(VERIFY_CODE_BIND_MOBILE_PATH)
    Observable<BaseResponse<String>> verifyCodeByBindMobile(@Body RequestBody body);

    /**
     * 获取APP配置
     */
    @GET(CONFIG_PATH)
    Observable<BaseResponse<UserModeConfig>> getConfig();

    /**
     * 手机号登录接口
     */
    @GET(LOGIN_MOBILE_PATH)
    Observable<BaseResponse<LoginEntity>> loginMobile(@QueryMap Map<String, String> map);

    //绑定微信
    @POST(BIND_WX_PATH)
    Observable<BaseResponse<Void>> bindWX(@Body RequestBody body);

    //绑定qq
    @POST(BIND_QQ_PATH)
    Observable<BaseResponse<Void>> bindQQ(@Body RequestBody body);

    //微信登录接口
    @POST(LOGIN_WX_PATH)
    Observable<BaseResponse<LoginEntity>> loginWx(@Body RequestBody body);

    //QQ登录接口
    @POST(LOGIN_QQ_PATH)
    Observable<BaseResponse<LoginEntity>> loginQq(@Body RequestBody body);

    //微信基础信息登录接口
    @POST(LOGIN_WX_INFO_PATH)
    Observable<BaseResponse<LoginEntity>> loginWXInfo(@Body RequestBody body);

    //游客登录
    @POST(LOGIN_USER_TOKEN_PATH)
    Observable<BaseResponse<LoginEntity>> loginToken(@Body RequestBody body);

    /**
     * 退出登录接口
     *
     * @param isCloseAccount 是否关闭账号(bool)
     */
    @GET(LOGOUT_PATH)
    Observable<BaseResponse> logout(@Query("isCloseAccount") String isCloseAccount);

    //更新用户信息
    @POST(UPDATE_INFO_PATH)
    Observable<BaseResponse<UserEntity>> updateUserInfo(@Body RequestBody body);

    //解锁查看广告内容
    @GET(AD_UNLOCK_PATH)
    Observable<BaseResponse> unlockContent(@Query("adLogId") int adId);

    //广告内容接口
    @GET(AD_VIEW_PATH)
    Observable<BaseResponse<List<AdContentEntity>>> getAdContent(@Path("id") String id, @Query("contentId") String contentId);

    //按广告位查询广告内容
    @GET(AD_VIEW_PATH)
    Observable<BaseResponse<List<AdContentEntity>>> getAdContentById(@Path("id") String id);


    //广告内容点击上报
    @GET(AD_CLICK_PATH)
    Observable<BaseResponse> onClickReport(@Path("logId") String adId);

    //上传用户头像
    @Multipart
    @POST(UPDATE_AVATAR_PATH)
    Observable<BaseResponse<UserEntity>> updateUserAvatar(@Part MultipartBody.Part file);

    /**
     * 检查绑定状态接口
     */
    @POST(CHECK_ACCOUNT_STATUS_PATH)
    Observable<BaseResponse<AccountStatusEntity>> checkAccountStatus(@Body RequestBody body);

    /**
     * 解绑账号接口
     */
    @POST(UNBIND_ACCOUNT_PATH)
    Observable<BaseResponse<Void>> unbindAccountInfo(@Body RequestBody body);

    //广告上报接口
    @POST(AD_REPORT_PATH)
    Observable<BaseResponse<Void>> adReport(@Body RequestBody body);

    //百度表格类型识别
    @FormUrlEncoded
    @POST
    Observable<BaiduResult> postBaiduFormData(@Url String url, @Query("access_token") String accessToken, @FieldMap HashMap<String, Object> map);

    /**
     * Posts to the absolute address passed as url, which replaces BASE_URL, so the caller picks
     * the endpoint, for example BAIDU_FORM_OCR_URL or BAIDU_HANDWRITING_URL. The access token
     * travels in the query string, while each map entry becomes a form-encoded body field whose
     * Object value is turned to text by the converter's string conversion. The signature,
     * annotations and result type match postBaiduFormData exactly, so the two send the same kind
     * of request.
     */
    @FormUrlEncoded
    @POST
    Observable<BaiduResult> postBaiduFormRequest(@Url String url, @Query("access_token") String accessToken, @FieldMap HashMap<String, Object> map);

    /**
     * Third method with the same signature and annotations as postBaiduFormData and
     * postBaiduFormRequest; its request differs from theirs only by the url, token and fields
     * passed in, and the reply is parsed into BaiduResult just the same.
     */
    @FormUrlEncoded
    @POST
    Observable<BaiduResult> postBaiduRequest(@Url String url, @Query("access_token") String accessToken, @FieldMap HashMap<String, Object> map);

    //回收站的同步
    @GET(RCB_LIST_PATH)
    Observable<BaseResponse<SynEntity>> getRecyclerBinSyn(@Path("page") int page);

    //删除接口
    @POST(RCB_DEL_PATH)
    Observable<BaseResponse<Void>> delAssists(@Body RequestBody body);

    //删除接口
    @DELETE(DOC_DEL_PATH)
    Observable<BaseResponse<Void>> deleteFile();

    //恢复接口
    @POST(RCB_RESTORE_PATH)
    Observable<BaseResponse<Void>> beCoverAssists(@Body RequestBody body);


    @POST("api/pdf/localPdfMerge")
    @Multipart
    Observable<BaseResponse<PdfAddWatermarkData>> localPdfMerge(@Part List<MultipartBody.Part> list, @PartMap Map<String, RequestBody> map);

    //同步文件夹
    @POST(DOC_SYNC_PATH)
    Observable<BaseResponse<SynEntity>> syncDocs(@Body RequestBody body);

    //分页同步文件夹
    @GET(DOC_PAGE_PATH)
    Observable<BaseResponse<SynEntity>> docPage(@Path("page") int page);

    //获取会员信息
    @GET(CPC_INFO_PATH)
    Observable<BaseResponse<BaseInfoEntity>> getBaseInfo();

    //获取对比结果
    @GET(VIP_DESC_LIST_PATH)
    Observable<BaseResponse<List<DescListEntity>>> getVipDescList();

    // pdf水印
    @Multipart
    @POST("api/pdf/localPdfAddwatermark")
    Observable<BaseResponse<PdfAddWatermarkData>> localAddWatermark(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    /**
     * Uploads a single file part followed by the map's text parts to api/pdf/pdfRearrange; any
     * settings for the server must travel in those map entries, the only other parameter, and the
     * outcome is read as PdfAddWatermarkData.
     */
    @Multipart
    @POST("api/pdf/pdfRearrange")
    Observable<BaseResponse<PdfAddWatermarkData>> cloudPdfRearrange(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    /**
     * Same request shape as cloudPdfRearrange, one file part plus the map's text parts, sent to
     * api/pdf/pdfOptimize with the answer parsed into PdfAddWatermarkData.
     */
    @Multipart
    @POST("api/pdf/pdfOptimize")
    Observable<BaseResponse<PdfAddWatermarkData>> cloudPdfOptimize(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);
}
