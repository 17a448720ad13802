/*
 * Reads the image addresses from the intent and hands them to a ViewPager. Its adapter builds one
 * ImageView per page and loads the picture into it with Picasso. The pager then jumps to the
 * requested page.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvora.chuichuishuidianuser.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the pictures of the "imgs" String[] extra full screen, one per page, starting at the
 * "index" extra.
 */
public class PicturesActivity extends BaseActivity {

    private String[] imgs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pictures;
    }

    @Override
    protected void initView() {
        // This extra must be present, because getCount reads its length.
        imgs = getIntent().getStringArrayExtra("imgs");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, so the pager matches views to pages
                // by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PicturesActivity.this);
                // Picasso loads asynchronously: the page is added empty and fills in when the
                // image arrives.
                Picasso.with(PicturesActivity.this).load(imgs[position]).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed, so the container holds only the pages it
                // keeps.
                container.removeView((View) object);
            }
        });
        // The default of 0 opens the first picture, and ViewPager clamps an out-of-range index.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void initData() {

    }
}
