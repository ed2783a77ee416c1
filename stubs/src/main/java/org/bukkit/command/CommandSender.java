// Stand-in for the Bukkit server API, only what the plug-in calls; not the real Bukkit.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.Bukkit;

public class CommandSender {
    private final String name;
    private final boolean op;
    public final Set<String> permissions = new HashSet<>();
    /** Every message this sender received, in order. */
    public final List<String> received = new ArrayList<>();

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public void sendMessage(String message) {
        received.add(message);
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }
}
