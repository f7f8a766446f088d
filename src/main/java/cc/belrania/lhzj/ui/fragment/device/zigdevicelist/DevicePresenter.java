/*
 * Injectable presenter for DeviceContract.View that adds nothing to BasePresenter; Dagger builds
 * it through the empty constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.zigdevicelist;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.ui.fragment.device.DeviceContract;

import javax.inject.Inject;

public class DevicePresenter extends BasePresenter<DeviceContract.View> implements DeviceContract.Presenter {

    @Inject
    public DevicePresenter() {
    }
}
