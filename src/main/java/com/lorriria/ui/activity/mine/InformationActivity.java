/*
 * Supplies the title 个人信息 to the shared title-only page, which handles the rest.
 */
package com.lorriria.ui.activity.mine;

public class InformationActivity extends TitledPageActivity {

    @Override
    protected String getPageTitle() {
        return "个人信息";
    }
}
