/*
 * Builds a home screen that fills a banner, a two-column grid and a vertical list from items
 * parsed from the source beans held by CosJsoupBeanManager and MoiveJsoupBeanManager. createView
 * binds the views and applies two stored switches. It then creates the adapters and banner, starts
 * the three loads, and registers manager calls that rerun them later. Each load parses on a new
 * thread, then on the UI thread clears its list, keeps the first four items only when at least
 * four came back, and refreshes its adapter or restarts the banner. Clicks either rewrite the
 * manager's current bean and open a catalog screen, hand the chosen item to CosPlayBeanManager and
 * a web presenter, or start other activities with extras; while the fragment is resumed, a url
 * from FilmInspectionUtils opens CosMovieActivity.
 */
package com.alveria.mtb.fragment;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseFragment;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.resolution.CosPlayJsoup;
import com.alveria.mtb.resolution.CosPlayMoiveJsoup;
import com.alveria.mtb.resolution.WebViewPresenter;
import com.alveria.mtb.resolution.bean.JsoupCall;
import com.alveria.mtb.resolution.web.WebUrlInterface;
import com.alveria.mtb.ui.CosMovieActivity;
import com.alveria.mtb.ui.ImageMovieActivity;
import com.alveria.mtb.ui.SearchActivity;
import com.alveria.mtb.utils.FilmInspectionUtils;
import com.alveria.mtb.utils.GlideImageLoader;
import com.alveria.mtb.utils.maneger.ActivityManagerUtil;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;
import com.alveria.mtb.utils.maneger.CosPlayBeanManager;
import com.alveria.mtb.utils.maneger.MoiveJsoupBeanManager;
import com.alveria.mtb.view.QRDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Indexfragment extends BaseFragment {
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.cosplay)
    public ImageView cosplay;
    @BindView(R.id.uniform)
    public ImageView uniform;
    @BindView(R.id.photo)
    public ImageView photo;
    @BindView(R.id.privateroom)
    public ImageView privateroom;
    @BindView(R.id.title4)
    public TextView title4;
    @BindView(R.id.date4)
    public TextView date4;
    @BindView(R.id.views4)
    public TextView views4;
    @BindView(R.id.title5)
    public TextView title5;
    @BindView(R.id.date5)
    public TextView date5;
    @BindView(R.id.views5)
    public TextView views5;
    @BindView(R.id.searchView)
    public TextView searchView;
    @BindView(R.id.download)
    public ImageView download;
    @BindView(R.id.domestic)
    public ImageView domestic;
    @BindView(R.id.classification)
    public ImageView classification;
    @BindView(R.id.hg_girlgroup)
    public ImageView hgGirlgroup;
    @BindView(R.id.hg_anchor)
    public ImageView hgAnchor;
    @BindView(R.id.touxiang)
    public ImageView touxiang;
    @BindView(R.id.ll_video)
    public LinearLayout llVideo;
    @BindView(R.id.tv_image_more)
    public TextView tvImageMore;
    @BindView(R.id.tv_video_more)
    public TextView tvVideoMore;
    @BindView(R.id.video_title)
    public LinearLayout videoTitle;
    @BindView(R.id.rv_cos)
    public RecyclerView rvCos;
    @BindView(R.id.rv_movie)
    public RecyclerView rvMovie;
    /**
     * Kept from createView so onDestroy can release the same bindings.
     */
    public Unbinder unbinder;
    /**
     * Backs CosbaseQuickAdapter, which is built over this list object, so loads clear and refill
     * it in place instead of assigning a new list; grid clicks index into it by adapter position.
     */
    public List<CosPlayBean> cosPlayBeanList = new ArrayList<>();
    /**
     * Backs MoviebaseQuickAdapter in the same way; a list click passes it and the clicked item to
     * CosPlayBeanManager.
     */
    public List<CosPlayBean> moviePlayBeanList = new ArrayList<>();
    /**
     * Holds the items shown in the banner; OnBannerClick indexes it by banner position, so its
     * order must match the images list handed to the banner.
     */
    public List<CosPlayBean> BannercosPlayBeanList = new ArrayList<>();
    /**
     * Raw adapter types created in intiView; both loaders call notifyDataSetChanged on them, so
     * intiView has to run before intiData.
     */
    public BaseQuickAdapter CosbaseQuickAdapter;
    public BaseQuickAdapter MoviebaseQuickAdapter;

    /**
     * Only sets the style, image loader and click listener; images and titles arrive later through
     * bannerData, which also calls start.
     */
    private void initBanner() {
        //设置样式
        banner.setBannerStyle(5);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner opens items through source index 1, the source they were parsed from.
                // The shared current bean is replaced first so that setUrl and
                // StartCatalogActivity both act on it.
                CosJsoupBeanManager.getInstance().setCosJsoupBean(CosJsoupBeanManager.getInstance().getCosJsoupBeans().get(1));
                // The clicked banner item's url is written into the current bean just selected,
                // and that bean is what the catalog screen is opened with.
                CosJsoupBeanManager.getInstance().getCosJsoupBean().setUrl(BannercosPlayBeanList.get(position).getUrl());
                ActivityManagerUtil.getInstance().StartCatalogActivity(getActivity(), CosJsoupBeanManager.getInstance().getCosJsoupBean());
            }
        });
    }

    /**
     * 初始化cos
     */
    private void initCosPlay() {
        // With no source beans there is nothing to parse; the call registered on
        // CosJsoupBeanManager in createView runs this again when invoked.
        if (CosJsoupBeanManager.getInstance().getCosJsoupBeans().size() <= 0) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Parsing runs on the worker thread. The list is cleared and refilled on the UI
                // thread, where the adapter is notified.
                List<CosPlayBean> list = new ArrayList<>();
                //添加解析数据
                CosJsoupBeanManager.getInstance().setCosJsoupBean(CosJsoupBeanManager.getInstance().getCosJsoupBeans().get(0));
                list.addAll(CosPlayJsoup.get(CosJsoupBeanManager.getInstance().getCosJsoupBean()));

                // The fragment may have been detached while parsing ran. In that case the list
                // stays as it was and no refresh is posted.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cosPlayBeanList.clear();
                        // Fewer than four results leave the grid empty rather than partly filled:
                        // 3 parsed items show nothing, while 10 show items 0 to 3.
                        if (list.size() >= 4) {
                            cosPlayBeanList.add(list.get(0));
                            cosPlayBeanList.add(list.get(1));
                            cosPlayBeanList.add(list.get(2));
                            cosPlayBeanList.add(list.get(3));
                        }
                        // Notified even when the list stayed empty, so rows from an earlier load
                        // are removed.
                        CosbaseQuickAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * 初始化Movie
     */
    private void initMoviePlay() {

        // Same guard as initCosPlay, against the movie source list.
        if (MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans().size() <= 0) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The parser reports through a JsoupCall instead of returning a list, so the
                // result is handled inside Call and posted from there to the UI thread.
                CosPlayMoiveJsoup.get(MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans().get(0), new JsoupCall() {
                    @Override
                    public void Call(Object o) {
                        List<CosPlayBean> list = new ArrayList<>();
                        // The callback object is cast to a list of CosPlayBean without a check;
                        // any other type makes this line throw ClassCastException.
                        list.addAll((List<? extends CosPlayBean>) o);
                        // The list is only changed and refreshed, on the UI thread, while the host
                        // activity is still alive.
                        if (ActivityUtils.isActivityAlive(getActivity())) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    moviePlayBeanList.clear();
                                    // As in the grid, fewer than four parsed items empty the list
                                    // and four or more keep items 0 to 3.
                                    if (list.size() >= 4) {
                                        moviePlayBeanList.add(list.get(0));
                                        moviePlayBeanList.add(list.get(1));
                                        moviePlayBeanList.add(list.get(2));
                                        moviePlayBeanList.add(list.get(3));
                                    }
                                    MoviebaseQuickAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * Each of the three loads starts its own thread, so their results can land in any order; each
     * one writes only its own list and view.
     */
    private void intiData() {
        initCosPlay();
        initMoviePlay();
        bannerData();
    }

    /**
     * Must run before intiData: it creates both adapters that the loaders refresh and sets up the
     * banner that bannerData later starts.
     */
    private void intiView() {
        // Each grid row shows date, watch count and title from the item, and Glide loads the
        // item's image url into the row's image view using the host activity.
        CosbaseQuickAdapter = new BaseQuickAdapter<CosPlayBean, BaseViewHolder>(R.layout.item_cos, cosPlayBeanList) {

            @Override
            public void convert(BaseViewHolder helper, CosPlayBean item) {
                ImageView iv = helper.getView(R.id.iv);
                TextView title = helper.getView(R.id.title);
                TextView views = helper.getView(R.id.views);
                TextView date = helper.getView(R.id.date);

                date.setText(item.getDatetime());
                views.setText(item.getWatchNum());
                title.setText(item.getTitile());

                Glide.with(getActivity())
                        .load(item.getImageUrl())
                        .into(iv);
            }
        };
        // Two columns, so the four loaded items form two rows.
        rvCos.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvCos.setAdapter(CosbaseQuickAdapter);
        CosbaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid clicks select source 0, the source initCosPlay parsed these items from,
                // then put the clicked item's url into that bean before the catalog screen opens.
                CosJsoupBeanManager.getInstance().setCosJsoupBean(CosJsoupBeanManager.getInstance().getCosJsoupBeans().get(0));
                CosJsoupBeanManager.getInstance().getCosJsoupBean().setUrl(cosPlayBeanList.get(position).getUrl());
                ActivityManagerUtil.getInstance().StartCatalogActivity(getActivity(), CosJsoupBeanManager.getInstance().getCosJsoupBean());
            }
        });

        // Binds c_plus_item rows the same way as the grid adapter, using that layout's view ids.
        MoviebaseQuickAdapter = new BaseQuickAdapter<CosPlayBean, BaseViewHolder>(R.layout.c_plus_item, moviePlayBeanList) {
            @Override
            public void convert(BaseViewHolder helper, CosPlayBean item) {
                ImageView iv = helper.getView(R.id.videopic2);
                TextView title = helper.getView(R.id.title7);
                TextView views = helper.getView(R.id.views7);
                TextView date = helper.getView(R.id.date7);

                date.setText(item.getDatetime());
                views.setText(item.getWatchNum());
                title.setText(item.getTitile());

                Glide.with(getActivity())
                        .load(item.getImageUrl())
                        .into(iv);
            }
        };
        rvMovie.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMovie.setAdapter(MoviebaseQuickAdapter);
        MoviebaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position, the whole movie list and the chosen item are stored in
                // CosPlayBeanManager before the web view opens with the chosen item's url.
                CosPlayBeanManager.getInstance().setPosition(position);
                CosPlayBeanManager.getInstance().setCosPlayBeanList(moviePlayBeanList);
                CosPlayBeanManager.getInstance().setCosPlayBean(moviePlayBeanList.get(position));
                WebViewPresenter.getInstance(getActivity()).showWeb(getActivity(), moviePlayBeanList.get(position).getUrl());
            }
        });
        // Placed last so the banner has its loader and listener before intiData triggers
        // bannerData.
        initBanner();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.index_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        Log.e(TAG, "createView: " + SPUtils.getInstance().getString("VIDEOSWITCH"));
        // Only the exact stored value "0" makes the video list and its header visible; any other
        // value leaves the visibility the layout gives them.
        if (SPUtils.getInstance().getString("VIDEOSWITCH").equals("0")) {
            llVideo.setVisibility(View.VISIBLE);
            videoTitle.setVisibility(View.VISIBLE);
        }

        // With the value "1", location and storage permissions are requested through
        // PermissionUtils, with no result callbacks attached.
        if (SPUtils.getInstance().getString("ADVERTISINGSWITCH").equals("1")) {
            PermissionUtils.permission(PermissionConstants.LOCATION).request();
            PermissionUtils.permission(PermissionConstants.STORAGE).request();
        }


        //初始化View
        intiView();
        //加载网络数据
        intiData();

        // Replaces any call held by CosJsoupBeanManager; when invoked it reruns initCosPlay and
        // bannerData on the UI thread, and both hand their parsing to new threads. onDestroy
        // clears it.
        CosJsoupBeanManager.getInstance().setCall(new CosJsoupBeanManager.Call() {
            @Override
            public void call() {
                Log.e(TAG, "call: initCosPlay");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initCosPlay();
                        bannerData();
                    }
                });

            }
        });

        // Movie counterpart of the call above, rerunning only initMoviePlay.
        MoiveJsoupBeanManager.getInstance().setCall(new MoiveJsoupBeanManager.Call() {
            @Override
            public void call() {
                Log.e(TAG, "call: initMoviePlay");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initMoviePlay();
                    }
                });
            }
        });
        return view;
    }

    //重写onDestroy方法并调用unbinder的unbind方法
    @Override

    public void onDestroy() {
        super.onDestroy();
        // Unbinding releases the ButterKnife view bindings made in createView. The managers drop
        // this fragment's calls, so a late list reaches no fragment that is gone.
        unbinder.unbind();
        CosJsoupBeanManager.getInstance().setCall(null);
        MoiveJsoupBeanManager.getInstance().setCall(null);
    }

    /**
     * The banner parses source index 1, so fewer than two source beans return early with the
     * banner untouched. images and titles are new lists on each call and are only filled on the UI
     * thread.
     */
    public void bannerData() {
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (CosJsoupBeanManager.getInstance().getCosJsoupBeans().size() <= 1) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CosPlayBean> list = new ArrayList<>();
                //添加解析数据
                if (CosJsoupBeanManager.getInstance().getCosJsoupBeans().size() < 1) {
                    ToastUtils.showShort("轮播图加载失效");
                    return;
                }
                // Banner items are parsed from source 1, the source their clicks open through.
                list.addAll(CosPlayJsoup.get(CosJsoupBeanManager.getInstance().getCosJsoupBeans().get(1)));
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BannercosPlayBeanList.clear();
                        // Same four-item rule: fewer than four parsed items give the banner empty
                        // image and title lists.
                        if (list.size() >= 4) {
                            BannercosPlayBeanList.add(list.get(0));
                            BannercosPlayBeanList.add(list.get(1));
                            BannercosPlayBeanList.add(list.get(2));
                            BannercosPlayBeanList.add(list.get(3));
                        }
                        // Images and titles are added in the order of BannercosPlayBeanList, so
                        // banner position n maps to list index n in OnBannerClick. The banner then
                        // gets a 5000 ms delay and is started last.
                        for (CosPlayBean cosPlayBean : BannercosPlayBeanList) {
                            images.add(cosPlayBean.getImageUrl());
                            titles.add(cosPlayBean.getTitile());
                        }
                        //设置图片集合
                        banner.setImages(images);
                        //设置标题集合
                        banner.setBannerTitles(titles);
                        //设置轮播时间
                        banner.setDelayTime(5000);
                        //banner设置方法全部调用完毕时最后调用
                        banner.start();
                    }
                });
            }
        }).start();
    }


    /**
     * One handler covers fourteen view ids; touxiang and date4 have no case and fall to default,
     * so their clicks do nothing.
     */
    @OnClick({R.id.tv_image_more, R.id.tv_video_more, R.id.touxiang, R.id.searchView, R.id.download,
            R.id.classification, R.id.date4, R.id.photo, R.id.privateroom, R.id.uniform, R.id.domestic,
            R.id.hg_anchor, R.id.hg_girlgroup, R.id.cosplay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each category tile opens ImageMovieActivity with a position extra and a weburl
            // extra; the first four tiles pass position 0, and the later tiles pass 1.
            case R.id.cosplay:
                Intent intent6 = new Intent();
                intent6.setClass(getActivity(), ImageMovieActivity.class);
                intent6.putExtra("position", 0);
                intent6.putExtra("weburl", "https://www.cosplaymore.com/list-31-1.html");
                ActivityUtils.startActivity(intent6);
                return;
            case R.id.uniform:
                Intent intent5 = new Intent();
                intent5.setClass(getActivity(), ImageMovieActivity.class);
                intent5.putExtra("position", 0);
                intent5.putExtra("weburl", "https://www.cosplaymore.com/list-75-1.html");
                ActivityUtils.startActivity(intent5);
                return;
            case R.id.photo:
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), ImageMovieActivity.class);
                intent2.putExtra("position", 0);
                intent2.putExtra("weburl", "https://www.cosplaymore.com//list-66-1.html");
                ActivityUtils.startActivity(intent2);
                return;
            case R.id.privateroom:
                Intent intent4 = new Intent();
                intent4.setClass(getActivity(), ImageMovieActivity.class);
                intent4.putExtra("position", 0);
                intent4.putExtra("weburl", "https://www.cosplaymore.com//list-67-1.html");
                ActivityUtils.startActivity(intent4);
                return;
            case R.id.classification:
                // Opens ImageMovieActivity without any extras, unlike the tiles above.
                ActivityUtils.startActivity(ImageMovieActivity.class);
                return;
            case R.id.searchView:
                ActivityUtils.startActivity(SearchActivity.class);
                return;
            // The two "more" links pass an empty weburl, with position 0 for images and 1 for
            // video.
            case R.id.tv_image_more:
                Intent intent8 = new Intent();
                intent8.setClass(getActivity(), ImageMovieActivity.class);
                intent8.putExtra("position", 0);
                intent8.putExtra("weburl", "");
                ActivityUtils.startActivity(intent8);
                return;
            case R.id.tv_video_more:
                Intent intent9 = new Intent();
                intent9.setClass(getActivity(), ImageMovieActivity.class);
                intent9.putExtra("position", 1);
                intent9.putExtra("weburl", "");
                ActivityUtils.startActivity(intent9);
                return;
            case R.id.hg_girlgroup:
                Intent intent = new Intent();
                intent.setClass(getActivity(), ImageMovieActivity.class);
                intent.putExtra("position", 1);
                intent.putExtra("weburl", "http://www.yaojiwu.com/luxiang/1.html");
                ActivityUtils.startActivity(intent);
                return;
            case R.id.hg_anchor:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), ImageMovieActivity.class);
                intent1.putExtra("position", 1);
                intent1.putExtra("weburl", "http://www.yaojiwu.com/list/1.html");
                ActivityUtils.startActivity(intent1);
                return;
            case R.id.download://二维码
                // The QR dialog is only built on API level 23 and up; on older devices this click
                // does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {            //如果 API level 是大于等于 23(Android 6.0) 时
                    new QRDialog(getActivity(),getResources().getColor(R.color.color_zhu));
                }
                return;
            case R.id.domestic:
                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), ImageMovieActivity.class);
                intent3.putExtra("position", 1);
                intent3.putExtra("weburl", "http://www.yaojiwu.com/weipai/1.html");
                ActivityUtils.startActivity(intent3);
                break;
            default:
                break;

        }
    }

    @Override
    public void onPause() {
        // Registration happens in onResume, so only a resumed fragment receives urls.
        super.onPause();
        // Set again in onResume; a paused or finished fragment gets no url.
        FilmInspectionUtils.getInstance().setCall(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler posts to the UI thread, destroys the web presenter's view, then opens
        // CosMovieActivity with the received url as the "MovieUrl" extra.
        FilmInspectionUtils.getInstance().setCall(new WebUrlInterface() {
            @Override
            public void call(String url) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebViewPresenter.getInstance(getActivity()).destory();
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), CosMovieActivity.class);
                        intent1.putExtra("MovieUrl", url);
                        ActivityUtils.startActivity(intent1);
                    }
                });

            }
        });
    }

}
