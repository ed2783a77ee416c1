/*
 * Filters chat against the Words section of words.yml, whose keys are words and whose values are
 * replacement messages. For each key found, a sender without the swear bypass gets the message
 * either replaced or cancelled with a warning, as replace-blacklisted-messages.enabled decides,
 * and can also get a console punishment command with its own message.
 */
package tr.weldator.sohbetgardiyani;

import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Kufur implements Listener{

	private Ana plugin;
	
	public Kufur(Ana plugin){
		this.plugin = plugin;
	}
	
	ConfigurationSection wordSection;
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void kufurKontrol(AsyncPlayerChatEvent e){

		// The section is read again for every message, so words added to kelimeler apply without
		// re-registering the listener.
		wordSection = this.plugin.kelimeler.getConfigurationSection("Words");
		
		if(wordSection == null || wordSection.getKeys(false) == null){
			return;
		}
		
		for(String word : wordSection.getKeys(false)){
			String msg = e.getMessage().toLowerCase();
			Pattern keyPattern = Pattern.compile(".*" + word + ".*");
			// There are two tests: a literal case-insensitive search in the lower-cased message
			// with spaces turned into underscores and & into §, or the key used as a regex that
			// must match the whole lower-cased message.
			if((Ana.containsIgnoreCase(word,msg.replace(" ", "_").replace("&", "§")) || keyPattern.matcher(msg).matches())){
				if(!e.getPlayer().hasPermission("chatguardian.chat.swearbypass")){
					String replacement = this.plugin.kelimeler.getString("Words." + word);
					if(this.plugin.ayarlar.getBoolean("replace-blacklisted-messages.enabled")){
						// The loop goes on after a replacement, so later keys are tested against
						// the replacement text, not the player's original message.
						e.setMessage(replacement);
					}else{
						e.getPlayer().sendMessage(this.plugin.ayarlar.getString("swear-message").replaceAll("&", "§"));
						e.setCancelled(true);
					}
					

					//Sonra Komut Çalıştırmalı Cezayı
					if(plugin.ayarlar.getBoolean("punishments.swear.enabled")){
						String command = this.plugin.ayarlar.getString("punishments.swear.command").replace("%player%", e.getPlayer().getName());
						if(command == null || command.equalsIgnoreCase(" ")){
							return;
						}
						// Chat runs off the main thread, so the command waits for the next tick.
						Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							@Override
							public void run() {
								Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
							}
						}, 0L);
						e.getPlayer().sendMessage(this.plugin.ayarlar.getString("punishments.swear.msg").replaceAll("&", "§").replace("%player%", e.getPlayer().getName()));
					}
					// A blocked message is not checked again for the remaining words.
					if(e.isCancelled()){
						return;
					}
				}
			}


		}
		
	}
	
}
