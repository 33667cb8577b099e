package com.example.administrator.learningdrops;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide的应用模块：注解处理器据此生成图片加载入口ImageLoader
 */
@GlideModule(glideName = "ImageLoader")
public final class AppImageModule extends AppGlideModule {
}
