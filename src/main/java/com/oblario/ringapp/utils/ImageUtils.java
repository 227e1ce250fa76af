/*
 * Loads an image file scaled down toward 480 wide by 800 high, and can return it as a Base64 JPEG
 * string. getSmallBitmap first decodes only the dimensions, asks calculateInSampleSize for a
 * reduction factor, then decodes the pixels at that factor. bitmapToString compresses that result
 * and encodes it.
 */
package com.oblario.ringapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
    /**
     * 根据路径获得突破并压缩返回bitmap用于显示
     *
     * @param imagePath
     * @return
     */

    public static Bitmap getSmallBitmap(String imagePath){
        // 为了避免OOM，仅加载图片的解码边界，限制打开图片的大小
        BitmapFactory.Options options= new BitmapFactory.Options();
        // With this flag set, decodeFile fills outWidth and outHeight without allocating pixels,
        // so a large file costs no bitmap memory at this step.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        //计算图片缩放比例
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // Must be reset, or the second decode would again return only the bounds and no bitmap.
        options.inJustDecodeBounds = false;//真正解码的文件
        // Null if the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath,options);

        return bitmap;
    }

    /**
     * @param options   获取原始bitmap的高、宽、方向
     * @param reqWidth   获取设备上的宽度的像素，如480
     * @param reqHeight   获取设备上的高度的像素 如800
     * @return insample   返回合适的缩放因子，如 2/4/6/8,4表示长、宽缩放到1/4
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // No scaling happens unless at least one side exceeds its limit.
        if (height > reqHeight || width > reqWidth){
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller ratio is taken so that neither side is shrunk far below its limit. A
            // 2000 wide by 3000 high image gives heightRatio round(3.75)=4 and widthRatio
            // round(4.17)=4, so the factor is 4. A 900 by 500 image gives widthRatio 2 but
            // heightRatio round(0.625)=1, so the factor is 1.
            inSampleSize = heightRatio < widthRatio ? heightRatio: widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 根据路径获取压缩后的bitmap转化为字符串
     * @param imagePath
     * @return
     */
    public static String bitmapToString(String imagePath){
        Bitmap bm = getSmallBitmap(imagePath);
        // An undecodable path gives "" instead of throwing.
        if (bm == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 40 keeps the JPEG small at some cost in detail.
        bm.compress(Bitmap.CompressFormat.JPEG,40,baos);
        byte[] bytes = baos.toByteArray();
        Log.d("d","压缩后的大小="+bytes.length);
        // DEFAULT flags insert line breaks into the encoded text, so whatever receives it must
        // accept them.
        return Base64.encodeToString(bytes,Base64.DEFAULT);
    }
}
