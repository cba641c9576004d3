/*
 * Tests the delivery-address pages reached from the profile. setUp signs in user 10001, opens the
 * address list from the profile, adds one address through PayFlow.newAddress, and waits until the
 * list shows its recipient. One test edits the recipient and area through the area picker, then
 * checks the list. The other deletes the address and checks that a freshly opened list shows the
 * empty-state text.
 */
package com.obdera.zxbclassmobile.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.obdera.zxbclassmobile.TestBackend;
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressManagerActivity;
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressNewActivity;
import com.obdera.zxbclassmobile.mine.userinfo.ui.UserInfoActivity;
import com.obdera.zxbclassmobile.pay.PayFlow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The delivery addresses as the profile reaches them (AddressManagerActivity, AddressNewActivity, AreaPickerDialog). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public final TestBackend.StandIn backend = new TestBackend.StandIn();
    /**
     * The list opened in setUp. Both tests act on it and expect it to refresh after an edit or
     * delete.
     */
    private AddressManagerActivity list;

    /** The profile's address list, with the one address added through its new-address page. */
    @Before
    public void setUp() throws Exception {
        MineScreens.signIn(backend.store(), 10001);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        MineScreens.tap(profile, "收货地址");
        // PayFlow.next returns the activity that the last tap started.
        list = PayFlow.next(profile, AddressManagerActivity.class);
        PayFlow.tap(list, "新增收货地址");
        PayFlow.newAddress(PayFlow.next(list, AddressNewActivity.class));
        // Waits for the recipient of the address newAddress filled in, so each test starts with
        // exactly that one address.
        PayFlow.waitFor(list, "王小明");
    }

    @Test
    public void anAddressEditedInAnotherAreaIsWhatTheListShowsNext() throws Exception {
        PayFlow.tap(list, "编辑");
        AddressNewActivity edit = PayFlow.next(list, AddressNewActivity.class);
        // The page loads the address's province, city and county under its loading dialog.
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        PayFlow.type(edit, "收货人", "李小红");
        // Tapping the current area opens the picker. The current province is tapped to choose
        // again, then the new province, city and county in order.
        PayFlow.tap(edit, "江南省 青石市 东湖区");
        PayFlow.tap(edit, "江南省");
        PayFlow.tap(edit, "北原省");
        PayFlow.tap(edit, "白桦市");
        PayFlow.tap(edit, "松林区");
        PayFlow.tap(edit, "保存");
        // Saving finishes the page, so waiting for that means the update request has completed.
        TestBackend.idleUntil(edit::isFinishing);

        PayFlow.waitFor(list, "李小红");
        // The list joins province, city and county with the street address, which the edit left
        // unchanged.
        assertNotNull(PayFlow.find(list, "北原省白桦市松林区湖滨路8号"));
        assertNull(PayFlow.find(list, "王小明"));
    }

    @Test
    public void deletingTheLastAddressLeavesNoneToList() throws Exception {
        PayFlow.tap(list, "删除");
        TestBackend.idleUntil(() -> PayFlow.find(list, "王小明") == null);

        AddressManagerActivity again = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        PayFlow.waitFor(again, "暂无数据");
    }
}
