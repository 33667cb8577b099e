/*
 * Pairs a payment option id with two int ids for its label and icon. All three are set in the
 * constructor, and the class only stores and returns them.
 */
package com.example.administrator.learningdrops.entity;

/**
 * 支付方式选择实体
 */
public class PaymentOptionEntity {
    private Integer optionId;
    private int optionText;
    private int optionIconId;

    public PaymentOptionEntity(Integer optionId, int optionText, int optionIconId) {
        this.optionId = optionId;
        this.optionText = optionText;
        this.optionIconId = optionIconId;
    }

    public int getOptionIconId() {
        return optionIconId;
    }

    /**
     * The field is a boxed Integer but the getter returns int, so the value is unboxed on every
     * call.
     */
    public int getOptionId() {
        return optionId;
    }

    public int getOptionText() {
        return optionText;
    }

    public void setOptionIconId(int optionIconId) {
        this.optionIconId = optionIconId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setOptionText(int optionText) {
        this.optionText = optionText;
    }
}
