/*
 * Robolectric tests that drive the account screens through real activities: registration with its
 * agreement page, password and phone changes, the profile editor, and the rows of the 我的 tab. Each
 * test starts a local server through StandIn and puts its data straight into that server's store.
 * Screens started by an intent are built from the captured intent with the open helper. Outcomes
 * are checked through toasts, finishing state, stored records and a fresh login attempt. The order
 * of expected toasts pins down the order in which each screen validates its fields.
 */
package com.garvora.chuichuishuidianuser;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.garvora.chuichuishuidianuser.activity.ChangePassActivity;
import com.garvora.chuichuishuidianuser.activity.ChangePhoneActivity;
import com.garvora.chuichuishuidianuser.activity.ContractActivity;
import com.garvora.chuichuishuidianuser.activity.DistrictChoiceActivity;
import com.garvora.chuichuishuidianuser.activity.JifenDetailActivity;
import com.garvora.chuichuishuidianuser.activity.LoginActivity;
import com.garvora.chuichuishuidianuser.activity.MainActivity;
import com.garvora.chuichuishuidianuser.activity.MyAddressActivity;
import com.garvora.chuichuishuidianuser.activity.MyOrderActivity;
import com.garvora.chuichuishuidianuser.activity.MySalesActivity;
import com.garvora.chuichuishuidianuser.activity.PersonalInfoActivity;
import com.garvora.chuichuishuidianuser.activity.RegisterActivity;
import com.garvora.chuichuishuidianuser.activity.SettingNickNameActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.MyCollectionActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewMyOrderListActivity;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.Rec;
import standin.StandInServer;

