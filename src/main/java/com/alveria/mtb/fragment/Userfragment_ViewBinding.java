/*
 * Connects Userfragment's annotated fields and its onViewClicked method to the views of an
 * inflated layout. The constructor looks up each id in the source view, checks its type and stores
 * it in the fragment. For the ten clickable views it also keeps a reference and installs a
 * listener that forwards to onViewClicked, while num and num2 are only assigned. unbind reverses
 * all of this: it clears the fragment's fields, removes each listener and drops the kept
 * references, and it may run only once.
 */
package com.alveria.mtb.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alveria.mtb.R;

public class Userfragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  public Userfragment target;

  /**
   * Kept only so unbind can detach each click listener. num and num2 have no such field because
   * they get no listener.
   */
  public View shareitView;
  public View mycodeView;
  public View detailView;
  public View promoteView;
  public View banner2View;
  public View mycacheView;
  public View mycollectView;
  public View myVidioCollectView;
  public View recordingView;
  public View aboutView;

  @UiThread
  public Userfragment_ViewBinding(final Userfragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in its message, if the
    // id is absent from the source. castView throws if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.shareit, "field 'shareit' and method 'onViewClicked'");
    target.shareit = Utils.castView(view, R.id.shareit, "field 'shareit'", TextView.class);
    shareitView = view;
    // After a click, the listener ignores further clicks on any view using this listener type
    // until a re-enable it posts runs on the main thread. It then calls doClick, which passes the
    // view to onViewClicked so its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // num only receives text from the fragment, so it is assigned directly and gets no click
    // listener.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mycode, "field 'mycode' and method 'onViewClicked'");
    target.mycode = Utils.castView(view, R.id.mycode, "field 'mycode'", CardView.class);
    mycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "field 'detail' and method 'onViewClicked'");
    target.detail = Utils.castView(view, R.id.detail, "field 'detail'", CardView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promote, "field 'promote' and method 'onViewClicked'");
    target.promote = Utils.castView(view, R.id.promote, "field 'promote'", CardView.class);
    promoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner2, "field 'banner2' and method 'onViewClicked'");
    target.banner2 = Utils.castView(view, R.id.banner2, "field 'banner2'", ImageView.class);
    banner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycache, "field 'mycache' and method 'onViewClicked'");
    target.mycache = Utils.castView(view, R.id.mycache, "field 'mycache'", CardView.class);
    mycacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycollect, "field 'mycollect' and method 'onViewClicked'");
    target.mycollect = Utils.castView(view, R.id.mycollect, "field 'mycollect'", CardView.class);
    mycollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vidio_collect, "field 'myVidioCollect' and method 'onViewClicked'");
    target.myVidioCollect = Utils.castView(view, R.id.my_vidio_collect, "field 'myVidioCollect'", CardView.class);
    myVidioCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recording, "field 'recording' and method 'onViewClicked'");
    target.recording = Utils.castView(view, R.id.recording, "field 'recording'", CardView.class);
    recordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", CardView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second call fail with
    // IllegalStateException instead of repeating the cleanup.
    Userfragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fragment's fields releases its references to the view tree, so fragment code
    // that reads them after this sees null.
    target.shareit = null;
    target.num = null;
    target.mycode = null;
    target.detail = null;
    target.num2 = null;
    target.promote = null;
    target.banner2 = null;
    target.mycache = null;
    target.mycollect = null;
    target.myVidioCollect = null;
    target.recording = null;
    target.about = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from
    // referencing the fragment after unbind.
    shareitView.setOnClickListener(null);
    shareitView = null;
    mycodeView.setOnClickListener(null);
    mycodeView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    promoteView.setOnClickListener(null);
    promoteView = null;
    banner2View.setOnClickListener(null);
    banner2View = null;
    mycacheView.setOnClickListener(null);
    mycacheView = null;
    mycollectView.setOnClickListener(null);
    mycollectView = null;
    myVidioCollectView.setOnClickListener(null);
    myVidioCollectView = null;
    recordingView.setOnClickListener(null);
    recordingView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
