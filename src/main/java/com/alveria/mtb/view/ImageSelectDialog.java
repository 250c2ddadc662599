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

import f.e.a.a.a.e_2;

import java.util.ArrayList;
import java.util.List;

import n.a.a.b_2;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

/**
 * Dialog that lists the loaded CosJsoupBean entries whose first-class category matches a top-level
 * type, laid out as a flow of buttons.
 */
public class ImageSelectDialog {
    public AnyLayer anyLayer;
    public Context context;

    public static ImageSelectDialog webViewPresenter;

    public ImageSelectDialog(Context context) {
        this.context = context;
    }

    /**
     * There is one shared instance, and the context is used only when it is first created. The
     * dismiss listener clears it, so the next call builds a fresh instance with the new context.
     */
    public synchronized static ImageSelectDialog getInstance(Context context) {
        if (webViewPresenter == null) {
            webViewPresenter = new ImageSelectDialog(context);
        }
        return webViewPresenter;
    }

    public void destory() {
        if (anyLayer != null && anyLayer.f()) {
            anyLayer.a();
        }
    }

    public boolean iShow() {
        if (anyLayer == null) {
            return false;
        }
        return anyLayer.f();
    }



    public void showLoad(Context mContext, TopTypeBean topTypeBean) {
        if (mContext == null) {
            return;
        }
        // Same check as iShow(). When it holds, the existing layer is kept and a second one is not
        // built.
        if (anyLayer != null && anyLayer.f()) {
            return;
        }
        anyLayer = AnyLayer.b(mContext)
                .i(R.layout.item_pic_nav)
                .b(Color.parseColor("#30000000"))
                .k(Gravity.CENTER)
                .b(true)
                .a(true);



        List<CosJsoupBean> cosJsoupBeans = new ArrayList<>();
        for (CosJsoupBean cosJsoupBean : CosJsoupBeanManager.getInstance().getCosJsoupBeans()) {
            // The category name must match exactly, including case. An entry with a null category
            // throws here. If nothing matches, the list is empty.
            if(cosJsoupBean.getFirstClassCategory().equals(topTypeBean.getName())) {
                cosJsoupBeans.add(cosJsoupBean);
            }
        }
        MaxHeightRecyclerView moiveJsoupBeanRv = (MaxHeightRecyclerView)anyLayer.j(R.id.m_rv);
        FlowLayoutManager manager = new FlowLayoutManager();
        moiveJsoupBeanRv.setLayoutManager(manager);
        BaseQuickAdapter adapter = new BaseQuickAdapter<CosJsoupBean, e_2>(R.layout.item_select_tv, cosJsoupBeans) {
            @Override
            public void convert(e_2 helper, CosJsoupBean item) {
                TextView textView = (TextView) helper.c(R.id.navbut);
                textView.setText(item.getMoiveJsoupBeanTitle());
            }
        };
        moiveJsoupBeanRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.j_2() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Posts the bean at the clicked position of the filtered list, then dismisses the
                // dialog.
                EventBus.e().c(cosJsoupBeans.get(i));
                destory();
            }
        });

        anyLayer.h();
        anyLayer.a(new b_2.o_2() {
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
