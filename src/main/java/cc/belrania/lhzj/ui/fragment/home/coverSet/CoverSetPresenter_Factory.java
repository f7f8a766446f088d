/*
 * Supplies CoverSetPresenter instances: create returns one shared factory, and each get builds a
 * fresh presenter with the no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.home.coverSet;

import dagger.internal.Factory;

public final class CoverSetPresenter_Factory implements Factory<CoverSetPresenter> {
  private static final CoverSetPresenter_Factory INSTANCE = new CoverSetPresenter_Factory();

  @Override
  public CoverSetPresenter get() {
    return new CoverSetPresenter();
  }

  public static CoverSetPresenter_Factory create() {
    return INSTANCE;
  }
}
