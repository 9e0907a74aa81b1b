/*
 * Serializes a value of type T to JSON with the given Gson TypeAdapter and wraps the UTF-8 bytes
 * as an OkHttp request body labeled application/json. The Gson instance is used only to create the
 * JsonWriter, so its writer settings shape the output.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    okio.Buffer buffer = new okio.Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before this could
    // miss characters still held in the writer.
    jsonWriter.close();
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
