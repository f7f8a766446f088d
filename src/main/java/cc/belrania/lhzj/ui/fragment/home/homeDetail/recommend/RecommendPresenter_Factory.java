/*
 * Supplies RecommendPresenter objects for dependency injection: create() returns one shared
 * factory, and every get() call builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.recommend;

import dagger.internal.Factory;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private static final RecommendPresenter_Factory INSTANCE = new RecommendPresenter_Factory();

  @Override
  public RecommendPresenter get() {
    return new RecommendPresenter();
  }

  public static RecommendPresenter_Factory create() {
    return INSTANCE;
  }
}
