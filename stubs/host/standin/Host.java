// The host that runs the app here in place of a phone (no device or emulator can be had): the app's
// activities under Robolectric, driven as a user drives them. It starts the stand-in servers, launches
// the launcher activity and answers its permission request, lets the main looper and the app's
// background work run, reads what is on screen, taps, types and pages, opens the activities the app
// starts, and keeps the intents the app hands to other apps. README's start command and the tests use it.
package standin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ldoublem.loadingviewlib.view.LVBlock;
import com.rendatra.brilliant.studios.vensa.tamil.home.HomeActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

public class Host {

    public final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    public final List<Intent> handedOut = new ArrayList<>();

    public static Host start(boolean grantCamera) throws Exception {
        StandInServers.start();
        Host host = new Host();
        host.activities.push(Robolectric.buildActivity(HomeActivity_.class).setup());
        HomeActivity_ home = (HomeActivity_) host.top();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        if (grantCamera) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        int result = grantCamera ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        host.idle();
        return host;
    }

    public Activity top() {
        return activities.isEmpty() ? null : activities.peek().get();
    }

    public void open(ActivityController<? extends Activity> controller) {
        activities.push(controller.setup());
        idle();
    }

    // runs the main looper and waits for the app's background work until both are quiet
    public void idle() {
        ThreadPoolExecutor background = (ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR;
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 20 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean busy = background.getActiveCount() > 0 || !background.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            followStartedActivities();
        }
    }

    private void followStartedActivities() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                continue;
            } else if (intent.getComponent() == null) {
                handedOut.add(intent);
                continue;
            }
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activities.push(Robolectric.buildActivity(type, intent).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // closes the top activity; the one under it, if any, comes back
    public void back() {
        activities.pop().pause().stop().destroy();
        if (!activities.isEmpty()) {
            activities.peek().restart().resume();
            idle();
        }
    }

    // scrolls the list on screen to its end
    public void scrollToEnd() {
        RecyclerView list = find(RecyclerView.class, null);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    // the texts on screen, top to bottom; a state view of a StatefulLayout shows as [its id]
    public List<String> screen() {
        List<String> texts = new ArrayList<>();
        forEachOnScreen(top().getWindow().getDecorView(), view -> {
            if (view instanceof EditText) {
                texts.add("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            } else if (view instanceof LVBlock) {
                texts.add("[" + view.getResources().getResourceEntryName(view.getId()) + "]");
            }
        });
        return texts;
    }

    public <T extends View> T find(Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        forEachOnScreen(top().getWindow().getDecorView(), view -> {
            if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
                found.add(type.cast(view));
            }
        });
        if (found.isEmpty()) {
            throw new AssertionError("not on screen: " + text + " in " + screen());
        }
        return found.get(0);
    }

    // taps the first view on screen with this text, or the row or button that holds it
    public void tap(String text) {
        View view = find(TextView.class, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    // types into the text field on screen and presses the keyboard's action key
    public void type(String text) {
        EditText field = find(EditText.class, null);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    // selects the page with this title in the innermost pager on screen
    public void page(String title) {
        List<ViewPager> pagers = new ArrayList<>();
        forEachOnScreen(top().getWindow().getDecorView(), view -> {
            if (view instanceof ViewPager) {
                pagers.add(0, (ViewPager) view);
            }
        });
        for (ViewPager pager : pagers) {
            for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
                if (title.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) {
                    pager.setCurrentItem(i, false);
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no page " + title);
    }

    private static void forEachOnScreen(View view, Consumer<View> action) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        action.accept(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                forEachOnScreen(((ViewGroup) view).getChildAt(i), action);
            }
        }
    }
}
