/*
 * Pairs the set screen's view and presenter. The presenter takes create and modify requests as
 * maps and delete and details requests by group id, and reports each server reply to the matching
 * view callback. Details come back as DataResponseSec<DeployDetail>, the other three as a plain
 * DataResponse.
 */
package cc.belrania.lhzj.ui.fragment.home.deploySet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.DeployDetail;

import java.util.Map;

public interface DeploySetContract {
    interface View extends BaseContract.Baseview{
        void pcGroupCreateCallBack(DataResponse response);
        void pcGroupModifyCallBack(DataResponse response);
        void pcGroupDeleteCallBack(DataResponse response);
        void pcGroupDetailsCallBack(DataResponseSec<DeployDetail> detailDataResponseSec);
    }
    interface Presenter extends BaseContract.Basepresenter<View> {
        void pcGroupCreate(Map<String, Object> o);
        void pcGroupModify(Map<String, Object> o);
        void pcGroupDelete(long id);
        void pcGroupDetails(long id);
    }
}
