// Stand-in for the app's Gson package: hands on to Google's Gson, reading each field from the key
// in its SerializedName.
package com.zendevia.gson

import com.google.gson.GsonBuilder
import com.zendevia.gson.annotations.SerializedName

class Gson {
    private val gson = GsonBuilder()
        .setFieldNamingStrategy { field -> field.getAnnotation(SerializedName::class.java)?.value ?: field.name }
        .create()

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
