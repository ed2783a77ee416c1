package tr.weldator.sohbetgardiyani;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import tr.weldator.sohbetgardiyani.komutlar.SohbetgardiyaniCmd;
import tr.weldator.sohbetgardiyani.komutlar.SohbetimitemizleCmd;

/**
 * Plugin entry point; holds both configs, the per-player timestamp maps and the flood list that
 * all listeners share.
 */
public class Ana extends JavaPlugin{

	public String yazar = ">>ExampleAuthor<<";
	
	public static final Logger logcuamca = Logger.getLogger("Minecraft");
	
	public FileConfiguration ayarlar;
	public File ayarDosyasi;
	
	public File kelimeDosyasi;
	public YamlConfiguration kelimeler;
	
	/**
	 * Both maps are keyed by player name and hold epoch milliseconds of the last accepted chat
	 * line or command; entries are dropped on quit.
	 */
	public Map<String, Long> LastMessage = new ConcurrentHashMap<String, Long>();
	public Map<String, Long> LastCommand = new HashMap<String, Long>();
	
	public int onlinePlayers = 0;
	public int maxSlots = 0;
	
	//Flood Kontrol Sisteminden dolayı
	public int msjAralik;
	/**
	 * Players who chatted within the last msjAralik seconds; Flood adds them and a delayed task
	 * removes them.
	 */
	public List<Player> floodListesi = Collections.synchronizedList(new ArrayList<Player>());
	
	public PluginManager pm = Bukkit.getServer().getPluginManager();
	
	//config.yml yükle
	public void ayarlariYukle(){
		this.ayarlar = getConfig();
		this.ayarDosyasi = new File(getDataFolder(), "config.yml");
		// saveDefaultConfig writes the bundled config.yml only when the file does not exist yet.
		this.saveDefaultConfig();
	}
	
	//words.yml yükle
	public void kelimeleriYukle(){
		this.kelimeDosyasi = new File(getDataFolder(), "words.yml");
		// loadConfiguration yields an empty configuration when the file is missing, so kelimeler is
		// usable before words.yml is created.
		this.kelimeler = YamlConfiguration.loadConfiguration(this.kelimeDosyasi);
	}
	
	//konsola bilgi mesajı yaz
	public void bilgiYaz(String mesaj){
		logcuamca.log(Level.INFO, mesaj);
	}
	
	//mesaj atmalar arasındaki bekleme süresini al
	public void msjAraliginiAl(){
		this.msjAralik = this.ayarlar.getInt("spam-delay");
	}
	
	// eventleri kaydet
	public void eventleriKaydet(){
		this.pm.registerEvents(new Kufur(this), this);
		this.pm.registerEvents(new Flood(this), this);
		this.pm.registerEvents(new EvntCmd(this), this);
		this.pm.registerEvents(new EvntGiris(this), this);
		this.pm.registerEvents(new EvntCikis(this), this);
		this.pm.registerEvents(new Spam(this), this);
	}
	
	// Caps ve Reklam eventlerini kaydet
	public void capsVeReklamKaydet(){
		this.pm.registerEvents(new Caps(this), this);
		this.pm.registerEvents(new Reklam(this), this);
	}
	
	// komutları kaydet
	public void komutlariKaydet(){
		this.getCommand("chatguardian").setExecutor(new SohbetgardiyaniCmd(this));
		this.getCommand("clearchat").setExecutor(new SohbetimitemizleCmd(this));
	}
	
	//Kelime ve yerine yazılacak mesajı ekle
	public void kelimeEkle(String key, String value){
		// The dot is the YAML path separator, so a word containing '.' ends up as a nested key
		// rather than a single entry.
		this.kelimeler.set("Words." + key, value);
	}
	
