/*
 * Tests menu callbacks through PluginHandler, using menus whose presenters are dynamic proxies
 * that log every call into events. The first test drives a cascading popup on the main looper's
 * virtual clock, so delays are checked to the millisecond. The second routes close and submenu
 * events from a compat delegate to a window callback.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Window;

import com.android.internal.view.menu.MenuPresenter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import compatui.CompatDelegate;
import menu.CascadingInfo;
import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * Call log shared by every recorder; the tests compare it against exact expected sequences.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Keeps a strong reference to every proxy presenter created.
     */
    private final List<Object> presenters = new ArrayList<>();

    /** Something of the interface that logs each call as "name method first-argument". */
    private <T> T recorder(Class<T> type, String name) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Only an Integer first argument is appended. So onPanelClosed logs its feature
            // number, while onCloseMenu, whose first argument is a menu, logs just the name and
            // the method.
            events.add(name + " " + method.getName() + (args != null && args[0] instanceof Integer ? " " + args[0] : ""));
            // Answers false, 0 or null to match boolean, int or object return types, so any
            // interface method can be proxied.
            return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
        }));
    }

    private MenuModel menu(String name) {
        MenuModel menu = new MenuModel(RuntimeEnvironment.getApplication());
        MenuPresenter presenter = recorder(MenuPresenter.class, name);
        presenters.add(presenter);
        menu.addMenuPresenter(presenter);
        // Clears the log after registration, so any calls that registration made are not counted.
        events.clear();
        return menu;
    }

    @Test
    public void hoverSwitchesSubmenusAfterTheDelay() {
        MenuModel root = menu("root");
        MenuModel next = menu("next");
        MenuEntry entry = new MenuEntry(root.addSubMenu("More").getItem());
        CascadingPopup popup = new CascadingPopup();
        popup.showingMenus.add(new CascadingInfo(root));
        popup.showingMenus.add(new CascadingInfo(next));
        PluginHandler handler = new PluginHandler(popup, 6);

        // Hovering an entry under a menu the popup does not show leaves the log empty, even after
        // a full 200 ms.
        handler.d(menu("hidden"), entry);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        handler.d(root, entry);
        // The switch runs exactly 200 ms after hovering over root. At 199 ms the log is still
        // empty; one more millisecond closes the menu after root and then gives root's presenter
        // onSubMenuSelected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(List.of(), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("next onCloseMenu", events.get(0));
        assertTrue(events.contains("root onSubMenuSelected"));

        events.clear();
        handler.d(root, entry);
        popup.handler.postAtTime(() -> events.add("other"), "other", SystemClock.uptimeMillis() + 200);
        // Within the next 200 ms only the callback posted under its own token runs. The pending
        // submenu switch is gone by then, while other posted work is left alone.
        handler.j(root, entry);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("other"), events);
    }

    @Test
    public void actionMenuClosesAndSubmenusReachTheWindow() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        window.setCallback(recorder(Window.Callback.class, "window"));
        MenuModel menu = menu("menu");
        PluginHandler handler = new PluginHandler(new CompatDelegate(window), 8);
        handler.onCloseMenu(menu, false);
        // Closing closes the menu's presenters first and then reports panel 108 closed to the
        // window callback, in that order.
        assertEquals(List.of("menu onCloseMenu", "window onPanelClosed 108"), events);
        events.clear();
        // Opening a submenu calls onMenuOpened with the same 108 and returns true.
        assertTrue(handler.onSubMenuOpened(menu));
        assertEquals(List.of("window onMenuOpened 108"), events);
        // With no window callback, onSubMenuOpened still returns true.
        window.setCallback(null);
        assertTrue(handler.onSubMenuOpened(menu));
    }
}
