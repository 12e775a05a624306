/*
 * Registers commands that drive the shared TimerState singleton, and turns a typed duration into
 * whole seconds. Each argument-free command calls one TimerState control and returns 1. timedown
 * reads one word and passes it through parseHMStoSeconds. The parser tries colon forms first, then
 * h/m/s suffix forms, then a bare number, and reports rejections as -1 rather than throwing.
 */
package org.drasara.timerandclock;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class TimeCommands {

    /**
     * Called from the command registration callback with the dispatcher; timestart and timeresume
     * both map to resume, so they behave identically.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("showtime")
            .executes(ctx -> { TimerState.get().showRealtime(); return 1; }));

        dispatcher.register(class_2170.method_9247("timeset12")
            .executes(ctx -> { TimerState.get().set12Hour(true); return 1; }));

        dispatcher.register(class_2170.method_9247("timeset24")
            .executes(ctx -> { TimerState.get().set12Hour(false); return 1; }));

        dispatcher.register(class_2170.method_9247("timeup")
            .executes(ctx -> { TimerState.get().startUpFromZero(); return 1; }));

        dispatcher.register(class_2170.method_9247("timestart")
            .executes(ctx -> { TimerState.get().resume(); return 1; }));

        dispatcher.register(class_2170.method_9247("timepause")
            .executes(ctx -> { TimerState.get().pause(); return 1; }));

        dispatcher.register(class_2170.method_9247("timeresume")
            .executes(ctx -> { TimerState.get().resume(); return 1; }));

        dispatcher.register(class_2170.method_9247("timestop")
            .executes(ctx -> { TimerState.get().stopAndResetToRealtime(); return 1; }));

        // timedown: accepts a single argument which can be "00:15:30", "15:30", "90", "5m", "2h30m", "90s"
        dispatcher.register(class_2170.method_9247("timedown")
            .then(class_2170.method_9244("time", StringArgumentType.word())
                .executes(ctx -> {
                    String time = StringArgumentType.getString(ctx, "time");
                    long seconds = parseHMStoSeconds(time);
                    // A negative result is the parser's failure signal, so 0 is accepted: it
                    // starts a countdown that stops itself on the first tick at least one second
                    // later.
                    if (seconds >= 0) {
                        TimerState.get().startDownFrom(seconds);
                        System.out.println("TimeCommands (server): timedown set to " + seconds + "s (input='" + time + "')");
                        return 1;
                    } else {
                        System.out.println("TimeCommands (server): failed to parse time input '" + time + "'");
                        return 0;
                    }
                })));
    }

    // Parse multiple formats to seconds. Returns -1 on invalid input.
    // Supported formats:
    //  - "HH:MM:SS" (hours : minutes : seconds)
    //  - "MM:SS" (minutes : seconds)
    //  - "SS" (seconds)
    //  - "90s", "5m", "2h30m" etc. (suffix forms)
    public static long parseHMStoSeconds(String s) {
        if (s == null) return -1L;
        s = s.trim().toLowerCase();
        // Input was trimmed and lower-cased above, so '5M' matches the suffix pattern; blank or
        // all-space input is rejected here.
        if (s.isEmpty()) return -1L;
        try {
            // Colon separated forms
            if (s.contains(":")) {
                // split drops trailing empty strings, so '90:' yields one part and ':' yields
                // none, which reaches the invalid branch; ':30' leaves an empty first part that
                // parseLong rejects, ending in the catch.
                String[] parts = s.split(":");
                if (parts.length == 3) {
                    long h = Long.parseLong(parts[0]);
                    long m = Long.parseLong(parts[1]);
                    long sec = Long.parseLong(parts[2]);
                    // parseLong accepts a leading minus sign, so these checks reject input like
                    // '-1:00:00'. Example: '01:15:30' gives 1*3600 + 15*60 + 30 = 4530.
                    if (h < 0 || m < 0 || sec < 0) return -1L;
                    long res = h * 3600 + m * 60 + sec;
                    System.out.println("TimeCommands: parsed '" + s + "' -> " + res + "s");
                    return res;
                } else if (parts.length == 2) {
                    // Minutes are not capped at 59, so '90:30' gives 90*60 + 30 = 5430 seconds.
                    long m = Long.parseLong(parts[0]);
                    long sec = Long.parseLong(parts[1]);
                    if (m < 0 || sec < 0) return -1L;
                    long res = m * 60 + sec;
                    System.out.println("TimeCommands: parsed '" + s + "' -> " + res + "s");
                    return res;
                } else if (parts.length == 1) {
                    // trailing colon such as "90:" leaves a single number of seconds
                    long sec = Long.parseLong(parts[0]);
                    if (sec < 0) return -1L;
                    System.out.println("TimeCommands: parsed '" + s + "' -> " + sec + "s");
                    return sec;
                } else {
                    System.out.println("TimeCommands: invalid colon format '" + s + "'");
                    return -1L;
                }
            }

            // Suffix style like 2h30m15s or 5m or 45s
            if (s.matches(".*[hms].*")) {
                // use regex to capture groups
                // This approach is strict: each component is optional and must be in order h then m then s
                Pattern p = Pattern.compile("^(?:(\\d+)h)?(?:(\\d+)m)?(?:(\\d+)s)?$");
                // Every group is optional, but empty input was already rejected; out-of-order
                // input such as '30m2h' fails to match.
                Matcher m = p.matcher(s);
                if (!m.matches()) {
                    System.out.println("TimeCommands: failed suffix regex for '" + s + "'");
                    return -1L;
                }
                long hours = 0, mins = 0, secs = 0;
                // A group is null when its unit is absent, leaving that part at 0. Example:
                // '2h30m' gives 2*3600 + 30*60 = 9000.
                String gh = m.group(1), gm = m.group(2), gs = m.group(3);
                if (gh != null && !gh.isEmpty()) hours = Long.parseLong(gh);
                if (gm != null && !gm.isEmpty()) mins = Long.parseLong(gm);
                if (gs != null && !gs.isEmpty()) secs = Long.parseLong(gs);
                if (hours < 0 || mins < 0 || secs < 0) return -1L;
                long res = hours * 3600 + mins * 60 + secs;
                System.out.println("TimeCommands: parsed '" + s + "' -> " + res + "s");
                return res;
            }

            // Pure number -> seconds
            if (s.matches("\\d+")) {
                // Only digits get here, so '90' means 90 seconds; a value too large for a long
                // throws and is caught below.
                long sec = Long.parseLong(s);
                if (sec < 0) return -1L;
                System.out.println("TimeCommands: parsed numeric '" + s + "' -> " + sec + "s");
                return sec;
            }

            // Unknown format
            System.out.println("TimeCommands: could not parse '" + s + "'");
            return -1L;
        } catch (Exception e) {
            // Catches the NumberFormatException from parseLong on empty or oversized parts, so a
            // malformed part becomes -1.
            System.out.println("TimeCommands: exception parsing '" + s + "': " + e.getMessage());
            return -1L;
        }
    }
}
