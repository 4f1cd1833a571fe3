/*
 * Maps a server result code, given as a decimal string, to a Chinese message for display.
 */
package com.seldetix.haoxingyun.mvp;

public class ResultInfo {

    public static String getResultInfo(String result) {
        String resultInfo;
        // Codes 0 to 12 each have a message and any other string yields the unknown-error text. A
        // null result throws NullPointerException from the String switch.
        switch (result) {
            // "0" is the only success code; every other known code describes a failure.
            case "0":
                resultInfo = "成功";
                break;
            case "1":
                resultInfo = "服务器应用超时";
                break;
            case "2":
                resultInfo = "登录密码错误";
                break;
            case "3":
                resultInfo = "token验证失败";
                break;
            case "4":
                resultInfo = "未注册";
                break;
            case "5":
                resultInfo = "用户未启用";
                break;
            case "6":
                resultInfo = "缺少必要参数或不按指定填写";
                break;
            case "7":
                resultInfo = "未绑定，找不到相关记录";
                break;
            case "8":
                resultInfo = "已注销";
                break;
            case "9":
                resultInfo = "操作失败";
                break;
            case "10":
                resultInfo = "图片大于500KB";
                break;
            case "11":
                resultInfo = "等待授权";
                break;
            case "12":
                resultInfo = "验证码失效或不正确";
                break;
            default:
                resultInfo = "未知错误";
        }
        return resultInfo;
    }
}
