/*
 * Shows a scanned document's page images in a vertical list, lets the user stamp a tiled text
 * watermark onto every page, and shares the pages as a generated PDF. The page entities come in
 * through the start intent. initData needs the adapter that initView creates, and it snapshots the
 * original page paths into pagePaths. Each adapter entity's file path is then switched between
 * pagePaths and watermarkedPaths, which are matched by index. Sharing builds the PDF from
 * pagePaths plus the current waterMark entity, not from the watermarked image files.
 */
package cn.cyroro.scanner.ui.pdf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.PDFPreviewAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.PDFConstants;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.WaterMarkEntity;
import cn.cyroro.scanner.ui.xpop.WaterMarkDialog;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog;

import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;

import app.analytics.Navigator;
import app.util.PdfShareHelper;
import app.util.ShareUtils;
import app.util.AppFileManager;
import app.util.DateUtils;
import app.dialog.WatermarkDialog;

import com.watermark.androidwm.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

public class PDFPreviewActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    public RecyclerView mRvList;
    @BindView(R.id.tv_pdf_water_mark)
    public TextView tvPdfWaterMark;
    @BindView(R.id.tv_pdf_page_setting)
    public TextView tvPdfPageSetting;
    @BindView(R.id.tv_list_index)
    public TextView mTvListIndex;
    @BindView(R.id.ll_share)
    public LinearLayout mLlShare;


    private List<NewFileEntity> fileEntities = null;

    private long dbId;

    private String docName;


    private PDFPreviewAdapter adapter;

    private WaterMarkEntity waterMark;

    private WatermarkDialog helper;

    private List<String> pagePaths;
    private List<String> watermarkedPaths;

    /**
     * Packs the document id, name and page entities into the intent that initData reads back; the
     * list must really be an ArrayList of Parcelable entities, or the cast throws
     * ClassCastException.
     */
    public static void start(Activity mActivity, List<NewFileEntity> fileEntities,
                             Long dbId, String docName) {
        Intent intent = new Intent(mActivity, PDFPreviewActivity.class);
        intent.putExtra("doc_id", dbId);
        intent.putExtra("doc_name", docName);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) fileEntities);
        mActivity.startActivity(intent);
    }


    /**
     * Points every adapter entity back at its original image by index, which assumes adapter data
     * and pagePaths have the same order and size. Clearing watermarkedPaths lets the next
     * applyWatermark refill it from index 0.
     */
    private void restoreOriginalPages() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setFilePath(pagePaths.get(i));
        }
        watermarkedPaths.clear();
        adapter.notifyDataSetChanged();
    }

    private void showWaterMarkDialog() {
        AppExtKt.showPopup(PDFPreviewActivity.this, new WaterMarkDialog(PDFPreviewActivity.this, waterMark, new WaterMarkDialog.WaterMarkCallback() {
            @Override
            public void onConfirm(@NonNull WaterMarkEntity entity) {
                // Restoring first means a new watermark is always drawn on the original images,
                // never stacked on an earlier one.
                restoreOriginalPages(); // 恢复原始页面

                // Empty text means no watermark: clearing the field also removes it from the
                // shared PDF.
                if (TextUtils.isEmpty(entity.getWaterStr())) {
                    waterMark = null;
                    return;
                }

                waterMark = entity;

                boolean isPost = false;
                // Any path containing "http" marks the whole set as still syncing; the loop keeps
                // going after a match but the result is the same.
                for (String item : pagePaths) { // 判断图片是否有在同步中 有在同步中则不操作
                    if (item.contains("http")) {
                        isPost = true;
                    }
                }
                if (isPost) {
                    ToastHelper.showDefaultToast("检测到当前图片还在同步中,请等待同步完成后重试");
                    return;
                }

                // 显示提交中对话框
                showCommonSubmitDialog("添加水印中...");

                // Decoding and redrawing every page is done off the main thread; applyWatermark
                // posts the dialog dismissal back itself.
                new Thread(() -> applyWatermark(entity)).start();
            }

            @Override
            public void onCancel() {
            }
        }));
    }

    private void applyWatermark(@NonNull WaterMarkEntity entity) {
        // The text is written twice, separated by wide spaces, centred, turned -30 degrees and
        // tiled across the page; Color.parseColor throws IllegalArgumentException for a colour
        // string it cannot parse.
        WatermarkText mWatermarkCreator = new WatermarkText(entity.getWaterStr() + "　　　" + entity.getWaterStr())
                .setPositionX(0.5D)
                .setPositionY(0.5D)
                .setTextColor(Color.parseColor(entity.getColorStr()))
                .setTextAlpha(entity.getWaterAlpha())
                .setRotation(-30D)
                .setTextSize(entity.getWaterSize());
        for (String item : pagePaths) {
            Bitmap bitmap = BitmapFactory.decodeFile(item);
            if (bitmap == null) {
                // Keep the original path so watermarkedPaths stays index-aligned with pagePaths.
                watermarkedPaths.add(item);
                continue;
            }
            Bitmap waterBitmap = com.watermark.androidwm.WatermarkBuilder.create(PDFPreviewActivity.this, bitmap)
                    .loadWatermarkText(mWatermarkCreator)
                    .setTileMode(true)
                    .getWatermark()
                    .getOutputImage();
            // The source bitmap is freed as soon as the output image exists, so only one decoded
            // page is held at a time.
            bitmap.recycle();
            String filePath = AppFileManager.saveJpeg(waterBitmap);
            watermarkedPaths.add(filePath);
        }
        // Each page appends exactly one entry, a new JPEG path or its original path, so index i
        // lines up with adapter entry i.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setFilePath(watermarkedPaths.get(i));
        }
        // View and adapter updates must run on the UI thread.
        PDFPreviewActivity.this.runOnUiThread(() -> {
            // 关闭提交对话框
            dismissCommonSubmiDialog();
            adapter.notifyDataSetChanged();
        });
    }

    private void shareFile(String filePath) {
        ShareUtils.shareSinglePdf(PDFPreviewActivity.this, filePath, "*/*");
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras the lists stay null and the adapter stays empty.
        if (extras == null) {
            return;
        }

        fileEntities = extras.getParcelableArrayList("data");
        dbId = getIntent().getLongExtra("doc_id", 0L);
        docName = getIntent().getStringExtra("doc_name");
        if (docName == null) {
            // Fallback name is the app name plus a timestamp, such as name_2024_01_31 09:05:00 in
            // the given pattern.
            docName = com.blankj.utilcode.util.AppUtils.getAppName() + "_" + DateUtils.formatDate(System.currentTimeMillis(), "yyyy_MM_dd HH:mm:ss");
        }
        adapter.setList(fileEntities);

        pagePaths = new ArrayList<>();
        watermarkedPaths = new ArrayList<>();

        // Snapshot of the untouched paths, taken before any watermarking rewrites the entities.
        for (NewFileEntity entity : fileEntities) {
            pagePaths.add(entity.getFilePath());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    public void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PDFPreviewAdapter();

        mRvList.setAdapter(adapter);

        // Setting an OnScrollChangeListener on a View needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // API版本 ≥ 23 版本
            mRvList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Guards against scroll callbacks after the view fields were cleared.
                    if (mTvListIndex == null || adapter == null) {
                        return;
                    }
                    RecyclerView.LayoutManager layoutManager = mRvList.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int index = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // Shown as 1-based over the total: first visible position 2 in a 10-page
                        // list reads "3/10".
                        mTvListIndex.setText((index + 1) + "/" + adapter.getData().size());
                    }
                }
            });
        } else { // API版本 < 23 版本
            // On older APIs this listener only calls super, so the page counter is not updated.
            mRvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on return from the page-settings screen, so changed display settings show in the
        // list.
        adapter.updateDisplaySettings();
    }

    @OnClick({R.id.tv_pdf_water_mark, R.id.tv_pdf_page_setting, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pdf_water_mark: {
                AppExtKt.showMessage("Document_scan_PDF_watermark");
                showWaterMarkDialog();
            }
            break;
            case R.id.tv_pdf_page_setting: {
                PDFPreviewSettingActivity.Launcher.start(PDFPreviewActivity.this);
            }
            break;
            case R.id.ll_share: {
                // 检查是否为VIP用户，非VIP用户跳转至VIP页面
                if (!UserModeConfig.getInstance().isVipUser() && UserModeConfig.getInstance().isShowVip()) {
                    AppExtKt.showMessage("Document_scan_PDF_PDF");
                    Navigator.openMemberPage(PDFPreviewActivity.this, "PDF_");
                    return; // 退出，不执行后续分享逻辑
                }

                boolean isPost = false;
                for (String item : pagePaths) { // 判断图片是否有在同步中 有在同步中则不操作
                    if (item.contains("http")) {
                        isPost = true;
                    }
                }
                if (isPost) {
                    ToastHelper.showDefaultToast("检测到当前图片还在同步中,请等待同步完成后重试");
                    return;
                }
                try {
                    // 生成PDF文件
                    final String filePath = PdfShareHelper.createSharePdf(
                            docName,                                    // PDF文档名称
                            PDFConstants.Companion.getInstance().getSelectedPageSize().getPdfSize(),
                            PDFConstants.Companion.getInstance().isPageMargin(),
                            PDFConstants.Companion.getInstance().getSelectedOrientation().getId(),
                            waterMark,                              // 水印信息（可能为null）
                            pagePaths                                   // 页面路径列表
                    );

                    if (filePath != null) {
                        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes; larger files get a
                        // warning popup, and confirming it still shares.
                        if (FileUtils.getFileSize(filePath) > 10 * 1024 * 1024) {
                            AppExtKt.showPopup(PDFPreviewActivity.this, new PopupHintStrDialog(PDFPreviewActivity.this, "微信不支持分享超过10MB的文件,当前文件超出限制,可使用其他分享方式", "", new PopupHintStrDialog.ClickListener() {
                                @Override
                                public void confirm() {
                                    shareFile(filePath);
                                }

                                @Override
                                public void cancel() {

                                }
                            }));

                        } else {
                            shareFile(filePath);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showDefaultToast("生成PDF失败");
                }

            }
            break;
        }
    }
}
