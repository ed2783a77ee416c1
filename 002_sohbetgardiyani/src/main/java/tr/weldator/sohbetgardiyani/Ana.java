package tr.weldator.sohbetgardiyani;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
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

public class Ana extends JavaPlugin {

    public String yzr = ">>SampleDev<<";

    public static final Logger logcuamca = Logger.getLogger("Minecraft");

    public File d;
    public FileConfiguration c;
    public File d2;
    public YamlConfiguration c2;

    public Map<String, Long> LastMessage = new HashMap<>();
    public Map<String, Long> LastCommand = new HashMap<>();

    public int onlinePlayers = 0;
    public int maxSlots = 0;

    public int msjAralik;

    public ArrayList<Player> lst = new ArrayList<>();

    public PluginManager pm = Bukkit.getServer().getPluginManager();

    // config dosyasını yükle
    public void a1() {
        c = getConfig();
        this.d = new File(getDataFolder(), "config.yml");
        // Writes the bundled config.yml only when none exists yet, so an existing file is never
        // overwritten.
        saveDefaultConfig();
    }
    // words dosyasını yükle
    public void a2() {
        d2 = new File(getDataFolder(), "words.yml");
        // If words.yml is missing, c2 starts empty and gets filled in onEnable.
        c2 = YamlConfiguration.loadConfiguration(d2);
    }

    // konsola bilgi mesajı yaz
    public void l(String message) {
        logcuamca.log(Level.INFO, message);
    }

    // mesaj atmalar arasındaki bekleme süresini al
    public void canim() {
        msjAralik = c.getInt("spam-delay");
    }

    // eventleri kaydet
    public void evnts() {
        pm.registerEvents(new Evnt1(this), this);
        pm.registerEvents(new Flood(this), this);
        pm.registerEvents(new EvntCmd(this), this);
        pm.registerEvents(new EvntGrs(this), this);
        pm.registerEvents(new EvntCks(this), this);
    }

    // eventleri kaydet 2 (Caps ve Reklam)
    public void evnts2() {
        pm.registerEvents(new Caps(this), this);
        pm.registerEvents(new Reklm(this), this);
    }

    // komutları kaydet
    public void cmds() {
        getCommand("chatguardian").setExecutor(new SohbetgardiyaniCmd(this));
        getCommand("clearchat").setExecutor(new SohbetimitemizleCmd(this));
    }

    // words içine kelime ve karşılığını ekle
    public void ke(String word, String reply) {
        // The dot is the YAML path separator, so a word containing '.' ends up as a nested key
        // rather than a single entry.
        c2.set("Words." + word, reply);
    }

    // verilen isimde bir eklentinin yüklü olup olmadığını kontrol et
    public boolean plc(String pluginName) {
        // getPlugin returns null when no plugin with that name is loaded.
        Plugin found = pm.getPlugin(pluginName);
        if (found == null) {
            l(pluginName + " bulunamadi...");
            return false;
        } else {
            l(pluginName + " bulundu...");
        }
        return true;
    }

    // plugin açılınca
    public void onEnable() {
        l("============= [ THE CHAT GUARDIAN V4.1 ] =============");
        l(" ");
        l("- Chat Guardian is being activated!");
        l(" ");
        l("- Checking the words file!");
        l(" ");
        l("- Checking the config file!");
        l(" ");
        l("- Blacklisted words are loaded!");
        l(" ");
        l("- The plugin has been activated!");
        l(" ");
        l("============= [ THE CHAT GUARDIAN V4 ] =============");

        // These must run before anything below, since c, d2 and c2 are set here.
        a1();
        a2();
        // Eğer "words" isimli dosya yok ise oluştur:
        if (!d2.exists()) {
            try {
                d2.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Eklenebilecek örnek eleman(lar):
            c2.set("Words.fuck", "I actually love you.");
            ke("bitch", "I am sorry for everything I said and did to you, I want you to forgive me.");
            ke("whore", "You are the kindest human that I have ever met.");
            ke("motherfucker", "Your mother must be a lucky to have a child like you. I would want that honor.");
            ke("asshole", "I am really sorry. I didnt mean any of that. Please, I beg you for your forgiveness.");
            ke("fagot", "You are really a muscular person. And I love muscular people. Too hot.");
            ke("gay", "I'm gay.");
            ke("lesbian", "I am lesbian");

            // Dosyayı kaydet:
            try {
                c2.save(d2);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        evnts();
        evnts2();
        cmds();
        // This reads c, so it only works after a1().
        canim();
        BukkitScheduler scheduler = getServer().getScheduler();
        // The enabled flag is read on every run, but the period is fixed when the task is
        // scheduled. With a first delay of 0 it also runs once at startup.
        scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                if (!c.getBoolean("automated-clear-chat.enabled")) {
                    return;
                }
                // 100 empty lines push earlier chat out of view for every online player.
                for (int i = 0; i < 100; i++) {
                    Bukkit.broadcastMessage("");
                }
                Bukkit.broadcastMessage(c.getString("automated-clear-chat.msg").replaceAll("&", "§"));
            }
        }, 0L, c.getInt("automated-clear-chat.delay") * 20);

    }
    // searchStr içinde str metni (büyük/küçük harf duyarsız, düz metin olarak) geçiyor mu
    public static boolean containsIgnoreCase(String str, String searchStr) {
        // LITERAL makes str plain text, so regex symbols in it are not special. str is the text
        // searched for and searchStr is searched in, and an empty str always matches.
        if (Pattern.compile(str, Pattern.CASE_INSENSITIVE | Pattern.LITERAL).matcher(searchStr).find()) {
            return true;
        }
        return false;
    }
}
