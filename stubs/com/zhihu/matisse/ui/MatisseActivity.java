// Stand-in for Matisse's picker screen: shows nothing; it answers at once with the images of the folder that the header of Matisse.java names (or, for a capture, copies the first of them to the photo's path as the camera would).
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class MatisseActivity extends Activity {
    public static final String EXTRA_MAX = "extra_max";
    public static final String EXTRA_CAPTURE_PATH = "extra_capture_path";

    private static Set<MimeType> mimeTypes = MimeType.ofImage();
    private static OnSelectedListener onSelectedListener;

    public static void pending(Set<MimeType> types, OnSelectedListener listener) {
        mimeTypes = types;
        onSelectedListener = listener;
    }

    private static File folder(Context context) {
        String dir = System.getProperty("matisse.dir");
        return dir != null ? new File(dir) : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Unlike Matisse, which shows a gallery for the user to choose from, this stub shows nothing
     * and returns at once the first EXTRA_MAX matching files of the folder, in name order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        File dir = folder(this);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                for (MimeType type : mimeTypes) {
                    if (f.isFile() && type.matches(f.getName())) {
                        paths.add(f.getPath());
                        break;
                    }
                }
            }
        }
        String capturePath = getIntent().getStringExtra(EXTRA_CAPTURE_PATH);
        if (capturePath != null) {
            setResult(!paths.isEmpty() && copy(new File(paths.get(0)), new File(capturePath)) ? RESULT_OK : RESULT_CANCELED);
            finish();
            return;
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        List<String> picked = new ArrayList<>(paths.subList(0, Math.min(max, paths.size())));
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String p : picked) {
                uris.add(Uri.fromFile(new File(p)));
            }
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(uris, picked);
            }
            // Only the path list is set here, while Matisse's result also carries the selected
            // uris under its own selection extra.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(picked)));
        }
        finish();
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
