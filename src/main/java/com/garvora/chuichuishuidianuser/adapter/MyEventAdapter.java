/*
 * Shows one rating row per product, with its picture, a star bar and a comment box, and gathers
 * every row's rating and comment into a list of maps through getAll. RecyclerView reuses holders,
 * so holders maps each position to the holder now showing it. levels and comments keep the values
 * of rows that their holder has left. onBindViewHolder moves values between these stores. getAll
 * reads the live holder when one is mapped to a row, and the kept values otherwise.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.ProductList;
import com.garvora.chuichuishuidianuser.view.StarBarCanEvent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyEventAdapter extends RecyclerView.Adapter<MyEventAdapter.MyViewHolder> {
    private addCar mAddCar;
    private Context mcontext;
    List<ProductList> list;
    /** The holder bound to each product's row, by position. */
    private SparseArray<MyViewHolder> holders = new SparseArray<>();
    /** Rating and comment kept for rows whose holder moved to another row. */
    private SparseArray<String> levels = new SparseArray<>();
    private SparseArray<String> comments = new SparseArray<>();
    private List<HashMap<String, String>> listHap;

    public addCar getAddCar() {
        return mAddCar;
    }

    public void setAddCar(addCar addCar) {
        mAddCar = addCar;
    }

    public MyEventAdapter(Context context, List<ProductList> mlist) {
        this.mcontext = context;
        this.list = mlist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_event, parent, false));
    }

    public List<HashMap<String, String>> getAll() {
        listHap = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("productId", list.get(i).getId());
            MyViewHolder holder = holders.get(i);
            // Stars are cast to int, so 3.5 becomes "3"; a row never shown yields "0" and an empty
            // comment.
            map.put("evaluateLevel", holder != null ? "" + (int) holder.shopAddress.getStarMark() : levels.get(i, "0"));
            map.put("evaluateComment", holder != null ? holder.product_num.getText().toString() : comments.get(i, ""));
            listHap.add(map);
        }
        return listHap;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ProductList productList = list.get(position);
        // indexOfValue finds this holder if it still shows an earlier row, for example row 0 when
        // it is now bound to row 5. That row's rating and text are saved under key 0, and the
        // mapping is dropped so getAll reads the saved copy.
        int old = holders.indexOfValue(holder);
        if (old >= 0) {
            saveRow(holders.keyAt(old), holder);
            holders.removeAt(old);
        }
        // If a different holder is still mapped to this position, its values are saved before put
        // replaces it.
        MyViewHolder current = holders.get(position);
        if (current != null && current != holder) {
            saveRow(position, current);
        }
        holders.put(position, holder);
        // Restores the kept rating and comment, or 0 stars and empty text for a row seen for the
        // first time; without this, a reused holder would show the previous row's input.
        holder.shopAddress.setStarMark(Float.parseFloat(levels.get(position, "0")));
        holder.product_num.setText(comments.get(position, ""));
        // The product picture is loaded through Picasso; the row's kept rating and comment are
        // restored.
        Picasso.with(mcontext).load(productList.getProductPic()).into(holder.product_pic);

    }

    private void saveRow(int position, MyViewHolder holder) {
        levels.put(position, "" + (int) holder.shopAddress.getStarMark());
        comments.put(position, holder.product_num.getText().toString());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_pic)
        ImageView product_pic;
        @BindView(R.id.shopAddress)
        StarBarCanEvent shopAddress;
        @BindView(R.id.product_num)
        EditText product_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface addCar {
        void add(int position);
    }
}
