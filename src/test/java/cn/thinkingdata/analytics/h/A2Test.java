package cn.thinkingdata.analytics.h;

import static org.junit.Assert.*;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class A2Test {
    @Test
    public void sharedExecutorRunsTasksInOrderOnItsOneThread() throws Exception {
        assertSame(a_2.a(), a_2.a());
        List<String> runs = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            final int n = i;
            a_2.a().b(() -> {
                LockSupport.parkNanos(n == 0 ? 50_000_000 : 0);
                runs.add(n + " " + Thread.currentThread().getName());
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 5; i++) {
            assertEquals(i + " TD.TaskExecuteThread", runs.get(i));
        }
    }

    @Test
    public void aRejectedTaskIsSwallowed() throws Exception {
        Constructor<a_2> constructor = a_2.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        a_2 executor = constructor.newInstance();
        executor.a.shutdown();
        executor.b(() -> { });
        assertEquals(0, executor.a.getCompletedTaskCount());
    }
}
