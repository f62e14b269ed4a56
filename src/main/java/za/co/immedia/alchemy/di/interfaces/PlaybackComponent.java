/*
 * Declares the activity-scoped component for the playback fragment, using the core and playback
 * modules, with AlchemyComponent as a required dependency.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.PlaybackModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;

@ActivityScope
@Component(dependencies = AlchemyComponent.class, modules = {AlchemyModule.class, PlaybackModule.class})
public interface PlaybackComponent {
    void inject(PlaybackFragment playbackFragment);
}
