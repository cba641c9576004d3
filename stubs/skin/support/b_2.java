/*
 * Stand-in for the skin manager of Android-skin-support (skin.support, not served), under the
 * decompiled name the code uses. No skin package is ever loaded here, so the app keeps its own
 * resources: a(Context) / a(Application) set up the manager, k() loads the current (default) skin,
 * a(boolean) turns skinning of every activity on or off.
 */
package skin.support;

import android.app.Application;
import android.content.Context;

public class b_2 {

    private static b_2 instance;

    private final Context context;
    private boolean skinAllActivityEnable = true;

    private b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Sets up the manager with the application context. */
    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
        return instance;
    }

    /** Sets up the manager for an application without activity hooks. */
    public static b_2 a(Application application) {
        return a((Context) application);
    }

    /** The manager set up before. */
    public static b_2 a() {
        return instance;
    }

    /** Loads the skin in use; with no skin package that is the app's own resources. */
    public b_2 k() {
        return this;
    }

    /** Whether every activity is skinned. */
    public b_2 a(boolean enable) {
        this.skinAllActivityEnable = enable;
        return this;
    }
}
