package com.alveria.mtb.utils.maneger;

import com.alveria.mtb.resolution.bean.MovieSearchBean;
import com.alveria.mtb.utils.GsonUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the video search sources; the twin of CosSearchBeanManager.
 */
public class MovieSearchBeanManager {
    public static volatile MovieSearchBeanManager singleton;
    public static List<MovieSearchBean> movieSearchBeans = new ArrayList<>();

    public static MovieSearchBeanManager getInstance() {
        if (singleton == null) {
            synchronized (MovieSearchBeanManager.class) {
                if (singleton == null) {
                    singleton = new MovieSearchBeanManager();
                }
            }
        }
        return singleton;
    }

    /** The shared list, read from the store while it is empty. */
    public List<MovieSearchBean> getMovieSearchBeans() {
        if (movieSearchBeans.size() <= 0) {
            String json = SPUtils.getInstance().getString("MovieSearchBean", "");
            if (!StringUtils.isEmpty(json)) {
                movieSearchBeans.addAll(GsonUtil.jsonToList(json, MovieSearchBean.class));
            }
        }
        return movieSearchBeans;
    }

    /** Replaces the sources with the ones in json and stores json under the key read above. */
    public void setJson(String json) {
        movieSearchBeans.clear();
        movieSearchBeans.addAll(GsonUtil.jsonToList(json, MovieSearchBean.class));
        SPUtils.getInstance().put("MovieSearchBean", json);
    }
}
