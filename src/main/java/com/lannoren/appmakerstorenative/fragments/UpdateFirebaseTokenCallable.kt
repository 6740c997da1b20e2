package com.lannoren.appmakerstorenative.fragments

import com.google.gson.JsonObject
import com.lannoren.appmakerstorenative.AMSApplication
import java.util.concurrent.Callable

/** Registers this device's push token with the back end (blocking; run off the main thread). */
class UpdateFirebaseTokenCallable(private val body: JsonObject) : Callable<Any> {
    /**
     * Returns whatever saveFIRToken returns; anything it throws reaches the caller of call().
     */
    override fun call(): Any = AMSApplication.getApp().apiComponent.api.saveFIRToken(body)
}
