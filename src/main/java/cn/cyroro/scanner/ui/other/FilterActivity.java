/*
 * Lets the user preview five image filters and a per-page rotation over a batch of scanned pages,
 * then writes every page out with the chosen filter. The file paths and a document id arrive
 * through the intent; `rotations` runs parallel to `filePaths`, and `currentIndex` says which page
 * the preview shows. Each page change rebuilds the preview list on a worker thread. Saving runs on
 * a worker thread too, while an ad may be shown at the same time. The `filtersReady` and
 * `adClosed` flags let whichever of the two finishes last open the document.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.FilterAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.FilterEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.PhotoIndicatorView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.ImageEnhancer;
import app.data.dao.DocHelper;
import app.feature.contract.ViewContracts;
import app.feature.contract.FeaturePresenter;
import app.util.AppFileManager;
import app.util.FileUtils2;

import com.android.library.listener.OnItemClickListener;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.jetbrains.annotations.NotNull;

/**
 * 滤镜美化页
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener,
        PhotoIndicatorView.OnPageChangeListener2, ViewContracts.AdListView {

    private ViewContracts.PdfView presenter;
    private ArrayList<String> filePaths;
    private PhotoIndicatorView indicatorView;
    private RecyclerView recyclerView;
    private PhotoView photoView;
    private FilterAdapter adapter;
    /**
     * Shared with the adapter, so it is refilled in place rather than replaced; its positions 0 to
     * 4 match the cases in saveFilteredBitmap.
     */
    private List<FilterEntity> filterEntities = new ArrayList<>();
    /**
     * One index picks both the preview entry and the filter applied on save, so every page is
     * saved with the same filter.
     */
    private int filterSelected = UserModeConfig.getInstance().getFilterSelected();
    private String currentPath;
    private int currentIndex = 0;

    private Long docId;
    /**
     * Degrees per page, always one of 0, 90, 180 or 270, filled with 0 for each path in initData.
     */
    private List<Integer> rotations = new ArrayList<>();
    /**
     * Set when the pages have been written; together with adClosed this decides when
     * openDocAndFinish may run.
     */
    private boolean filtersReady = false;
    private boolean adClosed = false;
    /**
     * Id returned by saveFilesInternal; openDocAndFinish treats -1 as no document to open.
     */
    private long savedDocId;

    /**
     * Opens the page for a new document, since a docId of 0 marks "new" throughout this class.
     */
    public static void start8(Activity activity, ArrayList<String> filePaths) {
        FilterActivity.startWithDocId(activity, filePaths, 0L);
    }

    public static void startWithDocId(Activity activity, ArrayList<String> filePaths, Long docId) {
        Intent intent = new Intent(activity, FilterActivity.class);
        intent.putStringArrayListExtra("data", filePaths);
        intent.putExtra("docId", docId);
        activity.startActivity(intent);
    }

    private TextView testView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
    }

    @Override
    public void onRightClick() {
        // Saving reads App.newFileEntities by page index, so without a readable first file the page
        // closes instead of writing anything.
        super.onRightClick();
        if (App.newFileEntities.size() <= 0
                || App.newFileEntities.get(0) == null
                || App.newFileEntities.get(0).getFilePath() == null
                || !FileUtils.isFileExist(App.newFileEntities.get(0).getFilePath())) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
            finish();
            return;
        }
        // Saving goes ahead only when checkLogin(true) returns true.
        if (AppExtKt.checkLogin(true)) {
            AppExtKt.showMessage("Document_scan_save");
            saveFilteredImages();
        }
    }

    @Override
    public void showAds(List<AdContentEntity> ads, String type) {
        // With no ads, the ad side counts as done at once, so saving alone decides when to leave.
        if (BeanUtils.isEmpty(ads)) {
            adClosed = true;
            if (filtersReady) openDocAndFinish();
            return;
        }
        if ("scanner_detail_video".equals(type)) {
            // Close and failure both mark the ad as done; the document opens here only if the
            // pages were already saved, otherwise the save thread opens it.
            new AdManagerHolder().loadAdAndShow(ads, new com.daldero.library.ad.AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    adClosed = true;
                    if (filtersReady) openDocAndFinish();
                }

                @Override
                public void onAdShow(int type) {
                    super.onAdShow(type);
                }

                @Override
                public void onFail(int errorCode, @NotNull String message, int times) {
                    super.onFail(errorCode, message, times);
                    adClosed = true;
                    if (filtersReady) openDocAndFinish();
                }
            });
        }
    }

    @Override
    public void initData() {
        filePaths = getIntent().getStringArrayListExtra("data");
        docId = getIntent().getLongExtra("docId", 0L);
        // Without paths no rotation slots are created, so the page cannot be rotated or saved.
        if (BeanUtils.isEmpty(filePaths)) return;
        for (String filePath : filePaths) {
            rotations.add(0);
        }
        indicatorView.setData(filePaths.size(), 0, this);
    }

    @Override
    public void initView() {
        new FeaturePresenter(this);
        photoView = (PhotoView) findViewById(R.id.iv_bg);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        indicatorView = (PhotoIndicatorView) findViewById(R.id.piv_view);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        adapter = new FilterAdapter(this, filterEntities);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setSelectedPosition(filterSelected);
        findViewById(R.id.layout_rotate).setOnClickListener(this);

        testView = (TextView) findViewById(R.id.tv_test);
        findViewById(R.id.ll_test).setOnClickListener(this);
    }

    @Override
    public void onItemClick(View v, int pos) {
        // Tapping the filter already selected does nothing; any other tap redraws the preview with
        // the current page's rotation.
        if (pos != filterSelected) {
            filterSelected = pos;
            showFilterAt(filterSelected);
            adapter.setSelectedPosition(filterSelected);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_rotate) {
            rotateCurrent();
            showFilterAt(filterSelected);
        }
    }

    private void saveFilteredImages() {
        // Only when the VIP ad applies does the presenter ask for ads; they come back through
        // showAds while the save thread below runs.
        if (AppExtKt.shouldShowVipAd()) {
            showCommonSubmitDialog(getString(R.string.common_loading));
            presenter.showMessage("scanner_detail_video");
        } else {
            showCommonSubmitDialog(getString(R.string.common_loading));
        }
        new Thread() {
            @Override
            public void run() {


                // Each page is loaded at full size and turned about its centre by its own
                // rotation; the final true asks ImageUtils to recycle the source once the rotated
                // copy exists.
                for (int i = 0; i < filePaths.size(); i++) {
                    String filePath = filePaths.get(i);
                    Integer rotationDegrees = rotations.get(i);
                    Bitmap bmp = ImageUtils.getBitmap(filePath);
                    float centerX = bmp.getWidth() / 2.0f;
                    float centerY = bmp.getHeight() / 2.0f;
                    Bitmap rotatedBitmap = ImageUtils.rotate(bmp, rotationDegrees, centerX, centerY, true);
                    saveFilteredBitmap(i, rotatedBitmap);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A docId of 0 asks saveFilesInternal to create a new document; otherwise
                        // the pages go into the existing one.
                        savedDocId = FileUtils2.saveFilesInternal(true, docId, null, docId == 0);
                        filtersReady = true;
                        // With an ad shown, the document opens only once the ad has also finished
                        if (AppExtKt.shouldShowVipAd()) {
                            if (adClosed) openDocAndFinish();
                        } else {
                            openDocAndFinish();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Runs on the save thread once for each page, in page order.
     */
    public void saveFilteredBitmap(int index, Bitmap bitmap) {
        Bitmap outBmp = null;
        switch (filterSelected) {
            case 0:
                outBmp = bitmap;
                break;
            case 1:
                outBmp = applySharpenStrong(bitmap);
                break;
            case 2:
                outBmp = applySharpenLight(bitmap);
                break;
            case 3:
                outBmp = applyGrayscale(bitmap);
                break;
            case 4:
                outBmp = applyBrightness(bitmap);
                break;
        }
        String filterPath = AppFileManager.saveJpeg(outBmp);
        if (bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // This relies on App.newFileEntities having the same order and length as filePaths. The page's
        // stored points are cleared and its filtered path is recorded.
        NewFileEntity fileEntity = App.newFileEntities.get(index);
        fileEntity.setAutoPoints(null);
        fileEntity.setIndexPoints(null);
        String oldFilePath = fileEntity.getFilePath();
        App.newFileEntities.get(index).setFilterPath(filterPath);
    }

    private void openDocAndFinish() {
        dismissCommonSubmiDialog();
        // For a new document the main screen is started under the details screen; when saving
        // returned -1 the page stays open with only the loading dialog dismissed.
        if (docId == 0) {
            if (savedDocId != -1) {
                MainActivity.start3(this);
                DocsDetailsActivity.launchWithEntity(this, DocHelper.getDocById(savedDocId));
                finish();
            }
        } else {
            DocsDetailsActivity.launchWithEntity(this, DocHelper.getDocById(docId));
            finish();
        }
    }

    /**
     * Steps the current page by 90 degrees and wraps at 270, so 270 becomes 0 and 0, 90 and 180
     * each go up by 90.
     */
    private void rotateCurrent() {
        Integer currentRotation = rotations.get(currentIndex);
        if (currentRotation >= 270) {
            rotations.set(currentIndex, 0);
        } else {
            rotations.set(currentIndex, currentRotation + 90);
        }
    }

    /**
     * The rotation is applied only to the displayed copy; the entries in filterEntities stay
     * unrotated, so a later rotation starts again from the unrotated image.
     */
    private void showFilterAt(int selected) {
        Bitmap bitmap = filterEntities.get(selected).getImageData();
        Integer rotationDegrees = rotations.get(currentIndex);
        if (rotationDegrees != 0) {
            float centerX = bitmap.getWidth() / 2.0f;
            float centerY = bitmap.getHeight() / 2.0f;
            bitmap = ImageUtils.rotate(bitmap, rotationDegrees, centerX, centerY);
        }
        if (bitmap != null) {
            photoView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onError2(ErrorMessage error) {
        handleError(error);
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        // The presenter is set only here, and saveFilteredImages calls it when the VIP ad applies.
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void onPageChanged(int position) {
        this.currentIndex = position;
        currentPath = filePaths.get(position);
        showCommonSubmitDialog(getString(R.string.common_loading));
        // Decoding and filtering run off the main thread; the preview list and the view are
        // touched only in the runOnUiThread block.
        new Thread() {
            @Override
            public void run() {
                Bitmap bmp = BitmapFactory.decodeFile(currentPath);
                final List<FilterEntity> built = new ArrayList<>();
                // Entries are added in the same order as the cases in saveFilteredBitmap, so a
                // list position and a save case always name the same filter.
                built.add(new FilterEntity(bmp, getString(R.string.filter_original)));
                built.add(new FilterEntity(applySharpenStrong(bmp), getString(R.string.filter_sharpening)));
                built.add(new FilterEntity(applySharpenLight(bmp), getString(R.string.filter_sharpening2)));
                built.add(new FilterEntity(applyGrayscale(bmp), getString(R.string.filter_black_and_white)));
                built.add(new FilterEntity(applyBrightness(bmp), getString(R.string.filter_gray)));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        filterEntities.clear();
                        filterEntities.addAll(built);
                        dismissCommonSubmiDialog();
                        showFilterAt(filterSelected);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();

    }

    @Override
    public void onPageLeave(int position) {
        for (FilterEntity entity : filterEntities) {
            if (entity.getImageData().isRecycled()) {
                entity.getImageData().recycle();
            }
        }
    }

    /**
     * Returns null for a null input, since decodeFile can yield null; the strength is chosen only
     * by the mode passed to ImageEnhancer.
     */
    private Bitmap applySharpenStrong(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap enhanced = ImageEnhancer.enhanceByMode(bitmap, 7);
        return enhanced;
    }

    private Bitmap applySharpenLight(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap enhanced = ImageEnhancer.enhanceByMode(bitmap, 6);
        return enhanced;
    }

    private Bitmap applyBrightness(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(bitmap);
        // GPUImage brightness runs from -1 to 1 and 0 leaves the image unchanged, so -0.4 darkens
        // every pixel.
        GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(-0.4f);
        gpuImage.setFilter(brightnessFilter);
        Bitmap filteredImage = gpuImage.getBitmapWithFilterApplied();

        return filteredImage;
    }

    /**
     * Renders the bitmap offscreen through GPUImage and returns a new grey copy; a null input
     * returns null.
     */
    private Bitmap applyGrayscale(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(bitmap);
        GPUImageGrayscaleFilter grayscaleFilter = new GPUImageGrayscaleFilter();
        gpuImage.setFilter(grayscaleFilter);
        Bitmap filteredImage = gpuImage.getBitmapWithFilterApplied();
        return filteredImage;
    }

}
