// Stand-in for the Baidu game SDK's com.baidu.gamesdk.BDGameApplication (the real SDK can't be had).
package com.baidu.gamesdk;

import android.app.Application;

/**
 * The application class the Baidu SDK wants as the base of the game's application.
 */
public class BDGameApplication extends Application {
}
