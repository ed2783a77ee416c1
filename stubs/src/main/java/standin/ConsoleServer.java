// Stand-in for a game server: loads the plug-in jar into the stand-in Bukkit server and lets the
// console act as players. Not a real game server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.bukkit.Server;

/**
 * java -jar stubs.jar PLUGIN.jar [MAX-PLAYERS]; then one line at a time:
 * join NAME [op], perm NAME PERMISSION, chat NAME TEXT, quit NAME, wait SECONDS, stop,
 * or a console command.
 */
public class ConsoleServer {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[log] %5$s%n");
        Server server = new Server(new File("plugins"), args.length > 1 ? Integer.parseInt(args[1]) : 20);
        server.out = System.out;
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                ConsoleServer.class.getClassLoader());
        synchronized (server) {
            server.loadPlugin(loader);
        }
        ScheduledExecutorService ticks = Executors.newSingleThreadScheduledExecutor();
        ticks.scheduleAtFixedRate(() -> {
            synchronized (server) {
                server.getScheduler().tick();
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split(" ", 3);
            try {
                if (words[0].equals("wait")) {
                    Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
                    continue;
                }
                synchronized (server) {
                    switch (words[0]) {
                        case "join" -> server.join(words[1], words.length > 2 && words[2].equals("op"));
                        case "perm" -> server.getPlayer(words[1]).permissions.add(words[2]);
                        case "chat" -> server.chat(server.getPlayer(words[1]), words[2]);
                        case "quit" -> server.quit(server.getPlayer(words[1]));
                        default -> server.dispatchCommand(server.getConsoleSender(), line);
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("[console] cannot do that: " + e);
            }
        }
        ticks.shutdownNow();
    }
}
