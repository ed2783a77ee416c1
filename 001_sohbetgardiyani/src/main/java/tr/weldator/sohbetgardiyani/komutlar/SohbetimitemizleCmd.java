package tr.weldator.sohbetgardiyani.komutlar;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tr.weldator.sohbetgardiyani.Ana;

public class SohbetimitemizleCmd implements CommandExecutor {

	private Ana plugin;

	public SohbetimitemizleCmd(Ana plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
		if (komut.getName().equalsIgnoreCase("clearchat")) {
			// Checked before the cast at the Player line, since console and command blocks are not
			// players.
			if (!(gonderen instanceof Player)) {
				gonderen.sendMessage(
						ChatColor.GOLD + "[ChatGuardian] " + ChatColor.RED + "This command is only for players!");
				return true;
			}

			if (!gonderen.hasPermission("chatguardian.commands.clearchat")) {
				gonderen.sendMessage(ChatColor.GOLD + "[ChatGuardian] " + ChatColor.RED
						+ "You are not allowed to use this command!");
				return true;
			} else {
				Player oyuncu = (Player) gonderen;
				// Push old messages out of view with blank lines
				for (int i = 0; i < 100; i++) {
					oyuncu.sendMessage("");
				}
				oyuncu.sendMessage(
						ChatColor.BLUE + "[ChatGuardian] " + ChatColor.WHITE + "You have cleaned your chat.");
				return true;
			}
		}
		// Reached only when the command name does not match, so Bukkit shows the usage text.
		return false;
	}
}
