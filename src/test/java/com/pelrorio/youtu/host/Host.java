package com.pelrorio.youtu.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelrorio.youtu.me.bean.CommentInfo;
import com.pelrorio.youtu.me.bean.NoticeInfo;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: runs the app under Robolectric as Android would. It starts the server
 * stand-in and points the app's hosts at it through the JVM's proxy settings, keeps the activity
 * stack (starting what the app starts, finishing what it finishes, handing results back), runs the
 * services the app starts, and acts as a person would: tap, type, pick a row, go back.
 */
public class Host {
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private long clock = System.currentTimeMillis();
    public final StubServer server;

    public Host() {
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** The device's media store, as far as the camera's file:// output needs: a scanned file keeps its address. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public void stop() {
        while (!stack.isEmpty()) {
            pop();
        }
        server.stop();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    public Host launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        push(intent, -1);
        return idle();
    }

    /** Starts one screen directly with the given intent, as its caller would. */
    public Host start(Intent intent) {
        push(intent, -1);
        return idle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Runs the main looper until the app is idle, following the activities it starts and finishes.
     * The looper's clock follows the wall clock, so delayed tasks run as time passes.
     */
    public Host idle() {
        long now = System.currentTimeMillis();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
        clock = now;
        for (int round = 0; round < 50; round++) {
            shadowOf(getMainLooper()).idle();
            if (top() != null) {
                // Robolectric's Activity.getCurrentFocus answers only what is set here
                shadowOf(top()).setCurrentFocus(top().getWindow().getCurrentFocus());
            }
            if (!follow()) {
                return this;
            }
        }
        return this;
    }

    /** Idles until the condition holds; the requests run on worker threads, so this waits for them. */
    public Host waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return this;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "\n" + screen());
            }
            pass(20);
        }
    }

    /** Lets the time pass, for the requests on worker threads and on the app's clock (its delayed tasks). */
    public Host pass(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return idle();
    }

    /** Waits until the top screen is of the given class. */
    public <T extends Activity> T waitFor(final Class<T> screen) {
        waitFor(screen.getSimpleName(), () -> screen.isInstance(top()));
        return screen.cast(top());
    }

    /** Waits until the latest toast says the text. */
    public Host waitForToast(final String text) {
        return waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** Waits until a shown view holds the text. */
    public Host waitForText(final String text) {
        return waitFor("text " + text, () -> shows(text));
    }

    /** Whether a shown view holds the text. */
    public boolean shows(String text) {
        return findText(root(), text) != null;
    }

    private boolean follow() {
        boolean changed = false;
        Activity top = top();
        if (top != null) {
            ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
            if (started != null && started.intent.getComponent() == null) {
                device(top, started.intent);
                changed = true;
            } else if (started != null) {
                Intent intent = started.intent;
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                    clearTop(intent);
                }
                if (!top.isFinishing() && top == top()) {
                    stack.get(stack.size() - 1).controller.pause().stop();
                }
                push(intent, started.requestCode);
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (entry.controller.get().isFinishing()) {
                finish(i);
                return true; // one a round: the caller may have started a screen on the result

            }
        }
        Intent service = shadowOf(app()).getNextStartedService();
        while (service != null) {
            startService(service);
            changed = true;
            service = shadowOf(app()).getNextStartedService();
        }
        return changed;
    }

    /**
     * The device's camera and crop apps: the camera writes a picture to EXTRA_OUTPUT; the crop
     * returns the picture at data, scaled to outputX x outputY, as the "data" bitmap.
     */
    private void device(Activity caller, Intent intent) {
        Intent result = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            picture(new File(((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        } else {
            Bitmap picture;
            try (InputStream in = new FileInputStream(intent.getData().getPath())) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            result.putExtra("data", Bitmap.createScaledBitmap(picture, intent.getIntExtra("outputX", 0),
                    intent.getIntExtra("outputY", 0), true));
        }
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, result);
    }

    /** Writes a JPEG picture to the file, as a camera would. */
    public static void picture(File file) {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 160, 220));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A notice as the push service delivers it: unread, its content the title's. */
    public static NoticeInfo notice(String id, String user, String type, String time, String title) {
        NoticeInfo notice = new NoticeInfo();
        notice.setNoticeID(id);
        notice.setReceiveUserID(user);
        notice.setNoticeType(type);
        notice.setUnixTime(time);
        notice.setNoticeTitle(title);
        notice.setNoticeContent(title + "的内容");
        notice.setIsRead("0");
        return notice;
    }

    /** The notice of the seeded reply k3 of 李华 (u2) to 张晓明 (u1) on push p1 (message m1). */
    public static NoticeInfo replyNotice() {
        NoticeInfo notice = notice("n3", "u1", "2", "1700007200", "李华回复了你");
        notice.setSendUserID("u2");
        notice.setBeCommentID("k3");
        CommentInfo comment = new CommentInfo();
        comment.setSendUserName("李华");
        comment.setMessageID("m1");
        notice.setCommentInfo(comment);
        return notice;
    }

    /** Puts the notices in the device's store in place of those there, as the push service delivers them. */
    public static void deliver(NoticeInfo... notices) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(NoticeInfo.class);
        for (NoticeInfo notice : notices) {
            realm.copyToRealm(notice);
        }
        realm.commitTransaction();
        realm.close();
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void clearTop(Intent intent) {
        String cls = intent.getComponent().getClassName();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().getClass().getName().equals(cls)) {
                while (stack.size() > i) {
                    pop();
                }
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(new Entry(controller, requestCode));
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void pop() {
        Entry entry = stack.remove(stack.size() - 1);
        Activity activity = entry.controller.get();
        if (!activity.isDestroyed()) {
            entry.controller.pause().stop().destroy();
        }
    }

    private void finish(int index) {
        Entry entry = stack.remove(index);
        Activity activity = entry.controller.get();
        boolean wasTop = index == stack.size();
        if (!activity.isDestroyed()) {
            entry.controller.pause().stop().destroy();
        }
        if (wasTop && !stack.isEmpty()) {
            Entry caller = stack.get(stack.size() - 1);
            if (caller.controller.get().isFinishing()) {
                return;
            }
            caller.controller.restart();
            if (entry.requestCode >= 0) {
                shadowOf(caller.controller.get()).callOnActivityResult(entry.requestCode,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            caller.controller.resume();
        }
    }

    // ---- what a person sees ----

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The latest popup window still shown, if any. */
    public View popup() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).getClass().getName().startsWith(PopupWindow.class.getName()) && windows.get(i).isShown()) {
                return windows.get(i);
            }
        }
        return null;
    }

    /** The window a person acts on: the newest open dialog or popup, else the top screen. */
    public View root() {
        if (top() == null) {
            return null;
        }
        View screen = top().getWindow().getDecorView();
        View popup = popup();
        View dialog = dialog() == null ? null : dialog().getWindow().getDecorView();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            if (window.isShown() && (window == screen || window == popup || window == dialog)) {
                return window;
            }
        }
        return screen;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public int id(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        if (id == 0) {
            id = app().getResources().getIdentifier(name, "id", "android");
        }
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V view(String name) {
        View view = shown(root(), id(name));
        if (view == null && root() != top().getWindow().getDecorView()) {
            view = shown(top().getWindow().getDecorView(), id(name));
        }
        if (view == null) {
            throw new AssertionError("no view " + name + " on\n" + screen());
        }
        return (V) view;
    }

    /** The view with the id that is shown (tabs hide each other's views of the same id), else the first. */
    private static View shown(View root, int id) {
        View first = root.findViewById(id);
        if (first == null || first.isShown() || !(root instanceof ViewGroup)) {
            return first;
        }
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return first;
    }

    /** Whether the view with the id is there and shown. */
    public boolean shown(String name) {
        View view = root() == null ? null : shown(root(), id(name));
        return view != null && view.isShown();
    }

    public String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    public Host tap(String name) {
        View view = view(name);
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown on\n" + screen());
        }
        touch(view);
        return idle();
    }

    /** The shown view that holds the text. */
    public TextView textView(String text) {
        View view = findText(root(), text);
        if (view == null) {
            throw new AssertionError("no text " + text + " on\n" + screen());
        }
        return (TextView) view;
    }

    /** Taps the shown view that holds the text: the nearest clickable one around it, or its list row. */
    public Host tapText(String text) {
        View view = textView(text);
        if (!touch(view)) {
            while (view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                item(list, list.getPositionForView(view));
            }
        }
        return idle();
    }

    /** A tap at the middle of the view. */
    private static boolean touch(View view) {
        return touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /**
     * A tap at (x, y) of the view, as the screen delivers it: down and up to the view, then to each
     * parent in turn while none takes it, up to a list's row. A view not clickable or not enabled
     * clicks nothing. Returns whether a view took it.
     */
    private static boolean touch(View view, float x, float y) {
        for (View target = view; ; ) {
            long time = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
            // the tapped view gets the touch with its children; a parent, only for itself
            if (target == view ? target.dispatchTouchEvent(down) && target.dispatchTouchEvent(up)
                    : target.onTouchEvent(down) && target.onTouchEvent(up)) {
                return true;
            }
            if (!(target.getParent() instanceof View) || target.getParent() instanceof AdapterView) {
                return false;
            }
            View parent = (View) target.getParent();
            x += target.getLeft() - parent.getScrollX();
            y += target.getTop() - parent.getScrollY();
            target = parent;
        }
    }

    /** Taps the view idName in the nearest row (enclosing group) around the shown text. */
    public Host tapInRow(String text, String idName) {
        View target = null;
        for (View view = textView(text); target == null && view.getParent() instanceof View; view = (View) view.getParent()) {
            target = view.findViewById(id(idName));
        }
        if (target == null) {
            throw new AssertionError("no " + idName + " by " + text + " on\n" + screen());
        }
        touch(target);
        return idle();
    }

    /**
     * Pulls a pull-to-refresh view, or an ultra-ptr frame (with its scroll animations made to take no
     * time), down until it refreshes.
     */
    public Host pull(String name) {
        if (view(name) instanceof PullToRefreshBase) {
            ((PullToRefreshBase<?>) view(name)).pullFromStart();
            return idle();
        }
        PtrFrameLayout frame = view(name);
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        frame.setLoadingMinTime(0);
        frame.autoRefresh(true, 0);
        return idle();
    }

    public Host type(String name, String text) {
        EditText edit = view(name);
        edit.setText(text);
        return idle();
    }

    /** Taps the n-th row of a list (n from 0), scrolling to it as a finger would. */
    public Host item(String name, int n) {
        View list = view(name);
        if (list instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView recycler = (android.support.v7.widget.RecyclerView) list;
            long end = System.currentTimeMillis() + 15000;
            while (recycler.findViewHolderForAdapterPosition(n) == null) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("no row " + n + " in " + name + " on\n" + screen());
                }
                // a swipe towards the row; at its end the list loads its next page
                View first = recycler.getChildAt(0);
                boolean up = first != null && n < recycler.getChildAdapterPosition(first);
                recycler.scrollBy(0, (up ? -1 : 1) * recycler.getHeight() / 2);
                pass(20);
            }
            View row = recycler.findViewHolderForAdapterPosition(n).itemView;
            touch(row);
            return idle();
        }
        return item((AdapterView<?>) list, n);
    }

    /** Taps the row: the row takes the tap if it is clickable, else the list clicks its item. */
    private Host item(AdapterView<?> list, int n) {
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        if (row == null || !touch(row)) {
            list.performItemClick(row, n, list.getAdapter().getItemId(n));
        }
        return idle();
    }

    /** Sends the field's text with the keyboard's send key. */
    public Host send(String name) {
        TextView field = view(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return idle();
    }

    /** Gives a rating bar n stars with a touch on the n-th star. */
    public Host rate(String name, int n) {
        RatingBar bar = view(name);
        float star = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) bar.getNumStars();
        touch(bar, bar.getPaddingLeft() + star * (n - 0.25f), bar.getHeight() / 2f);
        return idle();
    }

    /** The back key, as Android delivers it to the newest window: down, then up. */
    public Host back() {
        View window = root();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return idle();
    }

    private View findText(View view, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What a person would see: the screen, each shown view's id and text, the toast and any dialog. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("screen: ").append(top == null ? "(none)" : top.getClass().getSimpleName()).append('\n');
        if (top != null) {
            describe(top.getWindow().getDecorView(), out, "  ");
        }
        if (popup() != null) {
            out.append("popup:\n");
            describe(popup(), out, "  ");
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog:\n");
            describe(dialog.getWindow().getDecorView(), out, "  ");
        }
        out.append("toast: ").append(toast()).append('\n');
        return out.toString();
    }

    private void describe(View view, StringBuilder out, String indent) {
        if (!view.isShown()) {
            return;
        }
        String name = null;
        if (view.getId() > 0) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
                // an id made at run time
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString()
                : view instanceof RatingBar ? ((RatingBar) view).getRating() + " stars" : null;
        if (name != null || (text != null && !text.isEmpty())) {
            out.append(indent).append(name == null ? "-" : name);
            if (text != null && !text.isEmpty()) {
                out.append(": ").append(text.replace('\n', ' '));
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, indent);
            }
        }
    }
}
