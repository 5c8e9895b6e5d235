// Stand-in for the MagicIndicator library's IPagerTitleView (net.lucode.hackware.magicindicator): the title of
// one page, told when its page becomes or stops being the current one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also has onEnter and onLeave.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
