package cc.belrania.lhzj.utils.camera;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A one-shot timeout for camera requests. The listener is called on the timer's own thread.
 */
public class MTimer {

    public interface OnMTimerListener {
        /** timeId tells which start of this timer ran out: 1 for the first, 2 for the next... */
        void OnMTimerFinished(int timeId);
    }

    private final OnMTimerListener listener;
    private Timer timer;
    private int timeId = 0;

    public MTimer(OnMTimerListener listener) {
        this.listener = listener;
    }

    /** Starts the countdown of millis ms, replacing a running one. */
    public synchronized void startTimer(long millis) {
        stopTimer();
        final int id = ++timeId;
        timer = new Timer("MTimer", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (MTimer.this) {
                    if (id != timeId || timer == null) return;
                    timer.cancel();
                    timer = null;
                }
                listener.OnMTimerFinished(id);
            }
        }, millis);
    }

    /** Cancels the countdown; the listener is not called. */
    public synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
