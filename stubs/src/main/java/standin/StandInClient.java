// Stand-in for the game client and Fabric Loader: loads the mods named by fabric.mod.json on the
// classpath, fires the events that the host fires, takes typed chat commands from standard input,
// and ticks and draws the HUD 20 times a second. Started with the argument "datagen" it runs the
// data generator entry points instead.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7157;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class StandInClient {
    public final CommandDispatcher<class_2168> serverCommands = new CommandDispatcher<>();
    public final CommandDispatcher<FabricClientCommandSource> clientCommands = new CommandDispatcher<>();
    public final class_310 client = new class_310(427, 240);
    public final class_332 drawContext = new class_332();

    /** Starts the mods as the loader does, then lets them register their commands. */
    public StandInClient() throws Exception {
        for (ModInitializer mod : entrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : entrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        CommandRegistrationCallback.EVENT.invoker().register(serverCommands, new class_7157(), class_2170.class_5364.field_25421);
        ClientCommandRegistrationCallback.EVENT.invoker().register(clientCommands, new class_7157());
    }

    /** Creates the entry points of one kind that fabric.mod.json names. */
    static <T> List<T> entrypoints(String kind, Class<T> type) throws Exception {
        List<T> created = new ArrayList<>();
        try (Reader in = new InputStreamReader(StandInClient.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonArray names = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind);
            if (names == null) return created;
            for (JsonElement name : names) created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return created;
    }

    public static FabricDataGenerator runDataGenerators() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (DataGeneratorEntrypoint entry : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entry.onInitializeDataGenerator(generator);
        }
        return generator;
    }

    /** Runs a typed command on the client's dispatcher if it knows the first word, else on the server's. */
    public int type(String line) {
        String command = line.trim();
        if (command.startsWith("/")) command = command.substring(1);
        if (clientCommands.knows(command.split("\\s+")[0])) return clientCommands.execute(command, new FabricClientCommandSource() {});
        return serverCommands.execute(command, new class_2168());
    }

    /** One game tick: the end-of-tick event, then the HUD is drawn. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, 1.0f);
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("datagen")) {
            System.out.println("[client] data generation created " + runDataGenerators().packsCreated + " pack(s)");
            return;
        }
        StandInClient game = new StandInClient();
        ConcurrentLinkedQueue<String> typed = new ConcurrentLinkedQueue<>();
        AtomicBoolean ended = new AtomicBoolean();
        Thread chat = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) typed.add(line);
            } catch (Exception e) {
                System.out.println("[client] chat input failed: " + e.getMessage());
            }
            ended.set(true);
        });
        chat.setDaemon(true);
        chat.start();
        while (true) {
            boolean last = ended.get();
            for (String line; (line = typed.poll()) != null; ) {
                if (line.isBlank()) continue;
                try {
                    System.out.println("[client] " + line.trim() + " -> result " + game.type(line));
                } catch (IllegalArgumentException e) {
                    System.out.println("[client] " + e.getMessage());
                }
            }
            if (last) return;
            game.tick();
            Thread.sleep(50);
        }
    }
}
