package com.lannoren.appmakerstorenative.adapters

import android.content.Context
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapter

/** The gadget list of the theme_burger sliding menu. */
class SlidingMenuAdapter(context: Context?) : GadgetListAdapter(context, R.layout.item_sliding_menu)
