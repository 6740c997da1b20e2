/*
 * Declares the Retrofit 1 service through which the app reaches its backend: each method maps one
 * HTTP call, built from the annotation's verb and path, to the model type filled from the
 * response. Nearly every path starts with /native/api/v{API_VERSION}/apps/{APP_UID}. Gadget calls
 * then add the numeric added-widget id as a path segment, so one instance serves every gadget of
 * the app. The methods return their results directly and are therefore synchronous, so callers
 * must run them off Android's main thread and be ready for the error Retrofit 1 throws on network
 * or HTTP failure. Cart, payment and promo calls pass an api_session_token that the caller must
 * already hold.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel
import com.lannoren.appmakerstorenative.data.entity.Captcha
import com.lannoren.appmakerstorenative.data.entity.CatalogOrderResponse
import com.lannoren.appmakerstorenative.data.entity.CatalogPayedResponse
import com.lannoren.appmakerstorenative.data.entity.CatalogSubscribeResponse
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse
import com.lannoren.appmakerstorenative.data.entity.EventsRefuseAttendResponse
import com.lannoren.appmakerstorenative.data.entity.PromoCarts
import com.lannoren.appmakerstorenative.data.entity.RequestAccessModel
import com.lannoren.appmakerstorenative.data.entity.SearchItem
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrdersResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel
import com.lannoren.appmakerstorenative.data.entity.program.FormResult
import com.lannoren.appmakerstorenative.data.entity.program.Participation
import com.lannoren.appmakerstorenative.data.entity.program.Program
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcResponse
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.request.CreateEmailListItemRequest
import com.lannoren.appmakerstorenative.data.realm.AppPublishData
import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.data.realm.InfoRating
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.booking.BookingDayJson
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedComment
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedFollowing
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedMember
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResultResponse
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorLog
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorTemplate
import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateCategory
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateItem
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse
import com.lannoren.appmakerstorenative.gadgets.status.model.CurrentStatus
import com.lannoren.appmakerstorenative.gadgets.status.model.StatusListResponse
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayGadgetItemWrapper
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.TakeAwayPaymentFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subscriptiondetails.multi_card_support.CardModel
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse
import com.google.gson.JsonObject
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.Field
import retrofit.http.FieldMap
import retrofit.http.FormUrlEncoded
import retrofit.http.GET
import retrofit.http.Headers
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query
import retrofit.http.QueryMap
import retrofit.mime.MultipartTypedOutput

interface LannorenApi {

    /**
     * Takes no arguments and carries no session or token. The URL depends only on the two
     * companion constants; with API_VERSION 19 it resolves to
     * /native/api/v19/apps/<APP_UID>/status.json.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/status.json")
    fun getAppStatusRequest(): RealmAppStatus

    /**
     * Each entry of params becomes one query pair, so the caller decides which extra filters go
     * out. For example, id 15 with mapOf("page" to "2") requests .../gadgets/15.json?page=2.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{gadget-id}.json")
    fun getGadget(@Path("gadget-id") id: Long, @QueryMap params: Map<String, String>): RealmGadget

    /**
     * Both values travel as query strings. Because addedWidgetIds is a single String, any list of
     * widget ids must be flattened into one value before the call.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID.json")
    fun getAppContent(@Query("session_id") sessionId: String, @Query("added_widget_ids") addedWidgetIds: String): RealmAppContent

    /**
     * The platform segment is fixed to android in the path, so this call only ever asks for
     * Android publish data.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/publish_datas/android.json")
    fun getAppPublishData(): AppPublishData

    /**
     * Lists take-away items inside one gadget. In Retrofit 1 a null query value is skipped, so
     * categoryId, pageId or perPageValue can be left null to drop that filter. For example, a null
     * category with page 1 and per_page 20 sends only page=1&per_page=20 plus the three string
     * parameters. searchString, scope and loadString are non-null and are always sent.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/datas.json")
    fun getTakeAwayGadgetItems(@Path("added-widget-id") awId: Long, @Query("category_id") categoryId: Long?,
                               @Query("page") pageId: Int?, @Query("per_page") perPageValue: Int?,
                               @Query("search[text]") searchString: String, @Query("scope") scope: String,
                               @Query("load") loadString: String): TakeAwayGadgetItemWrapper

    /**
     * This overload has no widget id and targets the app-wide ta_datas_search endpoint. Kotlin
     * picks between the two overloads by argument count: three arguments call this one and seven
     * call the gadget-scoped one. Both are parsed into the same wrapper type.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/ta_datas_search.json")
    fun getTakeAwayGadgetItems(@Query("page") pageId: Int?, @Query("per_page") perPageValue: Int?,
                               @Query("search[text]") searchString: String): TakeAwayGadgetItemWrapper

    /**
     * Show all tabs that are in gadget
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/tabs.json")
    fun getTakeAwayTabsItems(@Path("added-widget-id") awId: Long): TakeAwayTabsGadgetItems


    /**
     * Show single food item
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/datas/{item-id}.json")
    fun getTakeAwayGadgetItem(@Path("added-widget-id") awId: Long, @Path("item-id") itemId: Long): RealmTakeAwayItem

    /**
     * The prev argument is inserted as a raw path segment, so its value selects the direction. For
     * example, awId 3, itemId 42 and "next" request .../take_away/datas/42/next.json. Nothing here
     * limits which strings are accepted.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/datas/{item-id}/{next-or-prev}.json")
    fun getTakeAwayNextItem(@Path("added-widget-id") awId: Long,
                            @Path("item-id") itemId: Long, @Path("next-or-prev") prev: String): RealmTakeAwayItem

    /**
     * Show single category
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/categories/{category-id}.json")
    fun getTakeAwayCategoryById(@Path("added-widget-id") awId: Long, @Path("category-id") categoryId: Long): RealmTakeAwayItem

    /**
     * Show next or prev category items
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/categories/{category-id}/{next-or-prev}.json")
    fun getTakeAwayNextCategoryItems(@Path("added-widget-id") awId: Long,
                                     @Path("category-id") categoryId: Long, @Path("next-or-prev") sequence: String,
                                     @Query("per_page") perPageValue: Int?): RealmTakeAwayItem

    /**
     * Show cart items
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart.json")
    fun takeAwayShowCartItems(@Path("added-widget-id") id: Long,
                              @Query("api_session_token") sessionToken: String): TakeAwayOrder

    /**
     * Update cart items
     */
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart.json")
    fun takeAwayUpdateCartItems(@Path("added-widget-id") id: Long, @Body entity: TakeAwayUpdateCartEntity):
            Void

    /**
     * Add product item to cart
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/items.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun takeAwayAddToCart(@Path("added-widget-id") id: Long,
                          @Body request: TakeAwayAddToCartEntity):
            TakeAwayAddToCartResponse?

    /**
     * Add product to cart by product id. No session_id required
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/add.json")
    fun takeAwayAddToCartFast(@Path("added-widget-id") id: Long, @Path("product-id") productId: Long,
                              @Body request: TakeAwayAddToCartEntity):
            TakeAwayAddToCartResponse?

    /**
     * Remove product from cart by product id
     */
    @DELETE("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/remove.json")
    fun takeAwayRemoveFromCartFast(@Path("added-widget-id") id: Long, @Path("product-id") productId: Long, @Query("api_session_token") sessionToken: String): TakeAwayAddToCartResponse?

    /**
     * Remove a single items from cart by itemId
     */
    @DELETE("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/{item-type}/{item-id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun takeAwayRemoveItemFromCart(@Path("added-widget-id") id: Long, @Path("item-type") type: String, @Path("item-id") itemId: Long,
                                   @Query("api_session_token") token: String): ErrorResponse?

    /**
     * Confirm paypal transaction
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/confirm.json")
    fun takeAwayConfirmPaypalOrder(@Path("added-widget-id") id: Long, @Field("identifier") identifier: String,
                                   @Field("api_session_token") token: String): ErrorResponse

    /**
     * Process order
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/process.json")
    fun takeAwayProcessOrder(@Path("added-widget-id") id: Long, @FieldMap fields: Map<String, String>): ErrorResponse

    /**
     * Purchase with points
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/points.json")
    fun takeAwayPointsPurchase(@Path("added-widget-id") id: Long, @Field("api_session_token") token: String): ErrorResponse

    /**
     * For using gadgets with Stripe payment system
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/stripe.json")
    fun takeAwayStripePurchase(@Path("added-widget-id") id: Long, @Field("stripe_token") token: String,
                               @Field("api_session_token") sessionToken: String): ErrorResponse

    /**
     * Posts to the same stripe.json URL as takeAwayStripePurchase. It sends the value under
     * payment_method instead of stripe_token, so the two calls differ only in that field name.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/stripe.json")
    fun takeAwayStripeWithIDPurchase(@Path("added-widget-id") id: Long, @Field("payment_method") token: String,
                                     @Field("api_session_token") sessionToken: String): ErrorResponse

    /**
     * Request an invoice
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/request_invoice.json")
    fun takeAwayRequestInvoice(@Path("added-widget-id") id: Long,
                               @Field("api_session_token") sessionToken: String): ErrorResponse


    /**
     * Get an item gadget items
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/datas/{item-id}.json")
    fun getInformationGadgetItem(@Path("added-widget-id") awId: Long, @Path("item-id") itemId: Long): RealmInformationItem

    /**
     * Stamp service
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/stamp/items.json")
    fun getStampItems(@Path("added-widget-id") awId: Long,
                      @Query("session_id") sessionId: String): StampResponse

    /**
     * Combines query parameters with a JSON body on one POST. stamp_data_id and session_id go in
     * the URL, while the JsonObject body is serialized by the converter.
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/stamp/create.json")
    fun createStamp(@Path("added-widget-id") awId: Long, @Query("stamp_data_id") id: Long, @Query("session_id") sessionId: String,
                    @Body body: JsonObject): StampResponse.StampCreate

    /**
     * stamp_data_id is nullable here, unlike createStamp. A null id leaves it out of the query,
     * which otherwise matches the create call, and the reply uses the same StampCreate type.
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/stamp/clear.json")
    fun clearStamp(@Path("added-widget-id") awId: Long, @Query("stamp_data_id") id: Long?, @Query("session_id") sessionId: String,
                    @Body body: JsonObject): StampResponse.StampCreate

    /**
     * Create rating for an information item
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/information/{item-id}/ratings/create.json")
    fun createRating(@Path("added-widget-id") awId: Long, @Path("item-id") itemId: Long, @Body body: JsonObject): InfoRating

    /**
     * Create Information Gadget Item
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/information.json")
    fun createInformationItem(@Path("added-widget-id") id: Long, @Body body: JsonObject): RealmInformationItem

    /**
     * Update item in guestlist
     */
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    fun updateEventsItem(@Path("added-widget-id") id: Long, @Path("item-id") itemId: Long, @Body body: JsonObject): RealmEventsItem

    /**
     * Uses the same URL and verb as updateEventsItem but takes a multipart body for uploading
     * files. Retrofit 1 sends a TypedOutput body as it is, with its own multipart content type,
     * instead of passing it through the JSON converter.
     */
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    fun updateEventsItemImage(@Path("added-widget-id") id: Long, @Path("item-id") itemId: Long,
                              @Body body: MultipartTypedOutput): RealmEventsItem

    /**
     * Update information item
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/information/{item-id}/update.json")
    fun updateInformationItem(@Path("added-widget-id") id: Long, @Path("item-id") itemId: Long, @Body body: JsonObject): RealmInformationItem

    /**
     * Multipart twin of updateInformationItem, posting to the same update.json path. The file
     * parts travel as a MultipartTypedOutput, while the plain variant sends a JsonObject.
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/information/{item-id}/update.json")
    fun updateInformationItemImage(@Path("added-widget-id") id: Long, @Path("item-id") itemId: Long,
                                   @Body body: MultipartTypedOutput): RealmInformationItem

    /**
     * Create item in guestlist
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/guestlist.json")
    fun createEventsItem(@Path("added-widget-id") id: Long, @Body body: JsonObject): RealmEventsItem

    /**
     * Calendar datas
     *
     * @return calendar items
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/calendar/datas.json")
    fun calendarListData(@Path("added-widget-id") id: Long,
                         @Query("search[start_at]") searchStartAt: String, @Query("search[end_at]") searchEndAt: String): CalendarDataModel.CalendarDataList

    /**
     * Returns a calendar item
     *
     * @return calendar item
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    fun calendarGetData(@Path("added-widget-id") id: Long, @Path("calendar-data-id") calendarDataId: Long): CalendarDataModel.CalendarData


    /**
     * Update a calendar item
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    fun calendarEditData(@Path("added-widget-id") id: Long, @Body model: CalendarDataModel, @Path("calendar-data-id") calendarDataId: String): CalendarDataModel.CalendarData

    /**
     * Remove a calendar item
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @DELETE("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    fun calendarRemoveData(@Path("added-widget-id") id: Long, @Path("calendar-data-id") calendarDataId: String): Void

    /**
     * Creates an item by POSTing to the same datas.json collection that calendarListData reads
     * with GET, so only the verb separates create from list. Note that calendarEditData and
     * calendarRemoveData take the item id as a String, while calendarGetData takes a Long.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/calendar/datas.json")
    fun calendarCreateData(@Path("added-widget-id") id: Long, @Body model: CalendarDataModel): CalendarDataModel.CalendarData

    /**
     * Create booking
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/booking/create.json")
    fun createBooking(@Path("added-widget-id") id: Long, @Body body: JsonObject): Void

    /**
     * Create Object in EmailList
     */
    @FormUrlEncoded
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/email/datas.json")
    fun createEmailListItem(@Path("added-widget-id") id: Long,
                            @Field("email_data[email]") email: String): CreateEmailListItemRequest

    /**
     * Notificator Api
     */

    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_categories")
    fun getAllTemplates(@Path("added-widget-id") id: Long): List<Template>

    /**
     * The notificator paths have no .json suffix, unlike most routes here. Any path change has to
     * keep the exact form the server routes on. The body is a caller-built JsonObject, and the
     * created item comes back as a TemplateItem.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_templates")
    fun createNotificatorTemplate(@Path("added-widget-id") id: Long, @Body body: JsonObject): TemplateItem

    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_templates/{id}")
    fun editTemplateItem(@Path("added-widget-id") id: Long, @Path("id") tId: Long, @Body template: JsonObject): TemplateItem

    /**
     * Declared as Any, so no model is bound to the reply. Callers cannot rely on any particular
     * shape and should treat a call that returns without an exception as success.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @DELETE("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_templates/{id}")
    fun removeNotificatorTemplate(@Path("added-widget-id") id: Long, @Path("id") tId: Long): Any

    /**
     * Posts a new log entry to message_logs. The reply is parsed into NotificatorTemplate, the
     * type declared here, not into NotificatorLog.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_logs")
    fun createNotificatorLog(@Path("added-widget-id") id: Long, @Body body: JsonObject): NotificatorTemplate

    /**
     * page and per_page are non-null Ints and are always sent. For example, page 2 with perPage 20
     * asks the server for entries 21 to 40 under ordinary page-based paging.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_logs")
    fun getAllNotificatorLogs(@Path("added-widget-id") id: Long,
                              @Query("page") page: Int, @Query("per_page") perPage: Int): List<NotificatorLog>

    /**
     * POSTs to message_categories, the same path getAllTemplates reads with GET. The verb alone
     * decides whether categories are listed or one is created.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_categories")
    fun createTemplateCategory(@Path("added-widget-id") id: Long, @Body category: JsonObject): TemplateCategory

    /**
     * Mirrors editTemplateItem on the categories path. Again tId fills {id} and id fills
     * {added-widget-id}.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_categories/{id}")
    fun editTemplateCategory(@Path("added-widget-id") id: Long, @Path("id") tId: Long, @Body template: JsonObject): TemplateCategory

    /**
     * Deletes one category by its {id}. Like the template removal, the reply is left untyped as
     * Any.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @DELETE("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/notificator/message_categories/{id}")
    fun removeTemplateCategory(@Path("added-widget-id") id: Long, @Path("id") tId: Long): Any

    /**
     * DogPal Api
     */

    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/is_following")
    fun isFollowing(@Path("added-widget-id") id: Long, @Query("followed_by_id") followedId: Long,
                    @Query("follower_id") followerId: Long): Boolean

    /**
     * Pages through every member of the feed. The page and per_page values are always sent.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/all_members")
    fun getAllMembers(@Path("added-widget-id") id: Long, @Query("page") page: Int, @Query("per_page") perPage: Int): List<NewsfeedMember>

    /**
     * Returns one page of all posts in the gadget's feed, parsed into NewsfeedItem entries.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/all_posts")
    fun getNewsfeedItems(@Path("added-widget-id") id: Long, @Query("page") page: Int,
                         @Query("per_page") perPage: Int): List<NewsfeedItem>

    /**
     * Takes no user id, so the server has to identify the current user from the request itself.
     * Only the paging values are passed.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/current_user_posts")
    fun getMyNewsfeedItems(@Path("added-widget-id") id: Long, @Query("page") page: Int,
                           @Query("per_page") perPage: Int): List<NewsfeedItem>

    /**
     * Reads the current_user_followers endpoint and parses it into NewsfeedMember entries.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/current_user_followers")
    fun getAllFollowings(@Path("added-widget-id") id: Long, @Query("page") page: Int,
                         @Query("per_page") perPage: Int): List<NewsfeedMember>

    /**
     * Parses followers_posts.json into a typed list of NewsfeedItem.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/followers_posts.json")
    fun getNewsfeedFollowerItems(@Path("added-widget-id") id: Long, @Query("page") page: Int,
                                 @Query("per_page") perPage: Int): List<NewsfeedItem>

    /**
     * Hits the same followers_posts.json URL as getNewsfeedFollowerItems but declares Any. The
     * reply is left unbound, for callers that read the raw structure instead of NewsfeedItem.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/followers_posts.json")
    fun getNewsfeedFollowerPosts(@Path("added-widget-id") id: Long, @Query("page") page: Int,
                                 @Query("per_page") perPage: Int): Any

    /**
     * The name filter is a non-null query value and is always sent, together with the paging
     * values.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/search_users")
    fun searchMembers(@Path("added-widget-id") id: Long, @Query("name") name: String,
                      @Query("page") page: Int, @Query("per_page") perPage: Int): List<NewsfeedMember>

    /**
     * Same query shape as searchMembers, but it searches the search_followers endpoint.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/search_followers")
    fun searchFollowings(@Path("added-widget-id") id: Long, @Query("name") name: String,
                         @Query("page") page: Int, @Query("per_page") perPage: Int): List<NewsfeedMember>

    /**
     * Sends a serialized NewsfeedFollowing model instead of a JsonObject. The converter decides
     * the field names from that class.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/toggle_follow")
    fun toggleFollow(@Path("added-widget-id") id: Long, @Body following: NewsfeedFollowing): Any

    /**
     * Creates a post from a caller-built JsonObject. The reply is declared Void, so nothing from
     * the response body is exposed to the caller.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/create_post")
    fun createNewsfeedPost(@Path("added-widget-id") id: Long, @Body body: JsonObject): Void

    /**
     * The path carries no post id, so the JsonObject body has to identify which post is updated.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/update_post")
    fun updateNewsfeedPost(@Path("added-widget-id") id: Long, @Body body: JsonObject): Any

    /**
     * The post to delete travels as the post_id query value, since a DELETE here carries no body.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @DELETE("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/remove_post")
    fun removeNewsfeedPost(@Path("added-widget-id") id: Long, @Query("post_id") postId: Long): Any

    /**
     * Returns the affected post inside a RealmNewsfeedItemWrapper, so callers can refresh that
     * post from the reply.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/toggle_like")
    fun toggleNewsfeedPostLike(@Path("added-widget-id") id: Long, @Body body: JsonObject): NewsfeedItem.RealmNewsfeedItemWrapper

    /**
     * Posts a comment built by the caller as a JsonObject and returns the created NewsfeedComment.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/dog_pal/create_comment")
    fun createNewsfeedPostComment(@Path("added-widget-id") id: Long, @Body body: JsonObject): NewsfeedComment

    /**
     * Status API
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/status/current_status")
    fun getCurrentStatus(@Path("added-widget-id") id: Long): CurrentStatus

    /**
     * Reads every status the gadget offers, wrapped in a StatusListResponse.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/status/all_statuses")
    fun getAllStatuses(@Path("added-widget-id") id: Long): StatusListResponse

    /**
     * The chosen status goes in the JsonObject body. The reply is untyped Any.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/status/set_status")
    fun setSelectedStatus(@Path("added-widget-id") id: Long, @Body status: JsonObject): Any

    /**
     * Booking API
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/booking/day.json")
    fun getBooking(@Path("added-widget-id") id: Long, @Query("year") year: Int?, @Query("month") month: Int?,
                   @Query("day") day: Int?): BookingDayJson

    /**
     * Two placeholders are filled here: id goes into {added-widget-id} and channelId into {id}.
     * Retrofit matches them by the annotation names.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/aparat/channel/{id}.json")
    fun getAparatVideos(@Path("added-widget-id") id: Long, @Path("id") channelId: Long): RealmAparatItem.RealmAparatItemsWrapper

    /**
     * Forecast API
     */

    @GET("/native/api/v$API_VERSION/forecast/ten_days.json")
    fun getForecastItem(@Query("latitude") latitude: String, @Query("longitude") longitude: String,
                        @Query("locale") locale: String): ForecastItem


    /**
     * Fetches catalog entries with a POST so that a String body can accompany the request. The
     * reply is parsed into the same FormLastResultResponse list that getFormEditorGetResult uses.
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/catalog/data.json")
    fun getCatalog(@Path("added-widget-id") id: Long, @Body body: String): List<FormLastResultResponse>

    /**
     * Asks whether the current user has a catalog subscription. No user id is passed, so the
     * server must infer the user from the request.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/catalog/check_subscription")
    fun getIsCatalogSubscribe(@Path("added-widget-id") id: Long): CatalogSubscribeResponse

    /**
     * Unlike most ids here, itemId is an Int. It fills the {id} placeholder, while id fills
     * {added-widget-id}.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/catalog/{id}/check_cv")
    fun getIsCatalogPayed(@Path("added-widget-id") id: Long, @Path("id") itemId: Int): CatalogPayedResponse

    /**
     * Fetches the order linked to one catalog item. It uses the same Int item id and the same
     * placeholder mapping as getIsCatalogPayed.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/catalog/{id}/get_order_for_cv")
    fun getCatalogOrder(@Path("added-widget-id") id: Long, @Path("id") itemId: Int): CatalogOrderResponse

    /**
     * Cancels the subscription through a GET request and declares the reply as Any.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/catalog/cancel_subscription")
    fun cancelCatalogSubscription(@Path("added-widget-id") id: Long): Any

    /**
     * Form Editor API
     */
    @FormUrlEncoded
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/form_editor/create_result.json")
    fun formEditorCreateResult(@Path("added-widget-id") id: Long, @FieldMap fields: Map<String, String>): Void?

    @FormUrlEncoded
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/form_editor/update_result.json")
    fun formEditorUpdateResult(@Path("added-widget-id") id: Long, @FieldMap fields: Map<String, String>): Void?

    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/form_editor/my_result.json")
    fun getFormEditorGetResult(@Path("added-widget-id") id: Long): List<FormLastResultResponse>?

    /**
     * Program Api
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/program/datas.json")
    fun getPrograms(@Path("added-widget-id") id: Long): Program.ProgramsList

    /**
     * The reply type is nullable, so callers must handle a null Program, for example when no
     * program matches the code.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/program/datas/by_code.json")
    fun getProgramByCode(@Path("added-widget-id") id: Long, @Query("code") code: String): Program?

    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/program/datas/{program_data_id}.json")
    fun getProgramDetails(@Path("added-widget-id") id: Long, @Path("program_data_id") programId: Long,
                          @Query("code") code: String?): Program?

    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/program/datas/{program_data_id}/next_step.json")
    fun moveProgramToNextStep(@Path("added-widget-id") id: Long, @Path("program_data_id") programId: Long,
                              @Body body: JsonObject): Participation?

    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/program/datas/my_list.json")
    fun getUserPrograms(@Path("added-widget-id") id: Long): Program.ProgramsList

    /**
     * Lists the participations for the gadget as a ParticipationsList. No user id is sent with the
     * request.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/program/participations.json")
    fun getProgramParticipations(@Path("added-widget-id") id: Long): Participation.ParticipationsList

    /**
     * The reply is nullable, so callers must handle a missing Participation.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/program/participations/{participation_id}.json")
    fun getProgramParticipation(@Path("added-widget-id") id: Long,
                                @Path("participation_id") participationId: Long?): Participation?

    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/save_form.json")
    fun saveProgramStep(@Path("added-widget-id") id: Long, @Path("participation_id") participationId: Long,
                        @Path("step_id") stepId: Long, @Body body: JsonObject): FormResult

    /**
     * Sits next to saveProgramStep on the steps/{step_id} path. Saving uses PUT on save_form.json,
     * while this call uses POST on send_form.json and returns no usable body.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/send_form.json")
    fun sendProgramFormResultsToUser(@Path("added-widget-id") id: Long, @Path("participation_id") participationId: Long,
                                     @Path("step_id") stepId: Long, @Body body: JsonObject): Void

    /**
     * DeliveryLocations API
     */

    @POST("/native/api/v$API_VERSION/apps/$APP_UID/end_users/locations.json")
    fun createDeliveryLocation(@Body deliveryLocation: JsonObject): DeliveryLocation?

    @GET("/native/api/v$API_VERSION/apps/$APP_UID/end_users/locations.json")
    fun getDeliveryLocations(): DeliveryLocation.DeliveryLocationList?

    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/end_users/locations/{id}.json")
    fun updateDeliveryLocation(@Path("id") locationId: Long, @Body deliveryLocation: JsonObject): DeliveryLocation?

    @DELETE("/native/api/v$API_VERSION/apps/$APP_UID/end_users/locations/{id}.json")
    fun removeDeliveryLocation(@Path("id") locationId: Long): DeliveryLocation

    /**
     * Me Api
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/end_users/me.json")
    fun getLoginUserItem(): RealmUser

    /**
     * Returns the raw JsonObject, not a model, so the caller reads its keys directly.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/end_users/me/check.json")
    fun isUserExists(): JsonObject

    /**
     * Promo API
     */

    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/promo/datas.json")
    fun getPromoContent(@Path("added-widget-id") id: Long): RealmPromoContent

    /**
     * Reads the promo cart for the session identified by api_session_token. The token is required
     * here, while promo content is fetched without one.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/promo/carts.json")
    fun promoShowCartItems(@Path("added-widget-id") id: Long,
                           @Query("api_session_token") token: String): PromoCarts

    /**
     * Order history
     */

    @GET("/native/api/v$API_VERSION/apps/$APP_UID/end_users/orders/period/{period}.json")
    fun getOrderHistory(@Path("period") period: String): TakeAwayOrdersResponse

    /**
     * Save FirebaseInstanceID token
     */

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/end_users/register_device")
    fun saveFIRToken(@Body body: JsonObject): Any

    /**
     * EndUser Api
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/end_users/signin.json")
    fun endUserLogin(@Body loginModel: LoginModel): RealmUser?

    @POST("/native/api/v$API_VERSION/apps/$APP_UID/end_users/signup.json")
    fun endUserSignUp(@Body loginModel: SignUpModel): RealmUser

    /**
     * Reuses SignUpModel as the body but sends it with PUT to me/update.json. The updated user
     * comes back as a RealmUser.
     */
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/end_users/me/update.json")
    fun endUserUpdate(@Body loginModel: SignUpModel): RealmUser

    /**
     * The body is a JsonObject built by the caller, which picks its keys.
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/end_users/forgot_password.json")
    fun restorePassword(@Body body: JsonObject): Void

    /**
     * Sends the caller-built JsonObject with PUT. Success is signalled by the call returning
     * without an exception.
     */
    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/end_users/me/change_password.json")
    fun changePassword(@Body jsonObject: JsonObject): Void

    /**
     * Submits the SMS confirmation to me/confirm/sms.json. The JsonObject body is built by the
     * caller.
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/end_users/me/confirm/sms.json")
    fun confirmUserSms(@Body jsonObject: JsonObject): Void

    /**
     * Posts to me/confirm.json, the parent of the SMS confirmation path, to request a new code.
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/end_users/me/confirm.json")
    fun requestNewSmsCode(@Body jsonObject: JsonObject): Void

    /**
     * Goes to reset_password.json, a different endpoint from forgot_password.json, which
     * restorePassword uses. The two must not be swapped.
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/end_users/reset_password.json")
    fun resetPassword(@Body jsonObject: JsonObject): Void

    /**
     * The reply is parsed as ErrorResponse even on success, so callers inspect that object to
     * learn the outcome.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/end_users/request_access.json")
    fun requestAccess(@Body requestAccessModel: RequestAccessModel): ErrorResponse

    /**
     * Social Api
     */

    @PUT("/native/api/v$API_VERSION/apps/$APP_UID/end_users/authentications/link/{provider}.json")
    fun linkEndUserAuthentication(@Path("provider") provider: String, @Body loginModel: SocialModel): SocialModel

    /**
     * The provider string becomes a path segment, and the DELETE sends no body. The reply is
     * parsed as a SocialModel, like the link call.
     */
    @DELETE("/native/api/v$API_VERSION/apps/$APP_UID/end_users/authentications/unlink/{provider}.json")
    fun unlinkEndUserAuthentication(@Path("provider") provider: String): SocialModel

    /**
     * Search API
     */

    @Headers("Accept: application/json", "Content-type: application/json")
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/datas_search.json")
    fun getSearchItems(@Query("q[text]") query: String): SearchItem.SearchItemsList

    /**
     * Lies outside the versioned /native/api prefix and ignores API_VERSION and APP_UID. The
     * bracketed keys nest the values as twitter_api[path] and twitter_api[params][screen_name].
     */
    @GET("/proxy/twitter")
    fun getTwitterItemResponseList(
        @Query("twitter_api[path]") path: String,
        @Query("twitter_api[params][screen_name]") user: String
    ): TwitterResponse.TwitterResponseList

    /**
     * Also sits outside the versioned prefix. It is tied to the caller's api_session_token, and
     * its nullable reply must be checked before use.
     */
    @GET("/api_captcha/new.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getCaptcha(@Query("api_session_token") sessionToken: String): Captcha?

    @GET("/native/api/v$API_VERSION/countries.json")
    fun getCountryItems(): Country.CountryList

    /**
     * Sends a JsonRpcRequest to /pm_api/gcm_registration, outside the app-scoped prefix, and reads
     * back a JsonRpcResponse.
     */
    @POST("/pm_api/gcm_registration")
    fun registerForPushes(@Body pushModel: JsonRpcRequest): JsonRpcResponse

    /**
     * App credentials
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/credentials.json")
    fun getAppCredentials(): AppCredentials

    /**
     * Credentials for Gadgets with MidtransVT payment system
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/midtrans/token.json")
    fun takeAwayGetMidtransToken(@Path("added-widget-id") gadgetId: Long,
                                 @Query("api_session_token") apiToken: String): TakeAwayPaymentFragment.MidtransResponse

    /**
     * For Gadgets with Vipps payment system
     */
    @FormUrlEncoded
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/vipps.json")
    fun takeAwayVippsPurchase(@Path("added-widget-id") gadgetId: Long, @Field("api_session_token") apiToken: String,
                              @Field("[vipps]fallback") fallback: String, @Field("phone") phone: String): TakeAwayPaymentFragment.VippsResponse

    /**
     * For Gadgets with Stripe payment system to add card
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/add_card.json")
    fun takeAwayStripeAddCard(@Path("added-widget-id") id: Long,
                              @Field("stripe_token") token: String): CardModel

    /**
     * Lists the cards stored for the current user, the ones that takeAwayStripeAddCard adds. No
     * token parameter is passed.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/cards_list.json")
    fun takeCardList(@Path("added-widget-id") id: Long): List<CardModel>


    /**
     * The order to repeat is chosen by {order-id}, and the JsonObject body carries the extra
     * details. The reply is the resulting cart as a TakeAwayOrder.
     */
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/take_away/orders/{order-id}/reorder.json")
    fun takeAwayReorder(@Path("added-widget-id") id: Long, @Path("order-id") orderId: Long, @Body jsonObject: JsonObject): TakeAwayOrder

    /**
     * The event is chosen by the {eventId} path segment, while uuid goes in the query to identify
     * the requester.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/events/{eventId}/attends.json")
    fun eventsAllAttends(@Path("added-widget-id") id: Long, @Path("eventId") eventId: Long,
                         @Query("uuid") uuid: String): EventsAllAttendsResponse

    /**
     * Here the request id goes in the query as id, not in the path. It is sent together with uuid.
     */
    @GET("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/events/check_status.json")
    fun eventsCheckGuestStatus(@Path("added-widget-id") id: Long, @Query("id") requestId: Long,
                               @Query("uuid") uuid: String): EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList

    /**
     * No .json suffix on this path. Each FieldMap entry becomes one form-encoded field of the new
     * attendee.
     */
    @FormUrlEncoded
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/events/create")
    fun eventsCreateAttendee(@Path("added-widget-id") id: Long, @FieldMap fields: Map<String, String>): Void

    /**
     * attendId is nullable. Retrofit 1 skips null field values, so with null only uuid is posted.
     */
    @FormUrlEncoded
    @POST("/native/api/v$API_VERSION/apps/$APP_UID/gadgets/{added-widget-id}/events/refuse.json")
    fun eventsRefusedAttend(@Path("added-widget-id") id: Long, @Field("id") attendId: Long?,
                            @Field("uuid") uuid: String): EventsRefuseAttendResponse

    /**
     * Holds the values that the route annotations and other network code read. Anything used
     * inside an annotation must stay a compile-time constant.
     */
    companion object {
        /**
         * It must stay a const val, because Kotlin allows only compile-time constants in
         * annotation arguments and every app-scoped path interpolates it.
         */
        const val APP_UID = "YOUR_APP_UID"
        /**
         * Every versioned path reads this value, so changing it moves all of them at once. For
         * example, 19 yields /native/api/v19/.
         */
        const val API_VERSION = 19

        /**
         * Uses a getter instead of const, so it is evaluated on each access and cannot appear
         * inside an annotation.
         */
        val BASE_URL: String
            get() = "https://server.example"
        /**
         * A compile-time constant built from the host, the /appm/ segment and APP_UID.
         */
        const val BASE_APPM_DOMAIN = "https://server.example/appm/$APP_UID"

        /**
         * Other classes can read this value but cannot assign it, because the setter is private.
         */
        var BASE_HTTPS_URL = "https://server.example"
            private set
    }

}
