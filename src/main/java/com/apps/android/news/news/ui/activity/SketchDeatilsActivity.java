/*
 * Full-screen gallery of one news item's pictures. onCreate reads the item id from the "newsId"
 * extra and asks DSFAServiceManager.getNewsImages for the pictures; showImages then turns them
 * into ImageViews that a ViewPager pages through. The url, desc and imgs lists are filled in step
 * by index, so page i matches entry i of each list. A page-change listener keeps the counter and
 * the description in step with the shown picture, and the back icon closes the screen. Until the
 * reply arrives the pager has no adapter, and on error nothing is shown.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.android.news.news.R;
import com.apps.android.news.news.api.service.DSFAServiceManager;
import com.apps.android.news.news.model.DSFAModel;
import com.apps.android.news.news.model.Image;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SketchDeatilsActivity extends BaseActivity {
    private Intent intent;  // Intent

    private ViewPager pager;  //viewPager切换效果

    private TextView sketch_details_description; // 图集描述

    private TextView sketch_details_num;   // 图片当前下标

    private TextView sketch_details_total;  // 图片数量
    private ImageView back_icon;//返回

    private String newsId;  // 新闻ID
    private List<String> url = new ArrayList<>();//图片url集合
    private List<Image> images;    //图片集合
    /**
     * Picture descriptions, at the same index as the matching entry in url.
     */
    private List<String> desc = new ArrayList<>();
    /**
     * One ImageView per url, built once in showImages; the adapter hands out these same instances
     * as its pages.
     */
    private List<ImageView> imgs = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sketch_deatils);
        // The views must be found before the request is sent, because showImages writes to them.
        initFindById();
        images = new ArrayList<>();
        intent = getIntent();

        newsId = intent.getStringExtra("newsId");
        DSFAServiceManager.getNewsImages(newsId, new DSFAServiceManager.DSFACallback() {
            @Override
            public void success(DSFAModel dsfaModel) {
                showImages(dsfaModel.getImages());
            }

            @Override
            public void error(DSFAServiceManager.DSFAError error) {
            }
        });
        setListener();

    }

    /**
     * Fills the pager, the counter and the description from the news item's pictures.
     */
    private void showImages(List<Image> newsImages) {
        images = newsImages;
        // Copies each picture's url and description into the parallel lists; the lists are added
        // to, not cleared.
        for (int i=0;i<images.size();i++){
            url.add(images.get(i).getImgUrl());
            desc.add(images.get(i).getDesc());
        }
        // With no pictures, the counter and description keep their layout text and the pager gets
        // zero pages.
        if (images.size()!=0){
            // The total is the url count, so five pictures show "5" while the counter starts at
            // "1".
            sketch_details_total.setText(url.size()+"");
            sketch_details_num.setText("1");
            sketch_details_description.setText(desc.get(0));
        }
        for (int i = 0;i<url.size();i++){
            ImageView imageView = new ImageView(SketchDeatilsActivity.this);
            // Glide fills each view asynchronously, and a load that fails shows
            // ic_picker_imagefail.
            Glide.with(SketchDeatilsActivity.this).load(url.get(i)).error(R.drawable.ic_picker_imagefail).into(imageView);
            imgs.add(imageView);
        }
        DetailsAdapter adapter = new DetailsAdapter();
        pager.setAdapter(adapter);
    }

    /**
     * 初始化各种控件
     */
    private void initFindById() {

        pager = findViewById(R.id.sketch_details_vp);

        sketch_details_description = findViewById(R.id.sketch_details_description);

        sketch_details_num = findViewById(R.id.sketch_details_num);

        sketch_details_total = findViewById(R.id.sketch_details_total);

        back_icon = findViewById(R.id.back_icon);
    }


    /**
     * 设置组件监听事件
     */
    private void setListener() {

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.i("-onPageSelected-", "position: " + position);
                //  设置选择的是第几张图片
                sketch_details_num.setText((position + 1) + "");
                // desc shares the page's index, so position 2 shows the third description beside
                // the counter "3".
                sketch_details_description.setText(desc.get(position));
            }
        });
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Pages are the prebuilt ImageViews, so the adapter never creates a view; it only attaches and
     * detaches the instance stored for each position.
     */
    class DetailsAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // matches each page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imgs.get(position));

            return imgs.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page's view; the view stays in imgs and is attached again when the page
            // comes back.
            container.removeView(imgs.get(position));
        }
    }
}
