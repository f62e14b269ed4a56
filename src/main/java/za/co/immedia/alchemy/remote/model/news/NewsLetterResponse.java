package za.co.immedia.alchemy.remote.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * The newsletters on offer (apiv1/newsletter/get-all): a title and text, and rows that each map a
 * newsletter id to its newsletter.
 */
public class NewsLetterResponse {

    @SerializedName("newsletters")
    private NewsLetterData newsLetterData;

    public NewsLetterData getNewsLetterData() {
        return newsLetterData;
    }

    public static class NewsLetterData {
        private String name;
        private String text;
        private ArrayList<Map<String, NewsLetter>> data;

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public ArrayList<Map<String, NewsLetter>> getData() {
            return data;
        }
    }
}
