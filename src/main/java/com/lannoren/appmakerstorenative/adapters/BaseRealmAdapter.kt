/*
 * Generic Realm list adapter. Callers assign items, which rebinds every row, and pass the title
 * function to the constructor. Each bound row captures its own position and item for onItemClick.
 */
package com.lannoren.appmakerstorenative.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import io.realm.RealmModel

/** Rows of Realm items, each showing [getTitle] of its item; a click goes to [onItemClick]. */
open class BaseRealmAdapter<T : RealmModel>(
        private val context: Context,
        private val getTitle: (T) -> String?
) : RecyclerView.Adapter<BaseRealmAdapter.Holder>() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            // A whole-list refresh, so any assignment redraws every row even when only one item
            // changed.
            notifyDataSetChanged()
        }

    var onItemClick: ((Int, T) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(context).inflate(R.layout.item_realm_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.tvTitle.text = getTitle(item)
        // The listener is read at click time, so setting onItemClick after binding still takes
        // effect; while it is null, clicks are ignored.
        holder.itemView.setOnClickListener { onItemClick?.invoke(position, item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
    }
}
