/*
 * Plays nothing: play, pause, releasePlayer and destroyPlayer only set the playing and released
 * flags and keep or drop the item, so isPlaying and isReleased report the last call made, not any
 * real playback. destroyPlayer also drops the listener, so later taps on the screen-switch label
 * reach no one. A height that is not exact is replaced by width times 9/16, so a width of 1080
 * gives 607.
 */
package com.obdera.dlbizplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.dlplayer.domain.PlayerItem;
import com.obdera.dlplayer.listener.PhoneButtonListener;
import com.obdera.zxbclassmobile.R;

/**
 * Stand-in for the maker's video player view (the player library is not available here). It plays
 * nothing: it shows a dark 16:9 player area (unless the layout gives a height) with a cover image and
 * the player's buttons (top back, next, screen switch) as plain labelled placeholders, holds
 * the item, speed and switches the app sets, and reports its small-screen button to the
 * {@link PhoneButtonListener}.
 */
public class BizVideoPlayerView extends FrameLayout {

    private final ImageView coverImageView;
    private PlayerItem playerItem;
    private int playMode;
    private float speed = 1f;
    private boolean tinyGesture;
    private boolean showWaterMarkView;
    private boolean playing;
    private boolean released;
    private PhoneButtonListener phoneButtonListener;

    public BizVideoPlayerView(Context context) {
        this(context, null);
    }

    public BizVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BizVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addButton(context, R.id.dlplayer_video_top_back, "返回", Gravity.TOP | Gravity.START);
        addButton(context, R.id.dlplayer_video_next, "下一节", Gravity.BOTTOM | Gravity.START);
        View screenSwitch = addButton(context, R.id.dlplayer_video_screen_switch, "小屏", Gravity.BOTTOM | Gravity.END);
        screenSwitch.setOnClickListener(v -> {
            if (phoneButtonListener != null) {
                phoneButtonListener.onPhoneButtonClick();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View addButton(Context context, int id, String word, int gravity) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(word);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.DKGRAY);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        addView(button, lp);
        return button;
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setTinyGesture(boolean tinyGesture) {
        this.tinyGesture = tinyGesture;
    }

    public void setShowWaterMarkView(boolean show) {
        this.showWaterMarkView = show;
    }

    public void setPhoneButtonListener(PhoneButtonListener listener) {
        this.phoneButtonListener = listener;
    }

    /** Takes the item to play in the given mode; nothing is decoded here. */
    public void play(PlayerItem item, int mode) {
        this.playerItem = item;
        this.playMode = mode;
        this.released = false;
        this.playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void releasePlayer() {
        playing = false;
        released = true;
    }

    public void destroyPlayer() {
        releasePlayer();
        playerItem = null;
        phoneButtonListener = null;
    }

    public PlayerItem getPlayerItem() {
        return playerItem;
    }

    public String getUrl() {
        return playerItem != null ? playerItem.getUrl() : null;
    }

    public int getPlayMode() {
        return playMode;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isReleased() {
        return released;
    }
}
