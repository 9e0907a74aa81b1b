/*
 * Converts booleans for Gson as numeric flags, writing 1 or 0 and reading either numbers or JSON
 * booleans.
 */
package top.fenvolin.quiz.data.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

 class BooleanSerializer: JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    override fun serialize(src: Boolean, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(if (src) 1 else 0)
    }

    // Accepts numeric flags (1 = true) as well as plain JSON booleans
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) : Boolean {
       return try {
            // Any number other than 1, such as 0 or 2, reads as false; a JSON true fails asInt
            // with NumberFormatException and falls through to asBoolean.
            json.asInt == 1
        } catch (e: NumberFormatException){
            json.asBoolean
        }
    }
}
