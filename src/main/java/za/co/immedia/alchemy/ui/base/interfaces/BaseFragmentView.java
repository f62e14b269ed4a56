package za.co.immedia.alchemy.ui.base.interfaces;

/**
 * Common super-type of the views that a BaseFragment implements for its presenter. Each screen's
 * own view interface declares the calls its presenter makes.
 */
public interface BaseFragmentView {
}
