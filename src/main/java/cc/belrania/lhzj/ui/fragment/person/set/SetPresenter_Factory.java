/*
 * Dagger factory for SetPresenter: create returns one shared factory instance, while each get call
 * constructs a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.person.set;

import dagger.internal.Factory;

public final class SetPresenter_Factory implements Factory<SetPresenter> {
  private static final SetPresenter_Factory INSTANCE = new SetPresenter_Factory();

  @Override
  public SetPresenter get() {
    return new SetPresenter();
  }

  public static SetPresenter_Factory create() {
    return INSTANCE;
  }
}
