/*
 * Stand-in for the skin resource lookup of Android-skin-support (skin.support, not served), under
 * the decompiled name the code uses. With no skin package loaded it returns the app's own drawable.
 */
package skin.support.a.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class d_2 {

    /** The drawable for resId from the current skin. */
    public static Drawable c(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
