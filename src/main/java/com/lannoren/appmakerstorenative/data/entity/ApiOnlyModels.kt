package com.lannoren.appmakerstorenative.data.entity

// Response and body types that only the api interfaces name; nothing else reads them.

class CalendarDataModel {
    /**
     * Having no fields, each of these types keeps nothing from a parsed body. Add fields before
     * reading one.
     */
    class CalendarDataList
    class CalendarData
}

class Captcha
class CatalogOrderResponse
class CatalogPayedResponse

class DeliveryLocation {
    class DeliveryLocationList
}

class EventsAllAttendsResponse

class EventsCheckGuestStatusResponse {
    class EventsCheckGuestStatusResponseList
}

class EventsRefuseAttendResponse
class PromoCarts
class RequestAccessModel
class TakeAwayAddToCartEntity
class TakeAwayAddToCartResponse
class TakeAwayOrdersResponse
class TakeAwayUpdateCartEntity
