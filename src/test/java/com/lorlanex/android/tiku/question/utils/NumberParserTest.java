/*
 * Checks NumberParser's shared instance: a decimal formats to one place and a whole number drops
 * its point, trailing zeros are trimmed, and unparsable text yields the given default or null.
 */
package com.lorlanex.android.tiku.question.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NumberParserTest {
    private final NumberParser parser = NumberParser.INSTANCE;

    @Test
    public void formatsAndTrimsScores() {
        assertEquals("3.1", parser.formatDecimal(3.14));
        assertEquals("2", parser.formatDecimal(2.0));
        assertEquals("100", parser.trimTrailingZeros("100.00"));
    }

    @Test
    public void badInputFallsBack() {
        assertEquals(1.5f, parser.parseFloatOrDefault("x", 1.5f), 0f);
        assertNull(parser.parseIntOrNull("12a"));
    }
}
