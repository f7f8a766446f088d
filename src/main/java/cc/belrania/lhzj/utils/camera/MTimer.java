package cc.belrania.lhzj.utils.camera;

import cc.belrania.lhzj.utils.MTimerTask;

/**
 * A one-shot timeout for camera requests, on utils.MTimerTask: the listener is called on the main
 * thread.
 */
public class MTimer {

    public interface OnMTimerListener {
        /** timeId tells which start of this timer ran out: 1 for the first, 2 for the next... */
        void OnMTimerFinished(int timeId);
    }

    private final MTimerTask task;
    private int timeId = 0;

    public MTimer(final OnMTimerListener listener) {
        task = new MTimerTask(new MTimerTask.OnTimerListener() {
            @Override
            public void OnTimerRun(long tick) {
            }

            @Override
            public void OnTimerFinished() {
                listener.OnMTimerFinished(timeId);
            }
        });
    }

    /** Starts the countdown of millis ms, replacing a running one. */
    public void startTimer(long millis) {
        timeId++;
        task.postDelayed(millis, -1);
    }

    /** Cancels the countdown; the listener is not called. */
    public void stopTimer() {
        task.stopPostDelay();
    }
}
