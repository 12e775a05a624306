// Stand-in for Brigadier's command dispatcher: keeps the registered command trees and runs typed input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Whether a registered command starts with this word. */
    public boolean knows(String word) {
        return roots.stream().anyMatch(root -> root.accepts(word, new HashMap<>()));
    }

    /** Walks the nodes word by word and runs the command of the node the input ends on; the mod's commands read nothing from the source. */
    public int execute(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        for (String word : input.trim().split("\\s+")) {
            node = nodes.stream().filter(n -> n.accepts(word, arguments)).findFirst().orElse(null);
            if (node == null) throw new IllegalArgumentException("Unknown or incorrect command at '" + word + "': " + input);
            nodes = node.children;
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(arguments));
    }
}
