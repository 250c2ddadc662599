/*
 * Binds Indexfragment's views by resource id for ButterKnife. Each required id is looked up and
 * cast into the target's field, and a missing id or wrong type throws IllegalStateException naming
 * the field. Clickable views are also kept here and forwarded through a debouncing listener to
 * target.onViewClicked. unbind clears the target's fields, detaches those listeners and refuses a
 * second call.
 */
package com.alveria.mtb.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alveria.mtb.R;
import com.youth.banner.Banner;

/**
 * Binds Indexfragment's views and its click handler to the ids of its @OnClick. unbind releases
 * them again.
 */
public class Indexfragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, which is how a second unbind is detected.
   */
  public Indexfragment target;

  /**
   * Clickable views kept here only so unbind can detach their listeners; the target's own fields
   * are cleared separately.
   */
  public View cosplayView;
  public View uniformView;
  public View photoView;
  public View privateroomView;
  public View date4View;
  public View searchViewView;
  public View downloadView;
  public View domesticView;
  public View classificationView;
  public View hgGirlgroupView;
  public View hgAnchorView;
  public View touxiangView;
  public View tvImageMoreView;
  public View tvVideoMoreView;

  /**
   * Must run on the UI thread. It binds views in a fixed order, and the first missing id stops it
   * with an exception.
   */
  @UiThread
  public Indexfragment_ViewBinding(final Indexfragment target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step, for views that have no click handler.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.cosplay, "field 'cosplay' and method 'onViewClicked'");
    // Same view, cast to ImageView for the field. A wrong type throws IllegalStateException naming
    // the field.
    target.cosplay = Utils.castView(view, R.id.cosplay, "field 'cosplay'", ImageView.class);
    // Kept for unbind, which must detach this listener.
    cosplayView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all the clickable views, and it tells them apart by the view passed
        // in.
        target.onViewClicked(v);
      }
    });
    // The same find, cast, store and listener pattern as cosplay.
    view = Utils.findRequiredView(source, R.id.uniform, "field 'uniform' and method 'onViewClicked'");
    target.uniform = Utils.castView(view, R.id.uniform, "field 'uniform'", ImageView.class);
    uniformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateroom, "field 'privateroom' and method 'onViewClicked'");
    target.privateroom = Utils.castView(view, R.id.privateroom, "field 'privateroom'", ImageView.class);
    privateroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title4 is display-only; unlike date4 below, it gets no listener.
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    // date4 is a TextView but clickable, forwarding to onViewClicked like the image buttons.
    view = Utils.findRequiredView(source, R.id.date4, "field 'date4' and method 'onViewClicked'");
    target.date4 = Utils.castView(view, R.id.date4, "field 'date4'", TextView.class);
    date4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // views4 and the title5, date5 and views5 row are display-only.
    target.views4 = Utils.findRequiredViewAsType(source, R.id.views4, "field 'views4'", TextView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    target.date5 = Utils.findRequiredViewAsType(source, R.id.date5, "field 'date5'", TextView.class);
    target.views5 = Utils.findRequiredViewAsType(source, R.id.views5, "field 'views5'", TextView.class);
    // searchView is a TextView that opens search through onViewClicked.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onViewClicked'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", TextView.class);
    searchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.domestic, "field 'domestic' and method 'onViewClicked'");
    target.domestic = Utils.castView(view, R.id.domestic, "field 'domestic'", ImageView.class);
    domesticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classification, "field 'classification' and method 'onViewClicked'");
    target.classification = Utils.castView(view, R.id.classification, "field 'classification'", ImageView.class);
    classificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_girlgroup, "field 'hgGirlgroup' and method 'onViewClicked'");
    target.hgGirlgroup = Utils.castView(view, R.id.hg_girlgroup, "field 'hgGirlgroup'", ImageView.class);
    hgGirlgroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_anchor, "field 'hgAnchor' and method 'onViewClicked'");
    target.hgAnchor = Utils.castView(view, R.id.hg_anchor, "field 'hgAnchor'", ImageView.class);
    hgAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onViewClicked'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    touxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llVideo is bound without a click handler.
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // The two "more" texts are clickable and route through the same handler.
    view = Utils.findRequiredView(source, R.id.tv_image_more, "field 'tvImageMore' and method 'onViewClicked'");
    target.tvImageMore = Utils.castView(view, R.id.tv_image_more, "field 'tvImageMore'", TextView.class);
    tvImageMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_more, "field 'tvVideoMore' and method 'onViewClicked'");
    target.tvVideoMore = Utils.castView(view, R.id.tv_video_more, "field 'tvVideoMore'", TextView.class);
    tvVideoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining containers and lists are bound without handlers.
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", LinearLayout.class);
    target.rvCos = Utils.findRequiredViewAsType(source, R.id.rv_cos, "field 'rvCos'", RecyclerView.class);
    target.rvMovie = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'rvMovie'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Indexfragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call fails at the check above.
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no stale views.
    target.banner = null;
    target.cosplay = null;
    target.uniform = null;
    target.photo = null;
    target.privateroom = null;
    target.title4 = null;
    target.date4 = null;
    target.views4 = null;
    target.title5 = null;
    target.date5 = null;
    target.views5 = null;
    target.searchView = null;
    target.download = null;
    target.domestic = null;
    target.classification = null;
    target.hgGirlgroup = null;
    target.hgAnchor = null;
    target.touxiang = null;
    target.llVideo = null;
    target.tvImageMore = null;
    target.tvVideoMore = null;
    target.videoTitle = null;
    target.rvCos = null;
    target.rvMovie = null;

    // Detaching the listeners drops their references to target; each stored view is then nulled.
    cosplayView.setOnClickListener(null);
    cosplayView = null;
    uniformView.setOnClickListener(null);
    uniformView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    privateroomView.setOnClickListener(null);
    privateroomView = null;
    date4View.setOnClickListener(null);
    date4View = null;
    searchViewView.setOnClickListener(null);
    searchViewView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    domesticView.setOnClickListener(null);
    domesticView = null;
    classificationView.setOnClickListener(null);
    classificationView = null;
    hgGirlgroupView.setOnClickListener(null);
    hgGirlgroupView = null;
    hgAnchorView.setOnClickListener(null);
    hgAnchorView = null;
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    tvImageMoreView.setOnClickListener(null);
    tvImageMoreView = null;
    tvVideoMoreView.setOnClickListener(null);
    tvVideoMoreView = null;
  }
}
