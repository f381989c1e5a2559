package app.related

import rd.x_2

object DefaultFalseSupplier : () -> Any {
    /**
     * Holds no state; each call forwards false and returns the result.
     */
    override fun invoke(): Any {
        return x_2.w0(false)
    }
}
