// Stand-in for Luban's OnCompressListener: called on the main thread before, and after each file.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
