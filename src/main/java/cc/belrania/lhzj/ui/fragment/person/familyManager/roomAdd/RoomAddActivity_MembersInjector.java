/*
 * Supplies a RoomAddActivity with its presenter and its RoomInfoDao by implementing Dagger's
 * MembersInjector over two providers fixed at construction.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.RoomInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseActivity's injector, then the DAO field; each
 * injectMembers call takes a new get() from every provider.
 */
public final class RoomAddActivity_MembersInjector implements MembersInjector<RoomAddActivity> {
  private final Provider<RoomAddPresenter> mPresenterProvider;

  private final Provider<RoomInfoDao> roomInfoDaoProvider;

  public RoomAddActivity_MembersInjector(Provider<RoomAddPresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.roomInfoDaoProvider = roomInfoDaoProvider;
  }

  /**
   * A static factory that does the same as the constructor, so callers can hold the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<RoomAddActivity> create(
      Provider<RoomAddPresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider) {
    return new RoomAddActivity_MembersInjector(mPresenterProvider, roomInfoDaoProvider);
  }

  @Override
  public void injectMembers(RoomAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRoomInfoDao(instance, roomInfoDaoProvider.get());
  }

  /**
   * Writes the field directly, so it can be called on its own without any provider; there is no
   * null check, and a null DAO is stored as is.
   */
  public static void injectRoomInfoDao(RoomAddActivity instance, RoomInfoDao roomInfoDao) {
    instance.roomInfoDao = roomInfoDao;
  }
}
