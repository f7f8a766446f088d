/*
 * Dagger factory for CardAddPresenter: create returns one shared factory, and each get call builds
 * a new presenter through the no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager;

import dagger.internal.Factory;

public final class CardAddPresenter_Factory implements Factory<CardAddPresenter> {
  private static final CardAddPresenter_Factory INSTANCE = new CardAddPresenter_Factory();

  @Override
  public CardAddPresenter get() {
    return new CardAddPresenter();
  }

  public static CardAddPresenter_Factory create() {
    return INSTANCE;
  }
}
