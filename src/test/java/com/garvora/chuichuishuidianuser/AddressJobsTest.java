/*
 * Robolectric tests drive the address list, the address form and the coupon list by clicks, then
 * check the toasts, the text on screen and the records in the Store. Before each test, setUp calls
 * StandIn.start(), grants the location permissions and keeps the store and a user id from
 * OrderFixture.user() in fields. The tests and the coupon helper read those fields. A screen
 * opened by a click is built from the intent that OrderSubmitJobsTest.next returns for its class,
 * so each flow chains from activity to activity as the user would move.
 */
package com.garvora.chuichuishuidianuser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.activity.AddPlace;
import com.garvora.chuichuishuidianuser.activity.DistrictChoiceActivity;
import com.garvora.chuichuishuidianuser.activity.MyAddressActivity;
import com.garvora.chuichuishuidianuser.activity.MySalesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Rec;
import standin.Store;

import static com.garvora.chuichuishuidianuser.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's addresses and coupons. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    /**
     * Every address and coupon query filters on this id, so records of other users never count
     * toward the sizes asserted below.
     */
    private String user;
    private Store st;

    @Before
    public void setUp() {
        StandIn.start();
        // The location permissions are granted before any activity is built, so the district
        // picker and the forms opened later find them already granted.
        StandIn.grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        st = StandIn.store();
        user = OrderFixture.user();
    }

    @Test
    public void addEditSetDefaultAndDeleteAddresses() {
        // The controller is kept because the list is paused and resumed later to make it load the
        // store again.
        ActivityController<MyAddressActivity> c = Robolectric.buildActivity(MyAddressActivity.class).setup();
        MyAddressActivity mine = c.get();
        StandIn.settle();
        // The user is new and has no addresses yet, so the empty-list view is showing.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_nodata).getVisibility());
        mine.findViewById(R.id.linAddress).performClick();
        AddPlace add = Robolectric.buildActivity(AddPlace.class, OrderSubmitJobsTest.next(AddPlace.class)).setup().get();
        ((EditText) add.findViewById(R.id.userName)).setText("李四");
        ((EditText) add.findViewById(R.id.userPhone)).setText("13911112222");
        add.findViewById(R.id.rl_chooseaddress).performClick();
        // The request intent is kept because receiveResult below needs that same intent to match
        // the form's request code.
        Intent pick = OrderSubmitJobsTest.next(DistrictChoiceActivity.class);
        DistrictChoiceActivity map = Robolectric.buildActivity(DistrictChoiceActivity.class, pick).setup().get();
        StandIn.settle();
        // Clicking more_func on the picker sets its result intent, and the next line hands that
        // result back to the form as if the picker had finished with RESULT_OK.
        map.findViewById(R.id.more_func).performClick();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        StandIn.settle();
        add.findViewById(R.id.more_func).performClick();
        StandIn.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<Rec> saved = st.where("addresses", "userId", user);
        Rec first = saved.get(0);
        assertEquals("李四", first.s("consigneeName"));
        // Region and detail are compared with what the form shows after the picker's result, so
        // these checks hold whatever place the picker returned.
        assertEquals(text(add, R.id.userAddress), first.s("regionAddress"));
        assertEquals(text(add, R.id.userDesc), first.s("detailAddress"));
        // This is the user's only address, so it is stored as the default, "1".
        assertEquals("1", first.s("isDefault"));

        // Pausing and resuming reloads the list, so the address just saved appears as row 0.
        c.pause().resume();
        StandIn.settle();
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycler_list);
        list.getChildAt(0).findViewById(R.id.imgEdite).performClick();
        AddPlace edit = Robolectric.buildActivity(AddPlace.class, OrderSubmitJobsTest.next(AddPlace.class)).setup().get();
        // The edit form opened from imgEdite comes prefilled from the row's record.
        assertEquals("李四", text(edit, R.id.userName));
        ((EditText) edit.findViewById(R.id.userName)).setText("李四娘");
        edit.findViewById(R.id.more_func).performClick();
        StandIn.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The Rec read before the edit now returns the new name, so the save changed that stored
        // record. The count of 2 after one more insert shows the edit added no record.
        assertEquals("李四娘", first.s("consigneeName"));

        // The second address is inserted straight into the store with isDefault "0". The next
        // resume reloads the list to show both.
        Rec second = OrderFixture.address(user, "张三", "0");
        c.pause().resume();
        StandIn.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is 张三, the non-default address. Making it default swaps the two flags, and after
        // reloading 张三 moves to row 0.
        list.getChildAt(1).findViewById(R.id.imgSelect).performClick();
        StandIn.settle();
        assertEquals("修改默认地址成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("1", second.s("isDefault"));
        assertEquals("0", first.s("isDefault"));
        assertEquals("张三", text(list.getChildAt(0), R.id.userName));
        // After the reorder, row 1 holds 李四娘. Deleting it leaves one stored record and one row.
        list.getChildAt(1).findViewById(R.id.layDelete).performClick();
        StandIn.settle();
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, st.where("addresses", "userId", user).size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void addressFormChecksEachFieldBeforeSaving() {
        AddPlace add = Robolectric.buildActivity(AddPlace.class).setup().get();
        // Each save stops at the first field that fails, in this order: name, phone, phone format
        // ("1234" is rejected), address, detail. Filling one field moves the toast on to the next.
        assertEquals("请输入联系人", save(add));
        ((EditText) add.findViewById(R.id.userName)).setText("李四");
        assertEquals("请输入联系号码", save(add));
        ((EditText) add.findViewById(R.id.userPhone)).setText("1234");
        assertEquals("请输入正确的手机号码", save(add));
        ((EditText) add.findViewById(R.id.userPhone)).setText("13911112222");
        assertEquals("请选择地址", save(add));
        ((TextView) add.findViewById(R.id.userAddress)).setText("湖北省荆门市东宝区");
        assertEquals("请输入详细地址", save(add));
        // None of these failed saves stored an address.
        assertTrue(st.where("addresses", "userId", user).isEmpty());
    }

    @Test
    public void couponsListedAndATapReturnsItsIdAndMoney() {
        // There are three coupons: 8 is unused and unexpired, 6 is already used, and 4 expired on
        // 2020-01-01.
        Rec usable = coupon("8", "2030-12-31", "0");
        coupon("6", "2030-12-31", "1");
        coupon("4", "2020-01-01", "0");
        MySalesActivity sales = Robolectric.buildActivity(MySalesActivity.class).setup().get();
        StandIn.settle();
        RecyclerView list = (RecyclerView) sales.findViewById(R.id.recycle);
        // All three are listed, including the two that can't be used.
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        assertEquals("优惠券已使用或者已过期", ShadowToast.getTextOfLatestToast());
        list.getChildAt(2).performClick();
        assertEquals("优惠券已使用或者已过期", ShadowToast.getTextOfLatestToast());
        // Only the usable coupon ends the screen, returning RESULT_OK with its id and money as
        // extras.
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sales).getResultCode());
        assertEquals(usable.s("id"), shadowOf(sales).getResultIntent().getStringExtra("id"));
        assertEquals("8", shadowOf(sales).getResultIntent().getStringExtra("money"));
        assertTrue(sales.isFinishing());

        // Nine more usable coupons make twelve in all, and a fresh list activity is built to load
        // them.
        for (int i = 0; i < 9; i++) {
            coupon("5", "2030-12-31", "0");
        }
        list = (RecyclerView) Robolectric.buildActivity(MySalesActivity.class).setup().get().findViewById(R.id.recycle);
        StandIn.settle();
        list.scrollBy(0, 10000);
        StandIn.settle();
        list.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 11 is the twelfth coupon. After two scrolls it has a view holder, so the list
        // reached its last entry.
        assertNotNull(list.findViewHolderForAdapterPosition(11));
    }

    /**
     * Returns the toast shown after pressing save, which is how the validation test reads each
     * message.
     */
    private static String save(AddPlace add) {
        add.findViewById(R.id.more_func).performClick();
        StandIn.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The name is "立减" and fullMoney is "0" for every coupon made here. The Rec is returned so its
     * id can be compared with the result extra.
     */
    private Rec coupon(String money, String endDate, String used) {
        return st.insert("coupons", new Rec().with("userId", user).with("couponName", "立减").with("fullMoney", "0")
                .with("money", money).with("endDate", endDate).with("isUsed", used));
    }


}
