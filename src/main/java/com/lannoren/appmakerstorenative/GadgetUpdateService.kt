/*
 * Fetches the app status from the API, works out which widgets changed, downloads each changed
 * gadget in parallel on IO threads and stores it in Realm, then reports back and stops itself. The
 * companion starts and stops the service, and its shared mIsStopped flag lets an in-flight
 * pipeline skip notifications and Realm writes after stop() is called. onStartCommand launches one
 * pipeline per service instance. When that pipeline finishes, whether it succeeds or fails, it
 * notifies any ResultReceiver passed to start() and calls stopSelf(). onDestroy then cancels the
 * notification and disposes the subscription.
 */
package com.lannoren.appmakerstorenative

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.ResultReceiver
import androidx.core.app.NotificationCompat
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates
import com.lannoren.appmakerstorenative.managers.RealmContentManager
import com.lannoren.appmakerstorenative.utils.log
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class GadgetUpdateService : Service() {

    companion object {
        const val NOTIFICATION_ID = 3

        const val UPDATE_RECEIVER = "com.example.apps.sampleApp.update_receiver"

        /**
         * Set to true by stop() and reset to false by onCreate, so a new service instance always
         * begins unstopped, while a pipeline that is still running sees the stop and skips later
         * notifications and saves.
         */
        private var mIsStopped = false

        /**
         * The receiver is optional; without it, sendUpdateResult finds no extra and reports
         * nothing.
         */
        fun start(context: Context, resultReceiver: ResultReceiver? = null) {
            val intent = Intent(context, GadgetUpdateService::class.java)
            if (resultReceiver != null)
                intent.putExtra(UPDATE_RECEIVER, resultReceiver)
            context.startService(intent)
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, GadgetUpdateService::class.java))
            mIsStopped = true
        }
    }

    /**
     * Holds the intent from the latest start command, so the result goes to the receiver of the
     * most recent start() call, not the first one.
     */
    private var mIntent: Intent? = null

    /**
     * Ensures that repeated start commands during a run reuse the existing pipeline instead of
     * starting a second one.
     */
    private var mIsRunning = false

    private val mApi: LannorenApi by lazy {
        AMSApplication.get(this).apiComponent.api
    }

    private val mCompositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        mIsStopped = false
    }

    override fun onBind(intent: Intent?): IBinder {
        throw UnsupportedOperationException()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mIntent = intent
        if (!mIsRunning) {
            mIsRunning = true
            startUpdating()
        }
        return Service.START_STICKY
    }

    /**
     * Each gadget's network fetch and Realm save runs on an IO rail. sequentialDelayError waits
     * for every rail before passing on an error, so one failed gadget does not stop the others
     * from being saved.
     */
    private fun startUpdating() {
        mCompositeDisposable.add(
                Flowable.fromCallable({ mApi.getAppStatusRequest() })
                        .map { appStatusSettings ->
                            Realm.getDefaultInstance().use { realm ->
                                val previousAppStatusSettings = RealmAppStatus.getInstance()
                                // The previous status is read before this update overwrites it;
                                // otherwise the updatedAt comparison below would compare the new
                                // value with itself.
                                RealmContentManager.updateAppStatus(realm, appStatusSettings)
                                var widgetUpdates = RealmContentManager.getWidgetUpdates(realm, appStatusSettings)
                                // updatedAt changed but no widget updates were detected: take all widget updates with the new updatedAt
                                if (previousAppStatusSettings.updatedAt != appStatusSettings.updatedAt && widgetUpdates.isEmpty()) {
                                    // Fallback path: every widget listed in the new status is
                                    // stamped with its updatedAt and fetched. No notification is
                                    // shown on this path.
                                    val widgetUpdateSet = HashSet<WidgetUpdates>()
                                    for (update in appStatusSettings.widgetUpdates) { //add updatedAt
                                        update.updatedAt = appStatusSettings.updatedAt
                                        widgetUpdateSet.add(update)
                                    }
                                    widgetUpdates = widgetUpdateSet
                                } else if(!widgetUpdates.isEmpty() && !mIsStopped) {
                                    // The notification appears only when detected changes exist
                                    // and stop() has not been called.
                                    showNotification()
                                }
                                widgetUpdates
                            }
                        }
                        .flatMap { updates -> Flowable.fromIterable<WidgetUpdates>(updates) }
                        //async
                        .parallel()
                        .runOn(Schedulers.io())
                        //load gadgets
                        .map { update ->
                            val gadget = mApi.getGadget(update.id, emptyMap())
                            // The widget's updatedAt is copied onto the fetched gadget before it
                            // is stored, so the saved record carries that timestamp.
                            gadget.updatedAt = update.updatedAt
                            gadget
                        }.map { gadget: RealmGadget ->
                            if(!mIsStopped) {
                                gadget.log("RECEIVED_GADGET")
                                // Each rail opens its own Realm instance, because Realm instances
                                // are bound to the thread that opened them.
                                Realm.getDefaultInstance().use {realm ->
                                    RealmContentManager.addGadgetToRealm(realm, gadget)
                                    // Only gadgets keyed "promo" need a second request for their
                                    // promo content, made on the same IO thread.
                                    if (gadget.key == "promo") {
                                        updatePromoGadget(realm, gadget.id)
                                    }
                                }
                            }
                        }
                        .sequentialDelayError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate {
                            // Runs on the main thread after completion or after an error, so the
                            // receiver gets RESULT_OK in both cases.
                            sendUpdateResult()
                            stopSelf()
                        }
                        .subscribe({ }, { it.printStackTrace() })
        )
    }

    private fun showNotification() {
        val mNotificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val mBuilder = NotificationCompat.Builder(applicationContext, "com.example.apps.sampleAppgadgets_update_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.notification_updating_gadgets))
        val notification = mBuilder.build()

        mNotificationManager.notify(NOTIFICATION_ID, notification)
    }

    private fun cancelNotification() {
        val mNotificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(NOTIFICATION_ID)
    }

    private fun updatePromoGadget(realm: Realm, gadgetId: Long) {
        val diffPromoContent = mApi.getPromoContent(gadgetId)
        realm.executeTransaction { it.copyToRealmOrUpdate(diffPromoContent) }
    }

    private fun sendUpdateResult() {
        if (mIntent != null && mIntent!!.hasExtra(UPDATE_RECEIVER)) {
            val resultReceiver: ResultReceiver? = mIntent!!.getParcelableExtra(UPDATE_RECEIVER)
            resultReceiver?.send(Activity.RESULT_OK, Bundle.EMPTY)
        }
    }

    /**
     * Clearing the disposable cancels a pipeline that is still running, so no results arrive after
     * the service is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelNotification()
        mCompositeDisposable.clear()
    }

}
