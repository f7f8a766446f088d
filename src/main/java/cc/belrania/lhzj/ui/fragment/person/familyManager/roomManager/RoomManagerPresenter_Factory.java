/*
 * Dagger factory for RoomManagerPresenter, which has no dependencies, so one shared factory builds
 * a new presenter on each get.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager;

import dagger.internal.Factory;

public final class RoomManagerPresenter_Factory implements Factory<RoomManagerPresenter> {
  private static final RoomManagerPresenter_Factory INSTANCE = new RoomManagerPresenter_Factory();

  @Override
  public RoomManagerPresenter get() {
    return new RoomManagerPresenter();
  }

  public static RoomManagerPresenter_Factory create() {
    return INSTANCE;
  }
}
