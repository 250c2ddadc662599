// Stand-in for Umeng share's UMImage (the share service is not had here): a thumb by resource or URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final Object source;

    public UMImage(Context context, int resource) {
        source = resource;
    }

    public UMImage(Context context, String url) {
        source = url;
    }
}
