/*
 * Lets a fragment ask its host to open a screen by a view id.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.main

interface BottomBarInteractionListener {
    fun openFragmentById(id: Int)
}
