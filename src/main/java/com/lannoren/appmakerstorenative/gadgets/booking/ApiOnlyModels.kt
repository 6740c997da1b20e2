package com.lannoren.appmakerstorenative.gadgets.booking

// Response and body types that only the api interfaces name; nothing else reads them.

class BookingDayJson
