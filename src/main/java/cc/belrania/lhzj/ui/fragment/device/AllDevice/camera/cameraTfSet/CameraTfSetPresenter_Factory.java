/*
 * Supplies CameraTfSetPresenter for Dagger: create() always returns one shared factory, and each
 * get() builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraTfSet;

import dagger.internal.Factory;

public final class CameraTfSetPresenter_Factory implements Factory<CameraTfSetPresenter> {
  /**
   * The factory holds no state, so one instance serves every caller.
   */
  private static final CameraTfSetPresenter_Factory INSTANCE =
      new CameraTfSetPresenter_Factory();

  @Override
  public CameraTfSetPresenter get() {
    return new CameraTfSetPresenter();
  }

  public static CameraTfSetPresenter_Factory create() {
    return INSTANCE;
  }
}
