/*
 * Checks the VAST duration parser: a full h:m:s.ms value becomes milliseconds, and a bad field
 * keeps what was counted before it.
 */
package com.kakao.adfit.common;

import static org.junit.Assert.assertEquals;

import com.kakao.adfit.common.request.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AdFit parts the project carries: the VAST duration parsing. */
@RunWith(RobolectricTestRunner.class)
public class AdFitPartsTest {

    @Test
    public void vastDurationsParseWithTheirMillisecondsAndStopAtABadField() {
        // 1 minute is 60000 ms, 5 seconds add 5000 and the fraction adds 250: 65250.
        assertEquals(65250, TimeUtils.parseDuration("00:01:05.250"));
        // The minutes are counted before the bad seconds field fails (and is logged).
        assertEquals(60000, TimeUtils.parseDuration("1:x"));
    }
}
