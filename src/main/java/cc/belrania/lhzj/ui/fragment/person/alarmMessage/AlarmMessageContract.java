package cc.belrania.lhzj.ui.fragment.person.alarmMessage;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.AlarmMessage;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.List;

public interface AlarmMessageContract {
    interface View extends BaseContract.Baseview {
        void alarmMessageCallBack(DataResponse<List<AlarmMessage>> dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<AlarmMessageContract.View> {
        /**
         * One page of alarm records; mac null or empty for those of all the user's families.
         */
        void alarmMessage(String mac, int start, int limit);
    }
}
