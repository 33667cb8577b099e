/*
 * Turns a numeric endpoint id into a full request URL by looking up a path fragment in a switch
 * and putting a host in front of it. The host comes from the api.host system property, which is
 * read on every call, with a fixed default when the property is unset. Callers also pass the same
 * integer as the request tag, so the id both picks the URL and later tells response handlers which
 * call answered; ActivityOrderDialogFragment, for instance, sends 42 and then matches on 42. Most
 * ids map to .shtml service paths, while a few map to .jsp pages whose path ends in a question
 * mark.
 */
package com.example.administrator.learningdrops.data;

/**
 * Holds no state; all work happens in the static lookup below.
 */
public class ApiUrls {
    /**
     * Accepts ids 1 through 84. Each id yields exactly one path, but one path may serve several
     * ids. Example: with api.host unset, getApiPath(42) returns the default host followed by
     * /activity/details.shtml.
     */
    public static String getApiPath(int apiType){
        // Stays empty for any id that has no case, such as 0, a negative number or 85, so the
        // method then returns the bare host rather than failing.
        String strApiPath = "";
        switch (apiType) {
            case 1:
                //机构分类
                strApiPath = "/util/type/agency.shtml";
                break;
            case 2:
                //商品列表-机构及课程
                strApiPath = "/course/courseList.shtml";
                break;
            case 3:
                //商品详情
                strApiPath = "/course/details.shtml";
                break;
            // Ids 4 and 5 share the /user/collect/ path and differ only in the -1 or -0 before the
            // suffix, so the id alone decides which of the two endpoints is hit.
            case 4:
                //收藏商品
                strApiPath = "/user/collect/collect-1.shtml";
                break;
            case 5:
                //取消收藏
                strApiPath = "/user/collect/collect-0.shtml";
                break;
            case 6:
                //商品评论列表
                strApiPath = "/course/evaluate.shtml";
                break;
            case 7:
                //体验课列表
                strApiPath = "/course/courseTry.shtml";
                break;
            case 8:
                //获取开通的城市
                strApiPath = "/util/openCity.shtml";
                break;
            case 9:
                //机构列表
                strApiPath = "/agency/list.shtml";
                break;
            case 10:
                //机构详情
                strApiPath = "/agency/details.shtml";
                break;
            case 11:
                //提交咨询报名（机构、课程都可调用）
                strApiPath = "/agency/sendAdvisory.shtml";
                break;
            case 12:
                //获取短信验证码
                strApiPath = "/util/sms/getSms.shtml";
                break;
            case 13:
                //是否手机号存在
                strApiPath = "/sys/isPhoneExist.shtml";
                break;
            case 14:
                //登陆
                strApiPath = "/sys/login.shtml";
                break;
            case 15:
                //注册
                strApiPath = "/sys/register.shtml";
                break;
            case 16:
                //重置密码
                strApiPath = "/sys/resetPwd.shtml";
                break;
            case 17:
                //旧手机验证
                strApiPath = "/util/sms/codeVerify.shtml";
                break;
            // Id 18 is the only path under /manage/. RequestSender.uploadFile builds its URL
            // through this same method, so uploads get the same api.host prefix as every other
            // call.
            case 18:
                //文件上传
                strApiPath = "/manage/util/file/upload.shtml";
                break;
            case 19:
                //获取个人信息
                strApiPath = "/user/personalInfo.shtml";
                break;
            case 20:
                //保存个人信息
                strApiPath = "/user/updatePersonalInfo.shtml";
                break;
            case 21:
                //获取活动类型
                strApiPath = "/util/type/activity.shtml";
                break;
            case 22:
                //获取银行信息列表接口
                strApiPath = "/util/bankList.shtml";
                break;
            case 23:
                //获取添加的银行信息列表
                strApiPath = "/user/bank/list.shtml";
                break;
            case 24:
                //获取银行卡信息
                strApiPath = "/user/bank/getBank.shtml";
                break;
            case 25:
                //添加、更新银行卡信息接口
                strApiPath = "/user/bank/saveBank.shtml";
                break;
            case 26:
                //获取实名认证信息接口
                strApiPath = "/user/getRealVerify.shtml";
                break;
            case 27:
                //实名认证接口
                strApiPath = "/user/realVerify.shtml";
                break;
            case 28:
                //收藏列表
                strApiPath = "/user/collect/collectList.shtml";
                break;
            case 29:
                //删除银行信息
                strApiPath = "/user/bank/del.shtml";
                break;
            case 30:
                //我的消息
                strApiPath = "/user/msg/list.shtml";
                break;
            case 31:
                //设置消息为已读
                strApiPath = "/user/msg/update/read.shtml";
                break;
            case 32:
                //删除消息
                strApiPath = "/user/msg/update/del.shtml";
                break;
            case 33:
                //我的钱包概括
                strApiPath = "/user/account/getOver.shtml";
                break;
            case 34:
                //钱包明细列表
                strApiPath = "/user/account/list.shtml";
                break;
            case 35:
                //我的粉丝列表
                strApiPath = "/user/fansList.shtml";
                break;
            case 36:
                //获取分润信息
                strApiPath = "/user/dividends/total.shtml";
                break;
            case 37:
                //分润列表
                strApiPath = "/user/dividends/list.shtml";
                break;
            case 38:
                //优惠券列表
                strApiPath = "/user/coupon/list.shtml";
                break;
            case 39:
                //优惠券赠送
                strApiPath = "/user/coupon/give.shtml";
                break;
            case 40:
                //活动列表
                strApiPath = "/activity/list.shtml";
                break;
            case 41:
                //我的粉丝数
                strApiPath = "/user/fansNum.shtml";
                break;
            // Id 42 is the one ActivityOrderDialogFragment requests and then matches in its
            // response callbacks; renumbering it here would send that dialog to a different
            // endpoint while its handlers still expect activity details.
            case 42:
                //获取活动详情接口
                strApiPath = "/activity/details.shtml";
                break;
            case 43:
                //订单确认信息接口
                strApiPath = "/order/confirm.shtml";
                break;
            case 44:
                //下单接口
                strApiPath = "/order/order.shtml";
                break;
            case 45:
                //优惠券-订单可用列表
                strApiPath = "/user/coupon/available.shtml";
                break;
            case 46:
                //提现申请
                strApiPath = "/user/account/extractApply.shtml";
                break;
            case 47:
                //充值申请
                strApiPath = "/user/account/recharge.shtml";
                break;
            case 48:
                //订单列表
                strApiPath = "/order/list.shtml";
                break;
            case 49:
                //订单详情
                strApiPath = "/order/details.shtml";
                break;
            case 50:
                //订单申请退款
                strApiPath = "/order/applyRefund.shtml";
                break;
            case 51:
                //订单取消申请退款
                strApiPath = "/order/cancelApplyRefund.shtml";
                break;
            case 52:
                //取消订单
                strApiPath = "/order/cancel.shtml";
                break;
            case 53:
                //评价提交-各类商品
                strApiPath = "/order/submitOrderEvaluate.shtml";
                break;
            case 54:
                //评论信息列表接口
                strApiPath = "/user/evaluate/evaluateList.shtml";
                break;
            case 55:
                //获取首页基本信息接口
                strApiPath = "/user/indexBasicInfo.shtml";
                break;
            case 56:
                //我的机构信息
                strApiPath = "/user/agency/myAgency.shtml";
                break;
            case 57:
                //机构签约客户(我的 -> 代理)
                strApiPath = "/user/agency/agencyClient.shtml";
                break;
            case 58:
                //获取首页轮播图
                strApiPath = "/util/indexSlide.shtml";
                break;
            case 59:
                //体验报名列表
                strApiPath = "/user/courseTry/list.shtml";
                break;
            case 60:
                //体验报名详情接口
                strApiPath = "/user/courseTry/getCourseTry.shtml";
                break;
            case 61:
                //取消体验报名
                strApiPath = "/user/courseTry/cancelApply.shtml";
                break;
            case 62:
                //意见反馈接口
                strApiPath = "/util/submitOpinionFeedback.shtml";
                break;
            case 63:
                //获取新闻资讯分类
                strApiPath = "/news/typeList.shtml";
                break;
            case 64:
                //资讯列表
                strApiPath = "/news/list.shtml";
                break;
            case 65:
                //资讯详情
                strApiPath = "/news/details.shtml";
                break;
            case 66:
                //销售客户
                strApiPath = "/user/agency/employeeClient.shtml";
                break;
            case 67:
                //订单支付信息接口
                strApiPath = "/order/pay.shtml";
                break;
            case 68:
                //查询订单支付信息接口
                strApiPath = "/order/orderPayInfo.shtml";
                break;
            // Id 69 resolves to the same getSystemConstant path as ids 76 to 78 below. The URL
            // alone cannot tell these four apart, so anything that distinguishes them has to
            // travel in the request parameters.
            case 69:
                //获取成本-利润换算比例
                strApiPath = "/util/getSystemConstant.shtml";
                break;
            case 70:
                //申请状态提交
                strApiPath = "/util/submitSpecific.shtml";
                break;
            case 71:
                //销售报表
                strApiPath = "/user/agency/salesReport.shtml";
                break;
            case 72:
                //兑换优惠券
                strApiPath = "/util/popCoupon.shtml";
                break;
            case 73:
                //领取优惠券
                strApiPath = "/util/receiveCoupon.shtml";
                break;
            case 74:
                //授权领取红包码优惠券
                strApiPath = "/util/utilCouponList.shtml";
                break;
            case 75:
                //app新版本检查
                strApiPath = "/sys/newVersion.shtml";
                break;
            // Ids 76 and 77 have no statements of their own and fall through to the single
            // assignment under 78, so all three return the same URL.
            case 76:
            case 77:
            case 78:
                //技术支持电话//退推币兑现电话//订单回收帮助
                strApiPath = "/util/getSystemConstant.shtml";
                break;
            case 79:
                //微信登陆
                strApiPath = "/sys/weixinGetOpenIdByCode.shtml";
                break;
            // Ids 80, 81, 82 and 84 name .jsp pages rather than .shtml services, and their paths
            // end in a question mark. The returned string is a prefix to which the caller appends
            // its query; used as is, it ends with a bare ?.
            case 80:
                //课程分享
                strApiPath = "/m/course.jsp?";
                break;
            case 81:
                //活动分享
                strApiPath = "/m/activity.jsp?";
                break;
            case 82:
                //机构分享
                strApiPath = "/m/agency.jsp?";
                break;
            case 83:
                //获取启动广告
                strApiPath = "/sys/appStartAd.shtml";
                break;
            case 84:
                //二维码生成推广页面
                strApiPath = "/m/qrCodeSpread.jsp?";
                break;
        }

        return System.getProperty("api.host", "http://api.courses.example") + strApiPath;
    }
}
