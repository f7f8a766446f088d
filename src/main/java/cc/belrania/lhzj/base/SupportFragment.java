package cc.belrania.lhzj.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment base under BaseFragment. The fragment counts as visible to the user while it is
 * resumed, not hidden, has the pager's visible hint and its parent fragment is visible too;
 * onLazyInitView runs the first time that becomes true. A back press reaches onBackPressedSupport
 * while the fragment is on top. bindToLifecycle ends a stream at the event that matches the one
 * current when it was bound.
 */
public abstract class SupportFragment extends Fragment {
    private enum Event { ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH }

    private final BehaviorSubject<Event> lifecycleSubject = BehaviorSubject.create();

    private static final Function<Event, Event> END_EVENT = new Function<Event, Event>() {
        @Override
        public Event apply(Event event) {
            switch (event) {
                case ATTACH:
                    return Event.DETACH;
                case CREATE:
                    return Event.DESTROY;
                case CREATE_VIEW:
                    return Event.DESTROY_VIEW;
                case START:
                    return Event.STOP;
                case RESUME:
                    return Event.PAUSE;
                case PAUSE:
                    return Event.STOP;
                case STOP:
                    return Event.DESTROY_VIEW;
                case DESTROY_VIEW:
                    return Event.DESTROY;
                case DESTROY:
                    return Event.DETACH;
                default:
                    throw new OutsideLifecycleException("Cannot bind to Fragment lifecycle when outside of it.");
            }
        }
    };

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, END_EVENT);
    }

    /**
     * Runs once, the first time the fragment becomes visible to the user.
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * Returns true when the fragment has handled the back press.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(Event.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        lifecycleSubject.onNext(Event.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(Event.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(Event.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(Event.RESUME);
        dispatchSupportVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(Event.PAUSE);
        dispatchSupportVisible(false);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(Event.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(Event.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(Event.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(Event.DETACH);
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isShownToUser());
        }
    }

    private boolean isShownToUser() {
        Fragment parent = getParentFragment();
        boolean parentShown = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).supportVisible : !parent.isHidden());
        return parentShown && !isHidden() && getUserVisibleHint();
    }

    /**
     * Records a change of visibility, runs the lazy init on the first show and hands the change on
     * to the resumed child fragments.
     */
    private void dispatchSupportVisible(boolean visible) {
        if (supportVisible == visible) {
            return;
        }
        supportVisible = visible;
        if (visible && !lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                ((SupportFragment) child).dispatchSupportVisible(visible && ((SupportFragment) child).isShownToUser());
            }
        }
    }
}
