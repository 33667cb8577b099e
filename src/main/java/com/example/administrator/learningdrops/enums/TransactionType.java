/*
 * Lists transaction kinds, each with a display label and a numeric code. ALL has a null code
 * instead of a number.
 */
package com.example.administrator.learningdrops.enums;

public enum TransactionType {

    ALL("全部", null),
    WITHDRAW_CASH("提现", -2),
    CONSUMPTION("消费", -1),
    RECHARGE("充值", 1),
    SHAREHOLDER_DIVIDEND("股东分红", 2),
    EMPLOYEE_BONUS("员工分红", 3),
    DISTRIBUTION_DIVIDEND("分销分红", 4),
    ;
    private String label;
    private Integer code;

    TransactionType(String label, Integer code) {
        this.label = label;
        this.code = code;
    }
}
