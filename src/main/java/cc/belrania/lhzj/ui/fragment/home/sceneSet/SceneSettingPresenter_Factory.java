/*
 * Dagger factory for SceneSettingPresenter: create() always returns one shared factory instance,
 * while each get() builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.home.sceneSet;

import dagger.internal.Factory;

public final class SceneSettingPresenter_Factory implements Factory<SceneSettingPresenter> {
  private static final SceneSettingPresenter_Factory INSTANCE = new SceneSettingPresenter_Factory();

  @Override
  public SceneSettingPresenter get() {
    return new SceneSettingPresenter();
  }

  public static SceneSettingPresenter_Factory create() {
    return INSTANCE;
  }
}
