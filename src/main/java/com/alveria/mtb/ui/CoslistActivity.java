/*
 * Displays the image URLs of one CosContext, received as an intent extra, in a zoomable vertical
 * list, and lets the user keep that context or save single images. Each row loads its URL through
 * Glide with request headers taken from the CosJsoupBean that CosJsoupBeanManager currently holds.
 * More URLs arrive as "ADDPICTURE" EventBus messages and are appended to the same adapter. For
 * that reason the registration in onCreate is paired with unregistration in onDestroy.
 */
package com.alveria.mtb.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.model.Headers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alveria.mtb.R;
import com.alveria.mtb.ad.PopupAd;
import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.bean.EvtMsg;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;
import com.alveria.mtb.utils.maneger.ManagerUtil;
import com.alveria.mtb.view.PicSaveDialog;
import com.alveria.mtb.view.ZoomRecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoslistActivity extends BaseActivity {

    /**
     * Created in initView over cosPlayBeanList. The event handler and the long-click listener both
     * act on it.
     */
    public BaseQuickAdapter baseQuickAdapter;
    /**
     * Replaced in initView by the context's image list. BaseQuickAdapter keeps this list as its
     * data, so URLs added through addData land here too, and a long-press position indexes the
     * same URL that row shows.
     */
    public List<String> cosPlayBeanList = new ArrayList<>();

    /**
     * EventBus calls this on the main thread, so the adapter can be changed directly. Keys other
     * than "ADDPICTURE" fall through and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(EvtMsg msg) {
        switch (msg.getKey()) {
            case "ADDPICTURE":
                // Unchecked cast: the message object for this key must be a List, and anything
                // else throws ClassCastException here.
                List<String> imageUrls = (List<String>) msg.getObject();
                // Appends after the current rows and notifies only the inserted range. For
                // example, 10 rows shown plus 5 URLs received gives rows 0 to 14.
                baseQuickAdapter.addData(imageUrls);
                break;
        }
    }

    @BindView(R.id.cos_rv)
    public ZoomRecyclerView cosRv;

    /**
     * Default instance only until initView replaces it with the intent extra. The collect button
     * stores whichever instance is here when tapped.
     */
    public CosContext cosContext = new CosContext();

    @Override
    public void initView() {
        super.initView();
        cosRv.setEnableScale(true);
        // Requires a Serializable CosContext under "cosContext". If the extra is absent the result
        // is null, and the next line throws NullPointerException.
        cosContext = (CosContext) getIntent().getSerializableExtra("cosContext");
        cosPlayBeanList = cosContext.getImageUrls();
        baseQuickAdapter = new BaseQuickAdapter(R.layout.item_cos_image, cosPlayBeanList) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                ImageView iv = helper.getView(R.id.iv);
                // Glide asks the Headers object for its map when the request is made. So the
                // headers come from whatever CosJsoupBean the manager holds at load time, not when
                // the adapter was built.
                GlideUrl glideUrl = new GlideUrl(item.toString(), new Headers() {
                    @Override
                    public Map<String, String> getHeaders() {
                        return CosJsoupBeanManager.getInstance().getCosJsoupBean().getHeards();
                    }
                });
                // Shows ic_load while loading and ic_404 if the request fails.
                Glide.with(CoslistActivity.this).load(glideUrl).placeholder(R.mipmap.ic_load).error(R.mipmap.ic_404).into(iv);
            }
        };
        // The collect control keeps this CosContext, with its rule, under "CosContextKey".
        findViewById(R.id.collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // add returns a boolean: true selects the first toast, false the second.
                boolean added = ManagerUtil.getInstance().add("CosContextKey", cosContext, CosContext.class);
                ToastUtils.showShort(added ? "收藏成功" : "已收藏");
            }
        });
        cosRv.setLayoutManager(new LinearLayoutManager(this));
        cosRv.setAdapter(baseQuickAdapter);
        baseQuickAdapter.notifyDataSetChanged();
        baseQuickAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the save dialog for the URL at the pressed position, read from
                // cosPlayBeanList, which the adapter shares. Returning false leaves the long press
                // unconsumed.
                PicSaveDialog.getInstance(CoslistActivity.this).showLoad(CoslistActivity.this, view, cosPlayBeanList.get(position));
                return false;
            }
        });
        // The footer is added only when the stored preference equals that exact value, and a
        // missing key yields the "" default and no footer. The footer sits outside
        // cosPlayBeanList, so it shifts no data positions.
        if (SPUtils.getInstance().getString("开启公众号广告", "").equals("开启广告")) {
            ImageView iv = new ImageView(this);
            Glide.with(this).load(R.mipmap.ic_footend).into(iv);
            baseQuickAdapter.addFooterView(iv);
        }
    }


    /**
     * setContentView and ButterKnife.bind come before super.onCreate, so the layout and cosRv
     * exist before any setup that call runs. The EventBus registration here is undone in
     * onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.cos_list_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ScreenUtils.setFullScreen(CoslistActivity.this);
        super.onCreate(savedInstanceState);
        PopupAd.getInstance().show(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
