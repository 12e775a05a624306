// Stand-in for Brigadier's literal and argument builders: one node of a command tree, a literal word
// or a typed argument, with its children and the command run when input ends on it.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type; // null for a literal
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /** Whether this node takes the word; an argument keeps its parsed value under its name. */
    public boolean accepts(String word, Map<String, Object> arguments) {
        if (type == null) return name.equals(word);
        arguments.put(name, type.parse(word));
        return true;
    }
}
