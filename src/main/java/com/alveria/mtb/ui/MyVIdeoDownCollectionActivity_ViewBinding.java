/*
 * Binds MyVIdeoDownCollectionActivity's views by id, including the ll layout, into its public
 * fields and routes return2 clicks to onViewClicked; unbind nulls each field, detaches the
 * listener, and throws if called twice.
 */
package com.alveria.mtb.ui;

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

public class MyVIdeoDownCollectionActivity_ViewBinding implements Unbinder {
  public MyVIdeoDownCollectionActivity target;

  /**
   * Kept so unbind can remove the click listener set on return2.
   */
  public View view7f0801ad;

  @UiThread
  public MyVIdeoDownCollectionActivity_ViewBinding(MyVIdeoDownCollectionActivity target) {
    // Uses the window's decor view as the root for the id lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVIdeoDownCollectionActivity_ViewBinding(final MyVIdeoDownCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the inflated layout, with the field
    // name in the message.
    view = Utils.findRequiredView(source, R.id.return2, "field 'return2' and method 'onViewClicked'");
    target.return2 = Utils.castView(view, R.id.return2, "field 'return2'", ImageView.class);
    view7f0801ad = view;
    // Debounced, so a rapid double tap on return2 does not run onViewClicked twice.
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
    // Unlike the favorites binding, this one also requires the ll layout.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVIdeoDownCollectionActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.return2 = null;
    target.batch = null;
    target.rv = null;
    target.selectall = null;
    target.delselected = null;
    target.tvTitle = null;
    target.ll = null;

    // Clearing the listener releases its captured reference to the activity.
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
  }
}
