/*
 * Measures and clears the app's cache directories. getDirectorySize walks a folder tree summing
 * file lengths, getTotalCacheSize adds the external cache when storage is mounted, and formatSize
 * turns a byte total into a string with a unit. clearInternalCache deletes the internal cache tree
 * through deleteRecursively and leaves the external cache alone.
 */
package com.example.administrator.learningdrops.utils;

import android.content.Context;
import android.os.Environment;

import com.example.administrator.shawbeframe.util.NumberFormatUtils;

import java.io.File;

/**
 * 清除缓存
 *
 */
public class CacheUtils {
    /**
     * 转换单位为KB、MB、GB、TB
     *
     * @param size 单位为B的文件大小
     * @return 带单位的大小
     */
    public static String formatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit whose value is at least 1: 500
        // returns 500.0B, and 1536 passes 1.5 with 2 and KB to formatDecimal.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;

        if (megaByte < 1) {
            return NumberFormatUtils.formatDecimal(kiloByte, 2, true, "KB");
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return NumberFormatUtils.formatDecimal(megaByte, 2, true, "MB");

        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return NumberFormatUtils.formatDecimal(gigaByte, 2, true, "GB");

        }

        return NumberFormatUtils.formatDecimal(teraBytes, 2, true, "TB");
    }

    /**
     * 判断数据缓存（内部缓存和外部缓存）大小
     * @return 缓存大小
     */
    public static String getFormattedCacheSize(Context context) {
        return formatSize(getTotalCacheSize(context));
    }

    /**
     * 递归删除文件或文件夹
     *
     * @param file 要删除的文件路径
     * @return 是否删除成功
     */
    public static boolean deleteRecursively(File file) {
        // Children are deleted depth first, and the first failure stops the walk and returns
        // false; the directory itself is deleted last, because File.delete removes only an empty
        // directory.
        if (file != null && file.isDirectory()) {
            String[] files = file.list();

            for (int i = 0; i < files.length; i++) {
                File f = new File(file, files[i]);
                boolean success = deleteRecursively(f);
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return 文件夹大小
     */
    public static long getDirectorySize(File file) {
        long size = 0;
        try {
            // Subdirectories are summed recursively; any exception, such as a null listing for a
            // missing folder, is caught and the total so far is returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getDirectorySize(fileList[i]);
                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 判断数据缓存（内部缓存）大小
     * @return 缓存大小
     */
    public static String getFormattedInternalCacheSize(Context context){
        return formatSize(getDirectorySize(context.getCacheDir()));
    }

    /**
     * 判断数据缓存（内部缓存和外部缓存）大小
     *
     * @return 缓存大小
     */
    public static long getTotalCacheSize(Context context) {
        long cacheSize = getDirectorySize(context.getCacheDir());
        // 外部存储已挂载时加上外部缓存
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // A null external cache directory adds 0, because getDirectorySize catches the
            // failure.
            cacheSize += getDirectorySize(context.getExternalCacheDir());
        }
        return cacheSize;
    }

    /**
     * 清理内部缓存（getCacheDir()目录）
     * 只清理内部缓存，不清除外部缓存
     * @return 是否清除成功
     */
    public static boolean clearInternalCache(Context context) {
        File file = context.getCacheDir();
        // Removes the cache directory itself as well as everything in it.
        return deleteRecursively(file);
    }
}
