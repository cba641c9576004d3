package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.d.AuthEventListener;
import com.chuanglan.shanyan_sdk.d.ResultListener;
import com.chuanglan.shanyan_sdk.d.e_2;
import com.chuanglan.shanyan_sdk.e.b_2;

/**
 * Stand-in for the one-key carrier login SDK's manager, under the decompiled names the app uses
 * (the SDK and a carrier network are not available here). Init, prefetch and the auth page all
 * answer with failure codes, never a success, so the app falls back to SMS login.
 */
public class a_2 {

    /** Init failed: no carrier network to ask. */
    public static final int CODE_INIT_FAILED = 1023;
    /** Prefetching the phone number failed. */
    public static final int CODE_PREFETCH_FAILED = 1023;
    /** The auth page could not be opened. */
    public static final int CODE_AUTH_PAGE_FAILED = 1023;

    private static final String FAILURE_RESULT = "{\"innerCode\":-1,\"innerDesc\":\"no carrier one-key login here\"}";

    private static final a_2 INSTANCE = new a_2();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debug;
    private boolean authCheckEnabled = true;
    private b_2 portraitConfig;
    private b_2 landscapeConfig;
    private AuthEventListener eventListener;

    public static a_2 a() {
        return INSTANCE;
    }

    /** Debug logging switch. */
    public void a(boolean debug) {
        this.debug = debug;
    }

    /** Init: answers with a failure code. */
    public void a(Context context, String appId, e_2 listener) {
        if (listener != null) {
            handler.post(() -> listener.a(CODE_INIT_FAILED, FAILURE_RESULT));
        }
    }

    /** Prefetch of the phone number: answers with a failure code. */
    public void a(ResultListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onResult(CODE_PREFETCH_FAILED, FAILURE_RESULT));
        }
    }

    /** The carrier of the SIM: none is known here. */
    public String a(Context context) {
        return "";
    }

    /** Sets the auth page look for portrait and landscape. */
    public void a(b_2 portrait, b_2 landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
    }

    /**
     * Opens the auth page: it cannot be opened here, so the page listener gets a failure code and
     * no token is ever reported.
     */
    public void a(boolean finishOnLogin, ResultListener pageListener, ResultListener tokenListener) {
        if (pageListener != null) {
            handler.post(() -> pageListener.onResult(CODE_AUTH_PAGE_FAILED, FAILURE_RESULT));
        }
    }

    /** Listener of auth page events. */
    public void a(AuthEventListener listener) {
        this.eventListener = listener;
    }

    /** Whether the privacy check box must be ticked. */
    public void b(boolean enabled) {
        this.authCheckEnabled = enabled;
    }

    /** Closes the auth page (none is open). */
    public void b() {
    }

    /** Drops the listeners of the auth page. */
    public void c() {
        eventListener = null;
    }

    public boolean isAuthCheckEnabled() {
        return authCheckEnabled;
    }
}
