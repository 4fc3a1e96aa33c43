/*
 * Shows one scanned document's pages in a two-column grid and runs page actions on them: editing,
 * selecting, reordering by drag, deleting, renaming, saving to the gallery, making a collage, and
 * exporting as PDF, ZIP, shared images or a long picture. The adapter list always ends with an
 * empty placeholder entity after the real pages, so every page loop stops at size() - 1. The
 * static flags selectMode and actionType hold the selection state; refreshSelectMode and
 * setSelectMode turn them into title bar, confirm button, bottom bar and drag settings. Page
 * changes from this screen or from other screens post EventMessage code 16, which onMessageEvent
 * answers by reloading the pages from the database through reloadData.
 */
package cn.cyroro.scanner.ui.other;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.DocsDetailsAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BottomListBarViewEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.entity.MemberEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.ui.pdf.PDFPreviewActivity;
import cn.cyroro.scanner.ui.xpop.DocDetailsExportDialog;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.utils.image.DrawLongPictureUtil;
import cn.cyroro.scanner.widgets.BottomListBarView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.dialog.PopupHintStrDialog;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib2.PictureSelector;
import com.luck.picture.lib2.entity.LocalMedia;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.Navigator;
import app.data.dao.AppDatabase;
import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;
import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import app.dialog.RenameDialog;
import app.util.AppFileManager;
import app.util.FileEntityFactory;
import app.util.ImageUtils2;
import app.util.PdfBuilder;
import app.util.ShareUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.itextpdf.text.PageSize;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 文档详情页
 */
public class DocsDetailsActivity extends BaseActivity implements View.OnClickListener, ViewContracts.AdMemberView {

    /**
     * Holds the page entities followed by one trailing blank NewFileEntity placeholder, which
     * reloadData appends after every reload.
     */
    private DocsDetailsAdapter adapter;
    private TitleBarView titleBar2;
    private DocEntity docEntity;
    private RecyclerView recyclerView;
    private RenameDialog renameDialog;
    private ImageView addPhotoButton;
    private FrameLayout adContainer;
    private MemberEntity member;
    private String title;
    private ViewContracts.PdfView adPresenter;
    private BottomListBarView bottomBar;
    private TextView confirmButton;
    private ViewFlipper tipFlipper;
    private LinearLayout tipRootLayout;
    /**
     * Request code checked in onActivityResult; a matching result must also carry result code
     * 10101 and a non-null Intent before its "path" extra is saved as a new page.
     */
    private final int cameraRequestCode = 10103;
    private ArrayList<BottomListBarViewEntity> bottomItems;
    /**
     * Static, so its value outlives this instance; onDestroy resets it to false so the next
     * opening starts outside select mode.
     */
    public static boolean selectMode;
    /**
     * 0 means select mode was entered from the title bar's right text to delete, 1 means save to
     * gallery, 2 means collage; setSelectMode and the confirm button branch on it.
     */
    public static int actionType;  //划分操作类型
    /**
     * True when every real page is selected; it is recomputed after each tap and cleared whenever
     * select mode is left.
     */
    private boolean allSelected = false;
    /**
     * Set in initData when the first page came from the splash scan, and it makes finish() open
     * the camera screen instead of only closing.
     */
    private boolean fromSplash = false;

    /**
     * Starts the screen without a document; initData then returns early because the parcelable
     * extra is null.
     */
    public static void launch(Activity activity) {
        launchWithEntity(activity, null);
    }

    /**
     * Passes the document as the "docEntity" parcelable extra, which initData reads back.
     */
    public static void launchWithEntity(Activity activity, DocEntity docEntity) {
        Intent intent = new Intent(activity, DocsDetailsActivity.class);
        intent.putExtra("docEntity", docEntity);
        activity.startActivity(intent);
    }

    /**
     * 添加照片
     */
    private void addPhotos() {
        // The size includes the placeholder, so 20 pages give a size of 21 and are refused, while
        // 19 pages (size 20) may still add more.
        if (adapter.getData().size() > 20) {
            ToastHelper.showDefaultToast(getString(R.string.toast_add_max_images));
            return;
        }
        // The first argument is the page count, which is the list size minus the placeholder.
        CameraDocsDetailsAddActivity.launcher.start(this,adapter.getData().size() - 1, docEntity.getLocalId(), false);
    }

