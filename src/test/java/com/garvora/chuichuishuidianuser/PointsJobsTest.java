/*
 * Checks the points record screen. Eleven points rows are seeded for a new user, the screen is
 * opened from rl_jifen, and the shown total, the first page and the page after a load-more are
 * compared with what was seeded.
 */
package com.garvora.chuichuishuidianuser;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.activity.JifenDetailActivity;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Rec;
import standin.Store;

import static org.junit.Assert.assertEquals;

/** The points record. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    @Test
    public void totalAndPagedRecords() {
        StandIn.start();
        Store st = StandIn.store();
        String uid = st.insert("users", new Rec().with("name", "陈女士")).s("id");
        // The new user's id is stored under USER_ID before the screen opens.
        SystemParams.getInstance().setString(ConstantKey.USER_ID, uid);
        // Rows 1 to 10 add their index and row 11 takes 30 off, so the total is 55 - 30 = 25. Odd
        // rows have type 1 and even rows have type 2.
        for (int i = 1; i <= 11; i++) {
            st.insert("points", new Rec().with("userId", uid).with("integral", i == 11 ? "-30" : String.valueOf(i))
                    .with("integralType", i % 2 == 0 ? "2" : "1").with("createDate", String.format("2024-06-%02d 10:00:00", i)));
        }
        Activity a = OrderListJobsTest.open(JifenDetailActivity.class, R.id.rl_jifen);
        assertEquals("25", StandIn.text(a, R.id.jifen));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler_list);
        OrderListJobsTest.frame();
        // The first page holds 10 rows, newest first. Row 11 (-30, type 1) shows 购买订单 and row 10
        // (+10, type 2) shows 服务订单.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("-30积分", StandIn.text(rv.getChildAt(0), R.id.money));
        assertEquals("购买订单", StandIn.text(rv.getChildAt(0), R.id.status));
        assertEquals("+10积分", StandIn.text(rv.getChildAt(1), R.id.money));
        assertEquals("服务订单", StandIn.text(rv.getChildAt(1), R.id.status));
        ((XRefreshView) a.findViewById(R.id.xrefreshview)).startLoadMore();
        StandIn.settle();
        // Load more brings the one remaining row, for 11 in all.
        assertEquals(11, rv.getAdapter().getItemCount());
    }
}
