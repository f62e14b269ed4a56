/*
 * Holds the view given at construction and hands it to Dagger, which can then feed it to the
 * presenter provider.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.ui.about.AboutPresenterImpl;
import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

/**
 * Supplies the About screen's view and presenter.
 */
@dagger.Module
public class AboutModule {
    private final AboutView mAboutView;

    public AboutModule(AboutView aboutView) {
        mAboutView = aboutView;
    }

    @Provides
    AboutView providesAboutView() {
        return mAboutView;
    }

    /**
     * Builds a new AboutPresenterImpl on each call, bound to whatever AboutView the graph
     * supplies.
     */
    @Provides
    AboutPresenter providesAboutPresenter(AboutView aboutView) {
        return new AboutPresenterImpl(aboutView);
    }
}
