/*
 * Supplies DeployChoosePresenter instances: create returns one shared factory, and each get builds
 * a new presenter with the no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.home.deployChoose;

import dagger.internal.Factory;

public final class DeployChoosePresenter_Factory implements Factory<DeployChoosePresenter> {
  private static final DeployChoosePresenter_Factory INSTANCE = new DeployChoosePresenter_Factory();

  @Override
  public DeployChoosePresenter get() {
    return new DeployChoosePresenter();
  }

  public static DeployChoosePresenter_Factory create() {
    return INSTANCE;
  }
}
