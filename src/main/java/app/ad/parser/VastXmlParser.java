/*
 * Parses a VAST XML stream into a VastModel, building one AdInfo from the whole document. parse
 * resets the model and the current ad, then hands the stream and a VastSaxHandler to parseStream.
 * The handler writes tagName, textBuffer, closingTag and startTime directly and calls handleEvent
 * for each element text or attribute value. handleEvent logs non-empty values and forwards them to
 * applyEvent, which routes them by element and attribute into the current AdInfo or a
 * TrackingEvent under construction. At end of document the ad is appended to the model that
 * getResult returns.
 */
package app.ad.parser;

import android.content.Context;

import app.location.AdLog;
import app.constants.AdInfo;
import app.constants.TrackingEvent;
import app.constants.VastModel;

import java.io.InputStream;
import java.util.Calendar;

import org.xml.sax.helpers.DefaultHandler;

public class VastXmlParser extends StreamAdParser {

    /**
     * These package-private fields are written by VastSaxHandler while a parse runs.
     */
    String tagName = "";
    String closingTag = "";

    StringBuffer textBuffer = new StringBuffer();
    /**
     * Set at startDocument, used to log elapsed milliseconds at endDocument, then reset to 0.
     */
    long startTime = 0L;
    private DefaultHandler handler;
    private VastModel vastModel;
    /**
     * Created only through ensureAd, on an Ad id or an Error value. Every other branch that writes
     * to it needs one of those to have arrived first.
     */
    private AdInfo ad;
    /**
     * Built across several events of one Tracking element: the event value creates it, the offset
     * fills it in, and the text URL adds it to the ad.
     */
    private TrackingEvent tracking;
    private TrackingEvent breakaway;

    public VastXmlParser() {
        handler = new VastSaxHandler(this);
    }

    private void ensureAd() {
        if (ad == null) {
            ad = new AdInfo();
        }
    }

    /**
     * An event with attribute "" carries an element's text, and any other event carries one
     * attribute's value. Null or empty values never reach this method.
     */
    private void applyEvent(XmlEvent xmlEvent) {
        String thisValue = xmlEvent.value;
        if ("VAST".equals(xmlEvent.element)) {
            if ("version".equals(xmlEvent.attribute)) {
                vastModel.setVastVersion(thisValue);
            }
        } else if ("Ad".equals(xmlEvent.element)) {
            if ("id".equals(xmlEvent.attribute)) {
                ensureAd();
                ad.setId(thisValue);
            } else if ("sequence".equals(xmlEvent.attribute)) {
                ad.setSequence(thisValue);
            }
        } else if ("adsystem".equals(xmlEvent.element)) {
            // Only the version attribute is stored; the element's own text has an empty attribute
            // and is skipped.
            String attr = xmlEvent.attribute;
            if (attr != null && !"".equals(attr)) {
                if ("version".equals(xmlEvent.attribute)) {
                    ad.setAdSystemVersion(thisValue);
                }
            }
        } else if ("AdTitle".equals(xmlEvent.element)) {
            String attr = xmlEvent.attribute;
            if (attr == null || "".equals(attr)) {
                ad.setAdTitle(thisValue);
            }
        } else if ("requestID".equals(xmlEvent.element)) {
            String attr = xmlEvent.attribute;
            if (attr == null || "".equals(attr)) {
                ad.setRequestId(thisValue);
            }
        } else if ("Error".equals(xmlEvent.element)) {
            String attr = xmlEvent.attribute;
            if (attr == null || "".equals(attr)) {
                ensureAd();
                ad.setError(thisValue);
            }
        } else if ("Impression".equals(xmlEvent.element)) {
            String attr = xmlEvent.attribute;
            if (attr == null || "".equals(attr)) {
                // Each Impression element adds one URL, so repeated elements build up a list.
                ad.getImpressions().add(thisValue);
            }
        } else if ("Creative".equals(xmlEvent.element)) {
            if ("id".equals(xmlEvent.attribute)) {
                ad.setCreativeId(thisValue);
            } else if ("sequence".equals(xmlEvent.attribute)) {
                ad.setCreativeSequence(thisValue);
            }
        } else if ("Linear".equals(xmlEvent.element)) {
            if ("skipoffset".equals(xmlEvent.attribute)) {
                ad.setSkipOffset(thisValue);
            }
        } else if ("Duration".equals(xmlEvent.element)) {

            String attr = xmlEvent.attribute;
            if (attr == null || "".equals(attr)) {
                ad.setDuration(thisValue);
            }
        } else if ("Tracking".equals(xmlEvent.element)) {
            if ("event".equals(xmlEvent.attribute)) {
                tracking = new TrackingEvent();
                // "skip", in any letter case, gives a disabled event; for example event="Skip" is
                // disabled and event="start" is enabled.
                if (!"skip".equalsIgnoreCase(thisValue)) {
                    tracking.setEnabled(true);
                } else {
                    tracking.setEnabled(false);
                }
                tracking.setRepeatable(false);
                tracking.setEvent(thisValue);
                AdLog.log("trackingSize : " + ad.getTrackingCount());
            } else if ("offset".equals(xmlEvent.attribute)) {
                tracking.setOffset(thisValue);
            } else {
                String attr = xmlEvent.attribute;
                if (attr == null || "".equals(attr)) {
                    // The event joins the ad only when its URL text arrives, so a Tracking element
                    // without text is never added.
                    tracking.setUrl(thisValue);
                    ad.addTrackingEvent(tracking);
                }
            }
        } else if ("Breakaway".equals(xmlEvent.element)) {
            String attr = xmlEvent.attribute;
            if (attr == null || "".equals(attr)) {
                // Each Breakaway text gets a new disabled, non-repeatable event.
                breakaway = new TrackingEvent();
                breakaway.setUrl(thisValue);
                breakaway.setEnabled(false);
                breakaway.setRepeatable(false);
                ad.getBreakaways().add(breakaway);
            }
        } else if ("ClickThrough".equals(xmlEvent.element)) {
            String attr = xmlEvent.attribute;
            if (attr == null || "".equals(attr)) {
                ad.setClickThrough(thisValue);
            }
        } else if ("LinearType".equals(xmlEvent.element)) {
            String attr = xmlEvent.attribute;
            if (attr == null || "".equals(attr)) {
                ad.setLinearType(thisValue);
            }
        } else if ("ClickTracking".equals(xmlEvent.element)) {
            String attr = xmlEvent.attribute;
            if (attr == null || "".equals(attr)) {
                ad.getClickTrackings().add(thisValue);
            }
        } else if ("Offset".equals(xmlEvent.element)) {
            String attr = xmlEvent.attribute;
            if (attr == null || "".equals(attr)) {
                ad.setOffset(thisValue);
            }
        } else if ("MediaFile".equals(xmlEvent.element)) {
            // These setters overwrite single fields, so with several MediaFile elements the last
            // value seen for each field remains.
            if ("delivery".equals(xmlEvent.attribute)) {
                ad.setDelivery(thisValue);
            } else if ("type".equals(xmlEvent.attribute)) {
                ad.setType(thisValue);
            } else if ("width".equals(xmlEvent.attribute)) {
                ad.setWidth(thisValue);
            } else if ("height".equals(xmlEvent.attribute)) {
                ad.setHeight(thisValue);
            } else if ("bitrate".equals(xmlEvent.attribute)) {
                ad.setBitrate(thisValue);
            } else {
                String attr = xmlEvent.attribute;
                if (attr == null || "".equals(attr)) {
                    ad.setMediaFileUrl(thisValue);
                }
            }
        }
    }

