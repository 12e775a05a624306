/*
 * Registers a callback that hands the command dispatcher to TimeCommands.register whenever
 * commands are registered. This is the only setup this entrypoint does.
 */
package org.drasara.timerandclock;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class Timerandclock implements ModInitializer {

    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            TimeCommands.register(dispatcher)
        );
    }
}
