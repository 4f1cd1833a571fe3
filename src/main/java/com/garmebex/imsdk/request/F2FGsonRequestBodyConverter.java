/*
 * Converts a Retrofit request value into an OkHttp body by first turning it into a Gson tree. When
 * the tree is a JSON object, each top-level key becomes one field of a UTF-8 form body. Any other
 * tree, such as an array, string or number, is written by the type adapter as an application/json
 * body.
 */
package com.garmebex.imsdk.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 转化器（对象转表单，其他转Json）
 * */
public class F2FGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Content type for the JSON branch only; the form branch uses the form body's own content
     * type.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    /**
     * The Gson instance builds the tree that picks the branch, and the adapter is used only to
     * write the JSON branch.
     */
    F2FGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        /**
         * value转换成JsonElement
         * 只有在value为对象的情况是，才是得到一种JsonObject，而数组转为JsonArray，而其他均为JsonPrimitive
         * JsonObject的每个字段作为表单参数提交
         */
        JsonElement jsonElem = gson.toJsonTree(value);
        // Example: a value serialized as {"name":"a b","ids":[1,2]} becomes the form fields name=a
        // b and ids=[1,2], with nested arrays and objects sent as their compact JSON text.
        if (jsonElem.isJsonObject()) {
            JsonObject jsonObj = (JsonObject) jsonElem;
            Set<String> keys = jsonObj.keySet();
            FormBody.Builder formBuilder = new FormBody.Builder(Charset.forName("UTF-8"));
            for (String key : keys) {
                JsonElement jsonItemElem = jsonObj.get(key);
                // A JsonNull member matches neither branch below, so it is sent as a field with an
                // empty value.
                String val = "";
                if (jsonItemElem.isJsonPrimitive()) {
                    // getAsString gives the bare text, so a string is sent without its JSON quotes
                    // and the number 3 as 3.
                    val = jsonItemElem.getAsString();
                } else if (jsonItemElem.isJsonArray() || jsonItemElem.isJsonObject()) {
                    val = jsonItemElem.toString();
                }
                formBuilder.add(key, val);

            }
            return formBuilder.build();
        }else{
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
            // buffer before this could miss characters still held by the writer.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
