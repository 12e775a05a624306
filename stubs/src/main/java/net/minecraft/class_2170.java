// Stand-in for the game's command manager: builders for server commands.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {
    // literal
    public static ArgumentBuilder<class_2168> method_9247(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    // argument
    public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }

    // registration environment; the stand-in client runs an integrated server
    public enum class_5364 { field_25421 }
}
