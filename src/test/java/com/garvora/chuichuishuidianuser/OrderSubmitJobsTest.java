/*
 * Drives the order screens end to end under Robolectric. Each test seeds the Store with addresses,
 * coupons, points or cart lines, clicks through the real activities, and then checks both the
 * screen text and the rows the submit wrote to orders, orderProducts, carts, points and prepays.
 * One screen reaches the next through a started intent, so next picks the wanted intent out of
 * those the app started and the test builds that activity itself. Results from picker screens are
 * handed back with receiveResult, and StandIn.settle() follows each click whose outcome is read
 * next.
 */
package com.garvora.chuichuishuidianuser;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.activity.JifenOrderActivity;
import com.garvora.chuichuishuidianuser.activity.JifenOrderDetailActivity;
import com.garvora.chuichuishuidianuser.activity.MyOrderActivity;
import com.garvora.chuichuishuidianuser.activity.MyAddressActivity;
import com.garvora.chuichuishuidianuser.activity.MySalesActivity;
import com.garvora.chuichuishuidianuser.activity.OrderDetailActivity2;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewOrderSubmitActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewProductDetails2Activity;
import com.garvora.chuichuishuidianuser.activity.newactivity.OrderSubmitImmediateActivity;
import com.garvora.chuichuishuidianuser.bean.AttributesList;
import com.garvora.chuichuishuidianuser.bean.CarListBean;
import com.garvora.chuichuishuidianuser.bean.CarShopList;
import com.garvora.chuichuishuidianuser.fragement.ShopCarFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Rec;
import standin.Store;

import static com.garvora.chuichuishuidianuser.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submitting orders (cart, buy now, points, older cart) and the pay request. */
@RunWith(RobolectricTestRunner.class)
public class OrderSubmitJobsTest {
    /**
     * Id of the user OrderFixture creates before each test; every seeded row and every order query
     * uses it.
     */
    private String user;
    private Store st;

    @Before
    public void setUp() {
        // Runs before each test: StandIn.start() first, then the store and a user are taken from
        // it.
        StandIn.start();
        st = StandIn.store();
        user = OrderFixture.user();
    }

    @Test
    public void cartOrderWithDefaultAddressCouponAndTimeIsKeptAndLeftUnpaid() {
        // Default address ("1"), so the submit screen fills it in without a pick.
        Rec home = OrderFixture.address(user, "王五", "1");
        // A 5-off coupon with no minimum (fullMoney 0), which takes the 53.00 goods total down to
        // 48.00.
        Rec coupon = st.insert("coupons", new Rec().with("userId", user).with("couponName", "立减5元").with("fullMoney", "0")
                .with("money", "5").with("endDate", "2030-12-31").with("isUsed", "0"));
        OrderFixture.cart(user, "a11", 2);
        OrderFixture.cart(user, "a21", 1);
        // The third line is never checked and is the only cart row expected to survive the submit.
        Rec kept = OrderFixture.cart(user, "a31", 1);
        View cart = CartJobsTest.cartTab();
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.recycler_list);
        // Rows 0 and 1 are checked one at a time, settling after each, so only a11 and a21 reach
        // the submit screen.
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        StandIn.settle();
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        StandIn.settle();
        cart.findViewById(R.id.ordersubmit).performClick();
        StandIn.settle();

        // The cart only starts the submit activity; the test builds it from the intent the cart
        // sent.
        NewOrderSubmitActivity submit = Robolectric.buildActivity(NewOrderSubmitActivity.class,
                next(NewOrderSubmitActivity.class)).setup().get();
        StandIn.settle();
        assertEquals("王五", text(submit, R.id.name));
        assertEquals("¥53.00", text(submit, R.id.product_money));
        // rl_benefit starts the coupon screen, which is built from that intent; clicking its first
        // row picks the only coupon there.
        submit.findViewById(R.id.rl_benefit).performClick();
        MySalesActivity sales = Robolectric.buildActivity(MySalesActivity.class, next(MySalesActivity.class)).setup().get();
        StandIn.settle();
        ((RecyclerView) sales.findViewById(R.id.recycle)).getChildAt(0).performClick();
        // Hands the coupon screen's result back to the submit screen as if that screen had
        // returned.
        shadowOf(submit).receiveResult(new Intent(submit, MySalesActivity.class), Activity.RESULT_OK, shadowOf(sales).getResultIntent());
        // 53.00 minus the 5 coupon gives ¥48.00.
        assertEquals("¥48.00", OrderFixture.money(submit.getWindow().getDecorView()));
        StandIn.settle();
        // The service time and the remark are set after the coupon, so the submit has everything
        // it requires.
        OrderFixture.pickTime(submit);
        ((EditText) submit.findViewById(R.id.tv_remark)).setText("下午送到");
        submit.findViewById(R.id.rl_submit).performClick();
        StandIn.settle();

