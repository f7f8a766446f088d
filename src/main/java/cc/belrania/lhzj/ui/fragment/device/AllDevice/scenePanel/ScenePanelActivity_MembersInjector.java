/*
 * Supplies ScenePanelActivity with its presenter: injectMembers takes one ScenePanelPresenter from
 * the provider and stores it through BaseActivity_MembersInjector.injectMPresenter, which gives
 * the activity the mPresenter it uses in onResume.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScenePanelActivity_MembersInjector implements MembersInjector<ScenePanelActivity> {
  private final Provider<ScenePanelPresenter> mPresenterProvider;

  public ScenePanelActivity_MembersInjector(Provider<ScenePanelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScenePanelActivity> create(
      Provider<ScenePanelPresenter> mPresenterProvider) {
    return new ScenePanelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScenePanelActivity instance) {
    // A fresh get() is made on every injection, so what instance arrives depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
