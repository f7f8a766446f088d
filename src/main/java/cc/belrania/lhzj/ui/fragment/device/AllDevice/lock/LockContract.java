/*
 * Pairs the lock screen's presenter requests with view callbacks. Each of the four Presenter
 * methods has one View callback that receives its DataResponse, typed by what that request
 * returns: a plain response, LockBean records twice, or a Lock.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.LockBean;

public interface LockContract {
    interface View extends BaseContract.Baseview {
        void registeredIdCallBack(DataResponse dataResponse);
        void oneLockOnOffStateCallBack(DataResponse<LockBean> dataResponse);
        void oneLockAlarmCallBack(DataResponse<LockBean> dataResponse);
        void lockDetailCallBack(DataResponse<Lock> dataResponse);
    }
    interface Presenter extends BaseContract.Basepresenter<View> {
        void registeredId(String id);
        void oneLockOnOffState(long id,long start,int limit, int type);
        void oneLockAlarm(long id, long start, int limit);
        void lockDetail(long id,String discr);
    }
}
