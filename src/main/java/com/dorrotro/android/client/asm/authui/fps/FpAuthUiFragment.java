/*
 * Shows a bottom sheet or plain dialog asking for a fingerprint and runs a
 * FingerprintAuthenticator with the supplied CryptoObject. It hands the outcome to the host
 * FpActivity, to which several methods cast getActivity(). result starts as SYSTEM_CANCELED and is
 * overwritten by the cancel or fallback button, or by an authenticator callback, each of which
 * then dismisses the dialog. onPause reports result and authResult through reportResult, only when
 * the activity's reportResultOnPause flag is set, and only after listening is cancelled.
 * setCryptoObject, setMessage and setFallbackText must be called before onCreateView, which reads
 * them.
 */
package com.dorrotro.android.client.asm.authui.fps;

import android.app.Dialog;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorrotro.android.client.asm.json.FingerprintUIConfig;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.Logger;

public class FpAuthUiFragment extends BottomSheetDialogFragment implements TextView.OnEditorActionListener, FingerprintAuthenticator.FingerprintResultListener  {

    private static final String TAG = FpAuthUiFragment.class.getSimpleName();

    /**
     * This field is looked up only when fallback text is set and stays null otherwise, which is
     * why onFingerprintFailed checks it.
     */
    private Button fallbackButton;
    private ImageView fingerprintIcon;
    private FingerprintAuthenticator authHelper;
    private FingerprintManager.CryptoObject cryptoObject;
    private String message;
    private String fallbackText;
    private FingerprintUIConfig uiConfig;

    /**
     * The outcome sent to the activity; it remains SYSTEM_CANCELED if nothing else sets it before
     * reporting.
     */
    private IMatcher.RESULT result;
    /**
     * Set only on success; otherwise null is reported alongside result.
     */
    private FingerprintManager.AuthenticationResult authResult;

    public FpAuthUiFragment() {
        fallbackButton = null;
        fingerprintIcon = null;
        authHelper = null;
        cryptoObject = null;
        message = null;
        fallbackText = null;
        result = IMatcher.RESULT.SYSTEM_CANCELED;
        authResult = null;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the GO editor action, with no further effect.
        return actionId == EditorInfo.IME_ACTION_GO;
    }

    @Override
    public void onFingerprintSucceeded(FingerprintManager.AuthenticationResult result) {
        // Each authenticator callback tells the activity about the attempt first; the null check
        // covers a detached fragment.
        if(getActivity()!=null) ((FpActivity) getActivity()).onFingerprintAttempt();
        this.result = IMatcher.RESULT.SUCCESS;
        authResult = result;
        dismiss();
    }
    
    public void setCryptoObject(FingerprintManager.CryptoObject cO) {
    	cryptoObject = cO;
    }
    

    @Override
    public void onFingerprintFailed() {
        if(getActivity()!=null) ((FpActivity) getActivity()).onFingerprintAttempt();
    	// After a rejection the fallback button, if set up, becomes visible, and the dialog stays
    	// open for another try.
    	if (fallbackButton != null)
        fallbackButton.setVisibility(View.VISIBLE);
    }

    public void setMessage(String m) {
    	message = m;
    }

    public void setFallbackText(String text) {
    	fallbackText = text;
    }
    @Override
    public void onFingerprintError(int errCode) {
    	Logger.e(TAG, "Fingerprint returned error code: " + errCode);
        if(getActivity()!=null) ((FpActivity) getActivity()).onFingerprintAttempt();
        // For example, FINGERPRINT_ERROR_LOCKOUT becomes USER_LOCKOUT, while unlisted codes such
        // as FINGERPRINT_ERROR_TIMEOUT become ERRORAUTH.
        switch (errCode)
        {
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT:
                result = IMatcher.RESULT.USER_LOCKOUT;
                break;
            case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                result = IMatcher.RESULT.SYSTEM_CANCELED;
                break;
            case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
                result = IMatcher.RESULT.CANCEL;
                break;
            default:
                result = IMatcher.RESULT.ERRORAUTH;
        }
        dismiss();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiConfig = FingerprintUIConfig.getConfig(getContext());
        // Retaining the instance keeps result, authResult and the crypto object across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog;
        if (uiConfig.useBottomSheetDialog) {
            dialog = super.onCreateDialog(savedInstanceState);
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, FpStyles.styleFpDialog);
            dialog = new Dialog(getActivity(), getTheme());

        }

