/*
 * Shows a centered popup where the user types a points code and redeems it against the server.
 * Confirm sends the device token and the typed text through RetrofitClient on an IO thread and
 * handles the reply on the main thread. An errno of 0 stores the reply in IntergraTaskManager,
 * closes the popup and posts an EvtMsg keyed "updateIntegra"; any other errno only shows a toast.
 * Like the sibling dialogs, one instance lives in a static field that the dismiss listener clears.
 */
package com.alveria.mtb.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.alveria.mtb.R;
import com.alveria.mtb.bean.EvtMsg;
import com.alveria.mtb.bean.IntegraBean;
import com.alveria.mtb.net.RetrofitClient;
import com.alveria.mtb.utils.maneger.ConfigNetManager;
import com.alveria.mtb.utils.maneger.IntergraTaskManager;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

public class IntegralDialog {
    /**
     * Log tag used only by the request's error handler.
     */
    public String TAG = "IntegralDialog";
    public AnyLayer anyLayer;
    public Context context;

    /**
     * Shared instance, set by getInstance and reset to null when the popup is dismissed.
     */
    public static IntegralDialog webViewPresenter;

    public IntegralDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds an instance only when the static field is empty. A context passed while one exists is
     * ignored until the popup has been dismissed.
     */
    public synchronized static IntegralDialog getInstance(Context context) {
        if (webViewPresenter == null) {
            webViewPresenter = new IntegralDialog(context);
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
     * Returns early when mContext is null or a popup is already showing. Otherwise it builds and
     * shows a new layer, then wires the cancel and confirm buttons.
     */
    public void showLoad(Context mContext) {
        if (mContext == null) {
            return;
        }
        if (anyLayer != null && anyLayer.isShow()) {
            return;
        }
        anyLayer = AnyLayer.with(mContext)
                .contentView(R.layout.item_integral)
                .backgroundColorInt(Color.parseColor("#30000000"))
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true);

        anyLayer.show();
        // The field is read when confirm is tapped, so the code sent is whatever is typed at that
        // moment, sent as typed with nothing trimmed.
        EditText editText = anyLayer.getView(R.id.fillin);
        // Cancel only closes the popup and sends no request.
        anyLayer.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anyLayer.dismiss();
            }
        });
        anyLayer.getView(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on confirm starts its own request. The token comes from
                // ConfigNetManager at the time of the tap.
                RetrofitClient.getInstance().getTestApi().getgzhyqms(ConfigNetManager.getDeviceToken(),editText.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IntegraBean>() {
                            @Override
                            public void accept(IntegraBean s) throws Exception {
                                // On success the reply is stored first, then the popup closes, and
                                // the posted event carries the same bean.
                                if(s.getErrno() == 0){
                                    IntergraTaskManager.setIntergraTask(s);
                                    ToastUtils.showShort("积分兑换成功");
                                    anyLayer.dismiss();
                                    EvtMsg msg = new EvtMsg();
                                    msg.setKey("updateIntegra");
                                    msg.setObject(s);
                                    EventBus.getDefault().post(msg);
                                }else{
                                    // With a nonzero errno the popup stays open, so the user can
                                    // enter a newer code.
                                    ToastUtils.showShort("积分码错误或请填写最新的积分码");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are logged and told to the user; the dialog stays open
                                // for another try.
                                Log.e(TAG, "initNet: "+throwable.toString() );
                                ToastUtils.showShort("出现未知错误！");
                            }
                        });
            }
        });
        anyLayer.onLayerDismissListener(new AnyLayer.OnLayerDismissListener() {
            @Override
            public void onDismissed(AnyLayer anyLayer) {
                // Clearing the static field lets the next getInstance create a new dialog.
                webViewPresenter = null;
            }

            @Override
            public void onDismissing(AnyLayer anyLayer) {

            }
        });

    }

}
