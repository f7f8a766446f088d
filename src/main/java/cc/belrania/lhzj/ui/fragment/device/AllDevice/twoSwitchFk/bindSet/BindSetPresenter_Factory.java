/*
 * Dagger factory for the presenter: create returns one shared factory instance, and each get
 * builds a new presenter with its no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet;

import dagger.internal.Factory;

public final class BindSetPresenter_Factory implements Factory<BindSetPresenter> {
  private static final BindSetPresenter_Factory INSTANCE = new BindSetPresenter_Factory();

  @Override
  public BindSetPresenter get() {
    return new BindSetPresenter();
  }

  public static BindSetPresenter_Factory create() {
    return INSTANCE;
  }
}
