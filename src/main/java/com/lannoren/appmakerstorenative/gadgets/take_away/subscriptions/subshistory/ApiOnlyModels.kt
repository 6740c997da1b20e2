package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.subshistory

// Response and body types that only the api interfaces name; nothing else reads them.

class Subscription
