/*
 * Stand-in for the phone (a device, not rebuilt): it plays the part Android's system plays for the
 * app under Robolectric and no more. It starts the backend stand-in, boots the app from its
 * manifest's launcher, starts and finishes the activities the app asks for (results included),
 * answers permission, camera, picker and scanner requests, taps and types like a user, waits until
 * the app is idle, and describes or photographs the screen. The launcher (PhoneSession) reads these
 * commands from standard input; the jobs' tests call the same methods.
 */
package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ym.ecpark.sxia.GlobalApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import stubs.backend.BackendServer;

public class Phone {

    /** An activity on the stack, with the request that started it when one waits for its result. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private static final String PERMISSIONS_ACTION = "android.content.pm.action.REQUEST_PERMISSIONS";

    private static final File STORAGE = new File("target/phone-storage").getAbsoluteFile();

    public final BackendServer server;
    private final Application app;
    private final List<Entry> stack = new ArrayList<>();
    /** A camera or picker request of the app that waits for an answer. */
    private ShadowActivity.IntentForResult external;
    private Activity externalCaller;
    private ShadowActivity.PermissionsRequest answered;
    private Intent outside;
    private String lastToast;
    private int toastCount;

    private Phone() {
        server = BackendServer.start();
        server.proxyHttpHere();
        app = RuntimeEnvironment.getApplication();
        GlobalApplication.mBaseUrl = server.baseUrl();
        // the shared storage holds the public folders (DCIM...) as on a phone; one for the JVM, since
        // FileProvider keeps the roots it read for as long as its class lives
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the system starts the manifest's provider, so that camera apps can write through its Uris
        ProviderInfo provider = app.getPackageManager().resolveContentProvider(
                app.getPackageName() + ".fileProvider", PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
    }

    /** Starts the backend stand-in and the app's launcher activity, as tapping its icon does. */
    public static Phone boot() {
        Phone phone = new Phone();
        Intent launch = phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName());
        phone.start(launch, null, -1);
        phone.idle();
        return phone;
    }

