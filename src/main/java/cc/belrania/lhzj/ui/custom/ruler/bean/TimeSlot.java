package cc.belrania.lhzj.ui.custom.ruler.bean;

/**
 * One recording on the ruler, in milliseconds. type is the record type of a TF card record (1
 * continuous, 8 alarm) and -1 for a 24-hour cloud record, which also carries its camera and URL.
 */
public class TimeSlot {
    private int type;
    private String sn;
    private boolean is24Record;
    private String videoUrl;
    private long startTime;
    private long endTime;
    /**
     * The start of the day the record is shown in.
     */
    private long currentDayStartTimeMillis;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setIs24Record(boolean is24Record) {
        this.is24Record = is24Record;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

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

    public void setCurrentDayStartTimeMillis(long currentDayStartTimeMillis) {
        this.currentDayStartTimeMillis = currentDayStartTimeMillis;
    }
}
