package app.di;

import com.valsaro.syncuptag.receiver.FirebaseReceiverService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects one FirebaseReceiverService instance.
 */
@Subcomponent
public interface FirebaseReceiverServiceSubcomponent extends AndroidInjector<FirebaseReceiverService> {

    /**
     * Dagger generates this factory; its only input is the service.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FirebaseReceiverService> {}
}
