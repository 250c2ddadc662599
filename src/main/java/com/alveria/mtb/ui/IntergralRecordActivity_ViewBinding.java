/*
 * Binds IntergralRecordActivity's RecyclerView to R.id.rv and routes clicks on R.id.return1 to
 * onViewClicked through a debouncing listener. The clicked view is kept in a field so unbind can
 * remove its listener after nulling the bound field.
 */
package com.alveria.mtb.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alveria.mtb.R;

public class IntergralRecordActivity_ViewBinding implements Unbinder {
  public IntergralRecordActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  public View view7f0801ac;

  @UiThread
  public IntergralRecordActivity_ViewBinding(IntergralRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntergralRecordActivity_ViewBinding(final IntergralRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.return1, "method 'onViewClicked'");
    view7f0801ac = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntergralRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;

    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
  }
}
