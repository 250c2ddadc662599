package com.alveria.mtb.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.model.Headers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alveria.mtb.R;
import com.alveria.mtb.ad.PopupAd;
import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.bean.EvtMsg;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;
import com.alveria.mtb.view.PicSaveDialog;
import com.alveria.mtb.view.ZoomRecyclerView;

import f.b.a.b.c_2;
import f.c.a.a_2;
import f.c.a.d_2;
import f.c.a.h.i.b_2;
import f.e.a.a.a.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one collected entry's images in a zoomable vertical list and appends more URLs when an
 * ADDPICTURE event arrives.
 */
public class CoslistActivity extends BaseActivity {

    public BaseQuickAdapter baseQuickAdapter;
    public List<String> cosPlayBeanList = new ArrayList<>();

    /**
     * Runs on the main thread, so the adapter can be changed here directly. Keys other than
     * ADDPICTURE are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(EvtMsg msg) {
        switch (msg.getKey()) {
            case "ADDPICTURE":
                // The event payload must be a List of String URLs; anything else fails this cast.
                List<String> pluginList = (List<String>) msg.getObject();
                baseQuickAdapter.addData(pluginList);
                break;
        }
    }

    @BindView(R.id.cos_rv)
    public ZoomRecyclerView cosRv;

    public CosContext cosContext = new CosContext();

    @Override
    public void initView() {
        super.initView();
        cosRv.setEnableScale(true);
        // Requires the launching Intent to carry a CosContext under "cosContext"; without it the
        // next line fails.
        cosContext = (CosContext) getIntent().getSerializableExtra("cosContext");
        cosPlayBeanList = cosContext.getImageUrls();
        baseQuickAdapter = new BaseQuickAdapter(R.layout.item_cos_image, cosPlayBeanList) {
            @Override
            public void convert(e_2 helper, Object item) {
                ImageView iv = helper.c(R.id.iv);
                // The headers are fetched from the manager each time they are asked for, not
                // copied when the row is bound.
                b_2 glideUrl = new b_2(item.toString(), new Headers() {
                    @Override
                    public Map<String, String> getHeaders() {
                        return CosJsoupBeanManager.getInstance().getCosJsoupBean().getHeards();
                    }
                });
                a_2.a(CoslistActivity.this).a(glideUrl).e(R.mipmap.ic_load).b(R.mipmap.ic_404).a(iv);
            }
        };
        cosRv.setLayoutManager(new LinearLayoutManager(this));
        cosRv.setAdapter(baseQuickAdapter);
        baseQuickAdapter.notifyDataSetChanged();
        baseQuickAdapter.setOnItemLongClickListener(new BaseQuickAdapter.k_2() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes cosPlayBeanList. It lines up with the rows, including appended
                // pictures, only while the adapter holds this same list.
                PicSaveDialog.getInstance(CoslistActivity.this).showLoad(CoslistActivity.this, view, cosPlayBeanList.get(position));
                // Returning false means the long press is not reported as consumed.
                return false;
            }
        });
        // Only an exact match adds the footer image. Any other result leaves the list without one.
        if (c_2.c().a("开启公众号广告", "").equals("开启广告")) {
            ImageView iv = new ImageView(this);
            a_2.a(this).a(Integer.valueOf(R.mipmap.ic_footend)).a(iv);
            baseQuickAdapter.addFooterView(iv);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout and bindings are set before super.onCreate, so base-class setup that runs
        // inside it finds cosRv bound.
        setContentView(R.layout.cos_list_activity);
        ButterKnife.bind(this);
        EventBus.e().e(this);
        ScreenUtils.d(CoslistActivity.this);
        super.onCreate(savedInstanceState);
        PopupAd popupAd = PopupAd.getInstance();
        popupAd.show(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.e().g(this);
    }
}
