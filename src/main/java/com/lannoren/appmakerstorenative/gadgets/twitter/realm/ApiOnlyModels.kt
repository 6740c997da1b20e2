package com.lannoren.appmakerstorenative.gadgets.twitter.realm

// Response and body types that only the api interfaces name; no job reads them.

class TwitterResponse {
    class TwitterResponseList
}
