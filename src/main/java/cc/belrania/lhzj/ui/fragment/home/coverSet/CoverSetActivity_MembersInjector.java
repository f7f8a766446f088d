/*
 * Fills CoverSetActivity's injected fields from two providers: the presenter through
 * BaseActivity_MembersInjector and the MultiSceneDao directly. injectMembers asks each provider
 * for a value on every call, so whether instances are shared depends on the providers.
 */
package cc.belrania.lhzj.ui.fragment.home.coverSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.MultiSceneDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoverSetActivity_MembersInjector
    implements MembersInjector<CoverSetActivity> {
  private final Provider<CoverSetPresenter> mPresenterProvider;

  private final Provider<MultiSceneDao> multiSceneDaoProvider;

  public CoverSetActivity_MembersInjector(Provider<CoverSetPresenter> mPresenterProvider,
      Provider<MultiSceneDao> multiSceneDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.multiSceneDaoProvider = multiSceneDaoProvider;
  }

  public static MembersInjector<CoverSetActivity> create(
      Provider<CoverSetPresenter> mPresenterProvider,
      Provider<MultiSceneDao> multiSceneDaoProvider) {
    return new CoverSetActivity_MembersInjector(mPresenterProvider, multiSceneDaoProvider);
  }

  @Override
  public void injectMembers(CoverSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMultiSceneDao(instance, multiSceneDaoProvider.get());
  }

  /**
   * Writes the field directly, so multiSceneDao must stay non-private for this assignment to
   * compile.
   */
  public static void injectMultiSceneDao(CoverSetActivity instance,
      MultiSceneDao multiSceneDao) {
    instance.multiSceneDao = multiSceneDao;
  }
}
