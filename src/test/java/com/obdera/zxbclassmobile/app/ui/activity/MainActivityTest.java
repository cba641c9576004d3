/*
 * Drives MainActivity with Robolectric after a sign-in against the backend run by
 * TestBackend.StandIn. It checks the bottom-bar tabs and back handling, the pay-success and
 * course-entry events posted on the EventBus, the REFRESH_SID re-login and the pad layout. Two
 * helpers read state from the nav host: shownTab returns the primary navigation fragment of its
 * child manager, and nav returns its NavController. Tab switches go through navigation, so the
 * tests idle 200 ms after each switch before asserting.
 */
package com.obdera.zxbclassmobile.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.auth.UserPrefs;
import com.obdera.zxbclassmobile.app.widget.nav.AppBottomBar;
import com.obdera.zxbclassmobile.course.coursemain.CourseMainFragment;
import com.obdera.zxbclassmobile.login.view.ui.activities.LoginPhoneActivity;
import com.obdera.zxbclassmobile.mine.minehome.ui.MineFragment;
import com.obdera.zxbclassmobile.study.studycenter.StudyCenterFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** The main screen (MainActivity): its tabs, back, the events it answers and the re-login on REFRESH_SID. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The rule runs the backend that sign-in and re-login talk to, and its store confirms
     * sessions.
     */
    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    /**
     * Every test starts signed in with grade 3 set, so the main screen has a user and a grade to
     * show.
     */
    @Before
    public void signIn() throws Exception {
        TestBackend.signIn("13800000001", "abc12345");
        UserManager.getInstance().setGradeId(3);
        UserManager.getInstance().setGradeName("三年级");
    }

    private static Fragment shownTab(MainActivity main) {
        // Navigation swaps fragments inside the NavHostFragment, so the shown tab lives in its
        // child manager, not in the activity's manager.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static NavController nav(MainActivity main) {
        return NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    @Test
    public void theTabsOpenTheirPagesAndBackGoesToCoursesThenExitsOnTheSecondPress() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppBottomBar bar = main.findViewById(R.id.nav_view);
        assertEquals("学习", bar.getMenu().getItem(0).getTitle());
        assertEquals("课程", bar.getMenu().getItem(1).getTitle());
        assertEquals("我的", bar.getMenu().getItem(2).getTitle());
        // Courses is the start tab even though it sits second in the menu.
        assertTrue(shownTab(main) instanceof CourseMainFragment);

        bar.setSelectedItemId(R.id.nav_tab_mine);
        TestBackend.idleFor(200);
        assertTrue(shownTab(main) instanceof MineFragment);
        bar.setSelectedItemId(R.id.nav_tab_study);
        TestBackend.idleFor(200);
        assertTrue(shownTab(main) instanceof StudyCenterFragment);

        // Back from another tab returns to Courses instead of leaving.
        main.onBackPressed();
        TestBackend.idleFor(200);
        assertTrue(shownTab(main) instanceof CourseMainFragment);
        assertFalse(main.isFinishing());
        // On Courses the first back press only shows the hint toast, and the second one finishes
        // the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.click_back_button), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void payingOpensTheStudyTabOnReturnAndPickACourseOpensCourses() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();

        // The event is posted while the screen is paused; after resume and idling, the study tab
        // is shown and selected.
        screen.pause();
        EventBus.getDefault().post("StudyCenterFragment", MainActivity.PAY_SUCCESS);
        screen.resume();
        TestBackend.idleFor(200);
        assertTrue(shownTab(main) instanceof StudyCenterFragment);
        assertEquals(R.id.nav_tab_study, ((AppBottomBar) main.findViewById(R.id.nav_view)).getSelectedItemId());
        // The study tab has one back-stack entry in its manager, so it was pushed over the start
        // destination.
        assertEquals(1, shownTab(main).getParentFragmentManager().getBackStackEntryCount());

        // The entryCourseMainFragment tag takes the nav back to its start destination.
        EventBus.getDefault().post("", "entryCourseMainFragment");
        TestBackend.idleFor(200);
        assertTrue(shownTab(main) instanceof CourseMainFragment);
        assertEquals(nav(main).getGraph().getStartDestination(), nav(main).getCurrentDestination().getId());
    }

    @Test
    public void aRefreshedSessionLogsTheSavedUserInAgain() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The saved user name holds the session here, and the wait ends once the re-login replaces
        // it.
        String oldSid = UserPrefs.getUserName();

        // -10 on REFRESH_SID is what the request layer posts when a session expires.
        EventBus.getDefault().post(-10, "REFRESH_SID");
        TestBackend.idleUntil(() -> !oldSid.equals(UserPrefs.getUserName()));
        assertTrue(backend.store().isSession(UserPrefs.getUserName(), 10001));
        assertTrue(UserPrefs.isLoggedIn());
    }

    @Test
    public void aRefreshedSessionWithoutUserOpensLogin() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // An empty saved name leaves nothing to log in again with.
        UserPrefs.setUserName("");
        // Drains the screens started so far, so the next one read is the one the event opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only the screen the event opens is looked at
        }

        EventBus.getDefault().post(-10, "REFRESH_SID");
        // Read at once without idling, so the login screen must be started while the event is
        // being handled.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserPrefs.isLoggedIn());
        // The saved user id is no longer 10001 after the event.
        assertNotEquals("10001", UserPrefs.getUserId());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void onAPadTheStudyCentreIsTheWholeScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.center_study) instanceof StudyCenterFragment);

        // On the pad, the course event must not finish the activity.
        EventBus.getDefault().post("", "entryCourseMainFragment");
        assertFalse(main.isFinishing());
    }
}
