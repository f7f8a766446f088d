package cc.belrania.lhzj.ui.custom.ruler.bean;

/**
 * Hears the user drag a RulerView. While the finger moves, onBarMoving gives the time under the
 * centre line. When it lifts, one of the others follows: onBarMoveFinish inside the day the drag
 * began in, onMoveExceedStartTime or onMoveExceedEndTime outside it, and isMaxTime when the drag
 * ran into the present (then also onMoveExceedEndTime if the present lies in a later day).
 */
public interface OnBarMoveListener {
    void onBarMoving(boolean isMoving, long timeMillis);

    void onBarMoveFinish(long timeMillis);

    void onMoveExceedStartTime();

    void onMoveExceedEndTime();

    void isMaxTime(long timeMillis);
}
