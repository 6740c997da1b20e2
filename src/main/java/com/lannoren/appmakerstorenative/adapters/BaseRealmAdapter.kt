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

/** Rows of a gadget's Realm items: a title each; a click goes to [onItemClick]. */
abstract class BaseRealmAdapter<T : RealmModel>(protected val context: Context) : RecyclerView.Adapter<BaseRealmAdapter.Holder>() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: ((Int, T) -> Unit)? = null

    abstract fun getTitle(item: T): String?

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(context).inflate(R.layout.item_realm_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.tvTitle.text = getTitle(item)
        holder.itemView.setOnClickListener { onItemClick?.invoke(position, item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
    }
}
