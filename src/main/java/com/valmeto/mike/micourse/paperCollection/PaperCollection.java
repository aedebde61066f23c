/*
 * Mutable model of a paper collection whose public fields are filled in by parsers.
 */
package com.valmeto.mike.micourse.paperCollection;

import com.valmeto.mike.micourse.paper.PaperBrief;

import java.util.List;

public final class PaperCollection {
    // 标题
    public String title;
    // 副标题
    public String subtitle;
    // 创作类型
    public int kind = 4;

    // 所有文章
    public List<PaperBrief> papers;

    // 是否公开
    public boolean isPublic = false;
    // 是否是用户拥有的
    public boolean isOwn;
    // 是否已收藏
    public boolean collected;
    // 用户对文集的权限，3 为拥有者
    public int permission;
}
