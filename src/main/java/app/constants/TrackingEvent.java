/*
 * Holds one tracking entry: event name, optional offset and URL as strings, plus enabled and
 * repeatable flags that start false.
 */
package app.constants;

/**
 * A VAST tracking URL and the player event that sends it.
 */
public class TrackingEvent {
    private String event = "";
    /**
     * The raw offset string, "" when the event has none.
     */
    private String offset = "";
    private String url = "";
    private boolean enabled;
    private boolean repeatable;

    public String getEvent() { return event; }
    public void setEvent(String event) { this.event = event; }
    public String getOffset() { return offset; }
    public void setOffset(String offset) { this.offset = offset; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isRepeatable() { return repeatable; }
    public void setRepeatable(boolean repeatable) { this.repeatable = repeatable; }

    @Override
    public String toString() {
        // repeatable is left out of the logged text.
        return "TrackingEvent[" + event + " offset=" + offset + " enabled=" + enabled + " url=" + url + "]";
    }
}
