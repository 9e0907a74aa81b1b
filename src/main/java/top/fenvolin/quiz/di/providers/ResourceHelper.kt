package top.fenvolin.quiz.di.providers

import android.content.Context
import android.content.res.Configuration
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/** Gets resources */
class ResourceHelper(private var context: Context) {

    /** Gets the current configuration of the application */
    fun getConfiguration(): Configuration = context.resources.configuration

    /** Opens an InputStream for a raw resource */
    fun openRawResource(res: Int): InputStream = context.resources.openRawResource(res)

    /** Reads a raw resource as text */
    fun readRawResource(res: Int): String =
        BufferedReader(InputStreamReader(openRawResource(res))).use { it.readText() }

    /** Gets a string via its resource */
    fun getString(res: Int, vararg params: Any): String = context.resources.getString(res, *params)

    /** Gets a string array via its resource */
    fun getStringArray(res: Int): Array<String> = context.resources.getStringArray(res)

}
