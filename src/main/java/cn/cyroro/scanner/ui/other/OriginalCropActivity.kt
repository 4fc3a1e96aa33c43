/*
 * Lets the user adjust the crop quadrilateral of one scanned page and writes the result back into
 * that page's entity. The page comes from the shared App.newFileEntities list, at the index passed
 * in the "position" extra. initData loads the original bitmap and its stored points into the crop
 * view. The bottom bar rotates the image or switches between a full-image frame and the stored
 * points. The title bar's right button crops off the main thread, saves files, updates the
 * entity's paths and points in place, and finishes with resultCode() and the position so the
 * caller can refresh that page.
 */
package cn.cyroro.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import androidx.lifecycle.rxLifeScope
import app.analytics.ImageEnhancer
import app.util.AppFileManager
import cn.cyroro.scanner.App
import cn.cyroro.scanner.R
import cn.cyroro.scanner.base.BaseVBActivity
import cn.cyroro.scanner.databinding.ActivityOriginalCropBinding
import cn.cyroro.scanner.db.NewFileEntity
import cn.cyroro.scanner.entity.BottomListBarViewEntity
import cn.cyroro.scanner.utils.convertWithGson
import cn.cyroro.scanner.utils.showMessage
import cn.cyroro.scanner.widgets.BottomListBarView
import cn.cyroro.scanner.widgets.TitleBarView
import cn.cyroro.scanner.widgets.cropImageView.CropImageView
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ActivityHelper

class OriginalCropActivity : BaseVBActivity<ActivityOriginalCropBinding>(), TitleBarView.TitleBarClickListener {

    /**
     * Lazy so the list is indexed only on first use, after initData has read position; reading it
     * earlier would use the initial index 0.
     */
    private val mFileEntity: NewFileEntity by lazy {
        App.newFileEntities[position]
    }

    /**
     * Item ids 1, 2 and 3 are the keys matched in setupBottomBar; item 3 also has a switched
     * auto-crop state, which is reported back through downSelect.
     */
    val mBottomData: MutableList<BottomListBarViewEntity> by lazy {
        arrayListOf(
            BottomListBarViewEntity(
                1,
                R.mipmap.common_left_rotate,
                getString(R.string.common_left_rotate)
            ),
            BottomListBarViewEntity(
                2,
                R.mipmap.common_right_rotate,
                getString(R.string.common_right_rotate)
            ),
            BottomListBarViewEntity(
                3,
                R.mipmap.icon_crop_max,
                getString(R.string.common_crop_max),
                isVip = false,
                isShow = true,
                isDownSwitch = true,
                downSwitchIcon = R.mipmap.icon_crop_auto,
                downSwitchName = getString(R.string.common_crop_auto),
                downSelect = false
            )
        )
    }
    var position = 0
    /**
     * Set only by the rotate buttons; tells rightClick to save the rotated bitmap as a new
     * original file.
     */
    var isEdited = false


    override fun initData() {
        // A missing extra gives -1, and the screen closes before mFileEntity is read, which would
        // otherwise index the list with -1.
        position = intent.getIntExtra("position", -1)
        if (position == -1) {
            finish()
            return
        }
        binding.ivCropImage.apply {
            setImageBitmap(ImageUtils.getBitmap(mFileEntity.originalFilePath))
            cropPoints = mFileEntity.indexPoints.convertWithGson(Array<Point>::class.java)
        }
        // Shows a one-based counter, e.g. position 2 in a list of 5 gives "3/5".
        binding.tvPhotoCount.text = "${(position + 1)}/${App.newFileEntities.size}"
    }

    override fun initView() {
        binding.titleBar.setTitleBarClickListener(this)
        showMessage("Document_scan_tailor")
        setupCropListener()
        setupBottomBar()
    }

    private fun setupBottomBar() {
        binding.bottomView.apply {
            setAdapterData(mBottomData)
            setProxyClick(object : BottomListBarView.ProxyClickListener {
                override fun onItemProxyClick(item: BottomListBarViewEntity) {
                    when (item.id) {
                        1 -> {
                            isEdited = true
                            this@OriginalCropActivity.binding.ivCropImage.setImageBitmapRotate(-90)
                        }
                        2 -> {
                            isEdited = true
                            this@OriginalCropActivity.binding.ivCropImage.setImageBitmapRotate(90)
                        }
                        3 -> {
                            // True puts the frame over the whole image; false re-parses the points
                            // saved on the entity, discarding manual drags.
                            if (item.downSelect) {
                                this@OriginalCropActivity.binding.ivCropImage.setFullImgCrop()
                            } else {
                                this@OriginalCropActivity.binding.ivCropImage.cropPoints =
                                    mFileEntity.indexPoints.convertWithGson(Array<Point>::class.java)
                            }
                        }
                    }
                }

            })
        }
    }

    private fun setupCropListener() {
        binding.ivCropImage.setMoreTouchEvent(object : CropImageView.MoreTouchEvent {
            override fun onDismiss() {
            }

            override fun onShow() {
            }

            override fun onMoreUp(mCropPoints: Array<Point>) {
            }

            override fun onImageFindPoint() {
            }
        })
    }

    override fun leftClick() {
        finish()
    }

    override fun rightClick() {
        showCommonSubmitDialog("")
        rxLifeScope.launch {
            val copyFilePath = withContext(Dispatchers.IO) {
                // When the frame is not the full image, the cropped region is saved to a new file
                // and its path becomes copyFilePath; otherwise no crop file is written and the
                // original path is returned.
                if (!binding.ivCropImage.isMaxPoints) {
                    val cropBitmap = ImageEnhancer.cropBitmapRecycle(
                        false,
                        binding.ivCropImage.bitmap,
                        binding.ivCropImage.cropPoints
                    )
                    mFileEntity.indexPoints = binding.ivCropImage.cropPoints
                    AppFileManager.saveBitmapWithTimestamp(cropBitmap, true)
                } else {
                    mFileEntity.indexPoints = binding.ivCropImage.fullImgCropPoints
                    mFileEntity.originalFilePath
                }
            }
            // Runs after the crop, so a rotated page gets a freshly saved copy of the in-view
            // bitmap as its new original path.
            if (isEdited) {
                mFileEntity.originalFilePath =
                    AppFileManager.saveBitmapWithTimestamp(binding.ivCropImage.bitmap, true)
            }
            // In the full-image case this reads the possibly updated original path rather than
            // copyFilePath, so a rotated page points at the new rotated file.
            mFileEntity.filePath =
                if (binding.ivCropImage.isMaxPoints) mFileEntity.originalFilePath else copyFilePath
            dismissCommonSubmiDialog()
            val intent = Intent()
            intent.putExtra("position", position)
            setResult(resultCode(), intent)
            finish()
        }

    }


    /**
     * Callers match requestCode() in onActivityResult; the result code sent back is resultCode(),
     * not RESULT_OK.
     */
    companion object Launcher {
        private val REQUEST_CODE = 25221
        private val RESULT_CODE = 25220

        fun requestCode() = REQUEST_CODE
        fun resultCode() = RESULT_CODE

        fun start(activity: Activity, position: Int) {
            val intent = Intent(activity, OriginalCropActivity::class.java)
            intent.putExtra("position", position)
            ActivityHelper.startActivityForResult(activity, intent, requestCode())
        }

    }


}
