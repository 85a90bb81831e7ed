/*
 * Holds final references to every view of a large detail layout, including nested ConstraintLayout
 * panels, progress bars, two Lottie animations, two floating action buttons, a
 * FragmentContainerView and an included TagStatusBinding, together with protected slots for a
 * TagDetailsDialogViewModel and a DeviceActionListener. The constructor only stores what it
 * receives; reading the view model and updating these views is left to the subclass behind the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valsaro.syncuptag.fragment.DeviceActionListener;
import com.valsaro.syncuptag.viewmodel.TagDetailsDialogViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Abstract, so the subclass matching the inflated layout supplies the views and the binding logic.
 */
public abstract class LargeLayoutBinding extends ViewDataBinding {

  protected TagDetailsDialogViewModel mViewModel;

  /**
   * Both variable slots start null, so any code reading them must allow for that until they are
   * assigned.
   */
  protected DeviceActionListener mFragment;

  public final ImageView backgroundImage;

  public final FloatingActionButton primaryFab;

  public final FloatingActionButton secondaryFab;

  public final ImageView badgeImage;

  public final ImageView leadingIcon;

  public final ConstraintLayout actionLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout bottomOverlay;

  public final ImageView trailingIcon;

  public final CustomFontTextView firstPanelText;

  public final ConstraintLayout cardLayout;

  public final RelativeLayout overlayLayout;

  public final ConstraintLayout contentLayout;

  public final RelativeLayout overlayRelativeLayout;

  /**
   * Container that can host a fragment inside this layout; this class only references it and adds
   * no fragment itself.
   */
  public final FragmentContainerView fragmentContainer;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  public final View dividerView;

  public final ImageView firstPanelImage;

  public final ConstraintLayout firstPanel;

  public final CustomFontTextView secondPanelText;

  public final ProgressBar firstProgress;

  public final ProgressBar secondProgress;

  public final ConstraintLayout secondPanel;

  public final ConstraintLayout headerLayout;

  public final ImageView secondPanelImage;

  public final CustomFontTextView thirdPanelText;

  public final ImageView thirdPanelImage;

  public final CustomFontTextView fourthPanelText;

  /**
   * Nothing in this class starts or stops this animation or secondLoadingAnimation; they are plain
   * references.
   */
  public final LottieAnimationView loadingAnimation;

  public final CustomFontTextView fifthPanelText;

  public final CustomFontTextView sixthPanelText;

  public final CustomFontTextView seventhPanelText;

  public final ProgressBar thirdProgress;

  public final ImageView fourthPanelImage;

  public final ConstraintLayout thirdPanel;

  public final ConstraintLayout fourthPanel;

  public final ImageView fifthPanelImage;

  public final ConstraintLayout fifthPanel;

  public final ImageView sixthPanelImage;

  public final CustomFontTextView eighthPanelText;

  public final LottieAnimationView secondLoadingAnimation;

  public final CustomFontTextView ninthPanelText;

  public final ImageView thumbnailImage;

  public final CustomFontTextView thumbnailTitle;

  /**
   * Unlike the other fields this is a nested binding for an included layout, not a view; its own
   * views and variables are reached through it, and its root is the view placed in this layout.
   */
  public final TagStatusBinding header;

  public final CustomFontTextView tenthPanelText;

  public final CustomFontTextView eleventhPanelText;

  public final CustomFontTextView footerFirstText;

  public final ConstraintLayout footerLayout;

  public final ImageView footerImage;

  public final CustomFontTextView footerSecondText;

  public final CustomFontTextView footerThirdText;

  public final CustomFontTextView footerFourthText;

