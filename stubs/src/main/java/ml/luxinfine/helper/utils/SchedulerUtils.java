// A replacement for luxinfine's helper library: ml.luxinfine.helper.utils.SchedulerUtils, which runs a task once
// after a delay, on a scheduler thread.
package ml.luxinfine.helper.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SchedulerUtils {
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "luxinfine-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public static ScheduledFuture<?> runTaskLater(Runnable task, long delay, TimeUnit unit) {
        return scheduler.schedule(task, delay, unit);
    }
}
