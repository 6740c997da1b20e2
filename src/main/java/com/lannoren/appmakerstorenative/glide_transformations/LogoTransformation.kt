/*
 * Glide transformation that scales a bitmap to fit inside the target size without cropping. The
 * constant ID gives it a stable cache key and equality, so cached results are reused across
 * instances.
 */
package com.lannoren.appmakerstorenative.glide_transformations

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Fits the whole logo into its view, keeping its proportions (nothing is cropped). */
class LogoTransformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
            TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Cached bitmaps are keyed by ID alone, so any change to transform needs a new ID.
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?) = other is LogoTransformation

    override fun hashCode() = ID.hashCode()

    companion object {
        private const val ID = "com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation"
    }
}
