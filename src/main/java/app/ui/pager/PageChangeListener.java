/*
 * Callback contract for a pager page: show and hide, scroll state, scroll offset with margin, and
 * selection.
 */
package app.ui.pager;

public interface PageChangeListener {

    void onPageShow();

    void onPageHide();

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float offset, int margin);

    void onPageSelected(int position);
}
