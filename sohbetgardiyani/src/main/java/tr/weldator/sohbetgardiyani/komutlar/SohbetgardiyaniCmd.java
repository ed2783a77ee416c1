/*
 * Answers the chatguardian command: senders without its permission get the configured no-perm
 * message, with each & turned into the § color sign, and permitted senders who give no arguments
 * get a fixed info banner.
 */
package tr.weldator.sohbetgardiyani.komutlar;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import tr.weldator.sohbetgardiyani.Ana;

public class SohbetgardiyaniCmd implements CommandExecutor {

	/**
	 * Kept to read message texts from the plugin's ayarlar configuration.
	 */
	private Ana plugin;

	public SohbetgardiyaniCmd(Ana plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
		// Other command names fall through to false, so nothing is sent for them.
		if (komut.getName().equalsIgnoreCase("chatguardian")) {
			if (!gonderen.hasPermission("chatguardian.commands.chatguardian")) {
				gonderen.sendMessage(plugin.ayarlar.getString("Messages.no-perm").replaceAll("&", "§"));
				return true;
			} else {
				// With one or more arguments the banner is skipped.
				if(args.length == 0) {
					gonderen.sendMessage(ChatColor.WHITE + "========== [ " + ChatColor.BLUE + "ChatGuardian v4 " + ChatColor.WHITE + "] ==========");
					gonderen.sendMessage(ChatColor.BLUE + "Author: " + ChatColor.WHITE + "ExampleAuthor");
					gonderen.sendMessage(ChatColor.BLUE + "Version: " + ChatColor.WHITE + "v4.0");
					gonderen.sendMessage(ChatColor.BLUE + "Discord: " + ChatColor.WHITE + "ExampleAuthor#0000");
					return true;
				}
			}
		}
		// Returning false makes Bukkit send the usage text; a permitted call ends here only with
		// arguments.
		return false;
	}
}
