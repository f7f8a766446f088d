/*
 * Creates ScenePanelPresenter instances for injection: create always returns the same shared
 * factory, and each get builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel;

import dagger.internal.Factory;

public final class ScenePanelPresenter_Factory implements Factory<ScenePanelPresenter> {
  private static final ScenePanelPresenter_Factory INSTANCE = new ScenePanelPresenter_Factory();

  @Override
  public ScenePanelPresenter get() {
    return new ScenePanelPresenter();
  }

  public static ScenePanelPresenter_Factory create() {
    return INSTANCE;
  }
}
