/*
 * Runs Ana end to end on the stub server. Each test writes a config.yml, loads the plugin from
 * plugin.yml, drives players through join, chat, commands and quit, then checks the lines
 * received. Each baslat makes a fresh Server and Ana over the same temporary folder, so files from
 * one start carry into the next. Scheduled work runs only when tick is called.
 */
package tr.weldator.sohbetgardiyani;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Eklenti sunucunun yüklediği gibi yüklenir; oyuncuların aldığı mesajlar okunur.
 */
public class AnaTest {

	//Denenmeyen korumaları kapatır; bir testin verdiği anahtar bunların yerine geçer
	static final String SESSIZ = "spam-protection-enabled: false\nminimum-zaman: 0\nmax-zaman: 0\nantichar: false\n"
			+ "anticaps: false\ncapslock-protection-enabled: false\nadvertising-protection-enabled: false\ncommand-delay: 0\n";

	/**
	 * JUnit gives each test a new empty folder, which serves as the plugins folder for every
	 * server that test starts.
	 */
	@TempDir
	File klasor;
	Server sunucu;
	Ana ana;

	/**
	 * A null ayarlar writes no config.yml, so the plugin saves its bundled one; any string, even
	 * an empty one, becomes the whole config.yml.
	 */
	void baslat(String ayarlar) throws Exception {
		this.sunucu = new Server(this.klasor, 20);
		if(ayarlar != null){
			File veri = new File(this.klasor, "ChatGuardian");
			veri.mkdirs();
			for(String satir : SESSIZ.split("\n")){
				// The check is on the key plus a colon, so baslat("max-zaman: 20\n") keeps 20 and
				// gains minimum-zaman: 0 and the other lines. Both times at 0 make the Spam delay
				// 0, so Spam never blocks.
				ayarlar += ayarlar.contains(satir.split(":")[0] + ":") ? "" : satir + "\n";
			}
			Files.writeString(new File(veri, "config.yml").toPath(), ayarlar);
		}
		// The cast holds because loadPlugin builds the main class named in plugin.yml and has
		// already run onEnable when it returns.
		this.ana = (Ana) this.sunucu.loadPlugin(getClass().getClassLoader());
	}
	
	void tick(int kac){
		for(int i = 0; i < kac; i++){
			this.sunucu.getScheduler().tick();
		}
	}
	
	static String son(Player oyuncu){
		return oyuncu.received.get(oyuncu.received.size() - 1);
	}
	
	@Test
	public void ilkAcilis() throws Exception {
		this.baslat(null);
		File words = new File(this.klasor, "ChatGuardian/words.yml");
		assertTrue(new File(this.klasor, "ChatGuardian/config.yml").exists());
		assertEquals(List.of("fuck", "bitch", "whore", "motherfucker", "asshole", "fagot", "gay", "lesbian"),
				List.copyOf(this.ana.kelimeler.getConfigurationSection("Words").getKeys(false)));
		Files.writeString(words.toPath(), "Words:\n  darn: Oh dear.\n");
		// words.yml now exists, so the restart loads it without seeding and the file keeps exactly
		// what was written.
		this.baslat(null);
		assertEquals("Words:\n  darn: Oh dear.\n", Files.readString(words.toPath()));
	}
	
