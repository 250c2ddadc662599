/*
 * Passes the video being opened from one screen to the next as shared state. The opener sets the
 * bean (and its list and position), and CosMovieActivity reads getCosPlayBean in initData. The
 * setters keep the references they are given, so later changes to a stored list show through here.
 * Passing null to setCosPlayBeanList replaces the initial empty list with null.
 */
package com.alveria.mtb.utils.maneger;

import com.alveria.mtb.bean.CosPlayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The video being opened: its row, the list it came from and its position there.
 */
public class CosPlayBeanManager {
    public static volatile CosPlayBeanManager singleton;
    private int position;
    private List<CosPlayBean> cosPlayBeanList = new ArrayList<>();
    private CosPlayBean cosPlayBean;

    public static CosPlayBeanManager getInstance() {
        if (singleton == null) {
            synchronized (CosPlayBeanManager.class) {
                if (singleton == null) {
                    singleton = new CosPlayBeanManager();
                }
            }
        }
        return singleton;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<CosPlayBean> getCosPlayBeanList() {
        return cosPlayBeanList;
    }

    public void setCosPlayBeanList(List<CosPlayBean> cosPlayBeanList) {
        this.cosPlayBeanList = cosPlayBeanList;
    }

    public CosPlayBean getCosPlayBean() {
        return cosPlayBean;
    }

    public void setCosPlayBean(CosPlayBean cosPlayBean) {
        this.cosPlayBean = cosPlayBean;
    }
}
