package com.lannoren.appmakerstorenative.gadgets.dogpal.model

// Response and body types that only the api interfaces name; nothing else reads them.

class NewsfeedComment
class NewsfeedFollowing

class NewsfeedItem {
    /**
     * Nested so the api interfaces can name it as NewsfeedItem.RealmNewsfeedItemWrapper.
     */
    class RealmNewsfeedItemWrapper
}

class NewsfeedMember