import static com.garvora.chuichuishuidianuser.StandIn.click;
import static com.garvora.chuichuishuidianuser.StandIn.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, change password, change phone, profile, the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The counter is shared by all tests in the run. It is seeded from the clock so numbers tend
     * to differ between runs, and freshPhone increments it before each use.
     */
    private static long lastPhone = System.currentTimeMillis() % 100000000;
    private StandInServer server;

    @Before
    public void setUp() {
        // Every test gets a new server. The photo test uses its port to read an upload back.
        server = StandIn.start();
    }

    @Test
    public void registerWithCodeReadTheAgreementThenLogIn() {
        // Location permission is granted before the login screen starts. The new user's city is
        // later checked against the place the location client reports.
        StandIn.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.userRegister);
        RegisterActivity reg = open(RegisterActivity.class, login);
        click(reg, R.id.contract);
        ContractActivity contract = open(ContractActivity.class, reg);
        // The agreement page must load the first stored agreement's content as HTML data into its
        // WebView.
        assertEquals(StandIn.store().t("agreements").get(0).s("content"),
                shadowOf((WebView) contract.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data);

        String phone = freshPhone();
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.getverycode);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The verification code is whatever the store holds for this phone after the send.
        type(reg, R.id.et_verycode, StandIn.store().code(phone));
        type(reg, R.id.et_pass, "abc123");
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        click(reg, R.id.button);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.isFinishing());
        assertEquals(AMapLocationClient.getPlace().getCity(), StandIn.store().find("users", "mobile", phone).s("city"));
        // Logging in through a fresh login screen proves the new account works.
        assertTrue(logsIn(phone, "abc123"));
    }

    @Test
    public void registerRefusesBadInput() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each click hits the next failing check, so the toasts fix the validation order:
        // agreement, empty phone, phone format, password length, empty code, wrong code, then
        // already registered.
        click(reg, R.id.button);
        assertEquals("请先同意用户注册协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        click(reg, R.id.getverycode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits fails the format check.
        type(reg, R.id.et_phone, "1380000000");
        click(reg, R.id.getverycode);
        assertEquals("输入手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, "13800000000");
        type(reg, R.id.et_pass, "abc12");
        click(reg, R.id.button);
        assertEquals("请输入至少6位密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_pass, "abc123");
        click(reg, R.id.button);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(reg, R.id.getverycode);
        // A code is sent for this number so the code check can pass. The test then expects the
        // number to be reported as already registered.
        String code = StandIn.store().code("13800000000");
        type(reg, R.id.et_verycode, wrong(code));
        click(reg, R.id.button);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_verycode, code);
        click(reg, R.id.button);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void changePasswordFromMine() {
        Rec u = newUser();
        MainActivity main = openMine(u);
        click(main, R.id.rl_changepw);
        ChangePassActivity cp = open(ChangePassActivity.class, main);
        // When opened from 我的, the phone field is filled in with the logged-in user's number.
        assertEquals(u.s("mobile"), text(cp, R.id.et_newphone));
        click(cp, R.id.sendverycode);
        type(cp, R.id.ed_verycode, StandIn.store().code(u.s("mobile")));
        type(cp, R.id.et_pass, "new456");
        click(cp, R.id.button);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The old password must now fail and the new one succeed.
        assertFalse(logsIn(u.s("mobile"), "abc123"));
        assertTrue(logsIn(u.s("mobile"), "new456"));
    }

    /** From the login screen no user is stored: the phone is typed. */
    @Test
    public void changePasswordFromLoginChecksItsFields() {
        String phone = newUser().s("mobile");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.changePass);
        ChangePassActivity cp = open(ChangePassActivity.class, login);
        click(cp, R.id.button);
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits starting with 2 fails the format check.
        type(cp, R.id.et_newphone, "2380000000");
        click(cp, R.id.sendverycode);
        assertEquals("输入手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(cp, R.id.et_newphone, phone);
        click(cp, R.id.sendverycode);
        String code = StandIn.store().code(phone);
        type(cp, R.id.ed_verycode, code);
        // Five characters trigger the length toast; on this screen the length check comes before
        // the code check.
        type(cp, R.id.et_pass, "new45");
        click(cp, R.id.button);
        assertEquals("请至少输入6位密码", ShadowToast.getTextOfLatestToast());
        type(cp, R.id.et_pass, "new456");
        type(cp, R.id.ed_verycode, wrong(code));
        click(cp, R.id.button);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(cp, R.id.ed_verycode, code);
        click(cp, R.id.button);
        // No success toast is asserted. The screen finishing and the new password working show the
        // change took effect.
        assertTrue(cp.isFinishing());
        assertTrue(logsIn(phone, "new456"));
    }

    @Test
    public void changePhoneFromMine() {
        Rec u = newUser();
        String old = u.s("mobile");
        String phone = freshPhone();
        MainActivity main = openMine(u);
        click(main, R.id.rl_changephone);
        ChangePhoneActivity a = open(ChangePhoneActivity.class, main);
        type(a, R.id.et_newphone, phone);
        click(a, R.id.sendverycode);
        type(a, R.id.ed_verycode, StandIn.store().code(phone));
        type(a, R.id.et_pass, "abc123");
        click(a, R.id.button);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The user can now log in with the new phone and the same password, but no longer with the
        // old phone.
        assertTrue(logsIn(phone, "abc123"));
        assertFalse(logsIn(old, "abc123"));
    }

    @Test
    public void changePhoneChecksItsFields() {
        // The user id is stored before the screen starts, as for a logged-in user. The controller
        // is kept for the teardown at the end.
        SystemParams.getInstance().setString(ConstantKey.USER_ID, newUser().s("id"));
        ActivityController<ChangePhoneActivity> c = Robolectric.buildActivity(ChangePhoneActivity.class).setup();
        ChangePhoneActivity a = c.get();
        click(a, R.id.button);
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        // Twelve digits fails the format check.
        type(a, R.id.et_newphone, "138000000001");
        click(a, R.id.sendverycode);
        assertEquals("输入手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_newphone, "13800000000");
        click(a, R.id.button);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(a, R.id.sendverycode);
        String code = StandIn.store().code("13800000000");
        // Unlike registration, this screen asks for the password before checking the code, so a
        // wrong code first yields the password toast.
        type(a, R.id.ed_verycode, wrong(code));
        click(a, R.id.button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_pass, "abc123");
        click(a, R.id.button);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_verycode, code);
        click(a, R.id.button);
        // This number is expected to belong to an existing account, so the change is refused.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Leaving while the code's countdown runs: no tick reaches the unbound views.
        c.pause().stop().destroy();
        // Advances the main looper by two seconds of scheduled time, so any queued countdown
        // messages run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void profileNicknameSexAreaAndPhoto() throws Exception {
        Rec u = newUser();
        MainActivity main = openMine(u);
        click(main, R.id.iv_setting);
        // Built from the intent MainActivity started. The controller is kept so the screen can
        // later be paused and resumed.
        ActivityController<PersonalInfoActivity> pc = Robolectric.buildActivity(PersonalInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        PersonalInfoActivity p = pc.get();
        StandIn.settle();
        // A user saved with an empty sex shows 未设置.
        assertEquals("未设置", text(p, R.id.sex));

        click(p, R.id.rl_nickname);
        SettingNickNameActivity nick = open(SettingNickNameActivity.class, p);
        // A single space counts as no nickname.
        type(nick, R.id.nickname, " ");
        click(nick, R.id.more_func);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.nickname, "小王");
        click(nick, R.id.more_func);
        assertTrue(nick.isFinishing());
        // Pause and resume so the profile screen shows the nickname saved by the other screen.
        pc.pause().resume();
        StandIn.settle();
        assertEquals("小王", text(p, R.id.nickname));

        click(p, R.id.rl_sex);
        // The dialog's content frame holds the layout built by Util.alertBottomWheelOption: child
        // 0 is the confirm text and child 1 the picker. Position 1 shows as 女 and is stored as sex
        // "1".
        ViewGroup wheel = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) wheel.getChildAt(1)).setValue(1);
        click(wheel.getChildAt(0));
        assertEquals("女", text(p, R.id.sex));

        click(p, R.id.rl_district);
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        // The district screen is built from the request intent, and its result is handed back by
        // hand through receiveResult.
        DistrictChoiceActivity d = Robolectric.buildActivity(DistrictChoiceActivity.class, pick).setup().get();
        StandIn.settle();
        click(d, R.id.more_func);
        shadowOf(p).receiveResult(pick, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        StandIn.settle();
        // The full province, city and district text is shown, while only the district name is
        // stored as area.
        assertEquals("湖北省荆门市东宝区", text(p, R.id.district));

        click(p, R.id.rl_userhead);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_gallery));
        ShadowActivity.IntentForResult gallery = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        // The gallery result carries the file path in the PHOTOS list extra.
        shadowOf(p).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putExtra("PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        StandIn.settle();

        Rec saved = StandIn.store().byId("users", u.s("id"));
        assertEquals("小王", saved.s("name"));
        assertEquals("1", saved.s("sex"));
        assertEquals("东宝区", saved.s("area"));
        // Stripping the stored photo URL's prefix gives the upload key, which must sit under
        // persistence/app_img/.
        String key = saved.s("photo").replace("http://uploads.example/", "");
        assertTrue(key.startsWith("persistence/app_img/"));
        // The key is fetched from the local server's /ccsd/ path. A single read must return all
        // the written bytes unchanged.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/ccsd/" + key).openStream()) {
            byte[] back = new byte[bytes.length];
            assertEquals(bytes.length, in.read(back));
            assertArrayEquals(bytes, back);
        }
    }

    @Test
    public void mineShowsHeaderAndPointsAndOpensEachRowAndCalls() {
        Rec u = newUser();
        // Two point records of 30 and 20 must add up to the 50积分 shown on the tab.
        StandIn.store().insert("points", new Rec().with("userId", u.s("id")).with("integral", "30"));
        StandIn.store().insert("points", new Rec().with("userId", u.s("id")).with("integral", "20"));
        MainActivity main = openMine(u);
        // Consuming that request keeps it out of the row loop, which reads the next started intent
        // after each click.
        answer(main, PackageManager.PERMISSION_DENIED); // the home tab's request on start
        assertEquals("测试用户", text(main, R.id.username));
        assertEquals(u.s("mobile"), text(main, R.id.userphone));
        assertEquals("50积分", text(main, R.id.jifen));

        // Each row gives a view id, the screen it must start and the flag extra it must carry,
        // with null meaning no flag. The order rows use flags 0 to 4.
        Object[][] rows = {{R.id.rl_viewall, MyOrderActivity.class, "0"}, {R.id.rl_tobepaid, MyOrderActivity.class, "1"},
                {R.id.rl_tobedelivered, MyOrderActivity.class, "2"}, {R.id.rl_tobeget, MyOrderActivity.class, "3"},
                {R.id.rl_tobecomment, MyOrderActivity.class, "4"}, {R.id.rl_service_viewall, NewMyOrderListActivity.class, "0"},
                {R.id.rl_tobeget_service, NewMyOrderListActivity.class, "1"}, {R.id.rl_tobeservice, NewMyOrderListActivity.class, "2"},
                {R.id.rl_tobepaidservice, NewMyOrderListActivity.class, "3"}, {R.id.rl_tobecommentservice, NewMyOrderListActivity.class, "4"},
                {R.id.iv_setting, PersonalInfoActivity.class, null}, {R.id.rl_jifen, JifenDetailActivity.class, null},
                {R.id.rl_mycollect, MyCollectionActivity.class, null}, {R.id.rl_coupon, MySalesActivity.class, null},
                {R.id.rl_addressmanage, MyAddressActivity.class, null}, {R.id.rl_changepw, ChangePassActivity.class, null},
                {R.id.rl_changephone, ChangePhoneActivity.class, null}};
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            // getNextStartedActivity takes the intent off the queue, so each loop step sees only
            // its own click's intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(row[2], next.getStringExtra("flag"));
        }

        click(main, R.id.rl_contactus);
        // A denied call permission must start nothing.
        answer(main, PackageManager.PERMISSION_DENIED);
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.rl_contactus);
        answer(main, PackageManager.PERMISSION_GRANTED);
        assertCall(shadowOf(main).getNextStartedActivity());
        // Once granted, a further tap places the call directly, with no permission request in
        // between.
        click(main, R.id.rl_contactus);
        assertCall(shadowOf(main).getNextStartedActivity());
    }

    /** Answers the screen's pending permission request as the user would. */
    private static void answer(Activity a, int result) {
        // The pending request appears as a started activity with the permission-request action.
        // All of its names get the same answer.
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granted names are also passed to StandIn.grant, so a later call tap in the mine test
            // proceeds without a new request.
            StandIn.grant(names);
        }
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        StandIn.settle();
    }

    private static void assertCall(Intent call) {
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4000000000"), call.getData());
    }

    private static String freshPhone() {
        // "137" plus the counter's last eight digits, zero-padded, gives 11 digits that pass the
        // mobile format: counter 42 gives 13700000042.
        return String.format("137%08d", ++lastPhone % 100000000);
    }

    private static String wrong(String code) {
        // Returns a six-digit code that differs from the given one in every case.
        return "000000".equals(code) ? "000001" : "000000";
    }

    /** A new user with password abc123 (made in the server's state by test code). */
    private static Rec newUser() {
        // The user is inserted straight into the store with an empty sex and photo. The returned
        // record carries the new id that tests read.
        return StandIn.store().insert("users", new Rec().with("mobile", freshPhone()).with("password", "abc123")
                .with("name", "测试用户").with("sex", "").with("photo", ""));
    }

    private static MainActivity openMine(Rec u) {
        // Setting USER_ID before MainActivity starts makes it open as that user.
        SystemParams.getInstance().setString(ConstantKey.USER_ID, u.s("id"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_mine);
        return main;
    }

    /** Whether the login screen lets phone/password in (it then stores the user). */
    private static boolean logsIn(String phone, String password) {
        // Clearing USER_ID first means a non-empty id afterwards can only come from this login.
        SystemParams.getInstance().setString(ConstantKey.USER_ID, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pass, password);
        click(login, R.id.button);
        return !SystemParams.getInstance().getString(ConstantKey.USER_ID).isEmpty();
    }

    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails if the last screen started anything else. The built screen is settled before use.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, next).setup().get();
        StandIn.settle();
        return a;
    }



    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

}
