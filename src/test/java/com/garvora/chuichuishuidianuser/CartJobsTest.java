/*
 * Tests add a product to the cart from the product details' attribute sheet, then change
 * quantities, check items and delete them on MainActivity's cart tab. After each step they check
 * toasts, the stored carts records and the total shown. Before each test, setUp calls
 * StandIn.start() and makes a new user through OrderFixture. cartTab is static and
 * package-visible. It builds a fresh MainActivity, switches to the cart tab and returns the cart
 * fragment's view for the tests to click on.
 */
package com.garvora.chuichuishuidianuser;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garvora.chuichuishuidianuser.activity.MainActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewProductDetails2Activity;
import com.garvora.chuichuishuidianuser.fragement.newfragment.NewShopCartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add to cart from the product details' attribute sheet; the cart tab. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    private String user;

    @Before
    public void setUp() {
        StandIn.start();
        user = OrderFixture.user();
    }

    @Test
    public void addFromDetailsThenCartChangesChecksTotalsAndDeletes() {
        NewProductDetails2Activity details = Robolectric.buildActivity(NewProductDetails2Activity.class,
                new Intent().putExtra("id", "p1")).setup().get();
        StandIn.settle();
        // rl_addcart opens the attribute sheet as a popup window. The next lines read it as the
        // application's latest popup.
        details.findViewById(R.id.rl_addcart).performClick();
        StandIn.settle();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The add button raises the quantity before btnAdd confirms, which stores productNum "2"
        // for the attribute the sheet had selected, a11.
        sheet.findViewById(R.id.add).performClick();
        sheet.findViewById(R.id.btnAdd).performClick();
        StandIn.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<Rec> carts = StandIn.store().where("carts", "userId", user);
        assertEquals(1, carts.size());
        assertEquals("a11", carts.get(0).s("productAttributeId"));
        assertEquals("2", carts.get(0).s("productNum"));

        // A new MainActivity loads the cart from the store, so the item just added is its only
        // row.
        View main = cartTab();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // Plus writes the new quantity to the store at once, as the stored record then reads "3".
        row.findViewById(R.id.icon_plus).performClick();
        StandIn.settle();
        assertEquals("3", carts.get(0).s("productNum"));
        row.findViewById(R.id.checkbox).performClick();
        StandIn.settle();
        // Checking the row gives 3 × 12.50 = 37.50. Nothing counts toward the total until it is
        // checked.
        assertEquals("37.50", OrderFixture.money(main));
        // shoperEdit deletes the checked items. With the cart then empty, the noCar view shows.
        main.findViewById(R.id.shoperEdit).performClick();
        StandIn.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.store().where("carts", "userId", user).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.noCar).getVisibility());
    }

    @Test
    public void totalCountsOnlyCheckedItemsAndQuantityStopsAtZero() {
        // a11 with quantity 1 and a21 with quantity 2 are inserted directly and start unchecked,
        // so the total is 0.00.
        Rec pipe = OrderFixture.cart(user, "a11", 1);
        OrderFixture.cart(user, "a21", 2);
        View main = cartTab();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_list);
        assertEquals("0.00", OrderFixture.money(main));
        // With nothing checked, both submitting and deleting only raise a toast.
        main.findViewById(R.id.ordersubmit).performClick();
        StandIn.settle();
        assertEquals("没有选择购买商品或选择商品数量为0", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.shoperEdit).performClick();
        StandIn.settle();
        assertEquals("请选择要删除的项目", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.chooseall).performClick();
        StandIn.settle();
        // With both items checked, 68.50 = 12.50 for a11 + 2 × 28.00 for a21.
        assertEquals("68.50", OrderFixture.money(main));
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        StandIn.settle();
        // Unchecking row 1 leaves only a11's 12.50, so row 0 is a11.
        assertEquals("12.50", OrderFixture.money(main));

        View row = list.getChildAt(0);
        // The first minus takes the quantity from 1 to 0. The second leaves it at 0 instead of
        // going negative, both on screen and in the store.
        row.findViewById(R.id.icon_minus).performClick();
        StandIn.settle();
        row.findViewById(R.id.icon_minus).performClick();
        StandIn.settle();
        assertEquals("0", ((EditText) row.findViewById(R.id.num)).getText().toString());
        assertEquals("0", pipe.s("productNum"));
        // A checked row with quantity 0 adds nothing, so submitting is still refused.
        assertEquals("0.00", OrderFixture.money(main));
        main.findViewById(R.id.ordersubmit).performClick();
        assertEquals("没有选择购买商品或选择商品数量为0", ShadowToast.getTextOfLatestToast());
    }

    /** MainActivity on its cart tab: the cart fragment's view. */
    static View cartTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.settle();
        main.findViewById(R.id.tab_cart).performClick();
        StandIn.settle();
        // The fragment is found by type among all the fragments MainActivity holds, not by tag or
        // position.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewShopCartFragment) {
                return f.getView();
            }
        }
        // Fails the calling test outright if the cart tab never produced its fragment.
        throw new AssertionError("no cart tab");
    }
}
