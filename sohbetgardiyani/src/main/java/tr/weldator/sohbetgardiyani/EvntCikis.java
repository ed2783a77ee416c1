/*
 * On quit, removes the player's name from the shared chat and command timestamp maps and lowers
 * the plugin's online player count by one.
 */
package tr.weldator.sohbetgardiyani;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class EvntCikis implements Listener{

	private Ana plugin;
	
	public EvntCikis(Ana plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerLogout(PlayerQuitEvent event){
		// Because entries are keyed by name, a player who rejoins starts with no cooldown.
		if(plugin.LastMessage.containsKey(event.getPlayer().getName())){
			plugin.LastMessage.remove(event.getPlayer().getName());
		}
		
		if(plugin.LastCommand.containsKey(event.getPlayer().getName())){
			plugin.LastCommand.remove(event.getPlayer().getName());
		}
		//Aktif oyuncu sayısı
		plugin.onlinePlayers = plugin.onlinePlayers-1;
	}
	
}
