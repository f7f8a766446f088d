/*
 * Provides CommSetActionPresenter for injection. create returns one shared factory instance, and
 * each get call builds a new presenter through its no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.home.commSetAction;

import dagger.internal.Factory;

public final class CommSetActionPresenter_Factory implements Factory<CommSetActionPresenter> {
  private static final CommSetActionPresenter_Factory INSTANCE = new CommSetActionPresenter_Factory();

  @Override
  public CommSetActionPresenter get() {
    return new CommSetActionPresenter();
  }

  public static CommSetActionPresenter_Factory create() {
    return INSTANCE;
  }
}
