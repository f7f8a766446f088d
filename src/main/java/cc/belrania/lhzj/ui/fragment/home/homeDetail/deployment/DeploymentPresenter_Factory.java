/*
 * Supplies DeploymentPresenter objects for dependency injection: a single shared factory, returned
 * by create(), builds a new presenter on every get() call.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment;

import dagger.internal.Factory;

public final class DeploymentPresenter_Factory implements Factory<DeploymentPresenter> {
  private static final DeploymentPresenter_Factory INSTANCE = new DeploymentPresenter_Factory();

  @Override
  public DeploymentPresenter get() {
    return new DeploymentPresenter();
  }

  public static DeploymentPresenter_Factory create() {
    return INSTANCE;
  }
}
