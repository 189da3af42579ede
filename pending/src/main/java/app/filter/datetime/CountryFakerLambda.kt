package app.filter.datetime

import z6.a_2

/**
 * Passed to d_2.a as a configuration block; it applies no settings.
 */
object CountryFakerLambda : (a_2.a_3) -> Unit {
    override fun invoke(faker: a_2.a_3) {}
}
