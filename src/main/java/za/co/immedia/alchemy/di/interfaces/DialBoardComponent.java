package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.DialBoardModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.dialboard.DialBoardWindow;

/**
 * Building this needs an AlchemyComponent instance. It injects the dial board window's presenters.
 */
@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {
        DialBoardModule.class,
        AlchemyModule.class})
public interface DialBoardComponent {

    void inject(DialBoardWindow dialBoardWindow);
}
