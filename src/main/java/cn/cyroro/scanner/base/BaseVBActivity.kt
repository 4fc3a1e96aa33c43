/*
 * Builds the activity's view binding by reflection from the subclass's generic argument, before
 * the parent onCreate runs. onCreate injects BackgroundLibrary, inflates the binding and only then
 * calls super, so the inherited binding is already set when the parent onCreate runs.
 */
package cn.cyroro.scanner.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.noober.background.BackgroundLibrary
import java.lang.reflect.ParameterizedType

abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity<VB>() {

    val mViewBind: VB get() = binding

    private fun inflateBinding() {
        // 通过反射解析 Binding 类型，并反射其 inflate 方法
        val type = (this.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0]
        val inflateMethod = (type as Class<*>)
            .getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            )
        // The receiver is null because generated binding classes declare inflate as a static
        // method.
        @Suppress("UNCHECKED_CAST")
        this.binding = inflateMethod.invoke(
            null,
            layoutInflater
        ) as VB
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BackgroundLibrary.inject(this)
        inflateBinding()
        super.onCreate(savedInstanceState)
    }

    // The layout comes from the view binding, so no layout resource is used
    override fun getLayoutId(): Int = 0
}
