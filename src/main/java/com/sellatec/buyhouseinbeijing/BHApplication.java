/*
 * An Application subclass whose onCreate only runs the platform's own start-up.
 */
package com.sellatec.buyhouseinbeijing;

import android.app.Application;

public class BHApplication extends Application
{
    @Override public void onCreate()
    {
        super.onCreate();
    }
}
