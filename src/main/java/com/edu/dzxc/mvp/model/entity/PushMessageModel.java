/*
 * Serializable push message payload: a title, long text, a large image and the action of the page
 * to open.
 */
package com.edu.dzxc.mvp.model.entity;

import java.io.Serializable;

public class PushMessageModel implements Serializable {
    public String title;
    public String bigText;
    public String bigImage;
    //消息跳转页面对应action
    public String intent;
}
