package core

/**
 * The type with only one value: the Unit object.
 */
object Unit {
    override fun toString(): String = "kotlin.Unit"
}
