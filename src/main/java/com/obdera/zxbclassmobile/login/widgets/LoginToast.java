/*
 * A short toast that shows the given message in the login_view_login_toast layout, placed at the
 * top of the screen and pushed down by the px_250 dimension.
 */
package com.obdera.zxbclassmobile.login.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obdera.zxbclassmobile.R;

public class LoginToast extends Toast {
    public LoginToast(Context context,String msg) {
        super(context);
        View view = View.inflate(context, R.layout.login_view_login_toast,null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_login_message);
        tvMessage.setText(msg);
        // getDimension returns a float in pixels, and the cast truncates it to whole pixels for
        // the y offset.
        setGravity(Gravity.TOP, 0, (int) context.getResources().getDimension(R.dimen.px_250));
        setDuration(Toast.LENGTH_SHORT);
        setView(view);
    }
}
