/*
 * Checks TimeCommands.parseHMStoSeconds on each accepted input form, and that every malformed,
 * negative, blank or null input gives -1 rather than throwing.
 */
package org.drasara.timerandclock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TimeCommandsTest {

    @Test
    void parsesEachAcceptedForm() {
        assertEquals(930, TimeCommands.parseHMStoSeconds("00:15:30"));
        // A field above 59 is not rejected: 0 h plus 90 min gives 5400 s.
        assertEquals(5400, TimeCommands.parseHMStoSeconds("0:90:00"));
        assertEquals(930, TimeCommands.parseHMStoSeconds("15:30"));
        // A trailing colon leaves one field, read as seconds, as does the space-padded bare number
        // below.
        assertEquals(90, TimeCommands.parseHMStoSeconds("90:"));
        assertEquals(90, TimeCommands.parseHMStoSeconds(" 90 "));
        // Suffixed units add up: 2 h = 7200 s plus 30 min = 1800 s gives 9000; the last line shows
        // suffixes are case-insensitive.
        assertEquals(9000, TimeCommands.parseHMStoSeconds("2h30m"));
        assertEquals(3723, TimeCommands.parseHMStoSeconds("1h2m3s"));
        assertEquals(90, TimeCommands.parseHMStoSeconds("90s"));
        assertEquals(7500, TimeCommands.parseHMStoSeconds("2H5M"));
    }

    @Test
    void rejectsMalformedInput() {
        // "30s5m" shows units out of hour, minute, second order are refused, and "-5" that a sign
        // is refused even without colons.
        for (String bad : new String[] { null, "", "  ", "-1:00:00", "-5:30", ":30", "1:2:3:4", ":::", "m5", "5x", "-5", "30s5m" }) {
            assertEquals(-1, TimeCommands.parseHMStoSeconds(bad), "input " + bad);
        }
    }
}
