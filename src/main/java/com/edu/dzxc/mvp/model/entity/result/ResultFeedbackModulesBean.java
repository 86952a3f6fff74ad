package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;

/**
 * cn is the displayed name, while code is the value the existing comment says is needed.
 */
public class ResultFeedbackModulesBean implements Serializable {
    /**
     * cn : APP问题
     * code : app
     */

    public String cn;
    // 进入意见大类 所需参数
    public String code;
}
