/*
 * Empty Activity that the test expects to be opened once the introduction has been read.
 */
package com.dorsaza.onewallet;

import android.app.Activity;

public class MainActivity extends Activity {
}
