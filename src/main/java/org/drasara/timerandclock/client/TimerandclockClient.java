/*
 * Sets up the client side: it starts in 24-hour realtime mode and hooks the HUD renderer into each
 * HUD render pass. It also registers a client-only timedown command that reuses
 * TimeCommands.parseHMStoSeconds. At the end of every client tick it advances TimerState. Without
 * that tick hook a started timer would never move, since tick() is the only method that advances
 * totalSeconds.
 */
package org.drasara.timerandclock.client;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import org.drasara.timerandclock.TimeCommands;
import org.drasara.timerandclock.TimerState;

@Environment(EnvType.CLIENT)
public class TimerandclockClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        System.out.println("TimerAndClockClient loaded!");

        // Enable simple clock by default
        TimerState.get().showRealtime();
        TimerState.get().set12Hour(false);

        // Register HUD renderer
        HudRenderCallback.EVENT.register((context, tickDelta) -> ClockHudRenderer.INSTANCE.render(context));

        // Register a client-side timedown command using the shared time parser
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // Same behaviour as the server timedown: a non-negative result starts the countdown
            // and returns 1, and a failure logs a console line and returns 0.
            dispatcher.register(ClientCommandManager.literal("timedown")
                    .then(ClientCommandManager.argument("time", StringArgumentType.word())
                            .executes(ctx -> {
                                String time = StringArgumentType.getString(ctx, "time");
                                long seconds = TimeCommands.parseHMStoSeconds(time);
                                if (seconds >= 0) {
                                    TimerState.get().startDownFrom(seconds);
                                    System.out.println("TimerAndclockClient: timedown (client) set to " + seconds + "s (input='" + time + "')");
                                    return 1;
                                } else {
                                    System.out.println("TimerAndclockClient: failed to parse timedown input '" + time + "'");
                                    return 0;
                                }
                            }))
            );
        });

        // Update timer every client tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> TimerState.get().tick());
    }
}
