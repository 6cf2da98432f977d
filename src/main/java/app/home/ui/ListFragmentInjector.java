package app.home.ui;

/**
 * Receives HomeFragmentBase instances, which must be ListPageFragment, once per instance.
 */
public interface ListFragmentInjector {
    void injectListFragment(HomeFragment2 listPageFragment);
}
