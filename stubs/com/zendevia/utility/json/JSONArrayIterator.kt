// Stand-in for the app's JSON utility package: iterates the objects of an Android org.json array.
package com.zendevia.utility.json

import org.json.JSONArray
import org.json.JSONObject

operator fun JSONArray.iterator(): Iterator<JSONObject> =
    (0 until length()).asSequence().map { index -> getJSONObject(index) }.iterator()
