/*
 * A single process-wide Handler on the main Looper runs every Builder's task. Each Builder owns
 * one Runnable, so start and cancel touch only that Builder's posts. Actions therefore run on the
 * main thread, whichever thread called start.
 */
package com.ym.ecpark.sxia.commons.timer.handler;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ym.ecpark.sxia.commons.timer.interfaces.Action;

import java.util.concurrent.TimeUnit;

/**
 * Timed tasks on the main thread. A Builder runs its Action once a period has passed, and again
 * every period with loopExecute(), until cancel().
 */
public class HandlerTaskTimer {
    private static volatile HandlerTaskTimer sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private HandlerTaskTimer() {
    }

    public static HandlerTaskTimer getInstance() {
        if (sInstance == null) {
            synchronized (HandlerTaskTimer.class) {
                if (sInstance == null) {
                    sInstance = new HandlerTaskTimer();
                }
            }
        }
        return sInstance;
    }

    public Builder newBuilder() {
        return new Builder();
    }

    public class Builder {
        private long mPeriodMillis;
        private boolean mLoop;
        private String mTag = "HandlerTaskTimer";
        private Action mAction;
        private boolean mCancelled;

        private final Runnable mTask = new Runnable() {
            @Override
            public void run() {
                try {
                    mAction.run();
                } catch (Exception e) {
                    Log.e(mTag, "task failed: " + e);
                }
                // the action may have cancelled its own timer
                if (mLoop && !mCancelled) {
                    // The next run is scheduled after the action finishes, so the gap between runs
                    // is the period plus the action's own time.
                    mHandler.postDelayed(this, mPeriodMillis);
                }
            }
        };

        public Builder period(long period, TimeUnit unit) {
            mPeriodMillis = unit.toMillis(period);
            return this;
        }

        public Builder loopExecute() {
            mLoop = true;
            return this;
        }

        public Builder tag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder accept(Action action) {
            mAction = action;
            return this;
        }

        public void start() {
            // Removing first means a second start restarts the countdown instead of queueing two
            // runs.
            mHandler.removeCallbacks(mTask);
            mCancelled = false;
            // The first run waits a full period. With no period set, it is 0 ms and runs on the
            // next pass of the main loop.
            mHandler.postDelayed(mTask, mPeriodMillis);
        }

        public void cancel() {
            // The flag stops a run already in progress from posting again, which removeCallbacks
            // alone can't catch.
            mCancelled = true;
            mHandler.removeCallbacks(mTask);
        }
    }
}
