package app.serial;

import java.util.LinkedList;

public final class SerialExecutor {

    private static SerialExecutor instance = new SerialExecutor();
    Thread worker = null;
    LinkedList<Runnable> queue = new LinkedList<Runnable>();

    public static SerialExecutor getInstance() {
        return instance;
    }

    public final synchronized void enqueue(final Runnable runnable) {
        queue.add(runnable);
        // A worker thread starts only when none is set; otherwise the task waits for the running
        // worker.
        if (worker == null) {
            worker = new Thread(new QueueDrainer(this));
            worker.start();
        }
    }

}
