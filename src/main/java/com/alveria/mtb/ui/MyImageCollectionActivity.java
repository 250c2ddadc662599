/*
 * Lists the CosContexts saved under "CosContextKey", the key CoslistActivity's collect button
 * writes to, showing each one's title, first image and upload date. The adapter is built over
 * cosContexts itself, so entries added in initData and removed by deleteDialog show once the
 * adapter is notified. A tap opens the catalog screen for the context's CosJsoupBean through
 * ActivityManagerUtil. A long press asks for confirmation and then removes the entry from both the
 * store and the list.
 */
package com.alveria.mtb.ui;

import android.content.DialogInterface;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.utils.maneger.ActivityManagerUtil;
import com.alveria.mtb.utils.maneger.ManagerUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyImageCollectionActivity extends BaseActivity {
    /**
     * Shared with the adapter as its data, so positions from clicks index this list directly.
     */
    public List<CosContext> cosContexts = new ArrayList<>();
    public BaseQuickAdapter baseQuickAdapter;

    @Override
    public void initData() {
        super.initData();
        cosContexts.addAll(ManagerUtil.getInstance().getList("CosContextKey", CosContext.class));
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("图片收藏");
        baseQuickAdapter = new BaseQuickAdapter(R.layout.c_item, cosContexts) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                CosContext cosContext = (CosContext) item;
                Log.e(BaseQuickAdapter.TAG, "convert: " + cosContext.toString());
                TextView title = helper.getView(R.id.title7);
                title.setText(cosContext.getTitle());
                ImageView image = helper.getView(R.id.videopic2);
                // Uses only the first image URL as the thumbnail. A saved context with an empty
                // image list throws IndexOutOfBoundsException here.
                Glide.with(MyImageCollectionActivity.this).load(cosContext.getImageUrls().get(0)).into(image);
                TextView date = helper.getView(R.id.date7);
                date.setText(cosContext.getUploadData());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityManagerUtil.getInstance().StartCatalogActivity(MyImageCollectionActivity.this, cosContexts.get(position).getCosJsoupBean());
            }
        });
        baseQuickAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                deleteDialog(position);
                // Returning true consumes the long press, so the item click that opens the catalog
                // does not also fire.
                return true;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(baseQuickAdapter);
    }

    /**
     * position is final so the dialog's button callback can read it after this method returns.
     */
    private void deleteDialog(final int position) {
        new AlertDialog.Builder(this)
                .setTitle("是否删除本条记录")//设置对话框标题
                .setIcon(R.mipmap.ic_launcher)//设置对话框图标
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        // Deletes from the store before removing from the list, because the delete
                        // needs the element at position and remove would shift later entries down.
                        // For example, deleting index 1 of [a, b, c] first passes b, then leaves
                        // [a, c].
                        ManagerUtil.getInstance().delete("CosContextKey",cosContexts.get(position),CosContext.class);
                        // The int overload removes by index, not by object equality.
                        cosContexts.remove(position);
                        // Redraws every row, since positions after the removed one have all
                        // changed.
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//取消按钮的响应事件
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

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

    /**
     * The layout is set and views are bound before super.onCreate, so tvTitle and rv exist before
     * any setup that call runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.my_c_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @OnClick(R.id.return2)
    public void onViewClicked() {
        finish();
    }
}
