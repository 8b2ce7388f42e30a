/*
 * Supplies the title 我的足迹 to the shared title-only page, which handles the rest.
 */
package com.lorriria.ui.activity.mine;

public class FootPrintActivity extends TitledPageActivity {

    @Override
    protected String getPageTitle() {
        return "我的足迹";
    }
}
