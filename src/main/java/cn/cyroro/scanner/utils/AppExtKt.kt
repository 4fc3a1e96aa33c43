@file:JvmName("AppExtKt")

package cn.cyroro.scanner.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.rxLifeScope
import app.data.dao.DocHelper
import app.data.dao.FolderHelper
import app.data.dao.NewFileEntityOps
import app.data.dao.UserStore
import app.analytics.Analytics
import app.analytics.Navigator
import app.listener.StateListener
import app.util.FileUriProvider
import app.util.getMimeType
import com.melretia.onlinelibrary.glide.GlideEngine
import cn.cyroro.scanner.R
import cn.cyroro.scanner.common.UserModeConfig
import cn.cyroro.scanner.db.NewFileEntity
import cn.cyroro.scanner.entity.EventMessage
import cn.cyroro.scanner.entity.UserEntity
import cn.cyroro.scanner.sync.SyncManager
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.luck.picture.lib2.PictureSelector
import com.luck.picture.lib2.config.PictureMimeType
import com.lxj.xpopup.core.BasePopupView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

var lastClickHash : Int = 0

/**
 * 延迟显示控件
 */
fun View?.showViewDelayed(delay: Long = 3 * 1000) {
    // The Handler is bound to the calling thread's Looper, so this must be called from a Looper
    // thread. The post is never removed, so the view is shown even if it was hidden again
    // meanwhile.
    Handler().postDelayed({
        this?.visibility = View.VISIBLE
    }, delay)
}


/**
 * 将秒数转换为 HH:mm:ss 或自定义分隔符的时间格式。
 *
 * @param timeInSeconds 待转换的秒数。
 * @param str 时间部分之间的分隔符（如 ':'、'_' 等）。
 * @return 返回格式化后的时间字符串，例如 "01:05:09"。
 *         支持超过 99 小时的长时长显示。
 */
fun formatDuration(timeInSeconds: Long, str: String): String {
    // Worked example: 3725 s gives hours 1, remainder 125, minutes 2, seconds 5, so the result is
    // "01:02:05". Below 3600 s the minutes are not capped at 59, so 3599 s gives "00:59:59".
    val remainingSeconds = timeInSeconds % 3600L
    val hours = if (timeInSeconds >= 3600L) timeInSeconds / 3600L else 0L

    val minutes = if (timeInSeconds >= 3600L) {
        if (remainingSeconds != 0L) {
            if (remainingSeconds >= 60L) remainingSeconds / 60L else 0L
        } else 0L
    } else {
        timeInSeconds / 60L
    }

    val seconds = if (timeInSeconds >= 3600L) {
        if (remainingSeconds != 0L) {
            if (remainingSeconds >= 60L) remainingSeconds % 60L else remainingSeconds
        } else 0L
    } else {
        timeInSeconds % 60L
    }

    return formatTwoDigits(hours) + str + formatTwoDigits(minutes) + str + formatTwoDigits(seconds)
}

/**
 * 将数字格式化为两位数字符串，不足两位前补 0（例如 5 → "05"，10 → "10"）。
 *
 * @param number 要格式化的整数。
 * @return 两位数的字符串形式。
 */
fun formatTwoDigits(number: Long): String {
    // Negative numbers get a leading "0", for example -5 becomes "0-5".
    return if (number >= 10) {
        "$number"
    } else {
        "0$number"
    }
}

/**
 * 计算两个正整数的最大公约数（Greatest Common Divisor，GCD），使用递归辗转相除法实现。
 *
 * @param a 第一个整数
 * @param b 第二个整数
 * @return 两个整数的最大公约数
 */
fun gcd(a: Int, b: Int): Int {
    // Dividing by b throws ArithmeticException when b is 0. Example: gcd(12, 18) recurses to
    // gcd(18, 12), then gcd(12, 6), and returns 6.
    return if (a % b == 0) b else gcd(b, a % b)
}

/**
 * 通过 Gson 序列化再反序列化得到一个新对象
 */
