package app.home.ui;

/**
 * Receives HomeFragmentBase instances, which must be HomeFragment2, once per instance.
 */
public interface ListFragmentInjector {
    void injectListFragment(HomeFragment2 listPageFragment);
}