    /**
     * Returns true, after showing a toast, when no page is selected, so callers can return at
     * once.
     */
    private boolean isNoneSelected() {
        if (collectSelectedPaths().isEmpty()) {
            ToastHelper.showDefaultToast(getString(R.string.toast_select_images));
            return true;
        }
        return false;
    }

    /**
     * 切换选中状态
     */
    private void toggleSelectMode() {
        // Leaving select mode also clears every page's selection; entering it keeps the current
        // selections.
        if (!selectMode) {
            selectMode = true;
        } else {
            selectMode = false;
            allSelected = false;
            selectAll(false);
        }
        refreshSelectMode();
        adapter.notifyDataSetChanged();
    }

    /**
     * Calls the base finish directly, skipping this class's finish() override, which might only
     * leave select mode or open the camera.
     */
    private void finishActivity() {
        super.finish();
    }

    /**
     * 创建提示view
     */
    private List<View> createTipViews() {
        // Builds the two pages of the tip flipper; the second one inflates the same layout as the
        // first and treats its root view as a TextView.
        List<View> views = new ArrayList<>();
        View view1 = View.inflate(this, R.layout.item_viewflipper_tip_1, null);
        views.add(view1);

        View view2 = View.inflate(this, R.layout.item_viewflipper_tip_1, null);
        TextView tvTip = (TextView) view2;
        // The "立即体验" span is clickable and starts the collage flow, with the same selection checks
        // as the bottom bar button.
        SpanUtils.with(tvTip)
                .append("多张图片可随意拼接在一张纸上   ")
                .append("立即体验")
                .setClickSpan(Color.parseColor("#5B86E5"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startPuzzle();
                    }
                })
                .create();

