/*
 * Feeds page entities into a carousel over the crop area and loads each page's image with Glide.
 * An unrotated page goes through BitmapTarget, which shows the bitmap and calls
 * startScanAnimation. In edit mode that sweeps a scan line once, then clears editMode and reloads,
 * so later loads use filterPath instead of filePath. Delete icons are offered only while more than
 * one page exists, and they report the bound position through OnItemClickListener.
 */
package cn.cyroro.scanner.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.cyroro.scanner.R
import cn.cyroro.scanner.db.NewFileEntity
import com.bumptech.glide.Glide
import app.imageloader.RotateTransformation
import com.youth.banner.adapter.BannerAdapter

/**
 * 裁切区图片轮播adapter
 */
class BannerCropImageAdapter(
    val data: MutableList<NewFileEntity>,
    var editMode:Boolean,
    val onListener: OnItemClickListener
) : BannerAdapter<NewFileEntity, BannerCropImageAdapter.BannerViewHolder>(data) {
    class BannerViewHolder : RecyclerView.ViewHolder {
        var previewView: ImageView
        var deleteView: ImageView
        var scanLineView:ImageView
        constructor(view: View) : super(view) {
            previewView = view.findViewById(R.id.iv_preview)
            deleteView = view.findViewById(R.id.iv_delete)
            scanLineView = view.findViewById(R.id.iv_scan_line)
        }
    }

    /**
     * A null holder or entity ends binding without touching the views.
     */
    override fun onBindView(holder: BannerViewHolder?, entity: NewFileEntity?, position: Int, size: Int) {
        holder?:return
        entity?:return
        loadImage(entity, holder)
        // With a single page the delete icon is always hidden, so the last page cannot be removed
        // here. With more pages it shows only for entities whose isEditSelect is set. The click
        // reports the position captured at this bind.
        if (mDatas.size > 1) {
            holder.deleteView.visibility = if (entity.isEditSelect) View.VISIBLE else View.GONE
            holder.deleteView.setOnClickListener(View.OnClickListener {
                onListener.onItemClick(position)
            })
        } else {
            holder.deleteView.visibility = View.GONE
        }

    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner_crop_image, parent, false))
    }


    private fun loadImage(entity: NewFileEntity, holder: BannerViewHolder) {
        try {
            // Only this bitmap branch reaches BitmapTarget and the scan animation, so rotated
            // pages never animate. In the other branch a null rotate throws at !!, the catch
            // absorbs it, and nothing is loaded. Using the current drawable as placeholder keeps
            // the old image visible while loading.
            if (entity.isSetRotate == 0 || entity.rotate == 0) {
                Glide.with(holder.previewView)
                    .asBitmap()
                    .load(if (editMode) entity.filePath else entity.filterPath)
                    .placeholder(holder.previewView.drawable)
                    .into(BitmapTarget(holder,this,entity))
            } else {
                Glide.with(holder.previewView)
                    .load(if (editMode) entity.filePath else entity.filterPath)
                    .transform(RotateTransformation(entity.rotate!!.toFloat()))
                    .placeholder(holder.previewView.drawable)
                    .into(holder.previewView)
            }
        } catch (e: Exception) {
        }
    }

    internal fun startScanAnimation(holder: BannerViewHolder,entity: NewFileEntity){
        if (editMode){
            val w: Int = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
            val h: Int = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
            holder.previewView.measure(w, h)
            val text = holder.previewView.measuredHeight.toString() + "--" + h

            holder.scanLineView.visibility =View.VISIBLE
            // The line moves from 500 px above its layout position to 1000 px below it in 1000 ms.
            // These are fixed offsets and do not depend on the image size.
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(holder.scanLineView,
                "translationY",
                -500f,
                1000f)
            val animatorSet = AnimatorSet()
            animatorSet.duration = 1000
            animatorSet.playTogether(animator)
            animatorSet.start()
            // Adding the listener after start still works, because the end callback arrives later
            // on an animation frame.
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator?) {

                }

                override fun onAnimationEnd(animator: Animator?) {
                    animator?.let {
                       // editMode belongs to the whole adapter, so after the first sweep every
                       // page loads filterPath. The reload below goes through BitmapTarget again,
                       // and that call only hides the line, so the animation does not loop.
                       editMode = false
                        holder.scanLineView.visibility =View.GONE
                        holder.previewView.setImageBitmap(null)
                        loadImage(entity,holder)
                    }
                }

                override fun onAnimationCancel(animator: Animator?) {

                }

                override fun onAnimationRepeat(animator: Animator?) {
                }
            })

        }else{
            // Hides the line on recycled holders that may have shown it during an earlier sweep.
            holder.scanLineView.visibility =View.GONE
        }
    }

    /**
     * Receives the position bound to a delete icon when that icon is clicked.
     */
    interface OnItemClickListener {
        /**
         * list item点击事件
         *
         * @param index item position
         */
        fun onItemClick(index: Int)
    }
}
