/*
 * Shows a "current/total" page counter with previous and next arrows for a photo pager.
 * Navigation, removal and setData each end in refreshIndicator, which redraws the counter and
 * arrows and then reports the new index to proxyClick.
 */
package cn.cyroro.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import cn.cyroro.scanner.R
import cn.cyroro.scanner.databinding.LayoutPhotoIndicatorViewBinding
import cn.cyroro.scanner.utils.clickNoRepeat

class PhotoIndicatorView : RelativeLayout {
    private var index = 0
    var dataSize = 0
    var proxyClick: OnPageChangeListener2? = null

    var binding: LayoutPhotoIndicatorViewBinding =
        LayoutPhotoIndicatorViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_photo_indicator_view, this))

    interface OnPageChangeListener2 {
        //页面离开
        fun onPageLeave(position: Int)

        //页面选中
        fun onPageChanged(position: Int)
    }


    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    init {
        // Arrow taps do nothing at either end, so these handlers reach showPrevious and showNext
        // only when a neighbour exists.
        binding.ivLastPage.clickNoRepeat {
            if (index == 0) {
                return@clickNoRepeat
            }
            showPrevious()
        }
        binding.ivNextPage.clickNoRepeat {
            if (index >= dataSize - 1) {
                return@clickNoRepeat
            }
            showNext()
        }
    }


    /**
     * Reports leaving the old page before moving, so the listener sees onPageLeave(old) and then
     * onPageChanged(new). This method does not check bounds itself.
     */
    fun showPrevious() {
        proxyClick?.onPageLeave(index)
        --index;
        refreshIndicator();
    }

    fun showNext() {
        proxyClick?.onPageLeave(index)
        ++index
        refreshIndicator()
    }


    /**
     * 移除
     */
    fun removeLastPage() {
        // When the last page is the one shown, index steps back first so it stays valid. For
        // example, size 3 at index 2 becomes "2/2".
        if (index == dataSize - 1) {
            --index;
        }
        --dataSize;
        refreshIndicator();
    }


    fun setData(size: Int, position: Int = 0, proxyClick: OnPageChangeListener2) {
        this.proxyClick = proxyClick;

        if (size < 1) {
            binding.rlPhotoIndicatorRoot.visibility = GONE;
        } else {
            binding.rlPhotoIndicatorRoot.visibility = VISIBLE;
        }
        dataSize = size;
        // An out-of-range position falls back to the last page; for example, size 5 with position
        // 7 shows "5/5". With size 0 the counter reads "0/0".
        index = if (position < 0 || position >= size) {
            size - 1
        } else {
            position
        }
        refreshIndicator();
    }

    /**
     * Only stores the value; the counter is not redrawn and no listener is called until
     * refreshIndicator runs.
     */
    fun setIndex(index: Int) {
        this.index = index
    }

    fun getIndex(): Int {
        return index
    }

    fun refreshIndicator() {
        binding.tvPhotoCount.text = "${index + 1}/$dataSize";
        binding.ivLastPage.visibility = View.VISIBLE;
        binding.ivNextPage.visibility = View.VISIBLE;
        // A single page hides both arrows; otherwise only the arrow pointing past an end is
        // hidden.
        if (index == 0 && dataSize - 1 == 0) {
            binding.ivLastPage.visibility = View.INVISIBLE;
            binding.ivNextPage.visibility = View.INVISIBLE;
        } else if (index == 0) {
            binding.ivLastPage.visibility = View.INVISIBLE;
        } else if (index == dataSize - 1) {
            binding.ivNextPage.visibility = View.INVISIBLE;
        }
        proxyClick?.onPageChanged(index);
    }
}
