package za.co.immedia.alchemy.ui.about;

import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

/** The About screen shows fixed content, so its presenter only holds the view. */
public class AboutPresenterImpl implements AboutPresenter {

    private final AboutView mAboutView;

    public AboutPresenterImpl(AboutView aboutView) {
        mAboutView = aboutView;
    }
}
