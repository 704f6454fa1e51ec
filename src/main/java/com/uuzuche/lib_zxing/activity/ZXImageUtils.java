/*
 * Decodes, rotates, re-encodes and saves camera and file bitmaps. createClipBitmapFromCurrentFrame
 * samples a JPEG frame down, rotates it, then hands it to saveBitmap, which picks a JPEG quality
 * through compressBitmap before writing the file. The other static helpers each work on their own:
 * size-capped recompression, sampled decoding from a file, reading the EXIF rotation, and rotating
 * by that angle, so readPictureDegree's result can be passed straight into rotateBitmap.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ZXImageUtils {

    private static final String TAG = ZXImageUtils.class.getSimpleName();

    /**
     * 通过当前帧数据创建截图，降低分辨率
     */
    public static String createClipBitmapFromCurrentFrame(Context context, byte[] bitmapData, int high_resolution, String path, boolean lg) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so the frame's size is known before
        // any pixels are allocated.
        options.inJustDecodeBounds = true;
        //high resolution
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        //get actual bitmap size;
        BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length,
                options);
        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        float hratio = actualHeight / (float) 1080;
        float wratio = actualWidth / (float) 1920;

        // The larger of the two ratios against 1920x1080 sets the sampling; e.g. 4000x3000 gives
        // 2.78 and 2.08, so 2.78 is used.
        float ratio = hratio > wratio ? hratio : wratio;

        // Frames up to twice 1920x1080 keep full size; above that the ratio is rounded, so 2.78
        // becomes inSampleSize 3.
        if (ratio > 2.0) {
            options.inSampleSize = (int) (ratio + 0.5);
        }

        // Must be reset, or the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;

        Bitmap currentCapture = BitmapFactory.decodeByteArray(bitmapData, 0,
                bitmapData.length, options);

        Matrix matrix = new Matrix();
        // high_resolution 0 rotates 90 when lg is set and a full 360 otherwise, 1 rotates -90, and
        // any other value keeps 90.
        float rotation = 90f;
        if( high_resolution == 0 )
            rotation = lg ? 90f : 360f;
        else if( high_resolution == 1 )
            rotation = -90f;

        matrix.setRotate(rotation);
        Bitmap rotateBitmap = Bitmap.createBitmap(currentCapture, 0, 0,
                currentCapture.getWidth(), currentCapture.getHeight(),
                matrix, true);
        return saveBitmap(rotateBitmap, path);
    }



    /**
     * Replaces any existing file at filepath and returns its absolute path, or null if the stream
     * can't be opened or writing fails.
     */
    public static String saveBitmap(Bitmap bmp, String filepath) {
        File file = new File(filepath);
        if(file.exists()){
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, compressBitmap(bmp), out);
            out.flush();
            out.close();
        }
        catch (FileNotFoundException e) {
            Log.d(TAG, "saveBitmap failed...");
            return null;
        } catch (Exception e){
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Starts at quality 100 and lowers it one step at a time, re-encoding each time, until the
     * JPEG fits in 1,000,000 bytes; the bytes are thrown away and only the quality is returned.
     */
    private static int compressBitmap(Bitmap bmp) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length > 1000000) {
            quality--;
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        baos.reset();
        return quality;
    }


    /**
     * Encodes at 95 and, while the output is over 1,000,000 bytes, re-encodes and then lowers the
     * quality by 10, finally decoding the last bytes back into a new bitmap.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 95;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        Log.d(TAG, "baos.toByteArray().size():" + baos.toByteArray().length);
        Log.d(TAG, "baos.size():" + baos.size());
        // 大于1000k时逐步降低质量重新压缩
        while (baos.toByteArray().length > 1000000) {
            Log.d(TAG, "baos.size():" + baos.toByteArray().length);
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    public static Bitmap bmpFromFileAbso(File bFile, int dstWidth, int dstHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bFile.getAbsolutePath(), options);
        // Ratios are rounded up, so 4000x3000 into 1000x1000 gives 4 and 3, and the larger, 4,
        // becomes inSampleSize.
        int widthRatio = (int) Math.ceil(options.outWidth / (float) dstWidth);
        int heightRatio = (int) Math.ceil(options.outHeight / (float) dstHeight);
        // Sampling happens only when both sides are larger than the target; if either fits, the
        // file is decoded at full size.
        if (widthRatio > 1 && heightRatio > 1) {
            if (widthRatio > heightRatio) {
                options.inSampleSize = widthRatio;
            } else {
                options.inSampleSize = heightRatio;
            }
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(bFile.getAbsolutePath(), options);
    }

    /**
     * 读取图片EXIF中的旋转角度
     */
    public static int readPictureDegree(String path) {
        // Stays 0 when the EXIF data can't be read or the tag is normal, flipped or any value
        // other than the three rotations.
        int degree  = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientationDegree) {


        // A zero angle or null bitmap is returned as is, without creating or recycling anything.
        if (orientationDegree == 0 || null == bitmap) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source bitmap is recycled, so callers must use only the returned bitmap afterwards.
        if (null != bitmap) {
            bitmap.recycle();
        }
        return bmp;
    }

}
