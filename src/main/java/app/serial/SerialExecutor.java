/*
 * Process-wide executor that runs submitted tasks one at a time, in order, on one background
 * thread.
 */
package app.serial;

import java.util.Vector;

public final class SerialExecutor {

    private static SerialExecutor instance = new SerialExecutor();
    Thread worker = null;
    Vector<Runnable> queue = new Vector<Runnable>();

    public static SerialExecutor getInstance() {
        return instance;
    }

    public final synchronized void enqueue(final Runnable runnable) {
        queue.add(runnable);
        // The lock keeps this check from interleaving with the drainer's reset.
        if (worker == null) {
            worker = new Thread(new QueueDrainer(this));
            worker.start();
        }
    }

}
