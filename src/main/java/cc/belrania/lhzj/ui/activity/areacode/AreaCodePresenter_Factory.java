/*
 * Supplies AreaCodePresenter for injection; one shared factory serves all requests, and each get
 * builds a new presenter.
 */
package cc.belrania.lhzj.ui.activity.areacode;

import dagger.internal.Factory;

public final class AreaCodePresenter_Factory implements Factory<AreaCodePresenter> {
  private static final AreaCodePresenter_Factory INSTANCE = new AreaCodePresenter_Factory();

  @Override
  public AreaCodePresenter get() {
    return new AreaCodePresenter();
  }

  public static AreaCodePresenter_Factory create() {
    return INSTANCE;
  }
}
