/*
 * Countdown timer that runs its ticks on a single background scheduler thread and delivers onTick,
 * onFinish and onCancel on the Android main thread through a Handler. start schedules a
 * fixed-delay task. cancel, pause, resume and extendTime only change flags or the remaining time,
 * and the next tick reads those values under the same object lock. Remaining time drops by one
 * interval on each unpaused tick instead of being read from a clock, so paused ticks consume
 * nothing.
 */
package com.gartarel.zhidingbao.external.countdown;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CustomCountDownTimer {

    public static final String TAG = "CustomCountDownTimer";

    private long millisInFuture;
    /**
     * Remaining milliseconds. It drops by countdownInterval on each unpaused tick, and that value
     * is what the listener is given.
     */
    private long stopTimeInFuture;
    private final long countdownInterval;
    private TimerTickListener tickListener;
    private boolean isCancelled = false;
    private boolean isPaused = false;
    private ScheduledExecutorService scheduler;
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public interface TimerTickListener {
        void onTick(long millisUntilFinished);

        void onFinish();

        void onCancel();
    }

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, TimerTickListener tickListener) {
        this.millisInFuture = millisInFuture;
        this.stopTimeInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
        this.tickListener = tickListener;
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public synchronized void start() {
        isCancelled = false;
        isPaused = false;
        // The first tick runs one interval after start, and each later tick runs one interval
        // after the previous run ends.
        scheduler.scheduleWithFixedDelay(new TimerRunnable(), countdownInterval, countdownInterval, TimeUnit.MILLISECONDS);
    }

    public final synchronized void cancel() {
        // Takes effect on the next scheduled tick, which shuts the scheduler down and posts
        // onCancel to the main thread.
        isCancelled = true;
    }
    public final synchronized void pause() {
        isPaused = true;
    }
    public final synchronized void resume() {
        isPaused = false;
    }
    public synchronized void extendTime(long time) {
        // Both fields grow by the same amount, but the tick logic reads only stopTimeInFuture.
        stopTimeInFuture += time;
        millisInFuture += time;
    }

    private class TimerRunnable implements Runnable {

        @Override
        public void run() {
            synchronized (CustomCountDownTimer.this) {
            if (isCancelled) {
                scheduler.shutdown();
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        tickListener.onCancel();
                    }
                });
            } else {
                if (!isPaused) {
                    // For example, 2500 ms with a 1000 ms interval gives onTick(1500), then
                    // onTick(500), then -500, which triggers onFinish.
                    stopTimeInFuture -= countdownInterval;
                    mainThreadHandler.post(new Runnable() {
                        // The value is captured here, under the lock, so the posted callback
                        // reports this tick's value even if later ticks change the field first.
                        long millisLeft = stopTimeInFuture;

                        @Override
                        public void run() {
                            if (millisLeft <= 0) {
                                tickListener.onFinish();
                                scheduler.shutdown();
                            } else {
                                tickListener.onTick(millisLeft);
                            }
                        }
                    });
                }
            }
            }
        }

    }
}