	@Test
	public void kufur() throws Exception {
		this.baslat("");
		Player ali = this.sunucu.join("Ali", false);
		// Kufur lowercases the line first, so FUCK matches the key fuck and the whole line becomes
		// that key's text.
		this.sunucu.chat(ali, "what the FUCK");
		assertEquals("<Ali> I actually love you.", son(ali));
		Player veli = this.sunucu.join("Veli", false);
		veli.permissions.add("chatguardian.chat.swearbypass");
		this.sunucu.chat(veli, "you bitch");
		assertEquals("<Veli> you bitch", son(veli));
		
		// This config.yml replaces the earlier one, while words.yml from the first start stays.
		// Ali rejoins as a new Player, so his received list starts empty.
		this.baslat("replace-blacklisted-messages: {enabled: false}\npunishments: {swear: {enabled: true, command: 'kick %player%', msg: '&cPunished %player%'}}\n");
		ali = this.sunucu.join("Ali", false);
		this.sunucu.chat(ali, "you bitch");
		assertEquals(List.of("§cPlease do not swear!", "§cPunished Ali"), ali.received);
		assertEquals(List.of(), this.sunucu.getConsoleSender().received);
		// The punishment command was only scheduled during chat. One tick runs it as the console,
		// and the stub has no kick command.
		this.tick(1);
		assertEquals(List.of("Unknown command: kick Ali"), this.sunucu.getConsoleSender().received);
		
		//Words bölümü olmayan words.yml
		Files.writeString(new File(this.klasor, "ChatGuardian/words.yml").toPath(), "Words:\n");
		this.baslat("");
		Kufur kufurFiltresi = new Kufur(this.ana);
		AsyncPlayerChatEvent olay = new AsyncPlayerChatEvent(this.sunucu.join("Ali", false), "hi");
		assertDoesNotThrow(() -> kufurFiltresi.kufurKontrol(olay));
	}
	
	@Test
	public void flood() throws Exception {
		this.baslat("spam-protection-enabled: true\nspam-delay: 2\n");
		Player ali = this.sunucu.join("Ali", false);
		this.sunucu.chat(ali, "one");
		this.sunucu.chat(ali, "two");
		assertEquals(List.of("<Ali> one", "§cPlease do not spam the chat!"), ali.received);
		// The test expects the flood block to last exactly spam-delay × 20 ticks: still in force
		// after 39, lifted at 40.
		this.tick(39);
		this.sunucu.chat(ali, "three");
		assertEquals("§cPlease do not spam the chat!", son(ali));
		this.tick(1);
		this.sunucu.chat(ali, "four");
		assertEquals("<Ali> four", son(ali));
	}
	
	@Test
	public void komutBeklemesi() throws Exception {
		this.baslat("command-delay: 5\n");
		Player ali = this.sunucu.join("Ali", false);
		ali.permissions.add("chatguardian.commands.chatguardian");
		this.sunucu.chat(ali, "/chatguardian");
		// Four banner lines; a second call within five seconds gets only the wait message.
		assertEquals(4, ali.received.size());
		this.sunucu.chat(ali, "/chatguardian");
		assertEquals(5, ali.received.size());
		assertEquals("§cPlease wait before using another command!", son(ali));
	}
	
	@Test
	public void buyukHarf() throws Exception {
		this.baslat("capslock-protection-enabled: true\n");
		Player ali = this.sunucu.join("Ali", false);
		this.sunucu.chat(ali, "HELLO there");
		this.sunucu.chat(ali, "HEY");
		assertEquals(List.of("<Ali> Hello there", "<Ali> HEY"), ali.received);
	}
	
	@Test
	public void reklam() throws Exception {
		this.baslat("advertising-protection-enabled: true\n");
		Player ali = this.sunucu.join("Ali", false);
		this.sunucu.chat(ali, "join 203.0.113.7:25565");
		this.sunucu.chat(ali, "see https://Example.net");
		// A space follows the dot, so neither pattern in Reklam finds a match and the line is
		// broadcast.
		this.sunucu.chat(ali, "good game. com on");
		assertEquals(List.of("§cAdvertising is not allowed!", "§cAdvertising is not allowed!", "<Ali> good game. com on"), ali.received);
	}
	
	@Test
	public void sohbetBeklemesi() throws Exception {
		// İki oyuncu, 20 yer: 0 + 20 × 2 / 20 = 2 saniye
		this.baslat("max-zaman: 20\nantichar: true\nanticaps: true\n");
		Player ali = this.sunucu.join("Ali", false);
		Player veli = this.sunucu.join("Veli", false);
		// Veli's line reaches Ali by broadcast. Timestamps are kept per player, so Veli's line
		// does not start Ali's delay, but Ali's own second line falls within 2000 ms of his first.
		this.sunucu.chat(ali, "heyyyy");
		this.sunucu.chat(veli, "HELLO World");
		this.sunucu.chat(ali, "again");
		assertEquals(List.of("<Ali> hey", "<Veli> hello World", "§cPlease do not spam the chat!"), ali.received);
	}
	
