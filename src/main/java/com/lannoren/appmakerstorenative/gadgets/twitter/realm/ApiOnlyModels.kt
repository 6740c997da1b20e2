package com.lannoren.appmakerstorenative.gadgets.twitter.realm

// Response and body types that only the api interfaces name; nothing else reads them.

class TwitterResponse {
    /**
     * Nested inside TwitterResponse, and like it, declares no members.
     */
    class TwitterResponseList
}
