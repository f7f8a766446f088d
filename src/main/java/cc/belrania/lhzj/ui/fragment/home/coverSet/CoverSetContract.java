/*
 * Pairs the cover screen's two requests, sceneImages and linkageImages, with view callbacks that
 * each receive the raw DataResponse.
 */
package cc.belrania.lhzj.ui.fragment.home.coverSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface CoverSetContract {
    interface View extends BaseContract.Baseview {
        void sceneImagesCallBack(DataResponse response);
        void linkageImagesCallBack(DataResponse response);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void sceneImages();
        void linkageImages();
    }
}
