package com.lannoren.appmakerstorenative.gadgets.take_away.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lannoren.appmakerstorenative.OnBackPressedListener
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.gadgets.take_away.main.BottomBarInteractionListener
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.TakeAwayPaymentFragment
import io.realm.Realm

/** Hosts the payment of the user's cart for the take_away gadget given by the "gadget_id" extra. */
class TakeAwayActivity : AppCompatActivity(), BottomBarInteractionListener {

    interface TakeAwayPaymentUpdatesListener {
        fun onPaymentSuccess()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only on first creation; after recreation the fragment manager restores the payment
        // fragment.
        if (savedInstanceState == null) {
            // 0 when the extra is missing. No gadget is then found, so the type falls back to
            // "invoice".
            val gadgetId = intent.getLongExtra("gadget_id", 0)
            val paymentType = Realm.getDefaultInstance().use {
                it.where(RealmGadget::class.java).equalTo("id", gadgetId).findFirst()?.settings?.paymentType
            }
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, TakeAwayPaymentFragment.newInstance(gadgetId, paymentType ?: "invoice"))
                    .commit()
        }
    }

    /** The Vipps return link (declared in the manifest) comes back here after the payment. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only this host counts as a return; any other link reaching the activity does nothing.
        if (intent.data?.host == "payment-return.example") {
            (shownFragment() as? TakeAwayPaymentUpdatesListener)?.onPaymentSuccess()
        }
    }

    override fun onBackPressed() {
        // The shown fragment gets the back press first. The activity acts only when it returns
        // false or is no listener.
        if ((shownFragment() as? OnBackPressedListener)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    /** This project has no products screen: going to the products leaves the shop. */
    override fun openFragmentById(id: Int) {
        // Every other id is ignored.
        if (id == R.id.btnProducts) finish()
    }

    private fun shownFragment() = supportFragmentManager.findFragmentById(android.R.id.content)
}