    @Override
    public boolean parse(Context context, InputStream inputStream) {
        // The model object is reused across parses, so a result fetched earlier is cleared and
        // refilled.
        if (vastModel == null) {
            vastModel = new VastModel();
        } else {
            vastModel.clear();
        }
        // Clearing the ad makes the next Ad id or Error create a new AdInfo for this document.
        ad = null;

        return parseStream(inputStream, handler);
    }

    @Override
    public VastModel getResult() {
        return vastModel;
    }

    public void handleEvent(XmlEvent xmlEvent) {
        String thisValue = xmlEvent.value;
        // The start and end markers carry "" as their value, so they skip applyEvent and are
        // handled only by the branches below.
        if (thisValue != null && !"".equals(thisValue)) {
            if ("".equals(xmlEvent.attribute)) {
                AdLog.log("☆main : " + xmlEvent.element);
            } else {
                AdLog.log("☆main : " + xmlEvent.element + " /   sub : " + xmlEvent.attribute);
            }
            AdLog.log("Value : " + xmlEvent.value);
            applyEvent(xmlEvent);
        }
        AdLog.log("\n");
        if ("startDocument".equals(xmlEvent.element)) {
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("☆☆☆☆☆☆☆☆☆☆☆☆☆Parsing start☆☆☆☆☆☆☆☆☆☆☆☆☆");
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");

        } else if ("endDocument".equals(xmlEvent.element)) {
            // A new buffer keeps leftover text out of the next parse.
            textBuffer = new StringBuffer();
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("☆☆☆☆☆☆☆☆☆☆☆☆☆Parsing end☆☆☆☆☆☆☆☆☆☆☆☆☆");
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("☆endDocument☆ GAP: " + (Calendar.getInstance().getTimeInMillis() - startTime));
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");
            startTime = 0;
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");
            AdLog.log("\n");

            // This requires that an ad was created during the document.
            if (ad.getTrackingCount() > 0) {
                for (int i = 0; i < ad.getTrackingCount(); i++) {
                    TrackingEvent tracking = ad.getTrackingEvent(i);
                    AdLog.log(tracking.toString() + "\n");
                }
            }

            // Called once per endDocument, so each parse adds the single ad it built.
            vastModel.addAd(ad);
            AdLog.log(vastModel.toString());
        }
    }

    /**
     * An inner class, so instances are created through a parser instance as parser.new XmlEvent.
     * The value is either element text or an attribute value.
     */
    public class XmlEvent {
        public String attribute;
        public String element;
        public String value;

        public XmlEvent(String element, String attribute, String value) {
            this.element = element;
            this.attribute = attribute;
            this.value = value;
        }
    }
}
