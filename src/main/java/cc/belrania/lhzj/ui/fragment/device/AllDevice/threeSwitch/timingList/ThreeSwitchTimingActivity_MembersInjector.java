/*
 * Fills the two injected members of an already created ThreeSwitchTimingActivity from the
 * providers it was built with.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.TimingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseActivity's injector, then the DAO field; each
 * injectMembers call takes a new get() from every provider.
 */
public final class ThreeSwitchTimingActivity_MembersInjector implements MembersInjector<ThreeSwitchTimingActivity> {
  private final Provider<ThreeSwitchTimingPresenter> mPresenterProvider;

  private final Provider<TimingDao> timingDaoProvider;

  public ThreeSwitchTimingActivity_MembersInjector(Provider<ThreeSwitchTimingPresenter> mPresenterProvider,
      Provider<TimingDao> timingDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.timingDaoProvider = timingDaoProvider;
  }

  public static MembersInjector<ThreeSwitchTimingActivity> create(
      Provider<ThreeSwitchTimingPresenter> mPresenterProvider,
      Provider<TimingDao> timingDaoProvider) {
    return new ThreeSwitchTimingActivity_MembersInjector(mPresenterProvider, timingDaoProvider);
  }

  @Override
  public void injectMembers(ThreeSwitchTimingActivity instance) {
    // BaseActivity's static helper assigns mPresenter, a field the activity inherits rather than
    // declares.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTimingDao(instance, timingDaoProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance; the value is assigned
   * with no null check.
   */
  public static void injectTimingDao(ThreeSwitchTimingActivity instance, TimingDao timingDao) {
    instance.timingDao = timingDao;
  }
}
