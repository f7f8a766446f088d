/*
 * Stand-in for the camera vendor's video player view. It decodes no video: it shows the device and
 * the task state as text, keeps the task state (MNJni.MNTaskStatusCode) and reports it, with the
 * play position of records, to its listener on the main looper. Live play needs the camera to
 * answer in the in-memory MNCloud; pan/tilt and favorite points change that camera's state;
 * screenShot writes a small placeholder PNG where asked.
 */
package com.mn.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import MNSDK.MNCloud;
import MNSDK.MNJni;

import com.mn.bean.restfull.AlarmsBean;
import com.mn.bean.restfull.DevicesBean;
import com.mn.bean.restfull.Record24Bean;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class MNPlayControl extends FrameLayout {
    private static final MNJni.MNTaskType.MNAV_TASK_TYPE_t LIVE = MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_REALPLAY;
    private static final MNJni.MNTaskType.MNAV_TASK_TYPE_t CARD = MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_SD_PLAYBACK;
    private static final MNJni.MNTaskType.MNAV_TASK_TYPE_t CLOUD = MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM;
    private static final MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t RUNNING = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING;
    private static final MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t FAILED = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView screen;
    private volatile MNPlayControlLinstener listener;
    private volatile DevicesBean device;
    private volatile MNJni.MNTaskType.MNAV_TASK_TYPE_t task = LIVE;
    private volatile MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t status = MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED;
    private MNControlAction.MNCodeStream stream = MNControlAction.MNCodeStream.VIDEO_FUL;
    private long playTime;
    private boolean audio, talk;
    private String recordPath;

    public MNPlayControl(Context context) {
        this(context, null);
    }

    public MNPlayControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MNPlayControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(32, 36, 44));
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show();
    }

    public void setPlayControlLinstener(MNPlayControlLinstener listener) {
        this.listener = listener;
    }

    public void setDeviceInfo(DevicesBean device) {
        this.device = device;
    }

    public int getTaskStatus() {
        return status.ordinal();
    }

    public void startLive(MNControlAction.MNCodeStream stream, int channel) {
        this.stream = stream;
        start(LIVE, fromDevice(true), 0);
    }

    /** Plays the TF records of json from startTime ("yyyy-MM-dd HH:mm:ss"). */
    public void playTfCardVideo(String json, String startTime, String endTime) {
        long from = MNCloud.parse(startTime);
        start(CARD, fromDevice(json != null && !json.isEmpty() && from >= 0), from);
    }

    public void playCloudVideo(AlarmsBean alarm) {
        String url = alarm == null ? null : alarm.getRecordUrl() != null ? alarm.getRecordUrl() : alarm.getVideoUrl();
        long from = alarm == null ? 0 : alarm.getVStartTime() > 0 ? alarm.getVStartTime() : alarm.getAlarmTime();
        start(CLOUD, url != null && !url.isEmpty() ? RUNNING : FAILED, from);
    }

    public void config24HCloudRecordAutoTask(List<Record24Bean> records, String startTime, String endTime) {
        start(CLOUD, records != null && !records.isEmpty() ? RUNNING : FAILED, MNCloud.parse(startTime));
    }

    public void pausePlayer() {
        if (status == RUNNING) {
            change(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED);
        }
    }

    public void resumePlayer() {
        if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED) {
            change(RUNNING);
            speed();
        }
    }

    public void stopPlayer() {
        end(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED);
    }

    public void releasePlayer() {
        end(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED);
    }

    /** Switches the live stream; only while live play runs. */
    public synchronized boolean setCodeStream(MNControlAction.MNCodeStream stream) {
        if (task != LIVE || status != RUNNING) return false;
        this.stream = stream;
        main.post(this::show);
        return true;
    }

    /** Turns a pan/tilt camera one step (5 degrees) the given way; CENTER stops it. */
    public void ptzControl(MNControlAction.MNDirection direction, int channel) {
        MNCloud.Camera c = camera();
        if (c == null || !c.ptz) return;
        String d = direction.name();
        synchronized (c) {
            if (d.contains("LEFT")) c.ptzX = Math.max(-175, c.ptzX - 5);
            if (d.contains("RIGHT")) c.ptzX = Math.min(175, c.ptzX + 5);
            if (d.contains("UP")) c.ptzY = Math.min(90, c.ptzY + 5);
            if (d.contains("DOWN")) c.ptzY = Math.max(-30, c.ptzY - 5);
        }
    }

    public void ptzResetAngle() {
        MNCloud.Camera c = camera();
        if (c == null || !c.ptz) return;
        synchronized (c) {
            c.ptzX = 0;
            c.ptzY = 0;
        }
    }

    /** The turning sound of a pan/tilt camera: this stand-in makes none. */
    public void stopPTZAudio() {
    }

    public void startTalk() {
        talk(true);
    }

    public void stopTalk() {
        talk(false);
    }

    public void startAudio() {
        audio(true);
    }

    public void stopAudio() {
        audio(false);
    }

    /** Saves the shown frame (a placeholder picture) as a PNG; only while a picture is shown. */
    public boolean screenShot(String path) {
        if (status != RUNNING
                && status != MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED) return false;
        return writePng(new File(path));
    }

    public synchronized boolean startRecord(String path) {
        if (status != RUNNING || path == null) return false;
        recordPath = path;
        return true;
    }

    /** Ends the recording and returns its file, or null when none ran. */
    public synchronized String stopRecord() {
        String path = recordPath;
        recordPath = null;
        if (path == null) return null;
        try {
            File f = new File(path);
            File dir = f.getParentFile();
            if (dir != null) dir.mkdirs();
            return f.exists() || f.createNewFile() ? path : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Saves the camera's present pan/tilt position as favorite point postionId, with a picture. */
    public void saveFavoritePoint(String name, String postionId) {
        MNCloud.Camera c = camera();
        boolean ok = false;
        if (c != null && c.ptz) {
            File image = new File(getContext().getCacheDir(), "mnfavorites/" + c.sn + "_" + postionId + "_" + System.currentTimeMillis() + ".png");
            ok = writePng(image);
            if (ok) c.saveFavorite(name, postionId, image.getAbsolutePath());
        }
        boolean done = ok;
        fire(l -> l.onSetSessionCtrl(done, postionId));
    }

    public void gotoFavoritePoint(String postionId) {
        MNCloud.Camera c = camera();
        boolean ok = c != null && c.gotoFavorite(postionId);
        fire(l -> l.onGotoSessionCtrl(ok, postionId));
    }

    public void delFavoritePoint(String pointId, String postionId) {
        DevicesBean d = device;
        MNCloud.Camera c = d == null ? null : MNCloud.camera(d.getSn());
        boolean ok = c != null && c.deleteFavorite(pointId, postionId);
        fire(l -> l.onDelSessionCtrl(ok, postionId));
    }

    private MNCloud.Camera camera() {
        DevicesBean d = device;
        return d == null ? null : MNCloud.reachable(d.getSn());
    }

    /** RUNNING when the set camera answers and the request is good; else why not. */
    private MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t fromDevice(boolean good) {
        if (device == null || !good) return FAILED;
        return camera() == null ? MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE : RUNNING;
    }

    private synchronized void start(MNJni.MNTaskType.MNAV_TASK_TYPE_t task, MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t outcome, long from) {
        if (recordPath != null) stopRecord();
        talk(false);
        audio(false);
        this.task = task;
        playTime = from;
        change(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY);
        change(outcome);
        if (outcome == RUNNING) speed();
    }

    private synchronized void end(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t state) {
        if (recordPath != null) stopRecord();
        talk(false);
        audio(false);
        if (status != state) change(state);
    }

    private synchronized void change(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t state) {
        status = state;
        int type = task.ordinal();
        fire(l -> l.OnTaskStatus(type, state.ordinal(), 0f));
        main.post(this::show);
    }

    /** Reports the position a record plays from. */
    private void speed() {
        if (task == LIVE || playTime <= 0) return;
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(playTime);
        long at = playTime;
        fire(l -> l.runSpeed(t.get(Calendar.YEAR), t.get(Calendar.MONTH) + 1, t.get(Calendar.DAY_OF_MONTH),
                t.get(Calendar.HOUR_OF_DAY), t.get(Calendar.MINUTE), t.get(Calendar.SECOND), at));
    }

    private synchronized void talk(boolean on) {
        if ((on && (task != LIVE || status != RUNNING)) || talk == on) return;
        talk = on;
        fire(l -> l.onHoldTalkSwitchChanged(on));
    }

    private synchronized void audio(boolean on) {
        if ((on && status != RUNNING) || audio == on) return;
        audio = on;
        fire(l -> l.onAudioSwitchChanged(on));
    }

    private void fire(Consumer<MNPlayControlLinstener> call) {
        main.post(() -> {
            MNPlayControlLinstener l = listener;
            if (l != null) call.accept(l);
        });
    }

    private void show() {
        DevicesBean d = device;
        String what = task == LIVE ? (stream == MNControlAction.MNCodeStream.VIDEO_HD ? "Live HD" : "Live")
                : task == CARD ? "TF card playback" : "Cloud video";
        String state = status.name().substring(5).replace('_', ' ').toLowerCase();
        screen.setText((d == null ? "" : d.getSn() + "\n") + what + ": " + state);
    }

    /** A 64 x 36 solid slate-blue PNG, written without the graphics stack. */
    private static boolean writePng(File file) {
        int w = 64, h = 36;
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(new byte[]{70, 90, 120});
                    }
                }
            }
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
                chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
                chunk(out, "IDAT", pixels.toByteArray());
                chunk(out, "IEND", new byte[0]);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
