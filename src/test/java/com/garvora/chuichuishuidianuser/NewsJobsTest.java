/*
 * Drives the news, article and join screens against StandIn's stored records and compares what
 * they show with those records. The news tests build GuaranteeActivity or NewGuaranteeActivity and
 * settle StandIn so the list requests are answered. They then compare the shown titles with the
 * store's titles of the same type, sorted newest first. One test hides a type's records to reach
 * the empty state. The join tests fill JoinActivity's form and check the toast, whether the screen
 * finishes, and whether a joins record was added.
 */
package com.garvora.chuichuishuidianuser;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.activity.ArticleActivity;
import com.garvora.chuichuishuidianuser.activity.GuaranteeActivity;
import com.garvora.chuichuishuidianuser.activity.JoinActivity;
import com.garvora.chuichuishuidianuser.activity.NewGuaranteeActivity;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Rec;

import static com.garvora.chuichuishuidianuser.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The join request, news by type and the article. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void guaranteeTabsListTheirTypesNews() {
        GuaranteeActivity g = Robolectric.buildActivity(GuaranteeActivity.class).setup().get();
        StandIn.settle();
        // The four tabs, in this order, map to news types 1 to 4, which is why tab i is checked
        // against type i + 1.
        int[] tabs = {R.id.zzbz, R.id.gyxc, R.id.jdxc, R.id.gyhd};
        for (int i = 0; i < tabs.length; i++) {
            g.findViewById(tabs[i]).performClick();
            StandIn.settle();
            assertEquals(titles(String.valueOf(i + 1)), shown((RecyclerView) g.findViewById(R.id.recycle)));
        }
    }

    @Test
    public void newsTabOpensOnFlagAndItsItemOpensTheArticle() {
        NewGuaranteeActivity a = Robolectric.buildActivity(NewGuaranteeActivity.class,
                new Intent().putExtra("flag", "3")).setup().get();
        StandIn.settle();
        // Flag "3" selects pager index 2, because the pager counts from zero.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        // The page is looked up by its "arg" type rather than by its pager index.
        View page = tab(a, "3").getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_list);
        assertEquals(titles("3"), shown(list));
        assertEquals(View.GONE, page.findViewById(R.id.rl_nodata).getVisibility());

        // Tapping the first row starts the article screen. Its "id" extra is traced back to the
        // stored record, so the checks below compare against the news that was actually opened.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        Rec n = StandIn.store().byId("news", open.getStringExtra("id"));
        assertEquals("3", n.s("newType"));
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, open).setup().get();
        StandIn.settle();
        assertEquals(n.s("newTitle"), text(article, R.id.articletittle));
        assertEquals(n.s("createDate"), text(article, R.id.time));
        assertEquals(View.VISIBLE, article.findViewById(R.id.pic1).getVisibility());
        assertEquals(View.GONE, article.findViewById(R.id.pic2).getVisibility());
        // The TextView shows the content rendered from HTML, while the WebView is loaded with the
        // raw markup.
        assertEquals(Html.fromHtml(n.s("newContent")).toString(), text(article, R.id.newscontent));
        assertTrue(shadowOf((WebView) article.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data
                .contains(n.s("newContent")));
    }

    @Test
    public void newsTabWithoutNewsShowsTheNoDataView() {
        // Type-4 records are renamed rather than deleted, so the finally block can restore them
        // even when an assertion fails.
        List<Rec> type4 = StandIn.store().where("news", "newType", "4");
        try {
            for (Rec n : type4) {
                n.put("newType", "withdrawn");
            }
            NewGuaranteeActivity a = Robolectric.buildActivity(NewGuaranteeActivity.class,
                    new Intent().putExtra("flag", "4")).setup().get();
            StandIn.settle();
            assertEquals(View.VISIBLE, tab(a, "4").getView().findViewById(R.id.rl_nodata).getVisibility());
        } finally {
            for (Rec n : type4) {
                n.put("newType", "4");
            }
        }
    }

    @Test
    public void joinRequestIsKept() {
        SystemParams.getInstance().setString(ConstantKey.USER_ID, "u1");
        JoinActivity a = Robolectric.buildActivity(JoinActivity.class).setup().get();
        // A unique name lets this test's record be told apart from any other joins in the store.
        String name = "加盟" + System.nanoTime();
        ((EditText) a.findViewById(R.id.userName)).setText(name);
        ((EditText) a.findViewById(R.id.userphone)).setText("13912345678");
        ((EditText) a.findViewById(R.id.remark)).setText("荆门门店");
        // This tap picks the role that is stored as joinRole "4" below.
        a.findViewById(R.id.ll_fenxiao).performClick();
        StandIn.settle();
        a.findViewById(R.id.submit).performClick();
        StandIn.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The record is found again by its unique name, and the concatenation checks four fields
        // in one assertion.
        Rec join = StandIn.store().find("joins", "userName", name);
        assertEquals("u1/13912345678/荆门门店/4",
                join.s("userId") + "/" + join.s("userTel") + "/" + join.s("remarks") + "/" + join.s("joinRole"));
    }

    @Test
    public void joinFormNeedsNameAndPhone() {
        // Counting the joins first shows that neither rejected submit adds a record.
        int before = StandIn.store().t("joins").size();
        JoinActivity a = Robolectric.buildActivity(JoinActivity.class).setup().get();
        a.findViewById(R.id.submit).performClick();
        StandIn.settle();
        // With both fields empty the name is checked first; the phone message appears only once a
        // name is set.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.userName)).setText("张三");
        a.findViewById(R.id.submit).performClick();
        StandIn.settle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandIn.store().t("joins").size());
        assertFalse(a.isFinishing());
    }

    /** The titles of one type's news as the server keeps them, newest first. */
    private static List<String> titles(String type) {
        // The list is copied before sorting so that the list returned by where is not reordered.
        List<Rec> news = new ArrayList<>(StandIn.store().where("news", "newType", type));
        // createDate is compared as text in descending order, so "newest first" holds only while
        // all dates share one fixed format.
        news.sort((x, y) -> y.s("createDate").compareTo(x.s("createDate")));
        List<String> out = new ArrayList<>();
        for (Rec n : news) {
            out.add(n.s("newTitle"));
        }
        return out;
    }

    private static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so every
        // item must fit on screen for this loop to read them all.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    private static Fragment tab(NewGuaranteeActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its news type under "arg", and the first match wins.
            if (type.equals(f.getArguments().getString("arg"))) {
                return f;
            }
        }
        throw new AssertionError("no tab for type " + type);
    }

}
