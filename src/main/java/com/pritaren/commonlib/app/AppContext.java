package com.pritaren.commonlib.app;

import android.content.Context;

/**
 * The application context, for code with no context of its own; the application sets it at
 * start-up.
 */
public class AppContext {

    public static Context context;
}
