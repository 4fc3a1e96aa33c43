/*
 * Sends the app's remote requests and passes each result or ErrorMessage back to a view. Each
 * request method builds a JSON, multipart or form payload, calls ScannerApi through
 * RetrofitServiceManager, and hands the data or the error to a callback. Each constructor fills
 * exactly one view field and leaves the others null. The null checks in the callbacks therefore
 * reach only the kind of screen the presenter was built for, and a method whose only target is
 * missing still sends its request. Several methods send nothing unless UserModeConfig reports a
 * logged-in user. The static helpers turn strings, maps and file paths into OkHttp bodies and
 * multipart parts.
 */
package app.feature.contract;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.ActivityListEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BaiduFanyiEntity;
import cn.cyroro.scanner.entity.BaiduResult;
import cn.cyroro.scanner.entity.BaseInfoEntity;
import cn.cyroro.scanner.entity.CouponsEntity;
import cn.cyroro.scanner.entity.FileurlListEntity;
import cn.cyroro.scanner.entity.FunctionConfigEntity;
import cn.cyroro.scanner.entity.ImageToColour;
import cn.cyroro.scanner.entity.MemberEntity;
import cn.cyroro.scanner.entity.OcrToExcelEntity;
import cn.cyroro.scanner.entity.PayResultEntity;
import cn.cyroro.scanner.entity.PdfAddWatermarkData;
import cn.cyroro.scanner.entity.SynEntity;
import cn.cyroro.scanner.entity.UserSurplusCountEntity;
import cn.cyroro.scanner.http.BaseResponse;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.http.RetrofitServiceManager;
import cn.cyroro.scanner.http.RxSubcriber;
import cn.cyroro.scanner.http.RxjavaHelper;
import cn.cyroro.scanner.http.down.DownloadUtil;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import scanner.api.ScannerApi;

import app.analytics.SessionHolder;
import app.util.Md5Util;
import app.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The request methods carry the method names of ViewContracts.PdfView even where they start an
 * OCR, payment, ad or coupon call. Match each method to the endpoint it calls, not to its name.
 */
public class FeaturePresenter implements ViewContracts.PdfView {


    //-------------------翻译----------------
    private ViewContracts.TranslateView contentView;

    /**
     * Each constructor rejects a null view through BeanUtils.checkNotNull and then hands this
     * presenter back to the view through setPresenter, so the view can call the request methods
     * below.
     */
    public FeaturePresenter(ViewContracts.TranslateView homeView) {
        this.contentView = BeanUtils.checkNotNull(homeView);
        // setPresenter runs only after the field is assigned, so a view that calls a request
        // method from inside setPresenter is already stored and can receive the result.
        this.contentView.setPresenter(this);
    }

    /**
     * Set only by the AdActionView constructor. In the code shown, this view receives only ad
     * lists, from showMessage.
     */
    private ViewContracts.AdActionView homeView;

    /**
     * Static accessors like this one are how the anonymous RxSubcriber callbacks read the view
     * fields. Each returns null unless the presenter was built with that view type, and every
     * callback tests that null before using the view.
     */
    public static ViewContracts.AdActionView getHomeView(FeaturePresenter presenter) {
        return presenter.homeView;
    }

    public FeaturePresenter(ViewContracts.AdActionView homeView) {
        this.homeView = BeanUtils.checkNotNull(homeView);
        this.homeView.setPresenter(this);
    }

    /**
     * Receives ad lists from showMessage and download notices from showPair. When this field is
     * set, showPair sends its notice here and never to fileView.
     */
    private ViewContracts.AdUrlView couponView;

    public static ViewContracts.AdUrlView getCouponView(FeaturePresenter presenter) {
        return presenter.couponView;
    }

    public FeaturePresenter(ViewContracts.AdUrlView couponView) {
        this.couponView = BeanUtils.checkNotNull(couponView);
        this.couponView.setPresenter(this);
    }


    /**
     * Receives only ad lists from showMessage.
     */
    private ViewContracts.AdView bannerView;

    public static ViewContracts.AdView getBannerView(FeaturePresenter presenter) {
        return presenter.bannerView;
    }

    public FeaturePresenter(ViewContracts.AdView bannerView) {
        this.bannerView = BeanUtils.checkNotNull(bannerView);
        this.bannerView.setPresenter(this);
    }

    /**
     * Receives OCR-to-spreadsheet results from showLoading, and also prices, remaining-use counts
     * and errors from showObjectMap and showCount.
     */
    private ViewContracts.OcrPayView ocrView;

    public static ViewContracts.OcrPayView getOcrView(FeaturePresenter presenter) {
        return presenter.ocrView;
    }

    public FeaturePresenter(ViewContracts.OcrPayView ocrView) {
        this.ocrView = BeanUtils.checkNotNull(ocrView);
        this.ocrView.setPresenter(this);
    }

