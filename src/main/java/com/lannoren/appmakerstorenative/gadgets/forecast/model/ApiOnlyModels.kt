package com.lannoren.appmakerstorenative.gadgets.forecast.model

// Response and body types that only the api interfaces name; nothing else reads them.

class ForecastItem
