/*
 * Pays the back end's take-away cart for gadget 107 with each payment_type and checks the message
 * the activity shows and the orders, cards and Stripe tokens the back end records. open sets the
 * type on the back end, stores credentials, status and the gadget locally in that order, then
 * starts TakeAwayActivity, which reads them during setup. settle polls the main looper while
 * background calls finish, and dialog, pickCard and views locate what the payment flow puts on
 * screen.
 */
package com.lannoren.appmakerstorenative.take_away

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.TestBackend
import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.StripeDialogFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.TakeAwayPaymentFragment
import com.lannoren.appmakerstorenative.managers.RealmContentManager
import com.paypal.android.sdk.payments.PaymentActivity
import com.stripe.android.model.Card
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The take-away payment of the back end's cart, through the payment stand-ins. */
@RunWith(RobolectricTestRunner::class)
class TakeAwayPaymentTest {

    private val backEnd = TestBackend.start()
    /**
     * Set by open, which every test calls first.
     */
    private lateinit var controller: ActivityController<TakeAwayActivity>
    /**
     * The text tvMessage shows once an order is paid.
     */
    private val paid = "Thank you! Your order is on its way."

    @After
    fun stop() = backEnd.stop()

    private fun open(paymentType: String) {
        // The payment_type is changed on the back end before the gadget is fetched below, so the
        // stored gadget carries it.
        backEnd.state().getAsJsonArray("gadgets").map { it.asJsonObject }.first { it["id"].asLong == 107L }
                .getAsJsonObject("settings").addProperty("payment_type", paymentType)
        val api = AMSApplication.getApp().apiComponent.api
        AppCredentials.update(api.getAppCredentials())
        RealmAppStatus.update(api.getAppStatusRequest())
        // Stored before the activity is built, since setup finds it by the gadget_id extra.
        Realm.getDefaultInstance().use { RealmContentManager.addGadgetToRealm(it, api.getGadget(107, emptyMap())) }
        controller = Robolectric.buildActivity(TakeAwayActivity::class.java, Intent().putExtra("gadget_id", 107L)).setup()
    }

    /** Runs the main looper until [done] (at most 20 s). */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Stops without failing when time runs out; the caller's assert then fails instead.
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Null unless tvMessage is visible, so settle can wait on it.
     */
    private fun message(): String? = controller.get().findViewById<TextView>(R.id.tvMessage)
            .takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * Read again on each use, so it always follows the controller's current activity.
     */
    private val fm get() = controller.get().supportFragmentManager

