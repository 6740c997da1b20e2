/*
 * Runs the take-away checkout screen, taking one order from payment choice to a final success or
 * error message. On view creation, the payment type from the arguments picks a provider check,
 * then processCart registers the cart with the server and paymentsRequest dispatches to the
 * PayPal, points, Midtrans, Stripe, Vipps or invoice flow. External payment screens report back
 * through onActivityResult, keyed by request codes. Each flow ends in setSuccessMessage, which
 * clears the local cart, or in setErrorMessage. Points and Stripe purchases go through a second
 * request manager, started in onViewCreated and stopped in onDestroyView; all other calls use the
 * inherited spiceManager.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.OnBackPressedListener
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.entity.OrderItem
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddCard
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayGetCardList
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayPointsPurchaseRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayProcessCartRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayProcessPaypalCartRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayRequestInvoiceRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayStripePurchaseWithCardIdRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayStripePurchaseWithTokenRequest
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmCart
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.activity.TakeAwayActivity
import com.lannoren.appmakerstorenative.gadgets.take_away.main.BottomBarInteractionListener
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support.CardModel
import com.lannoren.appmakerstorenative.utils.ShareUtils
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ThemedButton
import com.google.gson.annotations.SerializedName
import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback
import com.midtrans.sdk.corekit.core.TransactionRequest
import com.midtrans.sdk.corekit.models.snap.TransactionResult
import com.midtrans.sdk.uikit.SdkUIFlowBuilder
import com.paypal.android.sdk.payments.PayPalConfiguration
import com.paypal.android.sdk.payments.PayPalPayment
import com.paypal.android.sdk.payments.PayPalService
import com.paypal.android.sdk.payments.PaymentActivity
import com.paypal.android.sdk.payments.PaymentConfirmation
import com.paypal.android.sdk.payments.ShippingAddress
import com.stripe.android.Stripe
import com.stripe.android.TokenCallback
import com.stripe.android.model.Token

import java.math.BigDecimal
import java.net.URLDecoder

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startService
import org.jetbrains.anko.stopService
import org.json.JSONException

/**
 * Fragment shown after checkout that pays for the cart with the chosen provider and shows the
 * outcome; it also handles back and home navigation by returning to the product list.
 */
