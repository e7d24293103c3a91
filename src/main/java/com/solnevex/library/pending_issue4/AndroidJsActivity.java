/*
 * PLACEHOLDER until issue 4's com/solnevex/library/view/AndroidJsActivity.java is merged: DELETE this file then.
 * It lies outside library/view/ (still on the pom's excludes for issue 4) only so that the casual-photo
 * screens that start it compile; their tests check the intent they start, not this screen.
 */
package com.solnevex.library.view;

import android.app.Activity;

public class AndroidJsActivity extends Activity {
}
