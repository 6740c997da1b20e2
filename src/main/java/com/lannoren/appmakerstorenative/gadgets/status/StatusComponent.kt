package com.lannoren.appmakerstorenative.gadgets.status

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.status.model.CurrentStatus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The status gadget's current status: loaded from the back end when made and at each [load], and
 * changed through the dialog; each status loaded or set is emitted to the subscribers.
 */
class StatusComponent(val gadgetId: Long) {

    /**
     * Replays the latest status to each new subscriber. Nothing is emitted until a load succeeds.
     */
    val behaviorSubject: BehaviorSubject<CurrentStatus> = BehaviorSubject.create()

    private val api get() = AMSApplication.getApp().apiComponent.api

    init {
        // Making the component already calls the back end.
        load()
    }

    fun load() {
        call({ api.getCurrentStatus(gadgetId) }) { behaviorSubject.onNext(it) }
    }

    fun showDialog(context: Context) {
        // The dialog appears only after the list has loaded; a failed load shows nothing.
        call({ api.getAllStatuses(gadgetId).statuses }) { statuses ->
            AlertDialog.Builder(context)
                    .setTitle(R.string.status_choose)
                    .setItems(statuses.map { it.title }.toTypedArray()) { _, which -> setStatus(statuses[which]) }
                    .show()
        }
    }

    private fun setStatus(status: CurrentStatus) {
        val body = JsonObject()
        body.addProperty("status_id", status.id)
        // The chosen status is emitted locally only after the back end accepts it, without
        // reloading.
        call({ api.setSelectedStatus(gadgetId, body) }) { behaviorSubject.onNext(status) }
    }

    /** Runs the call off the main thread and hands its answer to the main thread; failures change nothing. */
    @SuppressLint("CheckResult")
    private fun <T : Any> call(request: () -> T, onSuccess: (T) -> Unit) {
        // The empty error handler keeps failures from reaching RxJava's global error handler.
        Single.fromCallable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, { })
    }
}
