/*
 * Plain holder for one case: two drawable resource ids, one for the list row and one for the
 * detail page, plus a title and a subtitle, each set and read back unchanged.
 */
package com.pritaren.youyou.vote.ui.bean;

/**
 * One sample vote case: icons are drawable resource ids.
 */
public class CaseInfo {

    /**
     * Zero until set, and zero is never a valid resource id.
     */
    private int mListIcon;
    private int mDetailIcon;
    private String mTitle;
    private String mSubTitle;

    public int getListIcon() {
        return mListIcon;
    }

    public void setListIcon(int listIcon) {
        mListIcon = listIcon;
    }

    public int getDetailIcon() {
        return mDetailIcon;
    }

    public void setDetailIcon(int detailIcon) {
        mDetailIcon = detailIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }
}
