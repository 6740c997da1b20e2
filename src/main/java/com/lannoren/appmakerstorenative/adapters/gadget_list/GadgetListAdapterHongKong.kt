/*
 * Gadget list rows inflated from item_gadget_card; everything else is the base adapter's.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list

import androidx.fragment.app.FragmentActivity
import com.lannoren.appmakerstorenative.R

class GadgetListAdapterHongKong(activity: FragmentActivity?) : GadgetListAdapter(activity, R.layout.item_gadget_card)
