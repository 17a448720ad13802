/*
 * Runs the service-request screens against a local server whose port StandIn.start() reports.
 * Covered are the release form with its type, address, time, worker and photo pickers, the
 * workers-nearby map, the my-service tabs and the detail screen's actions. Each test seeds
 * serviceOrders, addresses or coupons in the Store for a user id stored in SystemParams, drives
 * the screens with clicks, dialogs and receiveResult, and then reads back the stored rows, the
 * prepays and the uploaded photo bytes. The private helpers replay each picker the form opens, and
 * order seeds a row in a given status.
 */
package com.garvora.chuichuishuidianuser;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.garvora.chuichuishuidianuser.activity.MyServiceActivity;
import com.garvora.chuichuishuidianuser.activity.ReleaseActivity;
import com.garvora.chuichuishuidianuser.activity.ServiceDetailActivity;
import com.garvora.chuichuishuidianuser.activity.ViewWorkersNearbyActivity;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.view.StarBar;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Rec;
import standin.Store;

import static com.garvora.chuichuishuidianuser.StandIn.settle;
import static com.garvora.chuichuishuidianuser.StandIn.click;
import static com.garvora.chuichuishuidianuser.StandIn.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a service request, workers nearby, my service orders and their actions. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    private Store st;
    private String uid;
    /**
     * Port of the local server; seeded photo URLs and bucket reads both use it.
     */
    private int port;

    @Before
    public void setUp() {
        port = StandIn.start().port();
        st = StandIn.store();
        // A new id with no users row, stored under USER_ID.
        uid = st.newId();
        SystemParams.getInstance().setString(ConstantKey.USER_ID, uid);
    }

    @Test
    public void publishUrgentRequestWithWorkerCouponAndPhotos() throws Exception {
        Rec addr = st.insert("addresses", new Rec().with("userId", uid).with("consigneeName", "陈女士").with("consigneeTel", "13700000000")
                .with("regionAddress", "湖北省荆门市东宝区").with("detailAddress", "象山大道1号").with("isDefault", "1"));
        // A 5-off service coupon with no minimum.
        Rec coupon = st.insert("coupons", new Rec().with("userId", uid).with("couponName", "服务立减5元").with("fullMoney", "0")
                .with("money", "5").with("endDate", "2030-12-31").with("isUsed", "0"));
        ViewWorkersNearbyActivity map = Robolectric.buildActivity(ViewWorkersNearbyActivity.class).setup().get();
        settle();
        // Publishing from the map starts ReleaseActivity, which the test then builds from that
        // intent.
        click(map, R.id.publishservice);
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), next.getComponent().getClassName());
        ReleaseActivity a = Robolectric.buildActivity(ReleaseActivity.class, next).setup().get();
        settle();
        // The urgent fee shown is ¥20; after the 5 coupon the order pays 15.
        assertEquals("¥20", text(a, R.id.precontact_money));

        // Type index 1 shows 电路维修 and is stored as serviceType w2.
        pickType(a, 1);
        assertEquals("电路维修", text(a, R.id.typename));
        pickAddress(a, addr);
        pickTime(a);
        // Both dialogs are answered yes. ReaType leads to the order with status 9 and a prepay,
        // and reaTea asks for a named worker, whose phone 13900000002 is matched to 王师傅.
        click(a, R.id.ReaType);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        click(a, R.id.reaTea);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        ((EditText) a.findViewById(R.id.input_masterphone)).setText("13900000002");
        ((EditText) a.findViewById(R.id.remark)).setText("厨房插座不通电");
        click(a, R.id.rl_choosebenifit);
        // The coupon screen is never built; its result is handed back with the coupon id and money
        // 5.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("id", coupon.s("id")).putExtra("money", "5"));
        assertEquals("¥5", text(a, R.id.choosebenifit));
        List<String> photos = addPhotos(a, 2);
        click(a, R.id.btn);
        settle();

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        List<Rec> orders = st.where("serviceOrders", "userId", uid);
        assertEquals(1, orders.size());
        Rec o = orders.get(0);
        assertEquals("9", o.s("orderStatus"));
        // 20 minus the 5 coupon gives 15, and the prepay holds it in cents, 1500.
        assertEquals("15", o.s("actulPayPrice"));
        assertEquals("w2", o.s("serviceType"));
        assertEquals("王师傅", o.s("masterName"));
        assertEquals("厨房插座不通电", o.s("serviceRemark"));
        assertEquals("1", st.byId("coupons", coupon.s("id")).s("isUsed"));
        assertEquals("1500", st.find("prepays", "orderNo", o.s("orderNo")).s("totalFee"));
        // Only the date and the hour are stored, as in 2030-06-01 15.
        assertTrue(o.s("serviceTime").matches("\\d{4}-\\d\\d-\\d\\d 15"));
        assertNotEquals(o.s("servicePic1"), o.s("servicePic2"));
        // Two photos fill servicePic1 and servicePic2 and leave servicePic3 empty.
        assertEquals("", o.s("servicePic3"));
        for (int i = 0; i < 2; i++) {
            // Strips the scheme and host from each photo URL and fetches the rest through bucket,
            // which must return the exact bytes of the picked file.
            String key = o.s("servicePic" + (i + 1)).replaceFirst("^https?://[^/]+/", "");
            assertArrayEquals(Files.readAllBytes(new File(photos.get(i)).toPath()), bucket(key));
        }
    }

    @Test
    public void workersNearbyAreMarkersOnTheMap() throws Exception {
        ViewWorkersNearbyActivity a = Robolectric.buildActivity(ViewWorkersNearbyActivity.class).setup().get();
        settle();
        // Markers must match the masters table one to one and in the same order, by latitude and
        // longitude within 1e-9.
        List<Marker> markers = ((MapView) a.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        List<Rec> masters = st.t("masters");
        assertEquals(masters.size(), markers.size());
        for (int i = 0; i < masters.size(); i++) {
            assertEquals(Double.parseDouble(masters.get(i).s("latitude")), markers.get(i).getPosition().latitude, 1e-9);
            assertEquals(Double.parseDouble(masters.get(i).s("longitude")), markers.get(i).getPosition().longitude, 1e-9);
        }
    }

    @Test
    public void releaseFormChecksEachFieldThePhotoCountAndTheNamedWorker() throws Exception {
        Rec addr = st.insert("addresses", new Rec().with("userId", uid).with("consigneeName", "陈女士").with("consigneeTel", "13700000000")
                .with("regionAddress", "湖北省荆门市").with("detailAddress", "象山大道2号"));
        ReleaseActivity a = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        settle();
        // Each click on btn stops at the first missing field, in this order: type, address, time,
        // then photo.
        click(a, R.id.btn);
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
        pickType(a, 0);
        click(a, R.id.btn);
        assertEquals("请选择上门服务地址", ShadowToast.getTextOfLatestToast());
        pickAddress(a, addr);
        click(a, R.id.btn);
        assertEquals("请选择上门服务时间", ShadowToast.getTextOfLatestToast());
        pickTime(a);
        click(a, R.id.btn);
        assertEquals("请至少上传一张服务图片", ShadowToast.getTextOfLatestToast());

        // A photo whose upload fails leaves the grid, so the form is not sent with it.
        GridView grid = (GridView) a.findViewById(R.id.gridview);
        // gone.jpg does not exist, so its upload fails, the grid keeps a single cell and the form
        // still lacks a photo.
        click(a, R.id.addImg);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_gallery).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("PHOTOS", new ArrayList<>(Arrays.asList(new File("gone.jpg").getAbsolutePath()))));
        settle();
        assertEquals(1, grid.getAdapter().getCount());
        click(a, R.id.btn);
        assertEquals("请至少上传一张服务图片", ShadowToast.getTextOfLatestToast());

        // With three photos the grid has four cells. Clicking the last one (position 3) opens the
        // gallery with LIMIT 3, which is the six-photo cap minus the three present.
        addPhotos(a, 3);
        grid.performItemClick(null, 3, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_gallery).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(3, gallery.getIntExtra("LIMIT", 0));
        // Six photos make seven cells, and clicking position 6 is refused with the six-photo
        // message.
        addPhotos(a, 3);
        assertEquals(7, grid.getAdapter().getCount());
        grid.performItemClick(null, 6, 6);
        assertEquals("最多上传6张图片", ShadowToast.getTextOfLatestToast());

        // A named worker whose phone matches no master fails the submit, and no order is written.
        click(a, R.id.reaTea);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        ((EditText) a.findViewById(R.id.input_masterphone)).setText("13900009999");
        click(a, R.id.btn);
        settle();
        assertEquals("未找到该手机号的师傅", ShadowToast.getTextOfLatestToast());
        assertTrue(st.where("serviceOrders", "userId", uid).isEmpty());

        // Answering no drops the named worker, and the form is sent.
        click(a, R.id.reaTea);
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        click(a, R.id.btn);
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        Rec o = st.where("serviceOrders", "userId", uid).get(0);
        // Without the ReaType choice the order is written in status 1 with no prepay; the sixth
        // photo fills servicePic6.
        assertEquals("1", o.s("orderStatus"));
        assertTrue(o.s("servicePic6").startsWith("http"));
        assertTrue(st.where("prepays", "orderNo", o.s("orderNo")).isEmpty());
    }

    @Test
    public void myServiceTabsListByStatusAndDetailCancels() throws Exception {
        // Seeds orders in statuses 1, 5 and 6.
        order("1");
        Rec serving = order("5");
        order("6");
        // flag 2 opens on the tab whose fragment arg is 2, which lists only the status 5 order, as
        // 待服务.
        MyServiceActivity a = Robolectric.buildActivity(MyServiceActivity.class, new Intent().putExtra("flag", "2")).setup().get();
        settle();
        RecyclerView tab = list(a, "2");
        assertEquals(1, tab.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = tab.findViewHolderForAdapterPosition(0);
        assertEquals("待服务", ((TextView) row.itemView.findViewById(R.id.status)).getText().toString());
        // Clicking the row starts the detail screen with the order's id.
        row.itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(serving.s("id"), next.getStringExtra("id"));
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(0);
        settle();
        // Tab 0 lists all three orders; tab 3, titled 待验收, lists only the status 6 one.
        assertEquals(3, list(a, "0").getAdapter().getItemCount());
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(3);
        settle();
        assertEquals("待验收", ((ViewPager) a.findViewById(R.id.pager)).getAdapter().getPageTitle(3));
        assertEquals(1, list(a, "3").getAdapter().getItemCount());

        ServiceDetailActivity d = Robolectric.buildActivity(ServiceDetailActivity.class, next).setup().get();
        settle();
        assertEquals("水管维修", text(d, R.id.servicetype));
        // For status 5 the detail shows cancel and hides pay; cancel sets status 3 and closes the
        // screen.
        assertEquals(View.VISIBLE, d.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.pay).getVisibility());
        click(d, R.id.cancel);
        settle();
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", serving.s("orderStatus"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void serviceDetailActionsAcceptReviewPayAndAStaleCancel() throws Exception {
        Rec done = order("6");
        // A status 6 order shows pass; passing sets status 7 and adds a 20-point row for the
        // order.
        ServiceDetailActivity d = detail(done);
        assertEquals(View.VISIBLE, d.findViewById(R.id.pass).getVisibility());
        click(d, R.id.pass);
        settle();
        assertEquals("订单验收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7", done.s("orderStatus"));
        assertEquals("20", st.find("points", "orderId", done.s("id")).s("integral"));

        // A new detail screen is built for each step, so its buttons follow the latest status.
        d = detail(done);
        assertEquals(View.VISIBLE, d.findViewById(R.id.evaluate).getVisibility());
        // Four stars are set in the evaluate popup. Confirming sets status 8, and the detail then
        // shows 4.0分 with all four action buttons hidden.
        click(d, R.id.evaluate);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((StarBar) sheet.findViewById(R.id.shopAddress)).setStarMark(4);
        sheet.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("8", done.s("orderStatus"));
        d = detail(done);
        assertEquals("4.0分", text(d, R.id.stars));
        for (int id : new int[]{R.id.cancel, R.id.pass, R.id.pay, R.id.evaluate}) {
            assertEquals(View.GONE, d.findViewById(id).getVisibility());
        }

        // Paying a status 9 order asks for a prepay of 20 in cents, 2000, and leaves the status at
        // 9.
        Rec unpaid = order("9");
        d = detail(unpaid);
        click(d, R.id.pay);
        settle();
        assertEquals("2000", st.find("prepays", "orderNo", unpaid.s("orderNo")).s("totalFee"));
        assertEquals("9", unpaid.s("orderStatus"));

        Rec waiting = order("2");
        d = detail(waiting);
        // The status moves to 4 after the screen loaded it as 2, so cancel must refuse with the
        // current-status message and leave 4 in place.
        waiting.put("orderStatus", "4");
        click(d, R.id.cancel);
        settle();
        assertEquals("订单当前状态不能取消", ShadowToast.getTextOfLatestToast());
        assertEquals("4", waiting.s("orderStatus"));
    }



    /** A service order of this test's user in the given status, as ServiceApi keeps one. */
    private Rec order(String status) {
        // orderNo is S plus the id, so each seeded order has its own number; the one photo URL
        // points at the local server's port.
        String id = st.newId();
        return st.insert("serviceOrders", new Rec().with("id", id).with("orderNo", "S" + id).with("userId", uid)
                .with("serviceType", "w1").with("serviceName", "水管维修")
                .with("servicePic1", "http://127.0.0.1:" + port + "/ccsd/seed/p1.png").with("regionAddress", "湖北省荆门市")
                .with("detailAddress", "象山大道3号").with("isUrgent", "1")
                .with("urgentMoney", "20").with("actulPayPrice", "20").with("serviceTime", "2030-06-01 15")
                .with("masterName", "李师傅").with("masterMobile", "13900000001").with("orderStatus", status));
    }

    /**
     * Builds a detail screen for the order's id and settles before returning it.
     */
    private static ServiceDetailActivity detail(Rec order) throws Exception {
        ServiceDetailActivity d = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("id", order.s("id"))).setup().get();
        settle();
        return d;
    }

    /** The list of MyServiceActivity's tab whose fragment has the given "arg". */
    private static RecyclerView list(MyServiceActivity a, String arg) {
        // Searches only the fragments the manager holds; if no tab with that arg is found, the
        // search ends in AssertionError.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (arg.equals(f.getArguments().getString("arg"))) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_list);
            }
        }
        throw new AssertionError("no tab " + arg);
    }


    /**
     * Opens the type dialog, sets the NumberPicker to index, and clicks the first child of the
     * picker's parent to accept the value.
     */
    private static void pickType(ReleaseActivity a, int index) {
        click(a, R.id.rl_worktype);
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker picker = findPicker(d.getWindow().getDecorView());
        picker.setValue(index);
        ((ViewGroup) picker.getParent()).getChildAt(0).performClick();
    }

    /**
     * Depth-first search through the dialog's views; it returns the first NumberPicker met, or
     * null when there is none.
     */
    private static NumberPicker findPicker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = findPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The address as MyAddressActivity hands a picked row back. */
    private static void pickAddress(ReleaseActivity a, Rec addr) {
        click(a, R.id.selectaddress);
        // id and addressId both carry the address id.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("id", addr.s("id")).putExtra("name", addr.s("consigneeName")).putExtra("tel", addr.s("consigneeTel"))
                .putExtra("address", addr.s("detailAddress")).putExtra("addressId", addr.s("id")));
    }

    private static void pickTime(ReleaseActivity a) {
        click(a, R.id.rl_choosetime);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 5 is June, since DatePickerDialog months count from 0, so the field reads
        // 2030-06-01 15 once 15:00 is chosen.
        date.updateDate(2030, 5, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the time dialog appear after the date is accepted, before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2030-06-01 15", text(a, R.id.timeSelect));
    }

    /** Picks n new image files in the gallery (its result handed back to the form); returns their paths. */
    private static List<String> addPhotos(ReleaseActivity a, int n) throws Exception {
        click(a, R.id.addImg);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_gallery).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each file holds its index and temp name, so no two photos share bytes and the upload
            // check can tell them apart.
            File f = File.createTempFile("svc", ".jpg");
            f.deleteOnExit();
            Files.write(f.toPath(), ("photo " + i + " " + f.getName()).getBytes("UTF-8"));
            paths.add(f.getPath());
        }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("PHOTOS", paths));
        settle();
        return paths;
    }

    /**
     * Reads the whole body of /ccsd/ plus key from the local server; read returns -1 at the end of
     * the stream, which ends the loop.
     */
    private byte[] bucket(String key) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/ccsd/" + key).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int k; (k = in.read(buf)) > 0; ) {
                out.write(buf, 0, k);
            }
            return out.toByteArray();
        }
    }
}
