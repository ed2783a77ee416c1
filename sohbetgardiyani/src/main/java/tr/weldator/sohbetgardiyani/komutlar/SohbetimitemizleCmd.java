package tr.weldator.sohbetgardiyani.komutlar;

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
			// The console gets only-for-player here, even if it has the permission.
			if (!(gonderen instanceof Player)) {
				gonderen.sendMessage(plugin.ayarlar.getString("Messages.only-for-player").replaceAll("&", "§"));
				return true;
			}

			if (!gonderen.hasPermission("chatguardian.commands.clearchat")) {
				gonderen.sendMessage(plugin.ayarlar.getString("Messages.no-perm").replaceAll("&", "§"));
				return true;
			} else {
				Player oyuncu = (Player) gonderen;
				// Push old messages out of view with blank lines
				// Only this player's chat is cleared, with 100 blank lines.
				for (int i = 0; i < 100; i++) {
					oyuncu.sendMessage("");
				}
				oyuncu.sendMessage(plugin.ayarlar.getString("Messages.you-cleaned-your-chat").replaceAll("&", "§"));
				// Returning true stops Bukkit from also showing the usage text.
				return true;
			}
		}
		// Reached only when the command name does not match, so Bukkit shows the usage text.
		return false;
	}
}
