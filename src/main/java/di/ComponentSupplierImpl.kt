package di

import app.AppComponent
import com.bz.v2.android.V2DJApplication
import dagger.hilt.android.internal.managers.ComponentSupplier

/** What Hilt's ApplicationComponentManager calls to build the app's singleton component once. */
class ComponentSupplierImpl(val id: Int, private val app: V2DJApplication) : ComponentSupplier {
    override fun get(): Any = AppComponent(app)
}
