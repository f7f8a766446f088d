/*
 * Pairs the lock settings screen with its presenter: each presenter request, voice or
 * disassociation, answers through the View callback of the same name.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface LockSetContract
{
    interface View extends BaseContract.Baseview {
        void voiceCallBack(DataResponse dataResponse);

        void disassociationCallBack(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void voice(Long id,int high);

        void disassociation(long lockId);

    }
}
