/*
 * Checks the order screens against StandIn's store: lists filtered by status with paging, detail
 * screens, the actions each status allows, and evaluation. setUp signs in a fresh user who has a
 * default address. Each test then creates orders through Orders.newOrder or direct inserts, opens
 * a list from the 我的 tab's shortcuts via open, picks a tab's list with list, and follows row taps
 * with next. After each tap StandIn.settle answers the screen's requests and frame lets the lists
 * lay out their rows. The assertions can therefore read both the views and the records the server
 * changed.
 */
package com.garvora.chuichuishuidianuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.activity.EvaluateActivity;
import com.garvora.chuichuishuidianuser.activity.JifenOrderDetailActivity;
import com.garvora.chuichuishuidianuser.activity.MainActivity;
import com.garvora.chuichuishuidianuser.activity.MyOrderActivity;
import com.garvora.chuichuishuidianuser.activity.OrderDetailActivity;
import com.garvora.chuichuishuidianuser.activity.PicturesActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewMyOrderListActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewProductOrderDetailsActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewServiceOrderDetailsActivity;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.view.StarBarCanEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Orders;
import standin.Rec;
import standin.Store;

import static com.garvora.chuichuishuidianuser.StandIn.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order lists by status, order details and their status actions, evaluation. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {
    /**
     * These are set fresh in setUp for each test: the store, the signed-in user's id and that
     * user's default address.
     */
    private Store st;
    private String uid;
    private Rec addr;

    @Before
    public void setUp() {
        StandIn.start();
        st = StandIn.store();
        uid = st.insert("users", new Rec().with("name", "陈女士")).s("id");
        // Screens read the signed-in user from SystemParams, so this must be set before any screen
        // is built.
        SystemParams.getInstance().setString(ConstantKey.USER_ID, uid);
        addr = st.insert("addresses", new Rec().with("userId", uid).with("consigneeName", "陈女士").with("consigneeTel", "13700000000")
                .with("regionAddress", "湖北省荆门市东宝区").with("detailAddress", "象山大道1号").with("isDefault", "1"));
    }

    /** The new lists, a product order paid for then cancelled, a service order's pictures and comment. */
    @Test
    public void newOrderListsDetailsAndComment() {
        // Ten filler orders, the first five in status 9 and the rest in status 5, fill the list's
        // first page before o is added.
        for (int i = 0; i < 10; i++) {
            Orders.newOrder(st, uid, "4", addr.s("id"), "a41", "1").put("orderStatus", i < 5 ? "9" : "5");
        }
        // Created last, o is the newest order, and it is the first row once the list is scrolled
        // back to the top.
        Rec o = Orders.newOrder(st, uid, "4", addr.s("id"), "a11", "2");
        FragmentActivity list = open(NewMyOrderListActivity.class, R.id.rl_service_viewall);
        RecyclerView rv = list(list, "0");
        // Only the first page of 10 is loaded until the list is scrolled to its end, which loads
        // the eleventh order.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 10000);
        StandIn.settle();
        assertEquals(11, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 10000);
        frame();
        // For every laid-out row, the pay button is shown exactly when the row's status reads 待支付.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            assertEquals("待支付".equals(text(r, R.id.status)), r.findViewById(R.id.rl_pay).isShown());
        }
        rv.scrollToPosition(0);
        frame();
        View row = rv.getChildAt(0);
        assertEquals("待支付", text(row, R.id.status));
        row.findViewById(R.id.rl_pay).performClick();
        StandIn.settle();
        // Paying from the row shows no toast and leaves the stored order in status 9.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("9", o.s("orderStatus"));
        row.performClick();
        Activity det = next(list, NewProductOrderDetailsActivity.class);
        assertEquals(o.s("orderNo"), text(det, R.id.ordernum));
        assertEquals("¥ 25.00", text(det, R.id.needpay));
        det.findViewById(R.id.rl_cancle).performClick();
        StandIn.settle();
        // Cancelling moves the order to status 3 and hides the cancel and amount-due rows on the
        // same screen.
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", o.s("orderStatus"));
        assertEquals(View.GONE, det.findViewById(R.id.rl_cancle).getVisibility());
        assertEquals(View.GONE, det.findViewById(R.id.rl_needpay).getVisibility());

        // The service order is inserted directly in status 7 with two pictures, so it appears
        // under the to-be-commented tab "4".
        Rec s = st.insert("serviceOrders", new Rec().with("userId", uid).with("orderNo", "S1").with("serviceType", "w1")
                .with("serviceName", "水管维修").with("servicePic1", "http://127.0.0.1/ccsd/a.jpg").with("servicePic2", "http://127.0.0.1/ccsd/b.jpg")
                .with("masterName", "李师傅").with("masterMobile", "13900000001").with("actulPayPrice", "0").with("orderStatus", "7"));
        list = open(NewMyOrderListActivity.class, R.id.rl_tobecommentservice);
        rv = list(list, "4");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("待评价", text(rv.getChildAt(0), R.id.status));
        rv.getChildAt(0).performClick();
        Activity sd = next(list, NewServiceOrderDetailsActivity.class);
        assertEquals("李师傅", text(sd, R.id.name_shifu));
        ((GridView) sd.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        Intent pics = shadowOf(sd).getNextStartedActivity();
        assertEquals(PicturesActivity.class.getName(), pics.getComponent().getClassName());
        assertArrayEquals(new String[]{s.s("servicePic1"), s.s("servicePic2")}, pics.getStringArrayExtra("imgs"));
        assertEquals(1, pics.getIntExtra("index", 0));
        // This only checks that the viewer can be built from that intent.
        Robolectric.buildActivity(PicturesActivity.class, pics).setup();
        sd.findViewById(R.id.rl_evaluate).performClick();
        // The evaluate row opens a popup rather than a screen, so its rating bar and confirm
        // button are reached through the popup's content view.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((StarBarCanEvent) pop.getContentView().findViewById(R.id.shopAddress)).setStarMark(4);
        pop.getContentView().findViewById(R.id.confirm).performClick();
        StandIn.settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("8", s.s("orderStatus"));
        // Confirming the rating moves the order to status 8 and stores the four stars as the text
        // 4.0.
        assertEquals("4.0", s.s("orderGrade"));
    }

    /** The older product orders: confirm receipt, evaluate, a points order's detail. */
    @Test
    public void olderOrdersReceiveAndEvaluate() {
        // An older-style order of kind 1 with two products is set to status 4 with pay and
        // delivery times, so it lists under the to-be-received tab "3".
        Rec o = Orders.newOrder(st, uid, "1", addr.s("id"), "a51", "1", "a61", "1");
        o.with("orderStatus", "4").with("payTime", st.now()).with("deliverTime", st.now());
        FragmentActivity list = open(MyOrderActivity.class, R.id.rl_tobeget);
        View row = list(list, "3").getChildAt(0);
        assertEquals("待收货", text(row, R.id.status));
        row.performClick();
        Activity det = next(list, OrderDetailActivity.class);
        assertEquals("陈女士", text(det, R.id.name));
        assertEquals(o.s("orderNo"), text(det, R.id.orderNo));
        assertEquals("确认收货", text(det, R.id.btn));
        det.findViewById(R.id.btn).performClick();
        StandIn.settle();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", o.s("orderStatus"));
        // After receipt, the same button leads to the evaluation screen instead.
        det.findViewById(R.id.btn).performClick();
        Activity ev = next(det, EvaluateActivity.class);
        RecyclerView rows = (RecyclerView) ev.findViewById(R.id.recycler_list);
        // The rows must be laid out before their rating bars and text fields can be reached.
        frame();
        ((StarBarCanEvent) rows.getChildAt(0).findViewById(R.id.shopAddress)).setStarMark(5);
        ((EditText) rows.getChildAt(0).findViewById(R.id.product_num)).setText("插座很好");
        ((StarBarCanEvent) rows.getChildAt(1).findViewById(R.id.shopAddress)).setStarMark(2);
        ((EditText) rows.getChildAt(1).findViewById(R.id.product_num)).setText("灯泡偏暗");
        ev.findViewById(R.id.btn).performClick();
        StandIn.settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", o.s("orderStatus"));
        String rated = "";
        for (Rec e : st.where("evaluations", "orderId", o.s("id"))) {
            rated += e.s("productId") + " " + e.s("evaluateLevel") + " " + e.s("evaluateComment") + "; ";
        }
        // There is one evaluation per product, in row order, each with its stars and comment.
        assertEquals("p5 5 插座很好; p6 2 灯泡偏暗; ", rated);

        // This is a points order of kind 2. Order o is now in status 6, so the to-be-commented tab
        // stays empty.
        Rec j = Orders.newOrder(st, uid, "2", addr.s("id"), "a61", "2");
        list = open(MyOrderActivity.class, R.id.rl_tobecomment);
        assertEquals(0, list(list, "4").getAdapter().getItemCount());
        list = open(MyOrderActivity.class, R.id.rl_viewall);
        rows = list(list, "0");
        // The all-orders tab holds both orders, with the newer points order in the first row.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("待发货", text(rows.getChildAt(0), R.id.status));
        rows.getChildAt(0).performClick();
        Activity jd = next(list, JifenOrderDetailActivity.class);
        assertEquals(j.s("orderNo"), text(jd, R.id.orderNo));
        // The points detail shows its total in points rather than money.
        assertEquals("30积分", text(jd, R.id.allMoney));
    }

    /** The actions each status offers, a receipt earning points, moves the server refuses. */
    @Test
    public void statusRules() {
        Rec o = Orders.newOrder(st, uid, "4", addr.s("id"), "a21", "1");
        // A new kind-4 order starts in status 9. The string lists the visibility of pay, cancel,
        // confirm and evaluate, with 0 for shown and 8 for gone.
        assertEquals("9: pay, cancel", "0 0 8 8", shown(productDetail(o)));
        o.put("orderStatus", "2");
        assertEquals("2: nothing", "8 8 8 8", shown(productDetail(o)));
        o.put("orderStatus", "6");
        Activity det = productDetail(o);
        assertEquals("6: confirm", "8 8 0 8", shown(det));
        // Confirming moves the status from 6 to 7, and the same screen then offers only evaluate.
        det.findViewById(R.id.rl_confirm).performClick();
        StandIn.settle();
        assertEquals("订单验收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7: evaluate", "8 8 8 0", shown(det));
        det.findViewById(R.id.rl_evaluate).performClick();
        Activity ev = next(det, EvaluateActivity.class);
        frame();
        // Submitting without a rating is refused with a toast, and the status stays at 7.
        ev.findViewById(R.id.btn).performClick();
        StandIn.settle();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        assertEquals("7", o.s("orderStatus"));

        // A kind-1 order in status 1 lists under the to-be-paid tab "1", with cancel offered and
        // confirm hidden.
        Rec p = Orders.newOrder(st, uid, "1", addr.s("id"), "a41", "1");
        FragmentActivity list = open(MyOrderActivity.class, R.id.rl_tobepaid);
        View row = list(list, "1").getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_cancle).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.rl_confirm).getVisibility());
        // Paying from the row must show no new toast and must leave the status at 1.
        int toasts = ShadowToast.shownToastCount();
        row.findViewById(R.id.gotopay).performClick();
        StandIn.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("1", p.s("orderStatus"));
        // The status is changed without refreshing the screen, so the row still offers cancel and
        // the refusal comes from the store's rule, not from the row's visibility.
        p.put("orderStatus", "3");
        row.findViewById(R.id.cancel_order).performClick();
        StandIn.settle();
        assertEquals("只有待付款的订单可以取消", ShadowToast.getTextOfLatestToast());
        assertEquals("3", p.s("orderStatus"));
    }

    private static Activity productDetail(Rec o) {
        Activity a = Robolectric.buildActivity(NewProductOrderDetailsActivity.class, new Intent().putExtra("id", o.s("id"))).setup().get();
        StandIn.settle();
        return a;
    }

    /** Visibility of the detail's pay, cancel, confirm and evaluate rows (0 shown, 8 gone). */
    private static String shown(Activity a) {
        return a.findViewById(R.id.rl_pay).getVisibility() + " " + a.findViewById(R.id.rl_cancle).getVisibility() + " "
                + a.findViewById(R.id.rl_confirm).getVisibility() + " " + a.findViewById(R.id.rl_evaluate).getVisibility();
    }

    /** Opens 我的 and taps the shortcut; returns the screen it starts, with its first requests answered. */
    static <T extends Activity> T open(Class<T> screen, int shortcut) {
        // Every shortcut is reached through 我的, so MainActivity is built fresh and switched to
        // that tab first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        StandIn.settle();
        main.findViewById(shortcut).performClick();
        return next(main, screen);
    }

    /**
     * Fails if the last started screen is not the expected one; otherwise builds that screen from
     * its intent and settles its first requests.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, i).setup().get();
        StandIn.settle();
        return a;
    }

    /** The laid-out list of the tab whose "arg" is given. */
    static RecyclerView list(FragmentActivity a, String arg) {
        // Tabs are matched by their "arg" argument, and frame runs before the view is read so that
        // its rows are laid out.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (arg.equals(f.getArguments().getString("arg"))) {
                frame();
                return (RecyclerView) f.getView().findViewById(R.id.recycler_list);
            }
        }
        throw new AssertionError("no tab " + arg);
    }

    static void frame() {
        // Runs the main looper's tasks that fall due within 50 ms, letting posted layout passes
        // run without settling StandIn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }


}
