/*
 * Dagger member injector for ActionSetActivity. create stores one provider per injected member,
 * and injectMembers sets the base class's presenter before roomInfoDao. It keeps no instances
 * itself; whether get() hands out a shared or a fresh object is up to each provider.
 */
package cc.belrania.lhzj.ui.fragment.home.actionSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.RoomInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseActivity's injector, then the DAO field; each
 * injectMembers call takes a new get() from every provider.
 */
public final class ActionSetActivity_MembersInjector implements MembersInjector<ActionSetActivity> {
  private final Provider<ActionSetPresenter> mPresenterProvider;

  private final Provider<RoomInfoDao> roomInfoDaoProvider;

  public ActionSetActivity_MembersInjector(Provider<ActionSetPresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.roomInfoDaoProvider = roomInfoDaoProvider;
  }

  public static MembersInjector<ActionSetActivity> create(
      Provider<ActionSetPresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider) {
    return new ActionSetActivity_MembersInjector(mPresenterProvider, roomInfoDaoProvider);
  }

  @Override
  public void injectMembers(ActionSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRoomInfoDao(instance, roomInfoDaoProvider.get());
  }

  /**
   * Static so the component can set the field directly. roomInfoDao must stay non-private and
   * non-final for this assignment to compile.
   */
  public static void injectRoomInfoDao(ActionSetActivity instance, RoomInfoDao roomInfoDao) {
    instance.roomInfoDao = roomInfoDao;
  }
}
