/*
 * Base for adapters that use view binding instead of a layout id (0 is passed). Each holder is
 * created by reflectively calling the static inflate(LayoutInflater, ViewGroup, Boolean) of the
 * binding class named as the first type argument.
 */
package cn.cyroro.scanner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

abstract class BaseBindingAdapter<VB : ViewBinding, T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        // This requires the concrete subclass to name VB as a real class directly in its
        // supertype, as CompressListAdapter does with ItemCompressListBinding. A type variable
        // there makes this cast throw.
        val vbClass: Class<*> =
            (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = vbClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because inflate is static. attachToParent is false because
        // RecyclerView attaches the row itself.
        val vb = method.invoke(
            null,
            LayoutInflater.from(parent.context), parent, false
        ) as VB
        return VBViewHolder(vb, vb.root)
    }

}
