/*
 * Presenter whose data load does nothing; the fragment loads everything itself.
 */
package cc.belrania.lhzj.ui.fragment.device.chooseDevice;

import cc.belrania.lhzj.recyclerview.BasePresenter;

public class SortDetailPresenter extends BasePresenter {
    @Override
    protected void getData() {

    }
}
