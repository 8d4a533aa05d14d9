/*
 * Full-screen photo viewer that pages through a list of image URLs from its launch Intent,
 * starting at a chosen index. start packs the list and the index into the extras. initViews reads
 * them back, fills the pager and keeps a 1-based "current/total" counter in step with page
 * changes. The pager is released when the activity is destroyed.
 */
package com.solnorix.phantom.plugin.amap.poidetails.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.frame.base.BaseNavActivity;
import com.mb.lib.nav.lib.common.util.StatusBarUtil;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.poidetails.view.ImageViewPager;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看
 */

public class PhotoViewActivity extends BaseNavActivity {

    private ImageView backButton;
    private TextView currentNumberView;
    private TextView totalNumberView;
    private ImageViewPager imagePager;

    /**
     * Null when the Intent had no extras; startIndex then stays 0.
     */
    private List<String> photoUrls;
    private int startIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setStatusBarColor(this, Color.BLACK);
        StatusBarUtil.setStatusBarTextBlack(this, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        bindViews();
    }

    protected void bindViews() {
        backButton = findViewById(R.id.iv_back);
        currentNumberView = findViewById(R.id.tv_currentnumber);
        totalNumberView = findViewById(R.id.tv_allnumber);
        imagePager = findViewById(R.id.ip_imgpager);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // start stores the list with putSerializable, hence the cast back to ArrayList; a
            // missing index key reads as 0 through getInt's default.
            photoUrls = (ArrayList<String>) bundle.getSerializable(EXTRA_KEY_DATA);
            startIndex = bundle.getInt(EXTRA_KEY_CURRENT_INDEX);
        }
        setupPager();
    }

    private void setupPager() {
        // With no photos the pager and counters are left untouched, but the back button below is
        // still wired.
        if (!CollectionUtils.isEmpty(photoUrls)) {
            totalNumberView.setText("/" + photoUrls.size());
            // The numeric addition runs before the string concatenation, so startIndex 2 displays
            // "3" beside "/5" for five photos.
            currentNumberView.setText(startIndex + 1 + "");
            //设置图片列表
            imagePager.setImageUrls(photoUrls, true);
            //跳转位置
            imagePager.setCurrent(startIndex);
            //设置滑动监听
            imagePager.setOnPageChangeListener(new ImageViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int page) {
                    // Pager pages are 0-based, so page 0 shows as 1.
                    currentNumberView.setText((page + 1) + "");
                }
            });
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private static final String EXTRA_KEY_DATA = "key_data";
    private static final String EXTRA_KEY_CURRENT_INDEX = "key_curretn";

    public static void start(Context context, ArrayList<String> imageUrls, int currentIndex) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_DATA, imageUrls);
        bundle.putInt(EXTRA_KEY_CURRENT_INDEX, currentIndex);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the pager free its resources along with the activity.
        imagePager.release();
    }

}
