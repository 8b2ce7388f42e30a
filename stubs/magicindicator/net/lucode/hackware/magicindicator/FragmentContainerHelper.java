/*
 * Replacement for MagicIndicator (JitPack-only, not served here): a row of tab titles with a line
 * under the selected one. Tells the attached indicators which page is selected.
 */
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int selectedIndex = -1;

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
        if (selectedIndex >= 0) {
            indicator.onPageSelected(selectedIndex);
        }
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /**
     * The line moves at once; there is no animation to smooth.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        this.selectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
    }
}
