/*
 * Shows a three-page swipeable intro of full-screen images and opens MainActivity once the user
 * drags past the last page. onCreate decodes each image scaled toward the display size, keeps the
 * bitmaps in a list, and hands the three page views to a ViewPagerAdapter. The activity is its own
 * page-change listener: onPageScrollStateChanged records the scroll state that onPageScrolled
 * reads to detect that drag. When the UI is hidden, onTrimMemory clears the pages, recycles the
 * bitmaps and finishes the activity.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.ViewPagerAdapter;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.util.BitmapUtil;
import com.valmeto.mike.micourse.widget.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements ViewPager.OnPageChangeListener {
    //定义ViewPager对象
    private ViewPager viewPager;
    //定义ViewPager适配器
    private ViewPagerAdapter pagerAdapter;
    //定义一个ArrayList来存放View
    private List<View> pageViews;

    /**
     * Kept so onTrimMemory can recycle them; the recycle loop skips null entries.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

    /**
     * Latest state reported by onPageScrollStateChanged; it starts as idle.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils.setTransparentStatusBar(this);

        setContentView(R.layout.splash_activity);

        //要转化layout文件，需要使用LayoutInflater来完成
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        pageViews = new ArrayList<View>();

        // Screen size in pixels, passed as the requested width and height so each bitmap is
        // sampled down toward it.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        int width = getWindowManager().getDefaultDisplay().getWidth();

        LayoutInflater inflater = LayoutInflater.from(this);
        View view1 = inflater.inflate(R.layout.splash_subview1, null);
        ImageView splashImage1 = (ImageView) view1.findViewById(R.id.splash_image_1);
        Bitmap bitmap1 = BitmapUtil.decodeSampledBitmapFromResource(this, R.drawable.splash1, width, height);
        bitmaps.add(bitmap1);
        splashImage1.setImageBitmap(bitmap1);

        View view2 = inflater.inflate(R.layout.splash_subview2, null);
        ImageView splashImage2 = (ImageView) view2.findViewById(R.id.splash_image_2);
        Bitmap bitmap2 = BitmapUtil.decodeSampledBitmapFromResource(this, R.drawable.splash2, width, height);
        bitmaps.add(bitmap2);
        splashImage2.setImageBitmap(bitmap2);

        View view3 = inflater.inflate(R.layout.splash_subview3, null);
        ImageView splashImage3 = (ImageView) view3.findViewById(R.id.splash_image_3);
        Bitmap bitmap3 = BitmapUtil.decodeSampledBitmapFromResource(this, R.drawable.splash3, width, height);
        bitmaps.add(bitmap3);
        splashImage3.setImageBitmap(bitmap3);

        //将要分页显示的View装入数组中
        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);

        //创建PagerAdapter
        pagerAdapter = new ViewPagerAdapter(pageViews, this);

        //关联ViewPager并设置Adapter和监听器
        viewPager = (ViewPager) findViewById(R.id.vp_splashLayout);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        scrollState = arg0;
    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
        // On the last page the pager cannot move any further, so dragging with a pixel offset of 0
        // means the user is pulling past the end; with three pages, position 2 while dragging at
        // offset 0 opens MainActivity.
        if (position == pageViews.size() - 1 && scrollState == ViewPager.SCROLL_STATE_DRAGGING && arg2 == 0) {
            // Resetting the state keeps later scroll callbacks from starting MainActivity a second
            // time before finish takes effect.
            scrollState = ViewPager.SCROLL_STATE_IDLE;
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_UI_HIDDEN, which arrives when the UI is no longer visible, frees
        // anything; every other level is ignored.
        switch (level) {
            case  TRIM_MEMORY_UI_HIDDEN:
                pageViews.clear(); //清空页面
                int size = bitmaps.size();
                for (int i = 0; i < size; i++) {
                    if (bitmaps.get(i) != null) {
                        bitmaps.get(i).recycle();
                    }
                }
                // Finishing the activity means the cleared pages and the recycled bitmaps are not
                // shown again.
                finish();
                break;
            default:
                break;
        }
    }
}
