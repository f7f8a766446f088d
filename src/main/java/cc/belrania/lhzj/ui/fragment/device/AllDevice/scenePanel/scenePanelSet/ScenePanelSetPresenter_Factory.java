/*
 * Dagger factory with one shared instance, returned by create, whose get builds a new
 * ScenePanelSetPresenter through its no-argument constructor on every call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet;

import dagger.internal.Factory;

public final class ScenePanelSetPresenter_Factory implements Factory<ScenePanelSetPresenter> {
  private static final ScenePanelSetPresenter_Factory INSTANCE = new ScenePanelSetPresenter_Factory();

  @Override
  public ScenePanelSetPresenter get() {
    return new ScenePanelSetPresenter();
  }

  public static ScenePanelSetPresenter_Factory create() {
    return INSTANCE;
  }

}
