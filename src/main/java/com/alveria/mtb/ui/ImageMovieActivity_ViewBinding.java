/*
 * Binds ImageMovieActivity's tab strip to R.id.viewpagertab and its pager to R.id.vp. Each lookup
 * throws an exception when the view is absent or of another type, and unbind nulls both fields.
 */
package com.alveria.mtb.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alveria.mtb.R;
import com.alveria.mtb.adapter.NoScrollViewPager;

public class ImageMovieActivity_ViewBinding implements Unbinder {
  public ImageMovieActivity target;

  @UiThread
  public ImageMovieActivity_ViewBinding(ImageMovieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageMovieActivity_ViewBinding(ImageMovieActivity target, View source) {
    this.target = target;

    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    // The pager field is bound from R.id.vp, not from an id matching its name.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMovieActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagertab = null;
    target.viewpager = null;
  }
}
