// Stand-in for the Bukkit server API, only what the plug-in calls; not the real Bukkit.
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
