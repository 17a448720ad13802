/*
 * Robolectric tests for the points mall, the older shop, product and search screens, and the city
 * picker, all run against the server that StandIn starts. Each test builds an activity and lets
 * its requests finish with frame() or StandIn.settle(). It then checks the rendered texts, the
 * intents it starts or the store's rows. setUp runs before every test. The helpers addCar and
 * shown are shared by the tests. The expected names, prices and ids, such as jp2, ja22, sh1 and
 * p5, must match what the server returns for these requests.
 */
package com.garvora.chuichuishuidianuser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garvora.chuichuishuidianuser.activity.CityPickerActivity;
import com.garvora.chuichuishuidianuser.activity.JifenOrderActivity;
import com.garvora.chuichuishuidianuser.activity.JifenProductDetailsActivity;
import com.garvora.chuichuishuidianuser.activity.JifenShopActivity;
import com.garvora.chuichuishuidianuser.activity.MainActivity;
import com.garvora.chuichuishuidianuser.activity.ProductDetailsActivity;
import com.garvora.chuichuishuidianuser.activity.SearchActivity;
import com.garvora.chuichuishuidianuser.activity.ShopDetails;
import com.garvora.chuichuishuidianuser.bean.AttributesList;
import com.garvora.chuichuishuidianuser.fragement.newfragment.NewShopCartFragment;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.Rec;

