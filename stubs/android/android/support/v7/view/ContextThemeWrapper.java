/*
 * Stand-in for the one AppCompat class Glide names (the app has no AppCompat): Glide's placeholder
 * and error drawables go through a method that builds this wrapper, and without the class that
 * method fails verification instead of falling back to the platform's drawable loading, which
 * Glide then does, because AppCompatResources stays missing.
 */
package android.support.v7.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
