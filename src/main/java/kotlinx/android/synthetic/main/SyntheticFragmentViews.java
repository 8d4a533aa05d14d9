/*
 * Holds only the static find, with a private constructor. T is inferred at the call site and not
 * checked here, so a wrong T fails with a ClassCastException where the result is used. Nothing is
 * cached, and each call searches the fragment's view tree again.
 */
package kotlinx.android.synthetic.main;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Lookup behind the synthetic view properties of a fragment: the view of that id in the fragment's
 * view, or null while the fragment has none. The result keeps no nullability, as the synthetic
 * properties gave it, so callers may use it with or without a null check.
 */
public final class SyntheticFragmentViews {
    private SyntheticFragmentViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}
