/*
 * Chooses, per view, how the wait-view traversal treats that view.
 */
package app.waitview;

import android.view.View;

import cn.imkarl.waitview.FilterType;

public interface WaitViewFilter {
    FilterType getFilterType(View target);
}
