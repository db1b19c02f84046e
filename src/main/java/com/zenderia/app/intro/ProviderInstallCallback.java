/*
 * Listener for the Play services security provider install. Success, or a failure the user cannot
 * resolve, continues startup through IntroFragment.onProviderChecked. A resolvable failure instead
 * shows the Play services error dialog with request code 1023, and onProviderChecked is not called
 * on that path.
 */
package com.zenderia.app.intro;

import android.content.Intent;
import android.widget.Toast;

import com.zenderia.app.R;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

import org.jetbrains.annotations.Nullable;

public final class ProviderInstallCallback
  implements ProviderInstaller.ProviderInstallListener
{
  final IntroFragment owner;
  
  ProviderInstallCallback(IntroFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onProviderInstallFailed(int errorCode, @Nullable Intent intent)
  {
    GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
    if (availability.isUserResolvableError(errorCode)) {
      availability.showErrorDialogFragment(this.owner.getActivity(), errorCode, 1023);
    } else {
      // Duration 1 is Toast.LENGTH_LONG.
      Toast.makeText(this.owner.requireActivity(), R.string.any_functions_not_available, 1).show();
      IntroFragment.onProviderChecked(this.owner);
    }
  }
  
  @Override
  public void onProviderInstalled()
  {
    IntroFragment.onProviderChecked(this.owner);
  }
}
