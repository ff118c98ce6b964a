/*
 * Builds timers with HandlerTaskTimer's builder on Robolectric's paused main looper, and advances
 * virtual time with idleFor instead of sleeping. The looping test shows three things: the first
 * run comes one full period after start, later runs keep the period even though every run throws,
 * and cancel on the builder stops all further runs. The single-shot test shows that without
 * loopExecute the action runs only once.
 */
package com.ym.ecpark.sxia.commons.timer.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ym.ecpark.sxia.commons.timer.interfaces.Action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** CarInfoActivity's polling: once a period on the main thread, on after a failing run, and not after cancel. */
@RunWith(RobolectricTestRunner.class)
public class HandlerTaskTimerTest {
    /**
     * Counter shared by the anonymous actions; JUnit makes a new test instance per method, so it
     * starts at zero each time.
     */
    private int runs;

    @Test
    public void loopRunsEveryPeriodUntilCancelled() {
        HandlerTaskTimer.Builder timer = HandlerTaskTimer.getInstance().newBuilder();
        timer.period(10, TimeUnit.SECONDS).loopExecute().tag("CarInfoActivity").accept(new Action() {
            @Override
            public void run() throws Exception {
                runs++;
                throw new Exception("request failed");
            }
        }).start();

        // Nine seconds of a ten-second period bring no run, so the first run is delayed by a
        // period rather than immediate.
        shadowOf(Looper.getMainLooper()).idleFor(9, TimeUnit.SECONDS);
        assertEquals(0, runs);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, runs);
        // Twenty more seconds make 30 s in total, giving runs at 10, 20 and 30 s even though each
        // one threw.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        assertEquals(3, runs);

        timer.cancel();
        // A minute after cancel would bring six more runs if the timer were still live.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals(3, runs);
    }

    @Test
    public void withoutLoopItRunsOnce() {
        HandlerTaskTimer.getInstance().newBuilder().period(1, TimeUnit.SECONDS).accept(new Action() {
            @Override
            public void run() {
                runs++;
            }
        }).start();
        // Ten periods pass, but without loopExecute only the first one runs the action.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals(1, runs);
    }
}
