/*
 * Applies a per-player chat cooldown and can also trim repeated characters and runs of capitals.
 * Cooldown times are kept by name in the shared LastMessage map and are stored only for messages
 * that get through.
 */
package tr.weldator.sohbetgardiyani;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Spam implements Listener {

	private Ana plugin;
	
	public Spam(Ana plugini){
		this.plugin = plugini;
	}
	
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		if (event.getPlayer().hasPermission("chatguardian.chat.spambypass")) {
			return;
		}
		long timeNow = new Date().getTime();
		if (plugin.LastMessage.containsKey(event.getPlayer().getName())) {

			// The cooldown in ms grows linearly from minimum-zaman to max-zaman seconds with
			// onlinePlayers/maxSlots: with 2 and 10 s and 25 of 100 slots, (10−2)×1000×25/100 +
			// 2000 = 4000 ms.
			int delay = ((plugin.ayarlar.getInt("max-zaman") - plugin.ayarlar.getInt("minimum-zaman")) * 1000 * plugin.onlinePlayers / plugin.maxSlots) + plugin.ayarlar.getInt("minimum-zaman") * 1000;
			long diff = timeNow - (plugin.LastMessage.get(event.getPlayer().getName()));
			if (diff < delay) {
				event.getPlayer().sendMessage(plugin.ayarlar.getString("spam-msg").replace("&", "§"));
				event.setCancelled(true);
				return;
			}
		}
		
		if ((plugin.ayarlar.getBoolean("antichar")) || (plugin.ayarlar.getBoolean("anticaps"))) {
			String endmsg = event.getMessage();
			
			if(plugin.ayarlar.getBoolean("antichar")){
				// Any non-digit repeated four or more times in a row becomes one character, so
				// "nooooo" becomes "no".
				endmsg = endmsg.replaceAll("([\\D])\\1{3,}", "$1");
			}
			
			if(plugin.ayarlar.getBoolean("anticaps")){
				// Only runs of two or more capitals are lowered, so a single capital, such as at
				// the start of a sentence, is kept.
				Pattern pattern = Pattern.compile("([A-Z]){2,}");
				Matcher matcher = pattern.matcher(endmsg);
				StringBuffer sb = new StringBuffer();
				while (matcher.find()){
					matcher.appendReplacement(sb, matcher.group().toLowerCase());
				}
				matcher.appendTail(sb);
				endmsg = sb.toString();
			}
			event.setMessage(endmsg);
		}
		plugin.LastMessage.put(event.getPlayer().getName(), timeNow);
	}
	
}
