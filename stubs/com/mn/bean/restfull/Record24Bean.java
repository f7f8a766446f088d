/* Stand-in for one 24-hour cloud record of a camera; times are "yyyy-MM-dd HH:mm:ss". */
package com.mn.bean.restfull;

public class Record24Bean {
    private String id;
    private String deviceId;
    private int channelNo;
    private String startTime;
    private String endTime;
    private String videoUrl;

    public Record24Bean(String id, String deviceId, int channelNo, String startTime, String endTime, String videoUrl) {
        this.id = id;
        this.deviceId = deviceId;
        this.channelNo = channelNo;
        this.startTime = startTime;
        this.endTime = endTime;
        this.videoUrl = videoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