	//verilen isimde bir eklentinin yüklü olup olmadığını kontrol et
	public boolean eklentiVarMi(String name){
		// getPlugin returns null when no plugin with that name is loaded.
		Plugin p = this.pm.getPlugin(name);
		if(p == null){
			this.bilgiYaz(name + " bulunamadi...");
			return false;
		}else{	
			this.bilgiYaz(name + " bulundu...");
			return true;
		}
	}
	
	
	// plugin açılınca
	public void onEnable(){
		this.bilgiYaz("============= [ THE CHAT GUARDIAN V4.1 ] =============");
		this.bilgiYaz(" ");
		this.bilgiYaz("- Chat Guardian is being activated!");
		this.bilgiYaz(" ");
		this.bilgiYaz("- Checking the words file!");
		this.bilgiYaz(" ");
		this.bilgiYaz("- Checking the config file!");
		this.bilgiYaz(" ");
		this.bilgiYaz("- Blacklisted words are loaded!");
		this.bilgiYaz(" ");
		this.bilgiYaz("- The plugin has been activated!");
		this.bilgiYaz(" ");
		this.bilgiYaz("============= [ THE CHAT GUARDIAN V4 ] =============");

		// ayarlariYukle and kelimeleriYukle must run before listeners or the repeating task read ayarlar or kelimeler.
		this.ayarlariYukle();
		this.kelimeleriYukle();
		
		// Defaults are seeded only on first run; an existing words.yml is never overwritten. Each
		// key under Words is a blocked word, its value the replacement text.
		if(!kelimeDosyasi.exists()){
			try {
				this.kelimeDosyasi.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			this.kelimeler.set("Words.fuck", "I actually love you.");
			this.kelimeEkle("bitch", "I am sorry for everything I said and did to you, I want you to forgive me.");
			this.kelimeEkle("whore", "You are the kindest human that I have ever met.");
			this.kelimeEkle("motherfucker", "Your mother must be a lucky to have a child like you. I would want that honor.");
			this.kelimeEkle("asshole", "I am really sorry. I didnt mean any of that. Please, I beg you for your forgiveness.");
			this.kelimeEkle("fagot", "You are really a muscular person. And I love muscular people. Too hot.");
			this.kelimeEkle("gay", "I'm gay.");
			this.kelimeEkle("lesbian", "I am lesbian");
			
			try {
				this.kelimeler.save(this.kelimeDosyasi);
			} catch (IOException e) {
				e.printStackTrace();
			}		
		}
		
		//Olaylar
		
		this.eventleriKaydet();
		this.capsVeReklamKaydet();
		
		//Komutlar
		this.komutlariKaydet();
		
		// msjAralik is read once here, so Flood keeps this value until the plugin is enabled
		// again.
		this.msjAraliginiAl();

		//Otomatik Chat Temizle
		BukkitScheduler scheduler = this.getServer().getScheduler();
		// Period is in ticks, seconds × 20: a delay of 300 gives 6000 ticks. The enabled flag is
		// checked on every run, not once.
		// The period is fixed when the task is scheduled. With a first delay of 0 it also runs once at startup.
		scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			
			@Override
			public void run() {
				if(!ayarlar.getBoolean("automated-clear-chat.enabled")){
					return;
				}

				// 100 empty lines push older chat out of view.
				for(int i = 0; i < 100; i++){
					Bukkit.broadcastMessage("");
				}
				
				Bukkit.broadcastMessage(ayarlar.getString("automated-clear-chat.msg").replaceAll("&", "§"));
			}
		}, 0L, ayarlar.getInt("automated-clear-chat.delay")*20);	
	}
	
	//in içinde word metni (büyük/küçük harf duyarsız, düz metin olarak) geçiyor mu
	public static boolean containsIgnoreCase(String word, String in){
		// LITERAL makes regex characters in word match themselves; without UNICODE_CASE the case
		// folding covers ASCII only.
		// An empty word always matches.
		Pattern p = Pattern.compile(word, Pattern.CASE_INSENSITIVE | Pattern.LITERAL);
		Matcher m = p.matcher(in);
		if(m.find()){
			return true;
		}else{
			return false;
		}
	}
	
}
