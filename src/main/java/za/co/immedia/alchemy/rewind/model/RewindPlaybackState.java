/*
 * Keeps one process-wide record of what is playing: the podcast, video, advert, billboard, local
 * and live-stream URLs, titles and artists, positions and duration, stream type and state, and the
 * advert and live-stream flags. getInstance creates the single instance lazily with double-checked
 * locking on a volatile field. Callers then read and write it through plain getters and setters
 * with no further locking. setInstanceNull drops the stored reference, so the next getInstance
 * builds a fresh record with default values and new random ids.
 */
package za.co.immedia.alchemy.rewind.model;

import android.text.TextUtils;

import java.util.UUID;

public class RewindPlaybackState {
     /**
      * volatile so that a thread which sees a non-null instance also sees a fully built object,
      * which the unlocked first read in getInstance relies on.
      */
     private static volatile RewindPlaybackState instance;
    //Playback state of the current media
    private String podcastUrl;
    private String videoUrl;
    private String advertUrl;
    private String billboardUrl;
    private String podcastArtist;
    private String advertArtist;
    private String podcastTitle;
    private String advertTitle;
    private String playbackID;
    private String playBackDescription;
    private String playBackImage;
    private long playbackPosition;
    private long contentPosition;
    private long duration;
    private long contentBufferedPosition;
    private StreamType streamType;
    private State streamState;
    private String createdAt;
    private boolean containsAd;
    private String localUrl;
    private String liveStreamURL;
    /**
     * Random UUIDs are drawn when the instance is built, so each instance created after
     * setInstanceNull starts with different ids.
     */
    private String uniquePodcastID = UUID.randomUUID().toString();
    private String uniqueAdID = UUID.randomUUID().toString();
    /**
     * This field is static, unlike the others, so it belongs to the class and keeps its value when
     * setInstanceNull replaces the instance; isLocalMedia and setLocalMedia read and write this
     * shared value.
     */
    private static boolean isLocalMedia;
    private boolean isLiveStream;
    private boolean onlyLiveStream;
    /**
     * The constructor throws while an instance is stored, so a second one cannot be built
     * alongside the singleton. After setInstanceNull clears the reference, construction works
     * again.
     */
    private RewindPlaybackState(){
        if(instance != null){
            throw new RuntimeException("Use getInstance() instead!");
        }
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public boolean isOnlyLiveStream() {
        return onlyLiveStream;
    }

    public void setOnlyLiveStream(boolean onlyLiveStream) {
        this.onlyLiveStream = onlyLiveStream;
    }



    public boolean isLiveStream() {
        return isLiveStream;
    }

    public void setIsLiveStream(boolean isLiveStream) {
        this.isLiveStream = isLiveStream;
    }

    public static RewindPlaybackState getInstance() {
        // Copies the volatile field into a local so the common path does a single volatile read.
        // The second read inside the lock stops two threads that both saw null from each creating
        // an instance.
        RewindPlaybackState result = instance;
        if (result == null) {
            synchronized(RewindPlaybackState.class) {
                result = instance;
                if(result == null){
                    result = new RewindPlaybackState();
                    instance = result;
                }
            }
        }

        return result;
    }

    /**
     * Clears only the static reference, so code still holding the old instance keeps using it even
     * though getInstance now returns a new one.
     */
    public void setInstanceNull() {
        instance = null;
    }



    public boolean containsAdvert() {
        return containsAd;
    }




    public long getContentPosition() {
        return contentPosition;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    public long getContentBufferedPosition() {
        return contentBufferedPosition;
    }

    public void setContentBufferedPosition(long contentBufferedPosition) {
        this.contentBufferedPosition = contentBufferedPosition;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPlaybackID() {
        return playbackID;
    }

    public void setPlaybackID(String playbackID) {
        this.playbackID = playbackID;
    }

    public long getPlaybackPosition() {
        return playbackPosition;
    }

    public void setPlaybackPosition(long playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public State getStreamState() {
        return streamState;
    }

    public void setStreamState(State streamState) {
        this.streamState = streamState;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public void setAdvertTitle(String advertTitle) {
        this.advertTitle = advertTitle;
    }

    public String getLiveStreamURL() {
        return liveStreamURL;
    }

    public void setLiveStreamURL(String liveStreamURL) {
        this.liveStreamURL = liveStreamURL;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    public String getAdvertArtist() {
        return advertArtist;
    }

    public void setAdvertArtist(String advertArtist) {
        this.advertArtist = advertArtist;
    }

    public String getPodcastTitle() {
        return podcastTitle;
    }

    public void setPodcastTitle(String podcastTitle) {
        this.podcastTitle = podcastTitle;
    }

    public String getPodcastUrl() {
        return podcastUrl;
    }

    public void setPodcastUrl(String podcastUrl) {
        this.podcastUrl = podcastUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPodcastArtist() {
        return podcastArtist;
    }

    public void setPodcastArtist(String podcastArtist) {
        this.podcastArtist = podcastArtist;
    }

    public String getUniquePodcastID() {
        // Draws a new UUID when the id is null or empty, for example after it was set to either,
        // so this getter never returns an empty id. getUniqueAdID has no such check and returns
        // whatever was stored.
        if(TextUtils.isEmpty(uniquePodcastID)){
            uniquePodcastID = UUID.randomUUID().toString();
        }
        return uniquePodcastID;
    }

    public void setUniquePodcastID(String uniquePodcastID) {
        this.uniquePodcastID = uniquePodcastID;
    }

    public String getUniqueAdID() {
        return uniqueAdID;
    }

    public void setUniqueAdID(String uniqueAdID) {
        this.uniqueAdID = uniqueAdID;
    }

    /**
     * Package-private, so classes in this package can also reach it directly without the getter.
     */
    boolean playWhenReady;

    public boolean isPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * An int window index that is only stored and returned here, package-private like
     * playWhenReady.
     */
    int currentWindow;

    public int getCurrentWindow() {
        return currentWindow;
    }

    public void setCurrentWindow(int currentWindow) {
        this.currentWindow = currentWindow;
    }

    public void setContainsAdvert(boolean containsAdvert) {
        this.containsAd = containsAdvert;
    }

    public boolean isLocalMedia() {
        return isLocalMedia;
    }

    public void setLocalMedia(boolean localMedia) {
        isLocalMedia = localMedia;
    }

    public String getLocalURL() {
        return localUrl;
    }

    public void setLocalURL(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getBillboardUrl() {
        return billboardUrl;
    }

    public void setBillboardUrl(String billboardUrl) {
        this.billboardUrl = billboardUrl;
    }

    /**
     * Reads the stream type through getInstance() rather than from this object's field, so it
     * reports on the current singleton. A null stream type matches neither value and gives false.
     */
    public boolean isPodcastOrAdvertStreamType() {
        return (RewindPlaybackState.getInstance().getStreamType() == StreamType.PODCAST ||
                RewindPlaybackState.getInstance().getStreamType() == StreamType.ADVERT);
    }

    public String getPodcastDescription() {
        return playBackDescription;
    }

    public void setPodcastDescription(String description) {
        this.playBackDescription = description;
    }

    public String getPodcastImage() {
        return playBackImage;
    }

    public void setPodcastImage(String image) {
        this.playBackImage = image;
    }

    /**
     * Values stored by setStreamState, which this class keeps without attaching any behavior to
     * them.
     */
    public enum State {
        PLAYING,
        PAUSED,
        STOPPED,
        RESUMED,
        DEFAULT
    }

    /**
     * Only PODCAST and ADVERT make isPodcastOrAdvertStreamType return true, and every other type
     * gives false there.
     */
    public enum StreamType {
        AUDIO,
        PODCAST,
        LIVESTREAM,
        ADVERT,
        VIDEO,
        BILLBOARD,
        TODAY,
        ICE,

    }



}
