/*
 * Creates MemberAddPresenter for injection. create always returns the same shared factory, and
 * each get builds a new presenter, because its constructor takes no dependencies.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd;

import dagger.internal.Factory;

public final class MemberAddPresenter_Factory implements Factory<MemberAddPresenter> {
  private static final MemberAddPresenter_Factory INSTANCE = new MemberAddPresenter_Factory();

  @Override
  public MemberAddPresenter get() {
    return new MemberAddPresenter();
  }

  public static MemberAddPresenter_Factory create() {
    return INSTANCE;
  }
}