    //------获取MIME类型----------
    public static String getMimeType(String filePath) {
        // When the path has no dot, lastIndexOf returns -1 and substring(0) keeps the whole path.
        // For example "scan" matches no case and falls to the default type. A dot in a folder name
        // with none in the file name, as in "/a.b/scan", gives "b/scan" and also falls to the
        // default.
        int dotIndex = filePath.lastIndexOf(".");
        String subName = filePath.substring(dotIndex + 1);
        String mime = "";
        // Lower-casing lets "REPORT.PDF" match the "pdf" case, giving application/pdf.
        // "photo.JPEG" becomes "jpeg" and gives image/jpeg, the same as "jpg".
        subName = subName.toLowerCase();
        switch (subName) {
            case "doc":
                mime = "application/msword";
                break;
            case "pdf":
                mime = "application/pdf";
                break;
            case "xlsx":
                mime = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case "xls":
                mime = "application/vnd.ms-excel";
                break;
            case "docx":
                mime = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case "png":
                mime = "image/png";
                break;
            case "bmp":
                mime = "image/bmp";
                break;
            case "jpg":
                mime = "image/jpeg";
                break;
            case "jpeg":
                mime = "image/jpeg";
                break;
            case "gif":
                mime = "image/gif";
                break;
            case "txt":
                mime = "text/plain";
                break;
            // Any extension not listed, such as "pptx" or "webp", is sent with the generic binary
            // type.
            default:
                mime = "application/octet-stream";
                break;
        }
        return mime;
    }

    public static ViewContracts.TranslateView getContentView(FeaturePresenter presenter) {
        return presenter.contentView;
    }

