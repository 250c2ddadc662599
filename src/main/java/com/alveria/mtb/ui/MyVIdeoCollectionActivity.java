/*
 * Shows the video favorites stored under the key "CosPlayBeanKey" as a list and lets the user open
 * or delete them. initData copies the stored beans into cosPlayBeans, and initView builds the
 * adapter on that same list object, so later removals from it only need a refresh. A tap publishes
 * the position, the list and the chosen bean to the CosPlayBeanManager singleton and asks
 * WebViewPresenter to show the bean's page. A url passed to the callback set on
 * FilmInspectionUtils closes that presenter and opens CosMovieActivity with it. A long press asks
 * for confirmation, then deletes the bean from storage and from the list.
 */
package com.alveria.mtb.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.resolution.WebViewPresenter;
import com.alveria.mtb.resolution.web.WebUrlInterface;
import com.alveria.mtb.utils.FilmInspectionUtils;
import com.alveria.mtb.utils.maneger.CosPlayBeanManager;
import com.alveria.mtb.utils.maneger.ManagerUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyVIdeoCollectionActivity extends BaseActivity {
    @BindView(R.id.return2)
    public ImageView return2;
    @BindView(R.id.batch)
    public ImageView batch;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.selectall)
    public TextView selectall;
    @BindView(R.id.delselected)
    public TextView delselected;
    public BaseQuickAdapter baseQuickAdapter;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Backing list shared with the adapter; its order defines the positions used by the tap,
     * long-press and delete handlers.
     */
    public List<CosPlayBean> cosPlayBeans = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already in place when the base class's onCreate runs.
        setContentView(R.layout.my_c_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Loaded into the existing list rather than replacing it, so the adapter built on this
        // same object sees every entry.
        cosPlayBeans.addAll(ManagerUtil.getInstance().getList("CosPlayBeanKey", CosPlayBean.class));
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("视频收藏");
        FilmInspectionUtils.getInstance().setCall(new WebUrlInterface() {
            @Override
            public void call(String url) {
                // The url may arrive off the main thread, so the presenter teardown and the
                // activity start are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The web presenter is destroyed before CosMovieActivity starts with the
                        // received url under the extra "MovieUrl".
                        WebViewPresenter.getInstance(MyVIdeoCollectionActivity.this).destory();
                        Intent intent = new Intent();
                        intent.setClass(MyVIdeoCollectionActivity.this, CosMovieActivity.class);
                        intent.putExtra("MovieUrl", url);
                        ActivityUtils.startActivity(intent);
                    }
                });
            }
        });
        // Each row casts its item to CosPlayBean and fills in the title, the cover image loaded by
        // Glide, and the date.
        baseQuickAdapter = new BaseQuickAdapter(R.layout.c_item, cosPlayBeans) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                CosPlayBean cosPlayBean = (CosPlayBean) item;
                Log.e(TAG, "convert: " + cosPlayBean.toString());
                ((TextView) helper.getView(R.id.title7)).setText(cosPlayBean.getTitile());
                ImageView videopic2 = helper.getView(R.id.videopic2);
                Glide.with(MyVIdeoCollectionActivity.this).load(cosPlayBean.getImageUrl()).into(videopic2);
                ((TextView) helper.getView(R.id.date7)).setText(cosPlayBean.getDatetime());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position, list and selected bean are set on the manager before the page is
                // opened; position indexes cosPlayBeans, e.g. tapping the third row stores 2 and
                // the bean at index 2.
                CosPlayBeanManager.getInstance().setPosition(position);
                CosPlayBeanManager.getInstance().setCosPlayBeanList(cosPlayBeans);
                CosPlayBeanManager.getInstance().setCosPlayBean(cosPlayBeans.get(position));
                WebViewPresenter.getInstance(MyVIdeoCollectionActivity.this).showWeb(MyVIdeoCollectionActivity.this, cosPlayBeans.get(position).getUrl());
            }
        });
        baseQuickAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true reports the long press as handled.
                deleteDialog(position);
                return true;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(baseQuickAdapter);
    }

    @OnClick(R.id.return2)
    public void onViewClicked() {
        finish();
    }

    /**
     * Asks before deleting; on confirm, the entry at position is removed from storage, then from
     * cosPlayBeans, and the whole list is redrawn, so deleting row 2 of 5 leaves 4 rows with the
     * later ones shifted up by one.
     */
    private void deleteDialog(final int position) {
        new AlertDialog.Builder(this).setTitle("是否删除本条记录").setIcon(R.mipmap.ic_launcher).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Storage is told which bean to delete by reading it from the list, so this must
                // run before the list removal below.
                ManagerUtil.getInstance().delete("CosPlayBeanKey", cosPlayBeans.get(position), CosPlayBean.class);
                cosPlayBeans.remove(position);
                baseQuickAdapter.notifyDataSetChanged();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only dismisses the dialog; nothing is changed.
                dialog.cancel();
            }
        }).create().show();
    }


}
