package cc.belrania.lhzj.ui.custom.ruler.utils;

import cc.belrania.lhzj.ui.custom.ruler.bean.TimeSlot;
import cc.belrania.lhzj.utils.camera.DateUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the TF card records of the day on the ruler and finds what to play for a time picked on
 * it.
 */
public class RulerCardCacheUtils {

    public interface OnRulerCacheUtilsLinstener {
        /**
         * Play the card from startTime; endTime is the end of the record it falls in, index that
         * record's place in the cached list. Times are in DateUtil.DEFAULT_FORMAT.
         */
        void onPlayTFCard(String startTime, String endTime, int index, TimeSlot timeSlot);

        /**
         * No record lies at or after the time picked.
         */
        void isLastCardPlayFinished();

        void setRulerDataMoreIcon(int type, boolean isHaveMore);
    }

    private final OnRulerCacheUtilsLinstener linstener;
    private final List<TimeSlot> localRecord = new ArrayList<>();

    public RulerCardCacheUtils(OnRulerCacheUtilsLinstener linstener) {
        this.linstener = linstener;
    }

    /**
     * Records of a card query, {"result":true,"code":0,"params":{"records":[{"StartTime":
     * "yyyy-MM-dd HH:mm:ss","EndTime":..,"Type":..}]}}, earliest first. Text that is empty, not
     * such an answer, or a failed one gives no record; a record whose times do not read or run
     * backwards is left out.
     */
    public List<TimeSlot> covertTimeSlots(String json) {
        List<TimeSlot> slots = new ArrayList<>();
        JsonArray records;
        try {
            JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
            if (!answer.has("result") || !answer.get("result").getAsBoolean()) {
                return slots;
            }
            records = answer.getAsJsonObject("params").getAsJsonArray("records");
        } catch (RuntimeException e) {
            return slots;
        }
        if (records == null) {
            return slots;
        }
        for (JsonElement element : records) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject record = element.getAsJsonObject();
            long start = DateUtil.convertString2Time(text(record, "StartTime"), DateUtil.DEFAULT_FORMAT);
            long end = DateUtil.convertString2Time(text(record, "EndTime"), DateUtil.DEFAULT_FORMAT);
            if (start == 0 || end == 0 || end < start) {
                continue;
            }
            TimeSlot slot = new TimeSlot();
            slot.setType(record.has("Type") ? record.get("Type").getAsInt() : 0);
            slot.setStartTime(start);
            slot.setEndTime(end);
            slot.setCurrentDayStartTimeMillis(DateUtils.getTodayStart(start));
            slots.add(slot);
        }
        Collections.sort(slots, new LocalRecordComparator());
        return slots;
    }

    private static String text(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * Copies the records to search; null forgets them all.
     */
    public void setLocalRecord(List<TimeSlot> records) {
        localRecord.clear();
        if (records != null) {
            localRecord.addAll(records);
            Collections.sort(localRecord, new LocalRecordComparator());
        }
    }

    /**
     * Plays from timeMillis when a record holds it, else from the start of the next record after
     * it; with none after it, tells the listener that the last record is done.
     */
    public void playLocalVideo(long timeMillis) {
        for (int i = 0; i < localRecord.size(); i++) {
            TimeSlot slot = localRecord.get(i);
            if (timeMillis >= slot.getStartTime() && timeMillis <= slot.getEndTime()) {
                play(timeMillis, i, slot);
                return;
            }
            if (slot.getStartTime() > timeMillis) {
                play(slot.getStartTime(), i, slot);
                return;
            }
        }
        linstener.isLastCardPlayFinished();
    }

    private void play(long from, int index, TimeSlot slot) {
        linstener.onPlayTFCard(DateUtil.getStringDateByLong(from, DateUtil.DEFAULT_FORMAT),
                DateUtil.getStringDateByLong(slot.getEndTime(), DateUtil.DEFAULT_FORMAT), index, slot);
    }
}
