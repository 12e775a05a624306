/*
 * Holds one process-wide clock and timer state that commands change and that the client tick and
 * HUD read. Each control sets mode, direction, colour and the running flag together. tick() turns
 * elapsed System.nanoTime into whole seconds, which it adds to or subtracts from totalSeconds.
 * getDisplayString() formats either the wall clock or totalSeconds. Every public method is
 * synchronized on the single instance, so a read never sees a half-applied mode change.
 */
package org.drasara.timerandclock;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class TimerState {
    public enum Mode { REALTIME, UP, DOWN }

    private static final TimerState INSTANCE = new TimerState();

    private volatile Mode mode = Mode.REALTIME;
    private volatile boolean show = true;
    private volatile boolean running = false; // whether timer progress is active
    private volatile boolean twelveHour = false; // 12 vs 24
    /**
     * RGB only, with no alpha byte; the renderer fills in alpha before drawing.
     */
    private volatile int color = 0xFFFF00; // default yellow RGB
    private volatile long totalSeconds = 0L; // base used when paused or starting values
    private volatile int direction = 1; // 1 for up, -1 for down
    /**
     * Reference point for tick(). It is reset whenever a timer starts or resumes, so time spent
     * paused is not counted.
     */
    private volatile long lastNano = System.nanoTime();

    private TimerState() {}

    public static TimerState get() {
        return INSTANCE;
    }

    // --- controls ---
    public synchronized void showRealtime() {
        this.mode = Mode.REALTIME;
        this.show = true;
        this.running = false;
        this.color = 0xFFFF00; // yellow for realtime
        System.out.println("TimerState: show realtime");
    }

    public synchronized void set12Hour(boolean enabled) {
        this.twelveHour = enabled;
    }

    public synchronized void startUpFromZero() {
        this.mode = Mode.UP;
        this.totalSeconds = 0L;
        this.direction = 1;
        this.running = true;
        this.show = true;
        this.color = 0x00FF00; // green for up
        this.lastNano = System.nanoTime();
        System.out.println("TimerState: started UP from 0s");
    }

    public synchronized void startDownFrom(long seconds) {
        this.mode = Mode.DOWN;
        // Negative input is clamped to 0; a zero start still sets running and is stopped by the
        // first tick one second or more later.
        this.totalSeconds = Math.max(0, seconds);
        this.direction = -1;
        this.running = true;
        this.show = true;
        this.color = 0xFF0000; // red for down
        this.lastNano = System.nanoTime();
        System.out.println("TimerState: started DOWN from " + this.totalSeconds + "s");
    }

    public synchronized void pause() {
        // pause the running timer, keep totalSeconds so we can resume later
        this.running = false;
        System.out.println("TimerState: paused");
    }

    public synchronized void resume() {
        // REALTIME has no timer to continue, so this does nothing. After a countdown has hit zero,
        // resuming makes the next whole-second tick clamp it back to 0 and stop.
        if (this.mode == Mode.UP || this.mode == Mode.DOWN) {
            this.running = true;
            this.lastNano = System.nanoTime();
            System.out.println("TimerState: resumed");
        }
    }

    public synchronized void stopAndResetToRealtime() {
        // stop everything and revert to showing real time
        this.running = false;
        this.mode = Mode.REALTIME;
        this.show = true;
        this.color = 0xFFFF00; // yellow for realtime
        this.totalSeconds = 0L;
        System.out.println("TimerState: stopped and reset to realtime");
    }

    // --- state reads ---
    public synchronized boolean isShow() {
        return show;
    }

    public synchronized int getColor() {
        return color;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized long getTotalSeconds() {
        return totalSeconds;
    }

    public synchronized String getDisplayString() {
        if (mode == Mode.REALTIME) {
            if (!show) return "";
            LocalTime t = LocalTime.now();
            if (twelveHour) {
                DateTimeFormatter fmt = DateTimeFormatter.ofPattern("h:mm:ss a");
                // Pattern letter 'a' gives the locale's am/pm text, lower-cased here, e.g.
                // '3:07:09 pm'.
                return t.format(fmt).toLowerCase();
            } else {
                DateTimeFormatter fmt = DateTimeFormatter.ofPattern("HH:mm:ss");
                return t.format(fmt);
            }
        }

        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. %02d is
        // only a minimum width, so 100 hours or more prints three hour digits.
        long s = Math.max(0L, totalSeconds);
        long hours = s / 3600;
        long minutes = (s % 3600) / 60;
        long seconds = s % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    // Called once per client tick to advance timer if running
    public synchronized void tick() {
        if (!running) return;
        long now = System.nanoTime();
        long deltaNanos = now - lastNano;
        // Under one second nothing changes and lastNano stays put, so the partial second keeps
        // building across ticks.
        if (deltaNanos < 1_000_000_000L) return;
        long secondsElapsed = deltaNanos / 1_000_000_000L;
        // lastNano moves forward by whole seconds only, so the leftover fraction carries over.
        // With 2.7 s elapsed, 2 s are applied and 0.7 s counts toward the next second.
        lastNano += secondsElapsed * 1_000_000_000L;
        totalSeconds += direction * secondsElapsed;

        if (mode == Mode.DOWN) {
            if (totalSeconds <= 0) {
                totalSeconds = 0;
                running = false; // stop at zero and keep showing 00:00:00
            }
        } else if (mode == Mode.UP) {
            if (totalSeconds < 0) totalSeconds = 0;
        }
    }
}