  /**
   * The 52 view arguments are matched by position and many share a type, such as the
   * CustomFontTextView, ImageView and ConstraintLayout ones, so a swap compiles but wires fields
   * to the wrong views; subclasses must pass them in exactly this order, which matches the field
   * declarations.
   */
  protected LargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, FloatingActionButton primaryFab, FloatingActionButton secondaryFab,
      ImageView badgeImage, ImageView leadingIcon, ConstraintLayout actionLayout,
      CoordinatorLayout coordinatorLayout, ConstraintLayout bottomOverlay, ImageView trailingIcon,
      CustomFontTextView firstPanelText, ConstraintLayout cardLayout, RelativeLayout overlayLayout,
      ConstraintLayout contentLayout, RelativeLayout overlayRelativeLayout,
      FragmentContainerView fragmentContainer, View dividerView, ImageView firstPanelImage,
      ConstraintLayout firstPanel, CustomFontTextView secondPanelText, ProgressBar firstProgress,
      ProgressBar secondProgress, ConstraintLayout secondPanel, ConstraintLayout headerLayout,
      ImageView secondPanelImage, CustomFontTextView thirdPanelText, ImageView thirdPanelImage,
      CustomFontTextView fourthPanelText, LottieAnimationView loadingAnimation,
      CustomFontTextView fifthPanelText, CustomFontTextView sixthPanelText,
      CustomFontTextView seventhPanelText, ProgressBar thirdProgress, ImageView fourthPanelImage,
      ConstraintLayout thirdPanel, ConstraintLayout fourthPanel, ImageView fifthPanelImage,
      ConstraintLayout fifthPanel, ImageView sixthPanelImage, CustomFontTextView eighthPanelText,
      LottieAnimationView secondLoadingAnimation, CustomFontTextView ninthPanelText,
      ImageView thumbnailImage, CustomFontTextView thumbnailTitle, TagStatusBinding header,
      CustomFontTextView tenthPanelText, CustomFontTextView eleventhPanelText,
      CustomFontTextView footerFirstText, ConstraintLayout footerLayout, ImageView footerImage,
      CustomFontTextView footerSecondText, CustomFontTextView footerThirdText,
      CustomFontTextView footerFourthText) {
    // The first three arguments go to ViewDataBinding; _localFieldCount sets how many observable
    // slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
    this.badgeImage = badgeImage;
    this.leadingIcon = leadingIcon;
    this.actionLayout = actionLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomOverlay = bottomOverlay;
    this.trailingIcon = trailingIcon;
    this.firstPanelText = firstPanelText;
    this.cardLayout = cardLayout;
    this.overlayLayout = overlayLayout;
    this.contentLayout = contentLayout;
    this.overlayRelativeLayout = overlayRelativeLayout;
    this.fragmentContainer = fragmentContainer;
    this.dividerView = dividerView;
    this.firstPanelImage = firstPanelImage;
    this.firstPanel = firstPanel;
    this.secondPanelText = secondPanelText;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.secondPanel = secondPanel;
    this.headerLayout = headerLayout;
    this.secondPanelImage = secondPanelImage;
    this.thirdPanelText = thirdPanelText;
    this.thirdPanelImage = thirdPanelImage;
    this.fourthPanelText = fourthPanelText;
    this.loadingAnimation = loadingAnimation;
    this.fifthPanelText = fifthPanelText;
    this.sixthPanelText = sixthPanelText;
    this.seventhPanelText = seventhPanelText;
    this.thirdProgress = thirdProgress;
    this.fourthPanelImage = fourthPanelImage;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.fifthPanelImage = fifthPanelImage;
    this.fifthPanel = fifthPanel;
    this.sixthPanelImage = sixthPanelImage;
    this.eighthPanelText = eighthPanelText;
    this.secondLoadingAnimation = secondLoadingAnimation;
    this.ninthPanelText = ninthPanelText;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailTitle = thumbnailTitle;
    this.header = header;
    this.tenthPanelText = tenthPanelText;
    this.eleventhPanelText = eleventhPanelText;
    this.footerFirstText = footerFirstText;
    this.footerLayout = footerLayout;
    this.footerImage = footerImage;
    this.footerSecondText = footerSecondText;
    this.footerThirdText = footerThirdText;
    this.footerFourthText = footerFourthText;
  }

  /**
   * Declared abstract here, so storing the listener and any rebind it causes are decided by the
   * subclass.
   */
  public abstract void setFragment(DeviceActionListener fragment);

  public abstract void setViewModel(TagDetailsDialogViewModel viewModel);
}
