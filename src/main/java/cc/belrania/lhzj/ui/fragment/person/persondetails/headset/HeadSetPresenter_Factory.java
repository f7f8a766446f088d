/*
 * Supplies HeadSetPresenter instances for injection. create always returns the one shared factory
 * object, while get builds a new presenter on each call.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.headset;

import dagger.internal.Factory;

public final class HeadSetPresenter_Factory implements Factory<HeadSetPresenter> {
  private static final HeadSetPresenter_Factory INSTANCE = new HeadSetPresenter_Factory();

  @Override
  public HeadSetPresenter get() {
    return new HeadSetPresenter();
  }

  public static HeadSetPresenter_Factory create() {
    return INSTANCE;
  }
}
