/*
 * Marks the station whose id matches the one last passed to setPlayingStatus.
 */
package com.lannoren.appmakerstorenative.gadgets.radio

import android.content.Context
import android.view.View
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem

/** Radio stations; the playing one shows the play mark. */
class RadioListAdapter(context: Context) : BaseRealmAdapter<RealmRadioItem>(context, { it.title }) {

    private var playingId = RadioDetailsFragment.NOTHING_PLAYING

    // Rebinds every row, since both the old and the new playing rows must change.
    fun setPlayingStatus(id: Long) {
        playingId = id
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set in both cases because holders are reused for other rows.
        holder.ivIcon.visibility = if (items[position].id == playingId) View.VISIBLE else View.GONE
    }
}
