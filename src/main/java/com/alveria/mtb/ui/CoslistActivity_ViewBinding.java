/*
 * Binds CoslistActivity's cosRv field to the R.id.cos_rv view, looking it up in the decor view
 * when no source view is given, and clears the field on unbind.
 */
package com.alveria.mtb.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alveria.mtb.R;
import com.alveria.mtb.view.ZoomRecyclerView;

public class CoslistActivity_ViewBinding implements Unbinder {
  public CoslistActivity target;

  @UiThread
  public CoslistActivity_ViewBinding(CoslistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoslistActivity_ViewBinding(CoslistActivity target, View source) {
    this.target = target;

    target.cosRv = Utils.findRequiredViewAsType(source, R.id.cos_rv, "field 'cosRv'", ZoomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoslistActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cosRv = null;
  }
}
