/*
 * Robolectric tests for the start, logging in and out, and MainActivity's tab and broadcast
 * switching, run against the server that StandIn starts. Each test builds LoginActivity or
 * MainActivity and acts through clicks, broadcasts or permission results. It then settles the
 * looper and checks SystemParams, the JPush alias, the started intents, toasts or which fragment
 * is visible. setUp grants every permission the screens ask for. One test denies four of them
 * again before building its activity.
 */
package com.garvora.chuichuishuidianuser;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.garvora.chuichuishuidianuser.activity.LoginActivity;
import com.garvora.chuichuishuidianuser.activity.MainActivity;
import com.garvora.chuichuishuidianuser.fragement.MineFragment;
import com.garvora.chuichuishuidianuser.fragement.newfragment.HomeFragment;
import com.garvora.chuichuishuidianuser.fragement.newfragment.NewShopCartFragment;
import com.garvora.chuichuishuidianuser.fragement.newfragment.NewShopFragment;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, logging in and out, and MainActivity's tabs and broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        // StandIn.start resets the app's host, OSS client and ButterKnife debouncing for this
        // test.
        StandIn.start();
        StandIn.grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    @Test
    public void withoutStoredUserTheLoginFormStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.isFinishing());
        // With no user id stored, LoginActivity starts nothing and keeps the form open.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedUserGoesOnToMainWithTheHomeTabFilled() {
        // A stored user id makes LoginActivity skip the form, start MainActivity and finish.
        SystemParams.getInstance().setString(ConstantKey.USER_ID, "u1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // MainActivity is built from the intent that login started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StandIn.settle();
        RecyclerView home = (RecyclerView) main.findViewById(R.id.recycle);
        // The home list has to hold more than one item once its requests are settled.
        assertTrue(home.getAdapter().getItemCount() > 1);
    }

    /** Location granted, the other permissions the home tab asks for refused: it still fills. */
    @Test
    public void homeTabFillsWhenOnlyLocationIsGranted() {
        String[] refused = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};
        // denyPermissions overrides the grants made in setUp for these four permissions. Coarse
        // location stays granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(refused);
        SystemParams.getInstance().setString(ConstantKey.USER_ID, "u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                // The refusal of all four permissions is delivered to HomeFragment directly, as
                // the system dialog's answer would be.
                f.onRequestPermissionsResult(101, refused, new int[]{PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            }
        }
        StandIn.settle();
        RecyclerView.Adapter home = ((RecyclerView) main.findViewById(R.id.recycle)).getAdapter();
        assertTrue(home != null && home.getItemCount() > 1);
    }

    @Test
    public void logInChecksTheFormThenStoresTheUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.et_phone);
        EditText pass = (EditText) login.findViewById(R.id.et_pass);
        // The form is checked in order: the phone number first, then the password. Each empty
        // field stops the login with its own toast.
        login.findViewById(R.id.button).performClick();
        StandIn.settle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        login.findViewById(R.id.button).performClick();
        StandIn.settle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A wrong password shows a toast, stores no user id and starts no activity.
        pass.setText("654321");
        login.findViewById(R.id.button).performClick();
        StandIn.settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        assertNull(shadowOf(login).getNextStartedActivity());

        // The right password stores u1, sets the JPush alias to u1 and opens MainActivity.
        pass.setText("123456");
        login.findViewById(R.id.button).performClick();
        StandIn.settle();
        assertEquals("u1", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        assertEquals("u1", JPushInterface.getAlias());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromMineClearsTheUser() {
        SystemParams.getInstance().setString(ConstantKey.USER_ID, "u1");
        // Setting the alias beforehand makes its clearing on logout observable.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 1, "u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        StandIn.settle();
        // The exit row sits in the mine tab opened above. It asks for confirmation in a dialog,
        // whose positive button logs out.
        main.findViewById(R.id.rl_exit).performClick();
        StandIn.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.settle();
        // Logging out clears the stored user id and the JPush alias, starts LoginActivity and
        // finishes MainActivity.
        assertEquals("", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        assertNull(JPushInterface.getAlias());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsAndBroadcastsShowTheirFragment() {
        SystemParams.getInstance().setString(ConstantKey.USER_ID, "u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.settle();
        main.findViewById(R.id.tab_mine).performClick();
        StandIn.settle();
        assertEquals(MineFragment.class, shown(main).getClass());
        main.findViewById(R.id.tab_shop).performClick();
        StandIn.settle();
        assertEquals(NewShopFragment.class, shown(main).getClass());

        // The changePageItem broadcast switches to the cart tab. newshopfragment, carrying an id
        // extra, switches back to the shop tab.
        main.sendBroadcast(new Intent("changePageItem"));
        StandIn.settle();
        assertEquals(NewShopCartFragment.class, shown(main).getClass());
        main.sendBroadcast(new Intent("newshopfragment").putExtra("id", "k1"));
        StandIn.settle();
        assertEquals(NewShopFragment.class, shown(main).getClass());
    }

    /**
     * Returns the one fragment that is not hidden. The test fails if a second one is visible, and
     * null is returned when all are hidden.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertNull("one tab at a time", visible);
                visible = f;
            }
        }
        return visible;
    }
}
