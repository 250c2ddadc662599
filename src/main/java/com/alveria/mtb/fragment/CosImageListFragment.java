/*
 * Two-column grid of scraped rows for the current CosJsoupBean rule, with a row of category tabs
 * above it. initData makes the first rule current, loads its first page, and builds one tab per
 * distinct first-class category. load reads a page on a new thread with CosPlayJsoup and applies
 * the rows on the UI thread, either replacing or appending. Load-more follows the last row's next
 * link and stops at an empty or already-requested link. A tapped tab opens ImageSelectDialog, and
 * the rule it posts on EventBus comes back through onCosJsoupBeanEvent and replaces the list.
 */
package com.alveria.mtb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseFragment;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.bean.TopTypeBean;
import com.alveria.mtb.resolution.CosPlayJsoup;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.utils.GsonUtil;
import com.alveria.mtb.utils.maneger.ActivityManagerUtil;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;
import com.alveria.mtb.view.ImageSelectDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture twin of CosMovieListFragment: the scraped list of CosJsoupBeanManager's current
 * rule (CosPlayJsoup), a row of category tabs (one per FirstClassCategory) opening
 * ImageSelectDialog, whose posted rule switches the list; more rows come from the rule's next
 * pages until a next page repeats. A tap opens the row's catalog.
 */
public class CosImageListFragment extends BaseFragment {
    /**
     * The grid of rows. It is set to null in onDestroyView, which tells pending loads to drop
     * their results.
     */
    public RecyclerView cosRv;
    public RecyclerView cosTopRv;
    /**
     * Rows behind baseQuickAdapter. They are cleared and filled only inside load's UI-thread
     * runnable.
     */
    public List<CosPlayBean> cosPlayBeanList = new ArrayList<>();
    /**
     * Category tabs; at most one has click set, the highlighted one.
     */
    public List<TopTypeBean> topType = new ArrayList<>();
    /** Next-page urls already requested: one asked again means the end. */
    public List<String> Nexts = new ArrayList<>();
    /**
     * Stays "" unless the "weburl" argument is non-empty.
     */
    public String weburl = "";
    public BaseQuickAdapter baseQuickAdapter;
    public BaseQuickAdapter TopBaseQuickAdapter;
    /**
     * Kept in a field so load can re-attach it whenever a list is replaced.
     */
    public BaseQuickAdapter.RequestLoadMoreListener loadMoreListener;

