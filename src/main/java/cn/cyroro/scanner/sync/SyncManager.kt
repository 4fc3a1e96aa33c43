/*
 * Singleton that decides whether a sync may start. It checks login, the auto-sync preference,
 * connectivity, and Wi-Fi or the mobile-data preference, then reports a start or an error to the
 * single attached callback. A request sets currentSyncType to START before the async network
 * check, so isSyncing blocks repeat requests until notifyError or endSync sets it back to END.
 * Attaching a callback also copies the old file records into doc and new-file rows, then deletes
 * the old records.
 */
package cn.cyroro.scanner.sync

import android.text.TextUtils
import app.data.dao.AppDatabase
import app.data.dao.DocHelper
import app.data.dao.FileHelper
import app.data.dao.FolderHelper
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.db.DocEntity
import cn.cyroro.scanner.db.FolderEntity
import cn.cyroro.scanner.db.NewFileEntity
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.NetworkUtils
import java.util.ArrayList

/**
 * des ： 同步管理
 */
object SyncManager {

    /**
     * Only START and END are stored here. START marks a request or sync in progress.
     */
    private var currentSyncType = SyncType.SYNC_TYPE_END

    /**
     * Read from the "syn_version" preference (default 0) when the object is first initialised, and
     * handed to onSyncStart.
     */
    var syncVersion = SharedPreferencesHelper.get("syn_version", 0) as Int

    /**
     * Synchronized, so two concurrent requests cannot both pass the isSyncing check and both set
     * START.
     */
    @Synchronized
    fun setSyncType(type: SyncType = SyncType.SYNC_DATA_AUTO) {
        // A request made while START is set is dropped without any callback.
        if (isSyncing()) return
        if (!UserModeConfig.getInstance().isLogin()) {
            // Only a manual refresh reports the login error. An automatic request while logged out
            // just returns.
            if (type == SyncType.SYNC_DATA_REFRESH) notifyError(SyncType.SYNC_ERROR_LOGIN)
            return
        }
        // Automatic requests follow the "wifi_auto_syn" preference (default true). A refresh
        // ignores it.
        if (type == SyncType.SYNC_DATA_AUTO && !(SharedPreferencesHelper.get("wifi_auto_syn", true) as Boolean)) return
        // Set before the network checks. From here every path ends either in startSync, which
        // keeps START, or in notifyError, which resets to END.
        currentSyncType = SyncType.SYNC_TYPE_START
        onNetworkAvailable(NetworkUtils.isConnected())
    }

    fun isSyncing() : Boolean {
        return currentSyncType == SyncType.SYNC_TYPE_START
    }

    private fun onNetworkAvailable(isAvailable: Boolean) {
        if (isAvailable) {
            NetworkUtils.isWifiAvailableAsync { onWifiAvailable(it) }
        } else {
            notifyError(SyncType.SYNC_ERROR_NETWORK_AVAILABLE)
        }
    }

    private fun onWifiAvailable(isWifiAvailable: Boolean) {
        if (isWifiAvailable) {
            startSync()
        } else {
            // Without Wi-Fi, the sync goes ahead only if the "network_SYN" preference is true
            // (default false). Otherwise the mobile-network error is reported.
            if (SharedPreferencesHelper.get("network_SYN", false) as Boolean) {
                startSync()
            } else {
                notifyError(SyncType.SYNC_ERROR_NETWORK_4G)
            }
        }
    }

    /**
     * Replaces any earlier callback, since only one is held. Each call also runs the migration
     * synchronously on the caller's thread.
     */
    fun attachCallback(syncProxyCallback: SyncProxyCallback) {
        proxyCallback = syncProxyCallback
        syncFoldersAndFiles()
    }

    /**
     * Resets the state before notifying, so the callback may start a new request from onSyncError.
     */
    fun notifyError(syncType: SyncType) {
        endSync()
        proxyCallback?.onSyncError(syncType)
    }

    /**
     * Only moves START to END. When no sync is marked running, it changes nothing.
     */
    fun endSync() {
        if (currentSyncType == SyncType.SYNC_TYPE_START) {
            currentSyncType = SyncType.SYNC_TYPE_END
        }
    }

    /**
     * Leaves the state at START. It stays marked running until endSync or notifyError is called.
     */
    private fun startSync() {
        currentSyncType = SyncType.SYNC_TYPE_START
        proxyCallback?.onSyncStart(syncVersion)
    }