    public void shutdown() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            destroy(stack.get(i));
        }
        stack.clear();
        server.stop();
    }

    // ------------------------------------------------------------------ commands

    /** One launcher command: tap, type, swipe, back, grant, deny, image, scan, wait, shot. */
    public void command(String line) throws Exception {
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "tap": tap(rest); break;
            case "type": {
                String[] parts = rest.split("\\s+", 2);
                type(parts[0], parts.length > 1 ? parts[1] : "");
                break;
            }
            case "swipe": {
                if (rest.equals("left") || rest.equals("right")) {
                    swipe("right".equals(rest));
                    break;
                }
                int space = rest.lastIndexOf(' ');
                swipe(rest.substring(0, Math.max(0, space)).trim(), Float.parseFloat(rest.substring(space + 1)));
                break;
            }
            case "back": back(); break;
            case "grant": answerPermission(true); break;
            case "deny": answerPermission(false); break;
            case "image": image(new File(rest)); break;
            case "scan": scan(rest); break;
            case "wait": waitIdle(rest.isEmpty() ? 0 : Long.parseLong(rest)); break;
            case "shot": shot(new File(rest.isEmpty() ? "screen.png" : rest)); break;
            default: throw new IllegalArgumentException("unknown command: " + words[0]
                    + " (tap, type, swipe, back, grant, deny, image, scan, wait, shot)");
        }
    }

    /** Taps the view with this id name or visible text (a showing dialog takes the taps), or picks a spinner's item. */
    public void tap(String target) {
        View view = findToTouch(target);
        if (view == null) {
            for (View root : roots()) {
                Spinner spinner = spinnerWith(root, target);
                if (spinner != null) {
                    // The item is chosen with setSelection, and no dropdown opens, as it would
                    // when a finger taps a spinner on a device.
                    spinner.setSelection(indexOf(spinner, target));
                    idle();
                    return;
                }
            }
            throw new IllegalStateException("nothing to tap: " + target);
        }
        View clickable = view;
        while (clickable != null && !clickable.isClickable() && !(clickable.getParent() instanceof AdapterView)) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        if (clickable == null) {
            clickable = view;
        }
        if (!clickable.isEnabled()) {
            throw new IllegalStateException("disabled: " + target);
        }
        // The tap reaches the view through performItemClick or performClick, never as touch
        // events, so the touch listeners and pressed states that a finger on a device would
        // trigger are skipped.
        if (clickable.getParent() instanceof AdapterView && !clickable.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) clickable.getParent();
            int position = list.getPositionForView(clickable);
            list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
        } else {
            clickable.performClick();
        }
        idle();
    }

    /** Types the text into the field with this id name or hint, replacing what it held. */
    public void type(String target, String text) {
        View view = findToTouch(target);
        if (!(view instanceof EditText)) {
            throw new IllegalStateException("no field: " + target);
        }
        // The whole text is set in one call, without key events or an input method, where typing
        // on a device changes it a character at a time.
        view.requestFocus();
        ((EditText) view).setText(text);
        idle();
    }

    /** Drags a finger from the middle of the view with this id name or text by dy dp (down when positive), then lifts it. */
    public void swipe(String target, float dy) {
        View view = findToTouch(target);
        if (view == null) {
            throw new IllegalStateException("nothing to swipe: " + target);
        }
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        float distance = dy * view.getResources().getDisplayMetrics().density;
        boolean refreshing = view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The twelve events carry times 16 ms apart but are dispatched back to back, so no
            // time passes on the app's clock during the drag, unlike under a real finger.
            MotionEvent event = MotionEvent.obtain(down, down + i * 16, action, x, y + distance * Math.min(i, 10) / 10, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        if (!refreshing && view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) {
            // the pull started a refresh; the layout tells its listener at the end of its spinner's
            // animation, which Robolectric runs without calling the view's onAnimationEnd
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(view, "mListener")).onRefresh();
        }
        idle();
    }

    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (external != null) {
            answerExternal(Activity.RESULT_CANCELED, null);
        } else if (top() != null) {
            top().activity().onBackPressed();
        }
        idle();
    }

    /** Drags a finger across the pager on the screen: to the left shows the next page, to the right the one before. */
    public void swipe(boolean toRight) {
        ViewPager pager = pagerIn(roots().get(roots().size() - 1));
        if (pager == null) {
            throw new IllegalStateException("nothing to swipe");
        }
        float y = pager.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            float x = pager.getWidth() * (toRight ? 0.1f + 0.08f * i : 0.9f - 0.08f * i);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            pager.dispatchTouchEvent(event);
            event.recycle();
            // Unlike the vertical drag, here the main looper's clock moves 16 ms after each event,
            // so the pager sees time pass between the moves.
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
        idle();
    }

    /** Answers the app's pending permission request for every permission it asked. */
    public void answerPermission(boolean grant) {
        Activity activity = top() == null ? null : top().activity();
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            throw new IllegalStateException("no pending permission request");
        }
        answered = request;
        // Every permission of the request gets the same answer, while Android's own dialog lets
        // the user grant some and deny others.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        // the system's answer also ends the activity's pending request, so that it may ask again
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Answers the pending camera or picker request with this image file. */
    public void image(File file) throws Exception {
        if (external == null) {
            throw new IllegalStateException("no pending camera or picker request");
        }
        if (!file.isFile()) {
            throw new IllegalArgumentException("no such file: " + file);
        }
        Intent request = external.intent;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), out);
            }
            answerExternal(Activity.RESULT_OK, null);
        } else {
            // The picker's answer is a file Uri of a copy in the app's cache, where a picker app
            // on Android answers with a content Uri that it grants access to.
            File picked = new File(app.getCacheDir(), "picked_" + file.getName());
            try (InputStream in = Files.newInputStream(file.toPath()); OutputStream out = new FileOutputStream(picked)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            answerExternal(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        idle();
    }

    /** Hands the scanner on the screen a code, as if its camera had read it. */
    public void scan(String code) {
        if (!QRCodeView.deliverCode(code)) {
            throw new IllegalStateException("no scanner is scanning");
        }
        idle();
    }

    /** Waits until the app is idle; with millis, lets that much time pass on the app's clock first. */
    public void waitIdle(long millis) {
        idle();
        if (millis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
            idle();
        }
    }

    /** Saves a PNG of the top window (the dialog when one shows). */
    public void shot(File file) throws Exception {
        View root = roots().get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + file);
    }

    // ------------------------------------------------------------------ what the screen shows

    public Activity activity() {
        return top() == null ? null : top().activity();
    }

    /** The last intent the app sent to another app (market, browser, settings...), or null. */
    public Intent openedOutside() {
        return outside;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The foreground activity, the dialog, the latest toast and the visible texts with their ids. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(top() == null ? "(none)" : top().activity().getClass().getSimpleName());
        if (stack.size() > 1) {
            out.append("   stack:");
            for (Entry entry : stack) {
                out.append(' ').append(entry.activity().getClass().getSimpleName());
            }
        }
        out.append('\n');
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.append("dialog: ").append(dialog.getClass().getSimpleName()).append('\n');
        }
        if (ShadowToast.shownToastCount() > 0) {
            boolean fresh = ShadowToast.shownToastCount() != toastCount || !toast().equals(lastToast);
            out.append("toast: ").append(toast()).append(fresh ? "" : "   (earlier)").append('\n');
            toastCount = ShadowToast.shownToastCount();
            lastToast = toast();
        }
        if (external != null) {
            out.append("waiting for: ").append(external.intent.getAction()).append(" (answer with image <file> or back)\n");
        }
        Activity activity = activity();
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            out.append("permission asked: ").append(String.join(", ", request.requestedPermissions))
                    .append(" (answer with grant or deny)\n");
        }
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            out.append(i == 0 && dialog != null ? "-- dialog --\n" : i == roots.size() - 1 ? "-- screen --\n" : "-- under --\n");
            texts(roots.get(i), out);
        }
        return out.toString();
    }

    private void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String line = null;
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            StringBuilder items = new StringBuilder();
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                items.append(i == 0 ? "" : " | ").append(spinner.getAdapter().getItem(i));
            }
            line = "[spinner] " + spinner.getSelectedItem() + "   (" + items + ")";
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            String hint = text.getHint() == null ? "" : text.getHint().toString();
            if (view instanceof EditText) {
                line = "[field] " + shown + (hint.isEmpty() ? "" : "   (hint: " + hint + ")");
            } else if (view instanceof CompoundButton) {
                line = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + shown;
            } else if (!shown.isEmpty() || !hint.isEmpty()) {
                line = shown.isEmpty() ? "(hint: " + hint + ")" : shown;
            }
            if (line != null && !view.isEnabled()) {
                line += "   (disabled)";
            }
            if (line != null && view.isSelected()) {
                line += "   (selected)";
            }
        } else if (view instanceof ImageView && id != null && view.isClickable()) {
            line = "[image]";
        }
        if (line != null) {
            out.append("  ").append(id == null ? "" : id + ": ").append(line.replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (!(group instanceof ViewPager) || onPage((ViewPager) group, child)) {
                    texts(child, out);
                }
            }
        }
    }

    // ------------------------------------------------------------------ the system's part

    /** Runs the app until nothing is left to do: main-thread tasks, HTTP calls, activity starts and finishes. */
    public void idle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 30000;
        int frames = 0;
        // The app only moves on inside this loop, unlike on a device where it runs by itself. The
        // loop returns once 300 ms of wall-clock time pass with nothing busy, or after 30 seconds
        // even if work is still pending.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Android draws a frame every vsync for as long as a view animates, while here at most
            // 60 draws happen in one idle call.
            if (frames < 60 && drawFrame()) {
                frames++; // a second's worth of frames: enough for a scroll to settle, not for an endless animation
            }
            if (ShadowProcess.wasKilled(Process.myPid())) {
                newProcess();
            }
            boolean busy = startRequested() | reapFinished();
            busy |= server.activeRequests() > 0 || callsRunning() || !shadowOf(Looper.getMainLooper()).isIdle();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
            } else if (now - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Whether an HTTP call of the app runs: OkHttp names its thread after the call's URL while it runs one. */
    private static boolean callsRunning() {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        while (group.getParent() != null) {
            group = group.getParent();
        }
        Thread[] threads = new Thread[group.activeCount() + 16];
        for (int i = group.enumerate(threads); i-- > 0; ) {
            if (threads[i].getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Draws the windows that changed, as the screen does each frame: scrolling views move on as they are drawn. */
    private boolean drawFrame() {
        boolean drawn = false;
        for (View root : roots()) {
            if (root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                drawn = true;
            }
        }
        return drawn;
    }

    /** The app killed its process (to restart): its activities go and a new process starts the app again. */
    private void newProcess() {
        // On Android a killed process runs no more callbacks, and a later start gets a new
        // Application with fresh static fields. Here each activity goes through pause, stop and
        // destroy, and the same Application object gets onCreate again with its static fields as
        // they were.
        ShadowProcess.clearKilledProcesses();
        for (int i = stack.size() - 1; i >= 0; i--) {
            destroy(stack.get(i));
        }
        stack.clear();
        System.out.println("(the app's process ended; a new one starts)");
        app.onCreate();
        GlobalApplication.mBaseUrl = server.baseUrl();
    }

    private boolean startRequested() {
        ShadowApplication instrumentation = shadowOf(app);
        boolean started = false;
        ShadowActivity.IntentForResult next;
        while ((next = instrumentation.getNextStartedActivityForResult()) != null) {
            Activity caller = top() == null ? null : top().activity();
            // Android shows its permission dialog as an activity above the app, which pauses the
            // app; here none starts and the app stays resumed until grant or deny.
            if (PERMISSIONS_ACTION.equals(next.intent.getAction())) {
                continue; // the permission dialog: answered by grant or deny
            }
            if (!start(next.intent, caller, next.requestCode) && next.requestCode >= 0) {
                external = next;
                externalCaller = caller;
            } else if (next.intent.getComponent() == null) {
                outside = next.intent;
                System.out.println("opened outside the app: " + next.intent);
            }
            started = true;
        }
        instrumentation.clearNextStartedActivities();
        return started;
    }

    /** Starts an activity of the app; false when the intent is for another app (camera, picker, settings...). */
    @SuppressWarnings("unchecked")
    private boolean start(Intent intent, Activity caller, int requestCode) {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type;
        try {
            // Only an explicit intent naming a class on the classpath starts an activity. Android
            // also resolves an implicit intent through the manifests' intent filters, including
            // the app's own, but here such an intent always counts as going to another app.
            type = component == null ? null : (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            type = null;
        }
        if (type == null) {
            return false;
        }
        // FLAG_ACTIVITY_CLEAR_TASK is the only flag read. Manifest launch modes and flags such as
        // FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP, which Android honours, are ignored,
        // so every start pushes a new instance.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                destroy(stack.get(i));
            }
            stack.clear();
        }
        Entry below = top();
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), caller, requestCode);
        stack.add(entry);
        entry.controller.setup();
        if (below != null && !below.stopped && stack.contains(below)) {
            below.controller.stop();
            below.stopped = true;
        }
        return true;
    }

    /** Destroys the activities that finished, hands their results back and brings the new top forward. */
    private boolean reapFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.activity().isFinishing() && !entry.activity().isDestroyed()) {
                continue;
            }
            boolean wasTop = entry == top();
            // the result as the finish left it, read before onDestroy can change it: the system takes it at finish
            ShadowActivity finished = shadowOf(entry.activity());
            int resultCode = finished.getResultCode();
            Intent resultData = finished.getResultIntent();
            stack.remove(i);
            destroy(entry);
            changed = true;
            Entry next = top();
            if (next != null && wasTop && next.stopped) {
                next.controller.restart();
            }
            if (entry.requestCode >= 0 && entry.caller != null && !entry.caller.isDestroyed()) {
                shadowOf(entry.caller).callOnActivityResult(entry.requestCode, resultCode, resultData);
            }
            if (next != null && wasTop && next.stopped) {
                next.controller.resume();
                next.stopped = false;
            }
        }
        return changed;
    }

    private void destroy(Entry entry) {
        if (entry.activity().isDestroyed()) {
            return;
        }
        if (!entry.stopped) {
            entry.controller.pause().stop();
        }
        entry.controller.destroy();
    }

    private void answerExternal(int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = external;
        external = null;
        // The caller is never paused or stopped while the request waits, and it gets
        // onActivityResult straight away. On Android the camera or picker activity covers it, and
        // it resumes after the result.
        shadowOf(externalCaller).callOnActivityResult(request.requestCode, resultCode, data);
    }

    // ------------------------------------------------------------------ finding views

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && onTop(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Whether a dialog shows: those of an activity under the foreground one are hidden with it. */
    private boolean onTop(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == activity();
    }

    /** The showing dialogs' windows, top first, then the foreground activity's window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && onTop(shown.get(i)) && shown.get(i).getWindow() != null) {
                roots.add(shown.get(i).getWindow().getDecorView());
            }
        }
        if (top() != null) {
            roots.add(top().activity().getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * The shown view with this id name, else with this text (or a field with this hint), top window first;
     * else, as a user scrolls to look, a list's item that holds it. "target#n" is the n-th list item holding it.
     */
    public View find(String target) {
        return find(target, roots());
    }

    /** What a finger reaches: the top window only (a modal dialog's, while one shows). */
    private View findToTouch(String target) {
        List<View> roots = roots();
        return find(target, roots.subList(0, Math.min(1, roots.size())));
    }

    private View find(String target, List<View> roots) {
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(target);
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
        target = nth.matches() ? nth.group(1) : target;
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        for (View root : roots) {
            View byId = id == 0 ? null : root.findViewById(id);
            if (byId != null && byId.isShown() && !nth.matches()) {
                return byId;
            }
            View byText = nth.matches() ? null : withText(root, target);
            if (byText != null) {
                return byText;
            }
        }
        for (View root : roots) {
            View inList = inLists(root, id, target, new int[]{n});
            if (inList != null) {
                return inList;
            }
        }
        return null;
    }

    /** Scrolls the window's lists item by item, from the top, to the n[0]-th item holding the id or text. */
    private View inLists(View view, int id, String text, int[] n) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            int was = list.getChildCount() == 0 ? 0 : Math.max(0, list.getChildAdapterPosition(list.getChildAt(0)));
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                scrollTo(list, i);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                View item = holder == null ? null : id != 0 && holder.itemView.findViewById(id) != null
                        && holder.itemView.findViewById(id).isShown() ? holder.itemView.findViewById(id) : withText(holder.itemView, text);
                if (item != null && --n[0] == 0) {
                    return item;
                }
            }
            scrollTo(list, was);
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View found = view instanceof ViewPager && !onPage((ViewPager) view, child) ? null : inLists(child, id, text, n);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().toString().trim().equals(text)
                    || (textView instanceof EditText && textView.getHint() != null && textView.getHint().toString().equals(text))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group instanceof ViewPager && !onPage((ViewPager) group, child)) {
                    continue;
                }
                View found = withText(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ViewPager pagerIn(View view) {
        if (view instanceof ViewPager && view.isShown()) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pagerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Spinner spinnerWith(View view, String item) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Spinner && indexOf((Spinner) view, item) >= 0) {
            return (Spinner) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner found = spinnerWith(((ViewGroup) view).getChildAt(i), item);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int indexOf(Spinner spinner, String item) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether a pager's child is the page in view (pages beside it are laid out off screen). */
    private static boolean onPage(ViewPager pager, View child) {
        return pager.getWidth() == 0 || (child.getLeft() < pager.getScrollX() + pager.getWidth() && child.getRight() > pager.getScrollX());
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return app.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
