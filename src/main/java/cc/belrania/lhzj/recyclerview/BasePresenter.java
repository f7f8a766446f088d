package cc.belrania.lhzj.recyclerview;

/**
 * Presenter of a recyclerview.BaseFragment: BaseFragment asks it for its data once the view is
 * built.
 */
public abstract class BasePresenter {

    protected abstract void getData();
}
