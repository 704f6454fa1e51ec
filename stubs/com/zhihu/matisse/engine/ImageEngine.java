// Stand-in for Matisse's ImageEngine type: the picker stand-in shows no thumbnails, so the engine is kept by type only.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
