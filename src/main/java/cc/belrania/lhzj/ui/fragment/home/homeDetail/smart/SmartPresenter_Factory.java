/*
 * Dagger Factory for SmartPresenter: create() returns one shared INSTANCE, and each get() on it
 * builds a new presenter with the no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.smart;

import dagger.internal.Factory;

public final class SmartPresenter_Factory implements Factory<SmartPresenter> {
    private static final SmartPresenter_Factory INSTANCE = new SmartPresenter_Factory();

    @Override
    public SmartPresenter get() {
        return new SmartPresenter();
    }

    public static SmartPresenter_Factory create() {
        return INSTANCE;
    }
}
