/*
 * Exercises three classroom pop-ups and two list adapters inside a Robolectric activity whose only
 * content is a button, which every pop-up uses as its anchor. Each pop-up is a shared instance
 * reached through getInstance. The tests read its window field directly to see whether it is
 * showing or has been released. The raise-hand test switches the room into class and gives it
 * video seats, and those static values are put back after each test.
 */
package com.zalnotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.adapter.RecyclerViewHolder;
import com.zalnotra.adapter.SearchCourseAdapter;
import com.zalnotra.adapter.TeacherRaseHandAdapter;
import com.zalnotra.entity.SearchCourseBean;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.toolcase.RaseHandTipPopWindow;
import com.zalnotra.toolcase.SpeedModePopupWindow;
import com.zalnotra.toolcase.TimeStatuePopupwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The live classroom's tools (nothing in the app opens them yet): the raise-hand tip, speed-mode and
 * duration pop-ups, the cloud courseware rows and the teacher's raise-hand list, on the
 * live-classroom stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomToolsTest {

    private AppCompatActivity activity;
    private View anchor;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the pop-ups are shown
        // against a view attached to a live window.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        anchor = new Button(activity);
        activity.setContentView(anchor);
    }

    /**
     * isClassBegin and maxVideo are static or shared room state, so without this reset the
     * raise-hand test's values would carry into later tests.
     */
    @After
    public void leaveTheRoom() {
        RoomSession.isClassBegin = false;
        RoomInfo.getInstance().maxVideo = 0;
    }

    @Test
    public void theRaiseHandTipShowsBesideTheButtonUntilDismissed() {
        RaseHandTipPopWindow tip = RaseHandTipPopWindow.getInstance();
        tip.showPopupWindow(activity, anchor);
        assertTrue(tip.raseHandTipPopWindow.isShowing());

        // dismiss() closes this pop-up and also drops its window, so the field is null afterwards
        // rather than merely hidden.
        tip.dismiss();
        assertNull(tip.raseHandTipPopWindow);
    }

    @Test
    public void theSpeedModeNoticeKeepsTheChoiceAndTellsItsClosing() {
        SpeedModePopupWindow notice = SpeedModePopupWindow.getInstance();
        List<String> closed = new ArrayList<>();
        notice.setPopupWindowClick(() -> closed.add("closed"));
        notice.showPopupWindow(activity, anchor);
        View content = notice.speedModePopupWindow.getContentView();
        ((CheckBox) content.findViewById(R.id.speed_mode_cb)).setChecked(true);
        content.findViewById(R.id.speed_mode_tv_know).performClick();

        assertTrue(activity.getSharedPreferences("tk_classroom", Context.MODE_PRIVATE).getBoolean("speedmode", false));
        // The close listener is called exactly once, and the window is dropped as with the
        // raise-hand tip.
        assertEquals(Arrays.asList("closed"), closed);
        assertNull(notice.speedModePopupWindow);
    }

    @Test
    public void theDurationNoteHidesOnDismissAndIsDroppedOnRecycle() {
        TimeStatuePopupwindow note = TimeStatuePopupwindow.getInstance();
        note.showPopupWindow(activity, anchor);
        assertTrue(note.timeStatuePopupWindow.isShowing());

        // Unlike the other two pop-ups, dismiss() only hides this one; recycle() is the later step
        // that drops the window.
        note.dismiss();
        assertFalse(note.timeStatuePopupWindow.isShowing());
        note.recycle();
        assertNull(note.timeStatuePopupWindow);
    }

    @Test
    public void cloudCoursewareRowsShowFilesAndFolders() {
        // Gson reads the single-quoted JSON leniently; the first row is a file, the second a
        // folder that carries a file count instead of a size.
        List<SearchCourseBean> rows = Arrays.asList(
                new Gson().fromJson("{type:'fileinfo',filetype:'zip',name:'初一数学讲义',size:2048,uploadtime:'2024-03-01'}", SearchCourseBean.class),
                new Gson().fromJson("{type:'folder',title:'数学',fileCount:3}", SearchCourseBean.class));
        SearchCourseAdapter adapter = new SearchCourseAdapter(activity, rows, R.layout.tk_item_cloud_course);
        // The key 数学 sits at characters 2 and 3 of 初一数学讲义 (初 0, 一 1, 数 2, 学 3). The highlight span
        // is therefore expected from 2 to the exclusive end 4.
        adapter.setSearchKey("数学");
        adapter.setAllCb(true);
        FrameLayout list = new FrameLayout(activity);

        // A FrameLayout stands in as the parent view, and view type 0 is passed for both rows.
        RecyclerViewHolder file = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(file, 0);
        Spanned name = (Spanned) file.getTextView(R.id.tk_tv_course_name).getText();
        ForegroundColorSpan highlight = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(2, name.getSpanStart(highlight));
        assertEquals(4, name.getSpanEnd(highlight));
        assertEquals(View.GONE, file.getView(R.id.tk_iv_cloud_open_folder).getVisibility());
        assertTrue(((CheckBox) file.getView(R.id.tk_cb_course)).isChecked());

        RecyclerViewHolder folder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(folder, 1);
        // A folder row shows its fileCount, 3, followed by 个文件 where a file would show its size.
        // It also shows the open-folder icon that the file row hid.
        assertEquals("3个文件", folder.getTextView(R.id.tk_tv_file_size).getText().toString());
        assertEquals(View.VISIBLE, folder.getView(R.id.tk_iv_cloud_open_folder).getVisibility());
    }

    @Test
    public void theTeacherBringsARaisedHandOnStageWhileTheRoomHasPlace() {
        RoomUser student = new RoomUser();
        student.peerId = "s-1";
        student.nickName = "小明";
        student.role = 2;
        TeacherRaseHandAdapter adapter = new TeacherRaseHandAdapter(activity, new ArrayList<>(Arrays.asList(student)), R.layout.tk_item_rase_hand);
        RecyclerViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(activity.getString(R.string.off_the_stage), ((TextView) row.getView(R.id.teacher_rase_hand_adapter_status)).getText().toString());
        // Class is marked as begun before the first click. With maxVideo still 0 from the reset,
        // the room has no free seat, so the click only shows the member_overload toast and sends
        // nothing.
        RoomSession.isClassBegin = true;
        // The room manager is shared across tests, so only the changes recorded after this count
        // are checked.
        int sent = TKRoomManager.getInstance().getPropertyChanges().size();

        row.getView(R.id.teacher_rase_hand_adapter_up).performClick();
        assertEquals(activity.getString(R.string.member_overload), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, TKRoomManager.getInstance().getPropertyChanges().size());

        // With six seats, the same click sends two property changes in this order: publishstate 3
        // for the student, then raisehand false.
        RoomInfo.getInstance().maxVideo = 6;
        row.getView(R.id.teacher_rase_hand_adapter_up).performClick();
        List<TKRoomManager.PropertyChange> changes = TKRoomManager.getInstance().getPropertyChanges();
        assertEquals(sent + 2, changes.size());
        assertEquals("s-1 publishstate 3", changes.get(sent).peerId + " " + changes.get(sent).key + " " + changes.get(sent).value);
        assertEquals("s-1 raisehand false", changes.get(sent + 1).peerId + " " + changes.get(sent + 1).key + " " + changes.get(sent + 1).value);
    }
}
