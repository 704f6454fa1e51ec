/*
 * Holds one visit record with its date and content text, plus isSelect for selection. isSelect
 * stays false unless the three-argument constructor or a later assignment sets it.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

/**
 * Function: 拜访.
 */
public class VisitBean {
    public String date; // 时间
    public String content;//内容
    // 默认第一条支持编辑;
    // checkbox 删除
    public boolean isSelect = false;


    public VisitBean() {
    }

    public VisitBean(String date, String content) {
        this.date = date;
        this.content = content;
    }

    public VisitBean(String date, String content, boolean isSelect) {
        this.date = date;
        this.content = content;
        this.isSelect = isSelect;
    }
}
