package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipDescription;
import android.graphics.Insets;
import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import editing.EmojiEditableFactory;
import emoji.EditTextHelper;
import inputcontent.InputContentApi25;
import insets.WindowInsetsWrapper;
import layout.ChildLayoutManager;
import layout.ItemLayoutParams;
import layoutinfo.LayoutInfo;
import windowlayout.ActivityListener;
import windowlayout.LayoutTracker;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private static WindowInsetsWrapper insets(int top) {
        return new WindowInsetsWrapper(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build());
    }

    @Test
    public void windowInsetsAreStoredOnceAndLaidOut() {
        CoordinatorLayout layout = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View child = new View(layout.getContext());
        child.setFitsSystemWindows(true);
        layout.addView(child);
        PluginHandler handler = new PluginHandler(layout, 1);
        WindowInsetsWrapper first = insets(24);
        assertSame(first, handler.onApplyWindowInsets(layout, first));
        assertSame(first, layout.D_3);
        assertTrue(layout.E);
        assertFalse(layout.willNotDraw());
        assertTrue(layout.isLayoutRequested());

        layout.layout(0, 0, 100, 100);
        handler.onApplyWindowInsets(layout, insets(24));
        assertSame(first, layout.D_3);
        assertFalse(layout.isLayoutRequested());

        handler.onApplyWindowInsets(layout, insets(0));
        assertFalse(layout.E);
        assertTrue(layout.willNotDraw());
        assertTrue(layout.isLayoutRequested());
    }

    @Test
    public void childBounds() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        group.setPaddingRelative(12, 0, 16, 0);
        View first = new View(group.getContext());
        group.addView(first);
        PluginHandler handler = new PluginHandler(new ChildLayoutManager(group), 2);
        group.layout(0, 0, 400, 100);
        View item = new View(group.getContext());
        ItemLayoutParams params = new ItemLayoutParams(10, 10);
        params.decorInsets.set(8, 0, 8, 0);
        params.setMargins(4, 0, 4, 0);
        item.setLayoutParams(params);
        item.layout(100, 0, 200, 10);
        assertSame(first, handler.getChildAt(0));
        assertEquals(88, handler.getChildLeft(item));
        assertEquals(212, handler.getChildRight(item));
        assertEquals(12, handler.getParentStart());
        assertEquals(384, handler.getParentEnd());
    }

    @Test
    public void inputContent() {
        ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
        PluginHandler handler = new PluginHandler(Uri.parse("content://media/1"), description, null);
        assertEquals(12, handler.kind);
        assertEquals(Uri.parse("content://media/1"), ((InputContentApi25) handler.target).info.getContentUri());
        assertThrows(RuntimeException.class, () -> new PluginHandler(Uri.parse("file:///tmp/1.png"), description, null));
    }

    @Test
    public void layoutInfoGoesToTheActivitysListenersOnTheirExecutor() {
        Activity shown = Robolectric.buildActivity(Activity.class).get();
        Activity other = Robolectric.buildActivity(Activity.class).get();
        List<Runnable> queued = new ArrayList<>();
        List<LayoutInfo> received = new ArrayList<>();
        LayoutTracker tracker = new LayoutTracker();
        ActivityListener mine = new ActivityListener(shown, queued::add, received::add);
        ActivityListener theirs = new ActivityListener(other, queued::add, received::add);
        tracker.listeners.add(mine);
        tracker.listeners.add(theirs);
        LayoutInfo info = new LayoutInfo();
        PluginHandler handler = new PluginHandler(tracker, 5);
        handler.notifyActivityChanged(shown, info);
        assertSame(info, mine.lastInfo);
        assertEquals(null, theirs.lastInfo);
        assertTrue(received.isEmpty());
        queued.forEach(Runnable::run);
        assertEquals(List.of(info), received);
        NullPointerException error = assertThrows(NullPointerException.class, () -> handler.notifyActivityChanged(null, info));
        assertTrue(error.getMessage().endsWith("activity"));
    }

    @Test
    public void emojiEditText() {
        EditText first = new EditText(RuntimeEnvironment.getApplication());
        EditText second = new EditText(RuntimeEnvironment.getApplication());
        PluginHandler handler = new PluginHandler(first);
        new PluginHandler(second);
        EditTextHelper helper = (EditTextHelper) handler.target;
        assertEquals(22, handler.kind);
        assertSame(first, helper.editText);
        assertTrue(((List<?>) ReflectionHelpers.getField(first, "mListeners")).contains(helper.textWatcher));
        assertSame(EmojiEditableFactory.instance, ReflectionHelpers.getField(first, "mEditableFactory"));
        assertSame(EmojiEditableFactory.instance, ReflectionHelpers.getField(second, "mEditableFactory"));
        NullPointerException error = assertThrows(NullPointerException.class, () -> new PluginHandler((EditText) null));
        assertEquals("editText cannot be null", error.getMessage());
    }
}
