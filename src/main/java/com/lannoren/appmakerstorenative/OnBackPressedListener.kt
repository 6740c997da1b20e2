package com.lannoren.appmakerstorenative

/** A shown fragment that wants back presses first; true means it handled the press. */
interface OnBackPressedListener {
    /**
     * False lets the activity handle the press as usual.
     */
    fun onBackPressed(): Boolean
}
