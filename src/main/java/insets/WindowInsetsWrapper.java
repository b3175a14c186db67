/*
 * Wraps WindowInsets so wrappers compare and hash by the insets they hold; getTopInset reads the
 * system window top inset.
 */
package insets;

import android.view.WindowInsets;

import java.util.Objects;

/** Wraps framework insets; two wrappers are equal when their insets are. */
public class WindowInsetsWrapper {
    public final WindowInsets impl;

    public WindowInsetsWrapper(WindowInsets impl) {
        this.impl = impl;
    }

    public int getTopInset() {
        return impl.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers around null insets are equal, and hashCode stays consistent with this.
        return other instanceof WindowInsetsWrapper && Objects.equals(impl, ((WindowInsetsWrapper) other).impl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(impl);
    }
}