    private fun syncFoldersAndFiles() {
        // Old files keep their folder in dirId (FileHelper.insert), so the old dirs are the folders
        val folderLocalList = AppDatabase.getInstance().getDaoSession().getFolderEntityDao().loadAll()
        val docLocalList = FileHelper.queryRootFiles()
        // With no folders and no root files, it returns before the old file table is cleared.
        if (BeanUtils.isEmpty(folderLocalList) && BeanUtils.isEmpty(docLocalList)) {
            return
        }

        if (BeanUtils.isNotEmpty(folderLocalList)) {
            // Each folder's id serves both as the old dirId to look up files and as the
            // folderLocalId of the new docs.
            folderLocalList.forEach { syncDocuments(it.id, it.id) }
        }


        if (BeanUtils.isNotEmpty(docLocalList)) {
            // A null dir selects the root files, and their new docs get no folderLocalId.
            syncDocuments(null, null)
        }
        // Old records are cleared once they have been copied over
        AppDatabase.getInstance().getDaoSession().getFileEntityDao().deleteAll()
    }

    /**
     * Turns each old file record into one DocEntity. Its cutImgPath, split on "###", yields one
     * NewFileEntity per path, linked by the new doc's id. For example, "a.jpg###b.jpg" gives
     * fileCount 2 and two file rows.
     */
    private fun syncDocuments(dirId: Long?, folderId: Long?) {
        val docLocalList = FileHelper.queryFilesInDir(dirId)
        docLocalList.forEach {
            val docEntity = DocEntity()
            docEntity.type = toDocType(it.type)
            docEntity.createTime = it.createTime
            docEntity.updateTime = it.updateTime
            val s = it.cutImgPath.split("###".toRegex()).toTypedArray()
            docEntity.fileCount = s.size
            folderId?.let { dId ->
                docEntity.folderLocalId = dId
            }
            docEntity.name = it.title
            // insertDoc returns the new doc's id, which each file row stores as docLocalId.
            val docId = DocHelper.insertDoc(docEntity)
            if (!TextUtils.isEmpty(it.cutImgPath)) {
                val urlList = it.cutImgPath.split("###".toRegex()).toTypedArray()
                val newFileEntity = ArrayList<NewFileEntity>()
                for (url in urlList) {
                    val fileEntity = NewFileEntity()
                    fileEntity.filePath = url
                    fileEntity.createTime = it.createTime
                    fileEntity.createTime = it.createTime
                    fileEntity.docLocalId = docId
                    newFileEntity.add(fileEntity)
                }
                // All paths of one doc are inserted in a single transaction.
                AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().insertInTx(newFileEntity)
            }
        }
    }

    /**
     * Old codes 1–6 map to 0–5, 13 maps to 6, 7–12 keep their value, and 14 and 15 map to 13 and
     * 14. Any other code maps to 15.
     */
    private fun toDocType(type: Int): Int {
        return when (type) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            13 -> 6
            7 -> 7
            8 -> 8
            9 -> 9
            10 -> 10
            11 -> 11
            12 -> 12
            14 -> 13
            15 -> 14
            else -> 15
        }
    }

    /**
     * When this is null, start and error notifications are dropped, but the state still changes.
     */
    private var proxyCallback: SyncProxyCallback? = null

    /**
     * Proxy Callback
     *
     * Notified when a sync starts or fails
     */
    interface SyncProxyCallback {
        fun onSyncStart(version: Int)

        fun onSyncError(syncType: SyncType)
    }

    /**
     * Mixes request kinds (AUTO, REFRESH), stored states (START, END) and error codes passed to
     * onSyncError.
     */
    enum class SyncType {

        SYNC_DATA_AUTO,

        SYNC_DATA_REFRESH,

        SYNC_TYPE_START,

        SYNC_TYPE_END,

        SYNC_ERROR_LOGIN,

        SYNC_ERROR_GUEST,

        SYNC_ERROR_NETWORK_AVAILABLE,

        SYNC_ERROR_NETWORK_4G,

        SYNC_ERROR_VIP_CLOUD_FULL,

        SYNC_ERROR_CLOUD_FULL,

        SYNC_ERROR_EXIT,

    }
}
