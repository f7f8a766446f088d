/*
 * Pairs the view and presenter contracts for the AutoSet screen. Each of the nine Presenter
 * requests has a View callback of matching name, such as conditions and conditionsCallBack, that
 * takes a DataResponse. Presenter is tied to this View through the type parameter of
 * BaseContract.Basepresenter.
 */
package cc.belrania.lhzj.ui.fragment.home.autoSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MultiLinkageAction;
import cc.belrania.lhzj.bean.MultiLinkageCondition;
import cc.belrania.lhzj.bean.User;

import java.util.List;
import java.util.Map;

public interface AutoSetContract {

    interface View extends BaseContract.Baseview{

        public void linkageImagesCallBack(DataResponse data);
        public void multiLinkageCallBack(DataResponse data);
        public void conditionsCallBack(DataResponse data);
        public void actionsCallBack(DataResponse data);
        public void multiLinkageDCallBack(DataResponse data);
        public void linkageNameRepeatCallBack(DataResponse data);

        /**
         * Only linkageCallBack fixes the DataResponse payload type, to User. The other callbacks
         * take a raw DataResponse, so their payload type is not checked.
         */
        public void linkageCallBack(DataResponse<User> data);
        public void rLinkageCallBack(DataResponse data);
        public void multilinkageMCallBack(DataResponse data);
    }
    interface Presenter extends BaseContract.Basepresenter<View>{

        public void linkageImages();
        /**
         * multiLinkage takes a whole definition in one call: name, icon, an int enable, and the
         * condition and action lists.
         */
        public void multiLinkage(String name, String icon, int enable, List<MultiLinkageCondition> conditions, List<MultiLinkageAction> actions);
        /**
         * conditions, actions and multiLinkageD use a primitive long id, while rLinkage takes a
         * boxed Long that may be null.
         */
        public void conditions(long multilinkageId);
        public void actions(long multilinkageId);
        public void multiLinkageD(long multilinkageId);
        public void linkageNameRepeat(String name);


        /**
         * linkage and multilinkageM take an untyped Map, so neither their keys nor their value
         * types are checked by this contract.
         */
        public void linkage(Map<String,Object> params);
        public void rLinkage( Long t_id);
        public void multilinkageM(Map<String,Object> params);
    }
}
