package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.stressDetailSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

/**
 * Setting or removing a duress (stress) lock user and the members told when it is used.
 */
public interface LockStressDetailSetContract {
    interface View extends BaseContract.Baseview {
        void forceUserCallBack(DataResponse response);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * @param id    the lock user's id
         * @param u_ids user ids of the members to notify; null removes the duress user
         */
        void forceUser(long id, long[] u_ids);
    }
}
