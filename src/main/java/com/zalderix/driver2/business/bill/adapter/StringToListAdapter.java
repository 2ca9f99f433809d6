package com.zalderix.driver2.business.bill.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.quabevik.java.visitor.collection.VisitServices;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a comma-joined JSON string as a list and writes the list back the same way. A JSON null
 * reads as a null list.
 */
public final class StringToListAdapter extends TypeAdapter<List<String>> {
    @Override
    public List<String> read(JsonReader reader) throws IOException {
        // a JSON null has to be consumed explicitly, nextString() rejects it
        if(reader.peek() == JsonToken.NULL){
            reader.nextNull();
            return null;
        }
        String value = reader.nextString();
        if(value == null){
            return null;
        }
        // String.split drops trailing empty parts and keeps inner ones: "a,,b," gives [a, "", b].
        // An empty string gives an empty list.
        if(value.isEmpty()){
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }

    @Override
    public void write(JsonWriter writer, List<String> list) throws IOException {
        // written as a quoted string so that read() can parse it back
        writer.value(VisitServices.from(list).joinToString(","));
    }
}
