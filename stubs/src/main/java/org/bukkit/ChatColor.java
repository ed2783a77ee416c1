// Stand-in for the Bukkit server API, only what the plug-in calls; not the real Bukkit.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
