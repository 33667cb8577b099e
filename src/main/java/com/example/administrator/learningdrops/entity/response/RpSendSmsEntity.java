package com.example.administrator.learningdrops.entity.response;

/**
 * 发送短信验证码的结果，只有code和msg。
 */
public class RpSendSmsEntity extends BaseEntity {
}