        FpActivity fpActivity = (FpActivity) getActivity();
        // Both checks must hold: the activity allows showing when locked, and the keyguard is
        // currently locked.
        if (fpActivity.canShowWhenLocked() && fpActivity.isKeyguardLocked()) {
            // Show the dialog over the lock screen and dismiss the keyguard.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        return dialog;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View frag = inflater.inflate(FpLayouts.layoutFpDialog, container, false);

        View rootView = frag.findViewById(FpViewIds.fingerprintContainer);
        Button cancel = (Button) frag.findViewById(FpViewIds.cancelButton);    	
        cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				result = IMatcher.RESULT.CANCEL;
		        dismiss();
			}
		});

        fingerprintIcon = rootView.findViewById(FpViewIds.fingerprintIcon);

        // Without a CryptoObject no scan starts. The result is preset to USER_NOT_ENROLLED, the
        // not-enrolled texts replace the status, button and description, and pressing the button
        // still sets CANCEL.
        if (cryptoObject == null) {
        	result = IMatcher.RESULT.USER_NOT_ENROLLED;
        	((TextView)rootView.findViewById(FpViewIds.fingerprintStatus)).setText(FpStrings.notEnrolledStatus);
            cancel.setText(FpStrings.notEnrolledButton);
            message = getString(FpStrings.notEnrolledMessage);
        }
        else {
        // Show the fallback button only when a fallback text is present.
        if ((fallbackText != null) && (!fallbackText.trim().isEmpty())) {

            fallbackButton = frag.findViewById(FpViewIds.fallbackButton);
            fallbackButton.setText(fallbackText);
            fallbackButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    result = IMatcher.RESULT.FALLBACK;
                    dismiss();
                }
            });
        }

        cancel.setText(FpStrings.cancel);
    	authHelper = new FingerprintAuthenticator(fingerprintIcon,
                (TextView) frag.findViewById(FpViewIds.fingerprintStatus), this);
    	// Scanning starts when the view is created. If the authenticator finds no hardware or no
    	// enrolment, no callback comes, and result changes only through a button.
    	authHelper.startListening(cryptoObject);

        }
    	getDialog().setTitle(getString(FpStrings.dialogTitle));
        ((TextView) rootView.findViewById(FpViewIds.fingerprintDescription)).setText(message); 
        return frag;
    }

    @Override
    public void onPause() {
        Logger.v(TAG, "onPause");
        super.onPause();
        // When the activity does not ask for reporting on pause, the fragment keeps scanning and
        // nothing is reported here.
        if (!((FpActivity) getActivity()).reportResultOnPause) return;
        // Cancelling first sets the authenticator's cancelled flag, so the resulting cancel error
        // cannot overwrite result before it is reported.
        if (authHelper != null)
          	authHelper.cancelListening(); 	    	     

    	((FpActivity) getActivity()).reportResult(result, authResult);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The mode is compared ignoring case. "hide" hides the dialog while the scan goes on,
        // "no_icon" hides the icon but keeps its space, and any other value changes nothing.
        String mode = uiConfig.getModeForDeviceIfExists(getContext());

        if (mode.equalsIgnoreCase("hide")) {
            getDialog().hide();
        } else if (mode.equalsIgnoreCase("no_icon")) {
            // Looking up the icon's own id on the icon view returns that view itself.
            View rootView = fingerprintIcon.findViewById(FpViewIds.fingerprintIcon);
            rootView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (uiConfig.useBottomSheetDialog) {
            // The listener runs after each layout pass and is never removed. It is added only for
            // the bottom sheet variant, because it casts the dialog to BottomSheetDialog.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(FpViewIds.bottomSheet);
                    BottomSheetBehavior.from(bottomSheet).G0(BottomSheetBehavior.STATE_EXPANDED);
                    BottomSheetBehavior.from(bottomSheet).C0(0);
                }
            });
        }
    }

    @Override
    public String getInstabugName() {
        // Returns the fully qualified class name as a fixed literal, so it will not follow a
        // rename.
        return "com.dorrotro.android.client.asm.authui.fps.FpAuthUiFragment";
    }
}
