/*
 * Plays one video. initData takes the address from the Intent and the bean from
 * CosPlayBeanManager, which the opening screen set. initView then titles the screen, wires the
 * controls and starts playback. When the bean is null, collecting and downloading only show a
 * toast. Both keep the bean: as a stored JSON entry, or as the Aria task's extra field.
 */
package com.alveria.mtb.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.alveria.mtb.R;
import com.alveria.mtb.base.BaseActivity;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.play.SampleControlVideo;
import com.alveria.mtb.utils.GsonUtil;
import com.alveria.mtb.utils.maneger.CosPlayBeanManager;
import com.alveria.mtb.utils.maneger.ManagerUtil;
import com.alveria.mtb.view.PlayMenuDialog;
import com.alveria.mtb.view.VideoEndDialog;

import java.io.File;

/**
 * Plays "MovieUrl" (a web address, or a downloaded file) under the title of CosPlayBeanManager's
 * bean. Its controls collect that bean ("CosPlayBeanKey"), download the video with Aria (the bean's
 * JSON as the task's extra string) and open the play menu; the end of the video opens
 * VideoEndDialog.
 */
public class CosMovieActivity extends BaseActivity {
    public SampleControlVideo videoPlayer;
    public TextView movieTitle;
    public String movieUrl;
    public CosPlayBean cosPlayBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_cos_movie);
        videoPlayer = findViewById(R.id.video_player);
        movieTitle = findViewById(R.id.movie_title);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        movieUrl = getIntent().getStringExtra("MovieUrl");
        cosPlayBean = CosPlayBeanManager.getInstance().getCosPlayBean();
    }

    @Override
    public void initView() {
        super.initView();
        // A missing bean still lets the video play, under an empty title.
        String title = cosPlayBean == null ? "" : cosPlayBean.getTitile();
        movieTitle.setText(title);
        videoPlayer.setUp(movieUrl, true, title);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                VideoEndDialog.getInstance(CosMovieActivity.this).showLoad(CosMovieActivity.this);
            }
        });
        findViewById(R.id.collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        findViewById(R.id.movie_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayMenuDialog.getInstance(CosMovieActivity.this).showLoad(CosMovieActivity.this, videoPlayer);
            }
        });
        videoPlayer.startPlayLogic();
    }

    /** Adds the bean to the video collections, once. */
    public void collect() {
        if (cosPlayBean == null) {
            ToastUtils.showShort("无法收藏");
            return;
        }
        // ManagerUtil compares entries by their JSON, so collecting the same bean twice returns
        // false and shows the already-collected toast instead of adding a copy.
        boolean added = ManagerUtil.getInstance().add("CosPlayBeanKey", cosPlayBean, CosPlayBean.class);
        ToastUtils.showShort(added ? "收藏成功" : "已收藏");
    }

    /** Starts an Aria download of a web video into the app's Movies folder, once per address. */
    public void download() {
        // Only web addresses can be downloaded, so a downloaded file passed as MovieUrl, or a null
        // bean, stops here.
        if (cosPlayBean == null || movieUrl == null || !movieUrl.startsWith("http")) {
            ToastUtils.showShort("无法下载");
            return;
        }
        // An existing task for this address stops a second download of the same video.
        if (Aria.download(this).taskExists(movieUrl)) {
            ToastUtils.showShort("已在离线缓存中");
            return;
        }
        String name = Uri.parse(movieUrl).getLastPathSegment();
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), Integer.toHexString(movieUrl.hashCode()) + "_" + (name == null ? "video.mp4" : name));
        // The bean's JSON goes along as the task's extend field, so whatever reads the task later
        // can rebuild the row it came from.
        Aria.download(this).load(movieUrl).setFilePath(file.getPath()).setExtendField(GsonUtil.GsonString(cosPlayBean)).ignoreCheckPermissions().create();
        ToastUtils.showShort("开始下载");
    }

    @Override
    public void onDestroy() {
        // Both dialogs were obtained through getInstance with this activity, so destory is called
        // on each before the activity itself is destroyed.
        PlayMenuDialog.getInstance(this).destory();
        VideoEndDialog.getInstance(this).destory();
        super.onDestroy();
    }
}
