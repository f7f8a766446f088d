/*
 * Dagger members injector that fills RoomManagerActivity's @Inject fields, taking one value from
 * each provider per injectMembers call. It sets the presenter first, through the BaseActivity
 * helper, and then the RoomInfoDao.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.RoomInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomManagerActivity_MembersInjector implements MembersInjector<RoomManagerActivity> {
  private final Provider<RoomManagerPresenter> mPresenterProvider;

  private final Provider<RoomInfoDao> roomInfoDaoProvider;

  public RoomManagerActivity_MembersInjector(Provider<RoomManagerPresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.roomInfoDaoProvider = roomInfoDaoProvider;
  }

  public static MembersInjector<RoomManagerActivity> create(
      Provider<RoomManagerPresenter> mPresenterProvider, Provider<RoomInfoDao> roomInfoDaoProvider) {
    return new RoomManagerActivity_MembersInjector(mPresenterProvider, roomInfoDaoProvider);
  }

  @Override
  public void injectMembers(RoomManagerActivity instance) {
    // The presenter goes into the field inherited from BaseActivity, so that class's injector
    // helper sets it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRoomInfoDao(instance, roomInfoDaoProvider.get());
  }

  /**
   * Static so the dao field can be set on an instance without building an injector.
   */
  public static void injectRoomInfoDao(RoomManagerActivity instance, RoomInfoDao roomInfoDao) {
    instance.roomInfoDao = roomInfoDao;
  }
}
