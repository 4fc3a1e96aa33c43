// Replacement for RxLife-Coroutine: the rxLifeScope of a lifecycle owner.
package androidx.lifecycle

import com.rxjava.rxlife.RxLifeScope

val LifecycleOwner.rxLifeScope: RxLifeScope
    get() = RxLifeScope(lifecycle)
