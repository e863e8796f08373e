/*
 * Runs the tasks queued on a SerialExecutor one at a time, oldest first, on a single worker thread
 * until the queue is empty.
 */
package app.serial;

final class QueueDrainer implements Runnable {

    final SerialExecutor executor;

    QueueDrainer(SerialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void run() {
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
            while (!executor.queue.isEmpty()) {
                final Runnable runnable = executor.queue.get(0);
                executor.queue.remove(0);
                // Null entries are skipped.
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (final Exception exception) {
            // unhandled exceptions are ignored
        } finally {
            // Cleared even after a task throws; queued tasks get a new thread.
            synchronized (executor) {
                executor.worker = null;
                // A task added after the loop saw an empty queue, but before this block, found a
                // non-null worker and started nothing, so it is started here.
                if (!executor.queue.isEmpty()) {
                    executor.worker = new Thread(this);
                    executor.worker.start();
                }
            }
        }
    }

}
