/*
 * Declares the views and variables for a screen layout: an invite button, four RecyclerViews, a
 * Lottie animation, several text views and many plain views, all assigned once in the constructor.
 * Three variables, an adapter provider, an invitation listener and an invite list view model, sit
 * in protected fields and are set through abstract setters. A concrete subclass decides how each
 * new value reaches the views; no lookup or binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.AdapterProvider;
import com.valsaro.syncuptag.fragment.InvitationListener;
import com.valsaro.syncuptag.viewmodel.InviteListViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

public abstract class FragmentShareWithScreenBinding extends ViewDataBinding {
  public final CustomFontTextView tvGearLbl;

  public final RecyclerView swSlctTag;

  public final CustomFontTextView tvTagConsent;

  public final RecyclerView tagA;

  public final CustomFontTextView tvTagConsent3;

  public final LottieAnimationView lavTagOn;

  public final RecyclerView tagB;

  public final CustomFontTextView tvSubLbl;

  public final NestedScrollView childSettingsLayout;

  public final AppCompatImageView ivMainLbl;

  public final RelativeLayout childHeaderLayoutItem;

  public final CustomFontTextView tvTagConsent2;

  public final RecyclerView tagRecyclerView;

  public final CustomButton btnInvite;

  public final CustomImage ivTemp;

  public final View vaOne3;

  public final View vvFour5;

  public final View vvSix7;

  public final View view;

  public final View vSeven8;

  public final View vEight;

  public final View vvTwo;

  public final View vvNine;

  public final View vvEight;

  protected AdapterProvider adapterProvider;

  protected InvitationListener invitationListener;

  protected InviteListViewModel inviteViewModel;

  /**
   * Arguments are stored in the order given; many share a type, such as nine plain Views and four
   * RecyclerViews, so a subclass that swaps two of them still compiles but binds the wrong view.
   */
  protected FragmentShareWithScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView tvGearLbl, RecyclerView swSlctTag, CustomFontTextView tvTagConsent,
      RecyclerView tagA, CustomFontTextView tvTagConsent3, LottieAnimationView lavTagOn,
      RecyclerView tagB, CustomFontTextView tvSubLbl, NestedScrollView childSettingsLayout,
      AppCompatImageView ivMainLbl, RelativeLayout childHeaderLayoutItem,
      CustomFontTextView tvTagConsent2, RecyclerView tagRecyclerView, CustomButton btnInvite,
      CustomImage ivTemp, View vaOne3, View vvFour5, View vvSix7, View view, View vSeven8,
      View vEight, View vvTwo, View vvNine, View vvEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGearLbl = tvGearLbl;
    this.swSlctTag = swSlctTag;
    this.tvTagConsent = tvTagConsent;
    this.tagA = tagA;
    this.tvTagConsent3 = tvTagConsent3;
    this.lavTagOn = lavTagOn;
    this.tagB = tagB;
    this.tvSubLbl = tvSubLbl;
    this.childSettingsLayout = childSettingsLayout;
    this.ivMainLbl = ivMainLbl;
    this.childHeaderLayoutItem = childHeaderLayoutItem;
    this.tvTagConsent2 = tvTagConsent2;
    this.tagRecyclerView = tagRecyclerView;
    this.btnInvite = btnInvite;
    this.ivTemp = ivTemp;
    this.vaOne3 = vaOne3;
    this.vvFour5 = vvFour5;
    this.vvSix7 = vvSix7;
    this.view = view;
    this.vSeven8 = vSeven8;
    this.vEight = vEight;
    this.vvTwo = vvTwo;
    this.vvNine = vvNine;
    this.vvEight = vvEight;
  }

  /**
   * All three setters are abstract, so whether a new value marks bindings dirty and triggers a
   * rebind is left to the subclass.
   */
  public abstract void setAdapterProvider(AdapterProvider adapterProvider);

  public abstract void setInvitationListener(InvitationListener invitationListener);

  public abstract void setInviteViewModel(InviteListViewModel inviteViewModel);
}
