/*
 * Dagger members injector for IrAirSetActivity. It holds providers for the presenter and the two
 * DAOs, and injectMembers takes one value from each and writes it into the activity. The presenter
 * field is set through BaseActivity_MembersInjector.injectMPresenter, while the two DAO fields are
 * assigned by the static helpers in this class.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.MemberInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IrAirSetActivity_MembersInjector implements MembersInjector<IrAirSetActivity> {
  private final Provider<IrAirSetPresenter> mPresenterProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  private final Provider<IrDeviceDao> irDeviceDaoProvider;

  public IrAirSetActivity_MembersInjector(Provider<IrAirSetPresenter> mPresenterProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider, Provider<IrDeviceDao> irDeviceDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
    this.irDeviceDaoProvider = irDeviceDaoProvider;
  }

  public static MembersInjector<IrAirSetActivity> create(
      Provider<IrAirSetPresenter> mPresenterProvider, Provider<MemberInfoDao> memberInfoDaoProvider,
      Provider<IrDeviceDao> irDeviceDaoProvider) {
    return new IrAirSetActivity_MembersInjector(mPresenterProvider, memberInfoDaoProvider, irDeviceDaoProvider);
  }

  @Override
  public void injectMembers(IrAirSetActivity instance) {
    // Each injectMembers call asks every provider again. Whether the activity shares DAO or
    // presenter instances with other screens therefore depends on how those providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
    injectIrDeviceDao(instance, irDeviceDaoProvider.get());
  }

  public static void injectMemberInfoDao(IrAirSetActivity instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }

  public static void injectIrDeviceDao(IrAirSetActivity instance, IrDeviceDao irDeviceDao) {
    instance.irDeviceDao = irDeviceDao;
  }
}
