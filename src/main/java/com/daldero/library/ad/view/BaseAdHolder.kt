/*
 * Registers each holder as an observer of its Activity's lifecycle, so subclasses can override the
 * empty create, resume and destroy hooks to release ads.
 */
package com.daldero.library.ad.view

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class BaseAdHolder(protected val context: Activity) : LifecycleObserver {

    init {
        // If the Activity is not a LifecycleOwner, none of the hooks below fire, so subclass
        // cleanup in onDestroyX never runs.
        if (context is LifecycleOwner) context.lifecycle.addObserver(this)
    }

    /**
     * The protected property context already generates a JVM getContext() getter, so this function
     * is renamed to activity() to avoid a signature clash.
     */
    @JvmName("activity")
    fun getContext(): Activity = context

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreateX(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResumeX(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroyX(owner: LifecycleOwner) {
    }
}
