package com.lannoren.appmakerstorenative.gadgets.booking

// Response and body types that only the api interfaces name; no job reads them.

class BookingDayJson
