package cc.belrania.lhzj.bean.camera;

import com.google.gson.annotations.SerializedName;

/**
 * A camera's TF card recording mode (MNJni.RequestAlarmRecord getConfig): all day or on alarm only.
 */
public class AlarmTimeRecordBean extends BaseResult {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        @SerializedName("AllDayRecord")
        private boolean allDayRecord;

        public boolean isAllDayRecord() {
            return allDayRecord;
        }
    }
}
