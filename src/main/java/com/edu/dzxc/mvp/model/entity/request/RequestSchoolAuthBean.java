/*
 * Gathers driving school certification data: licences, a commitment letter, contact details, ID
 * card images and two sets of three pictures. Callers fill schoolPics and traingroundPics and then
 * call initPic, which flattens them into the schoolPic and traingroundPic strings before the
 * request is sent.
 */
package com.edu.dzxc.mvp.model.entity.request;

public class RequestSchoolAuthBean {

    public String schoolId;
    public String businessLicense;
    public String businessCertificate;
    public String commitmentLetter;

    public String traingroundPic;
    public String schoolPic;
    public String authUserAvatar;
    public String authUserPhone;
    public String contact;

    public String identityCardA;
    public String identityCardB;

    public String[] schoolPics = new String[3];
    public String[] traingroundPics = new String[3];

    // Joins the picture arrays into comma-separated strings
    public RequestSchoolAuthBean initPic() {
        // A comma is added only when the buffer already holds text, so {"a","b","c"} becomes
        // "a,b,c". A null slot is written as the text null, and a leading empty string leaves no
        // comma in front of the next item.
        StringBuffer stringBuffer = new StringBuffer();
        for (String str : schoolPics) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(str);
        }
        schoolPic = stringBuffer.toString();


        StringBuffer traingroundPicSb = new StringBuffer();
        for (String str : traingroundPics) {
            if (traingroundPicSb.length() > 0) {
                traingroundPicSb.append(",");
            }
            traingroundPicSb.append(str);
        }
        traingroundPic = traingroundPicSb.toString();
        return this;
    }
}
