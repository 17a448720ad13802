package com.garvora.chuichuishuidianuser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import org.robolectric.shadows.ShadowDialog;

import standin.Rec;
import standin.Store;

/** Test data for the cart, order and address tests: a fresh signed-in user and its records. */
final class OrderFixture {
    private OrderFixture() {
    }

    /** A new user, stored as the signed-in one. */
    static String user() {
        Store st = StandIn.store();
        String id = st.insert("users", new Rec().with("mobile", "139" + st.newId().substring(5)).with("password", "123456")
                .with("name", "测试")).s("id");
        SystemParams.getInstance().setString(ConstantKey.USER_ID, id);
        return id;
    }

    static Rec address(String user, String name, String isDefault) {
        return StandIn.store().insert("addresses", new Rec().with("userId", user).with("consigneeName", name)
                .with("consigneeTel", "13912345678").with("regionAddress", "湖北省荆门市东宝区").with("detailAddress", name + "家")
                .with("isDefault", isDefault));
    }

    static Rec cart(String user, String attributeId, int num) {
        return StandIn.store().insert("carts", new Rec().with("userId", user).with("productAttributeId", attributeId)
                .with("productNum", String.valueOf(num)));
    }

    /** The text of the screen's money view, outside its lists (whose rows have their own). */
    static String money(View v) {
        if (v instanceof RecyclerView || v instanceof AdapterView) {
            return null;
        }
        if (v.getId() == R.id.money) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = money(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Opens the screen's time picker (rl_time) and answers its date and time dialogs with their preset (now). */
    static void pickTime(Activity a) {
        a.findViewById(R.id.rl_time).performClick();
        StandIn.settle();
        for (int i = 0; i < 2; i++) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StandIn.settle();
        }
    }
}
