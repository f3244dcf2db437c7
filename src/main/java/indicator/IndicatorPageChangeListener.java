/*
 * Forwards each ViewPager callback unchanged to a MagicIndicator, so the indicator's tabs and line
 * track the pager's scroll offset and its selected page.
 */
package indicator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Hands a ViewPager's page events to a MagicIndicator, so its tabs follow the pager.
 */
public final class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Public and final; the indicator is fixed at construction.
     */
    public final MagicIndicator indicator;

    public IndicatorPageChangeListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
