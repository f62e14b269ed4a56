/*
 * Holds one view for the life of the module and hands it out as CMView. providesCMPresenter
 * constructs a fresh CMPresenterImpl on every call, wired to whatever CMView and NetworkManager
 * the graph resolves.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contentmoderation.CMPresenterImpl;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView;

/**
 * Supplies a content-moderation screen's view and presenter.
 */
@dagger.Module
public class ContentModerationModule {

    private final CMView mCMView;

    public ContentModerationModule(CMView cmView) {
        mCMView = cmView;
    }

    @Provides
    CMView providesCMView() {
        return mCMView;
    }

    @Provides
    CMPresenter providesCMPresenter(CMView cmView, NetworkManager networkManager) {
        return new CMPresenterImpl(cmView, networkManager);
    }
}
