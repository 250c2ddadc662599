/*
 * Lists the download tasks that Aria holds and lets the user play or delete them. Each task's
 * string field carries a CosPlayBean as JSON. initData parses it into cosPlayBeans, which is kept
 * index-aligned with downloadEntities, the list the adapter shows. A tap publishes the position,
 * the bean list and the chosen bean to CosPlayBeanManager and opens CosMovieActivity on the task's
 * local file path. A long press asks for confirmation, then deletes the file, Aria's record and
 * the entry in both lists.
 */
package com.alveria.mtb.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.utils.GsonUtil;
import com.alveria.mtb.utils.maneger.CosPlayBeanManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyVIdeoDownCollectionActivity extends BaseActivity {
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

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll)
    public LinearLayout ll;
    /**
     * Parallel lists: index i of cosPlayBeans is the bean parsed from index i of downloadEntities,
     * since initData fills both in one loop.
     */
    public List<CosPlayBean> cosPlayBeans = new ArrayList<>();
    public List<DownloadEntity> downloadEntities = new ArrayList<>();
    public BaseQuickAdapter baseQuickAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.my_c_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // If Aria returns no task list, both lists stay empty and the screen shows no rows.
        if (Aria.download(MyVIdeoDownCollectionActivity.this).getTaskList() != null) {
            downloadEntities.addAll(Aria.download(MyVIdeoDownCollectionActivity.this).getTaskList());
            for (DownloadEntity absEntity : downloadEntities) {
                // Every task string is parsed, one bean per entity, which keeps the two lists the
                // same length.
                cosPlayBeans.add(GsonUtil.GsonToBean(absEntity.getStr(), CosPlayBean.class));
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is built on downloadEntities, not cosPlayBeans, so each row re-parses the
        // task's JSON when it is bound and fills in the title, the Glide-loaded cover and the
        // date.
        baseQuickAdapter = new BaseQuickAdapter(R.layout.c_item, downloadEntities) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                DownloadEntity absEntity = (DownloadEntity) item;
                CosPlayBean cosPlayBean = GsonUtil.GsonToBean(absEntity.getStr(), CosPlayBean.class);
                Log.e(TAG, "convert: " + cosPlayBean.toString());
                ((TextView) helper.getView(R.id.title7)).setText(cosPlayBean.getTitile());
                ImageView videopic2 = helper.getView(R.id.videopic2);
                Glide.with(MyVIdeoDownCollectionActivity.this).load(cosPlayBean.getImageUrl()).into(videopic2);
                ((TextView) helper.getView(R.id.date7)).setText(cosPlayBean.getDatetime());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity supplies the file to play; the bean at the same index supplies the
                // manager state.
                DownloadEntity absEntity = downloadEntities.get(position);
                CosPlayBeanManager.getInstance().setPosition(position);
                CosPlayBeanManager.getInstance().setCosPlayBeanList(cosPlayBeans);
                // Relies on the two lists staying aligned, e.g. the third row uses
                // downloadEntities[2] for the file and cosPlayBeans[2] for the bean.
                CosPlayBeanManager.getInstance().setCosPlayBean(cosPlayBeans.get(position));
                Intent intent = new Intent();
                intent.setClass(MyVIdeoDownCollectionActivity.this, CosMovieActivity.class);
                // The local file path, not a web page, is passed as "MovieUrl".
                intent.putExtra("MovieUrl", absEntity.getFilePath());
                ActivityUtils.startActivity(intent);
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
     * Confirmation dialog; removing from downloadEntities, the adapter's list, and then calling
     * notifyDataSetChanged redraws every row, so deleting row 1 of 3 leaves 2 rows with the last
     * shifted up.
     */
    private void deleteDialog(final int position) {
        new AlertDialog.Builder(this).setTitle("是否删除本条记录").setIcon(R.mipmap.ic_launcher).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The file and Aria's task are deleted first, because both are read from the entry
                // that is removed next; without the task's record the entry would come back.
                FileUtils.delete(downloadEntities.get(position).getFilePath());
                // The task is looked up by its id so that Aria's stored record can be dropped.
                Aria.download(MyVIdeoDownCollectionActivity.this).load(downloadEntities.get(position).getId()).removeRecord();
                downloadEntities.remove(position);
                // keep the bean list aligned with the download list
                if (position < cosPlayBeans.size()) {
                    cosPlayBeans.remove(position);
                }
                baseQuickAdapter.notifyDataSetChanged();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog.
                dialog.cancel();
            }
        }).create().show();
    }


}
