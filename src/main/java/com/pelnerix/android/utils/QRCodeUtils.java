/*
 * Turns text into a QR code bitmap with ZXing. The hints set the character set, the
 * error-correction level and the quiet-zone margin, and the writer returns a module matrix. Each
 * matrix cell in the requested area is copied into a pixel array, which becomes an ARGB_8888
 * bitmap.
 */
package com.pelnerix.android.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtils {

    /**
     * 生成二维码图片
     *
     * @param characterSet         e.g. "UTF-8"
     * @param errorCorrectionLevel "L", "M", "Q" or "H"
     * @param margin               quiet zone in modules, e.g. "1"
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin, int colorBlack, int colorWhite) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        hints.put(EncodeHintType.MARGIN, margin);
        // The writer scales the code to fill the requested size, so the matrix is at least width
        // by height and can be read pixel by pixel below. It throws WriterException when the
        // content cannot be encoded.
        BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The array is row-major, so pixel (x, y) sits at y * width + x; for example, x 3
                // and y 2 in a 100-wide image is index 203. Set cells take colorBlack and clear
                // cells take colorWhite.
                pixels[y * width + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because each row of the array is exactly one bitmap row.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
