package com.bz.v2.android

/** Members injection of MainActivity, implemented by the activity component; it has no injected fields. */
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
