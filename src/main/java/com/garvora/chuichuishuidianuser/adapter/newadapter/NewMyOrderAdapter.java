/*
 * Shows orders as RecyclerView rows, each built from a NewOrderBean in the list passed in, with an
 * optional child order drawn in a second section of the same row. onBindViewHolder chooses a
 * status label from the order's status code and shows pay or confirm buttons for some codes. It
 * then lays out either a horizontal picture strip or a single picture with name and total, and
 * sets a row tap that opens a service or product details screen. The pay and confirm buttons do no
 * work themselves; they call the TransDataToFrag listener given to the constructor. addMore
 * appends rows to the shared list and redraws all of them.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewProductOrderDetailsActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewServiceOrderDetailsActivity;
import com.garvora.chuichuishuidianuser.bean.newbean.NewOrderBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NewMyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, build layout managers, load images with Picasso and start the details
     * activities.
     */
    private Context mcontext;
    /**
     * The same list object passed to the constructor, so addMore also grows the caller's list.
     */
    private List<NewOrderBean> mlist;
    /**
     * Receives the pay and contact taps from the row buttons.
     */
    private TransDataToFrag mlistener;

    public NewMyOrderAdapter(Context context, List<NewOrderBean> list,
                             TransDataToFrag transDataToFrag) {
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = transDataToFrag;
    }

    /**
     * Appends to the list given to the constructor, then notifyDataSetChanged rebinds every row
     * rather than only the new ones; a null argument makes addAll throw.
     */
    public void addMore(List<NewOrderBean> list) {
        this.mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host; payOrder receives an order number from the pay buttons, and
     * callPhone receives a master phone field from the confirm buttons.
     */
    public interface TransDataToFrag {
        //付款
        void payOrder(String id);
        //联系师傅
        void callPhone(String phone);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row layout params that fit it.
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_newmyorder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Declared final so that the click listeners created below capture this row's order.
        final NewOrderBean bean = mlist.get(position);
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order type "3" opens the service details screen, and any other type, null
                // included, opens the product details screen; both receive the order id under the
                // key "id".
                if ("3".equals(bean.getOrderType())) {
                    Intent intent1 = new Intent(mcontext, NewServiceOrderDetailsActivity.class);
                    // Reads the list at the position captured at bind time; addMore rebinds every
                    // row, so the listener is then replaced with a fresh position.
                    intent1.putExtra("id", mlist.get(position).getId());
                    mcontext.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(mcontext, NewProductOrderDetailsActivity.class);
                    intent1.putExtra("id", mlist.get(position).getId());
                    mcontext.startActivity(intent1);
                }
            }
        });
        ((ViewHolder) holder).des_time.setText("订单编号：" + bean.getOrderNo()
                + "   " + bean.getCreateTime());
        // Status codes are compared with the constant first, so a null status skips every branch
        // and reaches the final else. Only "6" and "9" show ll_changestatus: "6" shows confirm and
        // hides pay, "9" shows pay and rl_money and hides confirm. Every other code hides the
        // whole container, so its buttons need no reset.
        if ("1".equals(bean.getOrderStatus())) {
            ((ViewHolder) holder).status.setText("待抢单");
            ((ViewHolder) holder).ll_changestatus.setVisibility(View.GONE);
        } else if ("2".equals(bean.getOrderStatus())) {
            ((ViewHolder) holder).status.setText("待接单");
            ((ViewHolder) holder).ll_changestatus.setVisibility(View.GONE);
        } else if ("3".equals(bean.getOrderStatus())) {
            ((ViewHolder) holder).status.setText("已取消");
            ((ViewHolder) holder).ll_changestatus.setVisibility(View.GONE);
        } else if ("4".equals(bean.getOrderStatus())) {
            ((ViewHolder) holder).status.setText("已拒绝");
            ((ViewHolder) holder).ll_changestatus.setVisibility(View.GONE);
        } else if ("5".equals(bean.getOrderStatus())) {
            ((ViewHolder) holder).status.setText("待服务");
            ((ViewHolder) holder).ll_changestatus.setVisibility(View.GONE);
        } else if ("6".equals(bean.getOrderStatus())) {
            ((ViewHolder) holder).status.setText("待验收");
            ((ViewHolder) holder).ll_changestatus.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rl_confirm.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rl_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In status 6 the confirm button hands the order's master phone to the
                    // listener; this adapter does no dialing itself.
                    mlistener.callPhone(bean.getMasterTel());
                }
            });
            ((ViewHolder) holder).rl_pay.setVisibility(View.GONE);
        } else if ("7".equals(bean.getOrderStatus())) {
            ((ViewHolder) holder).status.setText("待评价");
            ((ViewHolder) holder).ll_changestatus.setVisibility(View.GONE);
        } else if ("8".equals(bean.getOrderStatus())) {
            ((ViewHolder) holder).status.setText("已完成");
            ((ViewHolder) holder).ll_changestatus.setVisibility(View.GONE);
        } else if ("9".equals(bean.getOrderStatus())) {
            ((ViewHolder) holder).status.setText("待支付");
            ((ViewHolder) holder).ll_changestatus.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rl_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the order number, not getId(), even though the interface parameter is
                    // named id.
                    mlistener.payOrder(bean.getOrderNo());
                }
            });
            ((ViewHolder) holder).rl_pay.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rl_money.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).rl_confirm.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).status.setText("待派单");
            ((ViewHolder) holder).ll_changestatus.setVisibility(View.GONE);
        }
        // Service orders (type "3") take their pictures from six separate fields, and other types
        // use getPicList. Both paths then choose between the strip and the single picture by how
        // many pictures there are.
        if("3".equals(bean.getOrderType())){
            List<String> list = new ArrayList<String>();
            // Null or empty fields are skipped, so the list holds only filled entries, in field
            // order; for example, if only the second and fifth fields are set, the list has two
            // entries with the second first.
            if (!TextUtils.isEmpty(bean.getServicePic1())) {
                list.add(bean.getServicePic1());
            }
            if (!TextUtils.isEmpty(bean.getServicePic2())) {
                list.add(bean.getServicePic2());
            }
            if (!TextUtils.isEmpty(bean.getServicePic3())) {
                list.add(bean.getServicePic3());
            }
            if (!TextUtils.isEmpty(bean.getServicePic4())) {
                list.add(bean.getServicePic4());
            }
            if (!TextUtils.isEmpty(bean.getServicePic5())) {
                list.add(bean.getServicePic5());
            }
            if (!TextUtils.isEmpty(bean.getServicePic6())) {
                list.add(bean.getServicePic6());
            }

            // Copied into an array because NewMyOrderPicAdapter is given a String[] here and in
            // the other branches.
            String[] pics = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                pics[i] = list.get(i);
            }

            // Two or more pictures go to the horizontal strip, and zero or one use the single
            // layout. storename and pay_money are set only in the else branch, so a row with three
            // pictures shows the strip and leaves those texts as they were.
            if (pics.length > 1) {
                ((ViewHolder) holder).rl_store_info_multi.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_store_info_single.setVisibility(View.GONE);
                // A new horizontal LinearLayoutManager and a new picture adapter are set on every
                // bind, replacing whatever the reused holder had.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((ViewHolder) holder).rv_product.setLayoutManager(linearLayoutManager);
                ((ViewHolder) holder).rv_product.setAdapter(new NewMyOrderPicAdapter(mcontext, pics));
            } else {
                ((ViewHolder) holder).rl_store_info_multi.setVisibility(View.GONE);
                ((ViewHolder) holder).rl_store_info_single.setVisibility(View.VISIBLE);
                // With no picture, store_pic is reset to tu04. If the load fails, tu04 is shown
                // instead.
                if (pics.length > 0 && !TextUtils.isEmpty(pics[0])){
                    Picasso.with(mcontext).load(pics[0]).error(R.mipmap.tu04).into(((ViewHolder) holder).store_pic);
                } else {
                    // Cancelling first stops a Picasso load started for this reused ImageView on
                    // an earlier bind from replacing the placeholder when it completes.
                    Picasso.with(mcontext).cancelRequest(((ViewHolder) holder).store_pic);
                    ((ViewHolder) holder).store_pic.setImageResource(R.mipmap.tu04);
                }
                ((ViewHolder) holder).storename.setText(bean.getServiceName());
                ((ViewHolder) holder).pay_money.setText("共" + bean.getProductSum() + "件商品"
                        + "  需付款" + "¥" + bean.getActulPayPrice());
            }
        }else{
            // The null check comes before length; a null array, like an empty one or a one-entry
            // one, falls to the single layout.
            if (bean.getPicList() != null && bean.getPicList().length > 1) {
                ((ViewHolder) holder).rl_store_info_multi.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_store_info_single.setVisibility(View.GONE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((ViewHolder) holder).rv_product.setLayoutManager(linearLayoutManager);
                ((ViewHolder) holder).rv_product.setAdapter(new NewMyOrderPicAdapter(mcontext, bean.getPicList()));
            } else {
                ((ViewHolder) holder).rl_store_info_multi.setVisibility(View.GONE);
                ((ViewHolder) holder).rl_store_info_single.setVisibility(View.VISIBLE);
                // Also checks the first entry itself, so an array whose first entry is empty gets
                // the placeholder instead of a load call.
                if (bean.getPicList() != null && bean.getPicList().length > 0
                        && !TextUtils.isEmpty(bean.getPicList()[0])) {
                    Picasso.with(mcontext).load(bean.getPicList()[0]).error(R.mipmap.tu04).into(((ViewHolder) holder).store_pic);
                } else {
                    Picasso.with(mcontext).cancelRequest(((ViewHolder) holder).store_pic);
                    ((ViewHolder) holder).store_pic.setImageResource(R.mipmap.tu04);
                }
                ((ViewHolder) holder).storename.setText(bean.getServiceName());
                ((ViewHolder) holder).pay_money.setText("共" + bean.getProductSum() + "件商品"
                        + "  需付款" + "¥" + bean.getActulPayPrice());
            }
        }
        // A row with a child order shows rl_childorder and fills that section's status, buttons
        // and pictures from the child. Without a child the section is hidden, which also hides a
        // section left visible by the holder's previous row.
        if (bean.getChildrenOrder() != null) {

            ((ViewHolder) holder).rl_childorder.setVisibility(View.VISIBLE);

            final NewOrderBean childbean = bean.getChildrenOrder();
            ((ViewHolder) holder).ll_changestatus_child.setVisibility(View.VISIBLE);

            // Unlike the parent chain, statuses 5, 6, 7 and 8 all show the child confirm button
            // and hide pay, and only 9 shows pay. For example, a child at status 7 shows the 待评价
            // label with the confirm button.
            if ("1".equals(childbean.getOrderStatus())) {
                ((ViewHolder) holder).status_child.setText("待抢单");
                ((ViewHolder) holder).ll_changestatus_child.setVisibility(View.GONE);
            } else if ("2".equals(childbean.getOrderStatus())) {
                ((ViewHolder) holder).status_child.setText("待接单");
                ((ViewHolder) holder).ll_changestatus_child.setVisibility(View.GONE);

            } else if ("3".equals(childbean.getOrderStatus())) {
                ((ViewHolder) holder).status_child.setText("已取消");
                ((ViewHolder) holder).ll_changestatus_child.setVisibility(View.GONE);

            } else if ("4".equals(childbean.getOrderStatus())) {
                ((ViewHolder) holder).status_child.setText("已拒绝");
                ((ViewHolder) holder).ll_changestatus_child.setVisibility(View.GONE);

            } else if ("5".equals(childbean.getOrderStatus())) {
                ((ViewHolder) holder).status_child.setText("待服务");
                ((ViewHolder) holder).rl_confirm_child.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_confirm_child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Child confirm buttons pass the child's own master phone, unless the
                        // parent-status block at the end replaces this listener.
                        mlistener.callPhone(childbean.getMasterTel());
                    }
                });
                ((ViewHolder) holder).rl_pay_child.setVisibility(View.GONE);

            } else if ("6".equals(childbean.getOrderStatus())) {
                ((ViewHolder) holder).status_child.setText("待验收");
                ((ViewHolder) holder).rl_confirm_child.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_confirm_child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.callPhone(childbean.getMasterTel());
                    }
                });
                ((ViewHolder) holder).rl_pay_child.setVisibility(View.GONE);

            } else if ("7".equals(childbean.getOrderStatus())) {
                ((ViewHolder) holder).status_child.setText("待评价");
                ((ViewHolder) holder).rl_confirm_child.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_confirm_child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.callPhone(childbean.getMasterTel());
                    }
                });
                ((ViewHolder) holder).rl_pay_child.setVisibility(View.GONE);

            } else if ("8".equals(childbean.getOrderStatus())) {
                ((ViewHolder) holder).status_child.setText("已完成");
                ((ViewHolder) holder).rl_confirm_child.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_confirm_child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.callPhone(childbean.getMasterTel());
                    }
                });
                ((ViewHolder) holder).rl_pay_child.setVisibility(View.GONE);

            } else if ("9".equals(childbean.getOrderStatus())) {
                ((ViewHolder) holder).status_child.setText("待支付");
                ((ViewHolder) holder).rl_pay_child.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_pay_child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pays for the child using the child's own order number.
                        mlistener.payOrder(childbean.getOrderNo());
                    }
                });
                ((ViewHolder) holder).rl_confirm_child.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).status_child.setText("待派单");
                ((ViewHolder) holder).ll_changestatus_child.setVisibility(View.GONE);
            }


            // Applies the same strip-or-single rule as the parent's product branch to the child's
            // picList and the _child views.
            if (childbean.getPicList() != null && childbean.getPicList().length > 1) {
                ((ViewHolder) holder).rl_store_info_multi_child.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_store_info_single_child.setVisibility(View.GONE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((ViewHolder) holder).rv_product_child.setLayoutManager(linearLayoutManager);
                ((ViewHolder) holder).rv_product_child.setAdapter(new NewMyOrderPicAdapter(mcontext, childbean.getPicList()));
            } else {
                ((ViewHolder) holder).rl_store_info_multi_child.setVisibility(View.GONE);
                ((ViewHolder) holder).rl_store_info_single_child.setVisibility(View.VISIBLE);
                if (childbean.getPicList() != null && childbean.getPicList().length > 0
                        && !TextUtils.isEmpty(childbean.getPicList()[0])) {
                    Picasso.with(mcontext).load(childbean.getPicList()[0]).error(R.mipmap.tu04).into(((ViewHolder) holder).store_pic_child);
                } else {
                    Picasso.with(mcontext).cancelRequest(((ViewHolder) holder).store_pic_child);
                    ((ViewHolder) holder).store_pic_child.setImageResource(R.mipmap.tu04);
                }
                ((ViewHolder) holder).storename_child.setText(childbean.getServiceName());
                ((ViewHolder) holder).pay_money_child.setText("共" + childbean.getProductSum() + "件商品"
                        + "  需付款" + "¥" + childbean.getActulPayPrice());
            }

            if (childbean.getPicList() != null && childbean.getPicList().length > 1) {
                ((ViewHolder) holder).rl_store_info_multi_child.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_store_info_single_child.setVisibility(View.GONE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((ViewHolder) holder).rv_product_child.setLayoutManager(linearLayoutManager);
                ((ViewHolder) holder).rv_product_child.setAdapter(new NewMyOrderPicAdapter(mcontext, childbean.getPicList()));
            } else {
                ((ViewHolder) holder).rl_store_info_multi_child.setVisibility(View.GONE);
                ((ViewHolder) holder).rl_store_info_single_child.setVisibility(View.VISIBLE);
                if (childbean.getPicList() != null && childbean.getPicList().length > 0
                        && !TextUtils.isEmpty(childbean.getPicList()[0])) {
                    Picasso.with(mcontext).load(childbean.getPicList()[0]).error(R.mipmap.tu04).into(((ViewHolder) holder).store_pic_child);
                } else {
                    Picasso.with(mcontext).cancelRequest(((ViewHolder) holder).store_pic_child);
                    ((ViewHolder) holder).store_pic_child.setImageResource(R.mipmap.tu04);
                }
                ((ViewHolder) holder).storename_child.setText(childbean.getServiceName());
                ((ViewHolder) holder).pay_money_child.setText("共" + childbean.getProductSum() + "件商品"
                        + "  需付款" + "¥" + childbean.getActulPayPrice());
            }

            // Runs after the child status chain, so when the parent's status is 5 to 8 the child
            // confirm button is made visible. Its listener is replaced by one that calls callPhone
            // with the parent's master phone, whatever the child's status. For example, a parent
            // at 6 with a child at 9 shows both child pay and child confirm, while child statuses
            // 1 to 4 keep the container hidden.
            if ("5".equals(bean.getOrderStatus()) || "6".equals(bean.getOrderStatus())
                    || "7".equals(bean.getOrderStatus()) || "8".equals(bean.getOrderStatus())) {
                ((ViewHolder) holder).rl_confirm_child.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).rl_confirm_child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.callPhone(bean.getMasterTel());
                    }
                });
            }
        } else {
            ((ViewHolder) holder).rl_childorder.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return mlist == null ? 0 : mlist.size();
    }


    /**
     * The fields are package-private so the ButterKnife binding class in this package can assign
     * them; each one needs a matching view id in the inflated item_newmyorder row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.des_time)
        TextView des_time;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.storename)
        TextView storename;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.rv_product)
        RecyclerView rv_product;
        @BindView(R.id.store_pic)
        ImageView store_pic;
        @BindView(R.id.pay_money)
        TextView pay_money;
        @BindView(R.id.rl_pay)
        RelativeLayout rl_pay;
        @BindView(R.id.rl_confirm)
        RelativeLayout rl_confirm;
        @BindView(R.id.rl_store_info_single)
        RelativeLayout rl_store_info_single;
        @BindView(R.id.rl_store_info_multi)
        RelativeLayout rl_store_info_multi;
        @BindView(R.id.ll_changestatus)
        LinearLayout ll_changestatus;
        @BindView(R.id.rl_childorder)
        RelativeLayout rl_childorder;
        @BindView(R.id.status_child)
        TextView status_child;

        @BindView(R.id.rl_store_info_single_child)
        RelativeLayout rl_store_info_single_child;
        @BindView(R.id.store_pic_child)
        ImageView store_pic_child;
        @BindView(R.id.storename_child)
        TextView storename_child;

        @BindView(R.id.rl_store_info_multi_child)
        RelativeLayout rl_store_info_multi_child;

        @BindView(R.id.rv_product_child)
        RecyclerView rv_product_child;
        @BindView(R.id.pay_money_child)
        TextView pay_money_child;
        @BindView(R.id.ll_changestatus_child)
        LinearLayout ll_changestatus_child;
        @BindView(R.id.rl_pay_child)
        RelativeLayout rl_pay_child;
        @BindView(R.id.rl_confirm_child)
        RelativeLayout rl_confirm_child;

        @BindView(R.id.rl_money)
        RelativeLayout rl_money;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every field above from itemView, and it must run here in the constructor,
            // before onBindViewHolder first reads those fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
