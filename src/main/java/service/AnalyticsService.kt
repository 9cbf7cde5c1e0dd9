package service

import android.content.Context

/** Created once by the app component at startup; this part of the app reports no events yet. */
class AnalyticsService(context: Context)
