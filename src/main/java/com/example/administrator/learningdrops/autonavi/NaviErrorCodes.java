/*
 * Maps a route-calculation error code to a message. It is stateless, and codes without a case fall
 * through to the unknown-error text.
 */
package com.example.administrator.learningdrops.autonavi;

/**
 * 高德导航路线计算失败的错误码说明
 */
public class NaviErrorCodes {

    /**
     * Never returns null; an unlisted code such as 5 gets the default message.
     */
    public static String getErrorMessage(int code) {
        switch (code) {
            case 2:
                return "网络超时或网络失败";
            case 3:
                return "起点错误";
            case 4:
                return "协议解析错误";
            case 6:
                return "终点错误";
            case 10:
                return "起点附近没有找到道路";
            case 11:
                return "终点附近没有找到道路";
            case 12:
                return "途经点附近没有找到道路";
            default:
                return "未知错误";
        }
    }
}
