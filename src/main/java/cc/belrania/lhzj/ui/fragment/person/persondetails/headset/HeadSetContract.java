/*
 * Defines the view and presenter pair for cropping and uploading an image: the presenter takes a
 * file or an uploaded file URI, and the view gets each server response back through its own
 * callback.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.headset;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;

import java.io.File;

public interface HeadSetContract {
    interface View extends BaseContract.Baseview {
        void headSetCallBack(DataResponse userDataResponse);
        void uploadCallBack(DataResponse<User> userDataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
         void headSet(String fileUri);
         void upload(File file);
    }
}
