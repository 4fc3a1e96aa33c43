/*
 * Gives fragments the same reflective binding setup as the activity base: the subclass's generic
 * argument names the binding class, whose static inflate is called with the fragment's own
 * layoutInflater rather than the inflater parameter.
 */
package cn.cyroro.scanner.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment<VB>() {

    private fun inflateBinding() {
        // 通过反射解析 Binding 类型，并反射其 inflate 方法
        val type = (this.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0]
        val inflateMethod = (type as Class<*>)
            .getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            )
        @Suppress("UNCHECKED_CAST")
        this.binding = inflateMethod.invoke(
            null,
            layoutInflater
        ) as VB
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every onCreateView, so a re-created view gets a new binding that replaces the
        // previous one, and then the parent builds the view.
        inflateBinding()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // The layout comes from the view binding, so no layout resource is used
    override fun getLayoutId(): Int = 0
}
