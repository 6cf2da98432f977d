/*
 * Turns a list index into the mapper's result for the item at that index; an out-of-range index
 * throws.
 */
package app.seltevo

internal class IndexedItemMapper(
    val items: List<Any?>,
    mapper: NullValueFunction
): Function1<Int, Any?> {
    val mapper: Function1<Any?, Any?> = mapper

    override fun invoke(p1: Int): Any? {
        return mapper.invoke(items[p1])
    }
}
