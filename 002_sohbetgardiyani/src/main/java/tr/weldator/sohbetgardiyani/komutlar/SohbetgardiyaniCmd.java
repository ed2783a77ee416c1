package tr.weldator.sohbetgardiyani.komutlar;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import tr.weldator.sohbetgardiyani.Ana;

public class SohbetgardiyaniCmd implements CommandExecutor {

    private Ana plugin;

    public SohbetgardiyaniCmd(Ana plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
        // The permission is checked before args, so users without it only get the no-perm message.
        if (komut.getName().equalsIgnoreCase("chatguardian")) {
            if (!gonderen.hasPermission("chatguardian.commands.chatguardian")) {
                gonderen.sendMessage(plugin.c.getString("Messages.no-perm").replaceAll("&", "§"));
                return true;
            }
            if (args.length == 0) {
                {
                    gonderen.sendMessage(ChatColor.WHITE + "========== [ " + ChatColor.BLUE + "ChatGuardian v4 " + ChatColor.WHITE + "] ==========");
                    gonderen.sendMessage(ChatColor.BLUE + "Author: " + ChatColor.WHITE + ">>SampleDev<<");
                    gonderen.sendMessage(ChatColor.BLUE + "Version: " + ChatColor.WHITE + "v4.0");
                    gonderen.sendMessage(ChatColor.BLUE + "Discord: " + ChatColor.WHITE + ">>SampleDev<<#0000");
                }
            }
        }
        // Also reached after the info screen. Returning false makes Bukkit show the command's
        // usage text.
        return false;
    }
}
