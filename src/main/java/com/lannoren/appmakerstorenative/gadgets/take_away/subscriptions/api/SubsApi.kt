/*
 * Declares Retrofit endpoints for take-away subscriptions: a product's subscription settings,
 * creating, updating, listing, fetching, cancelling and pausing subscriptions, saved cards, and
 * replacing the product in a subscription. Each method returns a Deferred that the caller awaits
 * from a coroutine. Every path builds in LannorenApi.API_VERSION and keeps APP_ID as literal text,
 * not as a Path parameter. Only the values in braces are filled in from the method arguments.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support.CardModel
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory.Subscription

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SubsApi {

    // get subs data for product
    @GET("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/gadgets/{added-widget-id}/take_away/{productId}/subscription_settings")
    fun getProductSubscriptions(@Path("added-widget-id") addedWidgetId: Long,
                                @Path("productId") productId: Long): Deferred<ProductSubsDetails>


    //createNewSubscription
    @POST("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/take_away/subscriptions")
    fun createSubscription(@Body subsParams: CreateSubsBody): Deferred<Map<String, Any>>

    /**
     * Uses the same CreateSubsBody as createSubscription but sends a PUT to one subscription's
     * path. Here {id} is a String, while getExistingSubscriptionById takes a Long for the same
     * segment.
     */
    @PUT("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/take_away/subscriptions/{id}")
    fun updateSubscription(@Path("id") id: String,
                           @Body subsParams: CreateSubsBody): Deferred<Map<String, Any>>

    @GET("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/take_away/subscriptions")
    fun getExistingSubscriptions(): Deferred<List<Subscription>>

    @GET("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/take_away/subscriptions/{id}")
    fun getExistingSubscriptionById(@Path("id") id: Long): Deferred<Subscription>


    /**
     * Cancel and pause send no body, so the last path segment is the only thing that picks the
     * action.
     */
    @PUT("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/take_away/subscriptions/{id}/cancel")
    fun cancelSubscription(@Path("id") id: String): Deferred<Map<String, Any>>

    @PUT("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/take_away/subscriptions/{id}/pause")
    fun pauseSubscription(@Path("id") id: String): Deferred<Map<String, Any>>

    @GET("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/take_away/subscriptions/cards_list")
    fun getUserCards(): Deferred<List<CardModel>>

    /**
     * The card fields go in a plain string map, and this interface fixes no key names, so callers
     * must supply the keys themselves.
     */
    @POST("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/take_away/subscriptions/add_card")
    fun addNewUserCard(@Body body: Map<String, String>): Deferred<CardModel>


    //change product in existing subs

    @GET("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/take_away/subscriptions/{id}/group_products")
    fun getAvailableProductsToReplace(@Path("id") id: String):
            Deferred<MutableList<RealmTakeAwayItem>>

    /**
     * The result is typed only as Any, so callers get whatever the converter builds and have no
     * typed fields to rely on.
     */
    @PUT("/native/api/v${LannorenApi.API_VERSION}/apps/APP_ID/take_away/subscriptions/{id}/change_product")
    fun replaceProductInSubs(@Path("id") id: String,
                             @Body body: Map<String, String>): Deferred<Any>

}
