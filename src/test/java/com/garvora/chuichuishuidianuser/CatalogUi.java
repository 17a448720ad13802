package com.garvora.chuichuishuidianuser;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Rec;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the catalogue and shop tests: lay a screen out, find texts, make products. */
final class CatalogUi {
    private CatalogUi() {
    }

    /** Lets a frame pass so that lists lay out their rows. */
    static void frame() {
        StandIn.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        StandIn.settle();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out, null);
        return out;
    }

    /** The shown view whose text is the given one. */
    static View find(View root, String text) {
        List<View> hit = new ArrayList<>();
        collect(root, new ArrayList<String>(), new Object[]{text, hit});
        assertNotNull("no view shows " + text + " in " + texts(root), hit.isEmpty() ? null : hit.get(0));
        return hit.get(0);
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** Taps the view or list row that shows the text (the first such view under root). */
    static void tap(View root, String text) {
        View row = find(root, text);
        while (!row.hasOnClickListeners() && !(row.getParent() instanceof RecyclerView || row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView && !row.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        StandIn.settle();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    @SuppressWarnings("unchecked")
    private static void collect(View v, List<String> out, Object[] want) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            out.add(t);
            if (want != null && t.equals(want[0])) {
                ((List<View>) want[1]).add(v);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out, want);
            }
        }
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }



    /** Adds a product of the kind and brand, with one attribute at the price. */
    static Rec product(String kindId, String brandId, String name, String price, int saleNum) {
        Rec p = StandIn.store().insert("products", new Rec().with("kindId", kindId).with("brandId", brandId)
                .with("productName", name).with("saleNum", "" + saleNum).with("productGrade", "4"));
        StandIn.store().insert("attributes", new Rec().with("productId", p.s("id")).with("attributeName", "规格")
                .with("attributeValue", "标准").with("salePrice", price).with("stockNum", "100"));
        return p;
    }
}
