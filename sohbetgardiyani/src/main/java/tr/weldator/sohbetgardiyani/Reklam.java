/*
 * Cancels chat lines that look like advertising, but only while advertising-protection-enabled is
 * on and the sender lacks the bypass permission. The sender then gets advertising-msg with &
 * turned into §.
 */
package tr.weldator.sohbetgardiyani;

import java.util.regex.Pattern;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Reklam implements Listener{
	
	private Ana plugin;
	
	//IP adresi (isteğe bağlı port ile) ya da web adresi
	private Pattern ip = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?");
	private Pattern web = Pattern.compile("https?://|www\\.|\\w\\.(com|net|org)\\b", Pattern.CASE_INSENSITIVE);
	
	public Reklam(Ana plugini){
		this.plugin = plugini;
	}
	
	@EventHandler
	public void reklamKontrol(AsyncPlayerChatEvent e){
		
		if(!plugin.ayarlar.getBoolean("advertising-protection-enabled")){
			return;
		}
		
		if(e.getPlayer().hasPermission("chatguardian.chat.advertisingbypass")){
			return;
		}
		
		String message = e.getMessage();
		
		if(ip.matcher(message).find() || web.matcher(message).find()){
			e.setCancelled(true);
			e.getPlayer().sendMessage(plugin.ayarlar.getString("advertising-msg").replaceAll("&", "§"));
		}
	}
	
}
