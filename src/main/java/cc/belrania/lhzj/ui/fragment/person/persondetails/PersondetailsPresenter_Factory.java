/*
 * Supplies PersondetailsPresenter instances for injection; the presenter takes no dependencies, so
 * one shared factory serves every request.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails;

import dagger.internal.Factory;

public final class PersondetailsPresenter_Factory implements Factory<PersondetailsPresenter> {
    private static final PersondetailsPresenter_Factory INSTANCE = new PersondetailsPresenter_Factory();

    @Override
    public PersondetailsPresenter get() {
        // Each get builds a new presenter; nothing is cached here.
        return new PersondetailsPresenter();
    }

    public static PersondetailsPresenter_Factory create() {
        return INSTANCE;
    }
}
