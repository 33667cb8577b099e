/*
 * Groups an agency name with the list of grid entries shown under it. It carries no Gson
 * annotations and is filled through its setters.
 */
package com.example.administrator.learningdrops.entity;

import java.util.ArrayList;

/**
 * 我的机构实体类
 */

public class MyMechanismEntity {
    private String mechanismName;
    private ArrayList<MyMechanismGridEntity> myMechanismGridEntities;

    public String getMechanismName() {
        return mechanismName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this entity. It is
     * null until the setter runs.
     */
    public ArrayList<MyMechanismGridEntity> getMyMechanismGridEntities() {
        return myMechanismGridEntities;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

    public void setMyMechanismGridEntities(ArrayList<MyMechanismGridEntity> myMechanismGridEntities) {
        this.myMechanismGridEntities = myMechanismGridEntities;
    }
}
