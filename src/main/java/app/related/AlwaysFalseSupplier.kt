package app.related

import rd.x_2

object AlwaysFalseSupplier : () -> Any {
    /**
     * Same body as DefaultFalseSupplier; every call forwards false.
     */
    override fun invoke(): Any {
        return x_2.w0(false)
    }
}
