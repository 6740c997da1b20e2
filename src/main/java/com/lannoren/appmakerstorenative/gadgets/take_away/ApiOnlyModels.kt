package com.lannoren.appmakerstorenative.gadgets.take_away

// Response and body types that only the api interfaces name; nothing else reads them.

class TakeAwayGadgetItemWrapper
