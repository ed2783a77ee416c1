// Stand-in for the Bukkit server API, only what the plug-in calls; not the real Bukkit.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority {
    LOWEST, NORMAL
}