    //--------转为RequestBody------
    private RequestBody toJsonBody(String content) {
        // Used for the OCR, image-colour and document-sync requests, which all send an already
        // serialized JSON string with an explicit UTF-8 charset.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }


    public RequestBody toJsonBodyPlain(String content) {
        // Same as toJsonBody except that the content type names no charset; it is public so other
        // classes can build a body from a string they serialized themselves.
        return RequestBody.create(MediaType.parse("application/json"), content);
    }

    public RequestBody toJsonRequestBody(HashMap<String, Object> params) {
        // Serializes the map with a default Gson, which leaves out entries whose value is null.
        // For example {"type": 2} becomes the JSON text {"type":2}.
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * Turns each map entry into a text/plain part under the same key, for the multipart calls that
     * take a map of parts. Entries with a null value are not filtered here, so callers must remove
     * them first or use toNonNullRequestBodies.
     */
    public static Map<String, RequestBody> toRequestBodies(Map<String, String> params) {
        Map<String, RequestBody> requestBodies = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestBodies.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        return requestBodies;
    }
    /**
     * Same as toRequestBodies but skips entries whose value is null. For example
     * {"a":"1","b":null} yields a part only for "a".
     */
    public static Map<String, RequestBody> toNonNullRequestBodies(Map<String, String> params) {
        Map<String, RequestBody> requestBodies = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                requestBodies.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
            }
        }
        return requestBodies;
    }
    /**
     * The key is the form field name and the value is the file name sent with the part. The MIME
     * type comes from the extension of path, not of value, so createFilePart("file", "x",
     * "/s/a.pdf") still sends application/pdf.
     */
    public static MultipartBody.Part createFilePart(String key, String value,String path) {
        File file = new File(path);
        // OkHttp reads a file body only when it writes the request, so a missing or unreadable
        // path is not detected while the part is built.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse(getMimeType(path)), file);
        return MultipartBody.Part.createFormData(key, value, fileRequestBody);
    }
    /**
     * Every file goes under the same field name "files", in list order, and each part is named
     * after its own file. An empty list yields an empty list of parts.
     */
    public static List<MultipartBody.Part> createFileParts(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String path=paths.get(i);
            File file = new File(path);
            MultipartBody.Part part = createFilePart("files",file.getName(),path);
            parts.add(part);
        }
        return parts;
    }

    //------------识别------
    @Override
    public void showLoading(String path) {
        // The JSON sent is {"image": path, "configure": {"format": "xlsx", "dir_assur": false,
        // "line_less": false}}. The path string is sent as given; nothing here reads the file.
        Map<String, Object> body = new HashMap<>();
        body.put("image", path);
        Map<String, Object> configure = new HashMap<>();
        configure.put("format", "xlsx");
        configure.put("dir_assur", false);
        configure.put("line_less", false);
        body.put("configure", configure);
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .ocrToExcel(toJsonBody(new Gson().toJson(body)))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<OcrToExcelEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<OcrToExcelEntity> entity) {
                        // Only a presenter built with an OcrPayView gets the result; for any other
                        // view type the response is discarded.
                        if (getOcrView(FeaturePresenter.this) != null) {
                            getOcrView(FeaturePresenter.this).showOcrResult(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getOcrView(FeaturePresenter.this) != null) {
                            getOcrView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    /**
     * Receives order-query results, prices, remaining-use counts and image-colour results.
     */
    private ViewContracts.PayMemberView payView;

    public static ViewContracts.PayMemberView getPayView(FeaturePresenter presenter) {
        return presenter.payView;
    }

    public FeaturePresenter(ViewContracts.PayMemberView payView) {
        this.payView = BeanUtils.checkNotNull(payView);
        this.payView.setPresenter(this);
    }

    /**
     * Set by the EmptyView constructor; no getter is provided for this field.
     */
    private ViewContracts.EmptyView convertView;

    public FeaturePresenter(ViewContracts.EmptyView convertView) {
        this.convertView = BeanUtils.checkNotNull(convertView);
        this.convertView.setPresenter(this);
    }

    /**
     * Receives order-query results, prices, remaining-use counts, and the errors from the
     * file-list, file-transfer and price requests.
     */
    private ViewContracts.PayView documentView;

    public static ViewContracts.PayView getDocumentView(FeaturePresenter presenter) {
        return presenter.documentView;
    }

    public FeaturePresenter(ViewContracts.PayView documentView) {
        this.documentView = BeanUtils.checkNotNull(documentView);
        this.documentView.setPresenter(this);
    }

    /**
     * Receives file URL lists, transfer results, coupons, download notices and the coupon-report
     * completion.
     */
    private ViewContracts.FileListView fileView;

    public static ViewContracts.FileListView getFileView(FeaturePresenter presenter) {
        return presenter.fileView;
    }

    public FeaturePresenter(ViewContracts.FileListView fileView) {
        this.fileView = BeanUtils.checkNotNull(fileView);
        this.fileView.setPresenter(this);
    }

    //----------水印页--------//
    private ViewContracts.WatermarkView watermarkView;

    public static ViewContracts.WatermarkView getWatermarkView(FeaturePresenter presenter) {
        return presenter.watermarkView;
    }

    /**
     * A presenter built with a WatermarkView serves the four PDF upload methods: watermark, merge,
     * rearrange and optimize. Each of them reports back only to this view.
     */
    public FeaturePresenter(ViewContracts.WatermarkView watermarkView) {
        this.watermarkView = BeanUtils.checkNotNull(watermarkView);
        this.watermarkView.setPresenter(this);
    }

    /**
     * Receives only ad lists from showMessage.
     */
    private ViewContracts.AdPlainView configView;

    public static ViewContracts.AdPlainView getConfigView(FeaturePresenter presenter) {
        return presenter.configView;
    }

    public FeaturePresenter(ViewContracts.AdPlainView configView) {
        this.configView = BeanUtils.checkNotNull(configView);
        this.configView.setPresenter(this);
    }

    /**
     * Receives document-sync results, the activity list, the activity take-in completion, base
     * account info and ad lists.
     */
    private ViewContracts.SynView activityView;

    public static ViewContracts.SynView getActivityView(FeaturePresenter presenter) {
        return presenter.activityView;
    }

    public FeaturePresenter(ViewContracts.SynView activityView) {
        this.activityView = BeanUtils.checkNotNull(activityView);
        this.activityView.setPresenter(this);
    }

    /**
     * Receives ad lists and the onAction call that follows a successful showIndex.
     */
    private ViewContracts.ActionView launchView;

    public static ViewContracts.ActionView getLaunchView(FeaturePresenter presenter) {
        return presenter.launchView;
    }

    public FeaturePresenter(ViewContracts.ActionView launchView) {
        this.launchView = BeanUtils.checkNotNull(launchView);
        this.launchView.setPresenter(this);
    }

    /**
     * Receives only ad lists from showMessage.
     */
    private ViewContracts.AdSimpleView translateView;

    public static ViewContracts.AdSimpleView getTranslateView(FeaturePresenter presenter) {
        return presenter.translateView;
    }

    public FeaturePresenter(ViewContracts.AdSimpleView translateView) {
        this.translateView = BeanUtils.checkNotNull(translateView);
        this.translateView.setPresenter(this);
    }

    /**
     * Receives only ad lists from showMessage.
     */
    private ViewContracts.AdOnlyView adView;

    public static ViewContracts.AdOnlyView getAdView(FeaturePresenter presenter) {
        return presenter.adView;
    }

    public FeaturePresenter(ViewContracts.AdOnlyView adView) {
        this.adView = BeanUtils.checkNotNull(adView);
        this.adView.setPresenter(this);
    }

    /**
     * Receives ad lists and member prices, together with price errors.
     */
    private ViewContracts.AdMemberView userView;

    public static ViewContracts.AdMemberView getUserView(FeaturePresenter presenter) {
        return presenter.userView;
    }

    public FeaturePresenter(ViewContracts.AdMemberView userView) {
        this.userView = BeanUtils.checkNotNull(userView);
        this.userView.setPresenter(this);
    }

    /**
     * Receives only ad lists from showMessage.
     */
    private ViewContracts.AdListView toolView;

    public static ViewContracts.AdListView getToolView(FeaturePresenter presenter) {
        return presenter.toolView;
    }

    public FeaturePresenter(ViewContracts.AdListView toolView) {
        this.toolView = BeanUtils.checkNotNull(toolView);
        this.toolView.setPresenter(this);
    }

    /**
     * Receives body-segmentation results and errors from showTitle, and ad lists.
     */
    private ViewContracts.BaiduView segmentView;

    public static ViewContracts.BaiduView getSegmentView(FeaturePresenter presenter) {
        return presenter.segmentView;
    }

    public FeaturePresenter(ViewContracts.BaiduView segmentView) {
        this.segmentView = BeanUtils.checkNotNull(segmentView);
        this.segmentView.setPresenter(this);
    }

    //=====添加水印===
    @Override
    public void showDataMap(String filePath, HashMap<String, String> params) {

        // Without a login the method returns at once, with no request and no callback to the view.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        // These defaults are sent unless the caller's map holds the same key. Caller values
        // replace them, so {"rotation": "30"} sends rotation 30 while the other four defaults
        // stay.
        Map<String, String> defaultParams = new HashMap<>();
        defaultParams.put("watermarkType", "text");
        defaultParams.put("alphabet", "chinese");
        defaultParams.put("rotation", "45");
        defaultParams.put("widthSpacer", "50");
        defaultParams.put("heightSpacer", "50");
        // 合并所有参数
        defaultParams.putAll(params);
        // 构建请求体
        Map<String, RequestBody> requestBodies = toRequestBodies(defaultParams);
        for (Map.Entry<String, String> entry : defaultParams.entrySet()) {
            String log = "参数: " + entry.getKey() + " = " + entry.getValue();
        }

        // The file goes under the form field "file" and is named after its own file; the MIME type
        // comes from its extension.
        MultipartBody.Part filePart = createFilePart("file", new File(filePath).getName(), filePath);
        // The RxJava timeout operator turns the call into an error if no response arrives within
        // 60 seconds. That error reaches onError in the same way as a server failure.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .localAddWatermark(filePart, requestBodies)
                .timeout(60, TimeUnit.SECONDS)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<PdfAddWatermarkData>>() {
                    @Override
                    public void onSuccess(BaseResponse<PdfAddWatermarkData> entity) {
                        if (getWatermarkView(FeaturePresenter.this) != null) {
                            getWatermarkView(FeaturePresenter.this).showWatermarkPreview(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getWatermarkView(FeaturePresenter.this) != null) {
                            getWatermarkView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void showListMap(List<String> filesPath, HashMap<String, String> params) {
        // Same login guard as the watermark upload: without a login nothing is sent.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        // No defaults are added here. The caller's map is copied as is, so every merge option must
        // come from params.
        Map<String, String> defaultParams = new HashMap<>();
        // 合并所有参数
        defaultParams.putAll(params);
        // 构建请求体
        Map<String, RequestBody> requestBodies = toRequestBodies(defaultParams);
        // Each path becomes a part under "files", so the server receives the files in the order of
        // filesPath.
        List<MultipartBody.Part> fileParts = createFileParts(filesPath);
        // Merge results come back as PdfAddWatermarkData, the same type as the watermark upload,
        // but they are sent to showMergeResult.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .localPdfMerge(fileParts, requestBodies)
                .timeout(60, TimeUnit.SECONDS)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<PdfAddWatermarkData>>() {
                    @Override
                    public void onSuccess(BaseResponse<PdfAddWatermarkData> entity) {
                        if (getWatermarkView(FeaturePresenter.this) != null) {
                            getWatermarkView(FeaturePresenter.this).showMergeResult(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getWatermarkView(FeaturePresenter.this) != null) {
                            getWatermarkView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }


    @Override
    public void showPaths(List<String> paths) {
        HashMap<String, Object> params = new HashMap<>();
        // The list of paths is sent as the JSON array "tokenList", for example
        // {"tokenList":["a","b"]}.
        params.put("tokenList", paths);
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .getFileUrlList(toJsonRequestBody(params))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<FileurlListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FileurlListEntity>> entity) {
                        if (getFileView(FeaturePresenter.this) != null) {
                            // An empty list from the server ends the callback without notifying
                            // the file view, so the screen keeps whatever it already showed.
                            if (entity.getData().isEmpty()) {
                                return;
                            }
                            getFileView(FeaturePresenter.this).showFileList(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        // Errors are offered to both the PayView and the FileListView. Since one
                        // instance holds only one view, at most one of them receives the error.
                        if (getDocumentView(FeaturePresenter.this) != null) {
                            getDocumentView(FeaturePresenter.this).onError2(msg);
                        }
                        if (getFileView(FeaturePresenter.this) != null) {
                            getFileView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void showProgressCount(int total) {
        // The page count is reported only for a logged-in user.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        // The count is sent as-is to docPage; a successful reply goes to the sync view through
        // showSyncResult, not showSyncStatus.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .docPage(total)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<SynEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<SynEntity> entity) {
                        if (getActivityView(FeaturePresenter.this) != null) {
                            getActivityView(FeaturePresenter.this).showSyncResult(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getActivityView(FeaturePresenter.this) != null) {
                            getActivityView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }


    @Override
    public void showPair(String url, String path) {
        // The same path is passed as both the second and third download arguments. No request is
        // made through ScannerApi; the file comes straight from the url.
        DownloadUtil.get().download(url, path, path, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // The url and path given to showPair are passed back unchanged; the downloaded
                // File itself is not forwarded to the view.
                if (getCouponView(FeaturePresenter.this) != null) {
                    getCouponView(FeaturePresenter.this).showUrl(url, path);
                }
                // The file view gets the notice only when no coupon view is set, so the two views
                // are never both notified.
                if (getCouponView(FeaturePresenter.this) == null && getFileView(FeaturePresenter.this) != null) {
                    getFileView(FeaturePresenter.this).showFileUrl(url, path);
                }
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                // A failed download shows a toast with the download_failed string; no view
                // callback is made for failures.
                ToastHelper.showDefaultToast(App.getContext().getString(R.string.download_failed));
            }
        });
    }


    @Override
    public void showStatus(String url, String type) {
        HashMap<String, Object> params = new HashMap<>();
        // The type string maps to a numeric code, for example "application_pdf_to_img" gives 5. An
        // unlisted string leaves the code at 0, and the file is still uploaded with type 0.
        int clientType = 0;
        switch (type) {
            case "application_pdf_to_word":
                clientType = 1;
                break;
            case "application_pdf_to_excel":
                clientType = 2;
                break;
            case "application_pdf_to_ppt":
                clientType = 3;
                break;
            case "application_word_to_pdf":
                clientType = 4;
                break;
            case "application_pdf_to_img":
                clientType = 5;
                break;
            case "application_pdf_to_long_chart":
                clientType = 6;
                break;
            case "application_pdf_watermark":
                clientType = 7;
                break;
        }
        // Unlike the other uploads, the type travels in a plain object map passed beside the file
        // part, not as a map of RequestBody parts.
        params.put("type", clientType);
        // The try block covers building the part and starting the call. Failures inside the
        // request itself arrive through onError instead of this catch.
        try {
            MultipartBody.Part filePart = createFilePart("file", new File(url).getName(), url);
            RetrofitServiceManager
                    .getInstance()
                    .creat(ScannerApi.class)
                    .fileTransfer(filePart, params)
                    .timeout(60, TimeUnit.SECONDS)
                    .compose(RxjavaHelper.observeOnMainThread())
                    .subscribe(new RxSubcriber<BaseResponse<String>>() {
                        @Override
                        public void onSuccess(BaseResponse<String> entity) {
                            if (getFileView(FeaturePresenter.this) != null) {
                                // The view gets the server's string result along with the original
                                // file path and type string, so it can tell which conversion
                                // finished.
                                getFileView(FeaturePresenter.this).showFileInfo(entity.getData(), url, type);
                            }
                        }

                        @Override
                        public void onError(ErrorMessage msg) {
                            if (getDocumentView(FeaturePresenter.this) != null) {
                                getDocumentView(FeaturePresenter.this).onError2(msg);
                            }
                            if (getFileView(FeaturePresenter.this) != null) {
                                getFileView(FeaturePresenter.this).onError2(msg);
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or starting the request are only logged; no view is
            // notified.
            e.printStackTrace();
            LogUtils.json(e);
        }
    }

    @Override
    public void showTriple(String query, String form, String to) {
        HashMap<String, Object> params = new HashMap<>();
        // The app id is sent as the "appid" parameter and is also the first part of the signed
        // string, so both places must use the same value.
        String appid = "YOUR_TRANSLATE_APP_ID";
        // A new salt for each request, so the same query does not always produce the same sign.
        String salt = String.valueOf(System.currentTimeMillis());
        // 签名: MD5(appid + q + salt + 密钥)
        String sign = Md5Util.md5(appid + query + salt + "YOUR_TRANSLATE_SECRET_KEY", false, 32);
        params.put("q", query);
        // The argument named form supplies the language code sent as "from", and to supplies the
        // target language.
        params.put("from", form);
        params.put("to", to);
        params.put("salt", salt);
        params.put("appid", appid);
        params.put("sign", sign);
        // The request goes to the full translation endpoint address and is parsed straight into
        // BaiduFanyiEntity, with no BaseResponse wrapper around it.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .translateText("https://fanyi-api.baidu.com/api/trans/vip/translate", params)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaiduFanyiEntity>() {
                    @Override
                    public void onSuccess(BaiduFanyiEntity entity) {
                        // Only a presenter built with a TranslateView receives the translation.
                        if (getContentView(FeaturePresenter.this) != null) {
                            getContentView(FeaturePresenter.this).showFanyiResult(entity);
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                    }
                });
    }

    @Override
    public void showText(String content) {
        // Document sync is skipped entirely unless the user is logged in.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        // The content string is sent as the JSON body unchanged, so the caller must pass valid
        // JSON.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .syncDocs(toJsonBody(content))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<SynEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<SynEntity> entity) {
                        // Sync results go to showSyncStatus here, while the page-count report goes
                        // to showSyncResult on the same view.
                        if (getActivityView(FeaturePresenter.this) != null) {
                            getActivityView(FeaturePresenter.this).showSyncStatus(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getActivityView(FeaturePresenter.this) != null) {
                            getActivityView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void showNamedMap(String filePath, HashMap<String, String> params) {
        // Same login guard and parameter copy as the merge request, with no defaults added.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        Map<String, String> defaultParams = new HashMap<>();
        // 合并所有参数
        defaultParams.putAll(params);
        // 构建请求体
        Map<String, RequestBody> requestBodies = toRequestBodies(defaultParams);
        MultipartBody.Part filePart = createFilePart("file", new File(filePath).getName(), filePath);
        // The file is uploaded as the field "file" with the caller's options as text parts, under
        // a 60-second timeout.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .cloudPdfRearrange(filePart, requestBodies)
                .timeout(60, TimeUnit.SECONDS)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<PdfAddWatermarkData>>() {
                    @Override
                    public void onSuccess(BaseResponse<PdfAddWatermarkData> entity) {
                        // A rearranged PDF goes to showWatermarkSaved, while optimizing a PDF goes
                        // to showWatermarkDone and merging goes to showMergeResult; keep these
                        // routes matched to what the view expects.
                        if (getWatermarkView(FeaturePresenter.this) != null) {
                            getWatermarkView(FeaturePresenter.this).showWatermarkSaved(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getWatermarkView(FeaturePresenter.this) != null) {
                            getWatermarkView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void showCode(int id) {
        // The id is passed directly to takeInActivity. On success the activity view hides its
        // activity list through hideActivities.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .takeInActivity(id)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> entity) {
                        if (getActivityView(FeaturePresenter.this) != null) {
                            getActivityView(FeaturePresenter.this).hideActivities();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });
    }

    @Override
    public void showEmpty() {
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .getActivityList()
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<ActivityListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ActivityListEntity>> entity) {
                        // One timestamp is taken when the response arrives and is given to every
                        // item, so all activities in the list share the same reference time.
                        long currentTime = System.currentTimeMillis();
                        for (ActivityListEntity item : entity.getData()) {
                            item.setCurrentTime(currentTime);
                        }
                        if (getActivityView(FeaturePresenter.this) != null) {
                            // The list is stamped even when no activity view is set; only the
                            // showActivities call depends on the view.
                            getActivityView(FeaturePresenter.this).showActivities(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });
    }

    @Override
    public void showMessage(String positionId) {
        // positionId must not be null, since equals is called on it.
        if (positionId.equals("launch_screen")) {
            // The launch-screen position depends only on the launch-screen flag. The VIP check
            // below does not apply to it, so VIP users can still get launch-screen content.
            if (!UserModeConfig.getInstance().getIsShowlaunchscreen()) {
                return;
            }
        } else {
            // Every other position is fetched only when ads are enabled and the user is not a VIP;
            // either check can stop the request.
            if (!UserModeConfig.getInstance().isShowAd()) {
                return;
            }
            if (UserModeConfig.getInstance().isVipUser()) {
                return;
            }
        }

        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .getAdContentById(positionId)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<AdContentEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<AdContentEntity>> entity) {

                        // The same list and positionId are offered to twelve view fields in turn.
                        // With one view per instance, only the view this presenter was built with
                        // receives them.
                        if (getHomeView(FeaturePresenter.this) != null) {
                            getHomeView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getContentView(FeaturePresenter.this) != null) {
                            getContentView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getConfigView(FeaturePresenter.this) != null) {
                            getConfigView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getActivityView(FeaturePresenter.this) != null) {
                            getActivityView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getLaunchView(FeaturePresenter.this) != null) {
                            getLaunchView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getTranslateView(FeaturePresenter.this) != null) {
                            getTranslateView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getAdView(FeaturePresenter.this) != null) {
                            getAdView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getUserView(FeaturePresenter.this) != null) {
                            getUserView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getToolView(FeaturePresenter.this) != null) {
                            getToolView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getSegmentView(FeaturePresenter.this) != null) {
                            getSegmentView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getCouponView(FeaturePresenter.this) != null) {
                            getCouponView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }
                        if (getBannerView(FeaturePresenter.this) != null) {
                            getBannerView(FeaturePresenter.this).showAds(entity.getData(), positionId);
                        }

                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });

    }


    @Override
    public void showTitle(String image) {
        HashMap<String, Object> params = new HashMap<>();
        // The JSON sent is {"image": image, "type": "foreground"}.
        params.put("image", image);
        params.put("type", "foreground");
        // The session from SessionHolder is passed as a separate argument next to the parameter
        // map, and the body-segmentation endpoint is addressed in full. The reply is parsed
        // straight into BaiduResult.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .postBaiduRequest("https://aip.baidubce.com/rest/2.0/image-classify/v1/body_seg", SessionHolder.getInstance().getSession(), params)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaiduResult>() {
                    @Override
                    public void onSuccess(BaiduResult entity) {
                        if (getSegmentView(FeaturePresenter.this) != null) {
                            getSegmentView(FeaturePresenter.this).showBaiduResult(entity);
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getSegmentView(FeaturePresenter.this) != null) {
                            getSegmentView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void showHint(String out) {
        // The out value is passed directly to queryOrder.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .queryOrder(out)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<PayResultEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayResultEntity> entity) {
                        if (getPayView(FeaturePresenter.this) != null) {
                            getPayView(FeaturePresenter.this).showPayResult(entity.getData());
                        }
                        // A successful order query goes to either the pay view or the document
                        // view, but errors below go only to the pay view.
                        if (getDocumentView(FeaturePresenter.this) != null) {
                            getDocumentView(FeaturePresenter.this).showPayResult(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getPayView(FeaturePresenter.this) != null) {
                            getPayView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    //=======更新========
    @Override
    public void showRetry() {
        // Fetches the function configuration; this method is also called after each successful
        // showIndex to refresh it.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .getFunctionConfig()
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<FunctionConfigEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<FunctionConfigEntity> entity) {
                        // The configuration is stored only when BeanUtils.isEmpty reports the
                        // response as not empty. Otherwise the copy already stored under
                        // "function_config" is kept.
                        if (!BeanUtils.isEmpty(entity)) {
                            // The data is stored as JSON text under the key "function_config", for
                            // other code to read back and parse.
                            SharedPreferencesHelper.put("function_config", new Gson().toJson(entity.getData()));
                        }
                        String log = "更新数据" + String.valueOf(entity.getData());
                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });
    }

    @Override
    public void hideLoading() {
        // Base account info is requested only for a logged-in user and goes to the activity view.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .getBaseInfo()
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<BaseInfoEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<BaseInfoEntity> entity) {
                        if (getActivityView(FeaturePresenter.this) != null) {
                            getActivityView(FeaturePresenter.this).showBaseInfo(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getActivityView(FeaturePresenter.this) != null) {
                            getActivityView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void showProgress(int grade, int exit) {
        // The JSON sent is {"type": grade, "validTime": exit}; for example grade 2 and exit 7 give
        // {"type":2,"validTime":7}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", grade);
        params.put("validTime", exit);
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .reportUserCoupon(toJsonRequestBody(params))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> entity) {
                        if (getFileView(FeaturePresenter.this) != null) {
                            // A successful coupon report asks the file view to hide its list
                            // through hideFileList.
                            getFileView(FeaturePresenter.this).hideFileList();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getFileView(FeaturePresenter.this) != null) {
                            getFileView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void showObjectMap(HashMap<String, Object> map) {
        // The caller's map is serialized to JSON as given, so it carries every price-query field.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .getPrice(toJsonRequestBody(map))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<MemberEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberEntity> entity) {
                        // Prices go to whichever of the pay, OCR, document or member views is set,
                        // and errors below go to the same four views.
                        if (getPayView(FeaturePresenter.this) != null) {
                            getPayView(FeaturePresenter.this).showMember(entity.getData());
                        }
                        if (getOcrView(FeaturePresenter.this) != null) {
                            getOcrView(FeaturePresenter.this).showMember(entity.getData());
                        }
                        if (getDocumentView(FeaturePresenter.this) != null) {
                            getDocumentView(FeaturePresenter.this).showMember(entity.getData());
                        }
                        if (getUserView(FeaturePresenter.this) != null) {
                            getUserView(FeaturePresenter.this).showMember(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getPayView(FeaturePresenter.this) != null) {
                            getPayView(FeaturePresenter.this).onError2(msg);
                        }
                        if (getOcrView(FeaturePresenter.this) != null) {
                            getOcrView(FeaturePresenter.this).onError2(msg);
                        }
                        if (getDocumentView(FeaturePresenter.this) != null) {
                            getDocumentView(FeaturePresenter.this).onError2(msg);
                        }
                        if (getUserView(FeaturePresenter.this) != null) {
                            getUserView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void showError(String url) {
        HashMap<String, Object> params = new HashMap<>();
        // The JSON sent is {"priceType": 1, "scheme": url}. The price type is fixed at 1 here,
        // while the caller supplies only url.
        params.put("priceType", 1);
        params.put("scheme", url);
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .getCoupons(toJsonRequestBody(params))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<CouponsEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<CouponsEntity> entity) {
                        if (getFileView(FeaturePresenter.this) != null) {
                            // The url is passed back with the coupon so the file view can match
                            // the coupon to the request.
                            getFileView(FeaturePresenter.this).showCoupon(entity.getData(), url);
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getFileView(FeaturePresenter.this) != null) {
                            getFileView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void showCount(int grade) {
        HashMap<String, Object> params = new HashMap<>();
        // The JSON sent is {"type": grade}; the remaining-use count for that type goes to the pay,
        // OCR or document view.
        params.put("type", grade);
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .getUserSurplusCount(toJsonRequestBody(params))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<UserSurplusCountEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserSurplusCountEntity> entity) {
                        if (getPayView(FeaturePresenter.this) != null) {
                            getPayView(FeaturePresenter.this).showSurplusCount(entity.getData());
                        }
                        if (getOcrView(FeaturePresenter.this) != null) {
                            getOcrView(FeaturePresenter.this).showSurplusCount(entity.getData());
                        }
                        if (getDocumentView(FeaturePresenter.this) != null) {
                            getDocumentView(FeaturePresenter.this).showSurplusCount(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getPayView(FeaturePresenter.this) != null) {
                            getPayView(FeaturePresenter.this).onError2(msg);
                        }
                        if (getOcrView(FeaturePresenter.this) != null) {
                            getOcrView(FeaturePresenter.this).onError2(msg);
                        }
                        if (getDocumentView(FeaturePresenter.this) != null) {
                            getDocumentView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void showResult(String image) {
        Map<String, Object> body = new HashMap<>();
        // The image is sent in the JSON field "imageBase64Str", so the caller must pass the
        // encoded image, not a path.
        body.put("imageBase64Str", image);
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .imageToColour(toJsonBody(new Gson().toJson(body)))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<ImageToColour>>() {
                    @Override
                    public void onSuccess(BaseResponse<ImageToColour> entity) {
                        if (getPayView(FeaturePresenter.this) != null) {
                            // Only the pay view receives colour results, through showColour.
                            getPayView(FeaturePresenter.this).showColour(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getPayView(FeaturePresenter.this) != null) {
                            getPayView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }

    @Override
    public void showIndex(int index) {
        // The feature index is turned into a key by FileUtils2.getFreeQuotaKey before it is sent.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .featureUse(FileUtils2.getFreeQuotaKey(index))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> entity) {
                        // The local free quota for this index is used up only after the server
                        // accepts the call, so a failed request leaves it untouched.
                        FileUtils2.consumeFreeQuota(index);
                        if (getLaunchView(FeaturePresenter.this) != null) {
                            getLaunchView(FeaturePresenter.this).onAction();
                        }
                        // After the quota is used and onAction is called, showRetry fetches the
                        // function configuration again and stores it.
                        showRetry();
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        msg.getMessage();
                    }
                });
    }

    @Override
    public void showKeyedMap(String filePath, HashMap<String, String> params) {
        // Optimizing a PDF needs a login, like the other three PDF uploads.
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        Map<String, String> defaultParams = new HashMap<>();
        // 合并所有参数
        defaultParams.putAll(params);
        // 构建请求体
        Map<String, RequestBody> requestBodies = toRequestBodies(defaultParams);
        MultipartBody.Part filePart = createFilePart("file", new File(filePath).getName(), filePath);
        // The file and the caller's options are uploaded under a 60-second timeout, and results go
        // to showWatermarkDone.
        RetrofitServiceManager
                .getInstance()
                .creat(ScannerApi.class)
                .cloudPdfOptimize(filePart, requestBodies)
                .timeout(60, TimeUnit.SECONDS)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<PdfAddWatermarkData>>() {
                    @Override
                    public void onSuccess(BaseResponse<PdfAddWatermarkData> entity) {
                        if (getWatermarkView(FeaturePresenter.this) != null) {
                            getWatermarkView(FeaturePresenter.this).showWatermarkDone(entity.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (getWatermarkView(FeaturePresenter.this) != null) {
                            getWatermarkView(FeaturePresenter.this).onError2(msg);
                        }
                    }
                });
    }
}
