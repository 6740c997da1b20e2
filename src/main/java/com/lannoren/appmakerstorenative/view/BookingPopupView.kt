package com.lannoren.appmakerstorenative.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState

/**
 * A gadget's booking banner (title, image, text) in the sliding panel of a screen. The panel
 * stays hidden until [init]; its title bar then drags or taps it open.
 */
class BookingPopupView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val tvTitle: TextView
    private val tvText: TextView
    private val ivImage: ImageView
    private var panel: SlidingUpPanelLayout? = null

    init {
        orientation = VERTICAL
        // Inflates into this layout itself, so the ids below must exist in view_booking_popup.
        inflate(context, R.layout.view_booking_popup, this)
        tvTitle = findViewById(R.id.tvBookingTitle)
        tvText = findViewById(R.id.tvBookingText)
        ivImage = findViewById(R.id.ivBookingImage)
    }

    /** Shows the panel: collapsed to its title bar on the main screen, else open. */
    fun init(panel: SlidingUpPanelLayout, isMain: Boolean) {
        // Kept so that destroy() can hide the same panel.
        this.panel = panel
        // Only the title bar drags the panel, so the text and image can be touched without moving
        // it.
        panel.setDragView(tvTitle)
        panel.panelState = if (isMain) PanelState.COLLAPSED else PanelState.EXPANDED
    }

    fun setFromSettings(settings: GadgetSettings) {
        tvTitle.text = settings.bannerTitle
        tvText.text = settings.bannerText
        // Glide tied to this view stops the load along with the view.
        Glide.with(this).load(settings.bannerImage?.original).into(ivImage)
    }

    fun destroy() {
        // Hides the panel before dropping it. Calling this before init or a second time does
        // nothing.
        panel?.panelState = PanelState.HIDDEN
        panel = null
    }
}
