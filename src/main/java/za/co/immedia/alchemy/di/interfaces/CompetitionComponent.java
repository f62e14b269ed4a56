package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.CompetitionModule;
import za.co.immedia.alchemy.ui.competition.CompetitionsFragment;

/**
 * Building this needs an AlchemyComponent instance. It injects the competitions screen.
 */
@Component(dependencies = AlchemyComponent.class, modules = {
        CompetitionModule.class,
        AlchemyModule.class})
public interface CompetitionComponent {

    void inject(CompetitionsFragment competitionsFragment);
}
