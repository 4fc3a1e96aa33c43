/*
 * Shows an attached popup listing CameraHDData entries in a RecyclerView. The adapter is built
 * with the given list when onCreate first reads it. Tapping an entry reports it through
 * CameraSelectListener, then dismisses the popup.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.CameraHDAdapter
import cn.cyroro.scanner.databinding.LayoutPopupCameraHdBinding
import cn.cyroro.scanner.entity.CameraHDData

import com.lxj.xpopup.core.AttachPopupView

class CameraHDDialog(
    context: Context,
    val mData: List<CameraHDData>,
    val callBack: CameraSelectListener
) : AttachPopupView(context) {
    val mViewBind by lazy {
        LayoutPopupCameraHdBinding.bind(popupImplView)
    }
    val mAdapter by lazy {
        CameraHDAdapter().apply {
            setList(mData)
            // Pass the chosen entry to the callback and close the popup
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as CameraHDData
                callBack.onCameraSelected(item)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val mViewBind = mViewBind
        // A LinearLayoutManager uses vertical orientation by default, so entries are stacked one
        // per row.
        mViewBind.rlvList.layoutManager = LinearLayoutManager(context)
        mViewBind.rlvList.adapter = mAdapter
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_camera_hd
    }

    interface CameraSelectListener {
        fun onCameraSelected(data: CameraHDData)
    }

}
