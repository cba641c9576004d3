/*
 * Holds int string resource ids for the payment module in the nested StringIds class. Payment code
 * passes them to BaseVolleyApplication.getInstance().getString, as AliPayer does for its handler
 * errors and toast, and as PayResultMessages does for the status texts. Like the framework ids,
 * they are compile-time constants inlined into callers.
 */
package com.obdera.pay;

/**
 * @Description: sdk字符资源id
 */
public final class PayResourceIds {

    public final static class StringIds {
        /**
         * The ids in this block are all read by the payment flow. AliPayer's handler uses
         * pay_get_sign_failed, transaction_number_empty and pay_check_result, and
         * PayResultMessages uses the remaining eight pay_ ids.
         */
        public final static int pay_get_sign_failed = 2131886804;
        public final static int transaction_number_empty = 2131887261;
        public final static int pay_check_result = 2131886800;
        public final static int pay_result_query = 2131886810;
        public final static int pay_repeat = 2131886809;
        public final static int pay_net_error = 2131886806;
        public final static int pay_other_error = 2131886807;
        public final static int pay_cancel = 2131886799;
        public final static int pay_failed = 2131886803;
        public final static int pay_processing = 2131886808;
        public final static int pay_success = 2131886811;

        /**
         * Several entries from here on repeat FrameworkStringIds names with identical values. If a
         * value changes on one side, the matching entry on the other side has to change with it,
         * or the two classes resolve to different strings.
         */
        public static final int no_internet = 2131886745;
        public static final int generic_error = 2131886472;
        public static final int generic_server_down = 2131886473;
        public static final int cancel = 2131886185;
        public static final int update = 2131887287;
        public static final int about_error_not_found_file = 2131886117;
        public static final int about_title = 2131886118;
        public static final int app_name = 2131886161;
        public static final int confirm_install = 2131886260;
        public static final int confirm_install_hint = 2131886261;
        public static final int download_no_space = 2131886415;
        public static final int feedback_error = 2131886436;
        public static final int feedback_success = 2131886437;
        public static final int feedback_title = 2131886438;
        public static final int file_notexists = 2131886446;
        public static final int install_wx_hint = 2131886545;
        public static final int mp4file_notexists = 2131886695;
        public static final int param_is_null = 2131886792;
        public static final int read_error = 2131886956;
        public static final int recommand_title = 2131886957;
        public static final int init_fail = 2131886542;
        public static final int upgrade_the_latest_version = 2131887317;
        /**
         * Cancel and Ensure are separate fields from the lowercase cancel and hold different
         * values, because Java field names are case-sensitive.
         */
        public static final int Cancel = 2131886080;
        /**
         * The seven cmbkb_ entries hold consecutive values from cmbkb_back to cmbkb_safe_input.
         */
        public static final int cmbkb_back = 2131886253;
        public static final int cmbkb_caption = 2131886254;
        public static final int cmbkb_finish = 2131886255;
        public static final int cmbkb_more = 2131886256;
        public static final int cmbkb_please_input = 2131886257;
        public static final int cmbkb_publickey = 2131886258;
        public static final int cmbkb_safe_input = 2131886259;
        public static final int Ensure = 2131886081;
        public static final int get_transaction_number_failed = 2131886475;
        public static final int global_error_params = 2131886476;
        public static final int global_no_space = 2131886477;
        public static final int global_play_use_wifi = 2131886478;
        public static final int global_please_insert_sdcard = 2131886479;
        public static final int global_please_use_wifi = 2131886480;
        public static final int global_uploading = 2131886481;
        public static final int remote_call_failed = 2131886962;
        public static final int transaction_verify_failed = 2131887262;
        public static final int update_force = 2131887307;
        public static final int pay_loading = 2131886805;
        public static final int pay_dialog_title = 2131886802;
        public static final int pay_dialog_install_union_pay = 2131886801;

        /**
         * Declared public, so StringIds can be instantiated even though every member is static.
         */
        public StringIds() {
        }
    }
}
