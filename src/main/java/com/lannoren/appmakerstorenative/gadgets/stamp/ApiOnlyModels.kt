package com.lannoren.appmakerstorenative.gadgets.stamp

// Response and body types that only the api interfaces name; nothing else reads them.

class StampResponse {
    /**
     * StampCreate, like StampResponse, declares no members.
     */
    class StampCreate
}
