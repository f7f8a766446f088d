/*
 * Pairs the presenter call nickname, which takes a map of the lock user's id and the new name,
 * with the view callback nicknameCallBack. Both build on the project's base contracts.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

/**
 * Renaming a lock user (password, fingerprint or card).
 */
public interface PwRenameConstract {
    interface View extends BaseContract.Baseview {
        void nicknameCallBack(DataResponse data);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void nickname(HashMap<String, Object> params);
    }
}
