// Stand-in for the Glide image engine that the callers take from the picker library's filter package: the picker stand-in shows no thumbnails.
package com.zhihu.matisse.filter;

import com.zhihu.matisse.engine.ImageEngine;

public class Glide4Engine implements ImageEngine {
}
