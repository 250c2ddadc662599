/*
 * Binds MyImageCollectionActivity's six view fields to their layout ids and routes clicks on
 * R.id.return2 to onViewClicked. Every lookup is required, so a missing view or one of another
 * type throws when the binding is built. unbind nulls all six fields and detaches the click
 * listener. A second unbind throws because target is already null.
 */
package com.alveria.mtb.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alveria.mtb.R;

public class MyImageCollectionActivity_ViewBinding implements Unbinder {
  public MyImageCollectionActivity target;

  public View view7f0801ad;

  @UiThread
  public MyImageCollectionActivity_ViewBinding(MyImageCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyImageCollectionActivity_ViewBinding(final MyImageCollectionActivity target, View source) {
    this.target = target;

    View view;
    // return2 is both a bound field and the click source, so one lookup serves both. castView
    // checks that the found view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.return2, "field 'return2' and method 'onViewClicked'");
    target.return2 = Utils.castView(view, R.id.return2, "field 'return2'", ImageView.class);
    // Kept so unbind can clear this view's click listener after the field itself is nulled.
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.batch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'batch'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.selectall = Utils.findRequiredViewAsType(source, R.id.selectall, "field 'selectall'", TextView.class);
    target.delselected = Utils.findRequiredViewAsType(source, R.id.delselected, "field 'delselected'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyImageCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.return2 = null;
    target.batch = null;
    target.rv = null;
    target.selectall = null;
    target.delselected = null;
    target.tvTitle = null;

    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
  }
}
