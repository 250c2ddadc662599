/*
 * Lets the user pick image or video mode, submit a query, and fills a two-column grid with results
 * gathered on a background thread from each configured source. search records the mode, bumps a
 * counter, clears the grid and shows the loading image. Each source's rows come back through
 * runOnUiThread into showRows, which drops rows tagged with an older counter value. Tapping a row
 * finds the source whose base url matches the row and either opens a catalog screen or loads the
 * row's url in the web presenter. While resumed, a callback registered with FilmInspectionUtils
 * turns any url it receives into a CosMovieActivity launch.
 */
package com.alveria.mtb.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.resolution.SearchImageJsoup;
import com.alveria.mtb.resolution.SearchVideoJsoup;
import com.alveria.mtb.resolution.WebViewPresenter;
import com.alveria.mtb.resolution.bean.CosSearchBean;
import com.alveria.mtb.resolution.bean.JsoupCall;
import com.alveria.mtb.resolution.bean.MovieSearchBean;
import com.alveria.mtb.resolution.web.WebUrlInterface;
import com.alveria.mtb.utils.FilmInspectionUtils;
import com.alveria.mtb.utils.maneger.ActivityManagerUtil;
import com.alveria.mtb.utils.maneger.CosPlayBeanManager;
import com.alveria.mtb.utils.maneger.CosSearchBeanManager;
import com.alveria.mtb.utils.maneger.MovieSearchBeanManager;
import com.alveria.mtb.view.dialog.SelectSouceDialog;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * These fields are filled in by SearchActivity_ViewBinding when ButterKnife.bind runs, and set
     * back to null by its unbind.
     */
    @BindView(R.id.dropdown)
    public TextView dropdown;
    @BindView(R.id.cancelbut)
    public TextView cancelbut;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.sv)
    public SearchView sv;
    @BindView(R.id.iv)
    public ImageView iv;
    /**
     * Raw adapter over searchResults; initRv creates it, so initRv must have run before search or
     * showRows is called.
     */
    public BaseQuickAdapter baseQuickAdapter;
    /**
     * Backing list of the grid, shared by reference with the adapter and, in video mode, handed to
     * CosPlayBeanManager on a tap; it is only cleared and refilled in place, never reassigned.
     */
    public List<CosPlayBean> searchResults = new ArrayList<>();
/**
 * Mode picked in the dropdown: 0 for images, 1 for videos; any other value makes search clear the
 * grid and start no query.
 */
