/*
 * Allows one chat message per spam-delay seconds: the first message puts the player in the shared
 * flood list and schedules a sync task to take them out, and any message sent while they are
 * listed is cancelled.
 */
package tr.weldator.sohbetgardiyani;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Flood implements Listener{

	private Ana plugin;
	
	public Flood(Ana plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void floodKoruma(AsyncPlayerChatEvent e){
		
		if(!plugin.ayarlar.getBoolean("spam-protection-enabled")){
			return;
		}		
		
		if(e.getPlayer().hasPermission("chatguardian.chat.spambypass")){
			return;
		}
		
		final Player player = e.getPlayer();
		if(this.plugin.floodListesi.contains(player)){
			e.setCancelled(true);	
			player.sendMessage(plugin.ayarlar.getString("spam-msg").replaceAll("&", "§"));

		}else{
			this.plugin.floodListesi.add(player);
			// msjAralik holds spam-delay from enable; with a value of 3, the player stays listed
			// for 60 ticks.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				@Override
				public void run() {
					plugin.floodListesi.remove(player);
				}
			}, this.plugin.msjAralik*20);
		}
		
	}
	
}
