package com.lannoren.appmakerstorenative.adapters.gadget_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmGadget

/**
 * Gadget rows in a theme's row layout, between an optional header row and an optional footer
 * row. A header or footer view that already sits in the screen's layout stays there and gets no
 * row.
 */
abstract class GadgetListAdapter(context: Context?, private val itemLayout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerView: View? = null
    private var footerView: View? = null
    private var data: List<RealmGadget> = emptyList()
    private var listener: OnGadgetItemClickListener? = null

    fun setOnGadgetItemClickListener(listener: OnGadgetItemClickListener) {
        this.listener = listener
    }

    fun setHeaderView(view: View) {
        // A view that already has a parent sits in the screen's layout. A RecyclerView row cannot
        // take a view with a parent.
        headerView = view.takeIf { it.parent == null }
    }

    fun setFooterView(view: View) {
        footerView = view.takeIf { it.parent == null }
    }

    fun setData(data: List<RealmGadget>) {
        this.data = data
        notifyDataSetChanged()
    }

    /** True for the header and footer rows, which take the whole width of a grid. */
    fun isFullRow(position: Int) = getItemViewType(position) != TYPE_ITEM

    private fun headerCount() = if (headerView != null) 1 else 0

    /**
     * Example: a header, 5 gadgets and a footer give 7 rows: the header at 0, gadgets at 1 to 5,
     * the footer at 6.
     */
    override fun getItemCount() = headerCount() + data.size + if (footerView != null) 1 else 0

    override fun getItemViewType(position: Int) = when {
        position < headerCount() -> TYPE_HEADER
        position >= headerCount() + data.size -> TYPE_FOOTER
        else -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            // Reached only when the view exists, since getItemViewType gives TYPE_HEADER or
            // TYPE_FOOTER only then.
            TYPE_HEADER -> headerView!!
            TYPE_FOOTER -> footerView!!
            else -> LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != TYPE_ITEM) {
            return
        }
        // Shifted by the header row: with a header, position 1 is data[0].
        val gadget = data[position - headerCount()]
        holder.itemView.findViewById<TextView>(R.id.tvGadgetTitle).text = gadget.title
        holder.itemView.setOnClickListener { listener?.onGadgetClicked(gadget) }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 2
    }
}
