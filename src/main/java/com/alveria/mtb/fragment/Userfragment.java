/*
 * Shows the user account screen: a points total and an invitation code, plus tiles that open
 * collection, cache, record and about screens or dialogs. createView binds the views, registers
 * for EventBus events, may hide the video-collection tile, and starts a points request. A
 * successful reply is stored in IntergraTaskManager and then drawn by initIntegra, which reads
 * that stored bean. Later "updateIntegra" events redraw the same labels and hide the promotion
 * tile once the stored flag is true. onDestroy disposes the request, unbinds the views and
 * unregisters, in that order.
 */
package com.alveria.mtb.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseFragment;
import com.alveria.mtb.bean.EvtMsg;
import com.alveria.mtb.bean.IntegraBean;
import com.alveria.mtb.net.RetrofitClient;
import com.alveria.mtb.ui.AboutActivity;
import com.alveria.mtb.ui.IntergralRecordActivity;
import com.alveria.mtb.ui.MyImageCollectionActivity;
import com.alveria.mtb.ui.MyVIdeoCollectionActivity;
import com.alveria.mtb.ui.MyVIdeoDownCollectionActivity;
import com.alveria.mtb.utils.maneger.ConfigNetManager;
import com.alveria.mtb.utils.maneger.IntergraTaskManager;
import com.alveria.mtb.view.IntegralDialog;
import com.alveria.mtb.view.QRDialog;
import com.alveria.mtb.view.dialog.ExtensionDialog;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Userfragment extends BaseFragment {
    /**
     * Holds the binding returned by ButterKnife.bind; onDestroy calls unbind on it, which sets
     * every annotated view field below back to null.
     */
    public Unbinder unbinder;
    /** The points request, disposed with the fragment. */
    private Disposable integraRequest;
    /**
     * Each annotated field is filled when createView binds the layout and is cleared on unbind, so
     * none may be used after onDestroy.
     */
    @BindView(R.id.shareit)
    public TextView shareit;
    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.mycode)
    public CardView mycode;
    @BindView(R.id.detail)
    public CardView detail;
    @BindView(R.id.num2)
    public TextView num2;
    @BindView(R.id.promote)
    public CardView promote;
    @BindView(R.id.banner2)
    public ImageView banner2;
    @BindView(R.id.mycache)
    public CardView mycache;
    @BindView(R.id.mycollect)
    public CardView mycollect;
    @BindView(R.id.my_vidio_collect)
    public CardView myVidioCollect;
    @BindView(R.id.recording)
    public CardView recording;
    @BindView(R.id.about)
    public CardView about;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the returned view is handed back to the
        // caller to attach.
        View view = inflater.inflate(R.layout.user_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy, so updateIntegra events reach this
        // fragment only between those two calls.
        EventBus.getDefault().register(this);
        // When the stored VIDEOSWITCH string equals "1" the video-collection tile is hidden; any
        // other value leaves it shown.
        if(SPUtils.getInstance().getString("VIDEOSWITCH").equals("1")){
            myVidioCollect.setVisibility(View.GONE);
        }
        // Started after binding because its success callback writes into num and num2.
        initNet();
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // The stored flag defaults to false, so the promotion tile stays visible until that
        // preference is saved as true.
        if(SPUtils.getInstance().getBoolean("是否填写过邀请码",false)){
            promote.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first keeps a pending reply from reaching initIntegra after unbind has nulled
        // the labels it writes.
        integraRequest.dispose();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves every clickable tile; the view id picks the screen or dialog to open.
     */
    @OnClick({R.id.about,R.id.detail, R.id.mycode,R.id.promote, R.id.shareit,R.id.recording,R.id.mycollect, R.id.my_vidio_collect, R.id.mycache,R.id.banner2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.detail:
                ActivityUtils.startActivity(IntergralRecordActivity.class);
                break;
            case R.id.mycode:
                IntegralDialog.getInstance(getActivity()).showLoad(getActivity());
                break;
            case R.id.promote://提交推荐人
                ExtensionDialog.getInstance(getActivity()).showLoad(getActivity());
                break;
            case R.id.shareit://生成分享二维码适配6.0以上
                // Below Android M this tap does nothing, since the dialog is only created on M and
                // later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    new QRDialog(getActivity(), getResources().getColor(R.color.color_zhu));
                }
                break;
            // Tapping the recording tile has no effect.
            case R.id.recording:
                break;
            case R.id.mycollect://我的收藏
                ActivityUtils.startActivity(MyImageCollectionActivity.class);
                break;
            case R.id.my_vidio_collect:
                ActivityUtils.startActivity(MyVIdeoCollectionActivity.class);
                break;
            case R.id.mycache://离线缓存
                ActivityUtils.startActivity(MyVIdeoDownCollectionActivity.class);
                break;
            case R.id.banner2:
                // Opens the fixed article address in whichever app handles ACTION_VIEW for that
                // URI.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://mp.weixin.qq.com/s?__biz=EXAMPLE_BIZ&mid=100000000&idx=1&sn=example_sn#rd");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }
    /**
     * Runs on the main thread because it writes to views. Only the updateIntegra key is handled;
     * its payload is cast to IntegraBean, while initIntegra shows the bean held by
     * IntergraTaskManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowToastMessageEvent(EvtMsg message) {
        switch (message.getKey()) {
            case "updateIntegra":
                initIntegra((IntegraBean) message.getObject());
                // Rechecked on each update, so a flag saved after initView still hides the
                // promotion tile without recreating the view.
                if(SPUtils.getInstance().getBoolean("是否填写过邀请码",false)){
                    promote.setVisibility(View.GONE);
                }
                break;
        }
    }
    private void initNet() {
        // The request runs on an io thread and both callbacks run on the main thread, so they may
        // touch views.
        integraRequest = RetrofitClient.getInstance().getTestApi().getintegra(ConfigNetManager.getDeviceToken(), AppUtils.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IntegraBean>() {
                    @Override
                    public void accept(IntegraBean integraBean) throws Exception {
                        Log.e(TAG, "initNet: " + integraBean);
                        // Only errno 0 counts as success; the bean is stored before drawing
                        // because initIntegra reads the stored copy. Any other errno shows a
                        // generic toast and leaves the labels unchanged.
                        if (integraBean.getErrno() == 0) {
                            IntergraTaskManager.setIntergraTask(integraBean);
                            initIntegra(integraBean);
                        } else {
                            ToastUtils.showShort("出现未知错误！");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures are only logged; the labels keep their
                        // previous text.
                        Log.e(TAG, "initNet: " + throwable.toString());
                    }
                });
    }
    /**
     * Displays the bean held by IntergraTaskManager rather than the argument, so a bean must have
     * been stored first. Concatenating with an empty string turns the integral into text, so 120
     * shows as "120".
     */
    private void initIntegra(IntegraBean integraBean) {
        num.setText(""+IntergraTaskManager.getIntergraTask().getData().getIntegral());
        num2.setText(IntergraTaskManager.getIntergraTask().getData().getInvitationCode());
    }
}
