/*
 * Shows a centered popup of MoiveJsoupBean entries whose first-class category matches the given
 * top type, as wrapping text chips in a height-capped list. A tap posts the chosen bean on the
 * default EventBus and closes the popup. The class mirrors the cos picker: getInstance stores one
 * instance in a static field, and the dismiss listener clears it so later calls start fresh.
 */
package com.alveria.mtb.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.alveria.mtb.R;
import com.alveria.mtb.bean.TopTypeBean;
import com.alveria.mtb.resolution.bean.MoiveJsoupBean;
import com.alveria.mtb.utils.maneger.MoiveJsoupBeanManager;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

public class MovieSelectDialog {
    public AnyLayer anyLayer;
    public Context context;

    /**
     * Shared instance, assigned by getInstance and set back to null on dismissal.
     */
    public static MovieSelectDialog webViewPresenter;

    public MovieSelectDialog(Context context) {
        this.context = context;
    }

    /**
     * Only the first call after a dismissal uses its context argument. Every other call returns
     * the stored instance unchanged.
     */
    public synchronized static MovieSelectDialog getInstance(Context context) {
        if (webViewPresenter == null) {
            webViewPresenter = new MovieSelectDialog(context);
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
     * Returns early on a null mContext or while a popup is showing, so a second call cannot stack
     * popups. Otherwise a new layer is built on every call.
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



        // Collects the movie entries whose category equals the top type's name exactly, keeping
        // the manager's order. Every category seen is logged as it is checked.
        List<MoiveJsoupBean> moiveJsoupBeans = new ArrayList<>();
        for (MoiveJsoupBean moiveJsoupBean : MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans()) {
            Log.e("showLoad", "showLoad: "+moiveJsoupBean.getFirstClassCategory() );
            if(moiveJsoupBean.getFirstClassCategory().equals(topTypeBean.getName())) {
                moiveJsoupBeans.add(moiveJsoupBean);
            }
        }
        // The list view comes from the item_pic_nav layout and gets a FlowLayoutManager, so the
        // chips wrap onto new rows.
        MaxHeightRecyclerView moiveJsoupBeanRv = anyLayer.getView(R.id.m_rv);
        FlowLayoutManager manager = new FlowLayoutManager();
        moiveJsoupBeanRv.setLayoutManager(manager);
        BaseQuickAdapter adapter = new BaseQuickAdapter<MoiveJsoupBean, BaseViewHolder>(R.layout.item_select_tv, moiveJsoupBeans) {
            @Override
            public void convert(BaseViewHolder helper, MoiveJsoupBean item) {
                TextView textView = helper.getView(R.id.navbut);
                textView.setText(item.getMoiveJsoupBeanTitle());
            }
        };
        moiveJsoupBeanRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The adapter holds this same unchanged list, so position picks the tapped bean.
                EventBus.getDefault().post(moiveJsoupBeans.get(position));
                destory();
            }
        });

        anyLayer.show();
        // Any dismissal resets the static instance.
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
