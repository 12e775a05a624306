/*
 * Draws TimerState's display text on each HUD render call, in TimerState's colour. The position
 * comes from the size reported through client.method_22683() and the measured text width. Drawing
 * is skipped until the client fields it reads are set, and empty text clears quietly. lastText
 * holds the last text actually drawn, so the console lines print only when the shown text changes
 * rather than every frame.
 */
package org.drasara.timerandclock.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.drasara.timerandclock.TimerState;

@Environment(EnvType.CLIENT)
public enum ClockHudRenderer {
    INSTANCE;

    private String lastText = null;

    public void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) return;
        if (context == null) return;
        if (client.field_1772 == null) return;
        String text = TimerState.get().getDisplayString();
        if (text == null || text.isEmpty()) {
            if (lastText != null) {
                System.out.println("ClockHudRenderer: HUD cleared");
                lastText = null;
            }
            return;
        }
        // Stored colours have no alpha byte; OR-ing 0xFF000000 fills it, e.g. 0xFF0000 becomes
        // 0xFFFF0000.
        int color = TimerState.get().getColor() | 0xFF000000;

        // position: bottom center, 80 pixels above the bottom edge
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();
        int y = height - 80;

        // Use font renderer to get text width so we can center manually
        int textWidth = client.field_1772.method_27525(class_2561.method_30163(text));
        // Example: width 854 and text width 48 give x = (854 - 48) / 2 = 403.
        int x = (width - textWidth) / 2;

        if (!text.equals(lastText)) {
            System.out.println("ClockHudRenderer: about to display '" + text + "' at x=" + x + " y=" + y + " width=" + width + " textWidth=" + textWidth + " color=0x" + Integer.toHexString(color));
        }

        try {
            // Draw at the manually centered position
            context.method_27535(client.field_1772, class_2561.method_30163(text), x, y, color);
            if (!text.equals(lastText)) {
                System.out.println("ClockHudRenderer: displayed '" + text + "'");
                // lastText is updated only after a successful draw, so each new text is logged
                // once.
                lastText = text;
            }
        } catch (NoSuchMethodError | AbstractMethodError nsme) {
            // Fallback: use the centered draw method if the plain one is unavailable
            try {
                // Receives the midpoint width / 2 instead of the computed left edge x.
                context.method_27534(client.field_1772, class_2561.method_30163(text), width / 2, y, color);
                if (!text.equals(lastText)) {
                    System.out.println("ClockHudRenderer: displayed with fallback centered method '" + text + "'");
                    lastText = text;
                }
            } catch (Exception e) {
                System.out.println("ClockHudRenderer: failed to draw HUD (both methods): " + e.getMessage());
                e.printStackTrace();
            }
        } catch (Exception e) {
            System.out.println("ClockHudRenderer: failed to draw HUD: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