import static com.garvora.chuichuishuidianuser.CatalogUi.find;
import static com.garvora.chuichuishuidianuser.CatalogUi.frame;
import static com.garvora.chuichuishuidianuser.CatalogUi.popup;
import static com.garvora.chuichuishuidianuser.CatalogUi.tap;
import static com.garvora.chuichuishuidianuser.StandIn.text;
import static com.garvora.chuichuishuidianuser.CatalogUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points mall browsing, the older shop screens and the city picker. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    @Before
    public void setUp() {
        // StandIn.start has to run again in each test, after the application exists: it resets
        // ConstantUrl.HOST, ButterKnife's click debouncing and AppApplication.oss.
        StandIn.start();
        // Coarse location is granted before any activity is built, so a permission check made
        // while a screen starts passes.
        StandIn.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        // A stored user id lets the screens act as a logged-in user. The older-shop test replaces
        // it with a freshly inserted user.
        SystemParams.getInstance().setString(ConstantKey.USER_ID, "u1");
    }

    /** Taps the cart icon of the product's row. */
    private static void addCar(Activity a, String product) {
        // find returns the view that shows the product's text, which may sit deep inside the row.
        // The loop climbs its parents up to the RecyclerView's direct child, the row itself,
        // because the addcar icon belongs to the row. The product must be shown inside a
        // RecyclerView, or the climb reaches the window root.
        View row = find(a.findViewById(R.id.myRecy), product);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.addcar).performClick();
        // Settling lets the sheet's request finish. It also keeps a later tap from falling in the
        // same looper turn, where ButterKnife would ignore it.
        StandIn.settle();
    }

    /**
     * The points mall shows its first kind's products, switches kind, and filters by brand and
     * resets. It then opens the attribute sheet that leads to a points order and the product page
     * with its evaluations.
     */
    @Test
    public void pointsMallListsKindsFiltersBrandsAndOpensProductAndSheet() {
        JifenShopActivity a = Robolectric.buildActivity(JifenShopActivity.class).setup().get();
        frame();
        assertEquals("积分商城", text(a, R.id.title));
        // Kinds fill the left list, and the first kind's products fill the right one. texts gives
        // each row's name, sold count and points, in order.
        assertEquals(Arrays.asList("生活电器", "五金工具"), texts(a.findViewById(R.id.myList)));
        assertEquals(Arrays.asList("飞利浦护眼台灯", "已售41", "800积分"), texts(a.findViewById(R.id.myRecy)));
        // Tapping the second kind replaces the product list with that kind's two products.
        tap(a.findViewById(R.id.myList), "五金工具");
        frame();
        assertEquals(Arrays.asList("公牛积分插线板", "已售87", "300积分", "远东电工胶带", "已售120", "60积分"),
                texts(a.findViewById(R.id.myRecy)));
        // the brand filter: only the shop's brands; picked ones filter, reset lifts the filter
        a.findViewById(R.id.brandBtn).performClick();
        StandIn.settle();
        // popup() returns the popup that is showing, here the brand filter.
        View brands = popup().getContentView();
        // The list holds a header, the shop's three brands, and the reset and confirm buttons.
        assertEquals(Arrays.asList("品牌", "公牛", "远东", "飞利浦", "重置", "确定"), texts(brands));
        tap(brands, "远东");
        brands.findViewById(R.id.confirm).performClick();
        frame();
        // Confirming with one brand picked leaves only that brand's product within the current
        // kind.
        assertEquals(Arrays.asList("远东电工胶带", "已售120", "60积分"), texts(a.findViewById(R.id.myRecy)));
        a.findViewById(R.id.brandBtn).performClick();
        StandIn.settle();
        // brands is the view captured at the first showing. This relies on the popup keeping its
        // content view when it is shown again.
        brands.findViewById(R.id.recover).performClick();
        frame();
        // After reset, both products of the kind are back. getItemCount counts rows, not texts.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.myRecy)).getAdapter().getItemCount());

        // the attribute and amount sheet leads to the points order
        addCar(a, "公牛积分插线板");
        // The sheet opens with the product's default attribute, priced 300.
        View sheet = popup().getContentView();
        assertEquals("300积分", text(sheet, R.id.currentPrice));
        // Choosing the 5米 attribute moves the price to 400 and the stock to 100.
        tap(sheet, "5米");
        assertEquals("400积分", text(sheet, R.id.currentPrice));
        assertEquals("库存:100", text(sheet, R.id.kuNum));
        // add raises the amount from 1 to 2, which is the num extra checked below. In the points
        // mall, btnAdd starts JifenOrderActivity rather than adding to a cart.
        sheet.findViewById(R.id.add).performClick();
        sheet.findViewById(R.id.btnAdd).performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(JifenOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("ja22", order.getStringExtra("productAttributeId"));
        assertEquals("2", order.getStringExtra("num"));
        // Dismissing this sheet makes the next popup() call return the next popup shown.
        popup().dismiss();

        // the product: its details and evaluations
        String comment = "好用" + StandIn.store().newId();
        StandIn.store().insert("evaluations", new Rec().with("productId", "jp2").with("userId", "u1")
                .with("evaluateLevel", "4").with("evaluateComment", comment));
        // Tapping the product's row opens its details. The product id travels in the extra named
        // shopId.
        tap(a.findViewById(R.id.myRecy), "公牛积分插线板");
        Intent product = shadowOf(a).getNextStartedActivity();
        assertEquals("jp2", product.getStringExtra("shopId"));
        JifenProductDetailsActivity d = Robolectric.buildActivity(JifenProductDetailsActivity.class, product).setup().get();
        frame();
        RecyclerView details = (RecyclerView) d.findViewById(R.id.recycler_list);
        assertTrue(texts(details).contains("公牛积分插线板"));
        // RecyclerView binds only the rows it lays out. Scrolling to position 2 brings the comment
        // row in before findViewById looks for it.
        details.scrollToPosition(2);
        frame();
        // Tapping the comment row shows the evaluations, including the one inserted above.
        details.findViewById(R.id.rl_comment).performClick();
        frame();
        assertTrue(texts(details).contains(comment));
        // Submitting on the details page opens the sheet at the default attribute: ja21, 3米. The
        // order intent carries that attribute as a serialized AttributesList.
        d.findViewById(R.id.submit).performClick();
        StandIn.settle();
        popup().getContentView().findViewById(R.id.btnAdd).performClick();
        order = shadowOf(d).getNextStartedActivity();
        assertEquals("ja21", order.getStringExtra("productAttributeId"));
        assertEquals("3米", ((AttributesList) order.getSerializableExtra("product")).getAttributeValue());
    }

    /**
     * Returns the first fragment that is not hidden, or null if every fragment is hidden. Unlike
     * StartTest's version, it does not check that only one is visible.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * The older shop adds a product to the cart and counts it. A product page opened on its own
     * adds one more, and its cart button closes both screens and shows MainActivity's cart tab.
     */
    @Test
    public void olderShopAddsToTheCartCountsItAndItsCartButtonShowsTheCart() {
        // A newly inserted user starts with an empty cart, so the counts below hold in every run.
        // s("id") reads the id the store assigned.
        String user = StandIn.store().insert("users", new Rec().with("name", "购物用户")).s("id");
        SystemParams.getInstance().setString(ConstantKey.USER_ID, user);
        // MainActivity is built first, so the cart button later has a main screen whose tab it can
        // switch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame();
        Intent intent = new Intent().putExtra("shopId", "sh1").putExtra("shopName", "荆门水电五金配件店");
        ShopDetails a = Robolectric.buildActivity(ShopDetails.class, intent).setup().get();
        frame();
        // The shop's kind list has six entries.
        assertEquals(6, ((ListView) a.findViewById(R.id.myList)).getCount());
        tap(a.findViewById(R.id.myList), "五孔插座");
        frame();
        addCar(a, "公牛五孔插座 10A");
        View sheet = popup().getContentView();
        // One add raises the amount to 2. The count shows 2 items, yet the store holds a single
        // cart row for the user.
        sheet.findViewById(R.id.add).performClick();
        sheet.findViewById(R.id.btnAdd).performClick();
        StandIn.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("共2件商品", text(a, R.id.product_num));
        assertEquals(1, StandIn.store().where("carts", "userId", user).size());

        // a product of the shop, as an order's product line opens it
        ProductDetailsActivity d = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("shopId", "p1")).setup().get();
        frame();
        assertTrue(texts(d.findViewById(R.id.recycler_list)).contains("伟星PPR冷热水管 20mm"));
        d.findViewById(R.id.submit).performClick();
        StandIn.settle();
        // The sheet's default amount of 1 is added to the earlier 2, so the count reads 3.
        popup().getContentView().findViewById(R.id.btnAdd).performClick();
        StandIn.settle();
        assertEquals("共3件商品", text(d, R.id.product_num));
        // The cart button finishes both the product page and the shop screen, and leaves
        // MainActivity showing NewShopCartFragment.
        d.findViewById(R.id.shopcart).performClick();
        StandIn.settle();
        assertTrue(d.isFinishing());
        assertTrue(a.isFinishing());
        assertEquals(NewShopCartFragment.class, shown(main).getClass());
    }

    /**
     * Search with an empty keyword only warns. Typing searches without a button press, and a
     * keyword with no match warns and empties the list.
     */
    @Test
    public void olderSearchFindsTheShopsProducts() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("shopId", "sh1")).setup().get();
        // Pressing search with nothing typed shows the keyword prompt and starts no search.
        a.findViewById(R.id.escBtn).performClick();
        StandIn.settle();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.editext)).setText("公牛");
        frame();
        assertEquals(View.GONE, a.findViewById(R.id.hintTv).getVisibility());
        // Only products whose names contain the keyword are listed, each followed by its price.
        assertEquals(Arrays.asList("公牛一开单控开关", "¥ 9.90", "公牛五孔插座 10A", "¥ 12.90"), texts(a.findViewById(R.id.MyList)));
        tap(a.findViewById(R.id.MyList), "公牛五孔插座 10A");
        // Tapping a result opens its details, with the product id under shopId.
        assertEquals("p5", shadowOf(a).getNextStartedActivity().getStringExtra("shopId"));
        ((EditText) a.findViewById(R.id.editext)).setText("没有这种商品");
        frame();
        assertEquals("未搜到您要查找的信息!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) a.findViewById(R.id.MyList)).getCount());
    }

    /**
     * The picker lists cities. Tapping one sets RESULT_OK with the city under picked_city, and the
     * picker finishes.
     */
    @Test
    public void cityPickerReturnsThePickedCity() {
        CityPickerActivity a = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        frame();
        assertTrue(texts(a.findViewById(R.id.city_list)).contains("荆门市"));
        // tap searches the whole activity for the city's text, so the city need not be in the
        // list's first rows.
        tap(a, "北京市");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("北京市", shadowOf(a).getResultIntent().getStringExtra("picked_city"));
        assertTrue(a.isFinishing());
    }
}
