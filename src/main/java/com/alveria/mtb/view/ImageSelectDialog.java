/*
 * Shows a centered popup listing the CosJsoupBean entries whose first-class category matches a
 * chosen top type, laid out as wrapping text chips. Tapping a chip posts that bean on the default
 * EventBus and closes the popup. getInstance keeps one instance in a static field, and the dismiss
 * listener clears that field, so the next getInstance builds a fresh one. Until showLoad has run,
 * anyLayer is null, so destory does nothing and iShow returns false.
 */
package com.alveria.mtb.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.alveria.mtb.R;
import com.alveria.mtb.bean.TopTypeBean;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

public class ImageSelectDialog {
    public AnyLayer anyLayer;
    public Context context;

    /**
     * Holds the shared instance. getInstance sets it and the dismiss listener registered in
     * showLoad resets it to null.
     */
    public static ImageSelectDialog webViewPresenter;

    public ImageSelectDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates an instance only when none is stored. The context argument matters only at creation,
     * so a later call with another context gets the earlier instance.
     */
    public synchronized static ImageSelectDialog getInstance(Context context) {
        if (webViewPresenter == null) {
            webViewPresenter = new ImageSelectDialog(context);
        }
        return webViewPresenter;
    }

    public void destory() {
        if (anyLayer != null && anyLayer.isShow()) {
            anyLayer.dismiss();
        }
    }

    public boolean iShow() {
        if (anyLayer == null) {
            return false;
        }
        return anyLayer.isShow();
    }



    /**
     * Does nothing when mContext is null or a popup is already showing. Otherwise it builds a new
     * layer on mContext, not on the context field.
     */
    public void showLoad(Context mContext, TopTypeBean topTypeBean) {
        if (mContext == null) {
            return;
        }
        if (anyLayer != null && anyLayer.isShow()) {
            return;
        }
        anyLayer = AnyLayer.with(mContext)
                .contentView(R.layout.item_pic_nav)
                .backgroundColorInt(Color.parseColor("#30000000"))
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true);



        // Matching is exact and case-sensitive and keeps the manager's order. With no match the
        // list is empty and the popup opens with no chips.
        List<CosJsoupBean> cosJsoupBeans = new ArrayList<>();
        for (CosJsoupBean cosJsoupBean : CosJsoupBeanManager.getInstance().getCosJsoupBeans()) {
            if(cosJsoupBean.getFirstClassCategory().equals(topTypeBean.getName())) {
                cosJsoupBeans.add(cosJsoupBean);
            }
        }
        MaxHeightRecyclerView cosJsoupBeanRv = anyLayer.getView(R.id.m_rv);
        FlowLayoutManager manager = new FlowLayoutManager();
        cosJsoupBeanRv.setLayoutManager(manager);
        // Each chip shows the bean's title in the navbut text view of item_select_tv.
        BaseQuickAdapter adapter = new BaseQuickAdapter<CosJsoupBean, BaseViewHolder>(R.layout.item_select_tv, cosJsoupBeans) {
            @Override
            public void convert(BaseViewHolder helper, CosJsoupBean item) {
                TextView textView = helper.getView(R.id.navbut);
                textView.setText(item.getMoiveJsoupBeanTitle());
            }
        };
        cosJsoupBeanRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the same list the adapter was given, which is not changed after
                // creation, so it picks the tapped bean before the popup closes.
                EventBus.getDefault().post(cosJsoupBeans.get(position));
                destory();
            }
        });

        anyLayer.show();
        // Registered after show. Any dismissal, whether by tapping outside, the back key or
        // destory, clears the static instance.
        anyLayer.onLayerDismissListener(new AnyLayer.OnLayerDismissListener() {
            @Override
            public void onDismissed(AnyLayer anyLayer) {
                webViewPresenter = null;
            }

            @Override
            public void onDismissing(AnyLayer anyLayer) {

            }
        });

    }

}
