package com.velvinor.neuedu.entity;

/**
 * One step of a camp's learning path, shown by its name.
 */
public class CampCourseLearnPath {

    /**
     * No id or position field, so a step's order comes only from where it sits in its list.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
