/*
 * Serializable record of id, name, image, type and description strings.
 */
package com.edu.dzxc.mvp.model.entity;

import java.io.Serializable;

public class Icon implements Serializable {
    public String id;
    public String name;
    public String img;
    public String type;
    public String desc;

}
