/*
 * Pairs the recommend screen's view with its presenter, so that each sceneImages() request ends in
 * a sceneImagesCallBack call carrying the server response.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.recommend;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public class RecommendConstract {
    interface View extends BaseContract.Baseview {
        void sceneImagesCallBack(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void sceneImages();
    }
}
