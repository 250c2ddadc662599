// Stand-in for cn.imkarl.waitview's FilterType (not served): only the members this app calls.
package cn.imkarl.waitview;

/** What a WaitViewFilter says about a view. */
public enum FilterType {
    /** Replace the view with a placeholder. */
    WaitView,
    /** Visit the view group's children. */
    Childs,
    /** Leave the view alone. */
    None
}
