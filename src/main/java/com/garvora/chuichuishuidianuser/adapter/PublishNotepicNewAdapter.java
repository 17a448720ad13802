/*
 * Lists post pictures under the same list rule as the other post-picture adapter: the list ends
 * with an entry that all additions go before. Every row here loads from the entry's getAlipath
 * value through Picasso. getAllPics returns the same list, not a copy.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.ImageUploadBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 发布动态页面的图片展示
 */
public class PublishNotepicNewAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ImageUploadBean> mlist;

    public PublishNotepicNewAdapter(Context context, List<ImageUploadBean> list) {
        mcontext = context;
        mlist = list;
    }

    /**
     * 添加单个
     */
    public void addSingle(ImageUploadBean bean) {
        // Inserts just before the last entry, so [a, last] becomes [a, bean, last]. On an empty
        // list the index is -1 and List.add throws IndexOutOfBoundsException.
        mlist.add(mlist.size()-1, bean);
        notifyDataSetChanged();
    }

    /**
     * 添加多个
     */
    public void addMulti(List<ImageUploadBean> list) {
        // Inserts the whole batch, in order, ahead of the last entry.
        mlist.addAll(mlist.size()-1, list);
        notifyDataSetChanged();
    }

    /**
     * 获取全部数据
     */
    public List<ImageUploadBean> getAllPics() {
        // Live list, including the trailing entry.
        return mlist;
    }


    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return mlist == null ? null : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when entries are inserted.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        PublishNotepicNewAdapter.ViewHolder holder;
        // A new row view gets its holder stored as the tag. A reused view hands its holder back.
        if (view == null) {
            holder = new PublishNotepicNewAdapter.ViewHolder();
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_publicnote_pic, null);
            holder.publishpic = (ImageView) view.findViewById(R.id.publishpic);
            view.setTag(holder);
        } else {
            holder = (PublishNotepicNewAdapter.ViewHolder) view.getTag();
        }
        // The flag on the bean marks an entry that has been loaded once. The image is set on every
        // call all the same, since a reused view still holds the picture of its earlier entry.
        mlist.get(position).setIsload(true);
        // Picasso shows drawable tu04 when the load fails. A new request into the same ImageView
        // cancels any earlier one, so a reused view ends up with this entry's image.
        Picasso.with(mcontext).load(mlist.get(position).getAlipath()).error(R.mipmap.tu04).into(holder.publishpic);
        return view;
    }

    private class ViewHolder {
        private ImageView publishpic;
    }
}
