package com.oblario.ringapp.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    /**
     * 防止实例化
     */
    private ImageLoader() {
    }


    /**
     * @param manager       RequestManager 图片管理器，也就是Glide.with()
     * @param imageView     显示图像的  ImageView 控件
     * @param url           图片请求的地址
     */
    public static void loadImage(RequestManager manager, ImageView imageView, String url) {
        loadImage(manager, imageView, url, 0);
    }

    /**
     * @param manager      RequestManager 图片管理器，也就是Glide.with()
     * @param imageView    显示图像的  ImageView 控件
     * @param url          图片请求的地址
     * @param placeholder 占位符图资源
     */
    public static void loadImage(RequestManager manager, ImageView imageView, String url, int placeholder) {
        loadImage(manager, imageView, url, placeholder, placeholder);
    }

    /**
     * 即可本地图片
     *
     * @param manager        RequestManager 图片管理器，也就是Glide.with()
     * @param imageView      显示图像的  ImageView 控件
     * @param url            图片请求的地址
     * @param placeholder   占位符图资源
     * @param errorholder   加载异常时显示的图片的资源ID
     * @param isCenterCrop   是否切割图片
     */
    public static void loadImage(RequestManager manager, ImageView imageView, String url, int placeholder, int errorholder, boolean isCenterCrop) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        RequestOptions options= (isCenterCrop ? new RequestOptions().centerCrop() : new RequestOptions()).placeholder(placeholder).error(errorholder);

        manager.load(url).apply(options).into(imageView);


    }

    public static void loadImage(RequestManager manager, ImageView imageView, String url, int placeholder, int errorholder) {
        loadImage(manager, imageView, url, placeholder, errorholder, true);
    }


}
