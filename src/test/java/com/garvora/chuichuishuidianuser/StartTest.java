package com.garvora.chuichuishuidianuser;

import android.content.Intent;

import com.garvora.chuichuishuidianuser.activity.LoginActivity;
import com.garvora.chuichuishuidianuser.activity.MainActivity;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher shows the login form, or goes on to MainActivity for a stored user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void withoutStoredUserTheLoginFormStays() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        assertFalse(c.get().isFinishing());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void storedUserGoesOnToMain() {
        SystemParams.getInstance().setString(ConstantKey.USER_ID, "u1");
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(c.get().isFinishing());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
