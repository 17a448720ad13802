/*
 * Robolectric tests walk the catalog screens: home page, category tab, product list, search, both
 * product details activities and the collections list. They check what each screen shows against
 * the store's data. Before each test, setUp calls StandIn.start(), grants the location, storage,
 * camera and phone permissions and sets the user id to "u1". Tests that need their own user
 * replace it through user(). kinds builds a separate kind tree, comment adds an evaluation, and
 * pick and search drive a popup list and the search box. CatalogUi's frame, tap, texts, find and
 * popup do the rest of the clicking and reading.
 */
package com.garvora.chuichuishuidianuser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.activity.ArticleActivity;
import com.garvora.chuichuishuidianuser.activity.MainActivity;
import com.garvora.chuichuishuidianuser.activity.ProductListActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.BannerDetailActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.MyCollectionActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewProductDetails2Activity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewProductDetailsActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewSearchActivity;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Rec;

import static com.garvora.chuichuishuidianuser.CatalogUi.find;
import static com.garvora.chuichuishuidianuser.CatalogUi.frame;
import static com.garvora.chuichuishuidianuser.CatalogUi.popup;
import static com.garvora.chuichuishuidianuser.CatalogUi.product;
import static com.garvora.chuichuishuidianuser.CatalogUi.tap;
import static com.garvora.chuichuishuidianuser.StandIn.text;
import static com.garvora.chuichuishuidianuser.CatalogUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home page, categories, product list, search, product details, collections. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {
    @Before
    public void setUp() {
        StandIn.start();
        StandIn.grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        // This user id is in place for screens built before any user() call. comment() also writes
        // its evaluations under "u1".
        SystemParams.getInstance().setString(ConstantKey.USER_ID, "u1");
    }

    @Test
    public void homePageShowsTheServersContentAndOpensIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        frame();
        // With the default location, the home page's city is 荆门市.
        assertEquals("荆门市", text(main, R.id.city));
        RecyclerView home = (RecyclerView) main.findViewById(R.id.recycle);
        // banner: the first of 荆门's banners opens its detail
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.getChildAt(0).findViewById(R.id.yq_first_view)).getChildAt(0);
        // Clicks the first page inside the banner view's pager. The intent it starts must carry
        // the first banner's id, bn1.
        pager.getChildAt(0).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals("bn1", banner.getStringExtra("id"));
        BannerDetailActivity detail = Robolectric.buildActivity(BannerDetailActivity.class, banner).setup().get();
        StandIn.settle();
        assertEquals("水电维修上门服务", text(detail, R.id.title));
        // news: the newest of type 5 opens its article
        home.scrollToPosition(3);
        frame();
        // Home was scrolled to position 3 and laid out first, so the news row with this title
        // exists before it is clicked.
        find(main, "夏季空调线路检修提醒").performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("n6", article.getStringExtra("id"));
        // search
        main.findViewById(R.id.rl_search).performClick();
        assertEquals(NewSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a recommended product opens its details
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        frame();
        tap(main, "公牛五孔插座 10A");
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(NewProductDetails2Activity.class.getName(), product.getComponent().getClassName());
        assertEquals("p5", product.getStringExtra("id"));
        // a category shows the 分类 tab on that kind
        home.scrollToPosition(0);
        frame();
        tap(main, "开关插座");
        frame();
        assertTrue(main.findViewById(R.id.myList).isShown());
        // Tapping a home category switches to the category tab with that kind chosen, so myRecy
        // shows only 开关插座's two second-level kinds.
        assertEquals(Arrays.asList("墙壁开关", "五孔插座"), texts(main.findViewById(R.id.myRecy)));
    }

    @Test
    public void categoriesShowTheChosenKindsSecondLevelAndOpenTheProductList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_shop).performClick();
        frame();
        // The four first-level kinds are listed, and the first one, 水管管件, starts chosen with its
        // second level showing.
        assertEquals(Arrays.asList("水管管件", "电线电缆", "开关插座", "灯具照明"), texts(main.findViewById(R.id.myList)));
        assertEquals(Arrays.asList("PPR水管", "阀门龙头"), texts(main.findViewById(R.id.myRecy)));
        tap(main.findViewById(R.id.myList), "灯具照明");
        frame();
        // Choosing 灯具照明 replaces the second level with its single kind.
        assertEquals(Arrays.asList("LED灯泡"), texts(main.findViewById(R.id.myRecy)));
        tap(main.findViewById(R.id.myRecy), "LED灯泡");
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("k41", list.getStringExtra("id"));
        // The product list intent carries the second-level id k41 and its first-level id k4.
        assertEquals("k4", list.getStringExtra("firstid"));
    }

    /** A kind of its own (under a father kind no tab lists) with 11 products of two brands. */
    private static Rec[] kinds() {
        Rec father = StandIn.store().insert("kinds", new Rec().with("fatherId", "test").with("kindName", "测试大类"));
        Rec a = StandIn.store().insert("kinds", new Rec().with("fatherId", father.s("id")).with("kindName", "测试甲类"));
        Rec b = StandIn.store().insert("kinds", new Rec().with("fatherId", father.s("id")).with("kindName", "测试乙类"));
        for (int i = 0; i < 11; i++) {
            // Products 0–5 are brand b1 and 6–10 are b2. Prices run from 10.00 to 20.00, rising
            // with i.
            product(a.s("id"), i < 6 ? "b1" : "b2", "测试品" + i, (10 + i) + ".00", i);
        }
        // Kind b holds one b1 product. At 30.00 it is dearer than everything in kind a.
        product(b.s("id"), "b1", "测试乙品", "30.00", 1);
        // Returned in the order father, a, b, which the product list test indexes as k[0], k[1],
        // k[2].
        return new Rec[]{father, a, b};
    }

    @Test
    public void productListFiltersSortsAndPagesOnTheServer() {
        Rec[] k = kinds();
        // The extras are set as the category tab sends them: id for the second-level kind and
        // firstid for its father.
        Intent intent = new Intent().putExtra("id", k[1].s("id")).putExtra("firstid", k[0].s("id"));
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        frame();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycle);
        XRefreshView refresh = (XRefreshView) a.findViewById(R.id.xrefreshview);
        assertEquals("测试甲类", text(a, R.id.tv_left));
        // The first page holds 10 of kind a's 11 products, and loading more brings the eleventh.
        assertEquals(10, list.getAdapter().getItemCount());
        refresh.startLoadMore();
        StandIn.settle();
        assertEquals(11, list.getAdapter().getItemCount());
        // the last page ends paging: products added now are not asked for
        product(k[1].s("id"), "b1", "测试品新", "1.00", 0);
        refresh.startLoadMore();
        StandIn.settle();
        assertEquals(11, list.getAdapter().getItemCount());

        a.findViewById(R.id.rl_middle).performClick();
        pick(a, "价格从高到低");
        frame();
        // Sorted by price from high to low, 测试品10 at 20.00 comes first.
        assertEquals("测试品10", texts(list).get(0));

        a.findViewById(R.id.rl_right).performClick();
        StandIn.settle();
        View brands = popup().getContentView();
        assertEquals(Arrays.asList("品牌", "伟星", "公牛", "重置", "确定"), texts(brands));
        tap(brands, "伟星");
        brands.findViewById(R.id.confirm).performClick();
        frame();
        // 伟星 keeps the b1 products: the 6 from the loop plus 测试品新 make 7. 测试品5 at 15.00 is the
        // dearest of them.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("测试品5", texts(list).get(0));

        a.findViewById(R.id.rl_left).performClick();
        pick(a, "全部");
        frame();
        // 全部 widens the list to the father's other kinds while the brand and sort stay in place.
        // That adds 测试乙品, making 8, and at 30.00 it comes first.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("测试乙品", texts(list).get(0));

        ((EditText) a.findViewById(R.id.editext)).setText("没有这种商品");
        // Setting the keyword and calling frame() is enough to refilter, without pressing a search
        // button.
        frame();
        assertTrue(a.findViewById(R.id.rl_nodata).isShown());
    }

    /** Picks the row of the shown popup's list that has the text. */
    private static void pick(Activity a, String text) {
        StandIn.settle();
        ListView lv = (ListView) popup().getContentView().findViewById(R.id.lv);
        // Each row is built from the adapter with getView instead of read from the laid-out
        // children, so rows off screen can be picked too.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (texts(row).contains(text)) {
                lv.performItemClick(row, i, i);
                StandIn.settle();
                return;
            }
        }
        // Fails the test if no row of the popup's list contains the text.
        throw new AssertionError(text + " not in the popup");
    }

    @Test
    public void searchFindsPagesAndKeepsItsHistory() {
        // A new id makes the keyword one that only the twelve products below contain, so the
        // counts don't depend on other data.
        String word = "搜" + StandIn.store().newId();
        for (int i = 0; i < 12; i++) {
            product("k11", "b1", word + "管" + i, "5.00", i);
        }
        NewSearchActivity a = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycle);
        View history = a.findViewById(R.id.myFlow2);
        // Searching with an empty box only raises a toast.
        a.findViewById(R.id.escBtn).performClick();
        StandIn.settle();
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
        search(a, word);
        // The first page holds 10 of the 12 matches, and loading more brings the last 2.
        assertEquals(10, list.getAdapter().getItemCount());
        ((XRefreshView) a.findViewById(R.id.xrefreshview)).startLoadMore();
        StandIn.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // a new keyword starts again at its first page; points-mall products are not found
        search(a, "公牛");
        assertEquals(Arrays.asList("公牛一开单控开关", "公牛五孔插座 10A"), names(list));
        // The history lists the newest keyword first.
        assertEquals(Arrays.asList("公牛", word), texts(history));
        // a history tag searches again and comes first, once
        tap(history, word);
        frame();
        assertEquals(10, list.getAdapter().getItemCount());
        // Tapping a history tag searches again from the first page of 10 and moves that tag to the
        // front without a duplicate.
        assertEquals(Arrays.asList(word, "公牛"), texts(history));
        search(a, "没有这种商品");
        assertTrue(a.findViewById(R.id.rl_nodata).isShown());
        // A search that finds nothing still enters the history.
        assertEquals(Arrays.asList("没有这种商品", word, "公牛"), texts(history));
        a.findViewById(R.id.deleteIcon).performClick();
        StandIn.settle();
        assertEquals(0, texts(history).size());
        // Clearing removes every tag and stores an empty string as the saved history.
        assertEquals("", SystemParams.getInstance().getString(ConstantKey.SEARCH_HISTORY));
    }

    private static void search(NewSearchActivity a, String word) {
        ((EditText) a.findViewById(R.id.editext)).setText(word);
        a.findViewById(R.id.escBtn).performClick();
        // Searching is started by escBtn, the same button whose empty-box toast the test checks
        // first.
        frame();
    }

    /** The product names of a ShopProductAdapter list. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads only the rows laid out at the moment, so it returns the names currently on screen,
        // not the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tittle)).getText().toString());
        }
        return out;
    }

    /** A new user, stored as the app's user. */
    private static String user() {
        // The mobile number is "139" followed by a new id from its sixth character on, so each
        // call stores a different number.
        Rec u = StandIn.store().insert("users", new Rec().with("mobile", "139" + StandIn.store().newId().substring(5))
                .with("name", "测试用户").with("password", "123456"));
        // Screens built after this call act as the new user, which is why the collection counts
        // query by this id.
        SystemParams.getInstance().setString(ConstantKey.USER_ID, u.s("id"));
        return u.s("id");
    }

    private static String comment(String productId) {
        // The comment text carries a new id so the details page's comments can be searched for it.
        // The evaluation is written under "u1", not the current user.
        String text = "评价" + StandIn.store().newId();
        StandIn.store().insert("evaluations", new Rec().with("productId", productId).with("userId", "u1")
                .with("evaluateLevel", "5").with("evaluateComment", text));
        return text;
    }

    @Test
    public void productDetailsShowTheProductAndItsCommentsAndCollect() {
        String user = user();
        String comment = comment("p1");
        NewProductDetails2Activity a = Robolectric.buildActivity(NewProductDetails2Activity.class,
                new Intent().putExtra("id", "p1")).setup().get();
        frame();
        assertEquals("伟星PPR冷热水管 20mm", text(a, R.id.tv_goods_title));
        assertEquals("12.50", text(a, R.id.tv_new_price));
        // The banner at the top of p1's details has three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) a.findViewById(R.id.yq_first_view)).getChildAt(0)).getAdapter().getCount());
        // With the default location, the station shown is the one in 东宝区.
        assertEquals("东宝区服务网点", text(a, R.id.tv_station_name));
        assertTrue(texts(a.findViewById(R.id.lv_remommendproduct)).contains("全铜角阀 冷热通用"));
        WebView description = (WebView) a.findViewById(R.id.wv_detail);
        // The description HTML reaches the WebView through loadDataWithBaseURL, so its data is
        // read from the shadow's last call.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("耐压2.0MPa"));
        a.findViewById(R.id.ll_goods_config).performClick();
        frame();
        // ll_goods_config switches fl_content to the comments, where the new evaluation appears.
        assertTrue(texts(a.findViewById(R.id.fl_content)).contains(comment));
        // the attribute sheet: each attribute its price
        a.findViewById(R.id.rl_addcart).performClick();
        StandIn.settle();
        View sheet = popup().getContentView();
        assertEquals("12.50", text(sheet, R.id.currentPrice));
        tap(sheet, "20mm 热水管");
        // Choosing another attribute changes the sheet's price from 12.50 to 15.80.
        assertEquals("15.80", text(sheet, R.id.currentPrice));
        // Dismissing the sheet lets the next clicks reach the activity.
        popup().dismiss();
        // collect, then un-collect
        a.findViewById(R.id.rl_collect).performClick();
        StandIn.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandIn.store().where("collections", "userId", user).size());
        // Collecting stores one record and selects the icon. The second click removes the record
        // and clears the selection.
        assertTrue(a.findViewById(R.id.iv_collect).isSelected());
        a.findViewById(R.id.rl_collect).performClick();
        StandIn.settle();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.store().where("collections", "userId", user).size());
        assertFalse(a.findViewById(R.id.iv_collect).isSelected());
    }

    @Test
    public void olderProductDetailsShowTheCollectedStateAndTheStationNearestToTheDevice() {
        String user = user();
        // The collection is stored before the activity is built, so the older details screen opens
        // with the icon already selected.
        StandIn.store().insert("collections", new Rec().with("userId", user).with("productId", "p5"));
        String comment = comment("p5");
        // The current place is saved so the finally block can restore it for the tests that expect
        // the default location.
        AMapLocation here = AMapLocationClient.getPlace();
        // Moving the device into 掇刀区 changes the nearest station from the 东宝区 one shown in the
        // other details test.
        AMapLocationClient.setPlace(new AMapLocation(30.99, 112.21, "湖北省", "荆门市", "掇刀区", "白庙路"));
        try {
            NewProductDetailsActivity a = Robolectric.buildActivity(NewProductDetailsActivity.class,
                    new Intent().putExtra("id", "p5")).setup().get();
            frame();
            assertEquals("公牛五孔插座 10A", text(a, R.id.tv_goods_title));
            assertEquals("掇刀区服务网点", text(a, R.id.tv_station_name));
            assertTrue(a.findViewById(R.id.iv_collect).isSelected());
            a.findViewById(R.id.ll_goods_config).performClick();
            frame();
            assertTrue(texts(a.findViewById(R.id.fl_content)).contains(comment));
            a.findViewById(R.id.rl_collect).performClick();
            StandIn.settle();
            assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
            assertEquals(0, StandIn.store().where("collections", "userId", user).size());
        } finally {
            // Runs even when an assertion fails, so no later test starts with the moved place.
            AMapLocationClient.setPlace(here);
        }
    }

    @Test
    public void collectionsListTheLatestFirstAndClear() {
        String user = user();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        frame();
        main.findViewById(R.id.rl_mycollect).performClick();
        // The same intent builds both collection screens, first while the user has no collections
        // and then after two are stored.
        Intent intent = shadowOf(main).getNextStartedActivity();
        MyCollectionActivity empty = Robolectric.buildActivity(MyCollectionActivity.class, intent).setup().get();
        frame();
        assertTrue(empty.findViewById(R.id.rl_nodata).isShown());

        StandIn.store().insert("collections", new Rec().with("userId", user).with("productId", "p1"));
        StandIn.store().insert("collections", new Rec().with("userId", user).with("productId", "p4"));
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class, intent).setup().get();
        frame();
        // p1 was collected before p4, yet p4's 公牛一开单控开关 comes first, so the latest collection is
        // listed first.
        assertEquals(Arrays.asList("公牛一开单控开关", "伟星PPR冷热水管 20mm"), names((RecyclerView) a.findViewById(R.id.recycle)));
        // more_func clears every collection of the user, and the empty view shows.
        a.findViewById(R.id.more_func).performClick();
        StandIn.settle();
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.rl_nodata).isShown());
        assertEquals(0, StandIn.store().where("collections", "userId", user).size());
    }
}
