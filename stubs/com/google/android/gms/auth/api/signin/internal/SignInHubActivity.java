// Stand-in for Play services' sign-in hub activity: an Activity holding its pending result code (j) and data (k).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
	public int j;
	public Intent k;
}
