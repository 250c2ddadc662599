/*
 * Shows a scrollable list of video entries fetched by CosPlayMoiveJsoup, with a row of category
 * tabs above it. initData takes the beans held by MoiveJsoupBeanManager, loads the first one
 * through UpdateRc and fills the tabs from their categories; a MoiveJsoupBean posted on EventBus
 * reloads the list the same way. Reaching the end of the list calls NextRc, which fetches the last
 * item's next link on a new thread and appends the results on the UI thread, while Nexts remembers
 * links already requested. Tapping an entry stores the list and position in CosPlayBeanManager and
 * opens its url in WebViewPresenter. While the fragment is resumed, a url reported through
 * FilmInspectionUtils starts CosMovieActivity.
 */
package com.alveria.mtb.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseFragment;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.bean.ImageUrlTypeBean;
import com.alveria.mtb.bean.TopTypeBean;
import com.alveria.mtb.resolution.CosPlayMoiveJsoup;
import com.alveria.mtb.resolution.WebViewPresenter;
import com.alveria.mtb.resolution.bean.JsoupCall;
import com.alveria.mtb.resolution.bean.MoiveJsoupBean;
import com.alveria.mtb.resolution.web.WebUrlInterface;
import com.alveria.mtb.ui.CosMovieActivity;
import com.alveria.mtb.utils.FilmInspectionUtils;
import com.alveria.mtb.utils.GsonUtil;
import com.alveria.mtb.utils.maneger.CosPlayBeanManager;
import com.alveria.mtb.utils.maneger.MoiveJsoupBeanManager;
import com.alveria.mtb.view.MovieSelectDialog;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CosMovieListFragment extends BaseFragment {
    @BindView(R.id.cos_rv)
    public RecyclerView cosRv;
    /**
     * Backs the main adapter and is handed to CosPlayBeanManager on a tap; UpdateRc empties it
     * before each fetch and again when results arrive, and NextRc appends to it.
     */
    public List<CosPlayBean> cosPlayBeanList = new ArrayList<>();
    public Unbinder unbinder;
    /**
     * Gets one entry per manager bean on each initData run and is read only to build the tabs.
     */
    public List<ImageUrlTypeBean> imageUrlTypeBeans = new ArrayList<>();
    public BaseQuickAdapter TopBaseQuickAdapter;
    /**
     * Holds the next-page links already requested for the current list; UpdateRc empties it so a
     * newly chosen bean pages from its start.
     */
    public List<String> Nexts = new ArrayList<>();
    /**
     * Replaced in initAdapter when the 'weburl' argument is non-empty.
     */
    public String weburl = "http://www.yaojiwu.com/list/1.html";
    @BindView(R.id.cos_top_rv)
    public RecyclerView cosTopRv;
    /**
     * Holds the tabs shown in cosTopRv; after a tap, only the tapped tab has isClick set.
     */
    public List<TopTypeBean> topType = new ArrayList<>();

    /**
     * Builds a fresh main adapter over cosPlayBeanList and attaches it to cosRv, replacing any
     * earlier one so load-more state starts over; UpdateRc calls it on every reload.
     */
    private void IntiBaseAdapter() {
        baseQuickAdapter = new BaseQuickAdapter(R.layout.c_plus_item, cosPlayBeanList) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                CosPlayBean cosPlayBean = (CosPlayBean) item;
                ImageView videopic2 = helper.getView(R.id.videopic2);
                TextView title7 = helper.getView(R.id.title7);
                TextView views7 = helper.getView(R.id.views7);
                TextView date7 = helper.getView(R.id.date7);
                date7.setText(cosPlayBean.getDatetime());
                views7.setText(cosPlayBean.getWatchNum());
                title7.setText(cosPlayBean.getTitile());
                Glide.with(getActivity())
                        .load(cosPlayBean.getImageUrl())
                        .into(videopic2);
            }
        };
        // The position indexes cosPlayBeanList, the adapter's own data, so the same index is
        // stored in the manager and used to pick the url.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CosPlayBeanManager.getInstance().setPosition(position);
                CosPlayBeanManager.getInstance().setCosPlayBeanList(cosPlayBeanList);
                CosPlayBeanManager.getInstance().setCosPlayBean(cosPlayBeanList.get(position));
                WebViewPresenter.getInstance(getActivity()).showWeb(getActivity(), cosPlayBeanList.get(position).getUrl());
            }
        });
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Needs at least one loaded item. NextRc fetches the last item's next link through
                // a copy of the manager's current bean, because the fetch reads the bean's url.
                NextRc(cosPlayBeanList.get(cosPlayBeanList.size() - 1).getNext(), MoiveJsoupBeanManager.getInstance().getMoiveJsoupBean());
            }
        }, cosRv);
        cosRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        cosRv.setAdapter(baseQuickAdapter);
    }

    /**
     * Replaced by every IntiBaseAdapter call, so the callbacks read this field instead of keeping
     * their own reference.
     */
    public BaseQuickAdapter baseQuickAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.cos_activity, container, false);
        // Paired with the calls in onDestroyView, so a view made again registers once more.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // getArguments() must be non-null, which newInstance ensures; a missing or empty value
        // keeps the default.
        String weburl1 = getArguments().getString("weburl", "");
        if (!StringUtils.isEmpty(weburl1)) {
            weburl = weburl1;
        }
        IntiBaseAdapter();
        TopBaseQuickAdapter = new BaseQuickAdapter(R.layout.top_item, topType) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                TopTypeBean bean = (TopTypeBean) item;
                TextView tv = helper.getView(R.id.tv);
                tv.setText(bean.getName());
                // Each bind resets the black style before applying the highlight, because a
                // recycled holder keeps the look of the item it showed before.
                CardView detailbut = helper.getView(R.id.detailbut);
                detailbut.setBackgroundResource(R.drawable.bg_but_black);
                tv.setTextColor(getResources().getColor(R.color.color_black));
                if (bean.isClick()) {
                    detailbut.setBackgroundResource(R.drawable.bg_cs);
                    detailbut.setCardBackgroundColor(getResources().getColor(R.color.color_zhu));
                    tv.setTextColor(getResources().getColor(R.color.color_white));
                }
            }
        };
        TopBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tab is cleared before the tapped one is marked, so exactly one tab is
                // highlighted after the refresh.
                for (TopTypeBean tab : topType) {
                    tab.setClick(false);
                }
                topType.get(position).setClick(true);
                TopBaseQuickAdapter.notifyDataSetChanged();
                MovieSelectDialog.getInstance(getActivity()).showLoad(getActivity(), topType.get(position));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // With no beans in the manager, the list and the tabs stay empty.
        if (MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans().size() > 0) {
            UpdateRc(MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans().get(0));
            // The first bean also becomes the manager's current bean, which NextRc later copies
            // when paging.
            MoiveJsoupBeanManager.getInstance().setMoiveJsoupBean(MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans().get(0));
            for (MoiveJsoupBean moiveJsoupBean : MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans()) {
                imageUrlTypeBeans.add(new ImageUrlTypeBean(moiveJsoupBean.getMoiveJsoupBeanTitle(), moiveJsoupBean));
                Log.e(TAG, "initData: " + moiveJsoupBean.getFirstClassCategory());
            }
            // one top tab per distinct first-class category
            for (ImageUrlTypeBean imageUrlTypeBean : imageUrlTypeBeans) {
                TopTypeBean topTypeBean = new TopTypeBean();
                topTypeBean.setName(imageUrlTypeBean.getMoiveJsoupBean().getFirstClassCategory());
                // Counts tabs with the same name. For categories A, B, A this yields the tabs A
                // and B.
                int sameName = 0;
                for (TopTypeBean existing : topType) {
                    if (existing.getName().equals(topTypeBean.getName())) {
                        sameName++;
                    }
                }
                if (sameName == 0) {
                    topType.add(topTypeBean);
                }
                if (topType.size() == 0) {
                    topType.add(topTypeBean);
                }
            }
            TopBaseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // Repeats the cosRv setup that IntiBaseAdapter already did for the current adapter.
        cosRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        cosRv.setAdapter(baseQuickAdapter);
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        cosTopRv.setLayoutManager(ms);
        // Replaces the horizontal LinearLayoutManager set on the line before, so the tabs are laid
        // out by FlowLayoutManager.
        cosTopRv.setLayoutManager(new FlowLayoutManager());
        cosTopRv.setAdapter(TopBaseQuickAdapter);
    }

    /**
     * Loads the page behind url and appends it to the list; moiveJsoupBean supplies the other
     * fetch settings. An empty or repeated link ends paging with loadMoreEnd, while a successful
     * fetch calls loadMoreComplete so the adapter can ask for more again.
     */
    private void NextRc(String url, MoiveJsoupBean moiveJsoupBean) {
        Log.e("NextRc", "NextRc: " + url);
        // an empty next-page url, or one that was already requested, means the list is exhausted
        if (StringUtils.isEmpty(url) || Nexts.contains(url)) {
            // The snackbar shows only on API 23 or later; loadMoreEnd runs at every level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SnackbarUtils.with(view).setMessage("已经拉倒最后了！").setBgColor(getResources().getColor(R.color.color_zhu)).show();
            }
            baseQuickAdapter.loadMoreEnd();
            return;
        }
        // Recorded before the fetch, so a second request for the same link ends paging instead of
        // loading the page twice.
        Nexts.add(url);
        if (!StringUtils.isEmpty(url)) {
            // A copy pointed at the link, so the shared bean keeps its first page.
            final MoiveJsoupBean page = GsonUtil.GsonToBean(GsonUtil.GsonString(moiveJsoupBean), MoiveJsoupBean.class);
            page.setUrl(url);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    CosPlayMoiveJsoup.get(page, new JsoupCall() {
                        @Override
                        public void Call(Object o) {
                            // The callback runs off the UI thread, so results are applied only
                            // while the activity is still in the stack, and the adapter is touched
                            // only inside runOnUiThread.
                            if (ActivityUtils.isActivityExistsInStack(getActivity())) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // New items go after the current ones, so positions
                                        // already shown keep their items.
                                        cosPlayBeanList.addAll((List<? extends CosPlayBean>) o);
                                        baseQuickAdapter.notifyDataSetChanged();
                                        baseQuickAdapter.loadMoreComplete();
                                    }
                                });
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Replaces the list with the first page for moiveJsoupBean. It empties the list and the paging
     * history, rebuilds the adapter, then fetches on a new thread. initData and the EventBus
     * handler call it.
     */
    private void UpdateRc(final MoiveJsoupBean moiveJsoupBean) {
        cosPlayBeanList.clear();
        Nexts.clear();
        IntiBaseAdapter();
        new Thread(new Runnable() {
            @Override
            public void run() {
                CosPlayMoiveJsoup.get(moiveJsoupBean, new JsoupCall() {
                    @Override
                    public void Call(Object o) {
                        // Results that arrive after the activity has left the stack are dropped.
                        if (ActivityUtils.isActivityExistsInStack(getActivity())) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Cleared with the refill on the UI thread, so results from
                                    // the previous bean never mix with the new ones.
                                    cosPlayBeanList.clear();
                                    cosPlayBeanList.addAll((List<? extends CosPlayBean>) o);
                                    baseQuickAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes createView: it clears the bound views and stops EventBus delivery, so no reload
        // reaches a fragment whose views are gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set again in onResume; a paused or finished fragment gets no url.
        FilmInspectionUtils.getInstance().setCall(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The work is posted with runOnUiThread so the callback can come from any thread; the web
        // view is destroyed before CosMovieActivity opens with the url under 'MovieUrl'.
        FilmInspectionUtils.getInstance().setCall(new WebUrlInterface() {
            @Override
            public void call(final String url) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebViewPresenter.getInstance(getActivity()).destory();
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CosMovieActivity.class);
                        intent.putExtra("MovieUrl", url);
                        ActivityUtils.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * The url travels as the 'weburl' argument that initAdapter reads, so it is kept when the
     * fragment is re-created.
     */
    public static CosMovieListFragment newInstance(String s) {
        CosMovieListFragment cosMovieListFragment = new CosMovieListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("weburl", s);
        cosMovieListFragment.setArguments(bundle);
        return cosMovieListFragment;
    }

    /**
     * Runs on the main thread for each MoiveJsoupBean posted while the fragment is registered. It
     * makes the event the current bean, which later paging copies, and reloads the list from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowToastMessageEvent(MoiveJsoupBean event) {
        MoiveJsoupBeanManager.getInstance().setMoiveJsoupBean(event);
        UpdateRc(event);
    }
}
