/*
 * Mutable holder for one VAST ad, filled field by field while an XML handler reads it: scalar
 * values are strings defaulting to "", and repeated elements go into lists. The lists are created
 * once and returned directly, so callers add to them through the getters; trackingEvents also has
 * add, count and indexed-get helpers that all act on that same list.
 */
package app.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * One VAST ad: its linear creative, media file, impressions, clicks and tracking events.
 */
public class AdInfo {
    private String id = "";
    private String sequence = "";
    private String adSystemVersion = "";
    private String adTitle = "";
    private String requestId = "";
    private String error = "";
    private String creativeId = "";
    private String creativeSequence = "";
    /**
     * Timing values are kept as the raw VAST strings; VastModel.getDuration parses duration as
     * hh:mm:ss, while skipOffset and offset are never parsed in this class.
     */
    private String skipOffset = "";
    private String duration = "";
    /**
     * clickThrough holds the single click-through URL, while clickTrackings collects every click
     * tracking URL.
     */
    private String clickThrough = "";
    private String linearType = "";
    private String offset = "";
    /**
     * delivery, type, width, height and bitrate sit beside mediaFileUrl as the attributes of a
     * single media file; a second set of any of them replaces the first.
     */
    private String delivery = "";
    private String type = "";
    private String width = "";
    private String height = "";
    private String bitrate = "";
    private String mediaFileUrl = "";
    /**
     * Kept in the order added, and nothing removes duplicates.
     */
    private List<String> impressions = new ArrayList<>();
    private List<String> clickTrackings = new ArrayList<>();
    /**
     * Tracking events and breakaways share the TrackingEvent type but are separate lists; the
     * helpers below touch only trackingEvents.
     */
    private List<TrackingEvent> trackingEvents = new ArrayList<>();
    private List<TrackingEvent> breakaways = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getSequence() { return sequence; }
    public void setSequence(String sequence) { this.sequence = sequence; }
    public String getAdSystemVersion() { return adSystemVersion; }
    public void setAdSystemVersion(String adSystemVersion) { this.adSystemVersion = adSystemVersion; }
    public String getAdTitle() { return adTitle; }
    public void setAdTitle(String adTitle) { this.adTitle = adTitle; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public String getCreativeId() { return creativeId; }
    public void setCreativeId(String creativeId) { this.creativeId = creativeId; }
    public String getCreativeSequence() { return creativeSequence; }
    public void setCreativeSequence(String creativeSequence) { this.creativeSequence = creativeSequence; }
    public String getSkipOffset() { return skipOffset; }
    public void setSkipOffset(String skipOffset) { this.skipOffset = skipOffset; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getClickThrough() { return clickThrough; }
    public void setClickThrough(String clickThrough) { this.clickThrough = clickThrough; }
    public String getLinearType() { return linearType; }
    public void setLinearType(String linearType) { this.linearType = linearType; }
    public String getOffset() { return offset; }
    public void setOffset(String offset) { this.offset = offset; }
    public String getDelivery() { return delivery; }
    public void setDelivery(String delivery) { this.delivery = delivery; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getBitrate() { return bitrate; }
    public void setBitrate(String bitrate) { this.bitrate = bitrate; }
    public String getMediaFileUrl() { return mediaFileUrl; }
    public void setMediaFileUrl(String mediaFileUrl) { this.mediaFileUrl = mediaFileUrl; }
    /**
     * These are the live lists, not copies: adding to a returned list changes this ad.
     */
    public List<String> getImpressions() { return impressions; }
    public List<String> getClickTrackings() { return clickTrackings; }
    public List<TrackingEvent> getTrackingEvents() { return trackingEvents; }
    public List<TrackingEvent> getBreakaways() { return breakaways; }

    public void addTrackingEvent(TrackingEvent event) { trackingEvents.add(event); }
    public int getTrackingCount() { return trackingEvents.size(); }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getTrackingCount() - 1.
     */
    public TrackingEvent getTrackingEvent(int index) { return trackingEvents.get(index); }
}
