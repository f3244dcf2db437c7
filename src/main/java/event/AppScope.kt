package event

import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import com.rq.clock.base.livedata.SingleLiveEvent

/** Login and payment results that outlive the WeChat/QQ entry activities that report them. */
object AppScope {
    /** true once a login has started (LoginDialog shows its overlay). */
    val loginEvent = MutableLiveData<Boolean>()
    val wechatLogin = ResultEvent<Boolean>()
    val wechatPay = ResultEvent<Boolean>()
    val loginResult = ResultEvent<Boolean>()

    /** Delivered once, so a dialog opened later does not replay an old result. */
    class ResultEvent<T> : SingleLiveEvent<Resource<T>>() {
        fun loading() = postValue(Resource(Resource.LoadStatus.LOADING))
        fun success(data: T) = postValue(Resource(Resource.LoadStatus.SUCCESS, data))
        fun error(throwable: Throwable) = postValue(Resource(Resource.LoadStatus.ERROR, null, throwable))
    }
}
