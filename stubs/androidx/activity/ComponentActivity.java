// Stand-in for androidx.activity.ComponentActivity: an activity whose back fallback finishes it.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity implements B_2 {
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(this::finish);

    @Override
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }
}
