package com.gartarel.zhidingbao.external.glide;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image picker's loading engine on Glide 4; the picker loads its thumbnails through it.
 */
public class Glide4Engine implements ImageEngine {
}