    /**
     * Puts s into the arguments under "weburl", where initAdapter reads it.
     */
    public static CosImageListFragment newInstance(String s) {
        CosImageListFragment fragment = new CosImageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("weburl", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.cos_activity, container, false);
        cosRv = view.findViewById(R.id.cos_rv);
        cosTopRv = view.findViewById(R.id.cos_top_rv);
        // Registered when the view is created and unregistered in onDestroyView, so events arrive
        // only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Missing arguments and a missing key both give "". Only a non-empty value replaces
        // weburl.
        String weburl1 = getArguments() == null ? "" : getArguments().getString("weburl", "");
        if (!StringUtils.isEmpty(weburl1)) {
            weburl = weburl1;
        }
        baseQuickAdapter = new BaseQuickAdapter<CosPlayBean, BaseViewHolder>(R.layout.item_cos, cosPlayBeanList) {
            @Override
            public void convert(BaseViewHolder helper, CosPlayBean item) {
                ((TextView) helper.getView(R.id.title)).setText(item.getTitile());
                ((TextView) helper.getView(R.id.views)).setText(item.getWatchNum());
                ((TextView) helper.getView(R.id.date)).setText(item.getDatetime());
                // Glide is tied to this fragment's lifecycle, so pending picture loads stop with
                // it.
                Glide.with(CosImageListFragment.this).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv));
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the tapped row's link as the url of the current rule, then opens the
                // catalog with that rule.
                CosJsoupBean rule = CosJsoupBeanManager.getInstance().getCosJsoupBean();
                rule.setUrl(cosPlayBeanList.get(position).getUrl());
                ActivityManagerUtil.getInstance().StartCatalogActivity(getActivity(), rule);
            }
        });
        loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Takes the next link from the last row, which belongs to the newest page loaded.
                NextRc(cosPlayBeanList.get(cosPlayBeanList.size() - 1).getNext());
            }
        };
        baseQuickAdapter.setOnLoadMoreListener(loadMoreListener, cosRv);
        TopBaseQuickAdapter = new BaseQuickAdapter<TopTypeBean, BaseViewHolder>(R.layout.top_item, topType) {
            @Override
            public void convert(BaseViewHolder helper, TopTypeBean bean) {
                TextView tv = helper.getView(R.id.tv);
                tv.setText(bean.getName());
                CardView detailbut = helper.getView(R.id.detailbut);
                // A selected tab gets bg_cs, a color_zhu card background and white text. The
                // others get bg_but_black and black text.
                detailbut.setBackgroundResource(bean.isClick() ? R.drawable.bg_cs : R.drawable.bg_but_black);
                if (bean.isClick()) {
                    detailbut.setCardBackgroundColor(getResources().getColor(R.color.color_zhu));
                }
                tv.setTextColor(getResources().getColor(bean.isClick() ? R.color.color_white : R.color.color_black));
            }
        };
        TopBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every tab is cleared, then only the tapped one is set.
                for (TopTypeBean bean : topType) {
                    bean.setClick(false);
                }
                topType.get(position).setClick(true);
                TopBaseQuickAdapter.notifyDataSetChanged();
                // Opens the picker for the tapped category. The rule picked there comes back
                // through onCosJsoupBeanEvent.
                ImageSelectDialog.getInstance(getActivity()).showLoad(getActivity(), topType.get(position));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        List<CosJsoupBean> rules = CosJsoupBeanManager.getInstance().getCosJsoupBeans();
        // With no rules, nothing loads, and both the grid and the tabs stay empty.
        if (rules.isEmpty()) {
            return;
        }
        // The first rule becomes current, because load-more and taps read the current rule from
        // CosJsoupBeanManager.
        CosJsoupBeanManager.getInstance().setCosJsoupBean(rules.get(0));
        UpdateRc(rules.get(0));
        // One tab per distinct first-class category, in the rules' order.
        for (CosJsoupBean rule : rules) {
            boolean have = false;
            for (TopTypeBean bean : topType) {
                have |= bean.getName().equals(rule.getFirstClassCategory());
            }
            // Example: rules with categories A, B, A give two tabs, A and B.
            if (!have) {
                TopTypeBean bean = new TopTypeBean();
                bean.setName(rule.getFirstClassCategory());
                topType.add(bean);
            }
        }
        TopBaseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // BaseFragment calls this after initData. The rows of the first load arrive later and
        // reach the grid through notifyDataSetChanged.
        cosRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        cosRv.setAdapter(baseQuickAdapter);
        // FlowLayoutManager wraps the tabs onto new lines as needed.
        cosTopRv.setLayoutManager(new FlowLayoutManager());
        cosTopRv.setAdapter(TopBaseQuickAdapter);
    }

    /** Replaces the list with the first page of rule. */
    private void UpdateRc(final CosJsoupBean rule) {
        // A new rule starts with no requested pages, so its next links can be followed again.
        Nexts.clear();
        load(rule, true);
    }

    /** Appends the page at url, or ends loading more when url was asked for already. */
    private void NextRc(String url) {
        // Example: if page 2's rows point to page 2 again, the second request finds it in Nexts
        // and ends loading instead of looping.
        if (StringUtils.isEmpty(url) || Nexts.contains(url)) {
            baseQuickAdapter.loadMoreEnd();
            return;
        }
        Nexts.add(url);
        // Builds the page request from the current rule through a JSON round trip, then sets its
        // durl to the next-page url.
        CosJsoupBean page = GsonUtil.GsonToBean(GsonUtil.GsonString(CosJsoupBeanManager.getInstance().getCosJsoupBean()), CosJsoupBean.class);
        page.setDurl(url);
        load(page, false);
    }

    /** Reads the list page of rule off the main thread and shows its rows. */
    private void load(final CosJsoupBean rule, final boolean replace) {
        // The activity is captured on the main thread before the worker starts, because the
        // callback needs it to get back to the UI thread.
        final FragmentActivity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // CosPlayJsoup.get runs on this worker thread, never on the main thread.
                final List<CosPlayBean> rows = CosPlayJsoup.get(rule);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null cosRv means onDestroyView ran, so the rows are dropped.
                        if (cosRv == null) {
                            return;
                        }
                        if (replace) {
                            cosPlayBeanList.clear();
                            // A new list may load more again.
                            baseQuickAdapter.setOnLoadMoreListener(loadMoreListener, cosRv);
                        }
                        // Appends, or fills the just-cleared list when replace is true.
                        // loadMoreComplete then lets the next load-more fire.
                        cosPlayBeanList.addAll(rows);
                        baseQuickAdapter.notifyDataSetChanged();
                        baseQuickAdapter.loadMoreComplete();
                    }
                });
            }
        }).start();
    }

    /** A rule picked in ImageSelectDialog: it becomes the current one and its list is shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCosJsoupBeanEvent(CosJsoupBean event) {
        // The picked rule becomes current first, so later load-more and taps use it.
        CosJsoupBeanManager.getInstance().setCosJsoupBean(event);
        UpdateRc(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in createView.
        EventBus.getDefault().unregister(this);
        // Signals pending loads to skip their results.
        cosRv = null;
    }
}
