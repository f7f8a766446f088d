/*
 * Creates presenters for injection: create() always returns the single shared factory, while get()
 * builds a new presenter on every call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet;

import dagger.internal.Factory;

public final class RelateControlSetPreseter_Factory implements Factory<RelateControlSetPreseter> {
  private static final RelateControlSetPreseter_Factory INSTANCE = new RelateControlSetPreseter_Factory();

  @Override
  public RelateControlSetPreseter get() {
    return new RelateControlSetPreseter();
  }

  public static RelateControlSetPreseter_Factory create() {
    return INSTANCE;
  }
}
