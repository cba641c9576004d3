/*
 * Binds the teacher's raise-hand list and turns taps on three row buttons into room property
 * changes for that user: stage, audio and drawing permission. Each bind points shared fields at
 * the row's views and user, then attaches new listeners. Each listener first restores those fields
 * from values captured at bind time, so a click acts on its own row even after other rows were
 * bound. Before a user in publish state 0 is put on stage, the click paths check the publisher
 * count against the room's video limit. In a child room of a big class, they also refuse to act
 * when another listed user holds total authority. Changes go through
 * TKRoomManager.changeUserProperty to "__all" as publishstate, candraw and raisehand.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.classroomsdk.common.RoomControler;
import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.room.RoomVariable;
import com.zalnotra.tools.TKToast;
import com.zalnotra.tools.Tools;
import com.zalnotra.utils.VersionJudgeUtil;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import java.util.List;

/**
 * 举手列表适配器
 */
public class TeacherRaseHandAdapter extends BaseRecyclerViewAdapter<RoomUser> {

  /**
   * Shared by every row and overwritten on each bind, so a listener must restore these fields
   * before reading them.
   */
  private RoomUser roomUser;
  private TextView status;
  private TextView name;
  private ImageView up;
  private ImageView audioIcon;
  private ImageView pen;
  /**
   * The same list the adapter displays; the total-authority check and cleacPlayList both scan it.
   */
  private List<RoomUser> data;
  private Context context;//上下文

  public TeacherRaseHandAdapter(Context context, List<RoomUser> objects, int rootViewid) {
    super(context, objects, rootViewid);
    this.context = context;
    this.data = objects;
  }

  @Override
  protected void onBindData(RecyclerViewHolder holder, RoomUser obj, int position) {
    roomUser = obj;
    status = holder.getTextView(R.id.teacher_rase_hand_adapter_status);
    name = holder.getTextView(R.id.teacher_rase_hand_adapter_name);
    up = holder.getImageView(R.id.teacher_rase_hand_adapter_up);
    pen = holder.getImageView(R.id.teacher_rase_hand_adapter_pen);
    audioIcon = holder.getImageView(R.id.teacher_rase_hand_adapter_adiuo);

    name.setText(roomUser.nickName);
    // On a view's first bind its original text colors are saved in a tag, so a recycled view
    // recolored by the off-stage branch gets its original colors back in the on-stage branch.
    if (status.getTag(R.id.teacher_rase_hand_adapter_status) == null) {
      status.setTag(R.id.teacher_rase_hand_adapter_status, status.getTextColors());
    }

    // Publish states 0 and 5 show as off stage; every other state shows as on stage.
    if (roomUser.publishState == 0 || roomUser.publishState == 5) {
      up.setImageResource(R.drawable.tk_button_xiajiangtai);//设置上同台按钮图片
      status.setText(R.string.off_the_stage);//设置为未同台
      status.setTextColor(context.getResources().getColor(R.color.color_BA4803));
      status.setBackground(context.getResources().getDrawable(R.drawable.bg_ffdc54_4));//设置文字背景
    } else {
      up.setImageResource(R.drawable.tk_button_shangjiangtai);//设置下同台按钮图片
      status.setText(R.string.on_the_stage);//设置为已同台
      status.setTextColor((ColorStateList) status.getTag(R.id.teacher_rase_hand_adapter_status));
      status.setBackground(context.getResources().getDrawable(R.drawable.bg_53bc70_4));//设置文字背景
    }
    // States 0, 2 and 4 show the closed-audio icon and all others the open one, matching the audio
    // toggle below, which moves 1 to 4 and 3 to 2.
    if (roomUser.publishState == 0 || roomUser.publishState == 2 || roomUser.publishState == 4) {
      audioIcon.setImageResource(R.drawable.tk_icon_close_audio);//设置开启音频按钮图片
    } else {
      audioIcon.setImageResource(R.drawable.tk_icon_open_audio);//设置禁用音频按钮图片
    }


    // A missing candraw key is shown the same as no drawing permission.
    if (roomUser.properties.containsKey("candraw")) {
      if (Tools.isTure(roomUser.properties.get("candraw"))) {//是否有画笔权限
        pen.setImageResource(R.drawable.tk_button_open_draw);//设置可以画笔图片
      } else {
        pen.setImageResource(R.drawable.tk_button_close_draw);//设置不可以画笔图片
      }
    } else {
      pen.setImageResource(R.drawable.tk_button_close_draw);//设置不可以画笔图片
    }

    // Listeners are replaced on every bind, so each click uses the user last bound to this holder.
    initOnClick();//实现监听

  }

