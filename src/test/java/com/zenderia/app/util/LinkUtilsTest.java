/*
 * Checks that replaceIframes turns both an embed frame and a youtu.be link into youtube.com/v/
 * addresses.
 */
package com.zenderia.app.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A post's YouTube frames and links turned into embeds. */
@RunWith(RobolectricTestRunner.class)
public class LinkUtilsTest {
    @Test
    public void videoAddressesKeepTheirDollarSignsAndBackslashes() {
        // $1 and \ are special in Java regex replacement text, so they show whether the addresses
        // are inserted literally.
        String html = LinkUtils.replaceIframes("<iframe src=\"https://www.youtube.com/embed/ab$1\"></iframe> https://youtu.be/cd\\e", true);
        assertTrue(html, html.contains("https://www.youtube.com/v/ab$1\"") && html.contains("https://www.youtube.com/v/cd\\e\""));
    }
}
