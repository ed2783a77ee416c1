/*
 * Rewrites chat that is mostly upper case into sentence case, unless the protection setting is off
 * or the sender has the caps bypass permission.
 */
package tr.weldator.sohbetgardiyani;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Caps implements Listener{
	
	private Ana plugin;
	
	public Caps(Ana plugini){
		this.plugin = plugini;
	}
	
	@EventHandler
	public void capsKontrol(AsyncPlayerChatEvent e){
		
		if(!plugin.ayarlar.getBoolean("capslock-protection-enabled")){
			return;
		}		
		
		if(e.getPlayer().hasPermission("chatguardian.chat.capsbypass")){
			return;
		}
		
		String message = e.getMessage();
		
		if(message.length()>5){
			
			int buyuk = 0;
			
			for(char c : message.toCharArray()){
				if(c >= 'A' && c <= 'Z'){
					buyuk++;
				}
			}
			
			// Only ASCII A–Z are counted, and the rewrite needs at least half: a 10-character
			// message with 5 capitals is changed, since 10/2 is 5.
			if(buyuk >= message.length()/2){
				message = message.toLowerCase();
				message = message.substring(0, 1).toUpperCase() + message.substring(1);
				e.setMessage(message);
			}
		}
	}
	
}
