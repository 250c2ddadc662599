// Stand-in for cn.imkarl.waitview's SimpleOnWaitViewFilter (not served): only the members this app calls.
package cn.imkarl.waitview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.waitview.RoundRectView;
import app.waitview.WaitViewFilter;

/**
 * The default filter: a view that shows content (text, an image, or the placeholder that stands
 * for one) is WaitView, a view group is Childs, anything else is None.
 */
public class SimpleOnWaitViewFilter implements WaitViewFilter {
    @Override
    public FilterType getFilterType(View target) {
        if (target instanceof TextView || target instanceof ImageView || target instanceof RoundRectView) {
            return FilterType.WaitView;
        }
        if (target instanceof ViewGroup) {
            return FilterType.Childs;
        }
        return FilterType.None;
    }
}
