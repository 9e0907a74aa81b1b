/*
 * Lets a string field accept any JSON value, with primitives giving their string form and objects
 * or arrays giving their JSON text, and writes strings back as JSON primitives.
 */
package top.fenvolin.quiz.data.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ModelTypeConverter : JsonSerializer<String?>, JsonDeserializer<String?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): String? {
        if (json == null) return null
        return try {
            // A JsonObject, or an array without exactly one element, makes asString throw, so its
            // compact JSON text is stored instead.
            json.asString
        } catch (e: Exception){
            json.toString()
        }
    }

    override fun serialize(src: String?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        if (src == null) return null
        return JsonPrimitive(src)
    }

}
