/*
 * Shows a fixed help list for the certification forms. onCreate builds a RecyclerView in code,
 * gives it a vertical layout and an AuthQuestionAdapter over questions(), and makes it the whole
 * content of the screen.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.mvp.model.entity.AuthQuestionBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthQuestionAdapter;

/**
 * Help for the coach and school certification forms: what each document is, with the template
 * to download where the forms name one.
 */
public class AuthQuestionActivity extends AppCompatActivity {
    public RecyclerView rvList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("认证说明");
        rvList = new RecyclerView(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The list is built in code each time the screen is created; nothing is read from the
        // server.
        rvList.setAdapter(new AuthQuestionAdapter(this, questions()));
        setContentView(rvList);
    }

    /**
     * Static, so the list can be built without this screen; entries are shown in the order they
     * are added.
     */
    public static List<AuthQuestionBean> questions() {
        List<AuthQuestionBean> list = new ArrayList<>();
        list.add(new AuthQuestionBean("教练工作证明", "由所在驾校出具并盖章，拍照上传。",
                "https://img.app.example/%E6%95%99%E7%BB%83%E5%B7%A5%E4%BD%9C%E8%AF%81%E6%98%8E-%E6%A8%A1%E7%89%88.docx"));
        list.add(new AuthQuestionBean("驾校业务办理委托授权书", "非法人办理时需上传，由驾校盖章。",
                "https://img.app.example/%E9%A9%BE%E6%A0%A1%E4%B8%9A%E5%8A%A1%E5%8A%9E%E7%90%86%E5%A7%94%E6%89%98%E6%8E%88%E6%9D%83%E4%B9%A6-%E6%A8%A1%E7%89%88.docx"));
        // A null url marks an entry that has no template to download.
        list.add(new AuthQuestionBean("营业执照", "上传驾校营业执照的清晰照片。", null));
        list.add(new AuthQuestionBean("人脸识别", "提交后需本人拍照，与上传的头像比对。", null));
        return list;
    }
}
