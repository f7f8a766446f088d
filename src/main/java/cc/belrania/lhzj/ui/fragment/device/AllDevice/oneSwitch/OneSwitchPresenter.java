package cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch;

import cc.belrania.lhzj.base.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter for the one-switch contract, created through its injectable no-argument constructor.
 * The view it reports to is held by BasePresenter.
 */
public class OneSwitchPresenter extends BasePresenter<OneSwitchContract.View> implements OneSwitchContract.Presenter {

    @Inject
    public OneSwitchPresenter() {

    }

    @Override
    public void controlDevice(String mac, String childMac, String action, String commandType, String endpointId, String value) {

    }

    @Override
    public void changeSubDeviceName(String changeMac, String newName, int line) {

    }
}