        // The single order row carries type 4 and status 9, with 53.00 before and 48.00 after the
        // coupon.
        Rec order = st.where("orders", "userId", user).get(0);
        assertEquals("4", order.s("orderType"));
        assertEquals("9", order.s("orderStatus"));
        assertEquals("53.00", order.s("orderPrice"));
        assertEquals("48.00", order.s("actulPayPrice"));
        assertEquals(home.s("id"), order.s("consigneeId"));
        assertEquals("下午送到", order.s("orderRemark"));
        // The stored service time is the exact text the time picker left on screen.
        assertEquals(text(submit, R.id.tv_time), order.s("serviceTime"));
        assertEquals("1", coupon.s("isUsed"));
        assertEquals(2, st.where("orderProducts", "orderId", order.s("id")).size());
        assertEquals(Arrays.asList(kept), st.where("carts", "userId", user));
        assertTrue(submit.isFinishing());
        // The pay request's totalFee is in cents: 48.00 becomes 4800.
        assertEquals("4800", st.find("prepays", "orderNo", order.s("orderNo")).s("totalFee"));
    }

    @Test
    public void buyNowFromDetailsOrdersTheChosenItemAndLeavesTheCart() {
        OrderFixture.address(user, "赵六", "1");
        // A cart line for the same attribute, which buying now must leave untouched.
        Rec inCart = OrderFixture.cart(user, "a21", 1);
        NewProductDetails2Activity details = Robolectric.buildActivity(NewProductDetails2Activity.class,
                new Intent().putExtra("id", "p2")).setup().get();
        StandIn.settle();
        // Opens the buy sheet as a popup; one add click and then btnAdd, after which the ordered
        // line has productNum 2.
        details.findViewById(R.id.rl_precontact).performClick();
        StandIn.settle();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.add).performClick();
        sheet.findViewById(R.id.btnAdd).performClick();
        NewOrderSubmitActivity submit = Robolectric.buildActivity(NewOrderSubmitActivity.class,
                next(NewOrderSubmitActivity.class)).setup().get();
        StandIn.settle();
        // Two of a21 come to ¥56.00 with no coupon, so actulPayPrice is 56.00.
        assertEquals("¥56.00", OrderFixture.money(submit.getWindow().getDecorView()));
        OrderFixture.pickTime(submit);
        submit.findViewById(R.id.rl_submit).performClick();
        StandIn.settle();

        Rec order = st.where("orders", "userId", user).get(0);
        assertEquals("56.00", order.s("actulPayPrice"));
        Rec line = st.where("orderProducts", "orderId", order.s("id")).get(0);
        assertEquals("a21", line.s("productAttributeId"));
        assertEquals("2", line.s("productNum"));
        // Buying now writes its own order line and leaves the cart row as it was.
        assertEquals(Arrays.asList(inCart), st.where("carts", "userId", user));
        assertNotNull(st.find("prepays", "orderNo", order.s("orderNo")));
    }

    @Test
    public void submitNeedsAnAddressAndATimeAndTakesThePickedAddress() {
        // Address with isDefault 0, so the screen opens with the toast asking for an address, and
        // submit stays blocked until this one is picked.
        Rec other = OrderFixture.address(user, "钱七", "0");
        // Builds the shopList extra from four cart rows. Each row picks id and productNum, gets
        // its attribute record nested under ccsdProductAttribute, and is round-tripped through
        // Gson into a CarShopList.
        ArrayList<CarShopList> items = new ArrayList<>();
        for (String attribute : new String[]{"a41", "a11", "a21", "a61"}) {
            Rec line = OrderFixture.cart(user, attribute, 1).pick("id", "productNum")
                    .with("ccsdProductAttribute", st.byId("attributes", attribute));
            items.add(new Gson().fromJson(new Gson().toJson(line), CarShopList.class));
        }
        // shopMoney 65.40 is the total that the coupon math starts from.
        OrderSubmitImmediateActivity submit = Robolectric.buildActivity(OrderSubmitImmediateActivity.class, new Intent()
                .putExtra("shopList", items).putExtra("shopMoney", "65.40")).setup().get();
        StandIn.settle();
        assertEquals("暂无默认地址，请选择地址", ShadowToast.getTextOfLatestToast());
        ListAdapter rows = ((ListView) submit.findViewById(R.id.myList)).getAdapter();
        // The list shows three of the four lines until rl_viewall expands it; the fourth row then
        // shows its standard, 暖白光.
        assertEquals(3, rows.getCount());
        StandIn.click(submit.findViewById(R.id.rl_viewall));
        assertEquals(4, rows.getCount());
        assertEquals("暖白光", text(rows.getView(3, null, null), R.id.standard));
        st.insert("coupons", new Rec().with("userId", user).with("couponName", "立减5元").with("fullMoney", "0")
                .with("money", "5").with("endDate", "2030-12-31").with("isUsed", "0"));
        submit.findViewById(R.id.rl_benefit).performClick();
        MySalesActivity sales = Robolectric.buildActivity(MySalesActivity.class, next(MySalesActivity.class)).setup().get();
        StandIn.settle();
        // Clicking the first coupon row sets the result that the next line hands back.
        StandIn.click(((RecyclerView) sales.findViewById(R.id.recycle)).getChildAt(0));
        shadowOf(submit).receiveResult(new Intent(submit, MySalesActivity.class), Activity.RESULT_OK, shadowOf(sales).getResultIntent());
        // 65.40 minus 5 gives ¥60.40.
        assertEquals("¥60.40", OrderFixture.money(submit.getWindow().getDecorView()));
        // more_func on the coupon screen returns a result that drops the coupon: the label reads
        // 不使用 and the total goes back to 65.40.
        StandIn.click(sales.findViewById(R.id.more_func));
        shadowOf(submit).receiveResult(new Intent(submit, MySalesActivity.class), Activity.RESULT_OK, shadowOf(sales).getResultIntent());
        assertEquals("不使用", text(submit, R.id.benefit_money));
        assertEquals("¥65.40", OrderFixture.money(submit.getWindow().getDecorView()));
        // Submit checks the address first and the service time second, and no order is written
        // while either is missing.
        submit.findViewById(R.id.rl_submit).performClick();
        StandIn.settle();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // The address pick is started with check "true"; clicking its first row returns 钱七's
        // address.
        submit.findViewById(R.id.checkAddress).performClick();
        Intent pick = next(MyAddressActivity.class);
        assertEquals("true", pick.getStringExtra("check"));
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, pick).setup().get();
        StandIn.settle();
        ((RecyclerView) addresses.findViewById(R.id.recycler_list)).getChildAt(0).performClick();
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("钱七", text(submit, R.id.name));
        StandIn.settle();
        submit.findViewById(R.id.rl_submit).performClick();
        StandIn.settle();
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        assertTrue(st.where("orders", "userId", user).isEmpty());

        OrderFixture.pickTime(submit);
        submit.findViewById(R.id.rl_submit).performClick();
        StandIn.settle();
        Rec order = st.where("orders", "userId", user).get(0);
        assertEquals(other.s("id"), order.s("consigneeId"));
        assertEquals("65.40", order.s("actulPayPrice"));
        // All four ordered lines leave the cart, so no cart rows remain.
        assertTrue(st.where("carts", "userId", user).isEmpty());
    }

    @Test
    public void pointsOrderSpendsPointsAndIsRefusedWhenTheyDoNotCover() {
        OrderFixture.address(user, "孙八", "1");
        // 150 points: an order for two of the 60-point item costs 120 and leaves 30, which cannot
        // cover the later order for one at 60.
        st.insert("points", new Rec().with("userId", user).with("integral", "150").with("integralType", "1"));
        JifenOrderActivity order = jifenOrder("2");
        order.findViewById(R.id.reaBtn).performClick();
        StandIn.settle();
        Rec made = st.where("orders", "userId", user).get(0);
        // A points order gets type 2 and status 3, and a points row of -120 is tied to its order
        // id.
        assertEquals("2", made.s("orderType"));
        assertEquals("3", made.s("orderStatus"));
        assertEquals("120", made.s("orderPrice"));
        assertEquals("-120", st.find("points", "orderId", made.s("id")).s("integral"));
        // The success dialog closes on imgBtn.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgBtn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // next throws if MyOrderActivity was not started, so this call is itself the check.
        next(MyOrderActivity.class);
        JifenOrderDetailActivity detail = Robolectric.buildActivity(JifenOrderDetailActivity.class, new Intent()
                .putExtra("orderId", made.s("id")).putExtra("orderNo", made.s("orderNo")).putExtra("orderStatus", "3")).setup().get();
        StandIn.settle();
        assertEquals("孙八", text(detail, R.id.name));
        assertEquals("120积分", text(detail, R.id.allMoney));

        // A second order for one item (60) against the 30 points left is refused and adds no
        // order.
        order = jifenOrder("1");
        order.findViewById(R.id.reaBtn).performClick();
        StandIn.settle();
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, st.where("orders", "userId", user).size());
    }

    @Test
    public void olderCartSubmitAddsTheFeeBelowTheFreeLineAndLeavesTheOrderUnpaid() {
        OrderFixture.address(user, "周九", "1");
        // Two of a41 total 29.80 with the ¥10 fee, so the goods come to 19.80, which is below the
        // free-fee line.
        OrderFixture.cart(user, "a41", 2);
        // ShopCarFragment is hosted in a bare FragmentActivity; chooseall checks every line before
        // ordersubmit opens OrderDetailActivity2.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopCarFragment()).commitNow();
        StandIn.settle();
        host.findViewById(R.id.chooseall).performClick();
        StandIn.settle();
        host.findViewById(R.id.ordersubmit).performClick();
        OrderDetailActivity2 submit = Robolectric.buildActivity(OrderDetailActivity2.class, next(OrderDetailActivity2.class))
                .setup().get();
        StandIn.settle();
        assertEquals("荆门水电五金配件店", text(submit, R.id.storename));
        // Inserted after the first screen has loaded, so it is not part of that order; it feeds
        // the second screen that olderSubmit builds.
        Rec dear = OrderFixture.cart(user, "a31", 1);
        assertEquals("周九", text(submit, R.id.name));
        assertEquals("¥10", text(submit, R.id.transportfee));
        assertEquals("29.80", text(submit, R.id.realmoney));
        submit.findViewById(R.id.reaBtn).performClick();
        StandIn.settle();
        Rec order = st.where("orders", "userId", user).get(0);
        // This path writes type 1 and status 1, and its prepay holds 29.80 in cents, 2980.
        assertEquals("1", order.s("orderType"));
        assertEquals("1", order.s("orderStatus"));
        assertEquals("29.80", order.s("actulPayPrice"));
        assertEquals("2980", st.find("prepays", "orderNo", order.s("orderNo")).s("totalFee"));

        // One a31 line with a shopMoney of 219.00 gets no fee, so the total stays 219.00.
        submit = olderSubmit(dear, "219.00");
        assertEquals("¥0", text(submit, R.id.transportfee));
        assertEquals("219.00", text(submit, R.id.realmoney));
    }

    private JifenOrderActivity jifenOrder(String num) {
        // Gson reads this lenient JSON (unquoted keys, single quotes) into the product the screen
        // orders; num is passed as text.
        AttributesList attr = new Gson().fromJson("{id:'ja31',salePrice:'60',productName:'远东电工胶带'}", AttributesList.class);
        JifenOrderActivity a = Robolectric.buildActivity(JifenOrderActivity.class, new Intent().putExtra("product", attr)
                .putExtra("num", num)).setup().get();
        StandIn.settle();
        return a;
    }

    private OrderDetailActivity2 olderSubmit(Rec cartLine, String money) {
        // Rebuilds the one-shop, one-line list that the older cart screen sends. The line is
        // pre-checked and carries its attribute record, and a Gson round trip turns the map into a
        // CarListBean.
        Rec item = new Rec().with("id", cartLine.s("id")).with("productNum", cartLine.s("productNum")).with("check", true)
                .with("ccsdProductAttribute", st.byId("attributes", cartLine.s("productAttributeId")));
        Gson gson = new Gson();
        CarListBean shop = gson.fromJson(gson.toJson(new Rec().with("shopName", "荆门水电五金配件店").with("cartList", Arrays.asList(item))),
                CarListBean.class);
        OrderDetailActivity2 a = Robolectric.buildActivity(OrderDetailActivity2.class, new Intent()
                .putExtra("shopList", new ArrayList<>(Arrays.asList(shop))).putExtra("shopMoney", money)).setup().get();
        StandIn.settle();
        return a;
    }

    /** The intent of the next activity of that class the app started. */
    static Intent next(Class<?> c) {
        // Pulls started intents one at a time. Each intent for another class is consumed and
        // dropped, so later calls cannot see it.
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component set are skipped.
            if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        // Reached once the queue is empty without a match.
        throw new AssertionError(c.getSimpleName() + " was not started");
    }

}
