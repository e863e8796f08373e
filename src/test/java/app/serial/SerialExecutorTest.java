/*
 * Tests the shared SerialExecutor under Robolectric by queueing runnables through drain, which
 * holds them behind a gate task and then waits for a trailing release task.
 */
package app.serial;

import static org.junit.Assert.assertEquals;

import android.os.Process;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialExecutorTest {

    @Test(timeout = 9000)
    public void runsTasksInOrder() throws Exception {
        final List<Integer> ran = new ArrayList<>();
        // The null and throwing tasks sit between the two recorders, so the expected list (default
        // priority, then 1) requires the executor to keep running past both.
        drain(() -> ran.add(Process.getThreadPriority(Process.myTid())), null,
                () -> { throw new RuntimeException(); }, () -> ran.add(1));
        drain();
        assertEquals(List.of(Process.THREAD_PRIORITY_DEFAULT, 1), ran);
    }

    @Test
    public void example() throws Exception {
        drain(print("one"), print("two"), print("three"));
    }

    private static Runnable print(final String name) {
        return () -> System.out.println(name + ": " + Thread.currentThread().getName());
    }

    private static void drain(final Runnable... tasks) throws InterruptedException {
        final SerialExecutor executor = SerialExecutor.getInstance();
        final Semaphore gate = new Semaphore(0);
        final Semaphore done = new Semaphore(0);
        // This blocking first task stops later tasks from starting until every one is queued.
        executor.enqueue(gate::acquireUninterruptibly);
        for (final Runnable task : tasks) {
            executor.enqueue(task);
        }
        executor.enqueue(done::release);
        gate.release();
        // Returns only after done::release, which was queued last, has run.
        done.acquire();
    }
}
