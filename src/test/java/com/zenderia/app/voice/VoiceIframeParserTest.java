/*
 * Robolectric tests of VoiceIframeParser.parse on post HTML. A voice iframe is cut out with the
 * text before and after it kept whole, and an iframe from another site gives null.
 */
package com.zenderia.app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A voice reply's iframe in a post: found (a scheme-less src too) and split from the text around it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceIframeParserTest {

    @Test
    public void theVoiceIframeIsSplitFromTheText() {
        // The src starts with // and no scheme, and is still recognised.
        String iframe = "<iframe src=\"//m.community.example/voice/player?no=5\" width=\"280\"></iframe>";
        VoiceIframeParser.Info info = VoiceIframeParser.parse("<p>hi</p>" + iframe + "<p>bye</p>", VoiceIframeParser.DEFAULT_BASE, true);

        assertEquals("<p>hi</p>", info.getPrefix());
        // The iframe comes back exactly as written, attributes included.
        assertEquals(iframe, info.getIframe());
        assertEquals("<p>bye</p>", info.getSuffix());
    }

    @Test
    public void anotherIframeIsNoVoice() {
        // null, not an empty result, is how parse reports HTML that holds no voice iframe.
        assertNull(VoiceIframeParser.parse("<iframe src=\"https://www.youtube.com/embed/x1\"></iframe>", VoiceIframeParser.DEFAULT_BASE, true));
    }
}
