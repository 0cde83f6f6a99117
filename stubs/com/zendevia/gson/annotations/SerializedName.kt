// Stand-in for the app's Gson package: the JSON key that a field is read from.
package com.zendevia.gson.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializedName(val value: String)
