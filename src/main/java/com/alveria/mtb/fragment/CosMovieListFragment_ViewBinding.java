/*
 * Looks up the fragment's two RecyclerViews by id in a given view and assigns them to its fields;
 * unbind sets them back to null, once per binding.
 */
package com.alveria.mtb.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alveria.mtb.R;

public class CosMovieListFragment_ViewBinding implements Unbinder {
  public CosMovieListFragment target;

  @UiThread
  public CosMovieListFragment_ViewBinding(CosMovieListFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view has a different type.
    target.cosRv = Utils.findRequiredViewAsType(source, R.id.cos_rv, "field 'cosRv'", RecyclerView.class);
    target.cosTopRv = Utils.findRequiredViewAsType(source, R.id.cos_top_rv, "field 'cosTopRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CosMovieListFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cosRv = null;
    target.cosTopRv = null;
  }
}
