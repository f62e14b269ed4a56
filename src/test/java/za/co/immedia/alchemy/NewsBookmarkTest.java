/*
 * Saves a news item through CosmosUtilsKt, polls until the lookup by key finds it, checks the
 * stored title, then removes it and polls until the lookup stops finding it. The local waitFor
 * returns false when it runs out of time instead of throwing, so each poll is wrapped in
 * assertTrue.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import za.co.immedia.alchemy.remote.model.news.NewsGetAllResponse;
import za.co.immedia.alchemy.utils.cosmos_utils.CosmosUtilsKt;

/** A news article bookmark goes through the app's Room database: saved, found, then removed. */
@RunWith(RobolectricTestRunner.class)
public class NewsBookmarkTest {

    @Test
    public void bookmarkIsSavedFoundAndRemoved() throws Exception {
        NewsGetAllResponse.NewsGetAllResponseItem item = new NewsGetAllResponse.NewsGetAllResponseItem();
        item.setKey(42L);
        item.setTitle("Budget speech");

        CosmosUtilsKt.saveArticleToDB(42L, item);
        assertTrue(waitFor(() -> CosmosUtilsKt.isArticleExist(42L)));
        // Only the first bookmark is read, so the list is expected to hold this one article.
        assertEquals("Budget speech", CosmosUtilsKt.getBookmarkedArticleList().get(0).getNewsItem().getTitle());

        CosmosUtilsKt.removeArticleFromBookmark(42L);
        assertTrue(waitFor(() -> !CosmosUtilsKt.isArticleExist(42L)));
    }

    /** The saves and deletes run on background coroutines: poll for at most five seconds. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        // The condition is tested before the deadline is checked, so a condition that is already
        // true returns at once without sleeping.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }
}
