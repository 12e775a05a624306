/*
 * Drives the mod through one StandInClient shared by the whole class and checks the state read
 * through TimerState.get() after each typed command and tick. Because the client and that state
 * outlive each test, resetState returns them to a stopped 24-hour realtime clock first. Elapsed
 * seconds come from wall-clock time, not tick counts, so timing tests sleep before a single tick.
 */
package org.drasara.timerandclock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInClient;

/**
 * Each job through the mod as the loader joins it: the entry points named by fabric.mod.json
 * register on the host's events, and commands are typed into the dispatchers.
 */
class TimerandclockTest {
    /**
     * A zero-padded 24-hour HH:MM:SS string with no am/pm suffix.
     */
    private static final String CLOCK_24 = "\\d\\d:\\d\\d:\\d\\d";
    /**
     * Built once in loadMod, because constructing another would run the entry points and register
     * their listeners and commands again.
     */
    private static StandInClient game;
    private final TimerState state = TimerState.get();

    @BeforeAll
    static void loadMod() throws Exception {
        game = new StandInClient();
    }

    @BeforeEach
    void resetState() {
        // Clears any timer a previous test left running and the 12-hour setting that timeset12
        // leaves behind.
        state.stopAndResetToRealtime();
        state.set12Hour(false);
    }

    /**
     * 1100 ms leaves 100 ms of margin, so a whole second has passed by the next tick.
     */
    private static void waitPastOneSecond() throws InterruptedException {
        Thread.sleep(1100);
    }

    @Test
    void showtimeShowsYellowRealtimeClock() {
        // A running count-up is started first, so showtime is seen switching back to the clock
        // rather than just staying there.
        game.type("timeup");
        assertEquals(1, game.type("showtime"));
        assertFalse(state.isRunning());
        assertEquals(0xFFFF00, state.getColor());
        assertTrue(state.getDisplayString().matches(CLOCK_24));
    }

    @Test
    void timeset12AndTimeset24SwitchClockFormat() {
        assertEquals(1, game.type("timeset12"));
        assertTrue(state.getDisplayString().matches("\\d{1,2}:\\d\\d:\\d\\d [ap]m"), state.getDisplayString());
        // StandInClient.type strips a leading slash, so this reaches the same command as
        // "timeset24".
        assertEquals(1, game.type("/timeset24"));
        assertTrue(state.getDisplayString().matches(CLOCK_24));
    }

    @Test
    void timeupCountsWholeSecondsOnTicks() throws InterruptedException {
        assertEquals(1, game.type("timeup"));
        // Green marks counting up; in the other tests realtime is yellow and a countdown red.
        assertEquals(0x00FF00, state.getColor());
        // Right after timeup one tick still shows zero; only after more than a second does a
        // single tick show 00:00:01.
        game.tick();
        assertEquals("00:00:00", state.getDisplayString());
        waitPastOneSecond();
        game.tick();
        assertEquals("00:00:01", state.getDisplayString());
    }

    @Test
    void timepauseKeepsTimerStillAcrossTicks() throws InterruptedException {
        game.type("timeup");
        assertEquals(1, game.type("timepause"));
        waitPastOneSecond();
        game.tick();
        assertFalse(state.isRunning());
        assertEquals(0, state.getTotalSeconds());
    }

    @Test
    void timestartAndTimeresumeRunPausedTimerButNotRealtime() {
        game.type("timeup");
        game.type("timepause");
        assertEquals(1, game.type("timestart"));
        assertTrue(state.isRunning());
        game.type("timepause");
        assertEquals(1, game.type("timeresume"));
        assertTrue(state.isRunning());

        // Once stopped, the state is realtime, and neither timeresume nor timestart sets it
        // running.
        game.type("timestop");
        game.type("timeresume");
        game.type("timestart");
        assertFalse(state.isRunning());
        assertTrue(state.getDisplayString().matches(CLOCK_24));
    }

    @Test
    void timestopReturnsToRealtime() {
        game.type("timedown 90");
        assertEquals(1, game.type("timestop"));
        assertFalse(state.isRunning());
        assertEquals(0, state.getTotalSeconds());
        assertEquals(0xFFFF00, state.getColor());
        assertTrue(state.getDisplayString().matches(CLOCK_24));
    }

    @Test
    void timedownRunsOnServerAndAsClientCommand() {
        // Typed straight into each dispatcher, which proves timedown is registered on both; 1m30s
        // is 90 s, shown as 00:01:30.
        assertEquals(1, game.serverCommands.execute("timedown 1m30s", new class_2168()));
        assertEquals("00:01:30", state.getDisplayString());
        assertEquals(0xFF0000, state.getColor());
        assertTrue(state.isRunning());

        // A second timedown replaces the running countdown with 2 s.
        assertEquals(1, game.clientCommands.execute("timedown 00:00:02", new FabricClientCommandSource() {}));
        assertEquals("00:00:02", state.getDisplayString());
    }

    @Test
    void timedownWithBadInputFailsAndKeepsState() {
        game.type("timeup");
        // Bad input returns 0 from both paths, and the count-up started by timeup keeps running
        // green at zero.
        assertEquals(0, game.serverCommands.execute("timedown xyz", new class_2168()));
        assertEquals(0, game.type("timedown 5x"));
        assertTrue(state.isRunning());
        assertEquals(0x00FF00, state.getColor());
        assertEquals("00:00:00", state.getDisplayString());
    }

    @Test
    void countdownStopsAtZero() throws InterruptedException {
        // After 1.1 s one tick reaches zero and stops the timer, and the HUD draw in that same
        // tick shows 00:00:00.
        game.type("timedown 1");
        waitPastOneSecond();
        game.tick();
        assertEquals("00:00:00", state.getDisplayString());
        assertFalse(state.isRunning());
        assertEquals("00:00:00", game.drawContext.text);
    }

    @Test
    void hudDrawsDisplayTextCenteredAboveBottom() {
        game.type("timedown 90");
        game.tick();
        int textWidth = game.client.field_1772.method_27525(class_2561.method_30163("00:01:30"));
        assertEquals("00:01:30", game.drawContext.text);
        assertEquals((427 - textWidth) / 2, game.drawContext.x);
        assertEquals(240 - 80, game.drawContext.y);
        // The red colour with full alpha added, as drawn colours are ARGB.
        assertEquals(0xFFFF0000, game.drawContext.color);
    }

    @Test
    void dataGeneratorCreatesOnePack() throws Exception {
        // The entry points listed under fabric-datagen in fabric.mod.json make one createPack call
        // in total.
        assertEquals(1, StandInClient.runDataGenerators().packsCreated);
    }
}
