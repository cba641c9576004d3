package skin.support.a.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Stand-in for skin-support's skin-aware resources, under the decompiled name the app calls
 * (skin-support is not served). With no skin loaded a drawable comes from the app's own resources.
 */
public final class d_2 {

    private d_2() {
    }

    /** The drawable with this id for the current skin. */
    public static Drawable c(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
