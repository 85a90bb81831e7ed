/*
 * Dagger subcomponent whose factory creates an injector that fills the injected members of a
 * ShareInviteCodeResendFragment instance.
 */
package app.di;

import com.valsaro.syncuptag.fragment.ShareInviteCodeResendFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShareInviteCodeResendFragmentSubcomponent extends AndroidInjector<ShareInviteCodeResendFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ShareInviteCodeResendFragment> { }
}
