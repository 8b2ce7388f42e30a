/*
 * Replacement for MagicIndicator (JitPack-only, not served here): a row of tab titles with a line
 * under the selected one. A title that changes colour on selection.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
