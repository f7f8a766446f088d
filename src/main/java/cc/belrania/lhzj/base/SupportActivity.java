package cc.belrania.lhzj.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

/**
 * Activity base under BaseActivity. Root fragments go into a container, tagged with their class
 * name, and are switched by show/hide transactions. A back press goes first to the top visible
 * fragment's onBackPressedSupport, then to this activity's. bindToLifecycle ends a stream at the
 * event that matches the one current when it was bound (onCreate to onDestroy, and so on).
 */
public abstract class SupportActivity extends AppCompatActivity {
    private enum Event { CREATE, START, RESUME, PAUSE, STOP, DESTROY }

    private final BehaviorSubject<Event> lifecycleSubject = BehaviorSubject.create();

    private static final Function<Event, Event> END_EVENT = new Function<Event, Event>() {
        @Override
        public Event apply(Event event) {
            switch (event) {
                case CREATE:
                    return Event.DESTROY;
                case START:
                    return Event.STOP;
                case RESUME:
                    return Event.PAUSE;
                case PAUSE:
                    return Event.STOP;
                case STOP:
                    return Event.DESTROY;
                default:
                    throw new OutsideLifecycleException("Cannot bind to Activity lifecycle when outside of it.");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(Event.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(Event.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(Event.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(Event.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(Event.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(Event.DESTROY);
        super.onDestroy();
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, END_EVENT);
    }

    /**
     * Puts one fragment into the container, replacing what it holds.
     */
    public void loadRootFragment(int containerId, SupportFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /**
     * Adds all fragments to the container in one transaction; only the one at showPosition stays
     * shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
    }

    /**
     * The fragment added under its class name, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Shows the fragment and hides the others in its container.
     */
    public void showHideFragment(SupportFragment showFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        for (Fragment f : fm.getFragments()) {
            if (f != showFragment && f.getId() == showFragment.getId() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Pops the top entry of the back stack.
     */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        if (!dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /**
     * Called when no fragment took the back press: pops the back stack, or finishes when it is
     * empty.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }

    /**
     * Offers the back press to the top visible fragment, its own children first.
     */
    private static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                return dispatchBackPressed(f.getChildFragmentManager())
                        || ((SupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }
}
