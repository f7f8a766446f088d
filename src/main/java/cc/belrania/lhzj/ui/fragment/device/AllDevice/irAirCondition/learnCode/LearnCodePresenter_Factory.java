/*
 * Supplies LearnCodePresenter instances. create returns one shared factory, and each get call
 * builds a new presenter with no arguments.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode;

import dagger.internal.Factory;

public final class LearnCodePresenter_Factory implements Factory<LearnCodePresenter> {
  private static final LearnCodePresenter_Factory INSTANCE = new LearnCodePresenter_Factory();

  @Override
  public LearnCodePresenter get() {
    return new LearnCodePresenter();
  }

  public static LearnCodePresenter_Factory create() {
    return INSTANCE;
  }
}
