// Stand-in for URLEmbeddedView (com.github.nguyencse, JitPack only): a page's preview fields.
package com.nguyencse;

public class URLEmbeddedData {
    private final String title;
    private final String description;
    private final String thumbnailURL;

    public URLEmbeddedData(String title, String description, String thumbnailURL) {
        this.title = title;
        this.description = description;
        this.thumbnailURL = thumbnailURL;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }
}
