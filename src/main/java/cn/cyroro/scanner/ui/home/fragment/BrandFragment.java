/*
 * Shows the home list of top-level folders and documents read from the local database, and lets
 * the user sort it, switch between list and grid, open items, and rename, delete or move them. The
 * same folders and docs lists are handed to DirFileAdapter, with folders first, and loadData
 * refills them in place. It also runs cloud sync as the presenter's view: a result is merged into
 * the database, then reloadSyncEntity, collectSyncDocs and uploadSyncEntity pick at most one
 * folder and one document with its files, encode local images as Base64 and send them as JSON.
 * Each result callback starts the next round, and the loop stops through endSync once nothing is
 * left to send. Banner ads, a flash-sale countdown and sync hint cards are shown from presenter
 * callbacks and EventBus messages.
 */
package cn.cyroro.scanner.ui.home.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.DirFileAdapter;
import cn.cyroro.scanner.base.BaseFragment;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.ActivityListEntity;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.BaseInfoEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.entity.SynEntity;
import cn.cyroro.scanner.entity.XpopupBottomEntity;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.sync.SyncManager;
import cn.cyroro.scanner.ui.certificate.CertificateDetailActivity;
import cn.cyroro.scanner.ui.file.DirListActivity;
import cn.cyroro.scanner.ui.file.FileListActivity;
import cn.cyroro.scanner.ui.oldphoto.CropPageResultActivity;
import cn.cyroro.scanner.ui.other.DocsDetailsActivity;
import cn.cyroro.scanner.ui.other.DocumentDetailActivity;
import cn.cyroro.scanner.ui.other.LiteracyDetailsActivity;
import cn.cyroro.scanner.ui.other.MergeDocumentActivity;
import cn.cyroro.scanner.ui.other.TranslateActivity;
import cn.cyroro.scanner.ui.search.SearchFileActivity;
import cn.cyroro.scanner.ui.table.TableDetailActivity;
import cn.cyroro.scanner.ui.vip.FlashSaleActivity;
import app.flashsale.FlashSaleRepository;
import cn.cyroro.scanner.ui.xpop.SyncCloudFullDialog;
import cn.cyroro.scanner.ui.xpop.SyncDialog;
import cn.cyroro.scanner.ui.xpop.XpopupBottomDialog;
import cn.cyroro.scanner.utils.AppExtKt;
import cn.cyroro.scanner.widgets.SyncTypeHintView;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.decoration.GridSpaceItemDecoration;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.daldero.library.ad.api.AdManagerHolder;

import app.analytics.Analytics;
import app.analytics.Navigator;
import app.data.dao.DocHelper;
import app.data.dao.FolderHelper;
import app.data.dao.NewFileEntityOps;
import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import app.dialog.BottomListDialog;
import app.dialog.NewConfirmDialog;
import app.dialog.RenameDialog;
import app.util.BigDecimalUtils;
import app.util.BitmapEncoder;
import app.util.FileUtils2;
import app.doc.sort.FileNameComparator;

import com.android.library.listener.OnItemActionListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * One instance serves as the adapter's item listener, title bar listener, presenter view, click
 * and refresh listener and SyncManager callback, so every entry point works on the same fields
 * below.
 */
public class BrandFragment extends BaseFragment implements OnItemActionListener, TitleBarView.TitleBarClickListener, ViewContracts.SynView, View.OnClickListener, OnRefreshListener, SyncManager.SyncProxyCallback {

    /**
     * TYPE_FOLDER and TYPE_DOC arrive as the type argument of onItemAction and later choose
     * between the folder and document branches of the edit, delete and rename dialogs; TYPE_OPEN
     * opens the item instead.
     */
    public static final int TYPE_FOLDER = 1;//文件夹
    public static final int TYPE_DOC = 2;//文档
    public static final int TYPE_OPEN = 3;
    public static final int TYPE_CANCEL = 4;
    public static final int TYPE_MOVE = 5;
    /**
     * Static, so it is shared by every instance; hideActivities sets it to true.
     */
    public static boolean needRefresh;

    /**
     * Cancelled and cleared together with the countdown in releaseTimers.
     */
    private ObjectAnimator animator;
    /**
     * Flash-sale countdown started in showActivities; releaseTimers cancels it and sets it to
     * null, so at most one timer updates saleTimeView.
     */
    private CountDownTimer countDownTimer;

    /**
     * Built in initSortItems; the ids 1, 2 and 3 are the values applySort understands.
     */
    private List<XpopupBottomEntity> sortItems; // 排序列表

    /**
     * Same list instance the adapter holds, so loadData clears and refills it rather than
     * assigning a new list.
     */
    private ArrayList<DocEntity> docs = new ArrayList<>();//文档

    /**
     * Shared with the adapter like docs; in adapter positions all folders come before the
     * documents.
     */
    private ArrayList<FolderEntity> folders = new ArrayList<>();//文件夹
    /**
     * 0 shows a one-column list, 1 a two-column grid; stored under "document_switch_dir".
     */
    private int displayMode;
    private ViewContracts.PdfView contractPresenter;

    private TextView documentCountView;// 文档计数
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout; // 空布局
    private FrameLayout fragmentContainer; // 广告位
    /**
     * Stored under "document_list_sort"; the default 2 sorts by creation time, newest first.
     */
    private int sortMode; // 排序方式
    private LinearLayout searchLayout;