  /**
   * 实现监听
   */
  private void initOnClick() {
    // 记住本行绑定的用户和按钮，点击时作用于本行
    final RoomUser boundUser = roomUser;
    final ImageView boundUp = up;
    final ImageView boundPen = pen;

    /**
     * 设置同台
     */
    up.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {
        // Restores the shared fields to this row's user and button, because binds of other rows
        // may have overwritten them since.
        roomUser = boundUser;
        up = boundUp;

        if (!RoomSession.isClassBegin) {
          return;
        }
        // Refreshes RoomSession.publishState before its size is compared with the room's video
        // limit.
        RoomSession.getInstance().getUserPublishStateList();
        // Refused when the publisher list has reached the room's video limit and this user is off
        // stage (state 0). Taking a user down is never refused by this check.
        if (RoomSession.publishState.size() >= RoomInfo.getInstance().getMaxVideo() && roomUser.getPublishState() == 0) {
          TKToast.showToast(context, R.string.member_overload, 0);

          return;
        }

        // A role 1 user is only moved on or off stage when RoomControler.isShowAssistantAV()
        // returns true.
        if (roomUser.role == 1 && !RoomControler.isShowAssistantAV()) {
          return;
        }

        // A user in state 0 whose isInBackGround property is true is not brought on stage, and the
        // toast names them.
        if (roomUser.getPublishState() == 0 && roomUser.properties.containsKey("isInBackGround")
            && Tools.isTure(roomUser.properties.get("isInBackGround"))) {
          TKToast.showToast(context, roomUser.nickName + context.getResources().getString(R.string.select_back_hint), 1);
          return;
        }

        // In a child room of a big class, any other listed user with totalauthority true blocks
        // the change.
        if (RoomInfo.getInstance().bigClassRoom != null && RoomInfo.getInstance().childrenId != null
            && "1".equals(RoomInfo.getInstance().childrenId)) {
          if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
              if (data.get(i).properties.containsKey("totalauthority") && Tools.isTure(data.get(i).properties.get("totalauthority"))
                  && !data.get(i).peerId.equals(roomUser.peerId)) {
                TKToast.customToast(context, context.getString(R.string.assemble_up_std));
                return;
              }
            }
          }
        }

        // Runs before the change below, so in a child room the role 2 users in the list are
        // cleared first.
        cleacPlayList();

