/*
 * Fills the activity's mPresenter field with a presenter obtained from the Provider, and delegates
 * the actual field write to BaseActivity_MembersInjector.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScenePanelSetActivity_MembersInjector implements MembersInjector<ScenePanelSetActivity> {
  private final Provider<ScenePanelSetPresenter> mPresenterProvider;

  public ScenePanelSetActivity_MembersInjector(Provider<ScenePanelSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScenePanelSetActivity> create(
      Provider<ScenePanelSetPresenter> mPresenterProvider) {
    return new ScenePanelSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScenePanelSetActivity instance) {
    // The provider is asked on every injection, and nothing is cached here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
