package tr.weldator.sohbetgardiyani;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EvntGiris implements Listener{

	private Ana plugin;
	
	public EvntGiris(Ana plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerLogin(PlayerJoinEvent event){
		//Aktif oyuncu sayısı
		plugin.onlinePlayers = plugin.onlinePlayers+1;
		// Spam divides by maxSlots, so it is set before anyone can chat.
		plugin.maxSlots = plugin.getServer().getMaxPlayers();
	}
	
}
