// Stand-in for Paper's API: runs tasks on later server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    /** Runs on the next tick. */
    public void runTask(JavaPlugin plugin, Runnable task) {
        runTaskTimer(plugin, task, 1, 0);
    }

    /** Runs after delay ticks, then every period ticks; once when period is 0. */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, tick + Math.max(1, delay), period));
    }

    public void tick() {
        tick++;
        for (Task task : List.copyOf(tasks)) {
            if (task.next != tick) continue;
            if (task.period > 0) task.next += task.period;
            else tasks.remove(task);
            task.runnable.run();
        }
    }

    private static final class Task {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
