package core

/** The application as the app's own startup classes see it; V2DJApplication is the only host. */
interface AppHost
