package app.filter.datetime

import io.github.serpro69.kfaker.Faker

/**
 * Passed to faker() as a configuration block; it applies no settings.
 */
object CountryFakerLambda : (Faker.Builder) -> Unit {
    override fun invoke(faker: Faker.Builder) {}
}
