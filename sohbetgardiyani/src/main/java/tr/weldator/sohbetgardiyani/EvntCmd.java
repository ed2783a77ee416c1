/*
 * Throttles commands at lowest priority, cancelling one sent within command-delay seconds of that
 * player's last accepted command; times are kept by name in the shared LastCommand map, which the
 * quit handler clears.
 */
package tr.weldator.sohbetgardiyani;

import java.util.Date;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class EvntCmd implements Listener{
	
	private Ana plugin;
	
	public EvntCmd(Ana plugini){
		plugin = plugini;
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		// Eğer kısıtlama varsa.
		if (plugin.ayarlar.getInt("command-delay") != 0) {
			// Yetkisi olan oyuncu kısıtlanmaz
			if (event.getPlayer().hasPermission("chatguardian.chat.commandspambypass")) {
				return;
			}
			long timeNow = new Date().getTime();
			
			// Eğer oyuncu daha önceden gönderimiş ise
			if (plugin.LastCommand.containsKey(event.getPlayer().getName())) {
				long diff = timeNow - (plugin.LastCommand.get(event.getPlayer().getName()));
				// The delay is set in seconds and compared in milliseconds: with command-delay 3,
				// a command 2500 ms after the last one is cancelled.
				if (diff < plugin.ayarlar.getInt("command-delay") * 1000) {
					event.getPlayer().sendMessage(plugin.ayarlar.getString("command-spam-msg").replace("&", "§"));
					event.setCancelled(true);
					return;
				}
			}
			// Only accepted commands store a new time, so blocked attempts do not extend the wait.
			plugin.LastCommand.put(event.getPlayer().getName(), timeNow);
		}
	}
	
}
