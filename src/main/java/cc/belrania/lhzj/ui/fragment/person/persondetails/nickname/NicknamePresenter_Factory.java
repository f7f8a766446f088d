/*
 * Supplies NicknamePresenter for Dagger. create() always returns the one shared stateless
 * INSTANCE, while get() builds a new presenter on every call.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.nickname;

import dagger.internal.Factory;

public final class NicknamePresenter_Factory implements Factory<NicknamePresenter> {
  private static final NicknamePresenter_Factory INSTANCE = new NicknamePresenter_Factory();

  @Override
  public NicknamePresenter get() {
    return new NicknamePresenter();
  }

  public static NicknamePresenter_Factory create() {
    return INSTANCE;
  }
}
