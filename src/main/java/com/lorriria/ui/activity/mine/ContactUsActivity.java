/*
 * A titled page whose only content of its own is its title, 联系我们.
 */
package com.lorriria.ui.activity.mine;

public class ContactUsActivity extends TitledPageActivity {

    @Override
    protected String getPageTitle() {
        return "联系我们";
    }
}
