/*
 * Supplies presenters for injection. The presenter takes no dependencies, so one shared factory
 * instance serves all callers, while get builds a new presenter on each call.
 */
package cc.belrania.lhzj.ui.activity.unlockGesture;

import dagger.internal.Factory;

public final class UnlockGesturePasswordPresenter_Factory implements Factory<UnlockGesturePasswordPresenter> {
  private static final UnlockGesturePasswordPresenter_Factory INSTANCE = new UnlockGesturePasswordPresenter_Factory();

  @Override
  public UnlockGesturePasswordPresenter get() {
    return new UnlockGesturePasswordPresenter();
  }

  public static UnlockGesturePasswordPresenter_Factory create() {
    return INSTANCE;
  }
}
