package skin.support;

import android.content.Context;

/**
 * Stand-in for skin-support's skin manager, under the decompiled name the app calls (skin-support
 * is not served). No skin package is installed here, so the app always shows its default skin;
 * the manager keeps the application context and the settings the app makes.
 */
public class b_2 {

    private static b_2 instance;

    private final Context context;
    private boolean windowBackgroundEnabled = true;
    private boolean skinLoaded;

    private b_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Sets up the manager with the application context and returns it. */
    public static b_2 a(Context context) {
        if (instance == null) {
            synchronized (b_2.class) {
                if (instance == null) {
                    instance = new b_2(context);
                }
            }
        }
        return instance;
    }

    /** The manager set up by {@link #a(Context)}. */
    public static b_2 a() {
        return instance;
    }

    /** Loads the saved skin: none is stored here, so the default skin stays. */
    public b_2 k() {
        skinLoaded = false;
        return this;
    }

    /** Whether window backgrounds follow the skin. */
    public b_2 a(boolean enabled) {
        windowBackgroundEnabled = enabled;
        return this;
    }

    public boolean isWindowBackgroundEnabled() {
        return windowBackgroundEnabled;
    }

    public boolean isSkinLoaded() {
        return skinLoaded;
    }

    public Context getContext() {
        return context;
    }
}
