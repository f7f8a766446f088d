/*
 * Fills DeploymentFragment's injected members. injectMembers takes a presenter from its provider
 * and hands it to BaseFragment's injector, then takes a DeployDao and sets the fragment's
 * deployDao field. Each call asks the providers again.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment;

import cc.belrania.lhzj.base.BaseFragment_MembersInjector;
import cc.belrania.lhzj.dao.DeployDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeploymentFragment_MembersInjector implements MembersInjector<DeploymentFragment> {
  private final Provider<DeploymentPresenter> mPresenterProvider;

  private final Provider<DeployDao> deployDaoProvider;

  public DeploymentFragment_MembersInjector(Provider<DeploymentPresenter> mPresenterProvider,
      Provider<DeployDao> deployDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.deployDaoProvider = deployDaoProvider;
  }

  public static MembersInjector<DeploymentFragment> create(
      Provider<DeploymentPresenter> mPresenterProvider, Provider<DeployDao> deployDaoProvider) {
    return new DeploymentFragment_MembersInjector(mPresenterProvider, deployDaoProvider);
  }

  @Override
  public void injectMembers(DeploymentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDeployDao(instance, deployDaoProvider.get());
  }

  /**
   * Writes the field directly, so deployDao must not be private.
   */
  public static void injectDeployDao(DeploymentFragment instance, DeployDao deployDao) {
    instance.deployDao = deployDao;
  }
}
