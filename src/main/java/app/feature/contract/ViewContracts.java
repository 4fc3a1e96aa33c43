/*
 * Declares the view callbacks that feature screens implement and the PdfView type handed to them
 * as their presenter. Every nested contract except PdfView extends Callback2<PdfView>, so besides
 * its own methods each one also gets setPresenter(PdfView) and onError2(ErrorMessage). PdfView
 * itself extends Startable, so whatever is passed to setPresenter also exposes start(). Several
 * contracts repeat the same showAds(List<AdContentEntity>, String) signature, so one class
 * implementing more than one of them satisfies all with a single method.
 */
package app.feature.contract;

import cn.cyroro.scanner.entity.ActivityListEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BaiduFanyiEntity;
import cn.cyroro.scanner.entity.BaiduResult;
import cn.cyroro.scanner.entity.BaseInfoEntity;
import cn.cyroro.scanner.entity.CouponsEntity;
import cn.cyroro.scanner.entity.FileurlListEntity;
import cn.cyroro.scanner.entity.ImageToColour;
import cn.cyroro.scanner.entity.MemberEntity;
import cn.cyroro.scanner.entity.OcrToExcelEntity;
import cn.cyroro.scanner.entity.PayResultEntity;
import cn.cyroro.scanner.entity.PdfAddWatermarkData;
import cn.cyroro.scanner.entity.SynEntity;
import cn.cyroro.scanner.entity.UserSurplusCountEntity;

import app.base.mvp.Callback2;
import app.base.mvp.Startable;

import java.util.HashMap;
import java.util.List;

/**
 * 视图回调
 * View回调
 *
 */
public interface ViewContracts {

    /**
     * Object handed to views through setPresenter; it carries start() from Startable plus the
     * display calls below, all void, so an implementation reports nothing back to its caller.
     */
    interface PdfView extends Startable {
        void showStatus(String arg0, String string);
        void showTitle(String title);
        void showHint(String hint);

        void showProgress(int cur, int total);
        void showProgressCount(int i);

        void showMessage(String message);

        void showText(String text);

        void showCode(int code);

        /**
         * showListMap, showNamedMap, showDataMap and showKeyedMap take a HashMap<String, String>,
         * so the key names an implementation reads are not checked by the compiler and must match
         * what callers put in.
         */
        void showListMap(List<String> arg0,HashMap<String, String> map);

        void showEmpty();

        void showRetry();

        void showResult(String result);

        void showLoading(String message);

        void showError(String e);

        void hideLoading();

        void showNamedMap(String arg0,HashMap<String, String> map);

        void showDataMap(String arg0,HashMap<String, String> map);

        /**
         * Unlike the other map methods, values here are Object, so an implementation must cast
         * each value to the type the caller stored.
         */
        void showObjectMap(HashMap<String, Object> map);

        void showKeyedMap(String arg0,HashMap<String, String> map);

        void showPaths(List<String> paths);

        void showPair(String arg0,String arg1);

        void showTriple(String arg0,String arg1,String arg2);

        void showCount(int i);

        void showIndex(int i);
    }

    /**
     * Views typed with PdfView in Callback2 receive a PdfView through setPresenter, not a response
     * entity.
     */
    interface PayView extends Callback2<PdfView> {
        /**
         * showPayResult, showMember and showSurplusCount are declared with the same signatures in
         * PayMemberView and OcrPayView, so one class can implement several of these contracts with
         * a single set of methods.
         */
        void showPayResult(PayResultEntity entity);
        void showMember(MemberEntity entity);
        void showSurplusCount(UserSurplusCountEntity entity);
    }

    interface AdView extends Callback2<PdfView> {
        /**
         * The second argument is named controllerFlag here but padding in the other showAds
         * declarations; the signature is the same, so one method body serves both.
         */
        void showAds(List<AdContentEntity> adContentEntityList, String controllerFlag);
    }

    interface AdListView extends Callback2<PdfView> {
        void showAds(List<AdContentEntity> adContentEntityList, String padding);
    }

    interface BaiduView extends Callback2<PdfView> {

        void showBaiduResult(BaiduResult result);

        void showAds(List<AdContentEntity> adContentEntityList, String padding);
    }

    interface AdSimpleView extends Callback2<PdfView> {
        void showAds(List<AdContentEntity> adContentEntityList, String padding);
    }

    /**
     * Declares exactly the same two methods as ActionView below.
     */
    interface AdActionView extends Callback2<PdfView> {

        void onAction();

        void showAds(List<AdContentEntity> adContentEntityList, String padding);

    }

    interface SynView extends Callback2<PdfView> {
        /**
         * SynView combines sync results with showAds, showBaseInfo and the
         * showActivities/hideActivities pair, which AccountView in the user contracts declares
         * with the same list type.
         */
        void showSyncResult(SynEntity synEntity);

        void showSyncStatus(SynEntity synEntity);

        void showAds(List<AdContentEntity> adContentEntityList, String padding);

        void showBaseInfo(BaseInfoEntity adContentEntityList);

        void showActivities(List<ActivityListEntity> list);

        void hideActivities();
    }

    interface AdPlainView extends Callback2<PdfView> {
        void showAds(List<AdContentEntity> adContentEntityList, String padding);
    }

    interface AdUrlView extends Callback2<PdfView> {
        void showUrl(String url, String padding);

        void showAds(List<AdContentEntity> adContentEntityList, String padding);
    }

    interface AdOnlyView extends Callback2<PdfView> {
        void showAds(List<AdContentEntity> adContentEntityList, String padding);
    }

    interface AdMemberView extends Callback2<PdfView> {
        void showMember(MemberEntity entity);

        void showAds(List<AdContentEntity> adContentEntityList, String padding);
    }

    interface PayMemberView extends Callback2<PdfView> {
        void showPayResult(PayResultEntity entity);
        void showMember(MemberEntity entity);
        void showSurplusCount(UserSurplusCountEntity entity);
        /**
         * The only addition over PayView's three methods.
         */
        void showColour(ImageToColour colour);
    }


    interface WatermarkView extends Callback2<PdfView> {
        void showWatermarkSaved(PdfAddWatermarkData data);
        void showWatermarkPreview(PdfAddWatermarkData data);
        void showWatermarkDone(PdfAddWatermarkData data);
        void showMergeResult(PdfAddWatermarkData data);
    }
    /**
     * Declares nothing of its own, so an implementer only provides setPresenter and onError2.
     */
    interface EmptyView extends Callback2<PdfView> {
    }
    interface OcrPayView extends Callback2<PdfView> {
        void showPayResult(PayResultEntity result);
        void showMember(MemberEntity entity);
        void showSurplusCount(UserSurplusCountEntity entity);
        void showOcrResult(OcrToExcelEntity ocrToExcelEntity);
    }

    interface FileListView extends Callback2<PdfView> {
        void showFileList(List<FileurlListEntity> entity);
        void showCoupon(CouponsEntity couponsEntity, String key);
        void hideFileList();
        void showFileInfo(String filename, String size, String time);
        void showFileUrl(String url, String size);
    }

    interface TranslateView extends Callback2<PdfView> {
        void showFanyiResult(BaiduFanyiEntity entity);

        void showAds(List<AdContentEntity> adContentEntityList, String padding);
    }

    interface ActionView extends Callback2<PdfView> {

        void onAction();

        void showAds(List<AdContentEntity> adContentEntityList, String padding);
    }

}
