package com.lannoren.appmakerstorenative.fragments

import com.lannoren.appmakerstorenative.adapters.SlidingMenuAdapter
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import io.realm.RealmChangeListener
import io.realm.RealmResults

/** Redraws the sliding menu's live gadget list when the stored gadgets change. */
class SlidingMenuChangeListener(private val adapter: SlidingMenuAdapter) : RealmChangeListener<RealmResults<RealmGadget>> {
    override fun onChange(gadgets: RealmResults<RealmGadget>) {
        // Any change to the results, whether an insert, delete or edit, redraws every row.
        adapter.notifyDataSetChanged()
    }
}
