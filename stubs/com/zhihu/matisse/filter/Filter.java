// Stand-in for Matisse's Filter base class: only the size unit the callers use; the picker stand-in applies no filters.
package com.zhihu.matisse.filter;

public abstract class Filter {
    public static final int K = 1024;
}
