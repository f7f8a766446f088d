/*
 * Dagger factory that builds a new RelateControlPresenter on every get(); create returns one
 * shared factory instance, which holds no state because the presenter needs no dependencies.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl;

import dagger.internal.Factory;

public final class RelateControlPresenter_Factory implements Factory<RelateControlPresenter> {
  private static final RelateControlPresenter_Factory INSTANCE = new RelateControlPresenter_Factory();

  @Override
  public RelateControlPresenter get() {
    return new RelateControlPresenter();
  }

  public static RelateControlPresenter_Factory create() {
    return INSTANCE;
  }
}
