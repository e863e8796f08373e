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

    @Test
    public void runsTasksInOrder() throws Exception {
        final List<Object> ran = new ArrayList<>();
        drain(() -> ran.add(Process.getThreadPriority(Process.myTid())), null,
                () -> { throw new RuntimeException(); }, () -> ran.add(Thread.currentThread()));
        final Thread next = drain();
        assertEquals(List.of(Process.THREAD_PRIORITY_DEFAULT, next), ran);
    }

    @Test
    public void example() throws Exception {
        drain(print("one"), print("two"), print("three"));
    }

    private static Runnable print(final String name) {
        return () -> System.out.println(name + ": " + Thread.currentThread().getName());
    }

    // Enqueues the tasks behind a closed gate, so that one worker runs them all, and waits for it.
    private static Thread drain(final Runnable... tasks) throws InterruptedException {
        final SerialExecutor executor = SerialExecutor.getInstance();
        final Semaphore gate = new Semaphore(0);
        executor.enqueue(gate::acquireUninterruptibly);
        final Thread worker = executor.worker;
        for (final Runnable task : tasks) {
            executor.enqueue(task);
        }
        gate.release();
        worker.join();
        return worker;
    }
}
