/*
 * Video progress report: video id, pause position and video time.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestVideoStateBean {
    public String pauseNode;
    public String videoId;
    public String videoTime;
}
