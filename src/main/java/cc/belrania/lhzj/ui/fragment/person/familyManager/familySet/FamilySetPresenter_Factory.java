/*
 * Supplies FamilySetPresenter instances for injection: create returns one shared factory, while
 * get builds a new presenter on every call.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.familySet;

import dagger.internal.Factory;

public final class FamilySetPresenter_Factory implements Factory<FamilySetPresenter> {
  private static final FamilySetPresenter_Factory INSTANCE = new FamilySetPresenter_Factory();

  @Override
  public FamilySetPresenter get() {
    return new FamilySetPresenter();
  }

  public static FamilySetPresenter_Factory create() {
    return INSTANCE;
  }
}
