/*
 * Shows the integral consumption records held by IntergraTaskManager in reverse of the manager's
 * order, one row per record with its time, title and number. onCreate copies the records into a
 * local list, builds the adapter over it and only then attaches it. The back control finishes the
 * activity.
 */
package com.alveria.mtb.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.bean.IntegralConsumptionBaen;
import com.alveria.mtb.utils.maneger.IntergraTaskManager;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntergralRecordActivity extends BaseActivity {
    @BindView(R.id.rv)
    public RecyclerView mRecyclerview;
    public BaseQuickAdapter baseQuickAdapter;
    public List<IntegralConsumptionBaen> records = new ArrayList<>();

    /**
     * Builds the adapter over records. It must run before initVieww, which attaches the
     * adapter.
     */
    private void initAdapterr() {
        baseQuickAdapter = new BaseQuickAdapter(R.layout.item_integral_record, records) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                // Each row puts the time in tv_title, the title in tv_statu, and the number, as
                // text, in tv_speed.
                IntegralConsumptionBaen record = (IntegralConsumptionBaen) item;

                TextView mTitle = helper.getView(R.id.tv_title);
                TextView mStatu = helper.getView(R.id.tv_statu);
                TextView mSpeed = helper.getView(R.id.tv_speed);

                mTitle.setText(record.getTime());
                mStatu.setText(record.getTitle());
                mSpeed.setText(record.getNum() + "");
            }
        };

    }

    private void initVieww() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(baseQuickAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integra_detail);
        ButterKnife.bind(this);
        // addAll copies the entries into records, so reversing below reorders only this list, not
        // the manager's.
        records.addAll(IntergraTaskManager.getInstance().getIntegralConsumptionBaen());
        // An empty list still gets an adapter, and the toast is the only notice.
        if (records.size() <= 0) {
            ToastUtils.showShort("积分记录！");
        }
        // For example, stored [a, b, c] shows as c, b, a.
        Collections.reverse(records);

        initAdapterr();
        initVieww();

    }

    @OnClick(R.id.return1)
    public void onViewClicked() {
        finish();
    }

}