fun <T> T.convertWithGson(any: Class<T>): T {
    // Gson copies only the fields it can map. Transient fields come back at their defaults, and
    // nested generic types may be lost through the raw Class.
    if (this == null) return this
    val json = Gson().toJson(this)
    return Gson().fromJson(json, any)
}

/**
 * 遮蔽手机号码中间4位为****
 *
 * @return 处理后的手机号码
 */
fun String.maskPhoneNumber(): String {
    // replace() swaps every occurrence of digits 4–7, not only the middle slice. Example:
    // "13813813812" has "1381" starting at index 0 and also at index 3, so both are masked.
    return if (length != 11) this else replace(substring(3, 7), "****")
}

/**
 * 拉起相册选择
 */
@JvmOverloads
fun openPictureSelector(
    activity: Activity,
    mode: Int,
    maxSize: Int,
    isAutoCorp: Boolean = false,
    mimeType: Int = PictureMimeType.ofImage(),
    maxFileSize: Long = 30 * 1024L,
    isCamera: Boolean = true
) {
    // The callback gets true on both branches of requestStoragePermission, so the granted flag is
    // never consulted. Request code 188 is what the caller's result handler has to match.
    requestStoragePermission { isGranted ->
        PictureSelector.create(activity)
            .openGallery(mimeType)
            .isAutoCorp(isAutoCorp)
            .selectionMode(mode)
            .isCompress(true)
            .isCamera(isCamera)
            .minimumCompressSize(100)
            .imageEngine(GlideEngine.instance)//加载图片
            .maxSelectNum(maxSize)
            .filterMaxFileSize(maxFileSize)
            .forResult(188)
    }
}

/**
 * 保存图片，开始前通知 saveCallback
 */
fun AppCompatActivity.saveImgPhoto(bitmap: Bitmap?, saveCallback: StateListener? = null) {
    rxLifeScope.launch {
        // onCancel is invoked before the IO work begins. Listeners treat it as the start signal,
        // not as a cancellation.
        saveCallback?.onCancel()
        // Decoding and writing the bitmap happen on Dispatchers.IO inside rxLifeScope, so the job
        // is tied to this activity's lifecycle.
        withContext(Dispatchers.IO, AppExtSaveImgPhotoClosure1x1(bitmap, this@saveImgPhoto, saveCallback))
    }
}

/**
 * 按路径读取图片后保存
 */
fun AppCompatActivity.saveImgPhotoByPath(path: String,saveCallback: StateListener? = null) {
    // The file is decoded on the calling thread, before the IO dispatch in saveImgPhoto.
    val bitmap = ImageUtils.getBitmap(path)
    saveImgPhoto(bitmap,saveCallback)
}

/**
 * 按钮点击事件防止抖动
 */
fun View.setOnDelayClickListener(delay : Long = 800,clickAction : () -> Unit) {
    this.setOnClickListener {
        // The hash and time live in top-level vars shared by every view. A click on a different
        // view always fires, and only a repeat on the same view inside the delay window is
        // dropped.
        if (this.hashCode() != lastClickHash) {
            lastClickHash = this.hashCode()
            lastClickTime = System.currentTimeMillis()
            clickAction()
        }else{
            if(System.currentTimeMillis() - lastClickTime > delay){
                lastClickTime = System.currentTimeMillis()
                clickAction()
            }
        }
    }
}


fun showMessage(str: String) {
    Analytics.onEvent(ActivityUtils.getTopActivity(), str)
}

fun reportEvent(str: String) = showMessage(str)

fun trackEvent(str: String) = showMessage(str)

/**
 * 分享文件
 */
