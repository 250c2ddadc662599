/*
 * Shows a centered invitation-code dialog and submits the entered code to the server. getInstance
 * keeps a single shared instance until the dialog is dismissed, when the dismiss listener clears
 * it so the next getInstance builds a new one. Confirm rejects the user's own code locally,
 * otherwise sends it with the device token on an IO thread and handles the reply on the main
 * thread: on success it stores the returned data, saves a flag in preferences, closes the dialog
 * and posts an updateIntegra event.
 */
package com.alveria.mtb.view.dialog;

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

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

public class ExtensionDialog {

    public AnyLayer anyLayer;
    public Context context;
    /**
     * Shared instance; reset to null when the dialog is dismissed.
     */
    public static ExtensionDialog webViewPresenter;
    public String TAG = "IntegralDialog";

    public ExtensionDialog(Context context) {
        this.context = context;
    }

    /**
     * The context passed here is only used when no instance exists yet; later calls return the
     * existing one regardless of context.
     */
    public synchronized static ExtensionDialog getInstance(Context context) {
        if (webViewPresenter == null) {
            webViewPresenter = new ExtensionDialog(context);
        }
        return webViewPresenter;
    }

    /**
     * Dismisses only when showing; the dismiss listener then clears the shared instance.
     */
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


    public void showLoad(Context context) {
        if (context == null)
            return;
        // A dialog already on screen is left as is, so repeated calls do not stack dialogs.
        if (anyLayer != null) {
            //loding已经显示
            if (anyLayer.isShow())
                return;
        }

        anyLayer = AnyLayer.with(context)
                .contentView(R.layout.item_redeem)
                .backgroundColorInt(Color.parseColor("#30000000"))
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true);
        anyLayer.show();
        EditText editText = anyLayer.getView(R.id.fillin);
        anyLayer.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anyLayer.dismiss();
            }
        });
        anyLayer.getView(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the invitation code held by IntergraTaskManager; a match stops
                // before any request.
                if (editText.getText().toString().equals(IntergraTaskManager.getIntergraTask().getData().getInvitationCode())) {
                    ToastUtils.showShort("不能填写自己的邀请码");
                    return;
                }
                // Subscribed on IO and observed on the main thread so the toasts and dismiss in
                // the callbacks run on the UI thread.
                RetrofitClient.getInstance().getTestApi().invitationcode(ConfigNetManager.getDeviceToken(), editText.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<IntegraBean>() {
                            @Override
                            public void accept(IntegraBean bean) throws Exception {
                                // Errno 0 is success; any other value keeps the dialog open with
                                // an error toast.
                                if (bean.getErrno() == 0) {
                                    // The bean is both stored and sent as the event payload.
                                    IntergraTaskManager.setIntergraTask(bean);
                                    SPUtils.getInstance().put("是否填写过邀请码", true);
                                    ToastUtils.showShort("邀请码填写成功");
                                    anyLayer.dismiss();

                                    EvtMsg evtMsg = new EvtMsg();
                                    evtMsg.setKey("updateIntegra");
                                    evtMsg.setObject(bean);
                                    EventBus.getDefault().post(evtMsg);
                                } else {
                                    ToastUtils.showShort("邀请码错误请输入正确的邀请码");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Request failures are logged and told to the user; the dialog
                                // stays open for another try.
                                Log.e(TAG, "initNet: " + throwable.toString());
                                ToastUtils.showShort("出现未知错误！");
                            }
                        });
            }
        });
        anyLayer.onLayerDismissListener(new AnyLayer.OnLayerDismissListener() {
            @Override
            public void onDismissing(AnyLayer anyLayer) {

            }

            @Override
            public void onDismissed(AnyLayer anyLayer) {
                // Clearing the static reference lets getInstance create a fresh dialog next time
                // and drops the held context.
                webViewPresenter = null;
            }
        });
    }


}