    private DirFileAdapter dirFileAdapter;

    private SmartRefreshLayout refreshLayout;
    private BottomListDialog bottomListDialog;
    private NewConfirmDialog confirmDialog;
    private RenameDialog renameDialog;

    private LinearLayout saleLayout; // 特惠仓布局
    private TextView salePriceView, saleTimeView;

    /**
     * Set by onItemAction before the edit dialog opens and read by every follow-up dialog, so it
     * must not change while one is showing.
     */
    private int selectedType;//选中条目的类型
    /**
     * Holds the position exactly as the adapter passes it; the edit dialogs index folders or docs
     * with it directly, while onItemClick subtracts folders.size() for documents.
     */
    private int selectedIndex;//选中条目的下标

    private RenameDialog newFolderDialog;

    private SyncManager syncManager;

    private LinearLayout syncTypeRoot; // 提示卡片所在布局
    private LinearLayout placeholderLayout;
    /**
     * Becomes true once the first cloud card is added; after that showSyncStatus refreshes the
     * card only on versions divisible by 3.
     */
    private boolean cloudHintShown = false; // 云空间提示卡片是否已添加

    /**
     * Preferences are read here, before any view exists; updateLayoutManager and applySort use
     * these values later.
     */
    public BrandFragment() {
        displayMode = (int) SharedPreferencesHelper.get("document_switch_dir", 0);
        sortMode = (int) SharedPreferencesHelper.get("document_list_sort", 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * syncManager is assigned only here, so the sync callbacks, onRefresh, onError2 and
     * onMessageEvent depend on this having run. contractPresenter must already be set through
     * setPresenter.
     */
    @Override
    public void lazyLoadData() {
        syncManager = SyncManager.INSTANCE;

        syncManager.attachCallback(this);
        loadData();
        contractPresenter.showMessage("index_banner");//获取广告
        contractPresenter.showEmpty(); // 获取活动列表
        contractPresenter.hideLoading(); // 获取基本信息
        initSortItems();
    }

    /**
     * Views must be bound here before loadData, showActivities or the sync callbacks touch them.
     */
    @Override
    public void initView() {
        new FeaturePresenter(this);
        documentCountView = (TextView) findView(R.id.tv_document_count);
        recyclerView = (RecyclerView) findView(R.id.mRecyclerView);
        emptyLayout = (LinearLayout) findView(R.id.layout_empty);
        fragmentContainer = (FrameLayout) findView(R.id.mFragment);
        searchLayout = (LinearLayout) findView(R.id.ll_search_content);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);


        // A plain linear manager goes in first; updateLayoutManager then swaps in the grid when
        // displayMode is 1.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));//设置layoutManager
        dirFileAdapter = new DirFileAdapter(context, docs, folders);
        recyclerView.setAdapter(dirFileAdapter);
        updateLayoutManager();
        dirFileAdapter.notifyDataSetChanged();
        dirFileAdapter.setListener(this);
        titleBar.setTitleBarClickListener(this);
        searchLayout.setOnClickListener(this);

        // Pull-to-refresh, which starts a sync, is enabled only when Navigator.isEnabled() returns
        // true. Load-more is always off because loadData reads every item at once.
        if (!Navigator.isEnabled()) {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        saleLayout = (LinearLayout) findView(R.id.ll_sale_down_windown);
        salePriceView = (TextView) findView(R.id.tv_sale_down_price);
        saleTimeView = (TextView) findView(R.id.tv_sale_down_time);
        saleLayout.setOnClickListener(this);

        syncTypeRoot = (LinearLayout) findView(R.id.ll_sync_type_root);//提示view
    }

    /**
     * Shows the refresh header for the sync and passes the sync type on to the presenter.
     */
    @Override
    public void onSyncStart(int syncType) {
        refreshLayout.autoRefresh();
        contractPresenter.showProgressCount(syncType);
    }

    @Override
    public void onSyncError(@NotNull SyncManager.SyncType error) {
        // For a full cloud both dialog buttons end the sync and mark the refresh as failed;
        // confirm also opens the member centre.
        if (error == SyncManager.SyncType.SYNC_ERROR_CLOUD_FULL) {
            // 云盘空间不足
            AppExtKt.showPopup(ActivityUtils.getTopActivity(),
                    new SyncCloudFullDialog(getHostActivity(), new SyncCloudFullDialog.ProxyClickListener() {
                        @Override
                        public void onConfirm() {
                            syncManager.endSync();
                            refreshLayout.finishRefresh(false);
                            Navigator.openMemberCenter(getHostActivity());
                        }

                        @Override
                        public void onCancel() {
                            syncManager.endSync();
                            refreshLayout.finishRefresh(false);
                        }
                    })
            );
        } else {
            // 其他同步错误（网络、鉴权）
            AppExtKt.showPopup(ActivityUtils.getTopActivity(),
                    new SyncDialog(ActivityUtils.getTopActivity(), error, new SyncDialog.OnSyncActionListener() {
                        @Override
                        public void onSyncClick(SyncManager.SyncType type) {
                            // For the mobile-network case the sync is not ended: the presenter is
                            // called again with the stored sync version.
                            if (type == SyncManager.SyncType.SYNC_ERROR_NETWORK_4G) {
                                // 允许移动网络同步
                                contractPresenter.showProgressCount(syncManager.getSyncVersion());
                            } else if (type == SyncManager.SyncType.SYNC_ERROR_LOGIN || type == SyncManager.SyncType.SYNC_ERROR_GUEST) {
                                // 跳转登录/登录注册页面
                                syncManager.endSync();
                                refreshLayout.finishRefresh(false);
                                Navigator.openLoginPage(getHostActivity());
                            }
                        }

                        @Override
                        public void onCancelClick(SyncManager.SyncType type) {
                            // With SYNC_ERROR_EXIT the cancel button finishes every activity
                            // through ActivityUtils; any other type only ends the sync.
                            if (type == SyncManager.SyncType.SYNC_ERROR_EXIT)
                                ActivityUtils.finishAllActivities();
                            else {
                                // 取消同步
                                syncManager.endSync();
                                refreshLayout.finishRefresh(false);
                            }

                        }

                    }));
        }
    }


    @Override
    public void showAds(List<AdContentEntity> ads, String positionId) {
        if (BeanUtils.isEmpty(ads)) return;
        // Only the "index_banner" slot is handled, the one requested in lazyLoadData and
        // onMessageEvent; other position ids are ignored.
        if ("index_banner".equals(positionId)) {
            String unit = BigDecimalUtils.divide(ScreenUtils.getAppScreenWidth() + "", "375", 2);
            BigDecimalUtils.divide(fragmentContainer.getWidth() + "", unit, 0);
            ConvertUtils.px2dp(fragmentContainer.getWidth());
            // Loading and rendering the ads into fragmentContainer is left to AdManagerHolder.
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(ads, fragmentContainer);
        }
    }

    @Override
    public void showActivities(List<ActivityListEntity> entities) {
        // 特惠仓: the first campaign this non-VIP user has not taken part in, with its price and time left
        releaseTimers();
        // Returns when there is no campaign, the first one is already taken in, or the user is
        // VIP; only the first entry is ever looked at.
        if (BeanUtils.isEmpty(entities) || entities.get(0).getTakeIn() || UserModeConfig.getInstance().isVipUser()) return;
        ActivityListEntity entity = entities.get(0);
        FlashSaleRepository.INSTANCE.setActivityListEntity(entity);
        // Stores the campaign for FlashSaleRepository and forwards any id it reports to
        // contractPresenter.showCode.
        FlashSaleRepository.INSTANCE.setIdListener(id -> contractPresenter.showCode(id));
        saleLayout.setVisibility(View.VISIBLE);
        salePriceView.setText(entity.getPayPrices());
        // Counts down getDownCount() milliseconds, ticking once a second; with 3,725,000 ms left
        // the tick passes 3725 seconds to formatDuration with ":" as separator.
        countDownTimer = new CountDownTimer(entity.getDownCount(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                saleTimeView.setText(AppExtKt.formatDuration(millisUntilFinished / 1000, ":"));
            }

            @Override
            public void onFinish() {
                // When the time runs out, the sale layout is hidden and the timer is released.
                releaseTimers();
            }
        }.start();
    }

    @Override
    public void showSyncResult(SynEntity entity) {

        // Server lists are merged in pages of 999; for example 2,500 folders become pages of 999,
        // 999 and 502. Folders go first, then documents, then files.
        if (BeanUtils.isNotEmpty(entity.getFolders())) {
            List<List<FolderEntity>> pages = FileUtils2.partitionList(entity.getFolders(), 999);
            for (List<FolderEntity> folds : pages) {
                FolderHelper.mergeServerFolders(folds);
            }
        }

        if (BeanUtils.isNotEmpty(entity.getDocs())) {
            List<List<DocEntity>> pages = FileUtils2.partitionList(entity.getDocs(), 999);
            // Inside this loop docs is the page being merged, not the docs field.
            for (List<DocEntity> docs : pages) {
                DocHelper.mergeServerDocs(docs);
            }
        }

        if (BeanUtils.isNotEmpty(entity.getFiles())) {
            List<List<NewFileEntity>> pages = FileUtils2.partitionList(entity.getFiles(), 999);
            for (List<NewFileEntity> files : pages) {
                NewFileEntityOps.mergeServerEntities(files);
            }
        }

        // The list is reloaded after all three merges, so it shows the merged state.
        loadData();

        // The version is kept in SyncManager and in "syn_version" before the next round starts in
        // reloadSyncEntity.
        syncManager.setSyncVersion(entity.getVersion());
        SharedPreferencesHelper.put("syn_version", entity.getVersion());
        reloadSyncEntity();
    }

    @Override
    public void showBaseInfo(BaseInfoEntity entity) {
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        // Stores the presenter after passing it through BeanUtils.checkNotNull; every request in
        // this class goes through this field.
        this.contractPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onError2(ErrorMessage e) {
        // The sync is ended when a refresh is running or the code is 500; only a running refresh
        // also gets a failed finish and the error card. A 500 with no refresh running ends the
        // sync without showing anything.
        if (refreshLayout.isRefreshing() || e.getCode() == 500) {
            syncManager.endSync();

            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
                showSyncTypeView(SyncTypeHintView.SyncTypeView.SYNC_ERROR_VIEW);
            }
        }

        // Code 100001 is reported to SyncManager as SYNC_ERROR_VIP_CLOUD_FULL for VIP users and
        // SYNC_ERROR_CLOUD_FULL otherwise; the second case brings up the dialog in onSyncError.
        if (e.getCode() == 100001) {
            // 云盘空间不足
            if(UserModeConfig.getInstance().isVipUser()){
                syncManager.notifyError(SyncManager.SyncType.SYNC_ERROR_VIP_CLOUD_FULL);
            }else {
                syncManager.notifyError(SyncManager.SyncType.SYNC_ERROR_CLOUD_FULL);
            }
        } else if (e.getCode() == 1009) {
            // Code 1009 goes to handleError; any other code gets nothing beyond the step above.
            handleError(e);
        }
    }

    private void showSyncTypeView(SyncTypeHintView.SyncTypeView type) {
        // Capacities are null here because the error card does not use them.
        showSyncHint(type, null, null);
    }

    private void showSyncHint(SyncTypeHintView.SyncTypeView type, String usedCapacity, String remainCapacity) {
        if (type == SyncTypeHintView.SyncTypeView.SYNC_ERROR_VIEW) {
            // Called with false, removeSyncTypeView only checks for a card, so a second error card
            // is never added.
            if (removeSyncTypeView(type, false)) return;
            SyncTypeHintView view = new SyncTypeHintView(getHostActivity());
            view.showErrorHint();
            syncTypeRoot.addView(view);
        } else if (type == SyncTypeHintView.SyncTypeView.SYNC_CLOUD_VIEW) {
            // 已有同类型卡片时只更新内容，否则新增卡片
            SyncTypeHintView existing = findSyncTypeView(type);
            if (existing == null) {
                cloudHintShown = true;
                SyncTypeHintView view = new SyncTypeHintView(getHostActivity());
                view.showCloudHint(usedCapacity, remainCapacity);
                syncTypeRoot.addView(view);
            } else {
                existing.showCloudHint(usedCapacity, remainCapacity);
            }
        }
    }

    /**
     * 查找已存在的同类型提示卡片，不存在返回 null。
     */
    private SyncTypeHintView findSyncTypeView(SyncTypeHintView.SyncTypeView type) {
        if (syncTypeRoot.getChildCount() == 0) return null;
        for (int i = 0; i < syncTypeRoot.getChildCount(); i++) {
            SyncTypeHintView child = (SyncTypeHintView) syncTypeRoot.getChildAt(i);
            if (child.getSyncType() == type) return child;
        }
        return null;
    }

    /**
     * Returns true when a card of the type exists and removes it only when remove is true;
     * onRefresh uses true, showSyncHint uses false as a plain check.
     */
    private boolean removeSyncTypeView(SyncTypeHintView.SyncTypeView type, Boolean remove) {
        if (syncTypeRoot.getChildCount() == 0) return false;
        for (int i = 0; i < syncTypeRoot.getChildCount(); i++) {
            SyncTypeHintView childAt = (SyncTypeHintView) syncTypeRoot.getChildAt(i);
            if (childAt.getSyncType() == type) {
                if (remove) syncTypeRoot.removeView(childAt);
                return true;
            }
        }
        return false;
    }

    /*
     *****************************************************************************************
     *                                            同步
     *****************************************************************************************
     */

    /**
     * 同步 文件夹和文档
     */
    @Override
    public void showSyncStatus(SynEntity entity) {
        // 本地和 线上同步所有数据
        FolderHelper.updateLocalFolders(entity.getFolders());
        // Unlike showSyncResult, these calls take the server lists whole, without paging.
        DocHelper.updateServerDocs(entity.getDocs());
        NewFileEntityOps.applyServerInfo(entity.getFiles());
        loadData();

        // The cloud card is shown when the server version is newer than the stored one and the
        // user is not VIP, and either no card exists yet or the version is a multiple of 3. With
        // stored 4 and a card already shown, version 6 refreshes it and version 7 does not. This
        // check must come before setSyncVersion below.
        if (syncManager.getSyncVersion() < entity.getVersion() && !AppExtKt.checkVip(false)
                && (!cloudHintShown || entity.getVersion() % 3 == 0)) {
            showSyncHint(SyncTypeHintView.SyncTypeView.SYNC_CLOUD_VIEW, entity.getUsedCapacity(), entity.getRemainCapacity());
        }
        syncManager.setSyncVersion(entity.getVersion());
        SharedPreferencesHelper.put("syn_version", entity.getVersion());
        reloadSyncEntity();
    }

    /**
     * 取出下一批待上传的文件夹和文档
     */
    private synchronized void reloadSyncEntity() {
        SynEntity entity = new SynEntity();
        List<FolderEntity> folderList = FolderHelper.queryFoldersNeedingSync();
        if (BeanUtils.isNotEmpty(folderList)) {
            FolderEntity folder = folderList.get(0);
            if (folder.isChanged()) {
                List<FolderEntity> syncFolders = new ArrayList<>();
                syncFolders.add(folder);
                entity.setFolders(syncFolders);
            }
            collectSyncDocs(entity, folder.getId());
        } else {
            collectSyncDocs(entity, null);
        }
    }

    /**
     * 取出文件夹下（为空时取根目录）第一个待上传的文档及其文件，本地图片转为上传数据
     */
    private synchronized void collectSyncDocs(SynEntity entity, Long folderId) {
        List<DocEntity> docList;
        if (folderId == null) {
            docList = DocHelper.queryDocsNeedingSync();
        } else {
            docList = DocHelper.queryDocsNeedingSyncInFolder(folderId);
        }
        if (BeanUtils.isNotEmpty(docList)) {
            // Works on a deep copy made through the Gson type, so the Base64 data and fields set
            // below go only into the upload; a null copy leaves the document out.
            DocEntity doc = CloneUtils.deepClone(docList.get(0), new TypeToken<DocEntity>() {}.getType());
            if (doc != null) {
                if (!TextUtils.isEmpty(doc.getCover()) && !doc.getCover().contains("http")) {
                    if (doc.getSyncType().intValue() == 0) {
                        doc.setCoverData(BitmapEncoder.fileToBase64(doc.getCover()));
                    } else {
                        doc.setCoverData("");
                    }
                }
                List<DocEntity> syncDocs = new ArrayList<>();
                syncDocs.add(doc);
                entity.setDocs(syncDocs);
                // Only files not yet synced are sent, again as deep copies. Paths with "temp_dir"
                // or "http" are skipped, and continue keeps encoded data from being overwritten by
                // the empty string.
                List<NewFileEntity> files = NewFileEntityOps.listUnsyncedByDocId(doc.getId());
                if (BeanUtils.isNotEmpty(files)) {
                    List<NewFileEntity> copies = CloneUtils.deepClone(files, new TypeToken<List<NewFileEntity>>() {}.getType());
                    for (NewFileEntity file : copies) {
                        if (!TextUtils.isEmpty(file.getFilePath()) && !file.getFilePath().contains("temp_dir")
                                && !file.getFilePath().contains("http")) {
                            if (file.getSyncType().intValue() == 0) {
                                file.setImageData(BitmapEncoder.fileToBase64(file.getFilePath()));
                                continue;
                            }
                            file.setImageData("");
                        }
                    }
                    LogUtils.json(copies);
                    entity.setFiles(copies);
                } else if (BeanUtils.isEmpty(NewFileEntityOps.listEntitiesByDocId(doc.getId()))) {
                    doc.setSyncType(2);
                    doc.setFileCount(0);
                }
            }
        }
        // Called even when nothing was found, because uploadSyncEntity is where the sync is ended.
        uploadSyncEntity(entity);
    }

    /**
     * 没有待上传数据时结束同步，否则提交上传
     */
    private synchronized void uploadSyncEntity(SynEntity entity) {
        // The emptiness check tests for null lists, which matches the builders above: they set a
        // list only when it has an entry. The sync is ended only once the view is built, tested
        // through recyclerView.
        if (entity.getDocs() == null && entity.getFiles() == null && entity.getFolders() == null) {
            if (recyclerView != null) {
                syncManager.endSync();
                refreshLayout.finishRefresh(true);
            }
            return;
        }
        if (entity.getFolders() != null) {
            for (FolderEntity folder : entity.getFolders()) {
                for (FolderEntity local : folders) {
                    folder.getId().equals(local.getId());
                }
            }
        }
        if (entity.getDocs() != null) {
            for (DocEntity doc : entity.getDocs()) {
                for (DocEntity local : docs) {
                    doc.getId().equals(local.getId());
                }
            }
        }
        // The whole entity, including any Base64 image data, is serialized with Gson and passed to
        // the presenter.
        contractPresenter.showText(new Gson().toJson(entity));
    }

    @Override
    public void hideActivities() {
        // Also hides the sale layout and stops its countdown through releaseTimers.
        needRefresh = true;
        releaseTimers();

    }

    @Override
    public void leftClick() {

    }

    private void loadData() {
        //第一步： 清空数据
        docs.clear();
        folders.clear();
        // Starts as visible and is hidden again below as soon as either list has items, so an
        // empty database shows the empty layout.
        emptyLayout.setVisibility(View.VISIBLE);// 空布局状态
        //第二步添加数据
        folders.addAll(FolderHelper.queryPendingFolders());
        // Only documents not in a folder are listed next to the folders, through
        // queryDocsInFolder(null).
        docs.addAll(DocHelper.queryDocsInFolder(null));

        //第三步：根据条件设置排序
        applySort(sortMode);
        if (BeanUtils.isNotEmpty(docs) || BeanUtils.isNotEmpty(folders)) {
            emptyLayout.setVisibility(View.GONE);// 空布局状态
        }

        // Without a host activity the lists are still refilled, but the adapter and the text,
        // which needs getString, are left alone.
        if (getHostActivity() == null) {
            return;
        }

        //第四步更新数据
        dirFileAdapter.notifyDataSetChanged();
        // 更新 文档数量
        documentCountView.setText(String.format(getString(R.string.home_brand_all_docs), docs.size()));
    }


    /**
     * 打开点击的文件夹或文档
     */
    private void onItemClick(View view, int position) {
        // Folders take the first positions; with 2 folders, position 3 maps to docs index 1.
        if (position < folders.size()) {// 点击文件夹
            Analytics.onEvent(context, "Folder");
            FileListActivity.start((Activity) context, folders.get(position));
        } else {//点击文件
            Analytics.onEvent(context, "File");
            position = position - folders.size();

            // A document with no files only shows a toast, which also lets the branches below read
            // getFiles().get(0).
            if (BeanUtils.isEmpty(docs.get(position).getFiles())) {
                ToastHelper.showDefaultToast(getString(R.string.doc_open_file_null_error));
                return;
            }
            // The document type picks the detail screen; types not listed here, such as 2 or 4,
            // open nothing.
            switch (docs.get(position).getType()) {

                case 0:
                case 15:
                    DocsDetailsActivity.launchWithEntity((Activity) context, docs.get(position));
                    break;

                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    DocumentDetailActivity.startDetail((Activity) context, docs.get(position), false);
                    break;

                case 14:
                    TableDetailActivity.launch((Activity) context, docs.get(position), false);
                    break;

                case 13:
                    CertificateDetailActivity.launch((Activity) context, docs.get(position), false);
                    break;

                case 16:
                    CropPageResultActivity.startWithDoc((Activity) context, docs.get(position), false);
                    break;

                case 3:
                    List<NewFileEntity> newFiles = docs.get(position).getFiles();
                    if (BeanUtils.isNotEmpty(newFiles)) {
                        // The first file takes the document's type before it is passed to
                        // TranslateActivity.
                        newFiles.get(0).setType(docs.get(position).getType());
                    }
                    TranslateActivity.startWithEntity((Activity) context, docs.get(position).getFiles().get(0), false);
                    break;

                case 1:
                    LiteracyDetailsActivity.startWithFile((Activity) context, docs.get(position).getFiles().get(0), false);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * getString needs an attached fragment, which is why this runs from lazyLoadData; ids 1–3
     * match applySort and 0 stands for cancel.
     */
    private void initSortItems() {
        sortItems = new ArrayList<>();
        sortItems.add(new XpopupBottomEntity(getString(R.string.home_brand_sort_name), 0x01)); // 以名称排序
        sortItems.add(new XpopupBottomEntity(getString(R.string.home_brand_sort_create_time), 0x02)); // 以创建时间排序
        sortItems.add(new XpopupBottomEntity(getString(R.string.home_brand_sort_updata_time), 0x03)); // 以修改时间排序
        sortItems.add(new XpopupBottomEntity(getString(R.string.common_cancel), 0x00)); // 取消
    }

    /**
     * The grid adds one spacing decoration and the list removes the one at index 0. Because the
     * switch always alternates the two modes, at most one decoration is ever attached.
     */
    private void updateLayoutManager() {
        dirFileAdapter.setDisplayMode(displayMode);
        if (displayMode == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(ConvertUtils.dp2px(10), true));
        } else {
            if (recyclerView.getItemDecorationCount() > 0)
                recyclerView.removeItemDecorationAt(0);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A failed-sync card from an earlier try is removed before the new sync is requested.
        removeSyncTypeView(SyncTypeHintView.SyncTypeView.SYNC_ERROR_VIEW, true);

        // The sync is started by SyncManager from this refresh type; the fragment learns of it
        // through onSyncStart.
        syncManager.setSyncType(SyncManager.SyncType.SYNC_DATA_REFRESH);
    }

    @Override
    public void onItemAction(View view, int type, int position) {
        // Any type other than TYPE_OPEN is stored along with the position, and the edit dialog
        // opens.
        if (type == TYPE_OPEN) {
            onItemClick(view, position);
        } else {
            this.selectedType = type;
            this.selectedIndex = position;
            showEditDialog();
        }
    }

    private void onActionSelected(DialogLabelEntity item, int position) {
        // The ids come from buildActionLabels: 0 delete, 1 rename, 2 move (documents only), 3
        // cancel. The list dialog is closed after any choice, and delete and rename open their own
        // dialogs.
        switch (item.getId()) {
            case 0://删除
                if (selectedType == TYPE_FOLDER) {
                    Analytics.onEvent(context, "Folder_delete");
                } else {
                    Analytics.onEvent(context, "File_delete");
                }
                showDeleteDialog();
                break;
            case 1://重命名
                if (selectedType == TYPE_FOLDER) {
                    Analytics.onEvent(context, "Folder_rename");
                } else {
                    Analytics.onEvent(context, "File_rename");
                }

                showRenameDialog();
                break;
            case 2://移动
                // 移动文档
                DirListActivity.start((Activity) context, new ArrayList<DocEntity>() {{
                    add(docs.get(selectedIndex));
                }});
                break;
            case 3:
                if (selectedType == TYPE_FOLDER) {
                    Analytics.onEvent(context, "Folder_cancel");
                } else {
                    Analytics.onEvent(context, "File_cancel");
                }
                // 取消
                break;
        }
        bottomListDialog.dismiss();
    }

    /**
     * Folders get rename, delete in red, and cancel; documents get move in front as well. The ids
     * match the cases in onActionSelected.
     */
    private List<DialogLabelEntity> buildActionLabels() {
        List<DialogLabelEntity> items = new ArrayList<>();
        if (selectedType == TYPE_DOC) {
            items.add(new DialogLabelEntity(2, Color.parseColor("#222222"), getString(R.string.common_move))); // 移动
        }
        items.add(new DialogLabelEntity(1, Color.parseColor("#222222"), getString(R.string.common_rename))); // 重命名
        items.add(new DialogLabelEntity(0, Color.parseColor("#FF5151"), getString(R.string.common_delete))); // 删除
        items.add(new DialogLabelEntity(3, Color.parseColor("#222222"), getString(R.string.common_cancel)));
        return items;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sale_down_windown: // 特惠仓
                // The flash-sale screen opens only when checkLogin(true) returns true; the tap is
                // tracked first.
                if (AppExtKt.checkLogin(true)) {
                    AppExtKt.trackEvent("Floating_window");
                    FlashSaleActivity.Companion.start(getHostActivity());
                }
                break;
            case R.id.ll_search_content: // 搜索
                SearchFileActivity.start(getHostActivity());
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so it does not keep writing into views that are being destroyed.
        releaseTimers();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, it makes the same presenter call as onResume.
        if (!hidden) contractPresenter.showRetry();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // EventBus delivers these on the main thread. Codes 16 and 17 both reload the list and
        // differ only in the sync type they give SyncManager.
        if (message.getCode() == 16) {
            loadData();
            syncManager.setSyncType(SyncManager.SyncType.SYNC_DATA_AUTO);
            return;
        }
        if (message.getCode() == 17) {
            loadData();
            syncManager.setSyncType(SyncManager.SyncType.SYNC_DATA_REFRESH);
        } else if (message.getCode() == 1) {
            // When not logged in, the list is reloaded and the sync version reset to 0 before the
            // sync is ended.
            if (!UserModeConfig.getInstance().isLogin()) {
                loadData();
                syncManager.setSyncVersion(0);
                syncManager.endSync();
            } else {
                // A VIP user gets no banner. For anyone else the ad is requested only if the slot
                // was hidden, so repeated events do not load it again.
                if (UserModeConfig.getInstance().getVipIsValid() == 1) { // 是会员
                    fragmentContainer.setVisibility(View.GONE); // 广告展示隐藏
                } else {
                    if (fragmentContainer.getVisibility() != View.VISIBLE) {
                        fragmentContainer.setVisibility(View.VISIBLE);
                        contractPresenter.showMessage("index_banner");//获取广告
                    }
                }
                contractPresenter.hideLoading(); // 获取基本信息
            }
        } else if (message.getCode() == 3) {
            contractPresenter.hideLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the pending document and file held on App each time the fragment resumes.
        App.getInstance().pendingDoc = null;
        App.getInstance().pendingFile = null;
        contractPresenter.showRetry();
        // The title bar's left image follows isShowVip on every resume.
        if (UserModeConfig.getInstance().isShowVip()) {
            titleBar.showLeftImage();
        } else {
            titleBar.hideLeftImage();
        }
    }

    /**
     * Bound through ButterKnife to the four toolbar icons.
     */
    @OnClick({R.id.iv_document_add_dir, R.id.iv_document_sort_dir, R.id.iv_document_switch_dir, R.id.iv_document_edit_dir})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_document_add_dir:// 添加文件夹
                Analytics.onEvent(context, "Folder_new");
                showNewFolderDialog();
                break;
            case R.id.iv_document_sort_dir:
                // 弹出排序弹窗
                new XPopup.Builder(context).asCustom(new XpopupBottomDialog(context, sortItems, new XpopupBottomDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int type) {
                        // The choice is stored and applied to the loaded docs at once, without
                        // reading the database again.
                        sortMode = type;
                        SharedPreferencesHelper.put("document_list_sort", sortMode);
                        // 记录本地 文档列表文件夹文件排序方式
                        applySort(sortMode);
                        dirFileAdapter.notifyDataSetChanged();
                    }
                })).show();
                break;
            case R.id.iv_document_switch_dir://切换文件视图模式
                // Flips between 0 and 1, re-lays out the list and stores the new mode.
                displayMode = displayMode == 0 ? 1 : 0;
                updateLayoutManager();
                // 记录本地 文档列表布局方式
                SharedPreferencesHelper.put("document_switch_dir", displayMode);
                dirFileAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_document_edit_dir:
                // 合并文档
                MergeDocumentActivity.start(getHostActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void applySort(int type) {
        if (BeanUtils.isNotEmpty(docs)) {
            // Values 1 and 2 sort by name and by creation time; any other value sorts by update
            // time. Both time sorts compare o2 with o1, so creation times 100, 300 and 200 become
            // 300, 200, 100, newest first.
            if (type == 1) { // name
                Collections.sort(docs, new FileNameComparator(context));
            } else if (type == 2) { // create time
                Collections.sort(docs, (o1, o2) -> Long.compare(o2.getCreateTime(), o1.getCreateTime()));
            } else { // update time
                Collections.sort(docs, (o1, o2) -> Long.compare(o2.getUpdateTime(), o1.getUpdateTime()));
            }
        }
    }

    private void showEditDialog() {
        // The dialog is built once and reused; its items are rebuilt on every show because they
        // depend on selectedType.
        if(bottomListDialog == null){
            bottomListDialog = new BottomListDialog(context);
            bottomListDialog.setListener((item, position) -> onActionSelected(item,position));
        }

        bottomListDialog.setItems(buildActionLabels());
        if (selectedType == TYPE_FOLDER) {
            Analytics.onEvent(context, "Folder_edit");
            bottomListDialog.setTitleText(getString(R.string.home_brand_folder_editor)); // 文件夹编辑
        } else {
            Analytics.onEvent(context, "File_edit");
            bottomListDialog.setTitleText(getString(R.string.home_brand_doc_edit)); // 文档编辑
        }
        bottomListDialog.show();
    }

    private void showDeleteDialog() {
        // Built once with the document text; the text is set again on every show to match the
        // selected type.
        if(confirmDialog == null) {
            confirmDialog = new NewConfirmDialog(context, getString(R.string.file_doc_del_hint));
            confirmDialog.setCallback(new NewConfirmDialog.NewConfirmCallback() {
                @Override
                public void doCancel() {
                    confirmDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    performDelete();
                }
            });
        }
        if(selectedType == TYPE_FOLDER){
            confirmDialog.setDescribe(getString(R.string.file_folder_del_hint));
        }else {
            confirmDialog.setDescribe(getString(R.string.file_doc_del_hint));
        }

        confirmDialog.show();
    }

    /**
     * The record is flagged through markFolderForSync or markDocForSync with true. The folders and
     * docs lists in memory are left as they are, and the empty check and adapter refresh below use
     * them in that state.
     */
    private void performDelete() {
        confirmDialog.dismiss();
        //删除数据
        if (selectedType == TYPE_FOLDER) {
            FolderEntity entity = folders.get(selectedIndex);
            FolderHelper.markFolderForSync(entity.getId(), true);
            Analytics.onEvent(context, "Folder_delete_successful");

        } else {

            int count = docs.size();
            DocHelper.markDocForSync(docs.get(selectedIndex).getId(), true);
            Analytics.onEvent(context, "File_delete_successful");

        }
        if (!BeanUtils.isNotEmpty(folders) && !BeanUtils.isNotEmpty(docs)) {
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }

        dirFileAdapter.notifyDataSetChanged();
        // The shown count is re-read from the database, not taken from docs.
        List<DocEntity> dirs = DocHelper.queryDocsInFolder(null);
        // 更新 文档数量
        documentCountView.setText(String.format(getString(R.string.home_brand_all_docs), dirs.size()));
    }


    private void showNewFolderDialog() {
        if(newFolderDialog == null) {
            newFolderDialog = new RenameDialog(context);
            newFolderDialog.setTitleText(getString(R.string.common_new_folder));
            newFolderDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String name) {
                    // A name that matches any existing folder keeps the dialog open and shows a
                    // toast.
                    List<FolderEntity> folderEntities = FolderHelper.queryFoldersByName(name);

                    if (folderEntities.size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }

                    FolderEntity folderEntity = new FolderEntity();
                    folderEntity.setName(name);
                    long insert = FolderHelper.insert(folderEntity);
                    // A negative insert result shows a toast; the event is still sent and the
                    // dialog closed either way.
                    if (insert < 0) {
                        ToastHelper.showDefaultToast(App.getInstance().getString(R.string.file_already));
                    }
                    Analytics.onEvent(context, "Folder_successful");

                    newFolderDialog.dismiss();
                }
            });
        }

        // The field is cleared on every show, since the dialog instance is reused.
        newFolderDialog.setName("");
        newFolderDialog.show();
        //数据库操作：新建文件夹 第一步先查询有没有同名文件，有的话提示重新输入，没有的话添加数据
    }


    private void showRenameDialog() {
        if(renameDialog == null) {

            renameDialog = new RenameDialog(context);
            renameDialog.setCallback(new RenameDialog.RenameCallback() {
                @Override
                public void onConfirm(String name) {
                    if (selectedType == TYPE_FOLDER) {
                        // A folder name that is already used stops the rename and leaves the
                        // dialog open.
                        List<FolderEntity> folderEntities = FolderHelper.queryFoldersByName(name);

                        if (folderEntities.size() > 0) {
                            ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                            return;
                        }

                        //修改文件夹名称
                        FolderEntity folderEntity = folders.get(selectedIndex);
                        // The entity in folders is renamed in place and written back through
                        // updateFolder with true.
                        folderEntity.setName(name);
                        FolderHelper.updateFolder(folderEntity, true);

                        Analytics.onEvent(context, "Folder_rename_successful");
                    } else {
                        //修改文件名称
                        List<DocEntity> docs_l = DocHelper.queryDocsByName(name);

                        // The name check runs over all documents returned by queryDocsByName, not
                        // only the ones in this list.
                        if (docs_l.size() > 0) {
                            ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                            return;
                        }
                        DocEntity doc = docs.get(selectedIndex);
                        doc.setName(name);
                        // The in-memory document gets the new name and is saved through
                        // updateDocStatus with 2.
                        DocHelper.updateDocStatus(doc, 2);

                        Analytics.onEvent(context, "File_rename_successful");

                    }
                    // Because the objects in the shared lists were changed in place, this shows
                    // the new name without loadData.
                    dirFileAdapter.notifyDataSetChanged();
                    renameDialog.dismiss();
                }
            });
        }
        renameDialog.setHint(getString(R.string.common_hint_file_name));

        if (selectedType == TYPE_FOLDER) {
            renameDialog.setHint(getString(R.string.common_rename));
        } else {
            renameDialog.setHint(getString(R.string.common_rename));
        }
        // The name field is cleared every time the reused dialog opens.
        renameDialog.setName("");
        renameDialog.show();
    }

    /**
     * Safe to call more than once and before the views exist: each step checks for null first, and
     * cleared fields stay null.
     */
    private void releaseTimers() {
        if (saleLayout != null) saleLayout.setVisibility(View.GONE);

        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (null != animator) {
            animator.cancel();
            animator = null;
        }
    }
}
