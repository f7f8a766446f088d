package cc.belrania.lhzj.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the part of the device around the app under Robolectric, and no more: it starts the
 * activities the app asks for, delivers results, finishes and resumes them as the system would, lets
 * time pass, and acts on the screen, dialog or pop-up on top as a user's finger and keyboard would.
 */
public class AppHost {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Object> seenConnections = new ArrayList<>();
    private int startId;
    private final File shots;
    private String lastToast;

    public AppHost(File shots) {
        this.shots = shots;
        shots.mkdirs();
    }

    /** Starts the launcher activity as the system does when the user opens the app. */
    @SuppressWarnings("unchecked")
    public void launch(Class<? extends Activity> launcher) throws Exception {
        // The app's services, as the system would hand them to bindService: their binders.
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : declared == null ? new ServiceInfo[0] : declared) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.name);
            ServiceController<? extends Service> controller = Robolectric.buildService(cls);
            services.put(info.name, controller);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls),
                    controller.get().onBind(new Intent(app, cls)));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), launcher);
        intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        open(launcher, intent, -1);
    }

    private void open(Class<? extends Activity> cls, Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            top().controller.windowFocusChanged(false).pause();
        }
        showTopInTask(new ComponentName(RuntimeEnvironment.getApplication(), cls));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup()
                .windowFocusChanged(true);
        if (!stack.isEmpty()) {
            top().controller.stop();
        }
        stack.add(new Entry(controller, requestCode));
    }

    /** The app's task as the activity manager reports it: the screen on top. */
    private static void showTopInTask(ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().controller.get();
    }

    /** Lets ms of real time pass, running the main thread and the activity changes it asks for. */
    @SuppressWarnings("unchecked")
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Application app = RuntimeEnvironment.getApplication();
            Intent next;
            while ((next = nextStarted(app)) != null) {
                if (next.getComponent() == null) {
                    continue;
                }
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        for (Entry e : stack) {
                            e.controller.get().finish();
                        }
                    }
                    open(cls, next, lastRequestCode);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            reapFinished();
            runServices(app);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            lastToast = toast;
            System.out.println("  toast: " + toast);
        }
    }

    private int lastRequestCode = -1;

    /** Creates a service when the app first starts or binds it, and delivers each start. */
    private void runServices(Application app) {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            ServiceController<? extends Service> controller = created(started.getComponent().getClassName());
            if (controller != null) {
                controller.withIntent(started).startCommand(0, ++startId);
            }
        }
        for (Object connection : shadowOf(app).getBoundServiceConnections()) {
            if (!seenConnections.contains(connection)) {
                seenConnections.add(connection);
                for (String name : services.keySet()) {
                    created(name);
                }
            }
        }
    }

    private final List<String> createdServices = new ArrayList<>();

    private ServiceController<? extends Service> created(String name) {
        ServiceController<? extends Service> controller = services.get(name);
        if (controller != null && !createdServices.contains(name)) {
            createdServices.add(name);
            controller.create();
        }
        return controller;
    }

    private Intent nextStarted(Application app) {
        lastRequestCode = -1;
        if (!stack.isEmpty()) {
            ShadowActivity.IntentForResult forResult = shadowOf(activity()).getNextStartedActivityForResult();
            if (forResult != null) {
                lastRequestCode = forResult.requestCode;
                return forResult.intent;
            }
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private void reapFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) {
                e.controller.pause();
            }
            stack.remove(i);
            if (wasTop && !stack.isEmpty()) {
                Activity below = activity();
                if (e.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(e.controller.get());
                    shadowOf(below).receiveResult(e.controller.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
                showTopInTask(below.getComponentName());
                top().controller.restart().resume().windowFocusChanged(true);
            }
            e.controller.stop().destroy();
        }
    }

    /** Ends the app: every screen and service is destroyed, as when its process is stopped. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (i == stack.size() - 1) {
                e.controller.pause();
            }
            e.controller.stop().destroy();
        }
        stack.clear();
        for (String name : createdServices) {
            services.get(name).destroy();
        }
        createdServices.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root view of what is on top: a showing dialog, else a showing pop-up, else the top screen. */
    public View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() != null
                && dialog.getOwnerActivity() != activity()) {
            dialog = null;
        }
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        Activity activity = activity();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    public View find(String idName) {
        View root = window();
        String pkg = idName.startsWith("android:") ? "android" : RuntimeEnvironment.getApplication().getPackageName();
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName.replace("android:", ""), "id", pkg);
        View view = id == 0 || root == null ? null : root.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view '" + idName + "' on " + describeTop());
        }
        return view;
    }

    public void tap(String idName) {
        View view = find(idName);
        if (view instanceof CompoundButton && !view.hasOnClickListeners()) {
            ((CompoundButton) view).toggle();
        } else {
            view.performClick();
        }
    }

    /** Taps item position of a list (RecyclerView or AdapterView). */
    public void tap(String idName, int position) {
        View view = find(idName);
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new IllegalArgumentException("no item " + position + " in '" + idName + "'");
            }
            holder.itemView.performClick();
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                    list.getItemIdAtPosition(position));
        } else {
            throw new IllegalArgumentException("'" + idName + "' is not a list");
        }
    }

    public void type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("'" + idName + "' is not a text field");
        }
        ((EditText) view).setText(text);
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else if (activity() != null) {
            activity().onBackPressed();
        }
    }

    public String describeTop() {
        Activity activity = activity();
        View root = window();
        StringBuilder sb = new StringBuilder(activity == null ? "(no screen)" : activity.getClass().getName());
        if (root != null && activity != null && root != activity.getWindow().getDecorView()) {
            sb.append(" + ").append(root.getClass().getSimpleName().contains("Decor") ? "dialog" : "pop-up");
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        sb.append("\n  texts: ").append(texts);
        return sb.toString();
    }

    private static void collectTexts(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                out.add("(" + tv.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws what is on top into shots/name.png. */
    public File shot(String name) throws Exception {
        View root = window();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File(shots, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