fun shareFile(context: Context, fileStr: String) {
    if (!FileUtils.isFileExists(fileStr)) {
        ToastUtils.showShort("分享的文件已删除!")
        return
    }
    val uriShare = FileUriProvider.getUri(context, fileStr)
    if (uriShare == null) {
        ToastUtils.showLong("分享文件失败!")
        return
    }
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.putExtra(Intent.EXTRA_STREAM, uriShare)
    // Assigning flags overwrites the previous value, so only FLAG_GRANT_READ_URI_PERMISSION stays
    // set after the next line.
    shareIntent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    shareIntent.type = getMimeType(fileStr) // 设置 MIME 类型
    context.startActivity(Intent.createChooser(shareIntent, "选择分享应用")) // 启动分享选择器
}

/**
 * 启动一个无限循环的旋转动画（0f 到 360f），持续时间为 6000 毫秒。
 */
fun startRotateForever(view: View): ObjectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
    duration = 6000
    repeatCount = ValueAnimator.INFINITE
    interpolator = LinearInterpolator()  // 设置插值器为线性（不回弹）
    start()
}

/**
 * 显示通用的自定义弹窗，带默认背景遮罩。
 *
 * @param context 上下文（用于构建弹窗）
 * @param popupView 要显示的自定义弹窗 View
 * @return 返回 BasePopupView 实例，可用于后续关闭或销毁
 */
fun showPopup(context: Context, popupView: BasePopupView): BasePopupView {
    return XPopup.Builder(context)
        .hasShadowBg(false)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(popupView)
        .show().apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_c7000000))
        }
}

/**
 * 显示自定义弹窗，并以指定的颜色资源作为背景。
 *
 * @param context 上下文（用于构建弹窗）
 * @param popupView 要显示的自定义弹窗 View
 * @param colorRes 背景颜色资源
 * @return 返回 BasePopupView 实例，可用于后续关闭或销毁
 */
fun showPopupWithColor(
    context: Context,
    popupView: BasePopupView,
    @ColorRes colorRes: Int
): BasePopupView {
    return XPopup.Builder(context)
        .setPopupCallback(SimpleCallback())
        .hasShadowBg(false)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(popupView)
        .show().apply {
            setBackgroundColor(ContextCompat.getColor(context, colorRes))
        }
}

/**
 * 启动一个无限循环旋转动画，由调用方自定义旋转角度。
 *
 * @param view 要执行动画的目标控件
 * @param durationMillis 动画持续时间（毫秒）
 * @param values 要旋转的角度序列，例如 0f, 360f
 * @return 返回启动的 ObjectAnimator 动画实例，以便可在外部手动调用 .cancel() 或 .end() 停止动画
 *
 * 用法示例：
 * ```
 * startRotateForever(imageView, 2000, 0f, 90f, 180f)
 * ```
 */
fun startRotateForever(view: View, durationMillis: Long, vararg values: Float): ObjectAnimator {
    // Delegates with a delay of 0. The four-argument overload ignores delayMillis anyway.
    return startRotateForever(view, durationMillis, 0L, *values)
}

/**
 * 启动一个无限循环旋转动画，由调用方自定义旋转角度。
 *
 * @param view 要执行动画的目标控件
 * @param durationMillis 动画持续时间（毫秒）
 * @param delayMillis 未被使用
 * @param values 要旋转的角度序列
 * @return 返回启动的 ObjectAnimator 动画实例，便于外部控制
 */
fun startRotateForever(view: View, durationMillis: Long, delayMillis: Long, vararg values: Float): ObjectAnimator {
    // At least one value is required. With a single value, ObjectAnimator animates from the view's
    // current rotation to that value.
    return ObjectAnimator.ofFloat(view, "rotation", *values).apply {
        duration = durationMillis
        repeatCount = ValueAnimator.INFINITE
        this.interpolator = LinearInterpolator()
        start()
    }
}

/**
 * 显示带回调监听器的自定义弹窗，带默认背景遮罩。
 *
 * @param context 上下文（用于构建弹窗）
 * @param popupView 要显示的自定义弹窗 View
 * @param callback 弹窗回调
 * @return 返回 BasePopupView 实例，可用于后续关闭或销毁
 */
