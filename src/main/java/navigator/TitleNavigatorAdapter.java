/*
 * Builds the tab views a MagicIndicator asks for. getCount follows the size of titles, so that
 * list must not change without the navigator being refreshed. Each title view is an anonymous
 * subclass that resets its text size whenever the indicator selects or deselects it. Clicks go to
 * tabClickListener, which is read at tap time, so it may be set after the views exist.
 */
package navigator;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Tab strip adapter for a MagicIndicator: one text tab per title, drawn at selectedSize (sp) while its
 * page is current and at normalSize otherwise. A tab tap is handed to tabClickListener with its index.
 */
public final class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    public interface TabClickListener {
        void onTabClick(int index);
    }

    public final List<String> titles;
    public final float normalSize;
    public final float selectedSize;
    /**
     * When null, taps on a tab do nothing.
     */
    public TabClickListener tabClickListener;

    public TitleNavigatorAdapter(List<String> titles, float normalSize, float selectedSize) {
        this.titles = titles;
        this.normalSize = normalSize;
        this.selectedSize = selectedSize;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The overrides call super first to keep the colour change, then apply the size.
        SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
            @Override
            public void onSelected(int position, int totalCount) {
                super.onSelected(position, totalCount);
                setTextSize(selectedSize);
            }

            @Override
            public void onDeselected(int position, int totalCount) {
                super.onDeselected(position, totalCount);
                setTextSize(normalSize);
            }
        };
        titleView.setText(titles.get(index));
        // Starts at normalSize until the indicator first calls onSelected for this index.
        titleView.setTextSize(normalSize);
        titleView.setNormalColor(Color.parseColor("#bababa"));
        titleView.setSelectedColor(Color.WHITE);
        // The lambda captures the final index, so every tab reports its own position.
        titleView.setOnClickListener(v -> {
            if (tabClickListener != null) {
                tabClickListener.onTabClick(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // A single colour, so the line is white under every tab.
        indicator.setColors(Color.WHITE);
        return indicator;
    }
}
