/*
 * Reads JSON numbers leniently for Gson: numeric strings are accepted, other unexpected tokens
 * become 0 and null stays null. Writing emits the Number unchanged.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter {
    @Override
    public Number read(JsonReader in) throws IOException {
        // 按下一个值的类型读取，取不到数字时返回 0
        switch (in.peek()) {
            case STRING:
                try {
                    // The text from in.nextString() is parsed as a double, so unparsable text gives 0.
                    return Double.parseDouble(in.nextString());
                } catch (NumberFormatException e) {
                    return 0;
                }
            case NUMBER:
                // Numbers come back as Double, so 5 is read as 5.0.
                return in.nextDouble();
            case NULL:
                in.nextNull();
                return null;
            default:
                // skipValue consumes a whole array or object, so {"a":1} reads as 0 and the reader
                // stays positioned after that value.
                in.skipValue();
                return 0;
        }
    }

    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        write(out, (Number) value);
    }
}