fun showPopup(context: Context, popupView: BasePopupView, callback: SimpleCallback): BasePopupView {
    return XPopup.Builder(context)
        .hasShadowBg(false)
        .setPopupCallback(callback)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(popupView)
        .show().apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_c7000000))
        }
}

/**
 * 将目标控件执行一次“淡出”动画（由完全显示状态渐变到完全透明）。
 *
 * 动画行为：
 * - 先将控件设为 VISIBLE
 * - 初始 alpha 为 1f（完全可见）
 * - 动画结束时 alpha 变为 0f（完全透明）
 * - 动画不会重复，执行一次即可
 *
 * @param view 要执行淡出动画的目标控件
 * @param durationMillis 动画持续时间（单位：毫秒），默认 100
 *
 * 用法示例：
 * ```
 * fadeOut(imageView, 3000)
 * ```
 *
 * 注意事项：
 * - 动画设置 alpha 为 0f 后，控件本身仍然占用布局空间。
 */
fun fadeOut(view: View, durationMillis: Long = 100) {
    view.visibility = View.VISIBLE
    // Visibility stays VISIBLE after the fade, so the transparent view still takes clicks.
    val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
    objectAnimator.duration = durationMillis
    objectAnimator.start()
}

/**
 * 显示自定义弹窗，带默认背景遮罩。
 *
 * @param context 上下文（用于构建弹窗）
 * @param popupView 要显示的自定义弹窗 View
 * @param isCancel 同时传给构建器 M 与 N 的开关
 * @return 返回 BasePopupView 实例，可用于后续关闭或销毁
 */
fun showPopup(context: Context, popupView: BasePopupView, isCancel: Boolean): BasePopupView {
    return XPopup.Builder(context)
        .hasShadowBg(false)
        .dismissOnBackPressed(isCancel)
        .dismissOnTouchOutside(isCancel)
        .asCustom(popupView)
        .show().apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_c7000000))
        }
}

/**
 * 启动一个 X 轴缩放（scaleX：1f → 1.1f → 1f）的无限循环动画，时长 2000ms。
 *
 * @param view 要应用缩放动画的控件
 * @return 启动的 ObjectAnimator，可在外部 cancel()
 */
fun startScaleX(view: View): ObjectAnimator {
    return startScaleXWithDuration(view, 2000)
}

/**
 * 启动一个指定时长的 X 轴缩放无限循环动画。
 */
fun startScaleXWithDuration(view: View, durationMillis: Long): ObjectAnimator {
    // One cycle runs 1 → 1.1 → 1 and loops with the default interpolator until it is cancelled.
    val animator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
    animator.duration = durationMillis
    animator.repeatCount = ValueAnimator.INFINITE
    animator.start()
    return animator
}

/**
 * 启动一个 Y 轴缩放（scaleY：1f → 1.1f → 1f）的无限循环动画，时长 2000ms。
 *
 * @param view 要执行缩放动画的目标控件
 * @return 启动的 ObjectAnimator，可在外部 cancel()
 */
fun startScaleY(view: View): ObjectAnimator {
    return startScaleYWithDuration(view, 2000)
}

/**
 * 启动一个指定时长的 Y 轴缩放无限循环动画。
 */
fun startScaleYWithDuration(view: View, durationMillis: Long): ObjectAnimator {
    val animator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
    animator.duration = durationMillis
    animator.repeatCount = ValueAnimator.INFINITE
    animator.start()
    return animator
}

/**
 * 启动一个左右晃动的提示动画。
 *
 * 动画效果包括：
 * - 控件左右来回晃动（translationX 从 -6f → 6f → -6f）
 * - 动画时长为 3000ms，使用线性插值器
 * - 无限循环播放
 *
 * @param view 要应用动画的控件
 * @return 启动的 ObjectAnimator
 */
fun startShakeX(view: View): ObjectAnimator {
    // 左右轻微晃动动画（translationX）
    val animator = ObjectAnimator.ofFloat(view, "translationX", -6f, 6f, -6f)
    animator.duration = 3000
    animator.repeatCount = ValueAnimator.INFINITE
    animator.interpolator = LinearInterpolator()
    animator.start()
    return animator
}

