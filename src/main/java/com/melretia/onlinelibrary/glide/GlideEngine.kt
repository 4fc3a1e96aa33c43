/*
 * Adapts the picture selector's ImageEngine calls to Glide. Each load first checks that the
 * context still allows a request and skips the load if not. The loads differ only in sizing: a
 * full load, caller-given bounds, 200-pixel center-cropped grid cells, and 180-pixel rounded
 * bitmap covers with a half-size thumbnail. Pause and resume pass straight to Glide's request
 * manager for the context.
 */
package com.melretia.onlinelibrary.glide

import android.content.Context
import android.widget.ImageView

import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

import com.bumptech.glide.Glide

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GlideEngine : ImageEngine {

    companion object {
        /**
         * Created on first access without synchronization, so concurrent first calls may build
         * more than one instance.
         */
        val instance: GlideEngine by lazy(mode = LazyThreadSafetyMode.NONE) {
            GlideEngine()
        }
    }

    /**
     * Return loading image
     *
     * @param context
     * @param url
     * @param imageView
     */
    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Return loading image
     *
     * @param context
     * @param url
     * @param imageView
     */
    override fun loadGridImage(
        context: Context,
        url: String?,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    /**
     * Load the cover of the picture
     *
     * @param context
     * @param url       resource url
     * @param imageView showView
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The thumbnail request loads at 0.5 times the target, 90 by 90 pixels, and the corners
        // are rounded by 8 pixels after center cropping.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .thumbnail(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    /**
     * Holds this context's requests until resumeRequests is called for the same context.
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }


}
