/*
 * Builds SetPwdPresenter instances. The single shared factory returns a new presenter on every get
 * call.
 */
package cc.belrania.lhzj.ui.activity.pwdset;

import dagger.internal.Factory;

public final class SetPwdPresenter_Factory implements Factory<SetPwdPresenter> {
  private static final SetPwdPresenter_Factory INSTANCE = new SetPwdPresenter_Factory();

  @Override
  public SetPwdPresenter get() {
    return new SetPwdPresenter();
  }

  public static SetPwdPresenter_Factory create() {
    return INSTANCE;
  }
}