public int selectType =0;
    /** The mode of the search whose rows the grid shows: a tap reads them by it. */
    private int searchType;
    /** How many searches were submitted; rows that arrive for an earlier one are dropped. */
    private int searches;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout and bindings come before super.onCreate, so anything the base class runs there
        // can already use the bound views.
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set again in onResume; a paused or finished screen gets no url.
        FilmInspectionUtils.getInstance().setCall(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The received url is captured as s and passed to CosMovieActivity under the key MovieUrl.
        FilmInspectionUtils.getInstance().setCall(new WebUrlInterface() {
            @Override
            public void call(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        WebViewPresenter.getInstance(SearchActivity.this).destory();
                        // The new screen starts only after a 100 ms pause on a separate thread,
                        // then back on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(100);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent();
                                            intent.setClass(SearchActivity.this, CosMovieActivity.class);
                                            intent.putExtra("MovieUrl", s);
                                            ActivityUtils.startActivity(intent);
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    // If the sleep is interrupted, no screen is opened for this
                                    // url.
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
            }
        });
    }

    @OnClick({R.id.dropdown, R.id.cancelbut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dropdown:
                SelectSouceDialog.getInstance(this).showLoad(this, new SelectSouceDialog.call() {
                    @Override
                    public void call(int in) {
                        // Only the next search uses this; the grid's rows stay read by searchType
                        // until then.
                        selectType = in;
                        if (in == 0) {

                            dropdown.setText("图片");

                        } else  if (in == 1) {

                            dropdown.setText("视频");

                        }
                    }
                });
                break;
            case R.id.cancelbut:
                finish();
                break;
        }
    }

    private void initRv() {
        // Each cell loads the row's image with Glide and shows its title and datetime.
        baseQuickAdapter = new BaseQuickAdapter<CosPlayBean, BaseViewHolder>(R.layout.search_item, searchResults) {
            @Override
            public void convert(BaseViewHolder helper, CosPlayBean item) {
                ImageView i = helper.getView(R.id.videopic1);
                Glide.with(SearchActivity.this).load(item.getImageUrl()).into(i);
                ((TextView) helper.getView(R.id.title7)).setText(item.getTitile());
                ((TextView) helper.getView(R.id.date7)).setText(item.getDatetime());
            }
        };
        rv.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
        rv.setAdapter(baseQuickAdapter);
        //侦听RecyclerView条目的单击事件
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Branches on searchType, the mode of the search that filled the grid, not
                // selectType, which the dropdown may have changed since.
                if(searchType==0){
                    List<CosSearchBean> cosSearchBeans = CosSearchBeanManager.getInstance().getCosSearchBeans();
                    for (CosSearchBean s:cosSearchBeans
                    ) {
                        // Every source whose base url equals the row's getSearchImageJsoup value
                        // runs the steps below; with no match the tap does nothing.
                        if (s.getBaseUrl().equals(searchResults.get(position).getSearchImageJsoup())) {
                            CosSearchBeanManager.getInstance().setCosSearchBean(s);
                            // The chosen source's parser bean is pointed at the row's url before
                            // the catalog screen receives that bean.
                            CosSearchBeanManager.getInstance().getCosSearchBean().getCosJsoupBean().setUrl(searchResults.get(position).getUrl());
                            ActivityManagerUtil.getInstance().StartCatalogActivity(SearchActivity.this, CosSearchBeanManager.getInstance().getCosSearchBean().getCosJsoupBean());
                        }
                    }
                }else {
                    List<MovieSearchBean> movieSearchBeans = MovieSearchBeanManager.getInstance().getMovieSearchBeans();
                        for (MovieSearchBean s : movieSearchBeans) {
                            if (s.getBaseUrl().equals(searchResults.get(position).getSearchImageJsoup())) {

                                // The whole list, the tapped index and the tapped row go to
                                // CosPlayBeanManager before the row's url is loaded in the web
                                // presenter.
                                CosPlayBeanManager.getInstance().setPosition(position);
                                CosPlayBeanManager.getInstance().setCosPlayBeanList(searchResults);

                                CosPlayBeanManager.getInstance().setCosPlayBean(searchResults.get(position));
                                WebViewPresenter.getInstance(SearchActivity.this).showWeb(SearchActivity.this, searchResults.get(position).getUrl());
                                Log.e(TAG, "onItemClick: " + searchResults.get(position).getUrl());
                            }
                        }
                }
            }
        });
    }

    private void picSearch() {
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                search(s);
                // Returning false lets the SearchView run its default submit action as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone starts no search.
                return false;
            }
        });


    }

 public void search(String search){
        // The loading image replaces the grid until the first rows of this search arrive.
        showLoad(false);
        searchType = selectType;
        // Rows tagged with an older value of this counter are dropped by showRows.
        searches++;
        // Cleared before the new query so earlier rows never mix with new ones.
        searchResults.clear();
        baseQuickAdapter.notifyDataSetChanged();
        if(selectType==0){
            searchImages(search);
        }else if(selectType==1){
            searchMovies(search);
        }
 }

    /** On the UI thread: adds a source's rows to the grid, if they belong to the latest search. */
    private void showRows(List<CosPlayBean> rows, int search) {
        // For example, if a slow source from search 1 answers after search 2 began, searches is 2
        // and search is 1, so those rows are dropped.
        if (search != searches) {
            return;
        }
        searchResults.addAll(rows);
        baseQuickAdapter.notifyDataSetChanged();
        // The first batch switches from the loading image to the grid, even when it is empty.
        showLoad(true);
    }
    private void searchImages(String search) {
        // The counter is read here on the UI thread, so the worker tags every row with the search
        // it serves.
        final int number = searches;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run: "+search );
                List<CosSearchBean> cosSearchBeans = CosSearchBeanManager.getInstance().getCosSearchBeans();
                for (CosSearchBean s : cosSearchBeans
                ) {
                    // Each source is queried in turn on this worker thread, and its rows are
                    // posted to the UI thread as soon as it returns.
                    List<CosPlayBean> rows = SearchImageJsoup.get(s, search);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            showRows(rows, number);
                        }
                    });
                }
                // Posted after the loop, so the toast appears even for a search that a newer one
                // has superseded.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ToastUtils.showShort("搜索完成");
                    }
                });
            }
        }).start();
    }

    private void searchMovies(String search) {
        final int number = searches;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run: "+search );
                List<MovieSearchBean> movieSearchBeans = MovieSearchBeanManager.getInstance().getMovieSearchBeans();
                for (MovieSearchBean s:movieSearchBeans
                ) {
                    // Video sources report through a callback rather than a return value; the
                    // toast below follows the loop and waits for those callbacks only if get
                    // itself blocks.
                    SearchVideoJsoup.get(s, search, new JsoupCall() {
                        @Override
                        public void Call(Object s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The callback's Object is cast to the row list before
                                    // showRows filters it by search number.
                                    showRows((List<CosPlayBean>) s, number);
                                }
                            });
                        }
                    });
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ToastUtils.showShort("搜索完成");
                    }
                });
            }
        }).start();
    }
    /**
     * true shows the grid and hides the loading image; false does the reverse.
     */
    private void showLoad(boolean showResults) {
        if(showResults){
            iv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }else {
            iv.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The query listener and the grid are set up here, before any submit can reach search.
        picSearch();
        initRv();
        // The loading animation goes into iv, which showLoad swaps with the grid.
        Glide.with(this).load("https://img.zcool.cn/community/01136858d4d266a801219c7766cc7f.gif").into(iv);
    }
}
