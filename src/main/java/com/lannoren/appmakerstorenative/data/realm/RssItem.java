/*
 * The no-argument constructor lets Realm create instances when loading, while the full constructor
 * sets every field at once. Only id, title and link have getters.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One item of an RSS feed, kept per feed url.
 */
public class RssItem extends RealmObject {

    @PrimaryKey
    private long id;
    private String feedUrl;
    private String title;
    private String link;
    private String description;
    /**
     * Stored as the raw text of the feed, not parsed into a date.
     */
    private String pubDate;

    public RssItem() {
    }

    public RssItem(long id, String feedUrl, String title, String link, String description, String pubDate) {
        this.id = id;
        this.feedUrl = feedUrl;
        this.title = title;
        this.link = link;
        this.description = description;
        this.pubDate = pubDate;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
