/*
 * Turns SAX callbacks into XmlEvent objects and passes them to the owning VastXmlParser's
 * handleEvent, using that parser's tagName, closingTag, textBuffer and startTime fields as shared
 * state. startElement records the current tag and starts a new text buffer, characters appends to
 * it, and endElement sends the trimmed text as a value event when the closing tag matches the last
 * opened one. For a fixed set of elements, chosen attributes are sent as one event each, even when
 * absent, in which case the value is null. Document start and end send marker events that bracket
 * the run.
 */
package app.ad.parser;

import java.util.Calendar;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class VastSaxHandler extends DefaultHandler {
    final VastXmlParser parser;

    VastSaxHandler(VastXmlParser parser) {
        this.parser = parser;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // A parser may deliver one element's text in several chunks, so the text is appended
        // rather than replaced.
        parser.textBuffer.append(parser.toText(ch, start, length));
    }

    @Override
    public void endDocument() {
        // This marker makes the parser append the ad it has built to its model.
        parser.handleEvent(parser.new XmlEvent("endDocument", "", ""));
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        parser.closingTag = name;

        // Text is sent only for a leaf: for <Duration>00:00:15</Duration> the value "00:00:15" is
        // emitted, but when </Ad> closes after a child, tagName still names that child and nothing
        // is sent.
        if (parser.tagName.equals(parser.closingTag)) {
            // Whitespace-only text, such as indentation between tags, trims to empty and is
            // dropped.
            if (parser.textBuffer != null && parser.textBuffer.toString().trim().getBytes().length > 0
                    && !"\n".equals(parser.textBuffer.toString().trim())) {
                parser.handleEvent(parser.new XmlEvent(parser.tagName, "", parser.textBuffer.toString().trim()));
            }
        }
    }

    @Override
    public void startDocument() {
        parser.startTime = Calendar.getInstance().getTimeInMillis();
        parser.handleEvent(parser.new XmlEvent("startDocument", "", ""));
    }

    @Override
    public void startElement(String uri, String localName, String name,
                             Attributes attributes) {
        // Starting a new buffer keeps text from an earlier element out of this one.
        parser.textBuffer = new StringBuffer();
        parser.tagName = name;

        // Tag names are compared case-sensitively against the qualified name. An attribute that is
        // missing still yields an event with a null value, which handleEvent then ignores.
        if ("VAST".equals(parser.tagName)) {
            String attrVal = attributes.getValue("version");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "version", attrVal));
        } else if ("Ad".equals(parser.tagName)) {
            String attrVal = attributes.getValue("id");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "id", attrVal));

            attrVal = attributes.getValue("sequence");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "sequence", attrVal));
        } else if ("adsystem".equals(parser.tagName)) {
            String attrVal = attributes.getValue("version");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "version", attrVal));
        } else if ("Creative".equals(parser.tagName)) {
            String attrVal = attributes.getValue("id");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "id", attrVal));

            attrVal = attributes.getValue("sequence");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "sequence", attrVal));
        } else if ("Linear".equals(parser.tagName)) {
            String attrVal = attributes.getValue("skipoffset");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "skipoffset", attrVal));
        } else if ("Tracking".equals(parser.tagName)) {
            // The event attribute is sent before offset because the parser creates its
            // TrackingEvent on the event value and fills in the offset afterwards.
            String attrVal = attributes.getValue("event");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "event", attrVal));

            attrVal = attributes.getValue("offset");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "offset", attrVal));
        } else if ("MediaFile".equals(parser.tagName)) {
            String attrVal = attributes.getValue("delivery");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "delivery", attrVal));

            attrVal = attributes.getValue("type");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "type", attrVal));

            attrVal = attributes.getValue("width");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "width", attrVal));

            attrVal = attributes.getValue("height");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "height", attrVal));

            attrVal = attributes.getValue("bitrate");
            parser.handleEvent(parser.new XmlEvent(parser.tagName, "bitrate", attrVal));
        }
    }
}
