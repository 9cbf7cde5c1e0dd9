package app

import android.content.Context
import timber.log.Timber

/** The app's Timber tree: every log line goes to android.util.Log, tagged with its calling class. */
class AppLogTree(context: Context) : Timber.DebugTree()
