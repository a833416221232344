package com.meldelia.model;

/**
 * A monitoring link of the company: its id, logo link, page link and title.
 */
public class RowItem {
    String id;
    String url;
    String link;
    String title;

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
