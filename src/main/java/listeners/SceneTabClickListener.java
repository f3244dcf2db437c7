package listeners;

import com.rq.clock.ui.fragment.media.SceneVideoFragment;

import navigator.TitleNavigatorAdapter;

/**
 * A tap on a category tab of SceneVideoFragment shows that category's page.
 */
public final class SceneTabClickListener implements TitleNavigatorAdapter.TabClickListener {
    public final SceneVideoFragment fragment;

    public SceneTabClickListener(SceneVideoFragment sceneVideoFragment) {
        this.fragment = sceneVideoFragment;
    }

    @Override
    public void onTabClick(int index) {
        fragment.binding.viewPager.setCurrentItem(index);
    }
}
