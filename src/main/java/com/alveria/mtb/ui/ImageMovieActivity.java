/*
 * Builds a two-tab pager of an image-list fragment and a video-list fragment, with a
 * SmartTabLayout strip tied to it. The intent's "position" picks which fragment receives the
 * intent's "weburl" and which tab opens first, and the other fragment gets an empty URL. The video
 * tab is added only when MoiveJsoupBeanManager holds at least one bean. In that case the first
 * bean is made the current one.
 */
package com.alveria.mtb.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alveria.mtb.R;
import com.alveria.mtb.adapter.MenuApadter;
import com.alveria.mtb.adapter.NoScrollViewPager;
import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.bean.FragmentInfo;
import com.alveria.mtb.fragment.CosImageListFragment;
import com.alveria.mtb.fragment.CosMovieListFragment;
import com.alveria.mtb.utils.maneger.MoiveJsoupBeanManager;

import java.util.ArrayList;
import java.util.List;

public class ImageMovieActivity extends BaseActivity {

    @BindView(R.id.viewpagertab)
    public SmartTabLayout viewpagertab;
    @BindView(R.id.vp)
    public NoScrollViewPager viewpager;

    public List<FragmentInfo> mList = new ArrayList<>();
    public int position = 0;

    /**
     * 初始化SmartTabLayout和ViewPager
     */
    private void initSmartTablayoutAndViewPager() {

        // Defaults to 3 when absent, which falls to the default branch below and becomes 0.
        position = getIntent().getIntExtra("position", 3);
        String weburl = getIntent().getStringExtra("weburl");

        viewpager.setNoScroll(false);

        if (MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans().size() > 0) {
            MoiveJsoupBeanManager.getInstance().setMoiveJsoupBean(MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans().get(0));
        }

        FragmentInfo cosImageListFragment = new FragmentInfo("图片", CosImageListFragment.newInstance(""));
        FragmentInfo cosMovieListFragment = new FragmentInfo("视频", CosMovieListFragment.newInstance(""));
        // Only 0 and 1 pass weburl on. For example, position 1 gives the video fragment weburl,
        // leaves the image fragment with "", and opens on tab 1.
        switch (position) {
            case 0:
                cosImageListFragment = new FragmentInfo("图片", CosImageListFragment.newInstance(weburl));
                break;
            case 1:
                cosMovieListFragment = new FragmentInfo("视频", CosMovieListFragment.newInstance(weburl));
                break;
            default:
                position = 0;
                break;
        }
        mList.add(cosImageListFragment);
        if (MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans().size() > 0) {
            mList.add(cosMovieListFragment);
        }

        viewpager.setAdapter(new MenuApadter(getSupportFragmentManager(), mList));
        viewpager.setOffscreenPageLimit(1);
        // With no video beans the pager has one page, and ViewPager clamps a requested index of 1
        // to 0.
        viewpager.setCurrentItem(position);
        viewpagertab.setViewPager(viewpager);

    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        initSmartTablayoutAndViewPager();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.image_movie_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }
}
