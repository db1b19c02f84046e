/*
 * Base for SAX-driven XML parsers: a subclass passes its handler to parseStream, which drives the
 * whole document through it, and builds character data with toText.
 */
package app.ad.parser;

import app.location.AdLog;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the XML answer parsers, read with SAX.
 */
public abstract class StreamAdParser extends ResponseParser {

    /** False when the document can't be read or the handler fails on it. */
    protected boolean parseStream(InputStream in, DefaultHandler handler) {
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
            return true;
        } catch (Exception e) {
            AdLog.e("xml : " + e);
            return false;
        }
    }

    String toText(char[] ch, int start, int length) {
        return new String(ch, start, length);
    }
}
