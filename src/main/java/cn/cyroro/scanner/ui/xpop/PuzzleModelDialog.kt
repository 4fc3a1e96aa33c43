/*
 * Shows a bottom popup listing the supplied puzzle templates and lets the user pick exactly one,
 * reporting each new pick to ItemSelectCallback by its index. The view binding and adapter are
 * both created lazily. Both are first touched in onCreate, after the popup's layout exists.
 */
package cn.cyroro.scanner.ui.xpop

import android.content.Context
import app.util.ext.setupList
import cn.cyroro.scanner.R
import cn.cyroro.scanner.adapter.PuzzleModelAdapter
import cn.cyroro.scanner.databinding.DialogPopupPuzzleModelBinding
import cn.cyroro.scanner.entity.PuzzleModeData
import com.lxj.xpopup.core.BottomPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

class PuzzleModelDialog(
    context: Context,
    val mutableList: MutableList<PuzzleModeData>,
    val callBack: ItemSelectCallback
) : BottomPopupView(context) {

    /**
     * Binds to popupImplView, so it must not be read before the popup has inflated its layout;
     * onCreate is where it is first used.
     */
    val mViewBind by lazy { DialogPopupPuzzleModelBinding.bind(popupImplView) }

    val mAdapter: PuzzleModelAdapter by lazy {
        PuzzleModelAdapter().apply {
            setNewInstance(mutableList)
            // Tapping an item that is already selected does nothing and fires no callback. The
            // listener reads mAdapter, which has finished initialising by the time any click
            // arrives.
            setOnItemClickListener { _, _, position ->
                // 单选逻辑：如果当前未选中，则切换为选中，并取消其他选中
                if (!mAdapter.data[position].select) {
                    mAdapter.data.forEach { model ->
                        model.select = false
                    }
                    mAdapter.data[position].select = true
                    mAdapter.notifyDataSetChanged() // 通知Adapter刷新
                    callBack.onItemSelected(position) // 回调选中位置
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.rlvList.apply {
            setupList()
            adapter = mAdapter
        }
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 375f)
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_popup_puzzle_model

    /**
     * 选择回调接口
     */
    interface ItemSelectCallback {
        /**
         * 当模板项被选中时回调
         * @param position 选中项的索引
         */
        fun onItemSelected(position: Int)
    }
}
