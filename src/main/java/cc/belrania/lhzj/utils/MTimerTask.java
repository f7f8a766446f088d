package cc.belrania.lhzj.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A timer on the main thread for the device screens' reply timeouts and countdowns.
 * postDelayed(interval, -1) calls OnTimerFinished once after interval ms; postDelayed(interval, n)
 * calls OnTimerRun(0) after interval ms and then every interval ms up to OnTimerRun(n - 1), and
 * OnTimerFinished one interval after that. A new postDelayed replaces the running one, and
 * stopPostDelay cancels it without calling OnTimerFinished.
 */
public class MTimerTask {

    public interface OnTimerListener {
        /** tick counts from 0. */
        void OnTimerRun(long tick);

        void OnTimerFinished();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnTimerListener listener;
    private Runnable running;

    public MTimerTask(OnTimerListener listener) {
        this.listener = listener;
    }

    public void postDelayed(final long interval, final long count) {
        stopPostDelay();
        running = new Runnable() {
            long tick = 0;

            @Override
            public void run() {
                if (count < 0 || tick >= count) {
                    running = null;
                    listener.OnTimerFinished();
                } else {
                    listener.OnTimerRun(tick++);
                    handler.postDelayed(this, interval);
                }
            }
        };
        handler.postDelayed(running, interval);
    }

    public void stopPostDelay() {
        if (running != null) {
            handler.removeCallbacks(running);
            running = null;
        }
    }
}
