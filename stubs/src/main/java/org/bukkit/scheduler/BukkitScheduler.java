// Stand-in for the Bukkit server API, only what the plug-in calls; not the real Bukkit.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;

/** Runs tasks on ticks; whoever drives the server calls tick(). */
public class BukkitScheduler {
    private static class Task {
        Runnable task;
        long due;
        long period;
    }

    private final List<Task> tasks = new ArrayList<>();
    private long now;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, 0);
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, Math.max(1, period));
    }

    private int schedule(Runnable runnable, long delay, long period) {
        Task task = new Task();
        task.task = runnable;
        task.due = now + delay;
        task.period = period;
        tasks.add(task);
        return tasks.size();
    }

    /** One tick: runs each task that is due; a delayed task once, a repeating one again after its period. */
    public void tick() {
        now++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due > now) {
                continue;
            }
            task.task.run();
            if (task.period == 0) {
                tasks.remove(task);
            } else {
                task.due = now + task.period;
            }
        }
    }
}
