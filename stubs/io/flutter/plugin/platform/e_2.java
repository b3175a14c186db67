// Stand-in for the Flutter engine's system-UI visibility listener on the decor view.
package io.flutter.plugin.platform;

import android.view.View;

import host.PlatformController;

public class e_2 implements View.OnSystemUiVisibilityChangeListener {
    public final PlatformController controller;
    public final View view;
    public int lastVisibility;

    public e_2(PlatformController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        lastVisibility = visibility;
    }
}
