/*
 * Carries the result of an app version check: the newest and previous version strings, the update
 * type and must-update flag, description text, the package file's name, size and download URL, and
 * a download count.
 */
package com.edu.dzxc.mvp.model.entity;

public class Version {
    public String id;
    public String newVersion;
    public String lastVersion;
    public String versionType;
    public String mustUpdate;
    public String versionDes;
    public String fileName;
    public String fileSize;
    public String versionUrl;
    public int downloadCount;

    @Override
    public String toString() {
        // Every field except downloadCount is printed as name='value'; the count is printed as a
        // quoted key followed by a bare number.
        return "\"Version\":{" +
                "id='" + id + '\'' +
                ", newVersion='" + newVersion + '\'' +
                ", lastVersion='" + lastVersion + '\'' +
                ", versionType='" + versionType + '\'' +
                ", mustUpdate='" + mustUpdate + '\'' +
                ", versionDes='" + versionDes + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", versionUrl='" + versionUrl + '\'' +
                ", \"downloadCount\":" + downloadCount +
                '}';
    }
}
