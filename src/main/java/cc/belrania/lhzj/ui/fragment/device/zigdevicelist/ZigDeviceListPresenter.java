/*
 * Injectable presenter for ZigDeviceListContract; Dagger builds it through the empty constructor,
 * and BasePresenter holds the attached view.
 */
package cc.belrania.lhzj.ui.fragment.device.zigdevicelist;

import cc.belrania.lhzj.base.BasePresenter;

import javax.inject.Inject;

public class ZigDeviceListPresenter extends BasePresenter<ZigDeviceListContract.View> implements ZigDeviceListContract.Presenter {
    @Inject
    public ZigDeviceListPresenter() {
    }

    @Override
    public void getDeviceInfo() {

    }
}
