/*
 * Shows one tab of a study course and starts live or playback classroom sessions from it. The
 * arguments read in initListeners decide the path: with the pre-learning flag at 1, the view model
 * gets the course through bindCourse; otherwise it gets updateCourse, the chapter ids and a
 * chapter load. The fragment observes three view model events. A list sets the panel height, an
 * identity check result joins a live room, and playback info joins a playback room. It registers
 * itself with the RoomClient singleton in initData, so join results, kick-outs and warnings come
 * back to callBack, onKickOut and onWarning and are shown as toasts.
 */
package com.obdera.zxbclassmobile.study.studytab;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.utils.ToastUtils;
import com.obdera.zxbclassmobile.BR;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelFragment;
import com.obdera.zxbclassmobile.databinding.StudyTabFragmentBinding;
import com.obdera.zxbclassmobile.study.studycenter.entites.ClassRoomBean;
import com.obdera.zxbclassmobile.study.studycenter.entites.StudyCourseEntity;
import com.pritaren.commonlib.utils.DensityUtils;
import com.zalnotra.interfaces.JoinmeetingCallBack;
import com.zalnotra.interfaces.MeetingNotify;
import com.zalnotra.room.RoomClient;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class StudyTabFragment extends BaseViewModelFragment<StudyTabFragmentBinding, StudyTabViewModel> implements JoinmeetingCallBack, MeetingNotify {

    /**
     * 预科学习标识
     */
    private int preLearning = -1;
    /**
     * Taken from the index argument and left at -1 when none was given; getTabIndex exposes it.
     */
    private int tabIndex;

    private StudyCourseEntity courseEntity;
    /**
     * Set by resetViewPagerHeight. It stays 0 until a non-empty list arrives and keeps its last
     * value when an empty list comes in later.
     */
    private int listHeight;
    private String chapterId;
    private String courseId;

    /**
     * A pre-learning tab that has a course gets the fixed px_150 dimension. Every other case,
     * including a missing course, falls back to the height derived from the list.
     */
    public int getPanelHeight() {
        if (null == courseEntity) {
            return listHeight;
        }
        if (preLearning == 1) {
            return DensityUtils.getDimensionPixelSize(R.dimen.px_150);
        }
        return listHeight;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.study_tab_fragment;
    }

    @Override
    public int getVariableId() {
        return BR.studyTabViewModelTest;
    }

    @Override
    public void initData() {
        super.initData();
        // Registers this fragment both as the join callback and as the meeting notifier, which is
        // what routes callBack, onKickOut and onWarning here.
        RoomClient.getInstance().regiestInterface(this, this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each list from this event recomputes listHeight and posts the pager reset event.
        viewModel.getStruLinkListEvent().observe(this, this::resetViewPagerHeight);
        //获取 tab 的标识,判断是否预科班
        Bundle bundle = getArguments();
        if (null != bundle) {
            preLearning = bundle.getInt("isPreLearning", -1);
            courseEntity = (StudyCourseEntity) bundle.getSerializable("studyCourseEntity");
            tabIndex = bundle.getInt("index", -1);
            // -1 means no index was passed, and the view model's chapter index is left as it was.
            if (tabIndex != -1) {
                viewModel.getChapterIndex().set(tabIndex);
            }
            // Pre-learning courses are bound directly and skip the chapter ids. Any other value,
            // including the -1 used when the flag is missing, takes the chapter path below.
            if (preLearning == 1) {
                viewModel.bindCourse(courseEntity);
            } else {
                //将 courseEntity 赋值给viewmodel
                viewModel.updateCourse(courseEntity);
                //传视频的上 id 和当前 id 给 viewmodel
                String preChapterId = bundle.getString("preChapterId");
                chapterId = bundle.getString("chapterId");
                courseId = bundle.getString("courseId");
                viewModel.initChapterParams(preChapterId, chapterId, courseId);
                // initChapterParams above runs even when the ids are null or empty. Chapter info is loaded
                // only when both ids and the course entity are present.
                if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(courseId) && courseEntity != null) {
                    viewModel.loadChapterInfo(courseId, chapterId);
                    Log.d("TAG", "initData: ");
                }
            }
        }
        // These two observers are added whether or not arguments were present.
        viewModel.getIdentityCheckResult().observe(this, this::joinLiveRoom);
        viewModel.getPlaybackInfoEvent().observe(this, this::joinPlaybackRoom);
    }

    /**
     * 重新设置 viewpager 高度
     * 80 + （当前 list size + 1）* 51
     */
    private void resetViewPagerHeight(List list) {
        // With 3 items the height is px_80 + 4 × px_51. An empty list leaves listHeight unchanged,
        // but the reset event below is still posted.
        if (list.size() > 0) {
            listHeight = DensityUtils.getDimensionPixelSize(R.dimen.px_80) +
                    DensityUtils.getDimensionPixelSize(R.dimen.px_51) * (list.size() + 1);
        }
        // The same string is used as both event and tag, so a subscriber must use that tag to
        // receive it.
        EventBus.getDefault().post("RESET_VIEWPAGER", "RESET_VIEWPAGER");
        Log.d("StudyCenterAdapter", "发送重设高度请求: height == " + listHeight);

    }

    /**
     * 进入直播
     */
    private void joinLiveRoom(ClassRoomBean bean) {
        // Builds the live-room parameters from the bean. The port is fixed at 443 and the user id
        // comes from getpId.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("host", bean.getHost());
        paramsMap.put("port", 443);
        paramsMap.put("serial", bean.getSerial());
        paramsMap.put("nickname", bean.getNickname());
        paramsMap.put("clientType", "2");
        paramsMap.put("userrole", bean.getUserrole());
        paramsMap.put("userid", bean.getpId());
        paramsMap.put("password", bean.getPassword());
        RoomClient.getInstance().joinRoom(getActivity(), paramsMap);
    }

    /**
     * 进入回放
     */
    private void joinPlaybackRoom(ClassRoomBean bean) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("host", bean.getHost());
        paramsMap.put("domain", bean.getDomain());
        // host and domain are already in the map, but an empty play path shows a toast and returns
        // before RoomClient is called, so no playback room is joined.
        if (TextUtils.isEmpty(bean.getPlaypath())) {
            ToastUtils.showToast(AppConfig2.getContext(), "尚未生成录播路径");
            return;
        }
        paramsMap.put("path", bean.getPlaypath());
        paramsMap.put("serial", bean.getSerial());
        paramsMap.put("type", "3");
        paramsMap.put("clientType", 2);
        paramsMap.put("recordtitle", bean.getRecordtitle());
        RoomClient.getInstance().joinPlayBackRoom(getActivity(), paramsMap);
    }

    @Override
    public void callBack(int errorCode) {
        // Zero means success and shows nothing; any other code is shown to the user as the raw
        // number.
        if (errorCode != 0) {
            ToastUtils.showToast(AppConfig2.getContext(), "错误码： " + errorCode);
        }
    }

    @Override
    public void onClassBegin() {

    }

    @Override
    public void onClassDismiss() {

    }

    @Override
    public void onKickOut(int errorNumber, String message) {
        // Only codes 1, 0, 401 and 402 show a message; any other kick-out code is ignored.
        switch (errorNumber) {
            case 1:
                ToastUtils.showToast(AppConfig2.getContext(), "有相同身份的用户进入");
                break;
            case 402:
                ToastUtils.showToast(AppConfig2.getContext(), "当前课程已被取消");
                break;
            case 401:
                ToastUtils.showToast(AppConfig2.getContext(), "当前课程已结束");
                break;
            case 0:
                ToastUtils.showToast(AppConfig2.getContext(), "您已被老师请出教室");
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onWarning(int event) {
        // Events 1 and 2 report a missing video or audio permission; all other events are ignored.
        switch (event) {
            case 1:
                ToastUtils.showToast(AppConfig2.getContext(), "没有视频权限");
                break;
            case 2:
                ToastUtils.showToast(AppConfig2.getContext(), "没有音频权限");
                break;
            default:
                break;
        }
    }

    @Override
    public void initRequests() {
        super.initRequests();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
