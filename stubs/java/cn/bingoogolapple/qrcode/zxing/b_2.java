package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;

/**
 * Stand-in for the BGA QR code encoder under its obfuscated name: a(...) is QRCodeEncoder.syncEncodeQRCode.
 */
public class b_2 {

    public static Bitmap a(String content, int size, int foregroundColor, Bitmap logo) {
        return QRCodeEncoder.syncEncodeQRCode(content, size, foregroundColor, logo);
    }
}
