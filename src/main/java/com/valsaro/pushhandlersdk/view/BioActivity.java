/*
 * A screen that hosts the push bio confirmation flow. onCreate calls setSecureFlag on itself,
 * inflates activity_push_bio, and on a fresh start places a PushBioConfirmationFragment, with an
 * empty arguments bundle, into fragment_container.
 */
package com.valsaro.pushhandlersdk.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valsaro.commonssdk.utils.ActivityExtensionsKt;
import com.valsaro.pushhandlersdk.R;

public class BioActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityExtensionsKt.setSecureFlag(this);

    DataBindingUtil.setContentView(this, R.layout.activity_push_bio);
    // When the activity is recreated, the fragment manager restores the fragment it already holds.
    // Adding a new one here would put a second copy in the container.
    if (savedInstanceState != null) {
      return;
    }
    Fragment fragment = new PushBioConfirmationFragment();
    fragment.setArguments(new Bundle());
    getSupportFragmentManager().beginTransaction()
        .replace(
            R.id.fragment_container,
            fragment
        )
        .commit();
  }
}
