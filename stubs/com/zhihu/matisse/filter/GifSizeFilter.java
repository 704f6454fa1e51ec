// Stand-in for the GIF size filter that the callers take from the picker library's filter package: the picker stand-in applies no filters.
package com.zhihu.matisse.filter;

public class GifSizeFilter extends Filter {
    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
    }
}
