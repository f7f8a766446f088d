/*
 * Supplies AutoSetPresenter instances for injection: create returns one shared factory instance,
 * and each get call builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.home.autoSet;

import dagger.internal.Factory;

public final class AutoSetPresenter_Factory implements Factory<AutoSetPresenter> {
  private static final AutoSetPresenter_Factory INSTANCE = new AutoSetPresenter_Factory();

  @Override
  public AutoSetPresenter get() {
    return new AutoSetPresenter();
  }

  public static AutoSetPresenter_Factory create() {
    return INSTANCE;
  }
}
