// Stand-in for the React Native view group class (obfuscated name "a"): a plain View here.
package com.facebook.react.views.view;

import android.content.Context;
import android.view.View;

public class a extends View {
	public a(Context context) {
		super(context);
	}
}
