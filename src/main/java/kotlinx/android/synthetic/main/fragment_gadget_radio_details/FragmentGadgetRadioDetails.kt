// Hand-written replacement of the Kotlin Android Extensions accessors for this layout
// (the compiler plugin that generated them no longer exists).
package kotlinx.android.synthetic.main.fragment_gadget_radio_details

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.R

/**
 * Each getter looks the view up again and fails through requireView() when the fragment has no
 * view. An id missing from the layout fails at the getter, since the type is not nullable.
 */
val Fragment.playBtn: View get() = requireView().findViewById(R.id.playBtn)
val Fragment.pauseBtn: View get() = requireView().findViewById(R.id.pauseBtn)
val Fragment.stationName: TextView get() = requireView().findViewById(R.id.stationName)
val Fragment.previewRadioBtn: View get() = requireView().findViewById(R.id.previewRadioBtn)
val Fragment.nextRadioBtn: View get() = requireView().findViewById(R.id.nextRadioBtn)
val Fragment.image: ImageView get() = requireView().findViewById(R.id.image)
val Fragment.artist: TextView get() = requireView().findViewById(R.id.artist)
val Fragment.song: TextView get() = requireView().findViewById(R.id.song)
