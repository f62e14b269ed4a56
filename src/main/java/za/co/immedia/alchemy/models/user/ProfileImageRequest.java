package za.co.immedia.alchemy.models.user;

/** A profile image to upload: the path of the image file and its content type. */
public class ProfileImageRequest {
    private final String file;
    private final String contentType;

    public ProfileImageRequest(String file, String contentType) {
        this.file = file;
        this.contentType = contentType;
    }

    public String getFile() {
        return file;
    }

    public String getContentType() {
        return contentType;
    }
}
