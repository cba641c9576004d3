/*
 * Holds fixed int ids for framework string resources as compile-time constants, grouped under
 * FrameworkStringIds. Because they are static final primitives, the compiler inlines their values
 * into calling classes, so a changed value takes effect only after those callers are recompiled.
 */
package com.obdera.framework;

/**
 * @Description: 框架级别字符资源id
 */
public final class FrameworkResourceIds {

    /**
     * Many of these names carry the same values as PayResourceIds.StringIds, for example
     * no_internet and cancel, so either class resolves to the same string.
     */
    public final static class FrameworkStringIds {
        public final static int generic_server_down = 2131886473;
        public final static int generic_error = 2131886472;
        public final static int no_internet = 2131886745;
        public static final int cancel = 2131886185;
        public static final int download_no_space = 2131886415;
        public static final int global_error_params = 2131886476;
        public static final int global_no_space = 2131886477;
        public static final int global_play_use_wifi = 2131886478;
        public static final int global_please_insert_sdcard = 2131886479;
        public static final int global_please_use_wifi = 2131886480;
        public static final int global_uploading = 2131886481;
        public static final int mp4file_notexists = 2131886695;
        public static final int file_notexists = 2131886446;
        public static final int update = 2131887287;
        public static final int update_force = 2131887307;
        public static final int recommand_title = 2131886957;
        public static final int feedback_success = 2131886437;
        public static final int feedback_error = 2131886436;
        public static final int feedback_title = 2131886438;
        public static final int about_title = 2131886118;
        public static final int about_error_not_found_file = 2131886117;
        public static final int read_error = 2131886956;
        public static final int app_name = 2131886161;
    }
}
