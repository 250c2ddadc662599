// Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** The player's events, each doing nothing until overridden. */
public class GSYSampleCallBack {
    /** Playback of url has started. */
    public void onPrepared(String url, Object... objects) {
    }

    /** Playback of url has reached its end. */
    public void onAutoComplete(String url, Object... objects) {
    }
}
