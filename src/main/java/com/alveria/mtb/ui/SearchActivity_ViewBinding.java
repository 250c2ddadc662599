/*
 * Connects SearchActivity's fields and click handler to its views. The constructor looks each view
 * up by id under the given root, fails if one is missing, stores it in the activity's field, and
 * routes clicks on the dropdown and cancel views through debounced listeners to onViewClicked.
 * unbind reverses this, nulling the fields and removing the listeners, and works only once.
 */
package com.alveria.mtb.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alveria.mtb.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  public View dropdownClickView;

  public View cancelClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The one-argument form uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dropdown, "field 'dropdown' and method 'onViewClicked'");
    target.dropdown = Utils.castView(view, R.id.dropdown, "field 'dropdown'", TextView.class);
    dropdownClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelbut, "field 'cancelbut' and method 'onViewClicked'");
    target.cancelbut = Utils.castView(view, R.id.cancelbut, "field 'cancelbut'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SearchView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropdown = null;
    target.cancelbut = null;
    target.rv = null;
    target.sv = null;
    target.iv = null;

    dropdownClickView.setOnClickListener(null);
    dropdownClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
