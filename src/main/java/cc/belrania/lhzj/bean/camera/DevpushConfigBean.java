/*
 * Maps a camera's push setup. pushconfig holds the enable flags and the level as ints, a push_list
 * of alarm types with their sub types, and a sleep_time_range list of begin and end times. Field
 * names match the JSON keys as they stand, underscores included, because no renaming annotations
 * are used.
 */
package cc.belrania.lhzj.bean.camera;

import java.util.List;

/**
 * The camera cloud's alarm push configuration of one camera. The nested beans are also sent back
 * when it is set, written by fastjson through their getters. Sleep times are UTC "HH:mm:ss".
 */
public class DevpushConfigBean extends BaseBean {
    private PushconfigBean pushconfig;

    public PushconfigBean getPushconfig() {
        return pushconfig;
    }

    public static class PushconfigBean {
        /**
         * The enable flags are ints rather than booleans, so they are tested as numbers, and a
         * missing key reads 0.
         */
        private int pushenable;
        private int level;
        private int sleepenable;
        private List<PushListBean> push_list;
        private List<SleepTimeRangeBean> sleep_time_range;

        public int getPushenable() {
            return pushenable;
        }

        public int getLevel() {
            return level;
        }

        public int getSleepenable() {
            return sleepenable;
        }

        public List<PushListBean> getPush_list() {
            return push_list;
        }

        public List<SleepTimeRangeBean> getSleep_time_range() {
            return sleep_time_range;
        }

        public static class PushListBean {
            private int alarmType;
            /**
             * Sub types are a list of Integer here, unlike the single string subAlarmType in
             * AlarmTypeBean.
             */
            private List<Integer> subAlarmType;

            public int getAlarmType() {
                return alarmType;
            }

            public void setAlarmType(int alarmType) {
                this.alarmType = alarmType;
            }

            public List<Integer> getSubAlarmType() {
                return subAlarmType;
            }

            public void setSubAlarmType(List<Integer> subAlarmType) {
                this.subAlarmType = subAlarmType;
            }
        }

        public static class SleepTimeRangeBean {
            /**
             * Begin and end of one quiet period; the setters store the strings unchanged, with no
             * format check and no check that the end follows the begin.
             */
            private String bsleeptime;
            private String esleeptime;

            public String getBsleeptime() {
                return bsleeptime;
            }

            public void setBsleeptime(String bsleeptime) {
                this.bsleeptime = bsleeptime;
            }

            public String getEsleeptime() {
                return esleeptime;
            }

            public void setEsleeptime(String esleeptime) {
                this.esleeptime = esleeptime;
            }
        }
    }
}
