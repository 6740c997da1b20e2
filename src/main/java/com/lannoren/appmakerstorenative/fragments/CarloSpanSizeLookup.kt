package com.lannoren.appmakerstorenative.fragments

import androidx.recyclerview.widget.GridLayoutManager
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterMonteCarlo

/** Monte Carlo's two-column grid: header and footer span both columns, gadgets one. */
class CarloSpanSizeLookup(private val adapter: GadgetListAdapterMonteCarlo) : GridLayoutManager.SpanSizeLookup() {
    /**
     * 2 must equal the GridLayoutManager's span count, or full rows stop filling the width.
     */
    override fun getSpanSize(position: Int) = if (adapter.isFullRow(position)) 2 else 1
}
