/*
 * Injects CardAddActivity's presenter: injectMembers takes a CardAddPresenter from the provider
 * and stores it, through BaseActivity_MembersInjector, in the activity's mPresenter, which
 * initView calls straight away, so injection has to happen first.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardAddActivity_MembersInjector implements MembersInjector<CardAddActivity> {
  private final Provider<CardAddPresenter> mPresenterProvider;

  public CardAddActivity_MembersInjector(Provider<CardAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardAddActivity> create(
      Provider<CardAddPresenter> mPresenterProvider) {
    return new CardAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
