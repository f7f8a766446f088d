package cc.belrania.lhzj.ui.custom.ruler.bean;

/**
 * A span of time in milliseconds, such as the day a record search covers.
 */
public class TimeSectionBean {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
