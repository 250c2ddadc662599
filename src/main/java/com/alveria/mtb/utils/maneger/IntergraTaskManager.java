package com.alveria.mtb.utils.maneger;

import com.alveria.mtb.bean.IntegraBean;
import com.alveria.mtb.bean.IntegralConsumptionBaen;
import com.alveria.mtb.utils.GsonUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the device's last points answer from the backend, persisted so that the launch can read
 * it before any request.
 */
public class IntergraTaskManager {
    /** Points from which the launch skips the splash ad. */
    public static final int RELIEF_POINTS = 100;
    private static final String KEY = "IntergraTask";
    private static final IntergraTaskManager singleton = new IntergraTaskManager();
    private static IntegraBean intergraTask;

    public static IntergraTaskManager getInstance() {
        return singleton;
    }

    public static IntegraBean getIntergraTask() {
        if (intergraTask == null) {
            String json = SPUtils.getInstance().getString(KEY);
            if (!StringUtils.isEmpty(json)) {
                intergraTask = GsonUtil.GsonToBean(json, IntegraBean.class);
            }
        }
        return intergraTask;
    }

    public static void setIntergraTask(IntegraBean task) {
        intergraTask = task;
        SPUtils.getInstance().put(KEY, GsonUtil.GsonString(task));
    }

    /** The history of point changes in the last answer, oldest first. */
    public List<IntegralConsumptionBaen> getIntegralConsumptionBaen() {
        IntegraBean task = getIntergraTask();
        if (task == null || task.getData() == null || task.getData().getRecords() == null) {
            return new ArrayList<>();
        }
        return task.getData().getRecords();
    }

    /** True while the stored points reach RELIEF_POINTS. */
    public boolean OpenScreenAdvertisingRelief() {
        IntegraBean task = getIntergraTask();
        return task != null && task.getData() != null && task.getData().getIntegral() >= RELIEF_POINTS;
    }
}
