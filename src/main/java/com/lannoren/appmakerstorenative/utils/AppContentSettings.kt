/*
 * Copies the first stored RealmAppContent out of the default Realm into plain values, so they stay
 * readable after the realm closes. Colour strings become ARGB numbers, with a fixed default when a
 * string is null or empty, and isMainLight judges the main colour from those numbers.
 */
package com.lannoren.appmakerstorenative.utils

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.lannoren.appmakerstorenative.data.realm.Banner
import com.lannoren.appmakerstorenative.data.realm.Photo
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import io.realm.Realm

/**
 * The app's look as stored from the back end (RealmAppContent), with colours as numbers; defaults
 * while nothing is stored.
 */
class AppContentSettings private constructor(content: RealmAppContent?) {

    val mobileTheme: String? = content?.mobileTheme
    /**
     * The default 0xFF1565C0 becomes the negative Int -15374912; widening to Long keeps the sign,
     * so toInt() gives the same colour back.
     */
    val mainBackgroundColor: Long = color(content?.mainBackgroundColor, 0xFF1565C0.toInt())
    val backgroundColor: Int = color(content?.backgroundColor, Color.WHITE).toInt()
    val logo: Photo? = content?.logo
    val photo: Photo? = content?.photo
    val banners: List<Banner> = content?.banners ?: emptyList()

    /**
     * For example, the default blue has a luminance near 0.13, so it counts as dark.
     */
    fun isMainLight(): Boolean = ColorUtils.calculateLuminance(mainBackgroundColor.toInt()) > 0.5

    companion object {
        @JvmStatic
        fun getInstance(): AppContentSettings = Realm.getDefaultInstance().use { realm ->
            AppContentSettings(realm.where(RealmAppContent::class.java).findFirst()?.let { realm.copyFromRealm(it) })
        }

        private fun color(value: String?, default: Int): Long =
                (if (value.isNullOrEmpty()) default else Color.parseColor(value)).toLong()
    }
}
