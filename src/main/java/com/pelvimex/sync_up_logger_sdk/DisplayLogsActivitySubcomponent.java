/*
 * Declares a Dagger subcomponent that injects a DisplayLogsActivity; its nested factory builds one
 * such injector for each activity instance.
 */
package com.pelvimex.sync_up_logger_sdk;

import com.pelvimex.sync_up_logger_sdk.activities.DisplayLogsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DisplayLogsActivitySubcomponent
        extends AndroidInjector<DisplayLogsActivity> {
    @Subcomponent.Factory
    interface DisplayLogsActivitySubcomponentFactory
            extends AndroidInjector.Factory<DisplayLogsActivity> {}
}
