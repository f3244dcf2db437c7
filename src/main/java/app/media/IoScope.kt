/*
 * A shared coroutine scope on the IO dispatcher in which one failing child does not cancel its
 * siblings.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object IoScope {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