        views.add(view2);
        return views;
    }

    /**
     * 收集选中的图片
     */
    private List<String> collectSelectedPaths() {
        // Returns the file paths of the selected pages in list order; the placeholder is never
        // included.
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size() - 1; i++) {
            NewFileEntity item = adapter.getData().get(i);
            if (item.getIsEditSelect()) {
                paths.add(item.getFilePath());
            }
        }
        return paths;
    }

    /**
     * 收集所有路径不为空的图片
     */
    private List<String> collectNonEmptyPaths() {
        // Unlike collectSelectedPaths, this ignores selection and takes every real page that has a
        // non-empty path; the export paths use it.
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size() - 1; i++) {
            NewFileEntity item = adapter.getData().get(i);
            if (!TextUtils.isEmpty(item.getFilePath())) {
                paths.add(item.getFilePath());
            }
        }
        return paths;
    }

    private List<NewFileEntity> getSelectedEntities() {
        List<NewFileEntity> selectedEntities = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size() - 1; i++) {
            NewFileEntity entity = adapter.getData().get(i);
            if (entity.getIsEditSelect()) {
                selectedEntities.add(entity);
            }
        }
        return selectedEntities;
    }

    /**
     * With nothing selected outside select mode, every page is exported; inside select mode an
     * empty selection is refused with a toast; otherwise only the selected pages go to the PDF
     * preview.
     */
    private void exportPdf() {
        AppExtKt.showMessage("Document_scan_PDF");
        List<NewFileEntity> data;
        if (collectSelectedPaths().size() == 0) {
            if (selectMode) {
                ToastHelper.showDefaultToast(getString(R.string.toast_select_images));
                return;
            }
            data = getAllPhotos();
        } else {
            data = getSelectedEntities();
        }
        PDFPreviewActivity.start(this, data, docEntity.getLocalId(), docEntity.getName());
        // Selections are cleared after the preview starts, but select mode itself stays unchanged.
        selectAll(false);
    }

    /***
     * 获取列表所有的数据
     * @return 列表数据
     */
    private List<NewFileEntity> getAllPhotos() {
        // Copies every real page except the trailing placeholder, keeping the adapter order.
        List<NewFileEntity> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size() - 1; i++) {
            list.add(adapter.getData().get(i));
        }
        return list;
    }

    private void setupAdapter() {
        // Two columns; the placeholder takes the last cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new DocsDetailsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 最后一项为占位项：图片少于2张时添加图片，否则进入拼图
                if (position == DocsDetailsActivity.this.adapter.getData().size() - 1) {
                    // With 0 or 1 real pages there is nothing to combine, so the placeholder adds
                    // photos; with 2 or more it starts a collage of the selected pages.
                    if (DocsDetailsActivity.this.adapter.getData().size() - 1 < 2) {
                        addPhotos();
                        return;
                    }
                    // A collage needs a selection, so outside select mode, where nothing can be
                    // selected, this tap only shows a toast.
                    if (isNoneSelected()) return;
                    AppExtKt.showMessage("Document_scan_puzzle");
                    PuzzleActivity.start(DocsDetailsActivity.this, getSelectedEntities(), docEntity.getLocalId());
                    resetSelectionState();
                    return;
                }
                // Outside select mode a tap opens the page editor at the tapped position, which is
                // also the page's index in the document list.
                if (!selectMode) {
                    DocsPhotoEditActivity.start(DocsDetailsActivity.this, position, docEntity);
                    return;
                }
                NewFileEntity newFileEntity = DocsDetailsActivity.this.adapter.getData().get(position);
                newFileEntity.setIsEditSelect(!newFileEntity.getIsEditSelect());
                adapter.notifyDataSetChanged();
                // Example: with 3 pages, selecting the third after the first two makes 3 == 4 - 1,
                // so allSelected becomes true and the "select all" button toggles to deselect
                // next.
                allSelected = collectSelectedPaths().size() == DocsDetailsActivity.this.adapter.getData().size() - 1;
                refreshSelectMode();
            }
        });
        // Dragging is only enabled while select mode is on (see setSelectMode).
        adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                //被拖拽的时候，背景渐变
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // Light gray, animated to opaque white so the lifted card stands out.
                int normalColor = Color.rgb(0xf5, 0xf5, 0xf5);
                int attractColor = 0xffffffff;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // ValueAnimator.ofArgb needs API 21, so older devices skip the color change
                    // but still drag.
                    ValueAnimator animator = ValueAnimator.ofArgb(normalColor, attractColor);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer color = (Integer) animation.getAnimatedValue();
                            holder.itemView.setBackgroundColor(color);
                        }
                    });
                    animator.setDuration(300);
                    animator.start();
                }
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Runs after the adapter has moved the item, so each list index is the page's new
                // position; the placeholder is skipped and keeps no order.
                List<NewFileEntity> data = adapter.getData();
                for (int j = 0; j < data.size() - 1; j++) {
                    NewFileEntity newFileEntity = data.get(j);
                    // Example: dragging the page at index 2 to index 0 renumbers the three pages
                    // to orders 0, 1, 2 in their new display order.
                    newFileEntity.setTheOrder(j);
                }
                // The new order is written out once the photo is dropped.
                NewFileEntityOps.syncDocOrder(data);
                //结束拖拽的时候，背景渐变
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                int normalColor = Color.rgb(0xf5, 0xf5, 0xf5);
                int attractColor = 0xffffffff;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Reverses the start animation, from white back to the light gray card color.
                    ValueAnimator animator = ValueAnimator.ofArgb(attractColor, normalColor);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer color = (Integer) animation.getAnimatedValue();
                            holder.itemView.setBackgroundColor(color);
                        }
                    });
                    animator.setDuration(300);
                    animator.start();
                }
            }
        });
    }

    /**
     * Each bar item carries a numeric id that the click switch maps to an action: 3 saves to
     * gallery, 4 makes a collage, 5 exports a PDF and 6 opens the export dialog.
     */
    private void initBottomBar() {
        bottomItems = new ArrayList<>();
        bottomItems.add(new BottomListBarViewEntity(3, R.mipmap.save_photo, getString(R.string.common_to_photos), false, true));
        bottomItems.add(new BottomListBarViewEntity(4, R.mipmap.icon_common_puzzle, getString(R.string.common_collage)));
        bottomItems.add(new BottomListBarViewEntity(6, R.mipmap.icon_doc_details_export, getString(R.string.common_export)));
        bottomItems.add(new BottomListBarViewEntity(5, R.mipmap.icon_share_pdf, getString(R.string.common_create_pdf)));
        bottomBar.setAdapterData(bottomItems);
        bottomBar.setProxyClick(new BottomListBarView.ProxyClickListener() {
            @Override
            public void onItemProxyClick(@NotNull BottomListBarViewEntity bottomListBarViewEntity) {
                switch (bottomListBarViewEntity.getId()) {
                    case 3:
                        saveToGallery();
                        break;
                    case 4:
                        startPuzzle();
                        break;
                    case 5:
                        exportPdf();
                        break;
                    case 6:
                        AppExtKt.showPopup(DocsDetailsActivity.this, new DocDetailsExportDialog(DocsDetailsActivity.this, new DocDetailsExportDialog.DocDetailsExportListener() {
                            @Override
                            public void onExportSelected(int type) {
                                // Dialog type 0 is the PDF preview and needs no membership; types
                                // 1 to 3 first pass AppExtKt.checkVip, and if it returns false
                                // nothing is exported.
                                if (type == 0) {
                                    exportPdf();
                                } else {
                                    if (!AppExtKt.checkVip(true))
                                        return;
                                    // Exports cover all non-empty pages, whatever the selection
                                    // is.
                                    List<String> pathList = collectNonEmptyPaths();
                                    switch (type) {
                                        case 1:  // 导出压缩包
                                            showCommonSubmitDialog("");
                                            // Building the PDFs and the ZIP runs on a background
                                            // thread; the progress dialog opened just before is
                                            // closed on every path the thread takes.
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    super.run();
                                                    // Slashes in the document name are replaced so the
                                                    // name can be used as a single file name.
                                                    final String sourceFilePath = docEntity.getName().replace("/", "_");
                                                    List<String> list = new ArrayList<>();
                                                    for (int i = 0; i < pathList.size(); i++) {
                                                        String s = pathList.get(i);
                                                        if (TextUtils.isEmpty(s))
                                                            continue;
                                                        // Each page becomes its own one-page A4 PDF; the
                                                        // name ends in "_" + index + "1", so page 0 gives
                                                        // "_01.pdf" and page 12 gives "_121.pdf".
                                                        String pdf = PathUtils.getExternalAppFilesPath() + "/" + sourceFilePath + "_" + i + "1" + ".pdf";
                                                        File file = PdfBuilder.createPdfNoWatermark(PageSize.A4, Boolean.FALSE, Collections.singletonList(s), pdf);
                                                        if (file != null) {
                                                            list.add(file.getPath());
                                                        }
                                                    }
                                                    // Pages whose PDF could not be built (null file) are
                                                    // left out, and the ZIP is only attempted when at
                                                    // least one PDF exists.
                                                    if (list.size() > 0) {
                                                        try {
                                                            String zip_file_path = PathUtils.getExternalAppFilesPath() + "/" + sourceFilePath + ".zip";
                                                            boolean isSuccess = ZipUtils.zipFiles(list, zip_file_path);
                                                            if (isSuccess) {
                                                                // 分享文件
                                                                ShareUtils.shareSinglePdf(DocsDetailsActivity.this, zip_file_path, "*/*");
                                                            } else {
                                                                ToastUtils.showShort("生成PDF失败！");
                                                            }
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        } finally {
                                                            // The single-page PDFs are only needed inside the
                                                            // archive, so they are deleted in finally whether
                                                            // zipping succeeded, failed or threw.
                                                            for (String path : list) {
                                                                FileUtils.delete(path);
                                                            }
                                                            dismissCommonSubmiDialog();
                                                        }
                                                    } else {
                                                        ToastUtils.showShort("生成PDF失败！");
                                                        dismissCommonSubmiDialog();
                                                    }
                                                }
                                            }.start();
                                            break;
                                        case 2:  // 分享图片
                                            // Shares the page image files themselves, with the
                                            // image MIME type.
                                            ShareUtils.shareMultiplePdfs(DocsDetailsActivity.this, pathList, "image/*");
                                            break;
                                        case 3:  // 导出长图
                                            showCommonSubmitDialog("");
                                            // Draws all pages into one long image; both callbacks
                                            // close the progress dialog, and only success shares
                                            // the resulting file.
                                            DrawLongPictureUtil pictureUtil = new DrawLongPictureUtil(DocsDetailsActivity.this);
                                            pictureUtil.setListener(new DrawLongPictureUtil.DrawListener() {
                                                @Override
                                                public void onFail() {
                                                    dismissCommonSubmiDialog();
                                                }

                                                @Override
                                                public void onSuccess(String path) {
                                                    dismissCommonSubmiDialog();
                                                    // 分享文件
                                                    ShareUtils.shareMultiplePdfs(DocsDetailsActivity.this, Arrays.asList(path), "image/*");
                                                }
                                            });
                                            pictureUtil.setData(pathList);
                                            pictureUtil.startDraw();
                                            break;
                                    }
                                }
                            }
                        }));
                        break;
                }
            }
        });
    }

    private void showTipFlipper() {
        // The tip is shown only until the user closes it, since the close button stores
        // "doc_details_tip" as true.
        if (!SharedPreferencesHelper.getBoolean("doc_details_tip")) {
            tipFlipper.removeAllViews();
            List<View> tipViews = createTipViews();
            for (int i = 0; i < tipViews.size(); i++) {
                tipFlipper.addView(tipViews.get(i));
            }
            // Rotates the two tips every 3 seconds, sliding them in and out.
            tipFlipper.setFlipInterval(3000);
            tipFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.tip_left_in));
            tipFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.tip_left_out));
            tipRootLayout.setVisibility(View.VISIBLE);
            tipFlipper.startFlipping();
        }
    }

    /**
     * Returns true when nothing is selected, so the caller stops; it also enters select mode if
     * needed, so a first tap of save or collage only opens selection, and the confirm button then
     * repeats the action.
     */
    private boolean validateSelection() {
        if (collectSelectedPaths().size() == 0) {
            if (!selectMode) toggleSelectMode();
            ToastHelper.showDefaultToast(getString(R.string.toast_select_images));
            return true;
        }
        return false;
    }

    /**
     * Reads the document's pages from the database, clears their selection flags, and replaces the
     * adapter list with them plus a fresh placeholder.
     */
    private void reloadData() {
        List<NewFileEntity> tempData = NewFileEntityOps.reorderDocEntities(docEntity.getLocalId());
        // A document with no pages left is treated as deleted: a toast names it and the screen
        // closes through the base finish, skipping the override.
        if (BeanUtils.isEmpty(tempData)) {
            ToastHelper.showDefaultToast(String.format(getString(R.string.file_del_toast), docEntity.getName()));
            super.finish();
        } else {
            for (NewFileEntity file : tempData) {
                file.setIsEditSelect(false);
            }
            if (adapter != null) {
                adapter.setNewInstance(tempData);
                // The blank entity becomes the trailing add/collage cell that every page loop
                // skips.
                adapter.addData(new NewFileEntity());
            }
        }
    }

    /**
     * Sets actionType 2 before validating, so if select mode opens here the confirm button later
     * calls this method again.
     */
    private void startPuzzle() {
        AppExtKt.showMessage("Document_scan_puzzle");
        actionType = 2;
        if (validateSelection()) return;
        PuzzleActivity.start(DocsDetailsActivity.this, getSelectedEntities(), docEntity.getLocalId());
        // Leaves select mode and clears all selections once the collage screen has been started.
        resetSelectionState();
    }

    /**
     * Clears all selection flags and turns select mode off, then redraws the title bar, bottom
     * controls and grid.
     */
    private void resetSelectionState() {
        allSelected = false;
        selectMode = false;
        selectAll(false);
        refreshSelectMode();
    }

    /**
     * Decodes and saves each selected page on a background thread under a millisecond timestamp
     * name; bitmaps are recycled once saved.
     */
    private void saveImagesToAlbum() {
        showCommonSubmitDialog(getString(R.string.common_save_img_hint));
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The selection is read on the worker thread before anything changes it; the reset
                // happens only afterwards on the UI thread.
                List<String> selectedPaths = collectSelectedPaths();
                for (String filePath : selectedPaths) {
                    Bitmap bitmap = ImageUtils2.decodeFileSafely(filePath);
                    if (bitmap != null) {
                        ImageUtils2.saveBitmapToGallery(DocsDetailsActivity.this, bitmap, System.currentTimeMillis() + "");
                        bitmap.recycle();
                    } else {
                        ToastHelper.showDefaultToast(getString(R.string.toast_img_download));
                    }
                }
                // The dialog and the selection state are views, so they are updated back on the UI
                // thread once every file has been handled.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissCommonSubmiDialog();
                        resetSelectionState();
                    }
                });
            }
        }.start();
    }

    private void saveToGallery() {
        // When the membership gate is active and the user is not a member, the member page opens
        // and nothing is saved.
        if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
            AppExtKt.showMessage("Document_scan_save_picture");
            Navigator.openMemberPage(this, "Picture_");
            return;
        }
        // Sets actionType 1 so that, if select mode opens, the confirm button runs saving again.
        actionType = 1;
        if (validateSelection()) return;
        saveImagesToAlbum();
    }

    /**
     * In delete mode (actionType 0) the bottom bar stays visible and the confirm button hidden;
     * for save or collage, select mode swaps them so only the confirm button shows.
     */
    private void setSelectMode(boolean isSelect) {
        updateTitleBar(isSelect);
        if (actionType == 0) {
            confirmButton.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            bottomBar.setVisibility(isSelect ? View.GONE : View.VISIBLE);
        }

        // Drag reorder and edit rendering are tied to select mode, so pages can only be moved
        // while selecting.
        adapter.getDraggableModule().setDragEnabled(isSelect);
        adapter.setEditMode(isSelect);
        adapter.notifyItemChanged(adapter.getData().size());

        bottomBar.setAdapterData(bottomItems);

    }

    /**
     * Sets or clears the selection flag of every real page and redraws the whole grid; the
     * placeholder is never touched.
     */
    private void selectAll(boolean isSelect) {
        for (int i = 0; i < adapter.getData().size() - 1; i++) {
            NewFileEntity item = adapter.getData().get(i);
            item.setIsEditSelect(isSelect);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * In select mode the title shows the selected count, and the right texts become delete
     * (actionType 0 only) and select all; leaving it restores the document name, the rename icon
     * and "select".
     */
    private void updateTitleBar(boolean isSelect) {
        if (isSelect) {
            titleBar2.setTitleImageAndShow(0);
            titleBar2.setTitle(" ");
            // The count is recomputed from the page flags each time this runs, so it follows every
            // tap because the click handler calls refreshSelectMode.
            titleBar2.setLeftText(getString(R.string.pdf_select_count, getSelectedEntities().size()));
            if (actionType == 0) {
                SpanUtils.with(titleBar.getTv_right())
                        .append(getString(R.string.common_delete) + " ")
                        .setFontSize(16, true)
                        .appendImage(R.mipmap.icon_title_bar_del, 2)
                        .create();
            } else {
                titleBar.setRightText(" ");
            }

            // The second right text is shown only in select mode and toggles select all in
            // onClick.
            TextView tv_right2 = titleBar.getTv_right2();
            tv_right2.setVisibility(View.VISIBLE);
            SpanUtils.with(tv_right2)
                    .append(getString(R.string.common_select_all) + " ")
                    .setFontSize(16, true)
                    .appendImage(R.mipmap.icon_title_bar_select, 2)
                    .create();
        } else {
            titleBar2.getTv_right().setText(getString(R.string.common_select));
            titleBar2.getTv_right2().setVisibility(View.GONE);
            titleBar2.setTitleImageAndShow(R.mipmap.tianxie);
            titleBar2.setTitle(title);
            titleBar2.setLeftText(" ");
        }
    }

    /**
     * Asks for confirmation first; the dialog message differs when every page is selected.
     */
    private void deleteSelected() {
        if (isNoneSelected())
            return;
        // Real page count, captured once; the confirm callback compares the selection to it again.
        int size = adapter.getData().size() - 1;
        PopupHintStrDialog hintStrDialog = new PopupHintStrDialog(this,
                getString(getSelectedEntities().size() == size ? R.string.docs_details_del_all : R.string.common_delete_index_photo),
                getString(R.string.common_cancel),
                getString(R.string.common_delete),
                new PopupHintStrDialog.ClickListener() {
                    @Override
                    public void confirm() {
                        // Selecting every page hands the whole document to
                        // DocHelper.markDocForSync with true and closes the screen without the
                        // finish() override; otherwise only the selected pages are marked.
                        if (getSelectedEntities().size() == size) {
                            DocHelper.markDocForSync(docEntity.getLocalId(), true);
                            finishActivity();
                        } else {
                            NewFileEntityOps.markEntitiesPending(true, getSelectedEntities().toArray(new NewFileEntity[getSelectedEntities().size()]));
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
        AppExtKt.showPopup(this, hintStrDialog);
    }

    /**
     * The dialog is created once and reused; its callback keeps the dialog open when the name is
     * refused.
     */
    private void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String text) {
                    // Any document already using this name blocks the rename, including this
                    // document's current name.
                    if (DocHelper.queryDocsByName(text).size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    docEntity.setName(text);
                    // Saves the new name with status 2, then updates the title bar; the title
                    // field keeps the old name until the next initData.
                    DocHelper.updateDocStatus(docEntity, 2);
                    titleBar2.setTitle(text);
                    ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
                    renameDialog.dismiss();
                }

            });
        }
        renameDialog.show();
    }

    /**
     * Entering select mode keeps allSelected; leaving it clears allSelected before the views
     * switch back.
     */
    private void refreshSelectMode() {
        if (selectMode) {
            setSelectMode(true);
        } else {
            allSelected = false;
            setSelectMode(false);
        }
    }

    @Override
    public void setPresenter(ViewContracts.PdfView result) {
        // Stores the presenter that initData later asks for the banner ad.
        adPresenter = BeanUtils.checkNotNull(result);
    }

    @Override
    public void showAds(List<AdContentEntity> data, String pid) {
        if (BeanUtils.isEmpty(data)) return;
        // Only the banner requested for this screen is loaded into the ad container; an empty list
        // shows nothing.
        if ("file_scanner_detail_banner".equals(pid)) {  //广告
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(data, adContainer);
        }
    }

    @Override
    public void showMember(MemberEntity data) {
        member = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_docs_details;
    }

    @Override
    public void initView() {
        // The presenter is built with this view; it gives itself back through setPresenter, which
        // fills adPresenter.
        new FeaturePresenter(this);

        titleBar2 = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.rr_recyclerview);
        bottomBar = findViewById(R.id.bottom_view);
        addPhotoButton = findViewById(R.id.iv_add_photo);
        adContainer = findViewById(R.id.fl_banner_ad);
        confirmButton = findViewById(R.id.btn_comfirm);
        tipFlipper = findViewById(R.id.tip_left_flipper);
        tipRootLayout = findViewById(R.id.ll_tip_root);

        titleBar2.setOnClickListener(this);
        titleBar2.setRightTextSize(16);
        addPhotoButton.setOnClickListener(this);
        findViewById(R.id.iv_tip_close).setOnClickListener(this);

        // The adapter and bottom bar exist before initData runs reloadData, which only fills the
        // adapter when it is non-null.
        setupAdapter();
        initBottomBar();

    }

    @Override
    public void initData() {
        docEntity = getIntent().getParcelableExtra("docEntity");
        // Without a document the screen stays empty and none of the later setup runs, including
        // listeners and the tip.
        if (BeanUtils.isEmpty(docEntity))
            return;
        // Attaches the parcelled entity to the database session so its pages can be loaded through
        // getFiles().
        docEntity.attach(AppDatabase.getInstance().getDaoSession());

        // 判断文件是否来自引导页
        if (!BeanUtils.isEmpty(docEntity.getFiles())) {
            NewFileEntity file = docEntity.getFiles().get(0);
            if (!TextUtils.isEmpty(file.getOriginalFilePath())) {
                // The splash flag depends only on the first page's original path containing
                // "scanner_docs_splash".
                fromSplash = file.getOriginalFilePath().contains("scanner_docs_splash");
            }
        }
        AppExtKt.showMessage("Document_scan_details");
        // adPresenter is set through setPresenter by the presenter created in initView, which must
        // run before this.
        adPresenter.showMessage("file_scanner_detail_banner");
        title = docEntity.getName();

        // Fills the grid, or closes the screen at once if the document has no pages.
        reloadData();

        confirmButton.setOnClickListener(this);

        titleBar2.setTitleImageAndShow(R.mipmap.tianxie);
        titleBar2.setTitle(title);
        titleBar2.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });

        titleBar2.setRightText(getString(R.string.common_select));
        titleBar2.getTv_right().setOnClickListener(this);
        titleBar2.getTv_right2().setOnClickListener(this);
        titleBar2.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                // Goes through the overridden finish(), so the back arrow first leaves select mode
                // when it is on.
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        // 存储首次进入标识

        SharedPreferencesHelper.setBooleanValue("camera_splash_0", true, false);

        showTipFlipper();

    }


    @Override
    public void finish() {
        // Order matters: a document from the splash scan always returns to the camera, even in
        // select mode; otherwise select mode is left before the screen can close.
        if (fromSplash) {
            CameraActivity.startDefault(this);
            finishActivity();
        } else if (selectMode) {
            resetSelectionState();
        } else {
            finishActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result adds one page built from its "path" extra with the document's type.
        if (requestCode == cameraRequestCode && resultCode == 10101 && data != null) {
            NewFileEntity newFileEntity = FileEntityFactory.createFileEntity(data.getStringExtra("path"), docEntity.getType());
            NewFileEntityOps.saveEntitiesForDoc(docEntity.getLocalId(), newFileEntity);
            EventBus.getDefault().post(new EventMessage(16));
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMedia.size(); i++) {
                LocalMedia localMedia1 = localMedia.get(i);
                // The Android Q copy path is preferred; the original path is used when it is
                // empty.
                String imgPath = localMedia.get(i).getAndroidQToPath();
                if (TextUtils.isEmpty(imgPath)) {
                    imgPath = localMedia.get(i).getPath();
                }

                // One unusable item stops the loop; pages from earlier items have already been
                // saved and reloaded.
                if (TextUtils.isEmpty(imgPath)) {
                    ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
                    return;
                }
                AppFileManager.copyToTempImage(imgPath);


                NewFileEntity newFileEntity = FileEntityFactory.createFileEntity(imgPath, docEntity.getType());
                NewFileEntityOps.saveEntitiesForDoc(docEntity.getLocalId(), newFileEntity);
                // Posted once per added page, so each one triggers a reload through
                // onMessageEvent.
                EventBus.getDefault().post(new EventMessage(16));
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_photo:
                if (docEntity == null)
                    return;
                addPhotos();
                break;
            case R.id.iv_tip_close:
                tipRootLayout.setVisibility(View.GONE);
                if (tipFlipper.isFlipping()) {
                    tipFlipper.stopFlipping();
                }
                SharedPreferencesHelper.put("doc_details_tip", true);
                break;
            // Outside select mode this enters delete mode (actionType 0); inside it, the same text
            // deletes the selected pages.
            case R.id.tv_right:
                if (!selectMode) {
                    actionType = 0;
                    toggleSelectMode();
                } else {
                    deleteSelected();
                }
                break;
            case R.id.tv_right_2:
                // Flips allSelected and applies it to every page, then refreshes the title count.
                if (allSelected) {
                    allSelected = false;
                    selectAll(allSelected);
                } else {
                    allSelected = true;
                    selectAll(allSelected);
                }
                refreshSelectMode();
                break;
            case R.id.btn_comfirm:
                // The confirm button only appears for actionType 1 or 2; it repeats the action
                // that opened select mode.
                if (actionType == 1) {
                    saveToGallery();
                } else if (actionType == 2) {
                    startPuzzle();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static flag so the next instance does not start in select mode.
        selectMode = false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Code 16 is posted whenever pages are added; the document check skips reloads when
        // initData found no document.
        if (eventMessage.getCode() == 16 && docEntity != null) {
            reloadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the tip rotation while the screen is in the background; onResume restarts it.
        if (tipFlipper.isFlipping()) {
            tipFlipper.stopFlipping();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the rotation only when the tip is still showing, that is, not closed by the
        // user.
        if (tipRootLayout.getVisibility() == View.VISIBLE) {
            tipFlipper.startFlipping();
        }
    }

    @Override
    public void onError2(ErrorMessage errorMessage) {
        handleError(errorMessage);
    }
}
