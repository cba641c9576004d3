/*
 * Builds a share panel: each constructor inflates a fixed layout into this view, then a posted
 * task adds one tappable entry per icon. A tap passes the entry's index to the listener given to
 * setItemClick. Callers wire up the cancel text and the background through the two getters.
 */
package com.obdera.zxbclassmobile.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.framework.utils.DensityUtils;
import com.obdera.zxbclassmobile.R;

public class ShareView extends RelativeLayout {
	private LinearLayout itemContainer;
	private TextView cancelText;
	//微信好友、微信朋友圈、QQ
	private int[] itemIcons = {R.mipmap.btn_share_wx,R.mipmap.btn_share_pyq,R.mipmap.btn_share_qq};
	private String[] itemLabels = {"微信好友", "微信朋友圈", "QQ"};
	private ItemClickListener itemClickListener;
	private RelativeLayout backgroundLayout;

	public interface ItemClickListener {
		void onItemClick(int position);
	}

	public ShareView(Context context) {
		super(context);
		initView();
	}

	public ShareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ShareView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		View innerView = View.inflate(getContext(), R.layout.view_share_dlg, this);
		itemContainer =  innerView.findViewById(R.id.rl_share);
		cancelText =  innerView.findViewById(R.id.tv_share_cancel);
		backgroundLayout =  innerView.findViewById(R.id.rl_share_bg);
		// Posting defers item creation until the queued task runs, so right after construction
		// itemContainer has no share entries yet.
		itemContainer.post(new Runnable() {
			@Override
			public void run() {
			    addShareItems();
			}
		});
	}

	private void addShareItems() {
        // Loops over itemIcons and reads itemLabels by the same index, so the label array must be
        // at least as long as the icon array.
        for (int i = 0 ; i < itemIcons.length ; i++) {
			final int index = i;
			View item = View.inflate(getContext(), R.layout.view_share_item, null);
			ImageView shareIcon = item.findViewById(R.id.iv_share);
			TextView name = item.findViewById(R.id.tv_share_name);

			shareIcon.setImageResource(itemIcons[i]);
			name.setText(itemLabels[i]);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(135));
			layoutParams.weight = 1;
			// Ids start at 1, so the third entry gets id 3.
			item.setId(i + 1);
			item.setLayoutParams(layoutParams);
			itemContainer.addView(item);
			item.setOnClickListener(new OnClickListener() {
				@Override public void onClick(View v) {
					// The listener is read at tap time, so setItemClick may come after
					// construction but must come before the first tap; the first entry reports
					// index 0.
					itemClickListener.onItemClick(index);
				}
			});
		}
	}

	public void setItemClick(ItemClickListener listener) {
		itemClickListener = listener;
	}

	public TextView getTv_cancel() {
		return cancelText;
	}

	public RelativeLayout getRl_background() {
		return backgroundLayout;
	}

}
