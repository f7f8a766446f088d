/*
 * Dagger factory for HomeFragmentPresenter. Each get() builds a new presenter through its
 * no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.home;

import dagger.internal.Factory;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  /**
   * One shared stateless factory instance, returned by create().
   */
  private static final HomeFragmentPresenter_Factory INSTANCE = new HomeFragmentPresenter_Factory();

  @Override
  public HomeFragmentPresenter get() {
    return new HomeFragmentPresenter();
  }

  public static HomeFragmentPresenter_Factory create() {
    return INSTANCE;
  }
}
