/*
 * Hands out one shared factory object whose get builds a new PwRenamePresenter with the
 * no-argument constructor on each call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename;

import dagger.internal.Factory;

public final class PwRenamePresenter_Factory implements Factory<PwRenamePresenter> {
  private static final PwRenamePresenter_Factory INSTANCE = new PwRenamePresenter_Factory();

  @Override
  public PwRenamePresenter get() {
    return new PwRenamePresenter();
  }

  public static PwRenamePresenter_Factory create() {
    return INSTANCE;
  }
}
