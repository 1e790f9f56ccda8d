/*
 * Empty activity that the privacy screen opens once the user agrees.
 */
package com.garletro.pidan.home;

import android.app.Activity;

public class MainActivity extends Activity {
}