/**
 * 启动一个上下浮动的控件动画。
 *
 * 动画效果包括：
 * - 按传入的 translationY 值序列上下浮动
 * - 动画持续时间为 3000ms，使用先加速后减速的插值器
 * - 无限循环播放
 *
 * ⚠️ 注意：
 * - 该动画修改的是 View 的 translationY，不会影响原始布局位置
 *
 * @param view 要应用动画的控件
 * @param values translationY 的取值序列
 */
fun startTranslationY(view: View, vararg values: Float) : ObjectAnimator {
    return ObjectAnimator.ofFloat(view, "translationY", *values).apply {
        duration = 3000
        repeatCount = ValueAnimator.INFINITE
        interpolator = AccelerateDecelerateInterpolator()
        start()
    }
}

/**
 * 判断当前是否满足VIP广告展示条件。
 *
 * @return Boolean 开启广告、开启VIP且当前用户不是VIP时返回 true
 */
fun shouldShowVipAd(): Boolean {
    return UserModeConfig.getInstance().isShowAd() &&
            UserModeConfig.getInstance().isShowVip() &&
            !UserModeConfig.getInstance().isVipUser()

}

/**
 * 判断当前用户是否为游客
 *
 * @return true 表示游客用户或没有用户记录
 */
fun isGuestUser(): Boolean {
    // The user record is stored under the fixed id 1000. clearUserData deletes that same id, so a
    // missing record is treated as a guest.
    val user = UserStore<UserEntity>().query(1000L)
    return user == null || user.isGuest
}

/**
 * 旋转Bitmap
 */
fun rotateBitmap(bm: Bitmap, orientation: Int): Bitmap {
    val bmWidth = bm.width
    val bmHeight = bm.height
    // The input bitmap is returned untouched unless it needs rotating. Otherwise the original is
    // recycled (last argument true), so callers must not reuse bm afterwards.
    var rotated = bm
    // Orientation 1 rotates portrait bitmaps and 2 rotates landscape ones, each by -90° about the
    // centre. Example: a 1000×2000 bitmap with orientation 1 comes out 2000×1000.
    if (orientation == 1 && bmWidth < bmHeight || orientation
        == 2 && bmWidth > bmHeight
    ) {
        rotated = ImageUtils.rotate(
            bm,
            -90,
            (bmWidth / 2).toFloat(),
            (bmHeight / 2).toFloat(),
            true
        )
    }
    return rotated
}

/**
 * 检查存储权限：未授予时先弹出说明，确认后继续回调
 */
private fun requestStoragePermission(callback: (isGranted: Boolean) -> Unit) {
    val activity = ActivityUtils.getTopActivity()

    // When the check fails, a notice dialog is shown and the callback runs only if the user
    // confirms it. Otherwise the gallery opens right away.
    if (!XXPermissions.isGranted(activity, Permission.Group.STORAGE)) {
        XPopup.Builder(activity)
            .asConfirm("权限提示", "相册功能需要存储权限访问图片或视频，请允许后可使用当前功能，如果您拒绝，可能无法使用当前功能，但不会影响您的正常使用其他功能。", {
                callback(true)
            }).show()
    } else {
        callback(true)
    }
}

/**
 * 校验用户是否已登录
 *
 * 注意：如果未登录，会跳转登录界面
 *
 * @param jumpToLogin 是否在未登录时跳转到登录界面（默认为 true）
 * @return Boolean 是否已登录。返回 true 表示已登录，false 表示未登录
 */
fun checkLogin(jumpToLogin: Boolean = true): Boolean {
    if (!UserModeConfig.getInstance().isLogin()) {
        if (jumpToLogin) Navigator.openLoginPage(ActivityUtils.getTopActivity())
        return false
    }
    return true
}

