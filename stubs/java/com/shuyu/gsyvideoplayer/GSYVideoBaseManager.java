// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (not served): only the member this app uses.
package com.shuyu.gsyvideoplayer;

/** The player manager; the app only borrows its log tag. */
public class GSYVideoBaseManager {
    public static final String TAG = "GSYVideoBaseManager";
}
