// Stand-in for androidx.activity's owner of a back-press dispatcher.
package androidx.activity;

public interface B_2 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