/**
 * 校验用户是否已登录 VIP 会员
 *
 * 注意：如果未登录会跳转登录界面，非VIP用户会跳转VIP会员中心
 *
 * @param jumpToLogin 是否在未登录时跳转到登录界面（默认为 true）
 * @param jumpToVip 是否在非VIP用户时跳转到VIP会员中心（默认为 true）
 * @return Boolean 返回 true 表示已登录且通过VIP校验，false 表示未登录或非VIP会员
 */
fun checkLoginAndVip(jumpToLogin: Boolean = true, jumpToVip: Boolean = true): Boolean {
    if (!UserModeConfig.getInstance().isLogin()) {
        if (jumpToLogin) Navigator.openLoginPage(ActivityUtils.getTopActivity())
        return false
    }
    // When VIP display is off, every logged-in user passes. Non-VIP is blocked only while
    // isShowVip() is true.
    if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
        if (jumpToVip) Navigator.openMemberCenter(ActivityUtils.getTopActivity())
        return false
    }
    return true
}

/**
 * 仅校验VIP会员
 *
 * 注意：非VIP用户会跳转VIP会员中心
 *
 * @param jumpToVip 是否在非VIP用户时跳转到VIP会员中心（默认为 true）
 * @return Boolean 返回 true 表示通过VIP校验，false 表示非VIP会员
 */
fun checkVip(jumpToVip: Boolean = true): Boolean {
    if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
        if (jumpToVip) Navigator.openMemberCenter(ActivityUtils.getTopActivity())
        return false
    }
    return true
}

fun clearUserData() {
    // Each key is blanked before the cookie key is removed. The function_config key is only
    // blanked, never removed.
    SharedPreferencesHelper.put("scanner_cookie", "")
    SharedPreferencesHelper.put("function_config", "")
    SharedPreferencesHelper.remove("scanner_cookie")
    UserStore<UserEntity>().delete(1000L)
    // The sync version is reset both in SyncManager and in the "syn_version" preference so that
    // the two stay consistent.
    SyncManager.syncVersion = 0
    SharedPreferencesHelper.put("syn_version", 0)
    // Synced entities are cleared and event 16 is posted only when getDefaultCode() returns 0. In
    // every other case, local records survive logout.
    if (Navigator.getDefaultCode() == 0) {
        NewFileEntityOps.deleteSyncedEntities()
        DocHelper.clearSyncedDocs()
        FolderHelper.clearSyncedFolders()
        EventBus.getDefault().post(EventMessage<Any>(16))
    }
}

/**
 * 深拷贝
 */
@Suppress("UNCHECKED_CAST")
@Throws(IOException::class, ClassNotFoundException::class)
fun <T> T.deepCopy(): T {
    // Every object in the graph must be Serializable, or writeObject throws
    // NotSerializableException. The streams are in memory and are never closed.
    if (this == null) return this
    val bos = ByteArrayOutputStream()
    val oos = ObjectOutputStream(bos)
    oos.writeObject(this)
    val bis = ByteArrayInputStream(bos.toByteArray())
    val ois = ObjectInputStream(bis)
    return ois.readObject() as T
}

/**
 * 根据传入的图片路径创建一个 NewFileEntity
 *
 * @param path     图片的本地存储路径
 * @param save     写入实体 type 的值
 * @param theOrder 排序序号
 * @return         构造好的 NewFileEntity 实体对象
 */
fun createImageFileEntity(path: String, save: Int, theOrder: Int): NewFileEntity {
    // 获取当前系统时间戳（毫秒）
    val now = System.currentTimeMillis()
    // 创建实体对象
    return NewFileEntity().apply {
        // 设置创建时间
        createTime = now
        // 设置更新时间
        updateTime = now
        // 设置图片文件路径
        filePath = path
        // 设置类型
        type = save
        // 设置排序序号
        this.theOrder = theOrder
        // 设置文件名（利用当前时间作为唯一性前缀）
        name = "$now" + "_" + (Math.random() * 99999 + 1 + 1) + "_IMG"
    }
}