    private fun dialog(tag: String): View {
        settle { fm.findFragmentByTag(tag)?.view != null }
        // Throws if the fragment's view has not appeared within settle's time.
        return fm.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * Pre-order list of the view and all of its descendants.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The paid_by value of each order the back end has recorded.
     */
    private fun orders() = backEnd.state().getAsJsonArray("orders").map { it.asJsonObject["paid_by"].asString }

    /** Clicks the row of the saved-card dialog that shows [text]. */
    private fun pickCard(text: String) {
        // Looked up anew on each poll, since the dialog's view may not exist yet.
        val rows = { fm.findFragmentByTag("CARD_SELECT")?.view?.let { views(it) } ?: emptyList() }
        settle { rows().any { (it as? TextView)?.text?.toString() == text } }
        // Pre-order puts the outermost clickable view holding the text first, so the row is
        // clicked rather than the TextView inside it.
        rows().first { it.hasOnClickListeners() && views(it).any { v -> (v as? TextView)?.text?.toString() == text } }.performClick()
    }

    @Test
    fun savedStripeCardPaysTheCartByItsId() {
        open("stripe")
        pickCard("**** 4242")
        settle { message() != null }
        assertEquals(paid, message())
        assertEquals(listOf("stripe"), orders())
        // A saved card pays by its id, so the back end records no used token.
        assertEquals(0, backEnd.state().getAsJsonArray("used_stripe_tokens").size()) // paid by card id, no token
    }

    @Test
    fun newStripeCardPaysTheCartThenShareAndBackToTheShop() {
        open("stripe")
        // The "use another card" row opens StripeDialogFragment to enter a new card.
        pickCard(controller.get().getString(R.string.choose_card_use_another_card_text))
        val card = dialog(StripeDialogFragment::class.java.simpleName)
        card.findViewById<EditText>(R.id.etCardNumber).setText("4242 4242 4242 4242")
        card.findViewById<EditText>(R.id.etExpiry).setText("12/99")
        card.findViewById<EditText>(R.id.etCvc).setText("123")
        card.findViewById<View>(R.id.btnPay).performClick()
        settle { message() != null }
        assertEquals(paid, message())
        assertEquals(listOf("stripe"), orders())
        // The entered card is kept as the last input card.
        assertEquals("4242 4242 4242 4242", AppCredentials.getInstance().lastInputCard!!.number)
        assertEquals(2, backEnd.state().getAsJsonArray("cards").size()) // the new card was saved, then paid by its id

        controller.get().findViewById<View>(R.id.btnShare).performClick()
        // Share starts a chooser whose EXTRA_INTENT holds the text to share.
        val share = shadowOf(controller.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Take away"))
        controller.get().onBackPressed()
        // Back on the paid screen finishes the activity.
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aReusedStripeTokenIsReplacedByATokenForTheLastCard() {
        open("stripe")
        settle { fm.fragments.size > 1 } // the cart is processed and a card dialog shown
        // Gives the payment a last input card from which a fresh token can be made when the given
        // one has been used.
        AppCredentials.getInstance().lastInputCard = Card("4242424242424242", 12, 2099, "123")
        // Added to the back end's used tokens, so tok_used counts as already spent.
        backEnd.state().getAsJsonArray("used_stripe_tokens").add("tok_used")
        (fm.findFragmentById(android.R.id.content) as TakeAwayPaymentFragment)
                .confirmStripePaymentWithToken("tok_used")
        settle { message() != null }
        assertEquals(paid, message())
        // The reused token plus the fresh one make 2 used tokens, and the order is still paid.
        assertEquals(2, backEnd.state().getAsJsonArray("used_stripe_tokens").size())
    }

    @Test
    fun vippsReturnLinkShowsThePayment() {
        // Installed so the package manager reports VIPPS_PACKAGE as present before the activity
        // starts.
        val vipps = PackageInfo().apply { packageName = TakeAwayPaymentFragment.VIPPS_PACKAGE }
        shadowOf(AMSApplication.getApp().packageManager).installPackage(vipps)
        open("vipps")
        // Waits for the dialog that asks for a phone number.
        settle { ShadowDialog.getLatestDialog()?.window?.let { w -> views(w.decorView).any { it is EditText } } == true }
        val phone = ShadowDialog.getLatestDialog() as AlertDialog
        views(phone.window!!.decorView).filterIsInstance<EditText>().first().setText("+4791234567")
        phone.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { shadowOf(controller.get()).peekNextStartedActivityForResult() != null }
        assertTrue(shadowOf(controller.get()).nextStartedActivityForResult.intent.dataString!!.startsWith("vipps://"))
        // The return link arrives as a new intent, and the paid message must show right after,
        // with no looper idling.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://payment-return.example/app/gadgetId=107")))
        assertEquals(paid, message())
    }

    @Test
    fun payPalAndMidtransAnswerUnpaid() {
        // A total of 19.3, which a double holds only nearly, is still a processable amount.
        backEnd.state().getAsJsonObject("cart").getAsJsonArray("items")[1].asJsonObject.addProperty("price", 2.3)
        open("paypal")
        settle { shadowOf(controller.get()).peekNextStartedActivityForResult() != null }
        val request = shadowOf(controller.get()).nextStartedActivityForResult
        // Runs the checkout activity on the request's intent and feeds its result code and intent
        // back as the activity's result.
        val checkout = shadowOf(Robolectric.buildActivity(PaymentActivity::class.java, request.intent).setup().get())
        shadowOf(controller.get()).receiveResult(request.intent, checkout.resultCode, checkout.resultIntent)
        // That result is shown as a canceled payment.
        assertEquals("The payment was canceled.", message())

        open("midtrans")
        settle { message() != null }
        assertEquals("Transaction Canceled", message())
        // Neither payment type leaves an order on the back end.
        assertEquals(emptyList<String>(), orders())
    }
}
