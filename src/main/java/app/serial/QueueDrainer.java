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
            // Runs tasks in enqueue order until the queue is empty, skipping null entries.
            while (!executor.queue.isEmpty()) {
                final Runnable runnable = executor.queue.get(0);
                executor.queue.remove(0);
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (final Exception exception) {
            // unhandled exceptions are ignored
        } finally {
            // Cleared even after a task throws, so the next enqueue starts a new thread.
            executor.worker = null;
        }
    }

}
