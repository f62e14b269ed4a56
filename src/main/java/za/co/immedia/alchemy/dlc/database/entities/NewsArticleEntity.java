package za.co.immedia.alchemy.dlc.database.entities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse;

/**
 * A bookmarked news article: its key and the list item it was saved from, stored as JSON.
 */
@Keep
@Entity(tableName = "news_article")
public class NewsArticleEntity {
    @PrimaryKey
    public long id;

    @NonNull
    private NewsGetAllResponse.NewsGetAllResponseItem newsItem = new NewsGetAllResponse.NewsGetAllResponseItem();

    @NonNull
    public NewsGetAllResponse.NewsGetAllResponseItem getNewsItem() {
        return newsItem;
    }

    public void setNewsItem(@NonNull NewsGetAllResponse.NewsGetAllResponseItem newsItem) {
        this.newsItem = newsItem;
    }
}
