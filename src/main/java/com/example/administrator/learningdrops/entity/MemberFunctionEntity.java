/*
 * Pairs a string resource id with an icon id for one entry of the member function section. Both
 * are plain ints set in code, not parsed from JSON.
 */
package com.example.administrator.learningdrops.entity;

/**
 * 会员功能部分实体类
 */

public class MemberFunctionEntity implements Cloneable{
    private int iconId;//图标id
    private int stringNameId;//字符串id

    public MemberFunctionEntity(){}

    /**
     * Takes the string id first and the icon id second, the reverse of the field order. Swapping
     * the arguments still compiles but shows the wrong resources.
     */
    public MemberFunctionEntity(int stringNameId, int iconId) {
        this.stringNameId = stringNameId;
        this.iconId = iconId;
    }

    /**
     * Makes Object.clone public. Since both fields are ints, the shallow copy shares no state with
     * the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getIconId() {
        return iconId;
    }

    public int getStringNameId() {
        return stringNameId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setStringNameId(int stringNameId) {
        this.stringNameId = stringNameId;
    }
}
