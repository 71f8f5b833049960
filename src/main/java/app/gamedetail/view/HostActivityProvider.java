/*
 * Gives a detail widget access to the Activity hosting it.
 */
package app.gamedetail.view;

import android.app.Activity;

public interface HostActivityProvider {

  Activity getActivity();
}