	@Test
	public void girisCikis() throws Exception {
		this.baslat("minimum-zaman: 60\nmax-zaman: 60\ncommand-delay: 60\n");
		Player ali = this.sunucu.join("Ali", false);
		// Veli joins and quits at once, which leaves the counter at 1; maxSlots is the 20 passed
		// to the Server.
		this.sunucu.quit(this.sunucu.join("Veli", false));
		assertEquals(1, this.ana.onlinePlayers);
		assertEquals(20, this.ana.maxSlots);
		this.sunucu.chat(ali, "hi");
		this.sunucu.chat(ali, "/nothing");
		this.sunucu.quit(ali);
		// Quitting dropped Ali's timestamps, so lines from the rejoined Ali pass even though every
		// delay is 60 seconds.
		ali = this.sunucu.join("Ali", false);
		this.sunucu.chat(ali, "hi");
		this.sunucu.chat(ali, "/nothing");
		assertEquals(List.of("<Ali> hi", "Unknown command: nothing"), ali.received);
	}
	
	@Test
	public void sohbetgardiyaniKomutu() throws Exception {
		this.baslat("");
		Player ali = this.sunucu.join("Ali", false);
		this.sunucu.chat(ali, "/chatguardian");
		assertEquals(List.of("§e[ChatGuardian]§c You are not allowed to use this command!"), ali.received);
		this.sunucu.dispatchCommand(this.sunucu.getConsoleSender(), "chatguardian");
		List<String> gelen = this.sunucu.getConsoleSender().received;
		assertEquals(4, gelen.size());
		assertTrue(gelen.get(0).contains("ChatGuardian v4"));
	}
	
	@Test
	public void sohbetimiTemizle() throws Exception {
		this.baslat("");
		Player ali = this.sunucu.join("Ali", false);
		this.sunucu.chat(ali, "/clearchat");
		assertEquals(List.of("§e[ChatGuardian]§c You are not allowed to use this command!"), ali.received);
		ali.permissions.add("chatguardian.commands.clearchat");
		this.sunucu.chat(ali, "/clearchat");
		// One no-perm line comes first, then 100 blanks and the cleaned message, so index 100 is
		// the last blank.
		assertEquals(102, ali.received.size());
		assertEquals("", ali.received.get(100));
		assertEquals("§9[ChatGuardian] §fYou have cleaned your chat.", son(ali));
		this.sunucu.dispatchCommand(this.sunucu.getConsoleSender(), "clearchat");
		assertEquals(List.of("§6[ChatGuardian] §cThis command is only for players!"), this.sunucu.getConsoleSender().received);
	}
	
	@Test
	public void otomatikTemizle() throws Exception {
		this.baslat("automated-clear-chat: {enabled: true, delay: 1, msg: '&9Cleared'}\n");
		Player ali = this.sunucu.join("Ali", false);
		// A delay of 1 gives a 20-tick period with a first run at once, so 21 ticks run the task
		// twice: 2 × (100 blanks + message) = 202. Index 200 is the second run's last blank.
		this.tick(21);
		assertEquals(202, ali.received.size());
		assertEquals("", ali.received.get(200));
		assertEquals("§9Cleared", son(ali));
		
		// With enabled false the task still runs each period but returns before broadcasting.
		this.baslat("automated-clear-chat: {enabled: false, delay: 1}\n");
		ali = this.sunucu.join("Ali", false);
		this.tick(21);
		assertEquals(List.of(), ali.received);
	}
	
	@Test
	public void eklentiVarMi() throws Exception {
		this.baslat("");
		assertTrue(this.ana.eklentiVarMi("ChatGuardian"));
		assertFalse(this.ana.eklentiVarMi("Yok"));
	}
	
}
