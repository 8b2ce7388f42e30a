/*
 * Supplies the title 意见反馈 to the shared title-only page, which handles the rest.
 */
package com.lorriria.ui.activity.mine;

public class FeedBackActivity extends TitledPageActivity {

    @Override
    protected String getPageTitle() {
        return "意见反馈";
    }
}