        // Set only in the local property map, before the stage change is sent.
        roomUser.properties.put("passivityPublish", true);
        // Any state of 1 or more takes the user down: publishstate 0 and raisehand true, and a
        // role 2 user also loses drawing.
        if (roomUser.getPublishState() >= 1) {
          TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                      "publishstate", 0);
          if (roomUser.role == 2) {
            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                        "candraw", false);
          }
          TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                      "raisehand", true);

          up.setImageResource(R.drawable.tk_button_xiajiangtai);//设置上同台按钮图片

        } else {

          // With neither device disabled the user gets state 3, or 1 in an audio-only room; e.g.
          // in a normal room this sends publishstate 3 and raisehand false.
          if (roomUser.disablevideo == false && roomUser.disableaudio == false) {
            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                        "publishstate", !RoomSession.isOnliyAudioRoom ? 3 : 1);
            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                        "raisehand", false);
          } else if (!roomUser.disableaudio) { // 音频没有被禁用
            // Audio alone publishes state 1, and a role 2 user also has drawing and the raised
            // hand cleared.
            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                        "publishstate", 1);
            if (roomUser.role == 2) {
              TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                          "candraw", false);
              TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                          "raisehand", false);
            }
          } else if (!roomUser.disablevideo) { //视频没有被禁用
            // Video alone publishes state 2.
            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                        "publishstate", 2);
          } else if (roomUser.disableaudio || roomUser.disablevideo) {
            // Reached only when both devices are disabled, and nothing is sent.
            TKToast.showToast(context, R.string.device_disable, 0);
          }

        }
      }
    });

    /**
     * 音频按钮点击后开关音频
     */
    audioIcon.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {
        roomUser = boundUser;

        // Same capacity check as the stage button, but this button does not need the class to have
        // begun and does not check background state.
        RoomSession.getInstance().getUserPublishStateList();
        if (RoomSession.publishState.size() >= RoomInfo.getInstance().getMaxVideo() && roomUser.getPublishState() == 0) {
          TKToast.showToast(context, R.string.member_overload, 0);
          return;
        }

        if (RoomInfo.getInstance().bigClassRoom != null && RoomInfo.getInstance().childrenId != null
            && "1".equals(RoomInfo.getInstance().childrenId)) {
          if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
              if (data.get(i).properties.containsKey("totalauthority") && Tools.isTure(data.get(i).properties.get("totalauthority"))
                  && !data.get(i).peerId.equals(roomUser.peerId)) {
                TKToast.customToast(context, context.getString(R.string.assemble_up_std));
                return;
              }
            }
          }
        }

        cleacPlayList();

        // The four checks map 0 or 4 to 1, 1 to 4, 2 to 3 and 3 to 2; each check calls
        // getPublishState() again rather than testing one saved value.
        if (roomUser.getPublishState() == 0 || roomUser.getPublishState() == 4) {
          TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                      "publishstate", 1);
          TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                      "raisehand", false);
        }

        if (roomUser.getPublishState() == 1) {
          TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                      "publishstate", 4);
        }

        if (roomUser.getPublishState() == 2) {
          TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                      "publishstate", 3);
          TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                      "raisehand", false);
        }

        if (roomUser.getPublishState() == 3) {
          TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                      "publishstate", 2);
        }

      }
    });

    pen.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Restores the row's user and both buttons, because this listener can update both icons.
        roomUser = boundUser;
        up = boundUp;
        pen = boundPen;

        // An old client version only gets a hint toast, and the click still goes on.
        if (!VersionJudgeUtil.versionTip(roomUser, RoomVariable.tkversion)) {
          TKToast.showToast(context, R.string.old_version_up_and_page_tip, 1);
        }

        if (RoomInfo.getInstance().bigClassRoom != null && RoomInfo.getInstance().childrenId != null
            && "1".equals(RoomInfo.getInstance().childrenId)) {
          if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
              if (data.get(i).properties.containsKey("totalauthority") && Tools.isTure(data.get(i).properties.get("totalauthority"))
                  && !data.get(i).peerId.equals(roomUser.peerId)) {
                TKToast.customToast(context, context.getString(R.string.assemble_up_std));
                return;
              }
            }
          }
        }

        cleacPlayList();

        // With candraw true, drawing is revoked and raisehand set true. Otherwise drawing is
        // granted, and a user in state 0 is first put in state 4 once the capacity check passes.
        if (roomUser.properties.containsKey("candraw")) {
          if (Tools.isTure(roomUser.properties.get("candraw"))) {//如果有画笔权限
            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                        "candraw", false);//关闭画笔权限
            pen.setImageResource(R.drawable.tk_button_close_draw);//设置不可以画笔图片
            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                        "raisehand", true);
          } else {//否则

            // Granting drawing can bring a user in state 0 on stage, so the capacity check is
            // repeated here.
            RoomSession.getInstance().getUserPublishStateList();
            if (RoomSession.publishState.size() >= RoomInfo.getInstance().getMaxVideo() && roomUser.getPublishState() == 0) {
              TKToast.showToast(context, R.string.member_overload, 0);
              return;
            }

            if (roomUser.getPublishState() == 0) {
              TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                          "publishstate", 4);//设置上同台（上讲台）
              TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                          "raisehand", true);
            }
            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                        "candraw", true);//设置有画笔权限
            pen.setImageResource(R.drawable.tk_button_open_draw);//设置有画笔图片
            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                        "raisehand", true);
            // The stage icon switches to on stage even if the user was already on stage.
            up.setImageResource(R.drawable.tk_button_shangjiangtai);//设置下同台按钮图片
          }
        } else {

          // With no candraw key, the grant runs the same way, but the stage icon keeps its bound
          // image.
          RoomSession.getInstance().getUserPublishStateList();
          if (RoomSession.publishState.size() >= RoomInfo.getInstance().getMaxVideo() && roomUser.getPublishState() == 0) {
            TKToast.showToast(context, R.string.member_overload, 0);
            return;
          }

          if (roomUser.getPublishState() == 0) {
            TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                        "publishstate", 4);//设置上同台（上讲台）
          }
          TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                      "raisehand", true);

          TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__all",
                      "candraw", true);//设置上画笔权限
          pen.setImageResource(R.drawable.tk_button_open_draw);//设置可以画笔图片
        }
      }
    });

  }

  /**
   * First calls getPlatformMemberList. Then, in a child room of a big class, it takes every role 2
   * user in the list off stage and clears their drawing and raised hand; elsewhere it sends
   * nothing.
   */
  public void cleacPlayList() {
    RoomSession.getInstance().getPlatformMemberList();
    if (RoomInfo.getInstance().bigClassRoom != null && RoomInfo.getInstance().childrenId != null
        && "1".equals(RoomInfo.getInstance().childrenId)) {
      if (data != null && data.size() > 0) {
        for (int i = 0; i < data.size(); i++) {
          // The clicked user is included when they have role 2, so the caller's own change is sent
          // after this clearing.
          if (data.get(i).role == 2) {
            TKRoomManager.getInstance().changeUserProperty(data.get(i).peerId, "__all",
                        "publishstate", 0);
            TKRoomManager.getInstance().changeUserProperty(data.get(i).peerId, "__all",
                        "candraw", false);
            TKRoomManager.getInstance().changeUserProperty(data.get(i).peerId, "__all",
                        "raisehand", false);
          }
        }
      }
    }
  }

}
