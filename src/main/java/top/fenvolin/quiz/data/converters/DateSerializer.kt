/*
 * Converts dates for Gson, writing epoch milliseconds and reading through a chain of fallbacks
 * that ends in the current time, so deserialising never throws on a malformed value.
 */
package top.fenvolin.quiz.data.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateSerializer : JsonSerializer<Date>, JsonDeserializer<Date> {

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.time)
    }

    // Epoch milliseconds first, then ISO date-time, then plain date
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        try {
            val date = Date()
            // A text value makes asLong throw, which sends the value on to the date-time parser.
            date.time = json.asLong
            return date
        } catch (e: Exception) {
            return parseIsoDate(json)
        }
    }

    private fun parseIsoDate(json: JsonElement): Date {
        // The Z pattern expects an offset such as +0000; input without a matching offset fails
        // here and goes on to the date-only format.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        return try {
            format.parse(json.asString)
        } catch (e: Exception) {
            parseDateOnly(json)
        }
    }
    private fun parseDateOnly(json: JsonElement): Date {
        // SimpleDateFormat.parse reads only a leading match, so a date-time string reaching here
        // still parses, but its time and offset are dropped.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return try {
            format.parse(json.asString)
        } catch (e: Exception) {
            e.printStackTrace()
            // Unparseable input becomes the moment of deserialisation, after printing the stack
            // trace.
            Date()
        }
    }

    companion object
}
