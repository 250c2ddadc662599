/*
 * Shows a bottom sheet inside the activity's R.id.ll view offering two choices and reports the
 * chosen index, 0 or 1, to a callback. getInstance keeps one shared object until the sheet is
 * dismissed, and each option first dismisses the sheet then calls back. The second option is
 * hidden when a stored preference switch says so.
 */
package com.alveria.mtb.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.alveria.mtb.R;

import com.blankj.utilcode.util.SPUtils;


import per.goweii.anylayer.AnyLayer;

public class SelectSouceDialog {

    public AnyLayer anyLayer;
    public Context context;
    public static SelectSouceDialog webViewPresenter;
    public call mCall;

    public SelectSouceDialog(Context context) {
        this.context = context;
    }

    public synchronized static SelectSouceDialog getInstance(Context context) {
        if (webViewPresenter == null) {
            webViewPresenter = new SelectSouceDialog(context);
        }
        return webViewPresenter;
    }

    public void destory() {
        if (anyLayer != null) {
            if (anyLayer.isShow()) {
                anyLayer.dismiss();
            }
        }
    }

    public boolean iShow() {
        if (anyLayer == null) {
            return false;
        }
        return anyLayer.isShow();
    }

    public void setCall(call call) {
        this.mCall = call;
    }

    /**
     * The callback is replaced even when the call returns early, so an already open sheet reports
     * to the newest callback.
     */
    public void showLoad(Context context, call call) {
        setCall(call);
        if (context == null)
            return;
        if (anyLayer != null) {
            if (anyLayer.isShow())
                return;
        }
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1F, Animation.RELATIVE_TO_SELF, 0f);
        Animation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1F);
        // The context must be an Activity whose layout has R.id.ll; the sheet is attached to that
        // view, not the window.
        anyLayer = AnyLayer.target(((Activity) context).findViewById(R.id.ll))
                .contentView(R.layout.select_type_item)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true);
        anyLayer.getView(R.id.tv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destory();
                mCall.call(0);
            }
        });
        anyLayer.getView(R.id.tv_movie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destory();
                mCall.call(1);
            }
        });

        // When the stored VIDEOSWITCH value is the string 1, the movie option is hidden and only
        // index 0 can be chosen.
        if (SPUtils.getInstance().getString("VIDEOSWITCH").equals("1")) {
            anyLayer.getView(R.id.tv_movie).setVisibility(View.GONE);
        }
        anyLayer.show();
        anyLayer.onLayerDismissListener(new AnyLayer.OnLayerDismissListener() {
            @Override
            public void onDismissing(AnyLayer anyLayer) {

            }

            @Override
            public void onDismissed(AnyLayer anyLayer) {
                // Lets the next getInstance build a new object with a fresh context.
                webViewPresenter = null;
            }
        });
    }

    /**
     * Receives the index of the picked option.
     */
    public interface call {
        void call(int index);
    }


}
