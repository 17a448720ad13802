/*
 * Lists addresses, each showing consignee name, phone, and region plus detail address.
 * getItemViewType gives rows whose isDefault is "1" the top layout and all others the plain item
 * layout. onCreateViewHolder inflates by that type, and onBindViewHolder fills the matching holder
 * and wires its controls to the addressOnclick callbacks.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.AddressList;
import com.garvora.chuichuishuidianuser.pub.RecyclerviewClickListener;

import java.util.List;

public class MyAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mcontext;
    private List<AddressList> mlist;
    private LayoutInflater mLayoutInflater;
    /**
     * Receives every tap from the rows' controls; it must be set before the first tap, since the
     * handlers call it directly.
     */
    private MyAddressAdapter.addressOnclick onclick;

    public MyAddressAdapter.addressOnclick getOnclick() {
        return onclick;
    }

    public void setOnclick(MyAddressAdapter.addressOnclick onclick) {
        this.onclick = onclick;
    }

    public MyAddressAdapter(Context context, List<AddressList> list) {
        this.mcontext = context;
        this.mlist = list;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends list to the current mlist and rebinds all rows; mlist must be non-null and support
     * addAll, and an empty list only triggers the refresh.
     */
    public void addMore(List<AddressList> list) {
        this.mlist.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Position listener used by onClick; it reads the Integer tag that onBindViewHolder puts on
     * each itemView.
     */
    private RecyclerviewClickListener mlistener;

    public void setOnItemClickListener(RecyclerviewClickListener listener) {
        this.mlistener = listener;
    }


    /**
     * Row kinds whose ordinal values, 0 for LayoutTop and 1 for LayoutItem, are the view type
     * numbers passed from getItemViewType to onCreateViewHolder.
     */
    public enum ITEM_TYPE {
        LayoutTop,
        LayoutItem
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates item_top_address into a TopViewHolder, and any other type inflates
        // item_addresslist into an ItemViewHolder. Both are inflated with attachToRoot set to
        // false, because RecyclerView adds the view itself.
        return viewType == ITEM_TYPE.LayoutTop.ordinal() ? (new TopViewHolder(mLayoutInflater.inflate(R.layout.item_top_address, parent, false))) : (new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_addresslist, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopViewHolder) {
            // The shown address joins region and detail with no separator. For example, region
            // "North District" and detail "5 Main St" give "North District5 Main St".
            AddressList bean = mlist.get(position);
            ((TopViewHolder) holder).userName.setText(bean.getConsigneeName());
            ((TopViewHolder) holder).userTel.setText(bean.getConsigneeTel());
            ((TopViewHolder) holder).userAddress.setText(bean.getRegionAddress() + bean.getDetailAddress());
            ((TopViewHolder) holder).itemView.setTag(position);
            ((TopViewHolder) holder).imgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each handler reads mlist at tap time, using the position captured when the
                    // row was bound; the select action always sends type "1".
                    onclick.clickSel(mlist.get(position).getId(), "1");
                }
            });
            ((TopViewHolder) holder).imgEdite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclick.clickChange(mlist.get(position).getId(), mlist.get(position).getConsigneeName(), mlist.get(position).getConsigneeTel(), mlist.get(position).getRegionAddress(), mlist.get(position).getDetailAddress());
                }
            });
            ((TopViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclick.clickCheck(mlist.get(position).getId(), mlist.get(position).getConsigneeName(), mlist.get(position).getConsigneeTel(), mlist.get(position).getDetailAddress(), mlist.get(position).getId());
                }
            });

        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclick.clickCheck(mlist.get(position).getId(), mlist.get(position).getConsigneeName(), mlist.get(position).getConsigneeTel(), mlist.get(position).getDetailAddress(), mlist.get(position).getId());
                }
            });
            AddressList bean = mlist.get(position);
            ((ItemViewHolder) holder).userName.setText(bean.getConsigneeName());
            ((ItemViewHolder) holder).userTel.setText(bean.getConsigneeTel());
            ((ItemViewHolder) holder).userAddress.setText(bean.getRegionAddress() + bean.getDetailAddress());
            ((ItemViewHolder) holder).itemView.setTag(position);

            ((ItemViewHolder) holder).imgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclick.clickSel(mlist.get(position).getId(), "1");
                }
            });
            ((ItemViewHolder) holder).imgEdite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclick.clickChange(mlist.get(position).getId(), mlist.get(position).getConsigneeName(), mlist.get(position).getConsigneeTel(), mlist.get(position).getRegionAddress(), mlist.get(position).getDetailAddress());
                }
            });
            ((ItemViewHolder) holder).layDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only plain rows offer delete; a row whose isDefault is "1" uses the top
                    // layout, which has no layDelete.
                    onclick.clickDelete(mlist.get(position).getId());
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // An isDefault of "1" gives type 0 (the top layout); "0" or any other string gives type 1.
        return mlist.get(position).getIsDefault().equals("1") ? MyAddressAdapter.ITEM_TYPE.LayoutTop.ordinal() : MyAddressAdapter.ITEM_TYPE.LayoutItem.ordinal();
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public void onClick(View v) {
        // Does nothing when no listener is set; otherwise the tapped view's tag must be the
        // Integer position set during binding.
        if (mlistener != null) {
            Integer position = (Integer) v.getTag();
            mlistener.OnItemClick(v, position);
        }
    }

    /**
     * Holder for plain rows; the constructor binds its fields from itemView, so each lookup
     * happens once per holder rather than on every bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgEdite)
        LinearLayout imgEdite;
        @BindView(R.id.layDelete)
        LinearLayout layDelete;
        @BindView(R.id.imgSelect)
        ImageView imgSelect;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userTel)
        TextView userTel;
        @BindView(R.id.userAddress)
        TextView userAddress;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for rows whose isDefault is "1". It has the same fields as ItemViewHolder, except
     * that imgEdite is an ImageView and there is no layDelete.
     */
    public static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userTel)
        TextView userTel;
        @BindView(R.id.userAddress)
        TextView userAddress;
        @BindView(R.id.imgSelect)
        ImageView imgSelect;
        @BindView(R.id.imgEdite)
        ImageView imgEdite;

        public TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for row actions, each keyed by the address id: clickSel for the select icon,
     * clickChange for edit, clickDelete for delete and clickCheck for a tap on the row itself.
     */
    public interface addressOnclick {
        void clickSel(String addressId, String type);

        void clickChange(String addressId, String name, String tel, String address, String detailAddress);

        void clickDelete(String addressId);

        void clickCheck(String addressId, String name, String tel, String address, String detailAddress);
    }
}
