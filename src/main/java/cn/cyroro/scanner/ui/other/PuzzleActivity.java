/*
 * Lays the images of a list of scanned files out on fixed-size grid pages and exports each page as
 * a JPEG to share. `start` puts the list and a database id into the intent, and `initData` reads
 * them back, builds the pages for the default mode 0 and opens the mode picker. The mode field, 0
 * to 5, decides how many images go on each page and how many grid columns there are. Picking a
 * layout button or a dialog entry goes through `applyMode`, which stores the mode and rebuilds
 * every page. Export checks the membership flags, then saves each page on a background thread and
 * posts the share or failure result back to the UI thread.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.PuzzleItemAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.PuzzleModeData;
import cn.cyroro.scanner.ui.xpop.PuzzleModelDialog;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.blankj.utilcode.util.ToastUtils;

import app.analytics.Analytics;
import app.analytics.Navigator;
import app.util.ShareUtils;
import app.util.AppFileManager;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PuzzleActivity extends BaseActivity {


    @BindView(R.id.ll_puzzle_2x1)
    public LinearLayout mLlPuzzle2x1;
    @BindView(R.id.ll_puzzle_1x2)
    public LinearLayout mLlPuzzle1x2;
    @BindView(R.id.ll_puzzle_2x2)
    public LinearLayout mLlPuzzle2x2;
    @BindView(R.id.ll_puzzle_2x3)
    public LinearLayout mLlPuzzle2x3;
    @BindView(R.id.ll_puzzle_3x2)
    public LinearLayout mLlPuzzle3x2;
    @BindView(R.id.ll_puzzle_3x3)
    public LinearLayout mLlPuzzle3x3;
    @BindView(R.id.ll_page_root)
    public LinearLayout mLlPageRoot;
    @BindView(R.id.ll_bottom_root)
    public LinearLayout mLlBottomRoot;
    @BindView(R.id.msv_view)
    public NestedScrollView mMsvView;
    @BindView(R.id.tv_page)
    public TextView mTvPage;
    @BindView(R.id.title_bar)
    public TitleBarView mTitleBar;

    /**
     * Current layout mode, 0 to 5; `getItemsPerPage`, `getSpanCount` and `refreshPages` all read
     * it, so it must be set before pages are rebuilt.
     */
    private int mode = 0;
    private long dbId;

    /**
     * Filled only from the intent in `initData`; every page-building method reads it and needs it
     * non-null.
     */
    private List<NewFileEntity> fileEntities;
    private List<PuzzleModeData> modeDataList;

    /**
     * The list must really be an `ArrayList`, or the cast to the parcelable list type throws
     * before the activity starts.
     */
    public static void start(Activity context, List<NewFileEntity> data, Long dbId) {
        Analytics.onEvent(context, "File_scans_picture");
        Intent intent = new Intent(context, PuzzleActivity.class);
        intent.putExtra("db_id", dbId);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) data);
        context.startActivity(intent);
    }

    /**
     * This and the error variant both close the same submit dialog opened by `saveAndShareImages`,
     * on success and on save failure.
     */
    public static void hideSaveDialog(PuzzleActivity activity) {
        activity.dismissCommonSubmiDialog();
    }

    public static void hideSaveDialogOnError(PuzzleActivity activity) {
        activity.dismissCommonSubmiDialog();
    }

    /**
     * The mode dialog's callback uses this, so a dialog pick acts exactly like tapping the
     * matching layout button.
     */
    public static void selectMode(PuzzleActivity activity, int mode) {
        activity.applyMode(mode);
    }

    // 重新构建页面
    private void refreshPages() {
        // 1. 移除所有页面View
        mLlPageRoot.removeAllViews();

        // Each page's size is converted from 344x520 dp to pixels and passed to every page
        // adapter.
        int pageCount=getPageCount();
        int width= AutoSizeUtils.dp2px(this,344f);
        int height= AutoSizeUtils.dp2px(this,520f);

        // 2. 根据每页所需数量，将分页数据重新添加到页面
        for(int i=0;i<pageCount;i++){
            String msg;
            //每页所需数量
            int pageSize=getItemsPerPage(getMode());
            //分页数据
            List<String> data=new ArrayList<>();
            // Page i covers indexes i*pageSize through pageSize*(i+1)-1. For example, with mode 2
            // (4 per page) and 6 files, page 1 covers 4..7, but the size check keeps only 4 and 5,
            // so the last page can be short.
            for(int k=i*pageSize;k<=pageSize*(i+1)-1;k++){
                msg="索引"+k;
                if(k<fileEntities.size()){
                    data.add(fileEntities.get(k).getPreferredPath());
                }
            }
            // The page is inflated against the root for its layout params without attaching it,
            // then added explicitly below so pages appear in order.
            View nestedView= LayoutInflater.from(this).inflate(R.layout.item_puzzle_viewpage2, mLlPageRoot, false);
            RecyclerView recyclerView=nestedView.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount()));
            PuzzleItemAdapter mAdapter = new PuzzleItemAdapter(this,width,height,getMode());
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewInstance(data);

            mLlPageRoot.addView(nestedView);
        }
    }

    /**
     * Modes without a case fall back to 9 per page, the same as mode 5.
     */
    private int getItemsPerPage(int mode) {
        switch (mode){
            case 0:
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
            case 4:
                return 6;
            case 5:
                return 9;
            default:
                return 9;
        }
    }

    // 根据当前模式每页数量计算总页数
    public int getPageCount() {
        int pageCount;
        if(fileEntities.size()<=getItemsPerPage(getMode())){
            pageCount=1;
        }else {
            pageCount= (int) Math.ceil((double)fileEntities.size()/getItemsPerPage(getMode()));
        }
        return pageCount;
    }

    public int getMode() {
        return mode;
    }

    /**
     * The two 6-per-page modes differ only in columns: mode 3 gives 3 columns by 2 rows and mode 4
     * gives 2 columns by 3 rows. Mode 0 uses one column, so its 2 images stack vertically.
     */
    public int getSpanCount() {
        switch (getMode()){
            case 0:
                return 1;
            case 1:
            case 2:
            case 4:
                return 2;
            case 3:
                return 3;
            case 5:
                return 3;
            default:
                return 3;
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void initData() {
        // Without extras nothing is read, so no pages, mode list or dialog are created.
        if (getIntent().getExtras() == null) {
            return;
        }
        fileEntities = getIntent().getExtras().getParcelableArrayList("data");
        dbId = getIntent().getLongExtra("db_id", 0L);
        // Pages are built here with the default mode 0. The mode list must be filled before
        // `showModeDialog`, because the dialog receives `modeDataList`.
        refreshPages();

        initModeData();
        showModeDialog();
    }

    @Override
    public void initView() {
        if(mTitleBar!=null){
            mTitleBar.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
                @Override
                public void leftClick() {
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }

        // 滑动监听
        mMsvView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 在这里可以处理滑动事件
                String msg="scrollX="+scrollX+"scrollY="+scrollY+"oldScrollX="+oldScrollX+"oldScrollY="+oldScrollY;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_puzzle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ll_puzzle_2x1, R.id.ll_puzzle_1x2, R.id.ll_puzzle_2x2, R.id.ll_puzzle_2x3, R.id.ll_puzzle_3x2, R.id.ll_puzzle_3x3, R.id.tv_puzzle_model, R.id.btn_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_puzzle_model:
                showModeDialog();
                break;
            case R.id.ll_puzzle_2x1:
                applyMode(0);
                break;
            case R.id.ll_puzzle_1x2:
                applyMode(1);
                break;
            case R.id.ll_puzzle_2x2:
                applyMode(2);
                break;
            case R.id.ll_puzzle_2x3:
                applyMode(3);
                break;
            case R.id.ll_puzzle_3x2:
                applyMode(4);
                break;
            case R.id.ll_puzzle_3x3:
                applyMode(5);
                break;
            case R.id.btn_export:
                // When membership gating is on and the user is not a member, export is replaced by
                // a message and the member page, and the method returns before `resetState`.
                if(UserModeConfig.getInstance().isShowVip()&&!UserModeConfig.getInstance().isVipUser()){
                    AppExtKt.showMessage("Document_scan_puzzle_save");
                    Navigator.openMemberPage(this,"Puzzle_");
                    return;
                }else {
                    saveAndShareImages();
                }
                break;
            default:
                break;
        }
        resetState(0);
    }

    private void resetState(int mode) {

    }

    /**
     * The mode is stored before the rebuild because `refreshPages` reads it through `getMode`.
     */
    private void applyMode(int mode) {
        setMode(mode);
        refreshPages();
    }

    /**
     * Entry positions equal mode numbers, so the dialog's selected position can be passed straight
     * to `selectMode`. Only the first entry is flagged, matching the default mode 0.
     */
    private void initModeData() {
        modeDataList = new ArrayList<>();
        modeDataList.add(new PuzzleModeData(R.mipmap.puzzle_2x1, "2X1", true));
        modeDataList.add(new PuzzleModeData(R.mipmap.puzzle_1x2, "1X2", false));
        modeDataList.add(new PuzzleModeData(R.mipmap.puzzle_2x2, "2X2", false));
        modeDataList.add(new PuzzleModeData(R.mipmap.puzzle_2x3, "2X3", false));
        modeDataList.add(new PuzzleModeData(R.mipmap.puzzle_3x2, "3X2", false));
        modeDataList.add(new PuzzleModeData(R.mipmap.puzzle_3x3, "3X3", false));

    }

    /**
     * Draws the view into an RGB_565 bitmap of the view's own size, shifting by its scroll offset
     * so the visible content starts at the bitmap's origin. Returns null for a null view.
     */
    private Bitmap createViewBitmap(final View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565); // 第一步
        Canvas canvas = new Canvas(bitmap); // 第二步
        canvas.translate(-view.getScrollX(), -view.getScrollY()); // 抵消View自身的滚动偏移
        view.draw(canvas); // 第三步
        return bitmap;
    }

    private void showModeDialog() {
        // The popup is shifted up by 64 dp with no dimmed background, and a selection goes through
        // `selectMode`.
        new XPopup.Builder(this)
                .offsetY(0 - AutoSizeUtils.dp2px(this, 64f))
                .hasShadowBg(false)
                .asCustom(new PuzzleModelDialog(this, modeDataList, new PuzzleModelDialog.ItemSelectCallback() {
                    @Override
                    public void onItemSelected(int position) {
                        selectMode(PuzzleActivity.this, position);
                    }
                }))
                .show();
    }

    private void saveAndShareImages() {
        Analytics.onEvent(this, "File_scans_picture_save");
        // The progress dialog is shown on the UI thread before the worker starts, and one of the
        // two hide calls closes it at the end.
        showCommonSubmitDialog(getString(R.string.common_save_img_hint));

        new Thread() {
            @Override
            public void run() {
                super.run();

                List<String> paths = new ArrayList<>();
                List<View> viewList = new ArrayList<>();
                // Each child of the page root is one page, so one image is produced per page.
                for(int i=0;i<mLlPageRoot.getChildCount();i++){
                    viewList.add(mLlPageRoot.getChildAt(i));
                }
                for (View v : viewList) {
                    v.setDrawingCacheEnabled(true);
                    v.buildDrawingCache();

                    Bitmap bitmap = v.getDrawingCache();
                    // A page whose drawing cache comes back null is skipped and adds no path,
                    // which later makes the size check fail.
                    if (bitmap != null) {
                        String path = AppFileManager.saveJpeg(bitmap);
                        // A null path from `saveJpeg` stops the whole loop, so remaining pages are
                        // not saved; the failure toast and the dialog dismissal are posted to the
                        // UI thread.
                        if (path == null) {
                            runOnUiThread(() -> showSaveFailed());
                            return;
                        }
                        paths.add(path);
                        // The cache is released after each successful save so the next page builds
                        // its own.
                        v.destroyDrawingCache();
                        v.setDrawingCacheEnabled(false);
                    }
                }

                Runnable saveResult = new Runnable() {
                    @Override
                    public void run() {
                        if (paths.size() == viewList.size()) {
                            ToastUtils.showLong("开始分享拼接图片!");
                            ShareUtils.shareMultiplePdfs(PuzzleActivity.this, paths, "image/*");
                        } else {
                            ToastUtils.showLong("保存拼接图片失败");
                        }
                        // The dialog is hidden in both branches, so it never stays open after a
                        // completed run.
                        hideSaveDialog(PuzzleActivity.this);
                    }
                };
                runOnUiThread(saveResult);
            }

            private void showSaveFailed() {
                ToastUtils.showLong("保存临时图片失败！");
                hideSaveDialogOnError(PuzzleActivity.this);
            }
        }.start();
    }

}
