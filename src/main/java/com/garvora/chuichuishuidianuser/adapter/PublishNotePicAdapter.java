/*
 * Lists the pictures chosen for a new post, with each entry's source choosing how it loads.
 * "empty" shows the add-picture icon, "camera" reads a file from disk, and any other source reads
 * a content Uri. The list is expected to end with a placeholder entry: addSingle and addMulti
 * insert before the last element so it stays at the end. getAllPics returns that same list,
 * placeholder included.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.ImageUploadBean;
import com.garvora.chuichuishuidianuser.pub.PubFunction;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 发布动态页面的图片展示
 */
public class PublishNotePicAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ImageUploadBean> mlist;

    public PublishNotePicAdapter(Context context, List<ImageUploadBean> list) {
        mcontext = context;
        mlist = list;
    }

    /**
     * 添加单个
     */
    public void addSingle(ImageUploadBean bean) {
        // Inserts at size-1, just before the last entry, so [a, placeholder] becomes [a, bean,
        // placeholder]. On an empty list the index is -1 and List.add throws
        // IndexOutOfBoundsException.
        mlist.add(mlist.size()-1, bean);
        notifyDataSetChanged();
    }

    /**
     * 添加多个
     */
    public void addMulti(List<ImageUploadBean> list) {
        // Same rule as addSingle: the whole batch goes in, in order, ahead of the last entry.
        mlist.addAll(mlist.size()-1, list);
        notifyDataSetChanged();
    }

    /**
     * 获取全部数据
     */
    public List<ImageUploadBean> getAllPics() {
        // Returns the live list rather than a copy. Changes made through it appear after the next
        // notifyDataSetChanged.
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
        PublishNotePicAdapter.ViewHolder holder;
        // A new row view gets its holder stored as the tag. A reused view hands its holder back,
        // so findViewById runs once per view.
        if (view == null) {
            holder = new PublishNotePicAdapter.ViewHolder();
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_publicnote_pic, null);
            holder.publishpic = (ImageView) view.findViewById(R.id.publishpic);
            view.setTag(holder);
        } else {
            holder = (PublishNotePicAdapter.ViewHolder) view.getTag();
        }
        // Source "empty" marks the placeholder that stands for adding a picture.
        if ("empty".equals(mlist.get(position).getSource())) {
            Drawable drawable = AppCompatResources.getDrawable(mcontext, R.mipmap.tianjiatupian);
            holder.publishpic.setImageDrawable(drawable);
        } else if ("camera".equals(mlist.get(position).getSource())) {
            try {
                FileInputStream fis = new FileInputStream(mlist.get(position).getImagepath());
                // The camera file is decoded at full size, then scaled by half in each direction
                // with filtering: 4000×3000 becomes 2000×1500.
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                fis.close();
                Matrix matrix = new Matrix();
                matrix.setScale(0.5f, 0.5f);
                Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                holder.publishpic.setImageBitmap(bm);
            } catch (IOException e) {
                // If the file is missing, the error is logged and the view is cleared.
                e.printStackTrace();
                holder.publishpic.setImageDrawable(null);
            }
        } else {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 decodes every fourth pixel in each direction: 4000×3000 comes
                // out as 1000×750, a sixteenth of the pixels.
                options.inSampleSize = 4;
                // The stored path is turned into a Uri so the ContentResolver can open it.
                Uri uri = PubFunction.getUri( mlist.get(position).getImagepath(),mcontext);
                InputStream is = mcontext.getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                is.close();
                holder.publishpic.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure clears the image, so a reused view does not keep its previous
                // picture.
                holder.publishpic.setImageDrawable(null);
            }

        }
        return view;
    }

    private class ViewHolder {
        private ImageView publishpic;
    }
}
