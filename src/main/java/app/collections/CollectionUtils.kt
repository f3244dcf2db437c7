package app.collections

object CollectionUtils {

    // Size of the receiver when it is a Collection, otherwise def
    fun Iterable<Any>.sizeOr(def: Int): Int{
        // Other iterables are not traversed, so their size is never counted.
        val size = if(this is Collection<Any>){
            this.size
        }else{
            def
        }
        return size
    }
}
