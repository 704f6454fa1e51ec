// Stand-in for lib_zxing's CaptureFragment: the camera is a device, so the preview is the given layout (or a plain view); set the system property "lib_zxing.frame" to an image file path and that image is what the camera sees and decodes on resume.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private IOnCaptureScanListener iOnCaptureScanListener;
    private boolean flashOn;

    public interface IOnCaptureScanListener {
        void onClickChoosePic();

        void onTakePicture(String path);

        void onFlashChange(boolean isFlashOn, ImageView imageViewFlash);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? -1 : getArguments().getInt(CodeUtils.LAYOUT_ID, -1);
        return layoutId != -1 ? inflater.inflate(layoutId, container, false) : new View(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        String frame = System.getProperty("lib_zxing.frame");
        if (frame != null && analyzeCallback != null) {
            CodeUtils.analyzeBitmap(frame, analyzeCallback);
        }
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setiOnCaptureScanListener(IOnCaptureScanListener iOnCaptureScanListener) {
        this.iOnCaptureScanListener = iOnCaptureScanListener;
    }

    /** Turns the torch on or off; returns whether it is now on. */
    public boolean switchFlash() {
        flashOn = !flashOn;
        return flashOn;
    }
}
