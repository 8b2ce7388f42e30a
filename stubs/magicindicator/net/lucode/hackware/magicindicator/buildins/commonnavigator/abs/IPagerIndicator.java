/*
 * Replacement for MagicIndicator (JitPack-only, not served here): a row of tab titles with a line
 * under the selected one. The mark under the selected title, given that title's left and right edges.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageSelected(int left, int right);
}
