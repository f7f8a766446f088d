/*
 * Supplies DeploySetPresenter instances for injection. create() returns the one shared factory,
 * and each get() builds a new presenter, so presenters are never reused.
 */
package cc.belrania.lhzj.ui.fragment.home.deploySet;

import dagger.internal.Factory;

public final class DeploySetPresenter_Factory implements Factory<DeploySetPresenter> {
  private static final DeploySetPresenter_Factory INSTANCE = new DeploySetPresenter_Factory();

  @Override
  public DeploySetPresenter get() {
    return new DeploySetPresenter();
  }

  public static DeploySetPresenter_Factory create() {
    return INSTANCE;
  }
}
