package d4

/**
 * Zero-argument function type; operator invoke allows plain call syntax.
 */
interface a<out R> : t3.a<R> {

    operator fun invoke(): R

}
