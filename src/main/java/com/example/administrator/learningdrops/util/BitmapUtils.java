/*
 * Encodes a Bitmap as PNG bytes held in memory and can recycle the bitmap once it has been
 * encoded.
 */
package com.example.administrator.learningdrops.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap工具类。
 */
public class BitmapUtils {
    /**
     * 将Bitmap转成png格式的字节数组。
     *
     * @param bitmap  Bitmap。
     * @param recycle 是否回收内存。
     * @return png格式的字节数组。
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Recycling is safe here because compress has already copied the pixels into the stream.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and the bytes are already copied out
            // above.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
