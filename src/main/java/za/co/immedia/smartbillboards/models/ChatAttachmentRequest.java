/*
 * Builds an OkHttp multipart form body for uploading a local file. The constructor stores the file
 * path, a content type and an optional thumbnail path. getMultiPartRequest reads both paths from
 * disk when the body is built.
 */
package za.co.immedia.smartbillboards.models;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatAttachmentRequest {

    @SerializedName("file")
    public String file;
    public String contentType;
    public String thumbnail;


    public ChatAttachmentRequest(String file, String contentType, String thumbnail) {
        this.file = file;
        this.contentType = contentType;
        this.thumbnail = thumbnail;
    }

    /**
     * The mediaType argument, not the contentType field, sets the main part's media type.
     */
    public RequestBody getMultiPartRequest(String mediaType) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        File imageFile = new File(file);
        // The part is named "file", and its filename is the last segment of the path.
        builder.addFormDataPart("file", imageFile.getName(),
                RequestBody.create(MediaType.parse(mediaType), new File(file)));

        // The thumbnail part is added only for a non-null, non-empty path, and it is always
        // labelled image/jpeg.
        if (thumbnail != null && !(thumbnail.isEmpty())) {
            File imageThumnail = new File(thumbnail);
            builder.addFormDataPart("thumbnail", imageThumnail.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), new File(thumbnail)));
        }

        return builder.build();
    }
}