class TakeAwayPaymentFragment : BaseRealmGadgetFragment(),
        OnBackPressedListener,
        TakeAwayActivity.TakeAwayPaymentUpdatesListener {

    /**
     * When true, setSuccessMessage finishes the host activity after a successful payment.
     */
    private var mApplyFFG: Boolean = false
    /**
     * Custom success text from the gadget settings; when empty, setSuccessMessage falls back to a
     * string resource.
     */
    private var mSubmittedOrderText: String? = null
    /**
     * Currency code for PayPal amounts. It is assigned only in initSettings when gadget settings
     * exist, and startPayPalPaymentActivity reads it.
     */
    private lateinit var mCurrency: String
    private lateinit var mPaymentType: String

    /**
     * Request manager bound to the secure API. Points and Stripe purchase confirmations run on it,
     * and it is started in onViewCreated before any request is made.
     */
    private val mAppSpiceHttpsManager = AppSpiceManager()

    /**
     * Saved Stripe cards from the last fetchCards call. A non-empty list makes onActivityResult
     * add a newly entered card before paying, instead of paying with the raw token.
     */
    var cardModelList: List<CardModel> = ArrayList()

    /**
     * Payment updates from the host activity end in the same success state as an in-fragment
     * payment.
     */
    override fun onPaymentSuccess() {
        setSuccessMessage()
    }

    /**
     * While the back stack is being popped, no layout is inflated, so the view-dependent setup in
     * onViewCreated is not reached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (isPoppingBackStack()) {
            null
        } else {
            inflater.inflate(R.layout.fragment_take_away_finish, container, false)
        }
    }

    /**
     * Setup order matters: the arguments and settings must be read before the provider check,
     * because that check can start network calls that use the payment type and later the currency.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        extractArgs()
        mAppSpiceHttpsManager.start(AMSApplication.get(activity!!).apiComponent.secureApi)

        requireView().findViewById<ThemedButton>(R.id.btnShare).setOnClickListener { share() }

        initSettings()

        // Only paypal, stripe and vipps need a precheck. Every other type, such as points or
        // midtrans, goes straight to processCart.
        when (mPaymentType) {
            "paypal" -> checkPayPalSettings()
            "stripe" -> checkStripeSettings()
            "vipps" -> checkVippsSettings()
            else -> processCart()
        }
    }

    private fun extractArgs() {
        // A missing payment argument throws here, so newInstance must always be used to create the
        // fragment.
        mPaymentType = arguments!!.getString(ARG_PAYMENT)!!
    }

    private fun initSettings() {
        val gadgetSettings = gadgetSettings
        if (gadgetSettings != null) {
            mApplyFFG = gadgetSettings.isApplyFFG
            mSubmittedOrderText = gadgetSettings.texts?.orderSubmitted
            mCurrency = gadgetSettings.currency.code
        }
    }

    private fun checkStripeSettings() {
        val credentials = AppCredentials.getInstance()
        // Stripe needs a public key from the stored credentials. Without one, the cart is never
        // processed and the screen shows the not-configured error.
        if (TextUtils.isEmpty(credentials?.stripePublicKey)) {
            setErrorMessage(R.string.take_away_error_stripe_not_configured)
        } else {
            processCart()
        }
    }

    private fun checkPayPalSettings() {
        val appStatus = RealmAppStatus.getInstance()
        val paypalClientId = appStatus.paypalClientId
        if (!TextUtils.isEmpty(paypalClientId)) {
            // The PayPal service is started before the cart is processed, so it is already running
            // when startPayPalPaymentActivity opens the payment screen.
            startPayPalService(paypalClientId!!)
            processCart()
        } else {
            setErrorMessage(R.string.take_away_error_paypal_not_configured)
        }
    }

    private fun checkVippsSettings() {
        val packageManager = activity!!.packageManager
        // If the Vipps app is missing, the install prompt is shown and the cart is not processed.
        if (!isPackageInstalled(packageManager, VIPPS_PACKAGE)) {
            showVippsInstallAlert(activity!!)
        } else {
            processCart()
        }
    }

    /**
     * Scans every installed application for an exact package-name match, and returns false when
     * the list holds no match.
     */
    private fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
        val applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        for (appInfo in applications) {
            if (appInfo.packageName == packageName) {
                return true
            }
        }
        return false
    }

    private fun startPayPalService(payPalClientId: String) {
        // The live environment is set with the client id from the app status, so PayPal payments
        // made here are real sales.
        val config = PayPalConfiguration()
                .environment(PayPalConfiguration.ENVIRONMENT_LIVE)
                .clientId(payPalClientId)
        activity!!.startService<PayPalService>(PayPalService.EXTRA_PAYPAL_CONFIGURATION to config)
    }

    private fun processCart() {
        startProgress()

        // The server first prepares the cart for the chosen payment type. Only a successful
        // response continues to the provider-specific step in paymentsRequest.
        spiceManager.execute(TakeAwayProcessCartRequest(gadgetId, mPaymentType), object : BaseErrorRequestListener<Void>(activity) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                if (success) {
                    paymentsRequest()
                } else {
                    setErrorMessage()
                }
            }
        })
    }

    private fun paymentsRequest() {
        // Both paypal and midtrans need the order total, so each loads the cart items before
        // calling the provider SDK. Any type without its own branch is handled as an invoice
        // request.
        when (mPaymentType) {
            "paypal" -> fetchCartItemsAndRunUnit(::startPayPalPaymentActivity)
            "points" -> confirmPointsPayment()
            "midtrans" -> startMidtransPayment()
            "stripe" -> fetchCards()
            "vipps" -> startVippsPayment()
            else -> goToRequestInvoice()
        }
    }

    private fun startVippsPayment() {
        // Asks for a phone number in a dialog. Only the OK button continues to the purchase
        // request, and the text is passed on unchecked, even when empty.
        val builder = AlertDialog.Builder(requireView().context)
        builder.setTitle("Add your phone number")

        // Phone number input
        val input = EditText(builder.context)
        input.inputType = InputType.TYPE_CLASS_PHONE

        // Set up the buttons
        builder.setPositiveButton("OK") { dialog: DialogInterface, which: Int ->
            val text = input.text.toString()
            proceedWithVippsForPhone(text)
        }
        builder.setNegativeButton("CANCEL") { dialog: DialogInterface, which: Int -> dialog.cancel() }

        val dialog = builder.create()
        dialog.setView(input)
        dialog.show()
    }

    private fun proceedWithVippsForPhone(phone: String) {
        startProgress()
        spiceManager.execute(object : BaseRetrofitRequest<VippsResponse>() {
            override fun loadDataFromNetwork(): VippsResponse? {
                // The server returns a payment URL for the phone number. The return URL carries
                // the gadget id so that the payment can come back to this gadget.
                return service
                        ?.takeAwayVippsPurchase(gadgetId, SessionToken.getSessionToken(),
                        "http://payment-return.example/app/gadgetId=$gadgetId", phone)
            }
        }, object : BaseErrorRequestListener<VippsResponse>(activity){
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                if (!success) {
                    setErrorMessage()
                }
            }

            override fun onRequestSuccess(result: VippsResponse?) {
                super.onRequestSuccess(result)
                // Only a non-empty URL opens the Vipps app. A null or empty URL leaves the screen
                // as it is after the base listener has handled the response.
                result?.url
                        ?.takeIf { it.isNotEmpty() }
                        ?.let(this@TakeAwayPaymentFragment::payWithVippsApp)
            }
        })
    }

    /**
     * If no installed app can handle the URL, startActivityForResult throws
     * ActivityNotFoundException, and the install prompt is shown instead.
     */
    private fun payWithVippsApp(uri: String) {
        activity?.let { safeActivity ->
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(uri)
                startActivityForResult(intent, REQUEST_VIPPS)
            } catch (e: ActivityNotFoundException) {
                showVippsInstallAlert(safeActivity)
            }
        }
    }

    private fun showVippsInstallAlert(context: FragmentActivity) {
        // The error state is set first, so the screen shows a failed payment behind the dialog,
        // whichever button is pressed.
        setErrorMessage()
        AlertDialog.Builder(context)
                .setMessage(R.string.take_away_message_you_have_to_install_vipps_app)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=no.dnb.vipps")
                    startActivity(intent)
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    private fun startMidtransPayment() {
        startProgress()
        spiceManager.execute(object : BaseRetrofitRequest<MidtransResponse>() {
            override fun loadDataFromNetwork(): MidtransResponse? {
                return service
                        ?.takeAwayGetMidtransToken(gadgetId, SessionToken.getSessionToken())
            }
        }, object : BaseErrorRequestListener<MidtransResponse>(activity) {
            override fun onRequestSuccess(result: MidtransResponse?) {
                super.onRequestSuccess(result)
                // The order total is needed for the transaction request
                result?.let { response ->
                    fetchCartItemsAndRunUnit { order -> startMidtransPaymentSDK(response, order) }
                }
            }

            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                if (!success) {
                    setErrorMessage()
                }
            }
        })
    }

    /**
     * Builds the Midtrans UI flow with the server's client key, then starts it with the server's
     * order id, the cart total and the snap token. The callback turns each outcome into a message
     * on this screen.
     */
    fun startMidtransPaymentSDK(response: MidtransResponse, order: TakeAwayOrder) {
        val sdk = SdkUIFlowBuilder.init()
                .setClientKey(response.clientKey)
                .setContext(activity)
                .setTransactionFinishedCallback(object : TransactionFinishedCallback {
                    override fun onTransactionFinished(result: TransactionResult) {
                        // A result with a response is mapped by its status, and both success and
                        // pending count as a submitted order. Without a response, a cancellation
                        // or an invalid status gets its own message, and anything else is a
                        // generic failure.
                        if (result.response != null) {
                            when (result.status) {
                                TransactionResult.STATUS_SUCCESS -> {
                                    setSuccessMessage()
                                }
                                TransactionResult.STATUS_FAILED -> {
                                    setErrorMessage("Transaction Failed. ID: " + result.response.transactionId + ". Message: " + result.response.statusMessage)
                                }
                                TransactionResult.STATUS_PENDING -> {
                                    setSuccessMessage()
                                }
                            }
                        } else if (result.isTransactionCanceled) {
                            setErrorMessage("Transaction Canceled")
                        } else {
                            if (result.status.equals(TransactionResult.STATUS_INVALID, true)) {
                                setErrorMessage("Transaction Invalid")
                            } else {
                                setErrorMessage("Transaction Finished with failure")
                            }
                        }
                    }
                })
                .setMerchantBaseUrl("${LannorenApi.BASE_URL}/native/api/v${LannorenApi.API_VERSION}/apps/YOUR_APP_ID/gadgets/${gadgetId}/take_away/cart/midtrans")
                .enableLog(false)
                .buildSDK()

        // The amount comes from the freshly fetched cart, so it matches what the server priced in
        // processCart.
        val transactionRequest = TransactionRequest(response.orderId, order.totalPrice)
        // Skipping the customer detail pages sends the user straight to payment method selection.
        sdk.uiKitCustomSetting.isSkipCustomerDetailsPages = true
        sdk.setTransactionRequest(transactionRequest)
        sdk.startPaymentUiFlow(activity, response.token)
    }

    fun showStripeDialog() {
        val credentials = AppCredentials.getInstance()
        // Opens the card entry dialog with this fragment as its target. The token comes back
        // through onActivityResult under STRIPE_DIALOG_REQUEST_CODE, and the dialog is only shown
        // while a fragment manager is attached.
        StripeDialogFragment.newInstance(credentials!!.stripePublicKey).let {
            it.setTargetFragment(this, StripeDialogFragment.STRIPE_DIALOG_REQUEST_CODE)
            fragmentManager?.let { fragmentManager -> it.show(fragmentManager, StripeDialogFragment::class.java.simpleName) }
        }
    }

    /**
     * Loads the server's view of the cart and passes it to the given callback on success. A failed
     * request shows the generic error, and a null body calls nothing.
     */
    fun fetchCartItemsAndRunUnit(unit:(TakeAwayOrder)->Unit) {
        startProgress()
        spiceManager.execute(TakeAwayShowCartItemsRequest(gadgetId), object : BaseErrorRequestListener<TakeAwayOrder>(activity) {
            override fun onRequestSuccess(result: TakeAwayOrder?) {
                super.onRequestSuccess(result)
                result?.let(unit)
            }

            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                if (!success) {
                    setErrorMessage()
                }
            }
        })
    }

    private fun confirmPointsPayment() {
        // Points purchases use the secure manager and take the activity along with the gadget id.
        executeRequestAndShowResult(mAppSpiceHttpsManager,
                TakeAwayPointsPurchaseRequest(activity, gadgetId))
    }

    private fun goToRequestInvoice() {
        executeRequestAndShowResult(spiceManager, TakeAwayRequestInvoiceRequest(gadgetId))
    }

    private fun confirmPayPalPayment(proof: String) {
        executeRequestAndShowResult(spiceManager, TakeAwayProcessPaypalCartRequest(gadgetId, proof))
    }

    fun confirmStripePaymentWithToken(stripeToken: String) {
        executeRequestAndShowResult(mAppSpiceHttpsManager,
                TakeAwayStripePurchaseWithTokenRequest(gadgetId, stripeToken))
    }

    fun confirmStripePaymentWithCardId(cardId: String) {
        executeRequestAndShowResult(mAppSpiceHttpsManager,
                TakeAwayStripePurchaseWithCardIdRequest(gadgetId, cardId))
    }

    /**
     * Runs a purchase or confirmation request on the given manager and maps its finish to success
     * or error. Callers pick the manager: the secure one for points and Stripe, the inherited one
     * for invoice and PayPal.
     */
    private fun <T> executeRequestAndShowResult(spiceManager: AppSpiceManager, request: BaseRetrofitRequest<T>) {
        spiceManager.execute(request, object : BaseErrorRequestListener<T>(activity) {
            // On a retry, a new Stripe token is made from the last card the user entered, if it is
            // still valid, and the payment is confirmed again with that token. Token errors only
            // show a toast.
            override fun onRepeatRequest() {
                val card = AppCredentials.getInstance().lastInputCard

                if (card != null && card.validateCard()) {
                    val credentials = AppCredentials.getInstance()
                    Stripe(activity!!, credentials.stripePublicKey).createToken(card,
                            object : TokenCallback {
                                override fun onError(error: Exception) {
                                    Toaster.showError(activity, error.localizedMessage)
                                }

                                override fun onSuccess(token: Token) {
                                    confirmStripePaymentWithToken(token.id)
                                }
                            }
                    )
                }
            }

            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                if (success) {
                    setSuccessMessage()
                } else {
                    setErrorMessage()
                }
            }
        })
    }

    /**
     * With at least one saved card, a non-cancelable picker offers either adding a new card, which
     * opens the Stripe dialog, or paying with a chosen card id. An empty or null list goes
     * straight to card entry.
     */
    private fun fetchCards() {
        spiceManager.execute(TakeAwayGetCardList(gadgetId),
                object : BaseErrorRequestListener<List<CardModel>>(activity) {
                    override fun onRequestSuccess(result: List<CardModel>?) {
                        if (result != null && result.isNotEmpty()) {
                            // The list is stored before the picker opens, so a card entered later
                            // from the picker is saved with addCard.
                            cardModelList = result
                            fragmentManager?.let {
                                CardSelectionDialog.newInstance(result, {
                                    showStripeDialog()
                                }, { id -> confirmStripePaymentWithCardId(id) }).apply {
                                    isCancelable = false
                                    show(it, "CARD_SELECT")
                                }
                            }
                        } else {
                            showStripeDialog()
                        }
                    }
                }
        )
    }

    /**
     * Saves the new card to the customer's account and pays with the id the server returns. A null
     * card or id stops here without a message.
     */
    private fun addCard(stripeToken: String) {
        spiceManager.execute(TakeAwayAddCard(gadgetId, stripeToken),
                object : BaseErrorRequestListener<CardModel>(activity) {
                    override fun onRequestSuccess(result: CardModel?) {
                        if (result != null) {
                            result.id?.let {
                                confirmStripePaymentWithCardId(it)
                            }
                        }
                    }
                }
        )
    }

    private fun startPayPalPaymentActivity(takeAwayOrder: TakeAwayOrder) {
        // The order total becomes the PayPal amount, and the joined item list becomes the payment
        // description.
        val amount = BigDecimal.valueOf(takeAwayOrder.totalPrice)
        val payment = PayPalPayment(amount, mCurrency, getProductsListString(takeAwayOrder), PayPalPayment.PAYMENT_INTENT_SALE)

        val address = arguments?.getString(ARG_ADDRESS, null)
        if (address != null) {
            // A delivery address passed to newInstance is sent as the first line of the shipping
            // address. With no address, PayPal gets none.
            payment.providedShippingAddress(ShippingAddress().line1(address))
        }

        startActivityForResult(activity!!.intentFor<PaymentActivity>(PaymentActivity.EXTRA_PAYMENT to payment), REQUEST_PAYPAL)
    }

    /**
     * Joins at most ten items with ", ". For example, 12 items give the first ten item strings
     * followed by "...".
     */
    private fun getProductsListString(takeAwayOrder: TakeAwayOrder): String {
        return takeAwayOrder.items.joinToString(
                limit = 10,
                transform = { orderItem: OrderItem -> orderItem.toString() }
        )
    }

    /**
     * Each request code maps to a different result format: Stripe returns a token extra, PayPal
     * returns a payment confirmation, and Vipps returns a URL under the "data" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == StripeDialogFragment.STRIPE_DIALOG_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val newStripeToken = data?.getStringExtra(StripeDialogFragment.STRIPE_TOKEN_ARG)
                if (newStripeToken != null) {
                    // Saved cards mean the user came through the picker, so the new card is stored
                    // first. Otherwise the token is charged directly.
                    if (cardModelList.isNotEmpty()) {
                        addCard(newStripeToken)
                    } else {
                        confirmStripePaymentWithToken(newStripeToken)
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                setErrorMessage(R.string.take_away_error_payment_canceled)
            }
        } else if (requestCode == REQUEST_PAYPAL) {
            if (resultCode == Activity.RESULT_OK) {
                val confirm = data?.getParcelableExtra<PaymentConfirmation>(PaymentActivity.EXTRA_RESULT_CONFIRMATION)
                if (confirm != null) {
                    try {
                        Log.i("paymentExample", confirm.toJSONObject().toString(4))
                        // The server confirms the PayPal sale using the payment id from the proof
                        // of payment. A missing confirmation leaves the screen unchanged.
                        confirmPayPalPayment(confirm.proofOfPayment.paymentId)
                    } catch (e: JSONException) {
                        Log.e("paymentExample", "an extremely unlikely failure occurred: ", e)
                    }

                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("paymentExample", "The user canceled.")
                setErrorMessage(R.string.take_away_error_payment_canceled)
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                Log.i("paymentExample", "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.")
                setErrorMessage()
            } else {
                setErrorMessage()
            }
        } else if(requestCode == REQUEST_VIPPS) {
            // The Vipps result URL arrives URL-encoded. It is decoded and parsed, and its "status"
            // query parameter decides the outcome.
            val resultUri = data?.extras?.get("data")?.toString()
            if (resultCode == Activity.RESULT_OK && resultUri != null) {
                try {
                    val decodedUri = Uri.parse(URLDecoder.decode(resultUri, "UTF-8"))
                    val statusCode = decodedUri.getQueryParameter("status").toIntOrNull()
                    // Status codes from 100 to 199 count as success. For example, status=150 shows
                    // the success message. A missing or non-numeric status gives null and fails
                    // this check.
                    if (statusCode != null && statusCode >= 100 && statusCode < 200) {
                        setSuccessMessage()
                    }
                } catch (e: Exception) {
                    setErrorMessage("Unable to process Vipps results")
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                setErrorMessage(R.string.take_away_error_payment_canceled)
            } else {
                setErrorMessage()
            }
        }
    }

    fun setSuccessMessage() {
        super.stopProgress(false)

        // The local cart is cleared only on success, so a failed payment keeps the items for
        // another try.
        RealmCart.clear()

        if (!TextUtils.isEmpty(mSubmittedOrderText)) {
            requireView().findViewById<TextView>(R.id.tvMessage).text = mSubmittedOrderText
        } else {
            requireView().findViewById<TextView>(R.id.tvMessage).setText(R.string.take_away_payed)
        }

        requireView().findViewById<TextView>(R.id.tvMessage).visibility = View.VISIBLE
        requireView().findViewById<ThemedButton>(R.id.btnShare).visibility = View.VISIBLE

        // The host activity is only finished when the gadget settings turn FFG on.
        if (mApplyFFG) {
            activity?.finish()
        }
    }

    private fun setErrorMessage(errorMessage: String) {
        // Stops the progress indicator in its error state and shows the given text in the same
        // message view the success path uses.
        super.stopProgress(true)
        requireView().findViewById<TextView>(R.id.tvMessage).text = errorMessage
        requireView().findViewById<TextView>(R.id.tvMessage).visibility = View.VISIBLE
    }

    /**
     * With no argument, this shows the generic payment error.
     */
    private fun setErrorMessage(errorMessageResId: Int = R.string.take_away_error_payment_error) {
        setErrorMessage(getString(errorMessageResId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            returnToStore()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Home and back both switch the host to the products tab, but only when the activity
     * implements BottomBarInteractionListener. Otherwise nothing happens, though the event still
     * counts as handled.
     */
    private fun returnToStore() {
        val listener = activity
        if (listener is BottomBarInteractionListener) {
            listener.openFragmentById(R.id.btnProducts)
        }
    }

    /**
     * Returning true marks the back press as handled, so this fragment is never popped by back.
     */
    override fun onBackPressed(): Boolean {
        returnToStore()
        return true
    }

    private fun share() {

        // A missing gadget title becomes an empty string, so the share text can still be built.
        val gadgetTitle = realmGadget?.title ?: ""
        val shareMessage = "${getString(R.string.share_order_text, gadgetTitle)} " +
                "https://apps.shop-builder.example/appm/YOUR_APP_ID"
        ShareUtils.shareText(activity, shareMessage)
    }

    /**
     * Stops the secure request manager and the PayPal service together with the view. The PayPal
     * service is stopped even when no PayPal payment was started.
     */
    override fun onDestroyView() {
        mAppSpiceHttpsManager.shouldStop()
        activity!!.stopService<PayPalService>()
        super.onDestroyView()
    }

    /**
     * Vipps purchase response. Only url is read, to open the Vipps app.
     */
    data class VippsResponse(
        var url: String? = null,
        var orderId: String?
    )

    /**
     * Midtrans token response. The client key, token and order id feed the SDK, and the
     * annotations map the server's snake_case JSON names.
     */
    data class MidtransResponse(
            @SerializedName("redirect_url")
            var redirectUrl: String? = null,
            @SerializedName("client_key")
            var clientKey: String? = null,
            var url: String? = null,
            var token: String? = null,
            @SerializedName("order_id")
            var orderId: String? = null
    )

    companion object {

        /**
         * Request codes that onActivityResult uses to tell PayPal and Vipps results apart. The
         * Stripe dialog uses its own code.
         */
        const val REQUEST_PAYPAL = 1
        const val REQUEST_VIPPS = 2
        /**
         * Package name that checkVippsSettings looks for before any Vipps payment starts.
         */
        const val VIPPS_PACKAGE = "no.dnb.vipps.mt"
        const val ARG_PAYMENT = "payment"
        const val ARG_ADDRESS = "address"

        /**
         * Packs the gadget id, payment type and optional delivery address into the arguments. The
         * payment type must be set, because extractArgs requires it.
         */
        fun newInstance(gadgetId: Long, paymentType: String, address: String? = null): TakeAwayPaymentFragment {
            val fragment = TakeAwayPaymentFragment()
            val args = Bundle()
            args.putLong("gadget_id", gadgetId)
            args.putString(ARG_PAYMENT, paymentType)
            args.putString(ARG_ADDRESS, address)
            fragment.arguments = args
            return fragment
        }
    }
}
