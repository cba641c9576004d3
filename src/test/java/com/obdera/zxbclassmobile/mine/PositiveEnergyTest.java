package com.obdera.zxbclassmobile.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.backend.Store;
import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.mine.positivepower.PositiveEnergyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Positive energy (PositiveEnergyActivity, PositiveEnergyViewModel) from the stand-in's energy records. */
@RunWith(RobolectricTestRunner.class)
public class PositiveEnergyTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();

    @Test
    public void theTotalAndEachRecordShowAndARefreshBringsNewEnergy() throws Exception {
        Store.User user = MineScreens.signIn(backend.store(), 10001);
        Activity energy = Robolectric.buildActivity(PositiveEnergyActivity.class).setup().get();
        // Records load after creation, so the test waits for one record's title; 30 is the total
        // and +20 is one record's amount.
        TestBackend.idleUntil(() -> MineScreens.shows(energy, "完成入学测试"));
        assertTrue(MineScreens.shows(energy, "30"));
        assertTrue(MineScreens.shows(energy, "+20"));

        // A 5-point record goes straight into the store behind the open screen, and only a fresh
        // fetch can show it.
        backend.store().addEnergy(user, 5, "完成课前预习");
        // A positive drag pulls down to refresh, the opposite of the negative pull-up used
        // elsewhere to load more pages.
        MineScreens.drag(MineScreens.first(energy.getWindow().getDecorView(), SmartRefreshLayout.class), 400);
        TestBackend.idleUntil(() -> MineScreens.shows(energy, "完成课前预习"));

        // The total rises by the new points: 30 + 5 = 35.
        assertTrue(MineScreens.shows(energy, "35"));
        // One head row and the three records, not added to the rows already there.
        assertEquals(4, MineScreens.first(energy.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());
    }
}
