package com.lannoren.appmakerstorenative.utils

import com.lannoren.appmakerstorenative.BuildConfig

/**
 * Tells the white-label builds apart by their application id; this build is neither.
 */
object CustomAppVerifier {

    private const val WEGOU_APPLICATION_ID = "com.lannoren.wegou"
    private const val FON_APPLICATION_ID = "com.lannoren.fon"

    /**
     * Compares the id fixed at build time, so the answer never changes while the app runs.
     */
    fun isWeGou() = BuildConfig.APPLICATION_ID == WEGOU_APPLICATION_ID

    fun isFoN() = BuildConfig.APPLICATION_ID == FON_APPLICATION_ID
}
