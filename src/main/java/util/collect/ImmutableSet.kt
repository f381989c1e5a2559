/*
 * Abstract base for immutable sets, which construct builds as an empty set, a
 * SingletonImmutableSet or a RegularImmutableSet backed by an open-addressed table. construct
 * sizes the table with chooseTableSize, removes duplicates in place, and rebuilds with a smaller
 * table when enough inputs were duplicates. of feeds six strings plus any extra values into
 * construct.
 */
package util.collect

import java.util.Arrays
import java.util.Objects
import kotlin.jvm.internal.m_2

abstract class ImmutableSet<E> : ImmutableCollection<E>(), Set<E> {

    companion object {
        /**
         * Picks the smallest power of two above tableSize - 1 whose load stays at or under 0.7.
         * For example, 5 gives 8 (5.6 ≥ 5), 6 gives 16, and 0, 1 or 2 give 4.
         */
        @JvmStatic
        fun chooseTableSize(setSize: Int): Int {
            val tableSize = setSize.coerceAtLeast(2)
            if (tableSize < CUTOFF) {
                var newTableSize = Integer.highestOneBit(tableSize - 1) shl 1
                while (newTableSize.toDouble() * DESIRED_LOAD_FACTOR < tableSize.toDouble()) {
                    newTableSize = newTableSize shl 1
                }
                return newTableSize
            }
            // At CUTOFF and above, sizes of 1073741824 or more throw, and smaller ones get that
            // fixed size.
            if (tableSize >= 1073741824) {
                throw IllegalArgumentException("collection too large")
            }
            return 1073741824
        }

        /**
         * Reads the first n entries and writes into elements itself, moving unique values to the
         * front in first-seen order and nulling the rest. A null entry throws with its index.
         */
        @JvmStatic
        fun <E> construct(n: Int, vararg elements: E): ImmutableSet<E> {
            return when (n) {
                0 -> RegularImmutableSet.EMPTY as ImmutableSet<E>
                1 -> {
                    val element = elements[0]
                    Objects.requireNonNull(element)
                    SingletonImmutableSet(element)
                }
                else -> {
                    val tableSize = chooseTableSize(n)
                    val table = arrayOfNulls<Any?>(tableSize)
                    val mask = tableSize - 1
                    var hashCode = 0
                    var uniques = 0
                    for (i in 0 until n) {
                        val element = elements[i]
                        if (element == null) {
                            throw NullPointerException("at index $i")
                        }
                        val hash = element.hashCode()
                        val j = m_2.M0(hash)
                        // The probe starts at M0 of the hash, and the mask wraps it into the
                        // table; for example, 17 with 16 slots lands in slot 1.
                        var index = j
                        // open addressing: probe linearly until a free slot or an equal element
                        while (true) {
                            val entry = table[index and mask]
                            if (entry == null) {
                                val tmp = uniques++
                                (elements as Array<Any?>)[tmp] = element
                                table[index and mask] = element
                                hashCode += hash
                                break
                            } else if (entry == element) {
                                break
                            } else index++
                        }
                    }
                    Arrays.fill(elements as Array<Any?>, uniques, n, null)
                    when {
                        uniques == 1 -> {
                            val element = elements[0]
                            Objects.requireNonNull(element)
                            SingletonImmutableSet(element)
                        }
                        // For example, n = 8 uses 16 slots, but 2 uniques need only 4 (under 8),
                        // so construct runs again on the compacted prefix.
                        chooseTableSize(uniques) < tableSize / 2 -> {
                            construct(uniques, *elements)
                        }
                        else -> {
                            val len = elements.size
                            // cutoff is three quarters of the length: 8 slots with 5 uniques
                            // (cutoff 6) are copied down to 5.
                            val cutoff = (len shr 1) + (len shr 2)
                            val setElements = if (uniques < cutoff) elements.copyOf(uniques) else elements
                            RegularImmutableSet(hashCode, mask, uniques, setElements, table)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun of(e1: String, e2: String, e3: String, e4: String, e5: String, e6: String, vararg others: Any?): ImmutableSet<Any?> {
            require(others.size <= Int.MAX_VALUE - 6) { "the total number of elements must fit in an int" }
            val len = others.size + 6
            val all = arrayOfNulls<Any?>(len)
            all[0] = e1
            all[1] = e2
            all[2] = e3
            all[3] = e4
            all[4] = e5
            all[5] = e6
            System.arraycopy(others, 0, all, 6, others.size)
            return construct(all.size, *all)
        }

        const val ZERO_HASH = 0
        private const val CUTOFF: Int = 751619276
        private const val DESIRED_LOAD_FACTOR = 0.7
    }

    @JvmField
    @Transient
    var asList: ImmutableList<E?>? = null

    /**
     * Two RegularImmutableSet instances with different hashCode() values are unequal at once.
     * Otherwise, a Set of the same size all of whose elements this set contains is equal. A
     * NullPointerException or ClassCastException yields false.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is ImmutableSet<*> && this is RegularImmutableSet<*> && other is RegularImmutableSet<*> && this.hashCode() != other.hashCode()) {
            return false
        }
        if (this !== other) {
            if (other is Set<*>) {
                try {
                    if (size == other.size && (this as Set<Any?>).containsAll(other)) {
                        return true
                    }
                } catch (e: NullPointerException) {
                    // treated as not equal
                } catch (e: ClassCastException) {
                    // treated as not equal
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = m_2.t0(this)
        return result
    }
}
