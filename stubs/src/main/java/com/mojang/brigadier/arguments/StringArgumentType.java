// Stand-in for Brigadier's string argument: word() takes one typed word as it is.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }
}
