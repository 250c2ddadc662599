package com.alveria.mtb.utils.maneger;

import com.alveria.mtb.utils.GsonUtil;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

/**
 * Collections: lists of beans kept as a JSON array in SPUtils under their key ("CosPlayBeanKey",
 * "CosContextKey"). Two beans are the same entry when their JSON is the same.
 */
public class ManagerUtil {
    public static volatile ManagerUtil singleton;

    public static ManagerUtil getInstance() {
        if (singleton == null) {
            synchronized (ManagerUtil.class) {
                if (singleton == null) {
                    singleton = new ManagerUtil();
                }
            }
        }
        return singleton;
    }

    /** The stored list under key; empty when nothing is stored. */
    public <T> List<T> getList(String key, Class<T> cls) {
        return GsonUtil.jsonToList(SPUtils.getInstance().getString(key, "[]"), cls);
    }

    /** Appends bean to the list under key; false, with nothing changed, if it is there already. */
    public synchronized <T> boolean add(String key, T bean, Class<T> cls) {
        List<T> list = getList(key, cls);
        if (indexOf(list, bean) >= 0) {
            return false;
        }
        list.add(bean);
        SPUtils.getInstance().put(key, GsonUtil.GsonString(list));
        return true;
    }

    /** Takes bean off the list under key; false if it was not there. */
    public synchronized <T> boolean delete(String key, T bean, Class<T> cls) {
        List<T> list = getList(key, cls);
        int index = indexOf(list, bean);
        if (index < 0) {
            return false;
        }
        list.remove(index);
        SPUtils.getInstance().put(key, GsonUtil.GsonString(list));
        return true;
    }

    private static <T> int indexOf(List<T> list, T bean) {
        String json = GsonUtil.GsonString(bean);
        for (int i = 0; i < list.size(); i++) {
            if (GsonUtil.GsonString(list.get(i)).equals(json)) {
                return i;
            }
        }
        return -1;
    }
}
