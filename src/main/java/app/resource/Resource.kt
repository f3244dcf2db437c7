package app.resource

/** A load's state with its data or error, as the state LiveData post it. */
class Resource<T>(
    @JvmField val status: LoadStatus,
    @JvmField val data: T? = null,
    @JvmField val throwable: Throwable? = null
) {
    enum class LoadStatus { LOADING, SUCCESS, ERROR }
}
