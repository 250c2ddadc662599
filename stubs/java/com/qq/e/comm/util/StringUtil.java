// Stands in for the GDT ad SDK's com.qq.e.comm.util.StringUtil (not served here): the one
// member the app calls.
package com.qq.e.comm.util;

public class StringUtil {
    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
