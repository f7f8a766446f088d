/*
 * Stand-in for the camera vendor cloud's alarm / cloud-video record. Field names are its JSON keys
 * (the alarm list the camera cloud serves is parsed into it with Gson); times are epoch ms, the
 * local times "yyyy-MM-dd HH:mm:ss".
 */
package com.mn.bean.restfull;

import java.io.Serializable;

public class AlarmsBean implements Serializable {
    private String deviceSn;
    private int channelNo;
    private int alarmType;
    private long alarmTime;
    private String imageUrl;
    private String videoUrl;
    private String recordUrl;
    private long vStartTime;
    private long vEndTime;
    private String vStartLocalTime;
    private String vEndLocalTime;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public long getVStartTime() {
        return vStartTime;
    }

    public void setVStartTime(long vStartTime) {
        this.vStartTime = vStartTime;
    }

    public long getVEndTime() {
        return vEndTime;
    }

    public void setVEndTime(long vEndTime) {
        this.vEndTime = vEndTime;
    }

    public String getvStartLocalTime() {
        return vStartLocalTime;
    }

    public void setvStartLocalTime(String vStartLocalTime) {
        this.vStartLocalTime = vStartLocalTime;
    }

    public void setvEndLocalTime(String vEndLocalTime) {
        this.vEndLocalTime = vEndLocalTime;
    }
}
